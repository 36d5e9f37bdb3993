/*
 * First step of the upgrade prompt: confirming opens a second ConfirmDialog whose answer goes to
 * DownloadChoiceListener, and declining finishes the activity.
 */
package com.lxj.miaodaokodai.ui.activity;

import com.lxj.miaodaokodai.ui.dialog.ConfirmDialog;

class UpdateChoiceListener implements ConfirmDialog.ConfirmCallback {
    final MainActivity activity;

    UpdateChoiceListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean which) {
        if (which) {
            ConfirmDialog dialog = new ConfirmDialog();
            dialog.setNegativeText("稍后更新");
            dialog.setPositiveText("立即更新");
            // Made non-cancelable, so the answer arrives only through the callback, where the
            // negative choice also finishes the activity.
            dialog.setCancelable(false);
            dialog.setCallback(new DownloadChoiceListener(this));
            dialog.show(activity, "请在WIFI环境下更新");
        } else {
            activity.finish();
        }
    }
}
