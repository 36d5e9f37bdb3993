/*
 * Passes the contacts reply to the listener unchanged. Any HTTP status counts as a response, so an
 * error status reaches onSuccess with a null body.
 */
package com.lxj.miaodaokodai.net.api2;

import com.lxj.miaodaokodai.net.api.ResultListener;
import com.lxj.miaodaokodai.net.bean.ContactBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ContactCallback implements Callback<ContactBean> {
    final ContactApi owner;
    final ResultListener callback;

    ContactCallback(ContactApi owner, ResultListener callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<ContactBean> call, Response<ContactBean> response) {
        callback.onSuccess(response.body());
    }

    @Override
    public void onFailure(Call<ContactBean> call, Throwable t) {
        // Called only for transport-level failures, such as no connection or a timeout, or for a
        // body the Gson converter cannot parse.
        callback.onFailure("网络请求错误");
    }
}
