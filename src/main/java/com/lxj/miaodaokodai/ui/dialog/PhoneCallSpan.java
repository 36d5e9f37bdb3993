package com.lxj.miaodaokodai.ui.dialog;

import android.text.style.ClickableSpan;
import android.view.View;

class PhoneCallSpan extends ClickableSpan
{
    final ContactDialog dialog;
    final String phone;
    
    PhoneCallSpan(ContactDialog paramContactDialog, String paramString)
    {
        dialog = paramContactDialog;
        phone = paramString;
    }
    
    @Override
    public void onClick(View paramView)
    {
        ConfirmDialog localConfirmDialog = new ConfirmDialog();
        localConfirmDialog.show(dialog.getContext(), "是否前往拨打" + phone);
        localConfirmDialog.setCallback(new PhoneCallConfirmListener(this));
    }
}
