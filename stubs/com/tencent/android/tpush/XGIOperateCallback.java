/* Stand-in for the Tencent XG push library (not served by any registry): a small working replacement written from this app's calls. */
package com.tencent.android.tpush;

/**
 * Outcome of a push operation such as registering.
 */
public interface XGIOperateCallback {

    /**
     * data is the device token when registering.
     */
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
