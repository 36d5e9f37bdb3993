/*
 * Forwards each click that ButterKnife's debouncing base lets through to MeFragment.onViewClicked,
 * keeping the binding and fragment it was built with.
 */
package com.lxj.miaodaokodai.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class JkjlClickListener extends DebouncingOnClickListener {
    final MeFragment_ViewBinding binding;
    final MeFragment fragment;

    JkjlClickListener(MeFragment_ViewBinding binding, MeFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
