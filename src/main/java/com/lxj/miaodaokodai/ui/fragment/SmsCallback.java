/*
 * Handles the response to a request issued from HomeFragmnet. On status 1 it opens WebActivity on
 * a page whose address carries the current token as a query parameter, titled 我的借款, and expects a
 * result under REQUEST_WEB. Status 2 runs auto-login, and failures show the message as a toast.
 */
package com.lxj.miaodaokodai.ui.fragment;

import android.content.Intent;

import com.lxj.miaodaokodai.config.MyApplication;
import com.lxj.miaodaokodai.net.activity.WebActivity;
import com.lxj.miaodaokodai.net.api.ResultListener;
import com.lxj.miaodaokodai.net.bean.SMSBean;
import com.lxj.miaodaokodai.ui.activity.MainActivity;

class SmsCallback implements ResultListener<SMSBean> {
    final HomeFragmnet fragment;

    SmsCallback(HomeFragmnet fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(SMSBean bean) {
        handleSms(bean);
    }


    @Override
    public void onFailure(String msg) {
        fragment.showToast(msg);
    }

    public void handleSms(SMSBean bean) {

        // Other statuses neither navigate nor show anything.
        if (bean.getStatus()==2){
            MyApplication.getInstance().onAutoLogin(fragment.getContext(),fragment);
        }else if (bean.getStatus()==1){

            fragment.startActivityForResult(new Intent(fragment.getContext(), WebActivity.class)
                    .putExtra("url", "https://www.loanapp.example/riridai/api/apporder/borrowMoney.do?" +
                            "token=" + MyApplication.getInstance().getToken()).putExtra("title","我的借款"), MainActivity.REQUEST_WEB);


        }

    }
}
