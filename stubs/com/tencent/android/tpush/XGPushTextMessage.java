/* Stand-in for the Tencent XG push library (not served by any registry): a small working replacement written from this app's calls. */
package com.tencent.android.tpush;

/**
 * A pass-through text message (no notification shown).
 */
public class XGPushTextMessage {

    private final String title;

    public XGPushTextMessage(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
