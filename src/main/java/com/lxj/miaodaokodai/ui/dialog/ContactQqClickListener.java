/*
 * Debounced click handler: ButterKnife's base class drops rapid repeat taps and passes the rest to
 * doClick, which hands the view to the ContactDialog's onViewClicked.
 */
package com.lxj.miaodaokodai.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ContactQqClickListener extends DebouncingOnClickListener
{
    final ContactDialog_ViewBinding binding;
    final ContactDialog dialog;
    
    ContactQqClickListener(ContactDialog_ViewBinding binding, ContactDialog dialog)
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
