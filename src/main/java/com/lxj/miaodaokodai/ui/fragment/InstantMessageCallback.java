/*
 * Callback for an instant-message request made by MeFragment: a successful result only writes a
 * debug log entry and touches no view or fragment state, and a failure is ignored.
 */
package com.lxj.miaodaokodai.ui.fragment;

import android.util.Log;

import com.lxj.miaodaokodai.net.api.ResultListener;
import com.lxj.miaodaokodai.net.bean.InstantBean;

class InstantMessageCallback implements ResultListener<InstantBean> {
    final MeFragment fragment;

    InstantMessageCallback(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(InstantBean bean) {
        handleInstant(bean);
    }


    @Override
    public void onFailure(String msg) {}

    public void handleInstant(InstantBean bean) {

        Log.e("TAG", "==============执行了更新消息的方法");


    }
}
