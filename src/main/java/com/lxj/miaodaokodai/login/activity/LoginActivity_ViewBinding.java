/*
 * Connects LoginActivity's annotated fields to views in the layout and routes clicks on five of
 * them to onViewClicked. The constructor looks up each view by id and fails with an exception if
 * one is missing or of the wrong type. It wraps each click in a debouncing listener that drops
 * rapid repeat taps. The clickable views are kept in their own fields so unbind can detach their
 * listeners after clearing the activity's fields, and unbind may run only once.
 */
package com.lxj.miaodaokodai.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.miaodaokodai.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the bindings as already released.
   */
  private LoginActivity target;

  /**
   * Held only so unbind can remove the click listeners, because it nulls the activity's own fields
   * first.
   */
  private View captchaView;
  private View sendSmsView;
  private View agreementView;
  private View loginView;
  private View agreementCheckView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity activity) {
    // Uses the window's decor view as the root for every id lookup.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etTxm = Utils.findRequiredViewAsType(source, R.id.et_txm, "field 'etTxm'", EditText.class);
    View view;
    // A view that is both a field and a click source is found once untyped and then cast, so one
    // lookup serves both. Its description names the field and the method for error messages.
    view = Utils.findRequiredView(source, R.id.login_tpyz, "field 'loginTpyz' and method 'onViewClicked'");
    target.loginTpyz = Utils.castView(view, R.id.login_tpyz, "field 'loginTpyz'", ImageView.class);
	captchaView = view;
    // Each wrapper forwards to the same onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      }
    );
    target.loginDxyz = Utils.findRequiredViewAsType(source, R.id.login_dxyz, "field 'loginDxyz'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_sjyzm, "field 'loginSjyzm' and method 'onViewClicked'");
    target.loginSjyzm = Utils.castView(view, R.id.login_sjyzm, "field 'loginSjyzm'", TextView.class);
	sendSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      }
    );
    view = Utils.findRequiredView(source, R.id.tv_login_xieyi, "field 'tvLoginXieyi' and method 'onViewClicked'");
    target.tvLoginXieyi = Utils.castView(view, R.id.tv_login_xieyi, "field 'tvLoginXieyi'", TextView.class);
	agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      }
    );
    view = Utils.findRequiredView(source, R.id.login_ljjk, "field 'loginLjjk' and method 'onViewClicked'");
    target.loginLjjk = Utils.castView(view, R.id.login_ljjk, "field 'loginLjjk'", LinearLayout.class);
	loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      }
    );
    view = Utils.findRequiredView(source, R.id.login_tyxy, "field 'loginTyxy' and method 'onViewClicked'");
    target.loginTyxy = Utils.castView(view, R.id.login_tyxy, "field 'loginTyxy'", CheckBox.class);
	agreementCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      }	  
    );
    // The label and the scroll view are bound but get no click handling.
    target.loginTy = Utils.findRequiredViewAsType(source, R.id.login_ty, "field 'loginTy'", TextView.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etTxm = null;
    target.loginTpyz = null;
    target.loginDxyz = null;
    target.loginSjyzm = null;
    target.tvLoginXieyi = null;
    target.loginLjjk = null;
    target.loginTyxy = null;
    target.loginTy = null;
    target.sv = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // wrappers.
    captchaView.setOnClickListener(null);
    captchaView = null;
    sendSmsView.setOnClickListener(null);
    sendSmsView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    agreementCheckView.setOnClickListener(null);
    agreementCheckView = null;
  }
}
