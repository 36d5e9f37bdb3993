package com.lxj.miaodaokodai.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TotalCostClickListener extends DebouncingOnClickListener
{
    final TotalCostDialog_ViewBinding binding;
    final TotalCostDialog dialog;
    
    TotalCostClickListener(TotalCostDialog_ViewBinding paramTotalCostDialog_ViewBinding, TotalCostDialog paramTotalCostDialog)
    {
        binding = paramTotalCostDialog_ViewBinding;
        dialog = paramTotalCostDialog;
    }
    
    @Override
    public void doClick(View paramView)
    {
        dialog.onViewClicked();
    }
}
