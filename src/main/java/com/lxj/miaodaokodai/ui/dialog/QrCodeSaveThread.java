/*
 * Downloads the WeChat QR image from the URL in contactInfo on a background thread, decodes it and
 * writes it as a PNG to the given file. On success it posts a SaveResultNotifier to the main
 * looper. On failure it posts a save-failed toast there, because toasts need a looper thread.
 */
package com.lxj.miaodaokodai.ui.dialog;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;

class QrCodeSaveThread extends Thread {
    final ContactDialog dialog;
    final File file;

    QrCodeSaveThread(ContactDialog dialog, File file) {
        this.dialog = dialog;
        this.file = file;
    }

    @Override
    public void run() {
        super.run();
        // The file is opened, which creates or truncates it, before the download starts;
        // try-with-resources closes both streams on every path.
        try (OutputStream os = new FileOutputStream(file);
             InputStream is = new URL(dialog.contactInfo.getData().getWeixinImgUrl()).openStream()) {
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            // decodeStream returns null for data that is not an image; throwing IOException sends
            // that case to the failure toast.
            if (bitmap == null) {
                throw new IOException("not an image");
            }
            // PNG is lossless, so the quality value 90 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, os);
            os.flush();
            os.close();
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new SaveResultNotifier(this));
        } catch (FileNotFoundException | MalformedURLException e) {
            new Handler(Looper.getMainLooper()).post(() -> dialog.showToast("保存失败"));
        } catch (IOException e) {
            new Handler(Looper.getMainLooper()).post(() -> dialog.showToast("保存失败"));
        }
    }
}
