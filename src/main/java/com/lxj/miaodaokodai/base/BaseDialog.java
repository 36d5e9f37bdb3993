package com.lxj.miaodaokodai.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import butterknife.ButterKnife;

/**
 * The content is set from getLayoutId() and bound when the dialog is first shown, after the
 * subclass constructor has stored its fields; then initViews() runs.
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initViews();
    }

    public abstract int getLayoutId();

    protected abstract void initViews();

    public void showToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
