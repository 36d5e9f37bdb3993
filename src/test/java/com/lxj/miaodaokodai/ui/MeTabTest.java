/*
 * Drives the me tab against the path-keyed reply server that MainScreen supplies. open() queues
 * member info, stores a mobile number, starts the screen and waits on tab rb_2 until the phone
 * view shows the member name. The tests then click rows and read the web page each one starts for
 * a result. They also feed results back through receiveResult and follow logout. The two share
 * checks and the logout check each read and then clear shared state: the next started activity,
 * the latest toast and the stored preferences.
 */
package com.lxj.miaodaokodai.ui;

import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.lxj.miaodaokodai.R;
import com.lxj.miaodaokodai.TestServer;
import com.lxj.miaodaokodai.config.MyApplication;
import com.lxj.miaodaokodai.login.activity.LoginActivity;
import com.lxj.miaodaokodai.net.activity.WebActivity;
import com.lxj.miaodaokodai.util.PrefsUtils;
import com.tencent.android.tpush.XGPushBaseReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The me tab, its rows, sharing, web results and logout. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest extends MainScreen {
    static final String ME = "{\"data\":{\"member\":{\"memberName\":\"张三\",\"memberNo\":\"M1\"},\"couponCount\":2,\"inviteCount\":3}}";
    static final String PAGE = "https://www.lender.example/app/api/";

    void open() {
        // Two replies are queued so that a second info request also gets the member; any request
        // after that gets the default status 0 body.
        replies.on("appmember/info", ME, ME);
        // The stored number shows up later in the body of the login retry, and logout is expected
        // to clear it.
        PrefsUtils.put(MyApplication.getInstance(), "mobileNo", "13800000000");
        start();
        tab(R.id.rb_2, R.id.tv_phone, "张三");
    }

    /** Clicks a row and returns the web page it opened. */
    Intent web(int row) {
        // started() consumes the next activity started for a result, so each call to web() takes
        // exactly one.
        click(row);
        return started(WebActivity.class);
    }

    void webResult(int code) {
        // The result is delivered as if the help page had returned OK with an int "code" extra.
        // The tests expect 74 to share, 2 to trigger a login retry and 9 to switch to tab rb_1.
        shadowOf(main).receiveResult(web(R.id.rl_bzzx), RESULT_OK, new Intent().putExtra("code", code));
        idle();
    }

    void assertShared() {
        // Sharing goes through a chooser that wraps an ACTION_SEND intent, whose text must end
        // with the share page for memberNo M1 taken from ME.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(PAGE + "share.do?memberNo=M1"));
        assertEquals("WEIXIN分享成功了！", toast());
        // Clearing the toast keeps the next toast check from passing on this one.
        ShadowToast.reset();
    }

    @Test
    public void showsMemberAndOpensItsRows() {
        open();
        // The first info request carries the token as a form body.
        assertEquals("token=tk", replies.sent("appmember/info").get(0));
        assertEquals("2张", text(R.id.tv_coupon));
        assertEquals("已邀请3位", text(R.id.tv_inviting_friends));
        assertEquals("版本号:  v1.0.0", text(R.id.tv_version));
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_if_certified).getVisibility());

        // Each entry holds the row id, the expected page title and the path, and the expected url
        // is PAGE + path + "?token=tk".
        Object[][] rows = {{R.id.rl_jkjl, "借款记录", "appmember/myBorrow.do"}, {R.id.rl_left, "优惠券", "appmember/coupon.do"},
                {R.id.rl_xxzx, "消息中心", "appmember/message.do"}, {R.id.rl_bzzx, "帮助中心", "help.do"}};
        for (Object[] row : rows) {
            Intent page = web((Integer) row[0]);
            assertEquals(row[1], page.getStringExtra("title"));
            assertEquals(PAGE + row[2] + "?token=tk", page.getStringExtra("url"));
        }
        // The message row posts updateReadTime off the main thread, so the test polls until
        // exactly one such request with the token has arrived. After that the new-message dot must
        // be gone.
        TestServer.until(() -> replies.sent("appmember/updateReadTime").equals(Arrays.asList("token=tk")));
        assertEquals(View.GONE, root.findViewById(R.id.me_newmessage).getVisibility());
        click(R.id.rl_hdzx);
        assertEquals("敬请期待", toast());
        click(R.id.rl_yqhy);
        assertShared();
        click(R.id.rl_right);
        assertShared();

        // Leaving the tab and coming back with certifiedNum 6 must hide the certification hint.
        MyApplication.getInstance().setCertifiedNum(6);
        main.getNavigationGroup().check(R.id.rb_0);
        main.getNavigationGroup().check(R.id.rb_2);
        idle();
        assertEquals(View.GONE, root.findViewById(R.id.tv_if_certified).getVisibility());
    }

    @Test
    public void inviteBeforeMemberInfoToastsInsteadOfSharing() {
        // No info reply is queued here, so the info request gets the status 0 body and the member
        // number is never known.
        start();
        main.getNavigationGroup().check(R.id.rb_2);
        idle();
        click(R.id.rl_yqhy);
        assertEquals("网络错误，检查网络！", toast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void webResultsAndLogout() {
        // Status 2 on login is the reply expected to end in the toast and the login screen.
        replies.on("login", "{\"status\":2}");
        open();
        webResult(74);
        assertShared();
        webResult(2);
        TestServer.until(() -> "您的账号在别的设备登录，请重新登录".equals(toast()));
        // The retry sends the stored phone with an empty password.
        assertEquals(Arrays.asList("phone=13800000000&password="), replies.sent("login"));
        started(LoginActivity.class);
        webResult(9);
        assertEquals(R.id.rb_1, main.getNavigationGroup().getCheckedRadioButtonId());
        // Result code 9 must also create the fragment for the second tab.
        assertNotNull(main.fragments[1]);

        click(R.id.rl_tcdl);
        // Confirming logout must clear mobileNo, start login, broadcast the push unregister result
        // and set the first-run flag again.
        confirm("确定退出登录?");
        assertEquals("", PrefsUtils.get(main, "mobileNo", ""));
        started(LoginActivity.class);
        assertTrue(shadowOf(MyApplication.getInstance()).getBroadcastIntents().stream()
                .anyMatch(i -> XGPushBaseReceiver.ACTION_UNREGISTER_RESULT.equals(i.getAction())));
        assertTrue(MyApplication.getInstance().isWhetherFirst());
    }
}
