/*
 * Consumes every touch on the login scroll view, so the user cannot scroll it and only code moves
 * it.
 */
package com.lxj.miaodaokodai.login.activity;

import android.view.MotionEvent;
import android.view.View;

class ScrollTouchListener implements View.OnTouchListener {
  final LoginActivity activity;

  ScrollTouchListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    return true;
  }
}
