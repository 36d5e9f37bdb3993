/*
 * Text span holding a phone number. A tap asks in a ConfirmDialog whether to dial it; the callback
 * is set after show(), which works because the button listeners read it at click time.
 */
package com.lxj.miaodaokodai.ui.dialog;

import android.text.style.ClickableSpan;
import android.view.View;

class PhoneCallSpan extends ClickableSpan
{
    final ContactDialog dialog;
    final String phone;
    
    PhoneCallSpan(ContactDialog dialog, String phone)
    {
        this.dialog = dialog;
        this.phone = phone;
    }
    
    @Override
    public void onClick(View widget)
    {
        ConfirmDialog confirmDialog = new ConfirmDialog();
        confirmDialog.show(dialog.getContext(), "是否前往拨打" + phone);
        confirmDialog.setCallback(new PhoneCallConfirmListener(this));
    }
}
