package com.lxj.miaodaokodai.net.utils;

import android.content.Context;
import android.provider.Settings;

/**
 * 设备标识
 */
public class DeviceUtils {

    /**
     * The device's ANDROID_ID, used as the device number and captcha identity.
     */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
