/*
 * Shows the splash screen, then finishes with a "pager" result naming the next screen. A first
 * launch posts a delayed message to SplashHandler, which calls goHome after three seconds. A later
 * launch without a saved phone longer than ten characters posts the message that leads to goLogin
 * instead. A saved phone longer than ten characters starts auto-login. The go methods act only
 * while isVisible is true, so a message arriving after onStop does nothing.
 */
package com.lxj.miaodaokodai.login.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;

import com.lxj.miaodaokodai.R;
import com.lxj.miaodaokodai.base.BaseActivity;
import com.lxj.miaodaokodai.config.MyApplication;
import com.lxj.miaodaokodai.util.PrefsUtils;

/**
 * desc   : 闪屏页
 */
public class SplashActivity extends BaseActivity {

	/**
	 * Set in onStart and cleared in onStop.
	 */
	boolean isVisible;
	Handler handler = new SplashHandler(this);
	static final int MSG_LOGIN = 100; //登录
	static final int MSG_HOME = 101; //引导页
	static final int MSG_MAIN = 102; //首页
	static final int DELAY_MILLIS = 3 * 1000; // 启动页停留时间3秒

	@Override
	public int getLayoutId() {
		return R.layout.activity_splash;
	}

	@Override
	protected void initViews() {
	}

	@Override
	protected void initData() {
		checkFirstLaunch();
	}

	/**
	 * 是否第一次启动该程序
	 */
	private void checkFirstLaunch() {
		// isFirstIn defaults to true, so a missing key counts as a first launch, and the key is
		// switched to false right away.
		SharedPreferences p = getSharedPreferences("data", MODE_PRIVATE);
		boolean isFirstRun = p.getBoolean("isFirstIn", true);
		SharedPreferences.Editor editor = p.edit();
		if (isFirstRun) {
			editor.putBoolean("isFirstIn", false);
			handler.sendEmptyMessageDelayed(MSG_HOME, DELAY_MILLIS);
		} else {
			//如果有之前登录账号，则自动登录
			if (((String) PrefsUtils.get(SplashActivity.this, "mobileNo", "")).length() > 10) {
				autoLogin();
			} else {
				if (TextUtils.isEmpty((String) PrefsUtils.get(SplashActivity.this, "mobileNo", ""))) {
					handler.sendEmptyMessageDelayed(MSG_LOGIN, DELAY_MILLIS);
				} else {
					handler.sendEmptyMessageDelayed(MSG_LOGIN, DELAY_MILLIS);
				}
			}
		}
		// Commits on every launch; after the first launch the editor holds no changes.
		editor.commit();
	}

	/**
	 * 自动登录
	 */
	private void autoLogin() {
		MyApplication.getInstance().onAutoLogin(SplashActivity.this,
				new SplashLoginCallback(this));
	}



	final void goHome() {
		if (isVisible) {
			Intent intent = getIntent();
			intent.putExtra("pager", "hy");
			setResult(RESULT_OK, intent);
			finish();
		}
	}

	final void goLogin() {
		if (isVisible) {
			Intent intent = getIntent();
			intent.putExtra("pager", "login");
			setResult(RESULT_OK, intent);
			finish();
		}
	}

	final void goMain() {
		if (isVisible) {
			Intent intent = getIntent();
			intent.putExtra("pager", "main");
			setResult(RESULT_OK, intent);
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		setResult(RESULT_OK, getIntent().putExtra("pager", "finish"));
		finish();
	}

	@Override
	protected void onStart() {
		super.onStart();
		isVisible = true;
	}

	@Override
	protected void onStop() {
		super.onStop();
		isVisible = false;
	}

}
