/*
 * Fills MeFragment's profile area from a member-info response: the member name goes into tvPhone,
 * the member bean is kept on the fragment, and the coupon and invite counts become labels.
 * Failures are ignored and leave the previous values shown.
 */
package com.lxj.miaodaokodai.ui.fragment;

import com.lxj.miaodaokodai.net.api.ResultListener;
import com.lxj.miaodaokodai.net.bean.MeBean;

class MeInfoCallback implements ResultListener<MeBean> {
    final MeFragment fragment;

    MeInfoCallback(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(MeBean bean) {
        handleMeInfo(bean);
    }


    @Override
    public void onFailure(String msg) {}

    public void handleMeInfo(MeBean bean) {

        fragment.tvPhone.setText(bean.getData().getMember().getMemberName());
        fragment.memberBean=bean.getData().getMember();
        int couponCount= bean.getData().getCouponCount();
        int inviteCount = bean.getData().getInviteCount();
        // Counts render as "2张" and "已邀请5位" for 2 coupons and 5 invites.
        fragment.tvCoupon.setText(couponCount+"张");
        fragment.tvInvitingFriends.setText("已邀请"+inviteCount+"位");

    }
}
