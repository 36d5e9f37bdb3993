package com.lxj.miaodaokodai.ui.dialog;

import android.content.DialogInterface;

class ConfirmPositiveClickListener
  implements DialogInterface.OnClickListener
{
  final ConfirmDialog confirm;

  ConfirmPositiveClickListener(ConfirmDialog paramConfirmDialog)
  {
    this.confirm = paramConfirmDialog;
  }

  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    if (this.confirm.callback != null)
      this.confirm.callback.onResult(true);
    this.confirm.dismiss();
  }
}
