/*
 * Handles the server reply to a face-authentication request made from CertifiedFragment, updating
 * that fragment's two face-auth labels and showing a toast. onSuccess casts the raw result to
 * SMSBean and passes it to onFaceAuthResult.
 */
package com.lxj.miaodaokodai.ui.fragment;

import com.lxj.miaodaokodai.config.MyApplication;
import com.lxj.miaodaokodai.net.api.ResultListener;
import com.lxj.miaodaokodai.net.bean.SMSBean;

class FaceAuthCallback implements ResultListener {

    final CertifiedFragment fragment;

    FaceAuthCallback(CertifiedFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onSuccess(Object result) {
        onFaceAuthResult((SMSBean) result);
    }

    @Override public void onFailure(String message) {

    }

    public void onFaceAuthResult(SMSBean result) {
        // Status 2 starts onAutoLogin with the fragment as callback. Status 1 compares the data
        // string with "true" exactly, so "True" counts as failure, and sets the selected state and
        // text of both labels. Any other status changes nothing.
        int status= result.getStatus();
        if (status == 2) {
            MyApplication.getInstance().onAutoLogin(fragment.getContext(), fragment);
        } else if (status == 1) {
            if(result.getData().equals("true")){
                fragment.tvRlrz.setSelected(true);
                fragment.tvRlrzc.setSelected(true);
                fragment.tvRlrzc.setText(CertifiedFragment.COMPLETE_TEXT);
                fragment.showToast("人脸认证成功");
            }else {
                fragment.tvRlrzc.setSelected(false);
                fragment.tvRlrz.setSelected(false);
                fragment.tvRlrzc.setText(CertifiedFragment.INCOMPLETE_TEXT);
                fragment.showToast("人脸认证失败");
            }
        }
    }
}
