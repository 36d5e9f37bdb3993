/*
 * Drives phone-number login. The user enters a phone number, a four-character image captcha and a
 * four-character SMS code, and must keep the agreement box checked. Sending the SMS starts a
 * 60-second countdown on the send button and calls loginByCode with SmsCallback. Logging in calls
 * register with LoginCallback, which finishes the activity on success. Both callbacks read the
 * phone and smsTimer fields, so those stay package-visible. The scroll view ignores touches and is
 * moved only by code after layout changes.
 */
package com.lxj.miaodaokodai.login.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lxj.miaodaokodai.R;
import com.lxj.miaodaokodai.base.BaseActivity;
import com.lxj.miaodaokodai.config.MyApplication;
import com.lxj.miaodaokodai.login.util.PhoneValidator;
import com.lxj.miaodaokodai.login.util.SmsCountdownTimer;
import com.lxj.miaodaokodai.net.activity.WebActivity;
import com.lxj.miaodaokodai.net.api2.LoginApi;
import com.lxj.miaodaokodai.net.utils.DeviceUtils;

public class LoginActivity extends BaseActivity {

	@BindView(R.id.et_phone)
	EditText etPhone;
	@BindView(R.id.et_txm)
	EditText etTxm;
	@BindView(R.id.login_tpyz)
	ImageView loginTpyz;
	@BindView(R.id.login_dxyz)
	EditText loginDxyz;
	@BindView(R.id.login_sjyzm)
	TextView loginSjyzm;
	@BindView(R.id.tv_login_xieyi)
	TextView tvLoginXieyi;
	@BindView(R.id.login_ljjk)
	LinearLayout loginLjjk;
	@BindView(R.id.login_tyxy)
	CheckBox loginTyxy;
	@BindView(R.id.login_ty)
	TextView loginTy;
	@BindView(R.id.sv)
	ScrollView sv;

	/**
	 * Random four-digit number sent with the captcha image request; a new one is drawn on every
	 * refresh.
	 */
	private int captchaPort;
	private String smsCode;
	private String captcha;
	String phone;
	SmsCountdownTimer smsTimer;

	@Override
	public int getLayoutId() {
		return R.layout.activity_login;
	}

	@Override
	protected void initViews() {
		// Both the captcha and SMS code inputs are capped at four characters.
		etTxm.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
		loginDxyz.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
	}

	@Override
	protected void initData() {
		refreshCaptcha();
		setupAgreementCheck();
		loginTyxy.setChecked(true);
		sv.setOnTouchListener(new ScrollTouchListener(this));//屏蔽掉scrollview自己滑动
	}

	@OnClick({R.id.login_ljjk, R.id.login_tpyz, R.id.login_sjyzm, R.id.tv_login_xieyi, R.id.login_tyxy})
	public void onViewClicked(View view) {
		// The checkbox id is listed in @OnClick but has no case here, so this switch does nothing
		// for it.
		switch (view.getId()) {
			case R.id.login_ljjk:
				onLoginClicked();
				break;
			case R.id.login_tpyz:
				refreshCaptcha();
				break;
			case R.id.login_sjyzm:
				onSendSmsClicked();
				break;
			case R.id.tv_login_xieyi:
				openAgreement();
				break;
		}
	}

	/**
	 * 获取图片验证码
	 */
    public void refreshCaptcha() {
		// Math.random() lies in [0, 1), so the port is 1000 to 9999; e.g. 0.25 gives 3250.
		captchaPort = (int) (Math.random() * 9000 + 1000);
		String url = "https://www.lender.example/app/api/msg/validateCode.do?identify="
				+ DeviceUtils.getDeviceId(this) + "&port=" + captchaPort;
		// The device id and port both go into the query string of the image request, and Glide
		// loads the response into the captcha view.
		Glide.with(getBaseContext()).load(url).into(loginTpyz);
	}

	/**
	 * 获取手机验证码
	 */
	@RequiresApi(api = Build.VERSION_CODES.GINGERBREAD)
	private void onSendSmsClicked() {
		phone = etPhone.getText().toString().trim();
		captcha = etTxm.getText().toString().trim();

		// Checks run in a fixed order and only the first failure is toasted: empty phone, bad
		// format, agreement unchecked, empty captcha.
		if (phone.trim().isEmpty()) {
			showToast("请输入手机号");
		} else if (!PhoneValidator.isValid(phone)) {
			showToast("手机号格式不正确");
		} else if (!loginTyxy.isChecked()) {
			showToast("请同意《借款服务与隐私协议》");
		} else if (TextUtils.isEmpty(captcha)) {
			showToast("请输入右侧验证码");
		} else {
			// The countdown starts before the request, running 60 000 ms with a tick each 1000 ms.
			// If the server reports a failure status, SmsCallback stops the countdown and restores
			// the button.
			smsTimer = new SmsCountdownTimer(loginSjyzm, 1000 * 60, 1000);
			smsTimer.start();

			LoginApi.getInstance().loginByCode(phone, captcha,
					DeviceUtils.getDeviceId(this), new SmsCallback(this));
		}
	}

	/**
	 * 同意借款服务与隐私协议
	 */
	private void setupAgreementCheck() {
		loginTyxy.setOnClickListener(new AgreementCheckListener(this));
	}

	/**
	 * 打开借款服务与隐私协议
	 */
	private void openAgreement() {
		Bundle bundle = new Bundle();
		Intent intent = new Intent(this, WebActivity.class);
		bundle.putString("title", "借款服务与隐私协议");
		bundle.putString("url", "http://www.lender.example/app/api/loanService.do");
		intent.putExtras(bundle);
		startActivity(intent);
	}

	/**
	 * 点击登录
	 */
	private void onLoginClicked() {
		// All three inputs are read into fields first, because submitLogin uses phone and smsCode
		// and LoginCallback uses phone.
		phone = etPhone.getText().toString().trim();
		smsCode = loginDxyz.getText().toString().trim();
		captcha = etTxm.getText().toString().trim();
		// Unlike the SMS send, this path checks the SMS code before the agreement and captcha.
		if (TextUtils.isEmpty(phone)) {
			showToast("请输入手机号");
		} else if (!PhoneValidator.isValid(phone)) {
			showToast("手机号码格式不正确");
		} else if (TextUtils.isEmpty(smsCode)) {
			showToast("请输入验证码");
		} else if (!loginTyxy.isChecked()) {
			showToast("请同意《借款服务与隐私协议》");
		} else if (TextUtils.isEmpty(captcha)) {
			showToast("请输入右侧验证码");
		} else {
			submitLogin();
		}
	}

	/**
	 * 提交注册(登录状态)
	 */
	private void submitLogin() {
		// The device id is passed twice and the platform is fixed as "ANDROID"; the captcha
		// checked above is not part of this call.
		LoginApi.getInstance().register(DeviceUtils.getDeviceId(this), phone,
				smsCode, MyApplication.REGISTER_URL,
				"ANDROID", DeviceUtils.getDeviceId(this), new LoginCallback(this));
	}

	@Override
	public void onBackPressed() {
		Intent intent = getIntent();
		intent.putExtra("pager", "finish");
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// smsTimer is null if no SMS was requested, or after SmsCallback cleared it on a failed
		// send. Cancelling stops further ticks from touching the button once the activity is
		// destroyed.
		if (smsTimer != null) {
			smsTimer.cancel();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		//让页面滚动到底部
		getWindow().getDecorView().addOnLayoutChangeListener(new ScrollOnLayoutListener(this));
	}
}
