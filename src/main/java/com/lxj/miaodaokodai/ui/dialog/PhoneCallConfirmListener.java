package com.lxj.miaodaokodai.ui.dialog;

import android.content.Intent;
import android.net.Uri;

class PhoneCallConfirmListener implements ConfirmDialog.ConfirmCallback
{
    final PhoneCallSpan span;
    
    PhoneCallConfirmListener(PhoneCallSpan paramPhoneCallSpan)
    {
        span = paramPhoneCallSpan;
    }
    
    @Override
    public void onResult(boolean paramBoolean)
    {
        if (paramBoolean) {
            try
            {
                Intent localIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + span.phone));
                span.dialog.getContext().startActivity(localIntent);
            }
            catch (Exception localException)
            {
                span.dialog.showToast("跳转失败");
            }
        }
    }
}
