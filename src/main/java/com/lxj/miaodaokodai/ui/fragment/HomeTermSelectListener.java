/*
 * Takes the loan term picked in the term dialog, stores it in HomeFragmnet, shows it as days on
 * the deadline label and recomputes the loan figures for the current amount.
 */
package com.lxj.miaodaokodai.ui.fragment;

import com.lxj.miaodaokodai.ui.dialog.SelectTermDialog;

class HomeTermSelectListener implements SelectTermDialog.TermSelectListener {
    final HomeFragmnet fragment;

    HomeTermSelectListener(HomeFragmnet fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTermSelected(int term) {
        fragment.term = term;
        fragment.tvDeadline.setText(term + "天");   // 更新期限数字
        fragment.changeLoanLimit(fragment.amount);  // 更新金额
    }
}
