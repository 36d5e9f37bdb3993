/*
 * Lets pages in WebActivity drive the native screen. JavaScript alerts with certain keywords close
 * the activity, some returning a code extra in the launching intent, and titles with certain error
 * text close it with result 2335. It also sizes and hides the activity's thin progress bar.
 * File-chooser requests from old and new WebView versions are stored in the activity's callback
 * fields before its image picker is launched.
 */
package com.lxj.miaodaokodai.net.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.lxj.miaodaokodai.R;
import com.lxj.miaodaokodai.ui.dialog.ConfirmDialog;

class CustomWebChromeClient extends WebChromeClient {
    final WebActivity activity;

    CustomWebChromeClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // Known keywords are commands, not text; any other message is shown in a ConfirmDialog
        // instead of the default alert.
        if (message.equals("close")) {//关闭页面
            activity.finish();
        } else if (message.equals("borrow")) {
            // The code extra lets the launching screen tell which command closed the page, 9 here
            // and 74 for share.
            activity.setResult(WebActivity.RESULT_OK, activity.getIntent().putExtra("code", 9));
            activity.finish();
        } else if (message.equals("share")) {
            activity.setResult(WebActivity.RESULT_OK, activity.getIntent().putExtra("code", 74));
            activity.finish();
        } else {
            new ConfirmDialog().show(activity, message);
        }
        result.confirm();// 一定要调用这个方法返回,防止js线程阻塞

        return true;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 5);
        layoutParams.addRule(RelativeLayout.BELOW, R.id.rl);
        // The right margin shrinks the 5-pixel-high bar toward full width: at 40 percent it is 3 ×
        // 60 = 180, and at 100 it is 0.
        layoutParams.setMargins(0, 0, 3 * (100 - newProgress), 0);
        activity.progressBar.setLayoutParams(layoutParams);
        // The bar is shown while a load is below 10 percent and hidden once it reaches 100.
        if (newProgress >= 0 && newProgress < 10) {
            activity.progressBar.setVisibility(View.VISIBLE);
        }
        if (newProgress == 100) {
            activity.progressBar.setVisibility(View.GONE);
        }
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (title.contains("通过token获得会员编号异常")) {
            Intent intent = activity.getIntent();
            intent.putExtra("code", 2);
            activity.setResult(2335, intent);
            activity.finish();
        } else if (title.contains("网页无法打开")) {
            Intent intent = activity.getIntent();
            intent.putExtra("code", 3);
            activity.setResult(2335, intent);
            activity.finish();
        }

        // Titles of 10 or more characters are ignored, so the previous title stays.
        if (title.length() < 10) activity.titleView.setText(title);
        super.onReceivedTitle(view, title);
    }

    // 旧版 WebView 的文件选择回调
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        activity.uploadMessage = uploadMsg;
        activity.launchImageChooser();
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg) {
        activity.uploadMessage = uploadMsg;
        activity.launchImageChooser();
    }

    public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
        activity.uploadMessage = uploadMsg;
        activity.launchImageChooser();
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // Returning true means the callback will be answered; WebActivity.onActivityResult does
        // that and then clears the field.
        activity.uploadMessageAboveL = filePathCallback;
        activity.launchImageChooser();
        return true;
    }
}
