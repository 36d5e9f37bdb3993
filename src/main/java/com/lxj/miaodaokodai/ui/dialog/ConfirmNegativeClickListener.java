/*
 * Handles the negative button of a ConfirmDialog: it reports false to the callback, if one is set,
 * and then dismisses the dialog.
 */
package com.lxj.miaodaokodai.ui.dialog;

import android.content.DialogInterface;

class ConfirmNegativeClickListener
  implements DialogInterface.OnClickListener
{
  final ConfirmDialog confirm;

  ConfirmNegativeClickListener(ConfirmDialog confirm)
  {
    this.confirm = confirm;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int which)
  {
    if (this.confirm.callback != null)
      this.confirm.callback.onResult(false);
    this.confirm.dismiss();
  }
}
