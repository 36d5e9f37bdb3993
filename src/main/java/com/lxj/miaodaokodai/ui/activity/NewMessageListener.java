/*
 * Handles the answer from the new-message dialog. A positive choice checks the third tab, then
 * posts a MessageCenterOpener so it runs on a later pass of the UI thread. A negative choice shows
 * the new-message dot on MeFragment if it has been created, or otherwise sets MyApplication's new
 * flag.
 */
package com.lxj.miaodaokodai.ui.activity;

import com.lxj.miaodaokodai.R;
import com.lxj.miaodaokodai.config.MyApplication;
import com.lxj.miaodaokodai.ui.dialog.ConfirmDialog;
import com.lxj.miaodaokodai.ui.fragment.MeFragment;

class NewMessageListener implements ConfirmDialog.ConfirmCallback {
    final MainActivity activity;

    NewMessageListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean isPositive) {
        if (isPositive) {
            activity.rgNavigation.check(R.id.rb_2);
            activity.rgNavigation.post(new MessageCenterOpener(this));
        } else {
            MeFragment meFragment = (MeFragment) activity.fragments[2];
            if (meFragment != null) {
                meFragment.showNewMessageDot();
            } else {
                MyApplication.getInstance().setNew(true);
            }
        }
    }
}
