/*
 * Gson model of the login reply: a status code, a message text, and data carrying the session
 * token.
 */
package com.lxj.miaodaokodai.net.bean;

/**
 * 登录返回: {"status":1,"msg":"...","data":{"token":"..."}}
 */
public class LogingBean {

    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null if the reply carries no data object or no token.
         */
        private String token;

        public String getToken() {
            return token;
        }
    }
}
