/*
 * Runs the APK update on a background thread. It downloads through AppDownloader.downloadFile,
 * waits two seconds, hands the file to AppDownloader.installApk and dismisses the progress dialog
 * whether the download succeeds or fails. A failure is reported as a toast posted to the main
 * looper, because run() executes off the UI thread.
 */
package com.lxj.miaodaokodai.net.utils.downloader;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.io.File;

final class DownloadThread extends Thread {

    final String url;
    final String fileName;
    final ProgressDialog progressDialog;
    final Context context;

    DownloadThread(String url, String fileName, ProgressDialog progressDialog, Context context) {
        this.url = url;
        this.fileName = fileName;
        this.progressDialog = progressDialog;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            File file = AppDownloader.downloadFile(url, fileName, progressDialog);
            // An InterruptedException from this pause falls into the catch below and is reported
            // as a failed download.
            sleep(2000);
            AppDownloader.installApk(context, file);
            progressDialog.dismiss();
        } catch (Exception e) {
            progressDialog.dismiss();
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show());
        }
    }
}
