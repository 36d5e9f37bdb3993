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
	case 100:
	  activity.goLogin();
	  break;
	case 101:
	  activity.goHome();
	  break;
	case 102:
	  activity.goMain();
	  break;
	}
  }
}
