package com.lxj.miaodaokodai.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ContactDialogClickListener5 extends DebouncingOnClickListener
{
    final ContactDialog_ViewBinding binding;
    final ContactDialog dialog;
    
    ContactDialogClickListener5(ContactDialog_ViewBinding paramContactDialog_ViewBinding, ContactDialog paramContactDialog)
    {
        binding = paramContactDialog_ViewBinding;
        dialog = paramContactDialog;
    }
    
    @Override
    public void doClick(View paramView)
    {
        dialog.onViewClicked(paramView);
    }
}
