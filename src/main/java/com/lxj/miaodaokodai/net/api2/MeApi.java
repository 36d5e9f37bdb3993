/*
 * Fetches the user's "me" data and the instant data through the Scalars client. The raw string
 * replies are parsed later by MeCallback and InstantCallback. The caller supplies the token for
 * both requests.
 */
package com.lxj.miaodaokodai.net.api2;

import com.lxj.miaodaokodai.net.api.ResultListener;
import com.lxj.miaodaokodai.net.bean.InstantBean;
import com.lxj.miaodaokodai.net.bean.MeBean;
import com.lxj.miaodaokodai.net.service.MeService;

public class MeApi extends BaseApi {

    private static MeApi instance = new MeApi();

    private MeApi() {
    }

    public static MeApi getInstance() {
        if (instance == null) {
            instance = new MeApi();
        }
        return instance;
    }

    /**
     * Takes the token as an argument, unlike the other APIs here, which read it from
     * MyApplication.
     */
    public void fetchMe(String token, ResultListener<MeBean> callback) {
        getScalarRetrofit().create(MeService.class)
                .getMe(token)
                .enqueue(new MeCallback(this, callback));
    }

    public void fetchInstant(String token, ResultListener<InstantBean> callback) {
        getScalarRetrofit().create(MeService.class)
                .getInstant(token)
                .enqueue(new InstantCallback(this, callback));
    }

}
