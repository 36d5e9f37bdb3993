/*
 * Offers two term choices. Tapping one reports 7 or 14 to the TermSelectListener passed to the
 * constructor, then closes the dialog. initViews has nothing to set up.
 */
package com.lxj.miaodaokodai.ui.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import butterknife.OnClick;

import com.lxj.miaodaokodai.R;
import com.lxj.miaodaokodai.base.BaseDialog;

public class SelectTermDialog extends BaseDialog {
    TermSelectListener listener;

    public SelectTermDialog(@NonNull Context context, TermSelectListener selectListener) {
        super(context);
        this.listener = selectListener;
    }

    @Override
    protected void initViews() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_term;
    }

    @OnClick({R.id.rl_seven, R.id.rl_fourteen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_seven:
                // The listener is called before dismiss, so it runs while the dialog is still
                // showing.
                listener.onTermSelected(7);
                dismiss();
                break;
            case R.id.rl_fourteen:
                listener.onTermSelected(14);
                dismiss();
                break;
        }
    }

    public interface TermSelectListener {
        void onTermSelected(int term);
    }
}
