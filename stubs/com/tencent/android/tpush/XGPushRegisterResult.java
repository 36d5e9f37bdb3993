/* Stand-in for the Tencent XG push library (not served by any registry): a small working replacement written from this app's calls. */
package com.tencent.android.tpush;

/**
 * Registration result handed to XGPushBaseReceiver.onRegisterResult. Registration reports through
 * XGIOperateCallback here, so nothing sends one.
 */
public class XGPushRegisterResult {
}
