/*
 * Boots the whole app through AppHost from the splash screen into MainActivity. A dispatcher
 * answers each path from a map and falls back to status 0. The atSplash hook runs after launch and
 * before the host is advanced to the main screen, so a test can act while the main screen is still
 * hidden. The tests cover tabs and title icons, the upgrade prompt with its download and install
 * intent, version comparison through UpgradeCheckCallback called directly, and push broadcasts
 * with their dialogs and red dot.
 */
package com.lxj.miaodaokodai.ui.activity;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lxj.miaodaokodai.AppHost;
import com.lxj.miaodaokodai.R;
import com.lxj.miaodaokodai.TestServer;
import com.lxj.miaodaokodai.net.activity.WebActivity;
import com.lxj.miaodaokodai.net.bean.UpgradeBean;
import com.lxj.miaodaokodai.ui.dialog.ContactDialog;
import com.lxj.miaodaokodai.util.PrefsUtils;
import com.tencent.android.tpush.XGPushBaseReceiver;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** The main screen reached by auto-login; tabs, title icons, upgrade prompt and download, push. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Rule public TestServer server = new TestServer();
    final AppHost host = new AppHost();
    final Map<String, String> replies = new HashMap<>();
    MainActivity main;
    Runnable atSplash = () -> { };

    /** Splash auto-logs in (status 1), then "main"; every upgrade check answers versionNum. */
    MainActivity boot(String versionNum) {
        // Token t1 from this reply is what later shows up in page urls.
        replies.put("/api/login", "{\"status\":1,\"data\":{\"token\":\"t1\"}}");
        // versionName carries the mock server's apk url. In the Java source, \\\\n becomes \\n in
        // the JSON, which decodes to a backslash and an n, and the prompt must show that as a line
        // break.
        replies.put("/api/getVersionNum", "{\"status\":1,\"data\":{\"versionNum\":\"" + versionNum + "\",\"versionName\":\""
                + server.server.url("/app.apk") + "\",\"versionContent\":\"fix a\\\\nfix b\"}}");
        replies.put("/app.apk", "APK-BYTES");
        server.server.setDispatcher(new Dispatcher() {
            @Override public MockResponse dispatch(RecordedRequest r) {
                return new MockResponse().setBody(replies.getOrDefault(r.getPath(), "{\"status\":0}"));
            }
        });
        Context app = RuntimeEnvironment.getApplication();
        // With isFirstIn false and a stored number and device, the splash is expected to
        // auto-login.
        app.getSharedPreferences("data", 0).edit().putBoolean("isFirstIn", false).commit();
        PrefsUtils.put(app, "mobileNo", "13800138000");
        PrefsUtils.put(app, "deviceNo", "d1");
        host.launch();
        atSplash.run();
        // Polls host.advance(500) until it returns a MainActivity.
        TestServer.until(() -> host.advance(500) instanceof MainActivity);
        return main = (MainActivity) host.top();
    }

    void click(int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String message(Dialog d) {
        return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    static Dialog answer(boolean yes) {
        Dialog d = ShadowDialog.getLatestDialog();
        ((android.support.v7.app.AlertDialog) d).getButton(yes ? Dialog.BUTTON_POSITIVE : Dialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void tabsTitleIconsPermissionsAndDoubleBack() throws Exception {
        boot("1.0.0");
        TextView title = main.titleView.findViewById(R.id.tv_title);
        assertTrue(((RadioButton) main.findViewById(R.id.rb_1)).isChecked());
        assertEquals(main.getString(R.string.app_name), title.getText().toString());
        assertNull("same version: no prompt", ShadowDialog.getLatestDialog());
        // The screen must request three permissions under REQUEST_PERMISSIONS.
        assertEquals(MainActivity.REQUEST_PERMISSIONS, shadowOf(main).getLastRequestedPermission().requestCode);
        assertEquals(3, shadowOf(main).getLastRequestedPermission().requestedPermissions.length);

        click(R.id.rb_0);
        assertEquals("我的认证", title.getText().toString());
        click(R.id.rb_2);
        assertEquals(View.GONE, main.titleView.getVisibility());
        click(R.id.rb_1);
        assertEquals(View.VISIBLE, main.titleView.getVisibility());
        assertEquals(main.getString(R.string.app_name), title.getText().toString());

        click(R.id.iv_left);
        WebActivity web = (WebActivity) host.settle();
        assertTrue(web.getIntent().getStringExtra("url").matches("https://.*help.do\\?token=t1"));
        assertEquals("帮助中心", web.getIntent().getStringExtra("title"));
        web.finish();
        // Finishing the web page must bring the same main activity back to the top.
        assertSame(main, host.settle());
        click(R.id.iv_right);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ContactDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        main.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        Thread.sleep(1100); // the app reads the wall clock
        ShadowToast.reset();
        main.onBackPressed();
        assertEquals("more than a second later: asks again", "再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // This press comes within a second of the previous toast, so the activity finishes.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void newerVersionPromptsThenDownloadsAndInstallsTheApk() throws Exception {
        boot("1.0.1");
        TestServer.until(() -> ShadowDialog.getLatestDialog() != null);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("版本更新", ((TextView) d.findViewById(R.id.alertTitle)).getText().toString());
        assertEquals("fix a\nfix b", message(d));
        // answer() returns the latest dialog after the click, so yes on the update prompt must
        // lead to the WIFI warning, and yes again to a progress dialog.
        assertEquals("请在WIFI环境下更新", message(answer(true)));
        ProgressDialog progress = (ProgressDialog) answer(true);
        assertTrue(progress.isShowing());
        Intent[] install = new Intent[1];
        // Other started activities are drained and ignored until an ACTION_VIEW intent appears.
        TestServer.until(() -> {
            Intent next = shadowOf(main).getNextStartedActivity();
            if (next != null && Intent.ACTION_VIEW.equals(next.getAction())) install[0] = next;
            return install[0] != null;
        });
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        File apk = new File(install[0].getData().getPath());
        assertEquals(main.getString(R.string.app_name) + ".apk", apk.getName());
        // The installed file holds exactly the bytes served at /app.apk.
        assertEquals("APK-BYTES", new String(Files.readAllBytes(apk.toPath()), UTF_8));
        TestServer.until(() -> !progress.isShowing());
        // The reset lets pending() assert that no new dialog appears.
        ShadowDialog.reset();

        // Versions compare as three numbers; a check without the prompt only marks upgradePending.
        String[] newer = {"1.0.1", "1.1.0", "2.0.0"}, notNewer = {"1.0.0", "0.9.9", "0.2.0", "0.0.1", "1.0", "1.a.0"};
        for (String v : newer) assertTrue(v, pending(v, 1));
        for (String v : notNewer) assertFalse(v, pending(v, 1));
        // 0.0.1 with status 0 must still read true right after 1.0.1 set the flag.
        assertTrue(pending("1.0.1", 1) && pending("0.0.1", 0));
        new UpgradeCheckCallback(main, true).onSuccess(bean("1.0.1", 1));
        assertEquals("版本更新", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.alertTitle)).getText().toString());
        // Declining the prompt shown with the prompt flag on must finish the activity.
        answer(false);
        assertTrue("declining the update closes the app", main.isFinishing());
    }

    static UpgradeBean bean(String v, int status) {
        // Builds the bean the way a server reply would be parsed, with only the version and the
        // status varied.
        return new Gson().fromJson("{\"status\":" + status + ",\"data\":{\"versionNum\":\"" + v
                + "\",\"versionName\":\"u\",\"versionContent\":\"c\"}}", UpgradeBean.class);
    }

    boolean pending(String v, int status) {
        new UpgradeCheckCallback(main, false).onSuccess(bean(v, status));
        // With prompt off, no dialog may appear; only the flag is returned.
        assertNull(ShadowDialog.getLatestDialog());
        return main.upgradePending;
    }

    /** The activity a dialog was built on. */
    static Context owner(Dialog d) {
        Context c = d.getContext();
        while (!(c instanceof MainActivity)) c = ((ContextWrapper) c).getBaseContext();
        return c;
    }

    void push() {
        // Sends the notification-shown broadcast with content "hi", then runs the main looper so
        // receivers act.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_NOTIFICATION_SHOWED)
                .putExtra(XGPushBaseReceiver.EXTRA_CONTENT, "hi"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pushedMessageOpensMessageCentreOrShowsRedDot() {
        // Runs while the splash is still on top: a push here must raise no dialog.
        atSplash = () -> {
            push();
            assertNull("no prompt while the main screen is hidden", ShadowDialog.getLatestDialog());
        };
        boot("1.0.0");
        push();
        assertEquals("您有一条新消息", message(ShadowDialog.getLatestDialog()));
        // Declining the message dialog must leave the red dot on the me tab.
        answer(false);
        click(R.id.rb_2);
        View dot = main.findViewById(R.id.me_newmessage);
        assertEquals(View.VISIBLE, dot.getVisibility());

        click(R.id.rb_1);
        push();
        // Accepting must switch to the me tab, open the message page with t1 and hide the dot.
        answer(true);
        assertTrue(((RadioButton) main.findViewById(R.id.rb_2)).isChecked());
        WebActivity web = (WebActivity) host.settle();
        assertTrue(web.getIntent().getStringExtra("url").endsWith("message.do?token=t1"));
        assertEquals(View.GONE, dot.getVisibility());

        web.finish();
        host.settle();
        push();
        answer(false);
        assertEquals(View.VISIBLE, dot.getVisibility());

        // Once the main screen is destroyed, only the one started after it answers a push.
        host.stack.pollLast().pause().stop().destroy();
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowDialog.reset();
        push();
        Set<Context> shownOn = ShadowDialog.getShownDialogs().stream().map(MainScreenTest::owner).collect(Collectors.toSet());
        assertTrue(shownOn.contains(next));
        assertFalse(shownOn.contains(main));
    }
}
