/* Stand-in for the SmartRefreshLayout library (not served by any registry): a small working replacement written from this app's calls. */
package com.hzzb.smartrefreshlayout.listener;

import com.hzzb.smartrefreshlayout.api.RefreshLayout;

/**
 * Refresh listener: called when a refresh starts, with the layout that runs it.
 */
public interface OnRefreshListener {

    void onRefresh(RefreshLayout refreshLayout);
}
