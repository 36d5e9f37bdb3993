package com.lxj.miaodaokodai.login.util;

/**
 * 手机号校验
 */
public class PhoneValidator {

    /**
     * A mainland mobile number: 11 digits starting 13 to 19.
     */
    public static boolean isValid(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }
}
