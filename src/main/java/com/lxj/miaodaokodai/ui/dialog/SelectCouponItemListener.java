package com.lxj.miaodaokodai.ui.dialog;

import com.lxj.miaodaokodai.adapter.SelectCouponAdapter;

class SelectCouponItemListener
  implements SelectCouponAdapter.OnCouponSelectedListener
{
  final SelectCouponDialog dialog;

  SelectCouponItemListener(SelectCouponDialog paramSelectCouponDialog)
  {
    this.dialog = paramSelectCouponDialog;
  }

  @Override
  public void onCouponSelected(int paramInt)
  {
    this.dialog.dismiss();
    if (this.dialog.listener != null)
      this.dialog.listener.onCouponSelected(paramInt);
  }
}
