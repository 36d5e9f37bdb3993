package com.lxj.miaodaokodai.net.service;

import com.lxj.miaodaokodai.net.api.ApiUrls;
import com.lxj.miaodaokodai.net.bean.ContactBean;

import retrofit2.Call;
import retrofit2.http.POST;

/**
 * 联系方式. Used with the Gson client.
 */
public interface ContactService {

    //没有参数, 所以不用@FormUrlEncoded
    @POST(ApiUrls.CONTACT_WAY)
    Call<ContactBean> getContacts();
}
