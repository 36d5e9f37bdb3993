/*
 * Scrolls the login form's scroll view to a y equal to its measured height; ScrollView clamps this
 * to its bottom.
 */
package com.lxj.miaodaokodai.login.activity;

class ScrollToBottomTask implements Runnable {
  final ScrollOnLayoutListener listener;

  ScrollToBottomTask(ScrollOnLayoutListener listener) {
    this.listener = listener;
  }

  @Override
  public void run() {
	listener.activity.sv.scrollTo(0, listener.activity.sv.getMeasuredHeight());
  }
}
