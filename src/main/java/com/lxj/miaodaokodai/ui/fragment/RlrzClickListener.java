/*
 * Forwards each click that ButterKnife's debouncing base lets through to
 * CertifiedFragment.onViewClicked, which tells the certification views apart by the view passed
 * in.
 */
package com.lxj.miaodaokodai.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RlrzClickListener extends DebouncingOnClickListener {
  final CertifiedFragment_ViewBinding binding;

  final CertifiedFragment fragment;

  RlrzClickListener(CertifiedFragment_ViewBinding binding, CertifiedFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
