/*
 * Handles the server reply to an SMS-related request from CertifiedFragment: failures show the
 * message as a toast, and successes go through handleSmsReply.
 */
package com.lxj.miaodaokodai.ui.fragment;

import com.lxj.miaodaokodai.config.MyApplication;
import com.lxj.miaodaokodai.net.api.ResultListener;
import com.lxj.miaodaokodai.net.bean.SMSBean;

class SmsReplyCallback implements ResultListener {

    final CertifiedFragment fragment;

    SmsReplyCallback(CertifiedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        handleSmsReply((SMSBean) result);
    }

    @Override
    public void onFailure(String message) {
        fragment.showToast(message);
    }

    public void handleSmsReply(SMSBean result) {
        // Status 2 starts onAutoLogin with the fragment as callback; status 1 passes the data
        // string as a url to openAlipayUrl; any other status is ignored.
        int status= result.getStatus();
        if (status == 2) {
            MyApplication.getInstance().onAutoLogin(fragment.getContext(), fragment);
        } else if (status == 1) {
            String url = result.getData();
            fragment.openAlipayUrl(url);
        }
    }
}
