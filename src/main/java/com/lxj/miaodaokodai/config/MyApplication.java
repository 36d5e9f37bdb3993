/*
 * Application singleton that records itself in onCreate and holds process-wide state: the login
 * token, several flags, a last-request time and a count. These are plain fields with getters and
 * setters, with no locking and no persistence, so they reset when the process restarts. It also
 * offers an auto-login built from the mobile number and device number stored in preferences, and a
 * network connectivity check.
 */
package com.lxj.miaodaokodai.config;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lxj.miaodaokodai.R;
import com.lxj.miaodaokodai.net.api.ResultCallback;
import com.lxj.miaodaokodai.net.api2.LoginApi;
import com.lxj.miaodaokodai.net.bean.LogingBean;
import com.lxj.miaodaokodai.util.PrefsUtils;

/**
 * The application: holds the login token and the app-wide flags the screens share.
 */
public class MyApplication extends Application {

    /**
     * 注册渠道
     */
    public static final String REGISTER_URL = "android";

    /**
     * Assigned in onCreate, so getInstance() returns null if called before the application has
     * been created.
     */
    private static MyApplication instance;

    private String token;
    private String identify;
    private boolean isRequest;
    private boolean update;
    private boolean isNew;
    private long lastRequestTime;
    private int certifiedNum;
    /**
     * Starts true, while the other flags start false and the numbers start at zero.
     */
    private boolean whetherFirst = true;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * 用保存的手机号和设备号自动登录
     */
    public void onAutoLogin(Context context, ResultCallback<LogingBean> callback) {
        // Missing keys default to empty strings, which are sent as they are; the stored device
        // number is passed in the password slot of the login call.
        String mobileNo = (String) PrefsUtils.get(context, "mobileNo", "");
        String deviceNo = (String) PrefsUtils.get(context, "deviceNo", "");
        LoginApi.getInstance().loginByPassword(mobileNo, deviceNo, callback);
    }

    public boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when no network is active, which the check below reports as not connected.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public String getAppName() {
        return getString(R.string.app_name);
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setIdentify(String identify) {
        this.identify = identify;
    }

    public boolean isRequest() {
        return isRequest;
    }

    public void setIsRequest(boolean isRequest) {
        this.isRequest = isRequest;
    }

    public boolean isUpdate() {
        return update;
    }

    public void setUpdate(boolean update) {
        this.update = update;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    public long getLastRequestTime() {
        return lastRequestTime;
    }

    public void setLastRequestTime(long lastRequestTime) {
        this.lastRequestTime = lastRequestTime;
    }

    public int getCertifiedNum() {
        return certifiedNum;
    }

    public void setCertifiedNum(int certifiedNum) {
        this.certifiedNum = certifiedNum;
    }

    public boolean isWhetherFirst() {
        return whetherFirst;
    }

    public void setWhetherFirst(boolean whetherFirst) {
        this.whetherFirst = whetherFirst;
    }
}
