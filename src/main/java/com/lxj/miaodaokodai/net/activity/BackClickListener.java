/*
 * Makes the back button step back through the web view's history and finishes the activity only
 * when no earlier page remains, the same rule onBackPressed uses.
 */
package com.lxj.miaodaokodai.net.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final WebActivity webActivity;

    BackClickListener(WebActivity webActivity) {
        this.webActivity = webActivity;
    }

    @Override
    public void onClick(View view) {
        if (webActivity.webView.canGoBack()) {
            webActivity.webView.goBack();
        } else {
            webActivity.finish();
        }
    }
}
