/*
 * Parses the raw loginByPassword string into a LogingBean for a ResultCallback. A successful parse
 * calls onLoginResult. A Gson parse error calls onFailure with the parse message. A transport
 * error calls onFailure with the network message. An HTTP error status reaches onResponse with a
 * null body, which Gson turns into a null bean.
 */
package com.lxj.miaodaokodai.net.api2;

import com.google.gson.Gson;
import com.lxj.miaodaokodai.net.api.ResultCallback;
import com.lxj.miaodaokodai.net.bean.LogingBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LoginDataCallback implements Callback<String> {
    final LoginApi owner;
    final ResultCallback callback;

    LoginDataCallback(LoginApi owner, ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        Gson gson = new Gson();
        // onLoginResult is inside the try block, so an exception thrown by the listener leads to a
        // second call, to onFailure.
        try {
            LogingBean loginBean = gson.fromJson(response.body(), LogingBean.class);
            callback.onLoginResult(loginBean);
        } catch (Exception e) {
            callback.onFailure("数据解析失败");
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // This path is taken for connection or timeout errors, not for HTTP error codes.
        callback.onFailure("网络请求失败");
    }
}
