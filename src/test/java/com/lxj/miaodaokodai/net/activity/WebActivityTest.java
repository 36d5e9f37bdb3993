/*
 * Robolectric tests that start WebActivity with a url and a title extra, then call the chrome
 * client and view client it sets on its webView and check how the activity responds. Each open
 * call builds and sets up a new activity and stores it in the shared web field, so alert, closes
 * and the lambdas act on the activity opened last. Results are read back through shadows: the
 * loaded URL, go-back calls, the finishing state, the result code and its extra, started intents,
 * dialogs and toasts.
 */
package com.lxj.miaodaokodai.net.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebResourceRequest;
import android.widget.TextView;

import com.lxj.miaodaokodai.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.function.Consumer;

/** The web page screen and what its page can ask of it. */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    /**
     * Reassigned by every open call; the lambdas given to closes read it only after open has run,
     * so they reach the new activity.
     */
    WebActivity web;

    CustomWebChromeClient open() {
        web = Robolectric.buildActivity(WebActivity.class, new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("url", "http://h.example/a").putExtra("title", "标题")).setup().get();
        // The cast makes the test fail at once if the activity sets any other chrome client on its
        // webView.
        return (CustomWebChromeClient) shadowOf(web.webView).getWebChromeClient();
    }

    void alert(CustomWebChromeClient page, String message) {
        // A one-element array lets the JsResult callback record the outcome, since a lambda cannot
        // assign a local variable.
        boolean[] answered = {false};
        // The receiver runs when the handler confirms or cancels the result, and getResult is true
        // only after confirm, so the next assertion fails if the handler cancels or never answers.
        assertTrue(page.onJsAlert(web.webView, "u", message, new JsResult(r -> answered[0] = r.getResult())));
        assertTrue("the JS alert is confirmed", answered[0]);
    }

    @Test
    public void loadsUrlUnderTitleShowsProgressAndBackStepsBackThenCloses() {
        CustomWebChromeClient page = open();
        assertEquals("http://h.example/a", shadowOf(web.webView).getLastLoadedUrl());
        assertEquals("标题", web.titleView.getText().toString());
        // Below 100 the progress bar shows; at 100 it is hidden.
        page.onProgressChanged(web.webView, 5);
        assertEquals(View.VISIBLE, web.progressBar.getVisibility());
        page.onProgressChanged(web.webView, 100);
        assertEquals(View.GONE, web.progressBar.getVisibility());
        // The second, longer title leaves the view at the first one, so it is not shown in the
        // title bar.
        page.onReceivedTitle(web.webView, "短标题");
        page.onReceivedTitle(web.webView, "一个超过十个字的很长的网页标题");
        assertEquals("短标题", web.titleView.getText().toString());

        // With history, back calls goBack once and keeps the screen open; with no history, the
        // same click finishes it.
        shadowOf(web.webView).setCanGoBack(true);
        web.findViewById(R.id.iv_back).performClick();
        assertEquals(1, shadowOf(web.webView).getGoBackInvocations());
        assertFalse(web.isFinishing());
        shadowOf(web.webView).setCanGoBack(false);
        web.findViewById(R.id.iv_back).performClick();
        assertTrue(web.isFinishing());
    }

    /**
     * Opens a new activity, applies the action to its chrome client and expects it to finish with
     * resultCode. A code of 0 skips the extra check, because getIntExtra's default of 0 cannot
     * tell a missing extra from a zero.
     */
    void closes(Consumer<CustomWebChromeClient> action, int resultCode, int code) {
        action.accept(open());
        assertTrue(web.isFinishing());
        assertEquals(resultCode, shadowOf(web).getResultCode());
        if (code != 0) assertEquals(code, shadowOf(web).getResultIntent().getIntExtra("code", 0));
    }

    @Test
    public void pageAlertsAndErrorTitlesCloseWithResultCodes() {
        // Example: "borrow" finishes with RESULT_OK and code 9. The two error titles finish with
        // result code 2335 and codes 2 and 3.
        closes(p -> alert(p, "close"), Activity.RESULT_CANCELED, 0);
        closes(p -> alert(p, "borrow"), Activity.RESULT_OK, 9);
        closes(p -> alert(p, "share"), Activity.RESULT_OK, 74);
        closes(p -> p.onReceivedTitle(web.webView, "错误:通过token获得会员编号异常"), 2335, 2);
        closes(p -> p.onReceivedTitle(web.webView, "网页无法打开"), 2335, 3);
        // This alert keeps the screen open and shows its text as the message of the newest dialog.
        alert(open(), "请先登录");
        assertFalse(web.isFinishing());
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("请先登录", ((TextView) d.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void chosenImageReachesThePage() {
        CustomWebChromeClient page = open();
        Uri[][] chosen = {null};
        // Passing null for the file chooser params means the client must not need them to start
        // the chooser.
        assertTrue(page.onShowFileChooser(web.webView, v -> chosen[0] = v, null));
        ShadowActivity.IntentForResult asked = shadowOf(web).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, asked.intent.getAction());
        assertEquals("image/*", ((Intent) asked.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        Uri image = Uri.parse("content://media/1");
        // RESULT_OK with a data URI reaches the callback as a one-element array.
        shadowOf(web).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(image));
        assertArrayEquals(new Uri[]{image}, chosen[0]);

        Uri[] old = {image};  // the pre-5.0 callback; cancelling hands it null
        page.openFileChooser(v -> old[0] = v);
        // The old callback starts non-null, so seeing null proves a cancelled result still calls
        // it rather than skipping it.
        shadowOf(web).receiveResult(shadowOf(web).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertNull(old[0]);
    }

    /**
     * The proxy answers getUrl with the parsed URL and every other method with null. It works only
     * while the client reads just the URL, because a method with a primitive return type would
     * throw NullPointerException when null is unboxed.
     */
    static WebResourceRequest request(String url) {
        return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (p, m, a) -> m.getName().equals("getUrl") ? Uri.parse(url) : null);
    }

    @Test
    public void qqChatLinksOpenQqAndWpdLinksAreDropped() {
        open();
        CustomWebViewClient client = (CustomWebViewClient) shadowOf(web.webView).getWebViewClient();
        String qq = "mqqwpa://im/chat?chat_type=wpa&uin=12345&version=1";
        // Each round runs the same checks, once through the WebResourceRequest overload and once
        // through the String overload.
        for (boolean old : new boolean[]{false, true}) {
            assertTrue(old ? client.shouldOverrideUrlLoading(web.webView, qq) : client.shouldOverrideUrlLoading(web.webView, request(qq)));
            Intent view = shadowOf(web).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            // The mqqwpa link is started as ACTION_VIEW with chat_type changed from wpa to crm,
            // and more parameters follow after the final "&".
            assertTrue(view.getDataString().startsWith("mqqwpa://im/chat?chat_type=crm&uin=12345&version=1&"));
            String wpd = "http://wpd.b.qq.com/page", plain = "http://h.example/b";
            // The wpd.b.qq.com link is consumed (true) but starts nothing. The plain link returns
            // false so the webView loads it itself.
            assertTrue(old ? client.shouldOverrideUrlLoading(web.webView, wpd) : client.shouldOverrideUrlLoading(web.webView, request(wpd)));
            assertFalse(old ? client.shouldOverrideUrlLoading(web.webView, plain) : client.shouldOverrideUrlLoading(web.webView, request(plain)));
            // Neither of the last two URLs started an activity.
            assertNull(shadowOf(web).getNextStartedActivity());
        }
        // With this Robolectric check on, starting an intent that no activity resolves throws
        // ActivityNotFoundException, and the client shows a toast instead of crashing.
        shadowOf(web.getApplication()).checkActivities(true);  // QQ missing
        client.shouldOverrideUrlLoading(web.webView, request(qq));
        assertEquals("跳转失败", ShadowToast.getTextOfLatestToast());
    }
}
