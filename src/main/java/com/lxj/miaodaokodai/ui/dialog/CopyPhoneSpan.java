package com.lxj.miaodaokodai.ui.dialog;

import android.content.ClipboardManager;
import android.text.style.ClickableSpan;
import android.view.View;

class CopyPhoneSpan extends ClickableSpan
{
    final ContactDialog dialog;
    final String text;
    
    CopyPhoneSpan(ContactDialog paramContactDialog, String paramString)
    {
        dialog = paramContactDialog;
        text = paramString;
    }
    
    @Override
    public void onClick(View paramView)
    {
        dialog.showToast("复制成功");
        ((ClipboardManager)dialog.getContext().getSystemService("clipboard")).setText(text);
    }
}
