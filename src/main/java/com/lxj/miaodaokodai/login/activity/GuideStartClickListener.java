/*
 * Handles the guide's start button: it returns the guide's launching intent as an OK result with
 * "pager" set to "login", then finishes the guide.
 */
package com.lxj.miaodaokodai.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class GuideStartClickListener implements View.OnClickListener {
  final GuideActivity activity;

  GuideStartClickListener(GuideActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
	Intent intent = activity.getIntent();
	intent.putExtra("pager", "login");
	activity.setResult(Activity.RESULT_OK, intent);
	activity.finish();
  }
}
