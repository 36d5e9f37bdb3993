/*
 * Binds TotalCostDialog's five amount TextViews and its confirm view by id, and reverses both in
 * unbind. The confirm view is kept in a field only so that unbind can remove its
 * TotalCostClickListener. The one-argument constructor binds against the dialog window's decor
 * view.
 */
package com.lxj.miaodaokodai.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lxj.miaodaokodai.R;

public class TotalCostDialog_ViewBinding implements Unbinder {
    private TotalCostDialog target;

    private View confirmView;

    @UiThread
    public TotalCostDialog_ViewBinding(TotalCostDialog totalCostDialog) {
        this(totalCostDialog, totalCostDialog.getWindow().getDecorView());
    }

    @UiThread
    public TotalCostDialog_ViewBinding(final TotalCostDialog target, View contentView) {
        this.target = target;

        View view;
        // Each lookup throws with its description if the id is missing or the view is not a
        // TextView.
        target.tvMoney0 = Utils.findRequiredViewAsType(contentView, R.id.tv_money0, "field 'tvMoney0'", TextView.class);
        target.tvMoney1 = Utils.findRequiredViewAsType(contentView, R.id.tv_money1, "field 'tvMoney1'", TextView.class);
        target.tvMoney2 = Utils.findRequiredViewAsType(contentView, R.id.tv_money2, "field 'tvMoney2'", TextView.class);
        target.tvMoney3 = Utils.findRequiredViewAsType(contentView, R.id.tv_money3, "field 'tvMoney3'", TextView.class);
        target.tvMoney4 = Utils.findRequiredViewAsType(contentView, R.id.tv_money4, "field 'tvMoney4'", TextView.class);
        view = Utils.findRequiredView(contentView, R.id.tv_certain, "method 'onViewClicked'");
        confirmView = view;
        view.setOnClickListener(new TotalCostClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        TotalCostDialog target = this.target;
        // Clearing target first makes a second unbind throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMoney0 = null;
        target.tvMoney1 = null;
        target.tvMoney2 = null;
        target.tvMoney3 = null;
        target.tvMoney4 = null;

        // Removing the listener drops its reference to this binding and the dialog.
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
