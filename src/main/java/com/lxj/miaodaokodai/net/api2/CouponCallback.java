/*
 * Relays the fetchCoupons reply to the listener as a ready-parsed CouponBean. A non-2xx reply
 * still goes to onSuccess, with a null body. Only network or conversion errors reach onFailure,
 * with a fixed message.
 */
package com.lxj.miaodaokodai.net.api2;

import com.lxj.miaodaokodai.net.api.ResultListener;
import com.lxj.miaodaokodai.net.bean.CouponBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CouponCallback implements Callback<CouponBean> {
    final HomeApi owner;
    final ResultListener callback;

    CouponCallback(HomeApi owner, ResultListener callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<CouponBean> call, Response<CouponBean> response) {
        callback.onSuccess(response.body());
    }

    @Override
    public void onFailure(Call<CouponBean> call, Throwable t) {
        callback.onFailure("网络请求失败");
    }
}
