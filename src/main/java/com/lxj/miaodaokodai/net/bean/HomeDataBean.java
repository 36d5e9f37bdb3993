/*
 * Gson model of the loan-application page setup reply: a status code, then data with the user's
 * step, member level, coupon count, member verification status and the current order, if there is
 * one.
 */
package com.lxj.miaodaokodai.net.bean;

/**
 * 申请借款页面初始化:
 * {"status":1,"data":{"step":200,"memberLevel":3,"couponCount":1,"memberVerifyStatus":"common",
 * "currentOrder":{"receiveDate":"1500000000000","loanAmt":"50000","couponAmt":"1000",
 * "orderStatus":"audit","score":"5"}}}
 * currentOrder 为 null 表示没有借款.
 */
public class HomeDataBean {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Gson maps the numeric JSON values straight to ints; a missing key leaves 0.
         */
        private int step;
        private int memberLevel;
        private int couponCount;
        private String memberVerifyStatus;
        /**
         * Null means the user has no loan, so check it before reading any order field.
         */
        private CurrentOrder currentOrder;

        public int getStep() {
            return step;
        }

        public int getMemberLevel() {
            return memberLevel;
        }

        public int getCouponCount() {
            return couponCount;
        }

        public String getMemberVerifyStatus() {
            return memberVerifyStatus;
        }

        public CurrentOrder getCurrentOrder() {
            return currentOrder;
        }

        public static class CurrentOrder {
            /**
             * Every order field is a string, amounts and score included, so callers must parse
             * values such as "50000" for loanAmt before doing arithmetic with them.
             */
            private String receiveDate;
            private String loanAmt;
            private String couponAmt;
            private String orderStatus;
            private String score;

            public String getReceiveDate() {
                return receiveDate;
            }

            public String getLoanAmt() {
                return loanAmt;
            }

            public String getCouponAmt() {
                return couponAmt;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public String getScore() {
                return score;
            }
        }
    }
}
