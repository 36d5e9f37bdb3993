/*
 * Calls each API singleton against TestServer and checks two things: the request it sent, path and
 * form body, and the object or message its listener received. call queues one reply, runs one API
 * call with a Rec listener and polls the main looper until Rec records an answer. sent then takes
 * the next recorded request, so each call must be checked in the order it was made. setUp fixes
 * the token and clears the isRequest flag that some calls set.
 */
package com.lxj.miaodaokodai.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lxj.miaodaokodai.TestServer;
import com.lxj.miaodaokodai.config.MyApplication;
import com.lxj.miaodaokodai.net.api.ResultCallback;
import com.lxj.miaodaokodai.net.api.ResultListener;
import com.lxj.miaodaokodai.net.api2.*;
import com.lxj.miaodaokodai.net.bean.*;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.Consumer;

/**
 * Each Api call posts its form to its path and hands the parsed reply (or a fixed message) to the
 * listener.
 */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("unchecked")
public class ApiTest {
    /**
     * An SMSBean-shaped reply, reused by every call that answers with that shape.
     */
    static final String SMS = "{\"status\":1,\"msg\":\"m\",\"data\":\"d\"}";
    @Rule public TestServer server = new TestServer();
    MyApplication app;
    /**
     * The last answer: a parsed bean on success or the message string on failure, with null
     * meaning no answer yet.
     */
    volatile Object got;

    /**
     * Implements both listener interfaces, so one recorder fits every API whichever success method
     * it calls.
     */
    class Rec implements ResultListener, ResultCallback {
        public void onSuccess(Object r) { got = r; }
        public void onLoginResult(Object r) { got = r; }
        public void onFailure(String info) { got = info; }
    }

    /** Queues the reply (null: a dropped connection), makes the call and returns what the listener got. */
    <T> T call(String reply, Consumer<Rec> call) {
        if (reply == null) server.drop(); else server.reply(reply);
        // Reset before the call, so until waits for this call's answer and not the previous one's;
        // the unchecked cast to T fails with ClassCastException at the caller if the expected type
        // is wrong.
        got = null;
        call.accept(new Rec());
        TestServer.until(() -> got != null);
        return (T) got;
    }

    void sent(String path, String form) throws Exception {
        // Requests come back in the order sent, so skipping the check of one call would shift
        // every later comparison.
        RecordedRequest r = server.take();
        assertEquals(path, r.getPath());
        assertEquals(form, r.getBody().readUtf8());
    }

    @Before
    public void setUp() {
        app = MyApplication.getInstance();
        // t1 is the token expected in the forms below that send one; isRequest starts false so a
        // call that raises it can be seen.
        app.setToken("t1");
        app.setIsRequest(false);
    }

    @Test
    public void loginApi() throws Exception {
        LoginApi api = LoginApi.getInstance();
        String login = "{\"status\":1,\"msg\":\"ok\",\"data\":{\"token\":\"tk\"}}";
        // loginByCode(phone, code, type) posts its three arguments as phone, code and type.
        SMSBean sms = call(SMS, r -> api.loginByCode("138", "12", "login", r));
        assertEquals("m", sms.getMsg());
        sent("/api/msg/msgSend", "phone=138&code=12&type=login");
        LogingBean b = call(login, r -> api.register("pw", "138", "12", "android", "7", "u", r));
        assertEquals("tk", b.getData().getToken());
        // register's six arguments become password, phone, code, in_channel, inviter_id and uuid,
        // in that order.
        sent("/api/mobilelogin", "password=pw&phone=138&code=12&in_channel=android&inviter_id=7&uuid=u");
        b = call(login, r -> api.loginByPassword("138", "dev", r));
        assertEquals(1, b.getStatus());
        sent("/api/login", "phone=138&password=dev");
    }

    @Test
    public void accountApi() throws Exception {
        AccountApi api = AccountApi.getInstance();
        CertifiedBean c = call("{\"status\":1,\"data\":{\"allAudit\":[{\"isValidate\":true}],\"faceVerify\":true}}",
                r -> api.fetchCertified(r));
        assertTrue(c.getData().getAllAudit().get(0).isIsValidate() && c.getData().isFaceVerify());
        // fetchCertified sets the application's isRequest flag, as fetchHomeData does below.
        assertTrue(app.isRequest());
        sent("/api/appmember/infoCertifyProgress", "token=t1");
        assertEquals("d", this.<SMSBean>call(SMS, r -> api.fetchSms(r)).getData());
        sent("/api/appmember/zhimaCertificationInitialize.do", "token=t1");
        assertEquals("m", this.<SMSBean>call(SMS, r -> api.sendSms("138", "2", r)).getMsg());
        sent("/api/appmember/zhimaCertificationCertify.do", "phone=138&type=2");
        assertEquals(1, this.<SMSBean>call(SMS, r -> api.fetchSmsByType("3", r)).getStatus());
        // Here the type comes before the token in the form.
        sent("/api/appmember/zhimaCertificationQuery.do", "type=3&token=t1");
    }

    @Test
    public void contactApi() throws Exception {
        ContactBean c = call("{\"status\":1,\"data\":{\"openQqUrl\":\"q\",\"contact\":\"400\",\"weixinName\":\"w\"}}",
                r -> ContactApi.getInstance().fetchContacts(r));
        assertEquals("400", c.getData().getContact());
        assertEquals("w", c.getData().getWeixinName());
        // fetchContacts posts an empty form.
        sent("/api/contactWay", "");
    }

    @Test
    public void homeApi() throws Exception {
        HomeApi api = HomeApi.getInstance();
        HomeDataBean h = call("{\"status\":1,\"data\":{\"step\":200,\"memberLevel\":3,\"currentOrder\":"
                + "{\"loanAmt\":\"50000\",\"orderStatus\":\"audit\"}}}", r -> api.fetchHomeData(r));
        assertEquals(200, h.getData().getStep());
        assertEquals("50000", h.getData().getCurrentOrder().getLoanAmt());
        assertTrue(app.isRequest());
        sent("/api/apporder/index", "token=t1");
        CouponBean c = call("{\"status\":1,\"data\":[{\"introduction\":\"i\",\"couponNo\":\"c1\"}]}",
                r -> api.fetchCoupons(r));
        assertEquals("c1", c.getData().get(0).getCouponNo());
        sent("/api/apporder/coupons", "token=t1");
        assertEquals("d", this.<SMSBean>call(SMS, r -> api.postHomeInfo(3, 1, "14", r)).getData());
        // postHomeInfo(3, 1, "14") maps to count, position and date, after the token.
        sent("/api/apporder/appSelectMoney", "token=t1&count=3&position=1&date=14");
    }

    @Test
    public void meApi() throws Exception {
        // A reply without status still parses, and MeApi takes the token as an argument rather
        // than reading it from the application.
        MeBean m = call("{\"data\":{\"member\":{\"memberName\":\"Li\",\"memberNo\":\"n1\"},\"inviteCount\":3}}",
                r -> MeApi.getInstance().fetchMe("t2", r));
        assertEquals("n1", m.getData().getMember().getMemberNo());
        assertEquals(3, m.getData().getInviteCount());
        sent("/api/appmember/info", "token=t2");
        // For an empty object reply, only a non-null answer is checked.
        assertNotNull(call("{}", r -> MeApi.getInstance().fetchInstant("t2", r)));
        sent("/api/appmember/updateReadTime", "token=t2");
    }

    @Test
    public void upgradeApi() throws Exception {
        UpgradeBean u = call("{\"status\":1,\"data\":{\"versionNum\":\"1.2.3\",\"versionContent\":\"c\"}}",
                r -> UpgradeApi.getInstance().checkUpgrade("a1", r));
        assertEquals("1.2.3", u.getData().getVersionNum());
        sent("/api/getVersionNum", "appId=a1");
    }

    @Test
    public void errorsReachTheListenerAsMessages() {
        LoginApi l = LoginApi.getInstance();
        AccountApi a = AccountApi.getInstance();
        HomeApi h = HomeApi.getInstance();
        String bad = "数据解析失败", net = "网络请求失败";
        // Transport failures, first: a drop on a kept-alive connection would still get a 200.
        assertEquals(net + "!", call(null, r -> l.loginByCode("1", "2", "3", r)));
        assertEquals(net + "!", call(null, r -> l.register("1", "2", "3", "4", "5", "6", r)));
        assertEquals(net, call(null, r -> l.loginByPassword("1", "2", r)));
        assertEquals("网络请求错误", call(null, r -> ContactApi.getInstance().fetchContacts(r)));
        assertEquals(net, call(null, r -> a.fetchCertified(r)));
        // A failed fetchCertified still sets isRequest, so the flag is cleared before checking
        // that fetchHomeData sets it too.
        assertTrue(app.isRequest());
        app.setIsRequest(false);
        assertEquals(net, call(null, r -> h.fetchHomeData(r)));
        assertTrue(app.isRequest());
        assertEquals(net, call(null, r -> a.fetchSms(r)));
        assertEquals(net, call(null, r -> a.sendSms("1", "2", r)));
        assertEquals(net, call(null, r -> a.fetchSmsByType("2", r)));
        assertEquals(net, call(null, r -> h.postHomeInfo(1, 2, "3", r)));
        assertEquals(net, call(null, r -> MeApi.getInstance().fetchMe("t", r)));
        assertEquals(net, call(null, r -> MeApi.getInstance().fetchInstant("t", r)));
        // Unparseable replies: the scalar callbacks parse them and report a parse failure.
        assertEquals(bad, call("oops", r -> l.loginByCode("1", "2", "3", r)));
        assertEquals(bad, call("oops", r -> l.register("1", "2", "3", "4", "5", "6", r)));
        assertEquals(bad, call("oops", r -> l.loginByPassword("1", "2", r)));
        assertEquals(bad, call("oops", r -> MeApi.getInstance().fetchMe("t", r)));
        assertEquals(bad, call("oops", r -> MeApi.getInstance().fetchInstant("t", r)));
        assertEquals(bad, call("oops", r -> UpgradeApi.getInstance().checkUpgrade("1", r)));
        // The Gson client fails to convert, which ends in the callback's failure message.
        assertEquals(net, call("oops", r -> h.fetchCoupons(r)));
    }
}
