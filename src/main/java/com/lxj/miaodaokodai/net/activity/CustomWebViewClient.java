/*
 * Screens navigation in WebActivity's web view. Links with the mqqwpa scheme are rebuilt into a
 * chat link and handed to whatever app handles it, links matching a second pattern are dropped,
 * and everything else loads normally. The String and WebResourceRequest overloads apply the same
 * rules for older and newer platform versions. Every navigation and resource request is logged
 * with its query string removed.
 */
package com.lxj.miaodaokodai.net.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

class CustomWebViewClient extends WebViewClient {
    final WebActivity activity;

    CustomWebViewClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // 日志中去掉查询参数，避免输出 token
        Log.e("test", "--------加载网页---shouldOverrideUrlLoading----url-----" + Uri.parse(url).buildUpon().clearQuery().build());
        // The uin value is cut from just after "uin=" up to "&version", so both markers must
        // appear in that order in the link.
        if (url.startsWith("mqqwpa")) {
            String qq = url.substring(url.indexOf("uin=") + 4, url.indexOf("&version"));
            try {
                String url1 = "mqqwpa://im/chat?chat_type=crm&uin=" + qq + "&version=1&src_type=web&web_src=http:://wpa.b.qq.com";
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url1)));
            } catch (Exception e) {
                Toast.makeText(activity, "跳转失败", Toast.LENGTH_SHORT).show();
            }
        } else if (url.contains("wpd.b.qq")) {
            // 拦截，不加载
        } else {
            return super.shouldOverrideUrlLoading(view, url);
        }
        // True tells the web view the app has handled the URL, so it does not load it.
        return true;
    }

    @RequiresApi(api = 21)
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Log.e("test", "----------加载网页----shouldOverrideUrlLoading-----request-----" + request.getUrl().buildUpon().clearQuery().build());
        String url = request.getUrl().toString();
        if (url.startsWith("mqqwpa")) {
            String qq = url.substring(url.indexOf("uin=") + 4, url.indexOf("&version"));
            try {
                String url1 = "mqqwpa://im/chat?chat_type=crm&uin=" + qq + "&version=1&src_type=web&web_src=http:://wpa.b.qq.com";
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url1)));
            } catch (Exception e) {
                Toast.makeText(activity, "跳转失败", Toast.LENGTH_SHORT).show();
            }
        } else if (url.contains("wpd.b.qq")) {
            // 拦截，不加载
        } else {
            return super.shouldOverrideUrlLoading(view, request);
        }
        return true;
    }


    @RequiresApi(api = 21)
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // This only logs; returning the super result lets the web view fetch the resource itself.
        Log.e("test", "---------资源加载--shouldInterceptRequest--request--" + request.getUrl().buildUpon().clearQuery().build());
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        Log.e("test", "-----------资源加载--shouldInterceptRequest--url--" + Uri.parse(url).buildUpon().clearQuery().build());
        return super.shouldInterceptRequest(view, url);
    }
}
