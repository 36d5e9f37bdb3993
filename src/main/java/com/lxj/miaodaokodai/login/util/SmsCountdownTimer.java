package com.lxj.miaodaokodai.login.util;

import android.os.CountDownTimer;
import android.widget.TextView;

public class SmsCountdownTimer extends CountDownTimer {
	private TextView button;

	/**
	 *
	 * @param textView The TextView to be disable during countdown
	 * @param millisInFuture The number of millis in the future from the call
	 *   to {@link #start()} until the countdown is done and {@link #onFinish()}
	 *   is called.
	 * @param countDownInterval The interval along the way to receive
	 *   {@link #onTick(long)} callbacks.
	 */
	public SmsCountdownTimer(TextView textView, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.button = textView;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		button.setEnabled(false);
		button.setText("重获" + (millisUntilFinished / 1000) + "(s)");
	}

	@Override
	public void onFinish() {
		button.setText("获取验证码");
		button.setEnabled(true);
	}
}
