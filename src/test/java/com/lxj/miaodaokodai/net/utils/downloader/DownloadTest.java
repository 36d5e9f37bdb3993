/*
 * Tests the app download when the server answers 404, and DownloadManagerHelper against
 * Robolectric's DownloadManager shadow. The first test polls until the progress dialog closes. The
 * second enqueues a download and reads its status and local path back by the returned id.
 */
package com.lxj.miaodaokodai.net.utils.downloader;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.ProgressDialog;

import com.lxj.miaodaokodai.TestServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import okhttp3.mockwebserver.MockResponse;

/**
 * The app download's error path (the download itself is in MainScreenTest) and the download
 * manager helper.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    @Rule public TestServer server = new TestServer();

    @Test
    public void failedDownloadClosesTheDialogAndInstallsNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The only queued response is a 404, so the file request fails.
        server.server.enqueue(new MockResponse().setResponseCode(404));
        AppDownloader.download(activity, server.server.url("/app.apk").toString(), "app");
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // The download finishes off the main thread, so the test polls until the dialog is
        // dismissed.
        TestServer.until(() -> !progress.isShowing());
        // After the failure no install or any other intent was started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void downloadManagerHelperEnqueuesAndReportsStatusAndLocalUri() {
        DownloadManagerHelper helper = DownloadManagerHelper.getInstance(RuntimeEnvironment.getApplication());
        // The returned id is the download manager's key for the status and URI lookups below.
        long id = helper.startDownload("http://h.example/app.apk", "秒到口袋", "新版本", "app");
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(helper.getDownloadManager()).getRequest(id));
        assertEquals("http://h.example/app.apk", request.getUri().toString());
        assertEquals("秒到口袋", request.getTitle().toString());
        assertEquals(DownloadManager.Request.NETWORK_WIFI, request.getAllowedNetworkTypes());
        // The status is set on the shadow request, and getStatus reads it back through the
        // manager.
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        assertEquals(DownloadManager.STATUS_SUCCESSFUL, helper.getStatus(id));
        assertTrue(helper.getLocalUri(id).endsWith("/Download/app.apk"));
        // An id with no request gives a status of -1 and a null local URI.
        assertEquals(-1, helper.getStatus(id + 1));
        assertNull(helper.getLocalUri(id + 1));
    }
}
