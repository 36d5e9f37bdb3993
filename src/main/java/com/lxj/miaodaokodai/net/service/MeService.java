package com.lxj.miaodaokodai.net.service;

import com.lxj.miaodaokodai.net.api.ApiUrls;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 个人中心. Used with the scalar client, so replies come back as raw Strings.
 */
public interface MeService {

    //会员信息
    @FormUrlEncoded
    @POST(ApiUrls.MEMBER_INFO)
    Call<String> getMe(@Field("token") String token);

    //更新消息阅读时间
    @FormUrlEncoded
    @POST(ApiUrls.UPDATE_READ_TIME)
    Call<String> getInstant(@Field("token") String token);
}
