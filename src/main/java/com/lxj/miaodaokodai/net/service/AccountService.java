package com.lxj.miaodaokodai.net.service;

import com.lxj.miaodaokodai.net.api.ApiUrls;
import com.lxj.miaodaokodai.net.bean.CertifiedBean;
import com.lxj.miaodaokodai.net.bean.SMSBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 认证相关. Used with the Gson client.
 */
public interface AccountService {

    //认证进度查询
    @FormUrlEncoded
    @POST(ApiUrls.INFO_CERTIFY_PROGRESS)
    Call<CertifiedBean> getCertified(@Field("token") String token);

    //芝麻信用认证链获取
    @FormUrlEncoded
    @POST(ApiUrls.ZHIMA_CERT_INIT)
    Call<SMSBean> getSms(@Field("token") String token);

    //芝麻信用认证结果通知
    @FormUrlEncoded
    @POST(ApiUrls.ZHIMA_CERT_CERTIFY)
    Call<SMSBean> sendSms(@Field("phone") String phone,
                          @Field("type") String type);

    //芝麻信用认证分数查询
    @FormUrlEncoded
    @POST(ApiUrls.ZHIMA_CERT_QUERY)
    Call<SMSBean> getSmsByType(@Field("type") String type,
                               @Field("token") String token);
}
