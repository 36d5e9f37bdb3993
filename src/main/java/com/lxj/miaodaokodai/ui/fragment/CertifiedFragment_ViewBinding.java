/*
 * Binds a CertifiedFragment to its inflated layout. The constructor looks up thirteen views by
 * resource id and stores them in the fragment's fields. It then finds six row views and gives each
 * its own click listener, built from this binding and the fragment. The six rows are also kept in
 * this binding's fields because unbind needs them to detach those listeners. Construction happens
 * on the UI thread, and unbind clears every field it set and may run only once.
 */
package com.lxj.miaodaokodai.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hzzb.smartrefreshlayout.SmartRefreshLayout;
import com.lxj.miaodaokodai.R;

public class CertifiedFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private CertifiedFragment target;

  /**
   * Held only so unbind can remove this row's listener; the five row fields below play the same
   * role for their rows.
   */
  private View sjrzView;

  private View zmrzView;

  private View sfrzView;

  private View grrzView;

  private View yhkrzView;

  private View rlrzView;

  @UiThread
  public CertifiedFragment_ViewBinding(final CertifiedFragment target, View source) {
    this.target = target;

    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.tvSjrz = Utils.findRequiredViewAsType(source, R.id.tv_sjrz, "field 'tvSjrz'", TextView.class);
    target.tvSjrzc = Utils.findRequiredViewAsType(source, R.id.tv_sjrzc, "field 'tvSjrzc'", TextView.class);
    target.tvZmrz = Utils.findRequiredViewAsType(source, R.id.tv_zmrz, "field 'tvZmrz'", TextView.class);
    target.tvZmrzc = Utils.findRequiredViewAsType(source, R.id.tv_zmrzc, "field 'tvZmrzc'", TextView.class);
    target.tvSfrz = Utils.findRequiredViewAsType(source, R.id.tv_sfrz, "field 'tvSfrz'", TextView.class);
    target.tvSfrzc = Utils.findRequiredViewAsType(source, R.id.tv_sfrzc, "field 'tvSfrzc'", TextView.class);
    target.tvGrrz = Utils.findRequiredViewAsType(source, R.id.tv_grrz, "field 'tvGrrz'", TextView.class);
    target.tvGrrzc = Utils.findRequiredViewAsType(source, R.id.tv_grrzc, "field 'tvGrrzc'", TextView.class);
    target.tvYhkrz = Utils.findRequiredViewAsType(source, R.id.tv_yhkrz, "field 'tvYhkrz'", TextView.class);
    target.tvYhkrzc = Utils.findRequiredViewAsType(source, R.id.tv_yhkrzc, "field 'tvYhkrzc'", TextView.class);
    target.tvRlrz = Utils.findRequiredViewAsType(source, R.id.tv_rlrz, "field 'tvRlrz'", TextView.class);
    target.tvRlrzc = Utils.findRequiredViewAsType(source, R.id.tv_rlrzc, "field 'tvRlrzc'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_sjrz, "method 'onViewClicked'");
    sjrzView = view;
    // The listener receives both this binding and the fragment; the same pattern repeats for the
    // other five rows.
    view.setOnClickListener(new SjrzClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_zmrz, "method 'onViewClicked'");
    zmrzView = view;
    view.setOnClickListener(new ZmrzClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_sfrz, "method 'onViewClicked'");
    sfrzView = view;
    view.setOnClickListener(new SfrzClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_grrz, "method 'onViewClicked'");
    grrzView = view;
    view.setOnClickListener(new GrrzClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_yhkrz, "method 'onViewClicked'");
    yhkrzView = view;
    view.setOnClickListener(new YhkrzClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_rlrz, "method 'onViewClicked'");
    rlrzView = view;
    view.setOnClickListener(new RlrzClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    CertifiedFragment target = this.target;
    // A second unbind throws instead of passing silently, because target is set to null just
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl = null;
    target.tvSjrz = null;
    target.tvSjrzc = null;
    target.tvZmrz = null;
    target.tvZmrzc = null;
    target.tvSfrz = null;
    target.tvSfrzc = null;
    target.tvGrrz = null;
    target.tvGrrzc = null;
    target.tvYhkrz = null;
    target.tvYhkrzc = null;
    target.tvRlrz = null;
    target.tvRlrzc = null;

    // Each listener is set to null before the row reference is dropped, so the row views no longer
    // hold listeners that refer to the fragment.
    sjrzView.setOnClickListener(null);
    sjrzView = null;
    zmrzView.setOnClickListener(null);
    zmrzView = null;
    sfrzView.setOnClickListener(null);
    sfrzView = null;
    grrzView.setOnClickListener(null);
    grrzView = null;
    yhkrzView.setOnClickListener(null);
    yhkrzView = null;
    rlrzView.setOnClickListener(null);
    rlrzView = null;
  }
}
