/*
 * Click listener for TotalCostDialog. Through ButterKnife's DebouncingOnClickListener it drops
 * clicks that come in quick succession, and it passes each accepted click to the dialog's
 * onViewClicked().
 */
package com.lxj.miaodaokodai.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TotalCostClickListener extends DebouncingOnClickListener
{
    final TotalCostDialog_ViewBinding binding;
    final TotalCostDialog dialog;
    
    TotalCostClickListener(TotalCostDialog_ViewBinding binding, TotalCostDialog dialog)
    {
        this.binding = binding;
        this.dialog = dialog;
    }
    
    @Override
    public void doClick(View view)
    {
        dialog.onViewClicked();
    }
}
