/*
 * Gson model of a generic reply whose data is a single string, shared by several endpoints.
 */
package com.lxj.miaodaokodai.net.bean;

/**
 * 通用返回, data 是一个字符串: {"status":1,"msg":"...","data":"..."}
 */
public class SMSBean {

    private int status;
    private String msg;
    private String data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
