/*
 * Handles the result of the login attempt made at splash time and picks the next screen from the
 * returned status. Each route is posted to the splash activity's handler with the same delay, so
 * the splash stays visible a while. On status 1 it stores the token app-wide and registers the
 * device for push with the saved mobile number before routing to main.
 */
package com.lxj.miaodaokodai.login.activity;

import com.lxj.miaodaokodai.util.PrefsUtils;
import com.lxj.miaodaokodai.config.MyApplication;
import com.lxj.miaodaokodai.net.api.ResultCallback;
import com.lxj.miaodaokodai.net.bean.LogingBean;
import com.lxj.miaodaokodai.xg.MyXGPushReceiver;

class SplashLoginCallback implements ResultCallback<LogingBean> {
    final SplashActivity activity;

    SplashLoginCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoginResult(LogingBean logingBean) {
        // Status 2 means the account was signed in on another device, per the toast, so the user
        // is sent back to login; any status other than 1 or 2 also goes to login.
        if (logingBean.getStatus() == 2) {
            activity.showToast("您的账号再别的设备登录，请您重新登录");
            activity.handler.sendEmptyMessageDelayed(SplashActivity.MSG_LOGIN, SplashActivity.DELAY_MILLIS);

        } else if (logingBean.getStatus() == 1) {
            MyApplication.getInstance().setToken(logingBean.getData().getToken());

            MyXGPushReceiver.registerDevice(activity.getApplicationContext(), (String) PrefsUtils.get
                    (activity, "mobileNo", ""));

            activity.handler.sendEmptyMessageDelayed(SplashActivity.MSG_MAIN, SplashActivity.DELAY_MILLIS);
        } else {
            activity.handler.sendEmptyMessageDelayed(SplashActivity.MSG_LOGIN, SplashActivity.DELAY_MILLIS);
        }

    }

    @Override
    public void onFailure(String e) {
        activity.showToast(e);
        activity.goMain();
    }
}
