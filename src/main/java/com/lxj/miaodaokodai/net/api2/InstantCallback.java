/*
 * Handles the raw string reply from MeApi.fetchInstant. It logs the body and then parses it with
 * Gson into an InstantBean for the listener.
 */
package com.lxj.miaodaokodai.net.api2;

import android.util.Log;

import com.google.gson.Gson;
import com.lxj.miaodaokodai.net.api.ResultListener;
import com.lxj.miaodaokodai.net.bean.InstantBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class InstantCallback implements Callback<String> {
    final MeApi owner;
    final ResultListener callback;

    InstantCallback(MeApi owner, ResultListener callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // Logs the whole body at error level before parsing. A null body is printed as the text
        // "null".
        Log.e("TAG", "==============更新消息时间的Bean" + response.body());
        Gson gson = new Gson();
        try {
            // If Gson finds malformed JSON, or the listener's onSuccess throws, control goes to
            // the catch block. The listener then receives onFailure, possibly after onSuccess has
            // already run.
            InstantBean instantBean = gson.fromJson(response.body(), InstantBean.class);
            callback.onSuccess(instantBean);
        } catch (Exception e) {
            callback.onFailure("数据解析失败");
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        callback.onFailure("网络请求失败");
    }
}
