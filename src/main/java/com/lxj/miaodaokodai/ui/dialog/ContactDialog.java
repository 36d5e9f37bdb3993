/*
 * Shows customer-service contacts fetched from ContactApi: the QQ number, the WeChat name and QR
 * code, and the hotline. The user can copy, call, open the apps or save the QR image. initViews
 * sizes the window and starts the fetch, and onSuccess hands the reply to showContact. On status
 * 2, showContact starts auto-login with this dialog as the callback, so onLoginResult either
 * fetches again or hands off to the LoginNeededListener. Saving runs through a ConfirmDialog,
 * SaveImageListener, saveQrCodeImage and a QrCodeSaveThread, which reports back on the main
 * thread.
 */
package com.lxj.miaodaokodai.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lxj.miaodaokodai.R;
import com.lxj.miaodaokodai.base.BaseDialog;
import com.lxj.miaodaokodai.config.MyApplication;
import com.lxj.miaodaokodai.net.api.ResultCallback;
import com.lxj.miaodaokodai.net.api.ResultListener;
import com.lxj.miaodaokodai.net.api2.ContactApi;
import com.lxj.miaodaokodai.net.bean.ContactBean;
import com.lxj.miaodaokodai.net.bean.LogingBean;

import java.io.File;

/**
 * Description: QQ,微信弹窗
 */
public class ContactDialog extends BaseDialog implements ResultCallback<LogingBean>, ResultListener<ContactBean> {
    /**
     * Called when the auto-login reply has status 2.
     */
    LoginNeededListener loginListener;
    @BindView(R.id.tv_weixin_name)
    TextView tvWeixinName;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.tv_weixin_img)
    TextView tvWeixinImg;
    @BindView(R.id.tv_service_phone)
    TextView tvServicePhone;
    @BindView(R.id.tv_service_qq)
    TextView tvServiceQq;
    /**
     * Holds the last reply with status 1 and stays null until one arrives. It is read by the QQ
     * click handler, saveQrCodeImage and QrCodeSaveThread.
     */
    ContactBean contactInfo;

    @Override
    public void onSuccess(ContactBean object) {
        showContact(object);
    }

    @OnClick({R.id.iv_dismiss, R.id.iv_qrcode, R.id.tv_weixin_img, R.id.tv_save_img, R.id.tv_contact_qq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_dismiss:
                dismiss();
                break;
            case R.id.iv_qrcode:
            case R.id.tv_save_img:
                // No drawable means the QR image has not loaded yet, so there is nothing to offer
                // for saving.
                if (ivQrcode.getDrawable() != null) {
                    showSaveConfirm();
                }
                break;
            case R.id.tv_weixin_img:
                //打开微信
                try {
                    // getLaunchIntentForPackage returns null when WeChat is not installed; the
                    // exception this causes on the next line is caught and shown as a failure
                    // toast.
                    Intent intent = getContext().getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                    intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
                    getContext().startActivity(intent);
                } catch (Exception e) {
                    showToast("打开微信失败");
                }
                break;
            case R.id.tv_contact_qq:
                //打开QQ
                try {
                    // Built from contactInfo's QQ value. If no reply has arrived yet, or no app
                    // handles the scheme, the exception is caught below and a toast is shown.
                    String url = "mqqwpa://im/chat?chat_type=crm&uin=" +
                            contactInfo.getData().getOpenQqUrl() +
                            "&version=1&src_type=web&web_src=http:://wpa.b.qq.com";
                    getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    showToast("跳转失败");
                }
                break;
        }
    }

    public ContactDialog(@NonNull Context context, LoginNeededListener listener) {
        super(context);
        this.loginListener = listener;
    }

    @Override
    protected void initViews() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Sets the dialog width to 85% of the screen width; for example, 1080 px gives 918.
        lp.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.85);
        window.setAttributes(lp);
        //请求数据
        ContactApi.getInstance().fetchContacts(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_contact;
    }

    private void showSaveConfirm() {
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.show(getContext(), "是否保存图片");
        dialog.setCallback(new SaveImageListener(this));
    }

    final void saveQrCodeImage() {
        // Without an image URL there is nothing to download.
        if (TextUtils.isEmpty(contactInfo.getData().getWeixinImgUrl())) return;
        // Saving needs mounted external storage; any other state stops here with a toast.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            showToast("保存失败,没有读写sd卡权限");
            return;
        }
        //保存图片
        String imgName = Environment.getExternalStorageDirectory().getAbsolutePath() +
                "/" + getContext().getPackageName() + "/img/" + contactInfo.getData().getWeixinName() + ".png";
        final File saveFile = new File(imgName);
        // Creates the img folder under the package-named directory before the thread opens the
        // file inside it.
        if (!saveFile.getParentFile().exists()) {
            saveFile.getParentFile().mkdirs();
        }
        //启动异步线程保存图片
        QrCodeSaveThread saveThread = new QrCodeSaveThread(this, saveFile);
        saveThread.start();
    }

    public void showContact(ContactBean bean) {
        // Status 2 passes this dialog to onAutoLogin as its login callback, so the contacts are
        // fetched again from onLoginResult. A status other than 1 or 2 changes nothing.
        if (bean.getStatus() == 2) {
            //重新登录成功后重新请求一次数据
            MyApplication.getInstance().onAutoLogin(getContext(), this);
        } else if (bean.getStatus() == 1) {
            contactInfo = bean;

            Log.e("test", "客服接口: " + bean);

            String qqService = bean.getData().getOpenQqUrl();
            if (!TextUtils.isEmpty(qqService)) {
                // The QQ and WeChat lines get a tappable (复制) suffix. LinkMovementMethod lets
                // their ClickableSpans receive taps, and highlight color 0 makes the tap highlight
                // transparent.
                tvServiceQq.setText(makeCopySpan("QQ客服:" + qqService, qqService));
                tvServiceQq.setMovementMethod(LinkMovementMethod.getInstance());
                tvServiceQq.setHighlightColor(0);
            }
            String contact = bean.getData().getContact();
            if (!TextUtils.isEmpty(contact)) {
                try {
                    StringBuilder sb = new StringBuilder(contact);
                    // A number of six or more digits with no dash gets dashes after the third and
                    // sixth digits: 4001234567 becomes 400-123-4567. Shorter ones stay as they are.
                    if (sb.lastIndexOf("-") == -1 && sb.length() >= 6) {
                        sb.insert(3, "-");
                        sb.insert(7, "-");
                    }
                    tvServicePhone.setText(makeLinkSpan("客服热线:" + sb.toString(), sb.toString()));
                    tvServicePhone.setMovementMethod(LinkMovementMethod.getInstance());
                    tvServicePhone.setHighlightColor(0);
                } catch (Exception e) {

                }

            } else {
                // With no hotline, the placeholder 暂无 is colored but gets no call span, because
                // makeLinkSpan skips it.
                tvServicePhone.setText(makeLinkSpan("客服热线:" + "暂无", "暂无"));
            }
            String weixinName = bean.getData().getWeixinName();
            if (!TextUtils.isEmpty(weixinName)) {
                tvWeixinName.setText(makeCopySpan("微信客服:" + weixinName, weixinName));
                tvWeixinName.setMovementMethod(LinkMovementMethod.getInstance());
                tvWeixinName.setHighlightColor(0);
            }
            String weixinImgUrl = bean.getData().getWeixinImgUrl();
            if (!TextUtils.isEmpty(weixinImgUrl)) {
                // Trimmed only for Glide; QrCodeSaveThread later reads the untrimmed URL from
                // contactInfo.
                weixinImgUrl = weixinImgUrl.trim();
                Glide.with(getContext())
                        .load(weixinImgUrl)
                        .into(ivQrcode);
            }
        }
    }

    /**
     * Implemented by the owner of the dialog to react when the auto-login reply has status 2.
     */
    public interface LoginNeededListener {
        void onLoginNeeded();
    }

    /**
     * The number starts after the 5-character prefix 客服热线:. For example, 400-123-4567 covers
     * indices 5 to 17, which are colored and, unless the text is 暂无, made tappable through
     * PhoneCallSpan.
     */
    private SpannableString makeLinkSpan(String text, final String phone) {
        ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.colorAccent));
        SpannableString span2 = new SpannableString(text);
        if (!phone.equals("暂无"))
            span2.setSpan(new PhoneCallSpan(this, phone), 5, 5 + phone.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        span2.setSpan(span, 5, 5 + phone.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return span2;
    }

    /**
     * Appends "(复制)". Its four characters, from len to len+4, are colored, underlined and copy
     * value (the QQ number or WeChat name) when tapped.
     */
    public SpannableString makeCopySpan(String text, final String value) {
        String copyName = text + "(复制)";
        // The spans start where the original text ends: QQ客服:12345 has length 10, so the suffix
        // covers indices 10 to 14.
        int len = text.length();
        ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.colorAccent));
        SpannableString span2 = new SpannableString(copyName);

        span2.setSpan(span, len, len + 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//设置颜色

        UnderlineSpan span3 = new UnderlineSpan();
        span2.setSpan(span3, len, len + 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//设置下划线

        span2.setSpan(new CopyTextSpan(this, value), len, len + 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//设置点击复制
        return span2;
    }

    /**
     * 对登陆的接口进行的回调处理
     */
    @Override
    public void onLoginResult(LogingBean bean) {
        // Status 2 goes to the LoginNeededListener and status 1 fetches the contacts again. Any
        // other status shows a network-error toast and closes the dialog.
        if (bean.getStatus() == 2) {
            loginListener.onLoginNeeded();
        } else if (bean.getStatus() == 1) {
            //登录成功，查询客服信息
            ContactApi.getInstance().fetchContacts(this);
        } else {
            //登录失败
            showToast("网络请求出错");
            dismiss();
        }
    }

    @Override
    public void onFailure(String msg) {
        // A failed request only shows its message; the dialog stays open.
        showToast(msg);
    }
}
