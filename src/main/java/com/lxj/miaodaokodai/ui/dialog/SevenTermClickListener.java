/*
 * Debounced click handler for the SelectTermDialog: ButterKnife's base class filters rapid repeat
 * taps, and each accepted tap passes its view to the dialog's onViewClicked.
 */
package com.lxj.miaodaokodai.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SevenTermClickListener extends DebouncingOnClickListener
{
    final SelectTermDialog_ViewBinding binding;
    final SelectTermDialog dialog;
    
    SevenTermClickListener(SelectTermDialog_ViewBinding binding, SelectTermDialog dialog)
    {
        this.binding = binding;
        this.dialog = dialog;
    }
    
    @Override
    public void doClick(View view)
    {
        dialog.onViewClicked(view);
    }
}
