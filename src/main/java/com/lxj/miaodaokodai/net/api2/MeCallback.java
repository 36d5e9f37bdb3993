/*
 * Parses the raw fetchMe string into a MeBean and passes it to the listener. A malformed body, or
 * an exception thrown by onSuccess, leads to onFailure with the parse message. A null body from an
 * error status becomes a null bean.
 */
package com.lxj.miaodaokodai.net.api2;

import com.google.gson.Gson;
import com.lxj.miaodaokodai.net.api.ResultListener;
import com.lxj.miaodaokodai.net.bean.MeBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class MeCallback implements Callback<String> {
    final MeApi owner;
    final ResultListener callback;

    MeCallback(MeApi owner, ResultListener callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        Gson gson = new Gson();
        try {
            MeBean meBean = gson.fromJson(response.body(), MeBean.class);
            callback.onSuccess(meBean);
        } catch (Exception e) {
            callback.onFailure("数据解析失败");
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        callback.onFailure("网络请求失败");
    }
}
