/*
 * Passes the fetchCertified result to the caller's listener. After the listener returns, on either
 * outcome, it sets MyApplication's request flag to true.
 */
package com.lxj.miaodaokodai.net.api2;

import com.lxj.miaodaokodai.config.MyApplication;
import com.lxj.miaodaokodai.net.api.ResultListener;
import com.lxj.miaodaokodai.net.bean.CertifiedBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CertifiedCallback implements Callback<CertifiedBean> {
    final AccountApi owner;
    final ResultListener callback;

    CertifiedCallback(AccountApi owner, ResultListener callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<CertifiedBean> call, Response<CertifiedBean> response) {
        // Retrofit calls onResponse for any HTTP reply, so a non-2xx status still lands here with
        // a null body. If onSuccess throws, the flag line below is never reached.
        callback.onSuccess(response.body());
        MyApplication.getInstance().setIsRequest(true);
    }

    @Override
    public void onFailure(Call<CertifiedBean> call, Throwable t) {
        callback.onFailure("网络请求失败");
        MyApplication.getInstance().setIsRequest(true);
    }
}
