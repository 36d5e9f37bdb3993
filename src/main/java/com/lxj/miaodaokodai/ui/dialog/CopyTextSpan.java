/*
 * Clickable text span that shows a "复制成功" toast through the ContactDialog and then puts its text
 * on the system clipboard when tapped.
 */
package com.lxj.miaodaokodai.ui.dialog;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;

class CopyTextSpan extends ClickableSpan
{
    final ContactDialog dialog;
    final String text;
    
    CopyTextSpan(ContactDialog dialog, String text)
    {
        this.dialog = dialog;
        // The text to copy is fixed at construction and is not read from the widget that was
        // tapped.
        this.text = text;
    }
    
    @Override
    public void onClick(View widget)
    {
        dialog.showToast("复制成功");
        ((ClipboardManager)dialog.getContext().getSystemService(Context.CLIPBOARD_SERVICE)).setText(text);
    }
}
