/*
 * Exposes four asynchronous account requests through one shared AccountApi, built on the
 * Gson-converting Retrofit from BaseApi so that replies arrive already parsed into beans. Three of
 * the requests read the token from MyApplication at call time, and sendSms sends only the phone
 * and type. Each request gets a fresh callback object that passes the bean, or a fixed failure
 * message, to the caller's ResultListener.
 */
package com.lxj.miaodaokodai.net.api2;

import com.lxj.miaodaokodai.config.MyApplication;
import com.lxj.miaodaokodai.net.api.ResultListener;
import com.lxj.miaodaokodai.net.bean.CertifiedBean;
import com.lxj.miaodaokodai.net.bean.SMSBean;
import com.lxj.miaodaokodai.net.service.AccountService;

public class AccountApi extends BaseApi {

    private static AccountApi instance;

    private AccountApi() {
    }

    /**
     * Creates the instance on the first call and returns it after that, so the two Retrofit
     * clients are built once and shared by every later account request.
     */
    public static AccountApi getInstance() {
        if (instance == null) {
            instance = new AccountApi();
        }
        return instance;
    }


    public void fetchCertified(ResultListener<CertifiedBean> callback) {
        getGsonRetrofit().create(AccountService.class)
                .getCertified(MyApplication.getInstance().getToken())
                .enqueue(new CertifiedCallback(this, callback));
    }

    public void fetchSms(ResultListener<SMSBean> callback) {
        getGsonRetrofit().create(AccountService.class)
                .getSms(MyApplication.getInstance().getToken())
                .enqueue(new SmsCallback(this, callback));
    }

    /**
     * Sends no token: only the phone and type reach the service.
     */
    public void sendSms(String phone, String type, ResultListener<SMSBean> callback) {
        getGsonRetrofit().create(AccountService.class)
                .sendSms(phone, type)
                .enqueue(new SmsPhoneCallback(this, callback));
    }

    public void fetchSmsByType(String type, ResultListener<SMSBean> callback) {
        getGsonRetrofit().create(AccountService.class)
                .getSmsByType(type, MyApplication.getInstance().getToken())
                .enqueue(new SmsTypeCallback(this, callback));
    }

}
