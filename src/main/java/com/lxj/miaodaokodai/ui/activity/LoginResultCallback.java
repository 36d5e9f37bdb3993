/*
 * Handles the automatic login that MainActivity starts when a web page returns code 2. Status 2
 * sends the user to LoginActivity if MainActivity is visible, status 1 stores the returned token
 * in MyApplication, and any other status is ignored. A failure message is shown as a toast.
 */
package com.lxj.miaodaokodai.ui.activity;

import android.content.Intent;

import com.lxj.miaodaokodai.config.MyApplication;
import com.lxj.miaodaokodai.login.activity.LoginActivity;
import com.lxj.miaodaokodai.net.api.ResultCallback;
import com.lxj.miaodaokodai.net.bean.LogingBean;

class LoginResultCallback implements ResultCallback<LogingBean> {
    final MainActivity activity;

    LoginResultCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoginResult(final LogingBean result) {
        if (result.getStatus() == 2) { //自动登录失效了
            if (MainActivity.isVisible) {
                activity.redirectToLogin(new Intent(activity, LoginActivity.class), MainActivity.REQUEST_LOGIN);
            }
        }
        if (result.getStatus() == 1) {
            //更新本地token
            MyApplication.getInstance().setToken(result.getData().getToken());
        }
    }

    @Override
    public void onFailure(String msg) {
        activity.showToast(msg);
    }
}
