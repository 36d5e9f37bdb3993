/*
 * Debounced tap handler for the HomeFragmnet: ButterKnife's base class ignores quick repeat taps,
 * and each accepted tap forwards its view to onViewClicked.
 */
package com.lxj.miaodaokodai.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CouponClickListener extends DebouncingOnClickListener {
    final HomeFragmnet_ViewBinding binding;
    final HomeFragmnet fragment;

    CouponClickListener(HomeFragmnet_ViewBinding binding, HomeFragmnet fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
