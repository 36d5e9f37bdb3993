/*
 * Drives MainActivity's home tab against the MockWebServer through a Dispatcher that answers from
 * replies, keyed by request path. open seeds the index and coupon replies, builds the activity,
 * delivers a splash result with pager "main" and settles. Every interaction goes through click,
 * which idles the main looper and waits until the OkHttp dispatchers behind the four API
 * singletons have no running calls. The tests cover the amount ruler and its limits, the term and
 * coupon dialogs, applying and logging in again on status 2, certification gating with tab
 * reloads, the current order view and the marquee.
 */
package com.lxj.miaodaokodai.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.hzzb.smartrefreshlayout.SmartRefreshLayout;
import com.lxj.miaodaokodai.R;
import com.lxj.miaodaokodai.TestServer;
import com.lxj.miaodaokodai.login.activity.SplashActivity;
import com.lxj.miaodaokodai.net.activity.WebActivity;
import com.lxj.miaodaokodai.net.api2.BaseApi;
import com.lxj.miaodaokodai.net.api2.AccountApi;
import com.lxj.miaodaokodai.net.api2.HomeApi;
import com.lxj.miaodaokodai.net.api2.LoginApi;
import com.lxj.miaodaokodai.net.api2.UpgradeApi;
import com.lxj.miaodaokodai.ui.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import retrofit2.Retrofit;

/** The home tab of MainActivity against the MockWebServer, replies keyed by path. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    @Rule public TestServer server = new TestServer();
    /**
     * A concurrent map because the server thread reads replies while the test thread replaces
     * them; a replaced entry only affects later requests.
     */
    final Map<String, String> replies = new ConcurrentHashMap<>();
    MainActivity main;

    void open(String data, String coupons) {
        home(data);
        // The coupons argument is spliced into the data array, so it is comma-separated JSON
        // objects or empty.
        replies.put("/api/apporder/coupons", "{\"status\":1,\"data\":[" + coupons + "]}");
        server.server.setDispatcher(new Dispatcher() {
            @Override public MockResponse dispatch(RecordedRequest r) {
                // Any path without an entry gets {"status":0}.
                return new MockResponse().setBody(replies.getOrDefault(r.getPath(), "{\"status\":0}"));
            }
        });
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This result sends the activity to the home tab; without it the index and coupon calls
        // the tests rely on may not run.
        shadowOf(main).receiveResult(new Intent(main, SplashActivity.class), Activity.RESULT_OK,
                new Intent().putExtra("pager", "main"));
        settle();
    }

    void home(String data) {
        // data is spliced after "step":200 inside the object, so it must be JSON members without
        // braces.
        replies.put("/api/apporder/index", "{\"status\":1,\"data\":{\"step\":200," + data + "}}");
    }

    /** Waits until no call is in flight, then runs the posted callbacks. */
    static void settle() {
        // The first idle runs queued work that may start calls, the poll waits for those calls,
        // and the last idle delivers the callbacks they posted.
        shadowOf(Looper.getMainLooper()).idle();
        TestServer.until(() -> {
            int n = 0;
            // Both the Gson and scalar Retrofit of each of the four APIs are counted, so calls
            // made through any other client are not waited for.
            for (BaseApi a : new BaseApi[]{HomeApi.getInstance(), LoginApi.getInstance(), UpgradeApi.getInstance(), AccountApi.getInstance()})
                for (Retrofit r : new Retrofit[]{a.getGsonRetrofit(), a.getScalarRetrofit()})
                    n += ((OkHttpClient) r.callFactory()).dispatcher().runningCallsCount();
            return n == 0;
        });
        shadowOf(Looper.getMainLooper()).idle();
    }

    String text(int id) { return ((TextView) main.findViewById(id)).getText().toString(); }

    void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        settle();
    }

    /** Drags the ruler by steps items to the right (50 px each), a frame drawn mid-drag and after the snap. */
    void drag(int steps) {
        // Example: drag(1) moves the touch from x 200 to 150, and drag(-2) moves it to 300.
        View msv = main.findViewById(R.id.msv);
        Canvas frame = new Canvas(Bitmap.createBitmap(msv.getWidth(), msv.getHeight(), Bitmap.Config.ARGB_8888));
        msv.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200, 10, 0));
        msv.onTouchEvent(MotionEvent.obtain(0, 500, MotionEvent.ACTION_MOVE, 200 - 50 * steps, 10, 0));
        // Drawing during the move and after the snap runs the view's drawing in both states.
        msv.draw(frame);
        msv.onTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, 200 - 50 * steps, 10, 0));
        // Advancing the looper by 500 ms lets the snap back onto an item finish before the value
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        msv.draw(frame);
    }

    RecordedRequest request(String path) throws InterruptedException {
        RecordedRequest r;
        // Takes recorded requests in order and drops the others until the path matches; take
        // blocks if no request has arrived.
        while (!(r = server.take()).getPath().equals(path)) { }
        return r;
    }

    AlertDialog confirm(String message) {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(message, ((TextView) d.findViewById(android.R.id.message)).getText().toString());
        return d;
    }

    /** Opens the coupon dialog and picks a row; returns the rows' texts. */
    List<String> pickCoupon(int row) {
        click(main.findViewById(R.id.rl_coupon));
        ListView lv = ShadowDialog.getLatestDialog().findViewById(R.id.lv);
        // populateItems makes the ListView create its rows so getChildAt returns them.
        shadowOf(lv).populateItems();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < lv.getChildCount(); i++)
            rows.add(((TextView) lv.getChildAt(i).findViewById(R.id.tv_coupon_name)).getText().toString());
        click(lv.getChildAt(row));
        return rows;
    }

    @Test
    public void commonMemberPicksAmountTermCouponAndApplies() throws Exception {
        open("\"memberLevel\":3,\"couponCount\":2,\"memberVerifyStatus\":\"common\"",
                "{\"introduction\":\"满500减20\",\"couponNo\":\"C1\"},{\"introduction\":\"免息券\",\"couponNo\":\"C2\"}");
        assertEquals("500", text(R.id.tv_current));
        assertEquals("7天", text(R.id.tv_deadline));
        assertEquals("请选择", text(R.id.tv_select));
        assertEquals("立即申请", text(R.id.tv_button));
        // The ruler: 500, 700, ... up to 500 + 3 steps; past either end it snaps back.
        drag(1);
        assertEquals("700", text(R.id.tv_current));
        drag(-2);
        assertEquals("500", text(R.id.tv_current));
        drag(5);
        // Example: from 500, five steps clamp at 1100, the top of 500 plus three 200 steps; one
        // step back gives 900.
        assertEquals("1100", text(R.id.tv_current));
        drag(-1);
        assertEquals("900", text(R.id.tv_current));

        click(main.findViewById(R.id.rl_deadline));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.rl_fourteen));
        assertEquals("14天", text(R.id.tv_deadline));
        click(main.findViewById(R.id.rl_deadline));
        Dialog term = ShadowDialog.getLatestDialog();
        click(term.findViewById(R.id.rl_seven));
        assertEquals("7天", text(R.id.tv_deadline));
        // Picking a term closes its dialog.
        assertTrue(!term.isShowing());
        click(main.findViewById(R.id.rl_deadline));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.rl_fourteen));

        // The list adds a last row for no coupon after the server's coupons; picking it (index 2)
        // brings back the prompt text.
        assertEquals(List.of("满500减20", "免息券", "不使用优惠券"), pickCoupon(1));
        assertEquals("免息券", text(R.id.tv_select));
        pickCoupon(2);
        assertEquals("请选择", text(R.id.tv_select));
        assertEquals("900", text(R.id.tv_current));

        // Apply without a coupon: status 1 opens the borrow page.
        replies.put("/api/apporder/appSelectMoney", "{\"status\":1}");
        click(main.findViewById(R.id.tv_button));
        click(confirm("是否提交借款申请").getButton(DialogInterface.BUTTON_POSITIVE));
        // The body ends with the amount, the term in days and the coupon number, which is empty
        // when no coupon is chosen.
        assertTrue(request("/api/apporder/appSelectMoney").getBody().readUtf8().endsWith("count=900&position=14&date="));
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").matches("https://.*/api/apporder/borrowMoney.do\\?token=.*"));

        // With the first coupon; status 2 logs in again.
        pickCoupon(0);
        assertEquals("满500减20", text(R.id.tv_select));
        replies.put("/api/apporder/appSelectMoney", "{\"status\":2}");
        click(main.findViewById(R.id.tv_button));
        click(confirm("是否提交借款申请").getButton(DialogInterface.BUTTON_POSITIVE));
        // With the first coupon chosen, its number C1 is sent as date.
        assertTrue(request("/api/apporder/appSelectMoney").getBody().readUtf8().endsWith("count=900&position=14&date=C1"));
        // Status 2 is followed by a request to /api/login.
        request("/api/login");
    }

    @Test
    public void unverifiedMembersAreSentToCertifyAndReloadKeepsAmountInLimit() {
        open("\"memberLevel\":1,\"couponCount\":0", "");
        click(main.findViewById(R.id.rl_coupon));
        assertEquals("没有优惠券", ShadowToast.getTextOfLatestToast());
        // Not "common": 100 steps whatever the level, up to 20500.
        drag(120);
        // Example: 120 steps from 500 clamp at 20500 (100 steps of 200); 98 steps back give 900.
        assertEquals("20500", text(R.id.tv_current));
        drag(-98);
        assertEquals("900", text(R.id.tv_current));

        RadioGroup tabs = main.getNavigationGroup();
        click(main.findViewById(R.id.tv_button));
        AlertDialog d = confirm("请先完成认证才可以借款");
        assertEquals("去查看", d.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        click(d.getButton(DialogInterface.BUTTON_POSITIVE));
        // The positive button switches to rb_0; the negative button below switches to rb_1.
        assertEquals(R.id.rb_0, tabs.getCheckedRadioButtonId());

        // Coming back to the tab reloads it (the user taps the tabs).
        reload("\"memberVerifyStatus\":\"refuse\"");
        click(main.findViewById(R.id.tv_button));
        click(confirm("请先完成认证才可以借款").getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals(R.id.rb_1, tabs.getCheckedRadioButtonId());
        reload("\"memberVerifyStatus\":\"apply\"");
        click(main.findViewById(R.id.tv_button));
        assertEquals("认证申请中", ShadowToast.getTextOfLatestToast());
        // The apply status only shows a toast and leaves the amount at 900.
        assertEquals("900", text(R.id.tv_current));
        // Common at level 1: the limit is 700, and the reload brings 900 down to it.
        reload("\"memberVerifyStatus\":\"common\"");
        assertEquals("700", text(R.id.tv_current));
        drag(3);
        assertEquals("700", text(R.id.tv_current));
    }

    /**
     * The new index reply is set while another tab is shown, so switching back to rb_1 loads it.
     */
    void reload(String status) {
        click(main.findViewById(R.id.rb_0));
        home("\"memberLevel\":1,\"couponCount\":0," + status);
        click(main.findViewById(R.id.rb_1));
    }

    @Test
    public void currentOrderShowsDateAmountsAndStatusAndOpensMyLoan() {
        // Example: loanAmt 50050 shows as 500.5 and couponAmt 1000 as ￥10.0, both divided by 100;
        // receiveDate is milliseconds, shown as yyyy-MM-dd in the default time zone.
        String order = "\"memberLevel\":1,\"memberVerifyStatus\":\"common\",\"currentOrder\":{\"receiveDate\":\"1500033600000\","
                + "\"loanAmt\":\"50050\",\"couponAmt\":\"1000\",";
        open(order + "\"orderStatus\":\"audit\",\"score\":\"0\"}", "");
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(1500033600000L)), text(R.id.tv_deadline));
        assertEquals("500.5", text(R.id.tv_current));
        assertEquals("￥10.0", text(R.id.tv_select));
        // With a current order the amount ruler is hidden.
        assertEquals(View.GONE, main.findViewById(R.id.msv).getVisibility());
        // Each case holds orderStatus, score and the button text; score 5 shows 5 days left, and
        // -3 shows 3 days overdue.
        String[][] cases = {{"waitAudit", "0", "等待审核"}, {"sign", "0", "等待签约"}, {"auditPass", "0", "等待放款"},
                {"loanComplete", "5", "还款/续签(剩余5天)"}, {"postpone", "-3", "还款/续签(逾期3天)"}};
        assertEquals("等待审核", text(R.id.tv_button));
        for (String[] c : cases) {
            home(order + "\"orderStatus\":\"" + c[0] + "\",\"score\":\"" + c[1] + "\"}");
            ((SmartRefreshLayout) main.findViewById(R.id.srl)).autoRefresh();
            settle();
            assertEquals(c[2], text(R.id.tv_button));
        }
        click(main.findViewById(R.id.tv_button));
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("我的借款", web.getStringExtra("title"));

        // The marquee: 33 generated lines, one every 3 s, then round again.
        List<String> lines = new ArrayList<>();
        // 34 reads cover all 33 lines plus the first one again, so the last read checks the
        // wrap-around.
        for (int i = 0; i < 34; i++) {
            lines.add(text(R.id.mv_notice));
            // Each line must match a masked phone number and an amount ending in an odd digit
            // followed by 00.
            assertTrue(lines.get(i), lines.get(i).matches("恭喜 1\\d{2,3}\\*{4}\\d{4} 成功借款\\d*[13579]00元"));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        }
        assertEquals(lines.get(0), lines.get(33));
        // More than 20 distinct lines among the 34 reads.
        assertTrue(new java.util.HashSet<>(lines).size() > 20);
    }
}
