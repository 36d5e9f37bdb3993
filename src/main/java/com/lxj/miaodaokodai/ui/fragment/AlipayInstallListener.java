package com.lxj.miaodaokodai.ui.fragment;

import android.content.Intent;
import android.net.Uri;

import com.lxj.miaodaokodai.ui.dialog.ConfirmDialog;

/**
 * The answer to "是否下载并安装支付宝完成认证?": yes opens Alipay's download page in the browser.
 */
class AlipayInstallListener implements ConfirmDialog.ConfirmCallback {
    final CertifiedFragment fragment;

    AlipayInstallListener(CertifiedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(boolean confirm) {
        if (confirm) {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://d.alipay.com")));
        }
    }
}
