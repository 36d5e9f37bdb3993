package com.lxj.miaodaokodai.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectTermClickListener2 extends DebouncingOnClickListener
{
    final SelectTermDialog_ViewBinding binding;
    final SelectTermDialog dialog;
    
    SelectTermClickListener2(SelectTermDialog_ViewBinding paramSelectTermDialog_ViewBinding, SelectTermDialog paramSelectTermDialog)
    {
        binding = paramSelectTermDialog_ViewBinding;
        dialog = paramSelectTermDialog;
    }
    
    @Override
    public void doClick(View paramView)
    {
        dialog.onViewClicked(paramView);
    }
}
