/*
 * Callback given to ContactDialog. When the dialog reports that a login is needed, it opens
 * LoginActivity under REQUEST_LOGIN through MainActivity.redirectToLogin, but only while
 * MainActivity is between onStart and onStop.
 */
package com.lxj.miaodaokodai.ui.activity;

import android.content.Intent;

import com.lxj.miaodaokodai.login.activity.LoginActivity;
import com.lxj.miaodaokodai.ui.dialog.ContactDialog;

class ContactListener implements ContactDialog.LoginNeededListener {
    final MainActivity activity;

    ContactListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoginNeeded() {
        if (MainActivity.isVisible) {
            activity.redirectToLogin(new Intent(activity, LoginActivity.class),
                                     MainActivity.REQUEST_LOGIN);
        }
    }
}
