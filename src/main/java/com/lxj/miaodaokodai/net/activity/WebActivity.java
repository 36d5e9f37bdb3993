/*
 * Shows a web page whose URL and optional title come from the launching intent, with JavaScript
 * and storage enabled. CustomWebViewClient and CustomWebChromeClient handle page behavior and
 * reach back into this activity's package-private views and upload callbacks. When a page asks for
 * a file, the chrome client stores a callback here and calls launchImageChooser. onActivityResult
 * then answers whichever callback is set and clears it.
 */
package com.lxj.miaodaokodai.net.activity;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.miaodaokodai.R;

public class WebActivity extends AppCompatActivity {

    private final static int FILE_CHOOSER_REQUEST_CODE = 10000;

    WebView webView;
    TextView titleView;
    View progressBar;
    private ImageView backButton;
    /**
     * Set by the older openFileChooser path; it takes a single Uri.
     */
    ValueCallback<Uri> uploadMessage;
    /**
     * Set by onShowFileChooser on newer platforms; it takes an array of Uris.
     */
    ValueCallback<Uri[]> uploadMessageAboveL;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        initViews();
        initWebSettings();
    }

    protected void initViews() {
        titleView = findViewById(R.id.tv_title);
        webView = findViewById(R.id.wv);
        progressBar = findViewById(R.id.view);
        backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(new BackClickListener(this));
    }

    private void initWebSettings() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAppCacheEnabled(true);
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        if (title!=null) titleView.setText(title);
        // Both clients are set before loadUrl, so the first navigation already goes through them;
        // if the intent has no url, the view stays blank.
        webView.setWebViewClient(new CustomWebViewClient(this));
        webView.setWebChromeClient(new CustomWebChromeClient(this));
        if (url != null) webView.loadUrl(url);
    }


    final void launchImageChooser() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        // The request code lets onActivityResult tell this picker's result apart from others.
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
            if (uploadMessage != null || uploadMessageAboveL != null) {
                // A cancelled pick or a missing intent gives null, which is still delivered so the
                // page's pending request is answered.
                Uri result = intent == null || resultCode != RESULT_OK ? null : intent
                        .getData();
                // The newer callback wins when both are set.
                if (uploadMessageAboveL != null) {
                    handleFileChooserResultAboveL(requestCode, resultCode, intent);
                } else if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(result);
                    uploadMessage = null;
                }
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void handleFileChooserResultAboveL(int requestCode, int resultCode, Intent data) {
        if (requestCode == FILE_CHOOSER_REQUEST_CODE) {// 当requestCode == FILE_CHOOSER_REQUEST_CODE时，处理用户选择的文件data
            if (uploadMessageAboveL == null) return;
            Uri[] results = null;
            if (resultCode == RESULT_OK && data != null) {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                // Multiple picks arrive as clip data, but a non-null data string then replaces
                // that array with a single Uri, so when both are present only the data string is
                // returned.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        results[i] = clipData.getItemAt(i).getUri();
                    }
                }
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
            // Null results mean the pick was cancelled; clearing the field afterwards keeps a
            // callback from being answered twice.
            uploadMessageAboveL.onReceiveValue(results);
            uploadMessageAboveL = null;

        }
    }


    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // Blanks the page and clears history, then detaches the view before destroy. Nulling
            // the field makes the null check skip a second cleanup.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
    }
}
