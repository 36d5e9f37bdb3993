/*
 * Binds ContactDialog's view fields and click targets by id, and undoes both in unbind. Each
 * lookup through Utils throws with the given description when the id is missing from the layout.
 * The five clickable views are kept in fields so that unbind can remove their listeners. The
 * one-argument constructor binds against the dialog window's decor view.
 */
package com.lxj.miaodaokodai.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lxj.miaodaokodai.R;

public class ContactDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind throws IllegalStateException.
     */
    private ContactDialog target;

    private View qrCodeView;

    private View weixinImgView;

    private View saveImgView;

    private View contactQqView;

    private View dismissView;

    @UiThread
    public ContactDialog_ViewBinding(ContactDialog contactDialog) {
        this(contactDialog, contactDialog.getWindow().getDecorView());
    }

    @UiThread
    public ContactDialog_ViewBinding(final ContactDialog target, View contentView) {
        this.target = target;

        View view;
        target.tvWeixinName = Utils.findRequiredViewAsType(contentView, R.id.tv_weixin_name, "field 'tvWeixinName'", TextView.class);
        // iv_qrcode and tv_weixin_img are both fields and click targets, so a single lookup serves
        // both the cast and the listener.
        view = Utils.findRequiredView(contentView, R.id.iv_qrcode, "field 'ivQrcode' and method 'onViewClicked'");
        target.ivQrcode = Utils.castView(view, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
        qrCodeView = view;
        view.setOnClickListener(new QrCodeClickListener(this, target));
        view = Utils.findRequiredView(contentView, R.id.tv_weixin_img, "field 'tvWeixinImg' and method 'onViewClicked'");
        target.tvWeixinImg = Utils.castView(view, R.id.tv_weixin_img, "field 'tvWeixinImg'", TextView.class);
        weixinImgView = view;
        view.setOnClickListener(new WeixinImgClickListener(this, target));
        target.tvServicePhone = Utils.findRequiredViewAsType(contentView, R.id.tv_service_phone, "field 'tvServicePhone'", TextView.class);
        target.tvServiceQq = Utils.findRequiredViewAsType(contentView, R.id.tv_service_qq, "field 'tvServiceQq'", TextView.class);
        // tv_save_img, tv_contact_qq and iv_dismiss are click targets only, so nothing is assigned
        // on the dialog for them.
        view = Utils.findRequiredView(contentView, R.id.tv_save_img, "method 'onViewClicked'");
        saveImgView = view;
        view.setOnClickListener(new SaveImgClickListener(this, target));
        view = Utils.findRequiredView(contentView, R.id.tv_contact_qq, "method 'onViewClicked'");
        contactQqView = view;
        view.setOnClickListener(new ContactQqClickListener(this, target));
        view = Utils.findRequiredView(contentView, R.id.iv_dismiss, "method 'onViewClicked'");
        dismissView = view;
        view.setOnClickListener(new DismissClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        ContactDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so a repeated call throws above instead of running on
        // already-cleared views.
        this.target = null;

        target.tvWeixinName = null;
        target.ivQrcode = null;
        target.tvWeixinImg = null;
        target.tvServicePhone = null;
        target.tvServiceQq = null;

        // Each listener was built with this binding and the dialog, so removing it drops those
        // references from the views.
        qrCodeView.setOnClickListener(null);
        qrCodeView = null;
        weixinImgView.setOnClickListener(null);
        weixinImgView = null;
        saveImgView.setOnClickListener(null);
        saveImgView = null;
        contactQqView.setOnClickListener(null);
        contactQqView = null;
        dismissView.setOnClickListener(null);
        dismissView = null;
    }
}
