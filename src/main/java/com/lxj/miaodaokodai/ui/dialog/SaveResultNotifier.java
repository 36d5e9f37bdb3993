/*
 * Runs on the main thread after a successful save. It toasts the file path and broadcasts a
 * media-scanner request for the file so the gallery can list the new image.
 */
package com.lxj.miaodaokodai.ui.dialog;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

class SaveResultNotifier implements Runnable {
    final QrCodeSaveThread saveThread;

    SaveResultNotifier(QrCodeSaveThread thread) {
        this.saveThread = thread;
    }

    @Override
    public void run() {
        Toast.makeText(saveThread.dialog.getContext(), "图片保存到:" + saveThread.file, Toast
                .LENGTH_LONG).show();
        //通知图册更新
        Uri uri = Uri.fromFile(saveThread.file);
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
        saveThread.dialog.getContext().sendBroadcast(intent);
    }
}
