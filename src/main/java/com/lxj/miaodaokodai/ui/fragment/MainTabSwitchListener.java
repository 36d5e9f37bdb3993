/*
 * When the user confirms the dialog, switches the host MainActivity's bottom navigation to the
 * rb_0 tab; a declined dialog does nothing.
 */
package com.lxj.miaodaokodai.ui.fragment;

import com.lxj.miaodaokodai.R;
import com.lxj.miaodaokodai.ui.activity.MainActivity;
import com.lxj.miaodaokodai.ui.dialog.ConfirmDialog;

class MainTabSwitchListener implements ConfirmDialog.ConfirmCallback {
    final HomeFragmnet fragment;

    MainTabSwitchListener(HomeFragmnet fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(boolean confirm) {
        // The host activity is cast to MainActivity, so this listener works only for a fragment
        // hosted there.
        if (confirm) {
            ((MainActivity) fragment.getActivity()).getNavigationGroup()
                    .check(R.id.rb_0);
        }
    }
}
