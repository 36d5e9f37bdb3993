package com.lxj.miaodaokodai.net.service;

import com.lxj.miaodaokodai.net.api.ApiUrls;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 版本更新. Used with the scalar client, so the reply comes back as a raw String.
 */
public interface UpgradeService {

    @FormUrlEncoded
    @POST(ApiUrls.VERSION_NUM)
    Call<String> checkUpgrade(@Field("appId") String appId);
}
