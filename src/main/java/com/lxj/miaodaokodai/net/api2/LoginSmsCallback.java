/*
 * Turns the raw loginByCode reply into an SMSBean with Gson before calling the listener. A parse
 * exception, or one thrown by onSuccess, ends in onFailure. A non-2xx reply yields a null body,
 * which Gson returns as a null bean.
 */
package com.lxj.miaodaokodai.net.api2;

import com.google.gson.Gson;
import com.lxj.miaodaokodai.net.api.ResultListener;
import com.lxj.miaodaokodai.net.bean.SMSBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LoginSmsCallback implements Callback<String> {
    final LoginApi owner;
    final ResultListener callback;

    LoginSmsCallback(LoginApi owner, ResultListener callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        Gson gson = new Gson();
        try {
            SMSBean smsBean = gson.fromJson(response.body(), SMSBean.class);
            callback.onSuccess(smsBean);
        } catch (Exception e) {
            callback.onFailure("数据解析失败");
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        callback.onFailure("网络请求失败!");
    }
}
