/*
 * Connects SelectTermDialog's two term rows to click listeners and removes them in unbind. No
 * fields of the dialog are bound, so unbind only drops the row references and their listeners.
 */
package com.lxj.miaodaokodai.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lxj.miaodaokodai.R;

public class SelectTermDialog_ViewBinding implements Unbinder {
    private SelectTermDialog target;

    private View sevenTermView;

    private View fourteenTermView;

    @UiThread
    public SelectTermDialog_ViewBinding(SelectTermDialog selectTermDialog) {
        this(selectTermDialog, selectTermDialog.getWindow().getDecorView());
    }

    @UiThread
    public SelectTermDialog_ViewBinding(final SelectTermDialog target, View contentView) {
        this.target = target;

        View view;
        // The lookup throws, naming onViewClicked, if rl_seven is missing from the layout.
        view = Utils.findRequiredView(contentView, R.id.rl_seven, "method 'onViewClicked'");
        sevenTermView = view;
        view.setOnClickListener(new SevenTermClickListener(this, target));
        view = Utils.findRequiredView(contentView, R.id.rl_fourteen, "method 'onViewClicked'");
        fourteenTermView = view;
        view.setOnClickListener(new FourteenTermClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is only checked and cleared here: a second call throws, and because nothing was
        // assigned to the dialog there is nothing to set to null on it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        sevenTermView.setOnClickListener(null);
        sevenTermView = null;
        fourteenTermView.setOnClickListener(null);
        fourteenTermView = null;
    }
}
