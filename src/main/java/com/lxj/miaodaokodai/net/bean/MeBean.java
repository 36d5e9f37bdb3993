/*
 * Gson model of the member info reply: data holds the member's name and number plus coupon and
 * invite counts; unlike the other replies, it has no status field.
 */
package com.lxj.miaodaokodai.net.bean;

/**
 * 会员信息: {"data":{"member":{"memberName":"...","memberNo":"..."},"couponCount":2,"inviteCount":3}}
 */
public class MeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private MemberBean member;
        /**
         * Missing counts read as 0, and a missing member object leaves getMember() returning null.
         */
        private int couponCount;
        private int inviteCount;

        public MemberBean getMember() {
            return member;
        }

        public int getCouponCount() {
            return couponCount;
        }

        public int getInviteCount() {
            return inviteCount;
        }

        public static class MemberBean {
            private String memberName;
            private String memberNo;

            public String getMemberName() {
                return memberName;
            }

            public String getMemberNo() {
                return memberNo;
            }
        }
    }
}
