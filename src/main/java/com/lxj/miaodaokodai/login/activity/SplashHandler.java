/*
 * Turns the splash activity's delayed messages into navigation: each of the three message codes
 * calls its matching go method, and other codes are ignored.
 */
package com.lxj.miaodaokodai.login.activity;

import android.os.Handler;
import android.os.Message;

class SplashHandler extends Handler {
  final SplashActivity activity;

  SplashHandler(SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
	switch (msg.what) {
	case SplashActivity.MSG_LOGIN:
	  activity.goLogin();
	  break;
	case SplashActivity.MSG_HOME:
	  activity.goHome();
	  break;
	case SplashActivity.MSG_MAIN:
	  activity.goMain();
	  break;
	}
  }
}
