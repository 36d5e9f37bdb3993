/*
 * Compares the server's version string with the installed app's version name and records the
 * outcome on MainActivity. onSuccess passes the reply to onUpgradeChecked, which stores the data
 * in upgradeData and parses both versions as three dot-separated integers. It compares them major
 * first, then minor, then patch. An equal, older or unparsable version clears upgradePending, and
 * a failed request changes nothing.
 */
package com.lxj.miaodaokodai.ui.activity;

import android.util.Log;

import com.lxj.miaodaokodai.net.api.ResultListener;
import com.lxj.miaodaokodai.net.bean.UpgradeBean;

/**
 * Handles the upgrade check reply. showDialog decides whether a newer version shows the prompt at
 * once or only sets upgradePending.
 */
class UpgradeCheckCallback implements ResultListener<UpgradeBean> {
    final MainActivity activity;
    final boolean showDialog;

    UpgradeCheckCallback(MainActivity activity, boolean showDialog) {
        this.activity = activity;
        this.showDialog = showDialog;
    }

    @Override
    public void onSuccess(UpgradeBean object) {
        onUpgradeChecked(object);
    }

    @Override
    public void onFailure(String msg) {

    }

    public void onUpgradeChecked(UpgradeBean bean) {
        boolean isNewVersion;
        // Only status 1 is handled. Any other status leaves upgradeData and upgradePending as they
        // were.
        if (bean.getStatus() == 1) {
            //版本号比较,当前app的版本号
            String versionCode = activity.getVersionName(activity.getBaseContext());
            activity.upgradeData = bean.getData();
            String versionNum = bean.getData().getVersionNum();
            Log.e("test", "----------versionCode:  " + versionCode + "      versionNum" + versionNum);

            try {
                // Splits on a literal dot; the character class keeps '.' from matching any
                // character.
                String[] oldAry = versionCode.split("[.]");
                String[] newAry = versionNum.split("[.]");
                int[] oldVersion = new int[3];
                int[] newVersion = new int[3];
                // Only the first three parts count, so a fourth is ignored. Fewer than three
                // parts, or one that is not a number, throws, and the catch below treats that as
                // not new.
                for (int j = 0; j < 3; j++) {
                    oldVersion[j] = Integer.parseInt(oldAry[j]);
                    newVersion[j] = Integer.parseInt(newAry[j]);
                }
                if (newVersion[0] > oldVersion[0]) {
                    isNewVersion = true;
                } else if (newVersion[1] > oldVersion[1] && newVersion[0] == oldVersion[0]) {
                    isNewVersion = true;
                } else {
                    // Patch counts only when major and minor are equal: 1.2.3 to 1.2.4 is new,
                    // while 1.3.0 to 1.2.9 is not.
                    isNewVersion = newVersion[2] > oldVersion[2] && newVersion[0] == oldVersion[0] && newVersion[1] == oldVersion[1];
                }
            } catch (Exception e) {
                isNewVersion = false;
                Log.e("test", "    =================报错了" + e.getMessage());
            }
            if (isNewVersion) {
                if (showDialog) {
                    activity.showUpgradeDialog();
                } else {
                    activity.upgradePending = true;
                }
            } else {
                activity.upgradePending = false;
            }
        }
    }
}
