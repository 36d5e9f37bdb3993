package com.lxj.miaodaokodai.net.api2;

import com.lxj.miaodaokodai.net.api.ResultListener;
import com.lxj.miaodaokodai.net.bean.SMSBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Forwards the fetchSms reply, already parsed into an SMSBean by the Gson client, to the listener.
 * An HTTP error status still calls onSuccess, with a null body.
 */
class SmsCallback implements Callback<SMSBean> {
    final AccountApi owner;
    final ResultListener callback;

    SmsCallback(AccountApi owner, ResultListener callback) {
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
