/*
 * Second step of the upgrade prompt: confirming downloads the version held in the activity's
 * upgradeData under the application's name, and declining finishes the activity.
 */
package com.lxj.miaodaokodai.ui.activity;

import com.lxj.miaodaokodai.config.MyApplication;
import com.lxj.miaodaokodai.net.utils.downloader.AppDownloader;
import com.lxj.miaodaokodai.ui.dialog.ConfirmDialog;

class DownloadChoiceListener implements ConfirmDialog.ConfirmCallback {
    final UpdateChoiceListener parentListener;

    DownloadChoiceListener(UpdateChoiceListener listener) {
        parentListener = listener;
    }

    @Override
    public void onResult(boolean which) {
        if (which) {
            // Reads upgradeData, which UpgradeCheckCallback assigns before it can reach
            // showUpgradeDialog.
            AppDownloader.download(parentListener.activity, parentListener.activity.upgradeData.getVersionName()
                    , MyApplication.getInstance().getAppName());
        } else {
            parentListener.activity.finish();
        }
    }
}
