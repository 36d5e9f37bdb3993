/*
 * Handles the answer from a ConfirmDialog: a confirm calls the HomeFragmnet's applyLoan(), and a
 * cancel does nothing.
 */
package com.lxj.miaodaokodai.ui.fragment;

import com.lxj.miaodaokodai.ui.dialog.ConfirmDialog;

class ConfirmApplyListener implements ConfirmDialog.ConfirmCallback {
    final HomeFragmnet fragment;

    ConfirmApplyListener(HomeFragmnet fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(boolean confirm) {
        if (!confirm) return;
        fragment.applyLoan();
    }
}
