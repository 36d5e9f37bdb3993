/*
 * Handles the server reply to the register request that LoginActivity makes when the user logs in.
 * The result is cast to LogingBean and its status decides the outcome; a network failure only
 * shows a toast.
 */
package com.lxj.miaodaokodai.login.activity;

import android.app.Activity;
import android.content.Intent;

import com.lxj.miaodaokodai.config.MyApplication;
import com.lxj.miaodaokodai.net.api.ResultListener;
import com.lxj.miaodaokodai.net.bean.LogingBean;
import com.lxj.miaodaokodai.net.utils.DeviceUtils;
import com.lxj.miaodaokodai.util.PrefsUtils;
import com.lxj.miaodaokodai.xg.MyXGPushReceiver;

class LoginCallback implements ResultListener {
  final LoginActivity activity;

  LoginCallback(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(Object result) {
	handleLoginResult((LogingBean) result);
  }
  
  public void handleLoginResult(LogingBean logingBean) {
		int status = logingBean.getStatus();
		String msg = logingBean.getMsg();
		// Status 1 stores the phone and device id in preferences, where SplashActivity later looks
		// for mobileNo. The token and identify go to the application, push is registered for the
		// phone, and the activity returns "main".
		if (status == 1) {//登录成功后进入登录状态
			String deviceNo = DeviceUtils.getDeviceId(activity.getBaseContext());
			PrefsUtils.put(activity.getBaseContext(), "mobileNo", activity.phone);
			PrefsUtils.put(activity.getBaseContext(), "deviceNo", deviceNo);
			MyApplication.getInstance().setToken(logingBean.getData().getToken());
			MyApplication.getInstance().setIdentify(deviceNo);

			MyXGPushReceiver.registerDevice(activity.getApplicationContext(), activity.phone);
			Intent intent = activity.getIntent();
			intent.putExtra("pager", "main");
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		} else if (status == 0) {
			activity.showToast(msg);
			PrefsUtils.clear(activity.getBaseContext());
		} else {
			activity.showToast(msg);
		}
	}

  @Override
  public void onFailure(String errMsg) {
    activity.showToast("网络错误，检查网络！");
  }
}
