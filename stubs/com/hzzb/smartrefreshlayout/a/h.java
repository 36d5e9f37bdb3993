/* Stand-in for the SmartRefreshLayout library (not served by any registry): a small working replacement written from this app's calls. */
package com.hzzb.smartrefreshlayout.a;

/**
 * The refresh layout as its listener sees it.
 */
public interface h {

    /**
     * Ends the running refresh.
     */
    void E();

    /**
     * True while a refresh is running.
     */
    boolean q();
}
