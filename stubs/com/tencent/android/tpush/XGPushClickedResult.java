/* Stand-in for the Tencent XG push library (not served by any registry): a small working replacement written from this app's calls. */
package com.tencent.android.tpush;

/**
 * Tells that an activity was opened from a pushed notification (see XGPushManager.onActivityStarted).
 */
public class XGPushClickedResult {
}
