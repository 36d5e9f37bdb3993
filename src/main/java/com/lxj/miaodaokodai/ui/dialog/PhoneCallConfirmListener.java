/*
 * Acts on the answer to PhoneCallSpan's confirmation. On yes, it opens the dialer with the span's
 * number filled in, without placing the call. If the activity cannot be started, it shows a toast.
 */
package com.lxj.miaodaokodai.ui.dialog;

import android.content.Intent;
import android.net.Uri;

class PhoneCallConfirmListener implements ConfirmDialog.ConfirmCallback
{
    final PhoneCallSpan span;
    
    PhoneCallConfirmListener(PhoneCallSpan span)
    {
        this.span = span;
    }
    
    @Override
    public void onResult(boolean confirm)
    {
        if (confirm) {
            try
            {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + span.phone));
                span.dialog.getContext().startActivity(intent);
            }
            catch (Exception e)
            {
                span.dialog.showToast("跳转失败");
            }
        }
    }
}
