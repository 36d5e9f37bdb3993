/* Stand-in for the UMeng share library (not served by any registry): a small working replacement written from this app's calls. */
package com.umeng.socialize.media;

import android.content.Context;

/**
 * An image taken from a resource, used as a link's thumbnail.
 */
public class UMImage {

    final Context context;
    final int resId;

    public UMImage(Context context, int resId) {
        this.context = context;
        this.resId = resId;
    }
}
