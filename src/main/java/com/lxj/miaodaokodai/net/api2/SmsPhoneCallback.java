package com.lxj.miaodaokodai.net.api2;

import com.lxj.miaodaokodai.net.api.ResultListener;
import com.lxj.miaodaokodai.net.bean.SMSBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Passes the sendSms reply, parsed into an SMSBean by the Gson converter, straight to the
 * listener. An error status reaches onSuccess with a null body, and only network or conversion
 * errors produce onFailure.
 */
class SmsPhoneCallback implements Callback<SMSBean> {
    final AccountApi owner;
    final ResultListener callback;

    SmsPhoneCallback(AccountApi owner, ResultListener callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<SMSBean> call, Response<SMSBean> response) {
        callback.onSuccess(response.body());
    }

    @Override
    public void onFailure(Call<SMSBean> call, Throwable t) {
        callback.onFailure("网络请求失败");
    }
}
