/*
 * Binds MainActivity's three @BindView fields to views found under a root view, by default the
 * window's decor view, and unbind clears them again. Each lookup throws, naming the field, if the
 * id is missing or the view has a different type. A second unbind throws IllegalStateException,
 * because the first call clears the target reference.
 */
package com.lxj.miaodaokodai.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lxj.miaodaokodai.R;
import com.lxj.miaodaokodai.view.TitleView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.rgNavigation = Utils.findRequiredViewAsType(source, R.id.rg_navigation, "field 'rgNavigation'", RadioGroup.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.rgNavigation = null;
    target.rl = null;
  }
}
