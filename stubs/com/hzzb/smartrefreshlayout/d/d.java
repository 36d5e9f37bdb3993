/* Stand-in for the SmartRefreshLayout library (not served by any registry): a small working replacement written from this app's calls. */
package com.hzzb.smartrefreshlayout.d;

import com.hzzb.smartrefreshlayout.a.h;

/**
 * Refresh listener: called when a refresh starts, with the layout that runs it.
 */
public interface d {

    void a_(h refreshLayout);
}
