package com.lxj.miaodaokodai.login.activity;

import android.view.View;

/**
 * On each layout change (the keyboard opening, say) the login page scrolls to its bottom.
 */
class ScrollOnLayoutListener implements View.OnLayoutChangeListener {
  final LoginActivity activity;

  ScrollOnLayoutListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onLayoutChange(View v, int left, int top, int right, int bottom,
                             int oldLeft, int oldTop, int oldRight, int oldBottom) {
    activity.sv.post(new ScrollToBottomTask(this));
  }
}
