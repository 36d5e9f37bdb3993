/*
 * Runnable that opens the message center of the MeFragment stored third in the activity's
 * fragments array, which it reaches through its NewMessageListener.
 */
package com.lxj.miaodaokodai.ui.activity;

import com.lxj.miaodaokodai.ui.fragment.MeFragment;

class MessageCenterOpener implements Runnable {
    final NewMessageListener outer;

    MessageCenterOpener(NewMessageListener listener) {
        this.outer = listener;
    }

    @Override public void run() {
        ((MeFragment) outer.activity.fragments[2]).openMessageCenter();
    }
}
