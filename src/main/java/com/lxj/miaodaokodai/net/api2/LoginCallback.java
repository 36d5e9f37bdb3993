/*
 * Parses the raw register reply into a LogingBean and passes it to the listener. A null body, as
 * on a non-2xx status, is handed to Gson, which returns null for null input, so onSuccess receives
 * null.
 */
package com.lxj.miaodaokodai.net.api2;

import com.google.gson.Gson;
import com.lxj.miaodaokodai.net.api.ResultListener;
import com.lxj.miaodaokodai.net.bean.LogingBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LoginCallback implements Callback<String> {
    final LoginApi owner;
    final ResultListener callback;

    LoginCallback(LoginApi owner, ResultListener callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        Gson gson = new Gson();
        try {
            // Malformed JSON, or an exception thrown inside onSuccess, leads to onFailure with the
            // parse-failure message.
            LogingBean loginBean = gson.fromJson(response.body(), LogingBean.class);
            callback.onSuccess(loginBean);
        } catch (Exception e) {
            callback.onFailure("数据解析失败");
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        callback.onFailure("网络请求失败!");
    }
}
