/*
 * Turns a home-data response into HomeFragmnet state: it sets the amount steps and slider labels,
 * then shows either a fresh application form or the current loan order. Both success and failure
 * stop the pull-to-refresh first. The fragment's shownStepCount holds the step count last drawn.
 * Together with tvCoupon's enabled state, it decides whether a refresh rebuilds the slider and
 * form selections or keeps them.
 */
package com.lxj.miaodaokodai.ui.fragment;

import android.annotation.SuppressLint;
import android.view.View;

import com.lxj.miaodaokodai.config.MyApplication;
import com.lxj.miaodaokodai.net.api.ResultListener;
import com.lxj.miaodaokodai.net.bean.HomeDataBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class HomeDataCallback implements ResultListener<HomeDataBean> {
    final HomeFragmnet fragment;

    HomeDataCallback(HomeFragmnet fragment) {
        this.fragment = fragment;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onSuccess(HomeDataBean bean) {
        handleHomeData(bean);
    }


    @Override
    public void onFailure(String msg) {
        fragment.showToast(msg);
        if (fragment.refreshLayout != null)
            fragment.refreshLayout.finishRefresh();
    }

    @SuppressLint("SetTextI18n")
    public void handleHomeData(HomeDataBean bean) {

        if (fragment.refreshLayout != null)
            fragment.refreshLayout.finishRefresh();


        // Status 2 hands off to auto-login; any status other than 1 leaves the fragment's fields
        // untouched.
        if (bean.getStatus() == 2) {
            MyApplication.getInstance().onAutoLogin(fragment.getContext(), fragment);
        }

        if (bean.getStatus() == 1) {
            fragment.stepAmount = bean.getData().getStep();
            fragment.stepCount = bean.getData().getMemberLevel();
            fragment.couponCount = bean.getData().getCouponCount();


            if (fragment.couponCount < 1) {
                fragment.couponIndex = -1;
            }
            fragment.applyStatus = bean.getData().getMemberVerifyStatus();
            // Members whose verify status is absent or not "common" get 100 steps regardless of
            // their level.
            if (fragment.applyStatus ==null||!fragment.applyStatus.equals("common"))
                fragment.stepCount=100;
            // For example 3 steps of 200 give a maximum of 3 * 200 + 500 = 1100.
            fragment.maxAmount = fragment.stepCount * fragment.stepAmount +500;


            // Labels run from 500 in steps of 200, one per step plus the zero step, so a step
            // count of 3 yields 500, 700, 900, 1100.
            List<String> list = new ArrayList<>();
            for (int i = 0; i <= fragment.stepCount; i++) {
                list.add((i * 200 + 500) + "");
            }

            // The slider is refilled only when the step count changed since the last draw or an
            // order view had disabled the form, so a plain refresh keeps the user's position.
            if (fragment.shownStepCount != fragment.stepCount || !fragment.tvCoupon.isEnabled()) {
                fragment.msv.setItems(list, fragment);
            }

            fragment.currentOrder = bean.getData().getCurrentOrder();

            if (fragment.currentOrder == null) { //没有借款啊

                // The same condition guards the reset of term, coupon and borrow amount to their
                // defaults, so choices made on an unchanged form survive a refresh.
                if (fragment.shownStepCount != fragment.stepCount || !fragment.tvCoupon.isEnabled()) {
                    fragment.tvTerm.setText("借款期限");
                    fragment.tvDeadline.setText("7天");
                    fragment.tvCoupon.setText("优惠券");
                    fragment.tvSelect.setText("请选择");
                    fragment.couponIndex = -1;
                    fragment.borrowAmount = 0;
                    fragment.term = 7;
                }

                fragment.rlCoupon.setEnabled(true);
                fragment.tvSelect.setEnabled(true);
                fragment.rlDeadline.setEnabled(true);
                fragment.tvDeadline.setEnabled(true);
                fragment.tvCoupon.setEnabled(true);
                fragment.tvTerm.setEnabled(true);
                fragment.msv.setVisibility(View.VISIBLE);
                fragment.tvButton.setSelected(false);
                fragment.tvButton.setText("立即申请");
                // Recalculated after the controls are enabled so the figures reflect the possibly
                // reset term and coupon.
                fragment.changeLoanLimit(fragment.amount);
            } else { //有借款
                fragment.rlCoupon.setEnabled(false);
                fragment.tvCoupon.setEnabled(false);
                fragment.tvSelect.setEnabled(false);
                fragment.rlDeadline.setEnabled(false);
                fragment.tvTerm.setEnabled(false);
                fragment.tvDeadline.setEnabled(false);
                fragment.tvTerm.setText("还款日期:");
                // The receive date is read as a string of epoch milliseconds.
                fragment.tvDeadline.setText(fragment.dateFormat.format(new Date(Long.parseLong(fragment.currentOrder.getReceiveDate()))));
                fragment.tvCoupon.setText("优惠减免:");
                // Order amounts arrive in hundredths and are divided by 100, so "50000" shows as
                // 500.0.
                double couponAmount = Double.parseDouble(fragment.currentOrder.getLoanAmt()) / 100;
                fragment.msv.setVisibility(View.GONE);
                fragment.tvCurrent.setText("" + couponAmount);
                fragment.tvSelect.setText("￥" + Double.parseDouble(fragment.currentOrder.getCouponAmt()) / 100);
                // Statuses not listed here keep the button text from before.
                switch (fragment.currentOrder.getOrderStatus()) {
                    case "audit":
                    case "waitAudit":
                        fragment.tvButton.setText("等待审核");
                        fragment.tvButton.setSelected(false);
                        break;
                    case "sign":
                        fragment.tvButton.setText("等待签约");
                        fragment.tvButton.setSelected(false);
                        break;
                    case "auditPass":
                        fragment.tvButton.setText("等待放款");
                        fragment.tvButton.setSelected(false);
                        break;
                    case "loanComplete":
                    case "postpone":
                        // A negative score counts overdue days: "-3" selects the button and shows
                        // 3 days overdue; zero or more is shown as days remaining.
                        if (Integer.parseInt(fragment.currentOrder.getScore()) < 0) {
                            fragment.tvButton.setSelected(true);
                            fragment.tvButton.setText("还款/续签(逾期" + Math.abs(Integer.parseInt(fragment.currentOrder.getScore())) + "天)");
                        } else {
                            fragment.tvButton.setText("还款/续签(剩余" + fragment.currentOrder.getScore() + "天)");
                            fragment.tvButton.setSelected(false);
                        }
                        break;
                }
            }
            // Recorded last so the next response can tell whether the step count changed.
            fragment.shownStepCount = fragment.stepCount;
        }
    }
}
