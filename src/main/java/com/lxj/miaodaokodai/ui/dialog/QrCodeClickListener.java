/*
 * Debounced click handler: rapid repeat taps are ignored by ButterKnife's base class, and each
 * accepted tap hands its view to the ContactDialog's onViewClicked.
 */
package com.lxj.miaodaokodai.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QrCodeClickListener extends DebouncingOnClickListener
{
    final ContactDialog_ViewBinding binding;
    final ContactDialog dialog;
    
    QrCodeClickListener(ContactDialog_ViewBinding binding, ContactDialog dialog)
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
