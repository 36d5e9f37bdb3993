/*
 * Receives the coupon list for HomeFragmnet and stores it in the fragment's coupon field, where
 * the coupon picker later reads it by index. Status 2 triggers the application's auto-login with
 * the fragment; other statuses and failures change nothing.
 */
package com.lxj.miaodaokodai.ui.fragment;

import com.lxj.miaodaokodai.config.MyApplication;
import com.lxj.miaodaokodai.net.api.ResultListener;
import com.lxj.miaodaokodai.net.bean.CouponBean;

class CouponCallback implements ResultListener<CouponBean> {
    final HomeFragmnet fragment;

    CouponCallback(HomeFragmnet fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(CouponBean bean) {
        handleCoupon(bean);
    }


    @Override
    public void onFailure(String msg) {}

    public void handleCoupon(CouponBean bean) {
        if (bean.getStatus()==2){
            MyApplication.getInstance().onAutoLogin(fragment.getContext(),fragment);
        }else if (bean.getStatus()==1){
            fragment.coupon = bean;
        }
    }
}
