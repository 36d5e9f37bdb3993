/*
 * Downloads an update APK behind a progress dialog and opens it in the package installer.
 * download() shows a horizontal, non-cancelable dialog and starts a DownloadThread with the URL,
 * name, dialog and context. downloadFile() streams the response body into external storage while
 * advancing that dialog, and installApk() launches the installer for a finished file.
 */
package com.lxj.miaodaokodai.net.utils.downloader;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载新版本APK并安装
 */
public class AppDownloader {

    /**
     * Shows a horizontal progress dialog and downloads on a DownloadThread, which installs the
     * file when it is complete.
     */
    public static void download(Context context, String url, String fileName) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage("正在下载更新");
        progressDialog.setCancelable(false);
        progressDialog.show();
        new DownloadThread(url, fileName, progressDialog, context).start();
    }

    /**
     * Fetches url over HTTP into <external storage>/fileName.apk, moving the dialog's progress.
     */
    public static File downloadFile(String url, String fileName, ProgressDialog progressDialog) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(5000);
        // getContentLength() is -1 when the server sends no length, and the bar then has no usable
        // maximum.
        progressDialog.setMax(connection.getContentLength());
        // ".apk" is appended to fileName, and an existing file with that name is overwritten.
        File file = new File(Environment.getExternalStorageDirectory(), fileName + ".apk");
        try (InputStream in = connection.getInputStream(); FileOutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[1024];
            int total = 0;
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                total += len;
                // Progress is the running byte count; for example, it reads 3072 after three full
                // 1024-byte reads, measured against the maximum taken from the content length.
                progressDialog.setProgress(total);
            }
        } finally {
            connection.disconnect();
        }
        return file;
    }

    /**
     * Hands the downloaded file to the package installer.
     */
    public static void installApk(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
