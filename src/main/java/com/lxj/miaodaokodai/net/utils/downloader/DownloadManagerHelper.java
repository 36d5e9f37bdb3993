/*
 * Wraps the system DownloadManager in one shared helper. startDownload enqueues a Wi-Fi-only
 * request that saves the file as "<fileName>.apk" in the app's external downloads folder, and
 * returns the download id. Callers pass that id to getLocalUri, getStatus or getDownloadedUri to
 * follow the same download. The two query methods each open a cursor filtered by the id, read one
 * column of the first row, and close the cursor before returning.
 */
package com.lxj.miaodaokodai.net.utils.downloader;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

/**
 * 用来下载文件
 */

public class DownloadManagerHelper {
    /**
     * The first context given to getInstance decides the DownloadManager; later calls return the
     * same object and ignore their argument.
     */
    private static DownloadManagerHelper instance;
    private Context context;

    public static DownloadManagerHelper getInstance(Context context) {
        if (instance == null)
            instance = new DownloadManagerHelper(context);
        return instance;
    }

    private DownloadManager downloadManager;

    private DownloadManagerHelper(Context context) {
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // Only the application context is kept; startDownload needs it for
        // setDestinationInExternalFilesDir.
        this.context = context.getApplicationContext();
    }

    public long startDownload(String url, String title, String description, String fileName) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // Wi-Fi only, so while the device is on mobile data the download stays queued.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The ".apk" suffix is added here, so callers pass a name without an extension; for
        // example "update" is saved as update.apk under the app's external Download directory.
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, fileName + ".apk");
        request.setTitle(title);
        request.setDescription(description);
        return downloadManager.enqueue(request);
    }

    public String getLocalUri(long downloadId) {
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    return cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI));
                }
            } finally {
                cursor.close();
            }
        }
        // Returns null when the query gives no cursor or no row matches the id.
        return null;
    }

    public Uri getDownloadedUri(long downloadId) {
        return downloadManager.getUriForDownloadedFile(downloadId);
    }

    public DownloadManager getDownloadManager() {
        return downloadManager;
    }

    public int getStatus(long downloadId) {
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    return cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
                }
            } finally {
                cursor.close();
            }
        }
        // -1 is not one of DownloadManager's STATUS_ constants, so it marks an id with no matching
        // row; otherwise the value is the stored status such as STATUS_RUNNING or
        // STATUS_SUCCESSFUL.
        return -1;
    }
}
