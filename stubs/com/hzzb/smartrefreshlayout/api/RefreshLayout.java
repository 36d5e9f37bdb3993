/* Stand-in for the SmartRefreshLayout library (not served by any registry): a small working replacement written from this app's calls. */
package com.hzzb.smartrefreshlayout.api;

/**
 * The refresh layout as its listener sees it.
 */
public interface RefreshLayout {

    /**
     * Ends the running refresh.
     */
    void finishRefresh();

    /**
     * True while a refresh is running.
     */
    boolean isRefreshing();
}
