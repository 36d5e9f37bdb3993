/* Stand-in for the UMeng share library (not served by any registry): a small working replacement written from this app's calls. */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * Shares a web link through Android's own share sheet and reports the first platform of the
 * display list to the callback.
 */
public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA[] displayList;
    private UMShareListener callback;
    private UMWeb media;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... displayList) {
        this.displayList = displayList;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    /**
     * Opens the share sheet. Until a link is set there is nothing to hand over, so nothing happens.
     */
    public void open() {
        if (media != null) {
            share();
        }
    }

    /**
     * Hands the link and its title to the share sheet, then reports start and result.
     */
    public void share() {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, media.getTitle());
        send.putExtra(Intent.EXTRA_TEXT, media.getTitle() + "\n" + media.getUrl());
        activity.startActivity(Intent.createChooser(send, media.getTitle()));

        SHARE_MEDIA platform = displayList[0];
        callback.onStart(platform);
        callback.onResult(platform);
    }
}
