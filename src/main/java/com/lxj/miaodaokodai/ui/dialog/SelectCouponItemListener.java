/*
 * Passes a coupon picked in the adapter on to the SelectCouponDialog's listener, if one is set,
 * with the same position. The dialog is dismissed first.
 */
package com.lxj.miaodaokodai.ui.dialog;

import com.lxj.miaodaokodai.adapter.SelectCouponAdapter;

class SelectCouponItemListener
  implements SelectCouponAdapter.OnCouponSelectedListener
{
  final SelectCouponDialog dialog;

  SelectCouponItemListener(SelectCouponDialog dialog)
  {
    this.dialog = dialog;
  }

  @Override
  public void onCouponSelected(int position)
  {
    this.dialog.dismiss();
    if (this.dialog.listener != null)
      this.dialog.listener.onCouponSelected(position);
  }
}
