/*
 * Forwards the fetchHomeData reply, or a failure message, to the listener. On both paths it then
 * sets MyApplication's request flag to true, so the flag changes only after the listener has run.
 * An HTTP error status still goes through onSuccess, with a null body.
 */
package com.lxj.miaodaokodai.net.api2;

import com.lxj.miaodaokodai.config.MyApplication;
import com.lxj.miaodaokodai.net.api.ResultListener;
import com.lxj.miaodaokodai.net.bean.HomeDataBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class HomeDataCallback implements Callback<HomeDataBean> {
    final HomeApi owner;
    final ResultListener callback;

    HomeDataCallback(HomeApi owner, ResultListener callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<HomeDataBean> call, Response<HomeDataBean> response) {
        callback.onSuccess(response.body());
        MyApplication.getInstance().setIsRequest(true);
    }

    @Override
    public void onFailure(Call<HomeDataBean> call, Throwable t) {
        callback.onFailure("网络请求失败");
        MyApplication.getInstance().setIsRequest(true);
    }
}
