/*
 * Logs the raw upgrade reply at error level, then parses it with Gson into an UpgradeBean for the
 * listener. Malformed JSON, or an exception thrown inside onSuccess, is caught and reported as
 * onFailure. A null body from an error status is parsed to a null bean.
 */
package com.lxj.miaodaokodai.net.api2;

import android.util.Log;

import com.google.gson.Gson;
import com.lxj.miaodaokodai.net.api.ResultListener;
import com.lxj.miaodaokodai.net.bean.UpgradeBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class UpgradeCallback implements Callback<String> {
    final UpgradeApi owner;
    final ResultListener callback;

    UpgradeCallback(UpgradeApi owner, ResultListener callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        Log.e("TAG", "===============" + response.body());
        Gson gson = new Gson();
        try {
            UpgradeBean upgradeBean = gson.fromJson(response.body(), UpgradeBean.class);
            callback.onSuccess(upgradeBean);
        } catch (Exception e) {
            callback.onFailure("数据解析失败");
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // Called only when the request could not complete, such as no connection or a timeout.
        callback.onFailure("网络请求失败");
    }
}
