package com.lxj.miaodaokodai.ui.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;

import com.lxj.miaodaokodai.R;

public class ConfirmDialog
{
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
    
    public void setCallback(ConfirmCallback paramConfirmCallback)
    {
        this.callback = paramConfirmCallback;
    }
    
    public void setCancelable(boolean paramBoolean)
    {
        this.cancelable = paramBoolean;
    }
    
    public void setNegativeText(String paramString)
    {
        this.negativeText = paramString;
    }
    
    public void setPositiveText(String paramString)
    {
        this.positiveText = paramString;
    }
    
    public void setTitle(String paramString)
    {
        this.title = paramString;
    }
    
    public void show(@NonNull Context paramContext, String paramString)
    {
        dismiss();
        String str = this.title == null ? "温馨提醒" : this.title;
        this.dialog = new AlertDialog.Builder(paramContext).setTitle(str).setMessage(paramString).setCancelable(this.cancelable).setNegativeButton(this.negativeText == null ? "取消" : this.negativeText, new ConfirmNegativeClickListener(this)).setPositiveButton(this.positiveText != null ? this.positiveText : "确定", new ConfirmPositiveClickListener(this)).create();
        this.dialog.show();
        this.dialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
    }
    
    public void dismiss()
    {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
        this.dialog = null;
    }
    
    public static abstract interface ConfirmCallback
    {
        public abstract void onResult(boolean paramBoolean);
    }
}
