/*
 * Handles the save-image prompt: only a confirmation calls saveQrCodeImage, and a decline does
 * nothing.
 */
package com.lxj.miaodaokodai.ui.dialog;

class SaveImageListener implements ConfirmDialog.ConfirmCallback {
    final ContactDialog dialog;

    SaveImageListener(ContactDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResult(boolean which) {
        if (!which) return;
        dialog.saveQrCodeImage();
    }
}
