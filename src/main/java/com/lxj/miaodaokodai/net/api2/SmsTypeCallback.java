package com.lxj.miaodaokodai.net.api2;

import com.lxj.miaodaokodai.net.api.ResultListener;
import com.lxj.miaodaokodai.net.bean.SMSBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Relays the fetchSmsByType reply, parsed by the Gson converter, to the listener. A non-2xx status
 * still reaches onSuccess with a null body, and network or conversion errors produce the fixed
 * failure message.
 */
class SmsTypeCallback implements Callback<SMSBean> {
    final AccountApi owner;
    final ResultListener callback;

    SmsTypeCallback(AccountApi owner, ResultListener callback) {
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
