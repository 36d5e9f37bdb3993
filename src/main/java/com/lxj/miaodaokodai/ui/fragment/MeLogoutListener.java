/*
 * Logs the user out once the confirm dialog is accepted. It clears stored preferences, stamps the
 * application's last request time with now and opens LoginActivity for a result under
 * REQUEST_LOGIN. It then unregisters the device from push and marks the application as first-run
 * again.
 */
package com.lxj.miaodaokodai.ui.fragment;

import android.content.Intent;

import com.lxj.miaodaokodai.config.MyApplication;
import com.lxj.miaodaokodai.login.activity.LoginActivity;
import com.lxj.miaodaokodai.ui.activity.MainActivity;
import com.lxj.miaodaokodai.ui.dialog.ConfirmDialog;
import com.lxj.miaodaokodai.util.PrefsUtils;
import com.lxj.miaodaokodai.xg.MyXGPushReceiver;

class MeLogoutListener implements ConfirmDialog.ConfirmCallback {
    final MeFragment fragment;

    MeLogoutListener(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(boolean confirm) {
        // Declining returns before anything is cleared, keeping the session intact.
        if (!confirm) return;

        PrefsUtils.clear(fragment.getContext());
        MyApplication.getInstance().setLastRequestTime(System.currentTimeMillis());

        fragment.startActivityForResult(new Intent(fragment.getContext(), LoginActivity.class), MainActivity.REQUEST_LOGIN);

        //退出登录的时候要解绑信鸽推送
        MyXGPushReceiver.unregisterDevice(fragment.getContext());

        MyApplication.getInstance().setWhetherFirst(true);

    }
}
