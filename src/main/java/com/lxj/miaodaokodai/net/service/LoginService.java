package com.lxj.miaodaokodai.net.service;

import com.lxj.miaodaokodai.net.api.ApiUrls;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 登录/注册. Used with the scalar client, so replies come back as raw Strings.
 */
public interface LoginService {

    //发送短信验证码
    @FormUrlEncoded
    @POST(ApiUrls.MSG_SEND)
    Call<String> loginByCode(@Field("phone") String phone,
                             @Field("code") String code,
                             @Field("type") String type);

    //验证码登录(注册)
    @FormUrlEncoded
    @POST(ApiUrls.MOBILE_LOGIN)
    Call<String> register(@Field("password") String password,
                          @Field("phone") String phone,
                          @Field("code") String code,
                          @Field("in_channel") String in_channel,
                          @Field("inviter_id") String inviter_id,
                          @Field("uuid") String uuid);

    //密码登录
    @FormUrlEncoded
    @POST(ApiUrls.LOGIN)
    Call<String> loginByPassword(@Field("phone") String phone,
                                 @Field("password") String password);
}
