/*
 * Assigns SelectCouponDialog's ListView from the layout by id and clears it again in unbind. The
 * one-argument constructor uses the dialog window's decor view as the root.
 */
package com.lxj.miaodaokodai.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lxj.miaodaokodai.R;

public class SelectCouponDialog_ViewBinding implements Unbinder {
    private SelectCouponDialog target;

    @UiThread
    public SelectCouponDialog_ViewBinding(SelectCouponDialog selectCouponDialog) {
        this(selectCouponDialog, selectCouponDialog.getWindow().getDecorView());
    }

    @UiThread
    public SelectCouponDialog_ViewBinding(SelectCouponDialog target, View contentView) {
        this.target = target;

        // Throws with this description when the layout has no R.id.lv or that view is not a
        // ListView.
        target.lv = Utils.findRequiredViewAsType(contentView, R.id.lv, "field 'lv'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectCouponDialog target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lv = null;
    }
}
