/*
 * Drives the app under Robolectric through AppHost and answers its HTTP calls from TestServer,
 * checking the guide pages, the login form's checks and requests, and the automatic login on a
 * later start. The dispatcher set in setUp answers each path from its own queue, which on fills,
 * and falls back to a status 0 reply. take skips requests to other paths. laterStart seeds the
 * preferences the splash reads before launching, and click fills the form and returns the toast
 * the button raised.
 */
package com.lxj.miaodaokodai.login;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lxj.miaodaokodai.AppHost;
import com.lxj.miaodaokodai.R;
import com.lxj.miaodaokodai.TestServer;
import com.lxj.miaodaokodai.config.MyApplication;
import com.lxj.miaodaokodai.login.activity.GuideActivity;
import com.lxj.miaodaokodai.login.activity.LoginActivity;
import com.lxj.miaodaokodai.login.activity.SplashActivity;
import com.lxj.miaodaokodai.net.activity.WebActivity;
import com.lxj.miaodaokodai.ui.activity.MainActivity;
import com.lxj.miaodaokodai.util.PrefsUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

/** The guide, the login screen and the start with a saved phone, through MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {
    /**
     * Eleven digits starting with 13, used wherever the phone check should pass.
     */
    static final String PHONE = "13812345678";
    @Rule public TestServer server = new TestServer();
    /**
     * Per-path reply queues in concurrent collections, because the dispatcher reads them on
     * MockWebServer's threads while tests add to them.
     */
    final Map<String, Queue<MockResponse>> replies = new ConcurrentHashMap<>();
    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // The app sends this device id as the captcha type, the password and the uuid, so request
        // bodies below contain dev42.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "dev42");
        // replies by path, since the upgrade check and the tabs ask at the same time; others get status 0
        server.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest r) {
                Queue<MockResponse> q = replies.get(r.getPath());
                // poll hands out each queued reply once, in order; a path with no queue or an
                // emptied queue falls through to the default reply.
                MockResponse m = q == null ? null : q.poll();
                return m != null ? m : new MockResponse().setBody("{\"status\":0}");
            }
        });
    }

    @After
    public void idle() {
        // Runs whatever the last steps left posted on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Queues one reply for the path, where a null body means a dropped connection, and returns the
     * response so a caller can add a delay to it.
     */
    MockResponse on(String path, String body) {
        // a failure: the connection closes (TestServer's client makes no retries)
        MockResponse m = body == null ? new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST)
                : new MockResponse().setBody(body);
        replies.computeIfAbsent(path, k -> new ConcurrentLinkedQueue<>()).add(m);
        return m;
    }

    RecordedRequest take(String path) throws InterruptedException {
        RecordedRequest r;
        // Discards requests to other paths, such as those sent alongside at start-up; each
        // server.take fails the test if nothing arrives within 5 s.
        while (!(r = server.take()).getPath().equals(path)) { }
        return r;
    }

    AppHost laterStart(String phone) {
        // With isFirstIn false in the "data" file the splash skips the guide; with a phone saved,
        // the app logs in through /api/login as it starts.
        app.getSharedPreferences("data", 0).edit().putBoolean("isFirstIn", false).commit();
        if (phone != null) {
            PrefsUtils.put(app, "mobileNo", phone);
            PrefsUtils.put(app, "deviceNo", "dev42");
        }
        AppHost host = new AppHost();
        host.launch();
        return host;
    }

    static boolean home(Activity a) {
        // Home is MainActivity with its first navigation button checked.
        return a instanceof MainActivity && ((RadioGroup) a.findViewById(R.id.rg_navigation)).getCheckedRadioButtonId() == R.id.rb_1;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Fills the form, clicks the button and returns the toast. */
    static String click(Activity a, int button, String phone, String captcha, String code, boolean agree) {
        ((EditText) a.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) a.findViewById(R.id.et_txm)).setText(captcha);
        ((EditText) a.findViewById(R.id.login_dxyz)).setText(code);
        CheckBox box = a.findViewById(R.id.login_tyxy);
        // Clicks only when the state differs, so the box's own listener runs and agree is the
        // final state.
        if (box.isChecked() != agree) box.performClick();
        // Cleared first, so a button that raises no toast yields null instead of the previous
        // text.
        ShadowToast.reset();
        a.findViewById(button).performClick();
        // Lets the handlers posted by the click run before the toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        return toast();
    }

    @Test
    public void guideDotsFollowPagesStartShowsOnLastAndBackClosesApp() {
        AppHost host = new AppHost();
        host.launch();
        // The launcher MainActivity stays at the bottom of the stack, under the splash and the
        // guide.
        Activity main = host.stack.peekFirst().get();
        GuideActivity guide = (GuideActivity) host.advance(3000);
        ViewPager pager = guide.findViewById(R.id.guide_vp);
        ViewGroup dots = guide.findViewById(R.id.guide_ll_point);
        View start = guide.findViewById(R.id.guide_ib_start);
        assertEquals(3, dots.getChildCount());
        // Pages 0, 1, 2, then back to 1: the selected dot must follow in both directions, and the
        // start button must hide again after leaving the last page.
        for (int page : new int[]{0, 1, 2, 1}) {
            pager.setCurrentItem(page);
            for (int i = 0; i < 3; i++) {
                assertEquals(i == page ? R.drawable.xz : R.drawable.wxz,
                        shadowOf(dots.getChildAt(i).getBackground()).getCreatedFromResId());
            }
            assertEquals(page == 2 ? View.VISIBLE : View.GONE, start.getVisibility());
        }
        // Back on the guide also finishes MainActivity below it, leaving no activity.
        guide.onBackPressed();
        host.settle();
        assertTrue(main.isFinishing());
        assertTrue(host.stack.isEmpty());
    }

    @Test
    public void loginChecksInputsSendsCodeOpensAgreementAndBackClosesApp() throws Exception {
        AppHost host = laterStart(null);
        Activity main = host.stack.peekFirst().get();
        // The splash waits 3 s: at 2900 ms it is still on top, and 100 ms more lead to login
        // because no phone was saved.
        assertTrue(host.advance(2900) instanceof SplashActivity);
        LoginActivity login = (LoginActivity) host.advance(100);
        int send = R.id.login_sjyzm, go = R.id.login_ljjk;
        TextView agreeText = login.findViewById(R.id.login_ty);
        // A lone space counts as no number for the send button.
        assertEquals("请输入手机号", click(login, send, " ", "ab12", "", true));
        // Eleven digits that differ from PHONE only in the second digit still fail the format
        // check.
        assertEquals("手机号格式不正确", click(login, send, "12812345678", "ab12", "", true));
        assertEquals("请同意《借款服务与隐私协议》", click(login, send, PHONE, "ab12", "", false));
        // Unchecking the agreement greys its text, and checking it again on the next click
        // restores the accent colour.
        assertEquals(ContextCompat.getColor(login, R.color.textGray), agreeText.getCurrentTextColor());
        assertEquals("请输入右侧验证码", click(login, send, PHONE, "", "", true));
        assertEquals(ContextCompat.getColor(login, R.color.colorAccent), agreeText.getCurrentTextColor());
        assertEquals("请输入手机号", click(login, go, "", "ab12", "1234", true));
        // The login button words its format message with 手机号码, unlike the send button, and a
        // ten-digit number fails it.
        assertEquals("手机号码格式不正确", click(login, go, "1381234567", "ab12", "1234", true));
        assertEquals("请输入验证码", click(login, go, PHONE, "ab12", "", true));
        assertEquals("请同意《借款服务与隐私协议》", click(login, go, PHONE, "ab12", "1234", false));
        assertEquals("请输入右侧验证码", click(login, go, PHONE, "", "1234", true));

        // The 1 s header delay holds the reply back, so the countdown state can be seen before the
        // status 0 reply ends it.
        on("/api/msg/msgSend", "{\"status\":0,\"msg\":\"发送太频繁\"}").setHeadersDelay(1000, TimeUnit.MILLISECONDS);
        click(login, send, PHONE, "ab12", "", true);
        TextView sendButton = login.findViewById(send);
        assertEquals("重获60(s)", sendButton.getText().toString());
        assertFalse(sendButton.isEnabled());
        // The form carries the typed phone, the captcha as code and the device id as type.
        assertEquals("phone=" + PHONE + "&code=ab12&type=dev42", take("/api/msg/msgSend").getBody().readUtf8());
        // The status 0 reply's msg becomes the toast, and the button returns to its idle text and
        // enabled state.
        TestServer.until(() -> "发送太频繁".equals(toast()));
        assertEquals("获取验证码", sendButton.getText().toString());
        assertTrue(sendButton.isEnabled());

        // The agreement link opens WebActivity in this app; finishing it brings back the same
        // LoginActivity instance.
        login.findViewById(R.id.tv_login_xieyi).performClick();
        Activity web = host.settle();
        assertTrue(web instanceof WebActivity);
        assertTrue(web.getIntent().getStringExtra("url").endsWith("/loanService.do"));
        web.finish();
        assertSame(login, host.settle());
        // Back on login closes the whole app, MainActivity included.
        login.onBackPressed();
        host.settle();
        assertTrue(main.isFinishing());
        assertTrue(host.stack.isEmpty());
    }

    @Test
    public void loginStatusZeroClearsPrefsAndStatusOneSavesPhoneAndGoesHome() throws Exception {
        AppHost host = laterStart(null);
        LoginActivity login = (LoginActivity) host.advance(3000);
        // A stale phone is saved first, so the status 0 reply can be seen removing it.
        PrefsUtils.put(app, "mobileNo", "old");
        on("/api/mobilelogin", "{\"status\":0,\"msg\":\"验证码错误\"}");
        click(login, R.id.login_ljjk, PHONE, "ab12", "1234", true);
        TestServer.until(() -> "验证码错误".equals(toast()));
        // The default "" comes back, so no phone remains under mobileNo.
        assertEquals("", PrefsUtils.get(app, "mobileNo", ""));
        assertSame(login, host.settle());

        on("/api/mobilelogin", "{\"status\":1,\"data\":{\"token\":\"tk1\"}}");
        click(login, R.id.login_ljjk, PHONE, "ab12", "1234", true);
        // Status 1 finishes the login screen; until polls the looper because the reply is posted
        // there.
        TestServer.until(login::isFinishing);
        assertTrue(home(host.settle()));
        // The successful login stores the typed phone and the device id, sets the token on
        // MyApplication and logs token- plus the phone under the tag test.
        assertEquals(PHONE, PrefsUtils.get(app, "mobileNo", ""));
        assertEquals("dev42", PrefsUtils.get(app, "deviceNo", ""));
        assertEquals("tk1", MyApplication.getInstance().getToken());
        assertTrue(ShadowLog.getLogsForTag("test").stream().anyMatch(l -> l.msg.contains("token-" + PHONE)));
        // The first /api/mobilelogin request still queued is the one from the status 0 attempt;
        // both clicks sent the same form, so either matches.
        String body = take("/api/mobilelogin").getBody().readUtf8();
        assertEquals("password=dev42&phone=" + PHONE + "&code=1234&in_channel=android&inviter_id=ANDROID&uuid=dev42", body);
    }

    @Test
    public void laterStartWithSavedPhoneLogsInAutomatically() throws Exception {
        // Queued before launch, because the saved phone makes the app call /api/login as it
        // starts.
        on("/api/login", "{\"status\":1,\"data\":{\"token\":\"tk2\"}}");
        AppHost host = laterStart(PHONE);
        // The automatic login sends only the saved phone, with the device id as password.
        assertEquals("phone=" + PHONE + "&password=dev42", take("/api/login").getBody().readUtf8());
        TestServer.until(() -> "tk2".equals(MyApplication.getInstance().getToken()));
        assertTrue(ShadowLog.getLogsForTag("test").stream().anyMatch(l -> l.msg.contains("token-" + PHONE)));
        // After the 3 s splash the app is on the home tab.
        assertTrue(home(host.advance(3000)));

        on("/api/login", "{\"status\":2}");
        // Each laterStart launches a fresh host while saved prefs carry over, so the app logs in
        // again; status 2 gives a toast and, after the splash, the login screen.
        host = laterStart(PHONE);
        TestServer.until(() -> "您的账号再别的设备登录，请您重新登录".equals(toast()));
        assertTrue(host.advance(3000) instanceof LoginActivity);

        on("/api/login", null);
        // A dropped connection gives the network toast, yet home is reached with settle alone,
        // without advancing the 3 s.
        host = laterStart(PHONE);
        TestServer.until(() -> "网络请求失败".equals(toast()));
        assertTrue(home(host.settle()));
    }
}
