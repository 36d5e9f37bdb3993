/* Stand-in for the UMeng WeChat library (not served by any registry): a small working replacement written from this app's calls. */
package com.umeng.weixin.callback;

import android.app.Activity;
import android.os.Bundle;

/**
 * WeChat callback entry. There is no WeChat reply to handle, so it closes at once.
 */
public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
