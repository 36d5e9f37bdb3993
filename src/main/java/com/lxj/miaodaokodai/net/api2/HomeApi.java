/*
 * Sends the home page requests through the shared Gson Retrofit client. Each of the three calls
 * reads the token from MyApplication at the moment it is called, not when the instance is created.
 * The reply is handed to a per-request callback: HomeDataCallback also sets the application
 * request flag, while the coupon and postHomeInfo callbacks only forward the result.
 */
package com.lxj.miaodaokodai.net.api2;

import com.lxj.miaodaokodai.config.MyApplication;
import com.lxj.miaodaokodai.net.api.ResultListener;
import com.lxj.miaodaokodai.net.bean.CouponBean;
import com.lxj.miaodaokodai.net.bean.HomeDataBean;
import com.lxj.miaodaokodai.net.bean.SMSBean;
import com.lxj.miaodaokodai.net.service.HomeService;

/**
 * 主页相关api
 */
public class HomeApi extends BaseApi {

    private static HomeApi instance;

    private HomeApi() {
    }

    /**
     * Builds the instance on the first call and returns the same one on every later call.
     */
    public static HomeApi getInstance() {
        if (instance == null) {
            instance = new HomeApi();
        }
        return instance;
    }

    public void fetchHomeData(ResultListener<HomeDataBean> callback) {
        String token = MyApplication.getInstance().getToken();
        getGsonRetrofit()
                .create(HomeService.class)
                .getHomeData(token)
                .enqueue(new HomeDataCallback(this, callback));
    }

    public void fetchCoupons(ResultListener<CouponBean> callback) {
        String token = MyApplication.getInstance().getToken();
        getGsonRetrofit()
                .create(HomeService.class)
                .getCoupons(token)
                .enqueue(new CouponCallback(this, callback));
    }

    /**
     * Sends count, position and date together with the token, in that order. The reply is read as
     * an SMSBean and passed to the caller.
     */
    public void postHomeInfo(int count, int position, String date, ResultListener<SMSBean> callback) {
        String token = MyApplication.getInstance().getToken();
        getGsonRetrofit().create(HomeService.class)
                .postHomeInfo(token, count, position, date)
                .enqueue(new HomeSmsCallback(this, callback));
    }
}
