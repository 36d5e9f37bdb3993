/*
 * Local broadcast receiver that MainActivity registers for push messages. Any non-null intent,
 * whatever its extras, opens the activity's new-message dialog.
 */
package com.lxj.miaodaokodai.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class MainActivityReceiver extends BroadcastReceiver {
    final MainActivity activity;

    MainActivityReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            activity.showNewMessageDialog();
        }
    }
}
