/*
 * Shows a yes/no AlertDialog and reports the answer through ConfirmCallback. Title, button labels,
 * cancelable flag and callback are kept in fields, and show() reads them when it builds the
 * dialog. The two button listeners report true or false to the callback and then call dismiss().
 * One instance holds at most one dialog, because show() dismisses the previous one first.
 */
package com.lxj.miaodaokodai.ui.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;

import com.lxj.miaodaokodai.R;

public class ConfirmDialog
{
    /**
     * Package-private so the button listeners can read it at click time, which means a callback
     * set after show() still receives the answer.
     */
    ConfirmCallback callback;
    private boolean cancelable = true;
    private AlertDialog dialog;
    private String negativeText;
    private String positiveText;
    private String title;
    
    public String getNegativeText()
    {
        return this.negativeText;
    }
    
    public String getPositiveText()
    {
        return this.positiveText;
    }
    
    public String getTitle()
    {
        return this.title;
    }
    
    public void setCallback(ConfirmCallback callback)
    {
        this.callback = callback;
    }
    
    public void setCancelable(boolean cancelable)
    {
        this.cancelable = cancelable;
    }
    
    public void setNegativeText(String negativeText)
    {
        this.negativeText = negativeText;
    }
    
    public void setPositiveText(String positiveText)
    {
        this.positiveText = positiveText;
    }
    
    public void setTitle(String title)
    {
        this.title = title;
    }
    
    /**
     * A null title or button label falls back to a built-in default text. The window animation
     * style is applied only after show().
     */
    public void show(@NonNull Context context, String message)
    {
        dismiss();
        String str = this.title == null ? "温馨提醒" : this.title;
        this.dialog = new AlertDialog.Builder(context).setTitle(str).setMessage(message).setCancelable(this.cancelable).setNegativeButton(this.negativeText == null ? "取消" : this.negativeText, new ConfirmNegativeClickListener(this)).setPositiveButton(this.positiveText != null ? this.positiveText : "确定", new ConfirmPositiveClickListener(this)).create();
        this.dialog.show();
        this.dialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
    }
    
    /**
     * Works when nothing is showing, and clears the field in every case.
     */
    public void dismiss()
    {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
        this.dialog = null;
    }
    
    public interface ConfirmCallback
    {
        void onResult(boolean positive);
    }
}
