/*
 * Handles the positive button of a ConfirmDialog: it reports true to the callback, if one is set,
 * and then dismisses the dialog.
 */
package com.lxj.miaodaokodai.ui.dialog;

import android.content.DialogInterface;

class ConfirmPositiveClickListener
  implements DialogInterface.OnClickListener
{
  final ConfirmDialog confirm;

  ConfirmPositiveClickListener(ConfirmDialog confirm)
  {
    this.confirm = confirm;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int which)
  {
    if (this.confirm.callback != null)
      this.confirm.callback.onResult(true);
    this.confirm.dismiss();
  }
}
