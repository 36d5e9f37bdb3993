/*
 * Reports the outcome of a social share started from MeFragment as toasts. Success is announced
 * only for the four platforms matched by name below; start events do nothing, while errors and
 * cancellations always toast.
 */
package com.lxj.miaodaokodai.ui.fragment;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareResultListener implements UMShareListener {
    final MeFragment fragment;

    ShareResultListener(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        // Matching uses the enum's string name, so any platform other than these four finishes
        // without a message.
        if (share_media.toString().equals("WEIXIN")) {
            fragment.showToast(share_media + "分享成功了！");
        } else if (share_media.toString().equals("WEIXIN_CIRCLE")) {
            fragment.showToast(share_media + "分享成功！");
        } else if (share_media.toString().equals("QQ")) {
            fragment.showToast(share_media + "分享成功！");
        } else if (share_media.toString().equals("QZONE")) {
            fragment.showToast(share_media + "分享成功！");
        }
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        // The toast appends the throwable's message, which prints as null when the throwable has
        // none.
        fragment.showToast(share_media + "分享失败！" + throwable.getMessage());
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        fragment.showToast("您取消了分享！");
    }
}
