/*
 * Applies a choice from the coupon dialog to HomeFragmnet, then recomputes the loan figures
 * through changeLoanLimit with the current amount.
 */
package com.lxj.miaodaokodai.ui.fragment;

import com.lxj.miaodaokodai.ui.dialog.SelectCouponDialog;

class HomeCouponSelectListener implements SelectCouponDialog.CouponSelectListener {
    final HomeFragmnet fragment;

    HomeCouponSelectListener(HomeFragmnet fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCouponSelected(int pos) {
        // A position equal to the list size is the entry past the last coupon and means no coupon:
        // with 3 coupons, pos 3 clears the index, zeroes the borrow amount and resets the label.
        if (pos == fragment.coupon.getData().size()) {
            fragment.couponIndex = -1;
            fragment.borrowAmount = 0;
            fragment.tvSelect.setText("请选择");
            fragment.changeLoanLimit(fragment.amount);
        } else {
            fragment.couponIndex = pos;
            fragment.tvSelect.setText(fragment.coupon.getData().get(pos).getIntroduction());
            fragment.changeLoanLimit(fragment.amount);
        }
    }
}
