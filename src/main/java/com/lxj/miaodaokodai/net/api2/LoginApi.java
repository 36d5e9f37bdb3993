/*
 * Login and registration requests go through the Scalars Retrofit client, so each reply arrives as
 * a raw string. Three different callbacks then parse that string with Gson. loginByCode yields an
 * SMSBean and register yields a LogingBean, both for a ResultListener. loginByPassword yields a
 * LogingBean for a ResultCallback.
 */
package com.lxj.miaodaokodai.net.api2;

import com.lxj.miaodaokodai.net.api.ResultCallback;
import com.lxj.miaodaokodai.net.api.ResultListener;
import com.lxj.miaodaokodai.net.bean.LogingBean;
import com.lxj.miaodaokodai.net.bean.SMSBean;
import com.lxj.miaodaokodai.net.service.LoginService;

public class LoginApi extends BaseApi {

    /**
     * Created eagerly when the class loads, so getInstance needs no null check.
     */
    private static LoginApi instance = new LoginApi();

    private LoginApi() {
    }

    public static LoginApi getInstance() {
        return instance;
    }

    public void loginByCode(String phone, String code, String type, ResultListener<SMSBean> callback) {
        getScalarRetrofit().create(LoginService.class)
                .loginByCode(phone, code, type)
                .enqueue(new LoginSmsCallback(this, callback));
    }

    /**
     * The six strings are passed to the service in exactly this order, so changing the parameter
     * order changes which value the service receives.
     */
    public void register(String password, String phone, String code, String in_channel, String inviter_id, String uuid, ResultListener<LogingBean> callback) {
        getScalarRetrofit().create(LoginService.class)
                .register(password, phone, code, in_channel, inviter_id, uuid)
                .enqueue(new LoginCallback(this, callback));
    }

    /**
     * Takes a ResultCallback rather than a ResultListener, and success is delivered through
     * onLoginResult.
     */
    public void loginByPassword(String phone, String password, ResultCallback<LogingBean> callback) {
        getScalarRetrofit().create(LoginService.class)
                .loginByPassword(phone, password)
                .enqueue(new LoginDataCallback(this, callback));
    }
}
