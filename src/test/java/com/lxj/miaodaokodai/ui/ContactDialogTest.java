/*
 * Tests the contact dialog opened by the main screen's iv_right icon. contact builds a contactWay
 * reply. open shows the dialog, points root at the dialog's decor view so text and click read the
 * dialog, and waits for the phone line to change once the reply is applied. The tests cover the
 * copy and dial spans, saving the QR image and its failures, opening other apps, and status 2
 * replies leading to a login, a retry and, in the end, the login screen.
 */
package com.lxj.miaodaokodai.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.ImageView;

import com.lxj.miaodaokodai.R;
import com.lxj.miaodaokodai.TestServer;
import com.lxj.miaodaokodai.config.MyApplication;
import com.lxj.miaodaokodai.login.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Base64;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

/** The contact dialog opened from the main screen's right title icon. */
@RunWith(RobolectricTestRunner.class)
public class ContactDialogTest extends MainScreen {
    /**
     * Image bytes served for qr.png; only the first eight bytes are compared with the saved file.
     */
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
    /**
     * The dialog from the latest open, used to check that iv_dismiss hides it.
     */
    Dialog dialog;

    static String contact(String qq, String phone, String img) {
        return "{\"status\":1,\"data\":{\"openQqUrl\":\"" + qq + "\",\"contact\":\"" + phone
                + "\",\"weixinName\":\"kefu\",\"weixinImgUrl\":\"" + img + "\"}}";
    }

    /** Taps the right title icon and waits until the phone line changes. */
    void open() {
        // The screen is started only on the first call, so a later open in the same test reuses
        // the same activity.
        if (main == null) start();
        main.findViewById(R.id.iv_right).performClick();
        dialog = ShadowDialog.getLatestDialog();
        // From here on text and click look inside the dialog rather than the activity.
        root = dialog.getWindow().getDecorView();
        String empty = text(R.id.tv_service_phone);
        // The phone line's first text is captured and polled until it differs, so the loaded reply
        // must produce different text.
        TestServer.until(() -> !text(R.id.tv_service_phone).equals(empty));
    }

    ClickableSpan[] spans(int id) {
        // The cast requires the TextView's text to be Spanned; plain text would fail here.
        Spanned s = (Spanned) ((android.widget.TextView) root.findViewById(id)).getText();
        return s.getSpans(0, s.length(), ClickableSpan.class);
    }

    @Test
    public void showsContactsCopiesCallsSavesAndOpensApps() throws Exception {
        replies.on("contactWay", contact("12345", "4001234567", server.server.url("/api/qr.png").toString()));
        // Two image responses: one consumed when the dialog shows the code, one when it is saved.
        replies.on("qr.png", new MockResponse().setBody(new Buffer().write(PNG)), new MockResponse().setBody(new Buffer().write(PNG)));
        open();
        assertEquals("QQ客服:12345(复制)", text(R.id.tv_service_qq));
        // Example: contact 4001234567 shows as 400-123-4567, while an already hyphenated
        // 400-1234567 is shown unchanged.
        assertEquals("客服热线:400-123-4567", text(R.id.tv_service_phone));
        assertEquals("微信客服:kefu(复制)", text(R.id.tv_weixin_name));
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        for (Object[] line : new Object[][]{{R.id.tv_service_qq, "12345"}, {R.id.tv_weixin_name, "kefu"}}) {
            spans((Integer) line[0])[0].onClick(null);
            assertEquals("复制成功", toast());
            assertEquals(line[1], clipboard.getText().toString());
        }
        // The phone span asks for confirmation before starting ACTION_DIAL with the formatted
        // number.
        spans(R.id.tv_service_phone)[0].onClick(null);
        confirm("是否前往拨打400-123-4567");
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-123-4567", dial.getDataString());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The save is tried only after the QR drawable has loaded.
        TestServer.until(() -> ((ImageView) root.findViewById(R.id.iv_qrcode)).getDrawable() != null);
        click(R.id.iv_qrcode);
        confirm("是否保存图片");
        // The file goes to the app's package folder under img on external storage, named kefu.png.
        File saved = new File(Environment.getExternalStorageDirectory(), main.getPackageName() + "/img/kefu.png");
        TestServer.until(() -> ("图片保存到:" + saved).equals(toast()));
        assertArrayEquals(Arrays.copyOf(PNG, 8), Arrays.copyOf(Files.readAllBytes(saved.toPath()), 8));
        // After saving, a media-scanner broadcast is sent for the saved file's path.
        assertTrue(shadowOf(MyApplication.getInstance()).getBroadcastIntents().stream().anyMatch(i ->
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction()) && saved.getPath().equals(i.getData().getPath())));
        ShadowBitmapFactory.setAllowInvalidImageData(false); // decode as a device does: null for a page
        // An HTML body cannot be decoded into a bitmap, so the save ends in a failure toast.
        replies.on("qr.png", "<html>not an image</html>");
        click(R.id.tv_save_img);
        confirm("是否保存图片");
        TestServer.until(() -> "保存失败".equals(toast()));
        // Resetting toasts keeps the next poll from matching the failure toast already shown.
        ShadowToast.reset();
        replies.on("qr.png", new MockResponse().setResponseCode(404));
        click(R.id.tv_save_img);
        confirm("是否保存图片");
        TestServer.until(() -> "保存失败".equals(toast()));

        // With no launcher activity for the package, the tap shows a toast instead of starting
        // anything.
        click(R.id.tv_weixin_img);
        assertEquals("打开微信失败", toast());
        ResolveInfo wx = new ResolveInfo();
        wx.activityInfo = new ActivityInfo();
        wx.activityInfo.packageName = "com.tencent.mm";
        wx.activityInfo.name = "com.tencent.mm.ui.LauncherUI";
        // Once a launcher activity is registered for the package, the same tap starts it.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.tencent.mm"), wx);
        click(R.id.tv_weixin_img);
        assertEquals("com.tencent.mm", shadowOf(main).getNextStartedActivity().getComponent().getPackageName());
        click(R.id.tv_contact_qq);
        // The QQ id 12345 from openQqUrl is placed into the uin parameter of the started link.
        assertEquals("mqqwpa://im/chat?chat_type=crm&uin=12345&version=1&src_type=web&web_src=http:://wpa.b.qq.com",
                shadowOf(main).getNextStartedActivity().getDataString());
        // With unresolvable intents made to throw, the chat link fails and a toast is shown.
        shadowOf(MyApplication.getInstance()).checkActivities(true);
        click(R.id.tv_contact_qq);
        assertEquals("跳转失败", toast());
        click(R.id.iv_dismiss);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void status2LogsInAgainAndPhoneLineVariants() {
        // contactWay answers in order: status 2, a contact, status 2 again, then an empty contact.
        replies.on("contactWay", "{\"status\":2}", contact("", "400-1234567", ""), "{\"status\":2}", contact("", "", ""));
        // The first login succeeds, so contactWay is retried. The second returns status 2, so a
        // toast is shown and LoginActivity starts.
        replies.on("login", "{\"status\":1}", "{\"status\":2}");
        open();
        // The retried reply's phone is shown, after exactly two contactWay requests.
        assertEquals("客服热线:400-1234567", text(R.id.tv_service_phone));
        assertEquals(2, replies.sent("contactWay").size());

        main.findViewById(R.id.iv_right).performClick();
        TestServer.until(() -> "您的账号在别的设备登录，请重新登录".equals(toast()));
        started(LoginActivity.class);

        // The third open gets the empty contact: the phone line shows the placeholder with no
        // span, and the QQ line keeps only its label.
        open();
        assertEquals("客服热线:暂无", text(R.id.tv_service_phone));
        assertEquals(0, spans(R.id.tv_service_phone).length);
        assertEquals("QQ客服:", text(R.id.tv_service_qq));
    }
}
