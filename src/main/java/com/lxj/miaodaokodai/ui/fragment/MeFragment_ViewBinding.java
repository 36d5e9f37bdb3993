/*
 * Binds MeFragment's views and click handlers from an inflated layout, and undoes that binding.
 * The constructor finds each required view in source, assigns the typed views to the fragment's
 * fields, and attaches one debouncing listener per clickable view that forwards to
 * MeFragment.onViewClicked. It keeps the clickable views here so unbind can detach their
 * listeners, and unbind may run only once.
 */
package com.lxj.miaodaokodai.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lxj.miaodaokodai.R;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target is how a second unbind call is detected.
   */
  private MeFragment target;

  /**
   * Held only so that unbind can remove the listeners the constructor attached.
   */
  private View jkjlView;
  private View yqhyView;
  private View hdzxView;
  private View xxzxView;
  private View bzzxView;
  private View tcdlView;
  private View leftView;
  private View rightView;

  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.tvInvitingFriends = Utils
        .findRequiredViewAsType(source, R.id.tv_inviting_friends, "field 'tvInvitingFriends'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_jkjl, "field 'rlJkjl' and method 'onViewClicked'");
    target.rlJkjl = Utils.castView(view, R.id.rl_jkjl, "field 'rlJkjl'", RelativeLayout.class);
    jkjlView = view;
    view.setOnClickListener(new JkjlClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_yqhy, "field 'rlYqhy' and method 'onViewClicked'");
    target.rlYqhy = Utils.castView(view, R.id.rl_yqhy, "field 'rlYqhy'", RelativeLayout.class);
    yqhyView = view;
    view.setOnClickListener(new YqhyClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_hdzx, "field 'rlHdzx' and method 'onViewClicked'");
    target.rlHdzx = Utils.castView(view, R.id.rl_hdzx, "field 'rlHdzx'", RelativeLayout.class);
    hdzxView = view;
    view.setOnClickListener(new HdzxClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_xxzx, "field 'rlXxzx' and method 'onViewClicked'");
    target.rlXxzx = Utils.castView(view, R.id.rl_xxzx, "field 'rlXxzx'", RelativeLayout.class);
    xxzxView = view;
    view.setOnClickListener(new XxzxClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_bzzx, "field 'rlBzzx' and method 'onViewClicked'");
    target.rlBzzx = Utils.castView(view, R.id.rl_bzzx, "field 'rlBzzx'", RelativeLayout.class);
    bzzxView = view;
    view.setOnClickListener(new BzzxClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_tcdl, "field 'rlTcdl' and method 'onViewClicked'");
    target.rlTcdl = Utils.castView(view, R.id.rl_tcdl, "field 'rlTcdl'", RelativeLayout.class);
    tcdlView = view;
    view.setOnClickListener(new TcdlClickListener(this, target));
    target.meNewMsg = Utils.findRequiredViewAsType(source, R.id.me_newmessage, "field 'meNewMsg'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.tvIfCertified = Utils.findRequiredViewAsType(source, R.id.tv_if_certified, "field 'tvIfCertified'", TextView.class);
    // rl_left and rl_right have no fragment field; they are looked up only to receive click
    // listeners.
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    leftView = view;
    view.setOnClickListener(new LeftClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_right, "method 'onViewClicked'");
    rightView = view;
    view.setOnClickListener(new RightClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MeFragment target = this.target;
    // Calling unbind a second time throws IllegalStateException.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // The fragment fields are nulled first, so the fragment stops referencing the views.
    target.tvPhone = null;
    target.tvCoupon = null;
    target.tvInvitingFriends = null;
    target.rlJkjl = null;
    target.rlYqhy = null;
    target.rlHdzx = null;
    target.rlXxzx = null;
    target.rlBzzx = null;
    target.rlTcdl = null;
    target.meNewMsg = null;
    target.tvVersion = null;
    target.tvIfCertified = null;

    // Each listener is removed before its stored view is dropped, so later clicks no longer reach
    // the fragment.
    jkjlView.setOnClickListener(null);
    jkjlView = null;
    yqhyView.setOnClickListener(null);
    yqhyView = null;
    hdzxView.setOnClickListener(null);
    hdzxView = null;
    xxzxView.setOnClickListener(null);
    xxzxView = null;
    bzzxView.setOnClickListener(null);
    bzzxView = null;
    tcdlView.setOnClickListener(null);
    tcdlView = null;
    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
