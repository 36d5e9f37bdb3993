/* Stand-in for the UMeng share library (not served by any registry): a small working replacement written from this app's calls. */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;

/**
 * Share service entry. ShareAction reports its result at once and the share sheet sends nothing
 * back, so there is no result to pick up and nothing to release.
 */
public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private UMShareAPI() {
    }

    public static UMShareAPI get(Activity activity) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
