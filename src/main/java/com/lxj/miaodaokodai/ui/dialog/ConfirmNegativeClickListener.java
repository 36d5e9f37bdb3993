package com.lxj.miaodaokodai.ui.dialog;

import android.content.DialogInterface;

class ConfirmNegativeClickListener
  implements DialogInterface.OnClickListener
{
  final ConfirmDialog confirm;

  ConfirmNegativeClickListener(ConfirmDialog paramConfirmDialog)
  {
    this.confirm = paramConfirmDialog;
  }

  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    if (this.confirm.callback != null)
      this.confirm.callback.onResult(false);
    this.confirm.dismiss();
  }
}
