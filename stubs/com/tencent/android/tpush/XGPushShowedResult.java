/* Stand-in for the Tencent XG push library (not served by any registry): a small working replacement written from this app's calls. */
package com.tencent.android.tpush;

/**
 * A notification that was shown.
 */
public class XGPushShowedResult {

    private final String content;

    public XGPushShowedResult(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
