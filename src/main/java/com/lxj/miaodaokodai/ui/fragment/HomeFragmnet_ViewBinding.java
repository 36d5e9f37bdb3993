/*
 * Binds HomeFragmnet to its inflated layout by filling eleven of its fields with views found by
 * resource id. Three of those views, the deadline row, the coupon row and the apply button, also
 * get click listeners built from this binding and the fragment. Those three are kept here so
 * unbind can detach their listeners after clearing every fragment field, and a second unbind
 * throws IllegalStateException.
 */
package com.lxj.miaodaokodai.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hzzb.smartrefreshlayout.SmartRefreshLayout;
import com.lxj.miaodaokodai.R;
import com.lxj.miaodaokodai.view.MySelectView;
import com.sunfusheng.marqueeview.MarqueeView;

public class HomeFragmnet_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null here means the bindings are already gone.
   */
  private HomeFragmnet target;

  private View rlDeadlineView;

  private View rlCouponView;

  private View tvButtonView;

  @UiThread
  public HomeFragmnet_ViewBinding(final HomeFragmnet target, View source) {
    this.target = target;

    target.mvNotice = Utils.findRequiredViewAsType(source, R.id.mv_notice, "field 'mvNotice'", MarqueeView.class);
    target.tvDeadline = Utils.findRequiredViewAsType(source, R.id.tv_deadline, "field 'tvDeadline'", TextView.class);
    View view;
    // One lookup serves both the listener and the field: castView checks that the view is a
    // RelativeLayout before storing it, and the same view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.rl_deadline, "field 'rlDeadline' and method 'onViewClicked'");
    target.rlDeadline = Utils.castView(view, R.id.rl_deadline, "field 'rlDeadline'", RelativeLayout.class);
    rlDeadlineView = view;
    view.setOnClickListener(new DeadlineClickListener(this, target));
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_coupon, "field 'rlCoupon' and method 'onViewClicked'");
    target.rlCoupon = Utils.castView(view, R.id.rl_coupon, "field 'rlCoupon'", RelativeLayout.class);
    rlCouponView = view;
    view.setOnClickListener(new CouponClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onViewClicked'");
    target.tvButton = Utils.castView(view, R.id.tv_button, "field 'tvButton'", TextView.class);
    tvButtonView = view;
    // The apply button gets its own listener class, as do the two rows above it.
    view.setOnClickListener(new ApplyButtonClickListener(this, target));
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.tvCurrent = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'tvCurrent'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.tvTerm = Utils.findRequiredViewAsType(source, R.id.tv_term, "field 'tvTerm'", TextView.class);
    target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MySelectView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragmnet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mvNotice = null;
    target.tvDeadline = null;
    target.rlDeadline = null;
    target.tvSelect = null;
    target.rlCoupon = null;
    target.tvButton = null;
    target.srl = null;
    target.tvCurrent = null;
    target.tvCoupon = null;
    target.tvTerm = null;
    target.msv = null;

    // Detaching the listeners first means these three views no longer hold listeners that refer to
    // the fragment.
    rlDeadlineView.setOnClickListener(null);
    rlDeadlineView = null;
    rlCouponView.setOnClickListener(null);
    rlCouponView = null;
    tvButtonView.setOnClickListener(null);
    tvButtonView = null;
  }
}
