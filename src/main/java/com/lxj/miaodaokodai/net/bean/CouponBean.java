/*
 * Gson model of the coupon list reply: a status code and a list of coupons, each holding an
 * introduction text and a coupon number.
 */
package com.lxj.miaodaokodai.net.bean;

import java.util.List;

/**
 * 优惠券列表: {"status":1,"data":[{"introduction":"...","couponNo":"..."},...]}
 */
public class CouponBean {

    private int status;
    /**
     * Null if the reply has no data array.
     */
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String introduction;
        private String couponNo;

        public String getIntroduction() {
            return introduction;
        }

        public String getCouponNo() {
            return couponNo;
        }
    }
}
