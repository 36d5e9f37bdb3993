/*
 * Handles the server reply that supplies a request tag for CertifiedFragment, then has the
 * fragment fetch its page with that tag. Failures show the message as a toast.
 */
package com.lxj.miaodaokodai.ui.fragment;

import com.lxj.miaodaokodai.config.MyApplication;
import com.lxj.miaodaokodai.net.api.ResultListener;
import com.lxj.miaodaokodai.net.bean.SMSBean;

class SmsSaveCallback implements ResultListener {

    final CertifiedFragment fragment;

    SmsSaveCallback(CertifiedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        handleSmsResult((SMSBean) result);
    }

    @Override public void onFailure(String message) {
        fragment.showToast(message);
    }

    public void handleSmsResult(SMSBean result) {
        int status = result.getStatus();
        // Status 2 starts onAutoLogin with the fragment as callback. For status 1, the data string
        // is stored in requestTag before fetchPage, so the fragment keeps the tag it fetched with.
        // Other statuses do nothing.
        if (status == 2) {
            MyApplication.getInstance().onAutoLogin(fragment.getContext(), fragment);
        } else if (status == 1) {
            fragment.requestTag = result.getData();
            fragment.fetchPage(fragment.requestTag);
        }
    }
}
