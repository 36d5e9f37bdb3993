/*
 * Tests the main screen's certification tab against canned replies registered per path in replies.
 * The tests check which rows are marked done, the certified count kept in MyApplication, the
 * toasts that block rows taken out of order, the page URLs the rows open, the codes returned from
 * WebActivity, and the face row's round trips through initialize, certify and query calls. A
 * status 2 reply leads to a login with the stored phone and device numbers, and then to a retry
 * with the new token.
 */
package com.lxj.miaodaokodai.ui;

import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;

import com.lxj.miaodaokodai.R;
import com.lxj.miaodaokodai.TestServer;
import com.lxj.miaodaokodai.config.MyApplication;
import com.lxj.miaodaokodai.net.activity.WebActivity;
import com.lxj.miaodaokodai.util.PrefsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;
import java.util.Arrays;

/** The certification tab, its rows, the face row and the web results. */
@RunWith(RobolectricTestRunner.class)
public class CertifiedTabTest extends MainScreen {
    /**
     * CERT is the progress path used as the replies key; PAGE is the prefix every row's page URL
     * is expected to have.
     */
    static final String CERT = "appmember/infoCertifyProgress", PAGE = "https://www.lender.example/loan/api/appmember/";

    /** A progress reply whose first {@code done} of the five audits are passed. */
    static String certified(int done, boolean face) {
        StringBuilder s = new StringBuilder("{\"status\":1,\"data\":{\"faceVerify\":" + face + ",\"allAudit\":[");
        // Example: certified(2, false) gives faceVerify false and allAudit with isValidate true,
        // true, false, false, false.
        for (int i = 0; i < 5; i++) s.append(i > 0 ? "," : "").append("{\"isValidate\":").append(i < done).append('}');
        return s + "]}}";
    }

    /**
     * Wraps a string as the data of a status 1 reply; the face calls use it for ids, URLs and
     * "true"/"false".
     */
    static String sms(String data) {
        return "{\"status\":1,\"data\":\"" + data + "\"}";
    }

    /**
     * Returns the url extra of the WebActivity intent that clicking the row started.
     */
    String page(int row) {
        click(row);
        return started(WebActivity.class).getStringExtra("url");
    }

    /** Opens the phone row's page and hands back a result with this code. */
    void webResult(int code) {
        click(R.id.rl_sjrz);
        // The result goes back as if from the started page, with the code as an int extra.
        shadowOf(main).receiveResult(started(WebActivity.class), RESULT_OK, new Intent().putExtra("code", code));
    }

    @Test
    public void replyFillsRowsAndRowsKeepTheirOrder() {
        replies.on(CERT, certified(1, false));
        start();
        tab(R.id.rb_0, R.id.tv_sjrzc, "已完善");
        assertEquals(Arrays.asList("token=tk"), replies.sent(CERT));
        assertTrue(root.findViewById(R.id.tv_sjrz).isSelected() && root.findViewById(R.id.tv_sjrzc).isSelected());
        for (int id : new int[]{R.id.tv_sfrzc, R.id.tv_grrzc, R.id.tv_yhkrzc, R.id.tv_zmrzc, R.id.tv_rlrzc}) {
            assertEquals("待完善", text(id));
            assertFalse(root.findViewById(id).isSelected());
        }
        // One passed audit gives a count of 1. Five audits plus face give 6 below, so face adds
        // one.
        assertEquals(1, MyApplication.getInstance().getCertifiedNum());

        // Each of these rows is blocked by a toast while the row before it is not done. Only the
        // first audit passed here.
        Object[][] blocked = {{R.id.rl_grrz, "请先进行身份验证"}, {R.id.rl_yhkrz, "请先进行个人信息认证"},
                {R.id.rl_zmrz, "请先进行银行卡认证"}, {R.id.rl_rlrz, "请先进行芝麻认证"}};
        for (Object[] row : blocked) {
            click((Integer) row[0]);
            assertEquals(row[1], toast());
        }
        // None of the blocked clicks started an activity.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(PAGE + "mobileVerifySuccess.do?token=tk", page(R.id.rl_sjrz));
        assertEquals(PAGE + "icardCertification.do?token=tk", page(R.id.rl_sfrz));
    }

    @Test
    public void status2LogsInAgainAndWebResultsAreHandled() {
        PrefsUtils.put(MyApplication.getInstance(), "mobileNo", "13800000000");
        PrefsUtils.put(MyApplication.getInstance(), "deviceNo", "dev1");
        // The first progress reply has status 2; the retry gets all five audits and face done.
        replies.on(CERT, "{\"status\":2}", certified(5, true));
        replies.on("login", "{\"status\":1,\"data\":{\"token\":\"t2\"}}");
        start();
        tab(R.id.rb_0, R.id.tv_rlrzc, "已完善");
        // The login sends the stored mobileNo as phone and deviceNo as password.
        assertEquals(Arrays.asList("phone=13800000000&password=dev1"), replies.sent("login"));
        assertEquals(Arrays.asList("token=tk", "token=t2"), replies.sent(CERT));
        assertEquals(6, MyApplication.getInstance().getCertifiedNum());
        // After the login, page URLs carry the new token t2.
        assertEquals(PAGE + "addBankcardSuccess.do?token=t2", page(R.id.rl_yhkrz));

        // Code 3 gives one toast while a network is active and another when the active network is
        // null.
        webResult(3);
        assertEquals("网页打开失败", toast());
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        webResult(3);
        assertEquals("没有网络哦", toast());
        webResult(2);
        // Code 2 starts another login; the test polls because the call completes asynchronously.
        TestServer.until(() -> replies.sent("login").size() == 2);
    }

    @Test
    public void faceRowGoesThroughAlipayOrItsDownloadPage() {
        replies.on(CERT, certified(5, false));
        start();
        tab(R.id.rb_0, R.id.tv_zmrzc, "已完善");
        click(R.id.rl_rlrz);
        confirm("是否下载并安装支付宝完成认证?");
        Intent download = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("https://d.alipay.com", download.getDataString());

        shadowOf(main.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://")), new ResolveInfo());
        replies.on("appmember/zhimaCertificationInitialize.do", sms("bz1"), sms("bz2"));
        replies.on("appmember/zhimaCertificationCertify.do", sms("https://zm.example/a?b=1"), sms("https://zm.example/c"));
        replies.on("appmember/zhimaCertificationQuery.do", sms("false"), sms("true"));
        // Each round holds the certify URL, the expected toast and the row text: query false gives
        // failure and the row stays undone, true marks it done.
        String[][] rounds = {{"https://zm.example/a?b=1", "人脸认证失败", "待完善"}, {"https://zm.example/c", "人脸认证成功", "已完善"}};
        for (String[] round : rounds) {
            click(R.id.rl_rlrz);
            Intent[] alipay = new Intent[1];
            TestServer.until(() -> (alipay[0] = shadowOf(main).getNextStartedActivity()) != null);
            // The URL from the certify reply is URL-encoded into the url parameter of the started
            // link.
            assertEquals("alipays://platformapi/startapp?appId=20000067&url=" + URLEncoder.encode(round[0]),
                    alipay[0].getDataString());
            // Cycling the activity through its lifecycle, as on return from the other app, leads
            // to the query call that the toast waits for.
            controller.pause().stop().restart().start().resume();
            TestServer.until(() -> round[1].equals(toast()));
            assertEquals(round[2], text(R.id.tv_rlrzc));
        }
        assertTrue(root.findViewById(R.id.tv_rlrz).isSelected());
        // The initialize reply's data is sent as phone to certify and as type to query.
        assertEquals(Arrays.asList("phone=bz1", "phone=bz2"), replies.sent("appmember/zhimaCertificationCertify.do"));
        assertEquals(Arrays.asList("type=bz1&token=tk", "type=bz2&token=tk"), replies.sent("appmember/zhimaCertificationQuery.do"));
        // Once face is done, the row only shows a toast.
        click(R.id.rl_rlrz);
        assertEquals("已经完成人脸认证", toast());
    }
}
