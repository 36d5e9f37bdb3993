package com.lxj.miaodaokodai.net.service;

import com.lxj.miaodaokodai.net.api.ApiUrls;
import com.lxj.miaodaokodai.net.bean.CouponBean;
import com.lxj.miaodaokodai.net.bean.HomeDataBean;
import com.lxj.miaodaokodai.net.bean.SMSBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 主页相关. Used with the Gson client.
 */
public interface HomeService {

    //申请借款页面初始化
    @FormUrlEncoded
    @POST(ApiUrls.ORDER_INDEX)
    Call<HomeDataBean> getHomeData(@Field("token") String token);

    //优惠券
    @FormUrlEncoded
    @POST(ApiUrls.ORDER_COUPONS)
    Call<CouponBean> getCoupons(@Field("token") String token);

    //选择金额
    @FormUrlEncoded
    @POST(ApiUrls.ORDER_SELECT_MONEY)
    Call<SMSBean> postHomeInfo(@Field("token") String token,
                               @Field("count") int count,
                               @Field("position") int position,
                               @Field("date") String date);
}
