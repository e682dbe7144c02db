/*
 * Robolectric tests of the Twitter download screen and its API client, run against a local
 * MediaApiServer serving files from a temporary folder. The client reads its base address from the
 * "server" preference, so tests point it either at the local server or at a port nothing answers
 * on. A valid status link shows the static progress dialog while the call runs off the main
 * thread, and the answer queues a DownloadManager request. Tests wait for the dialog to close,
 * then inspect download requests, toasts, media scans and the input field.
 */
package com.app.bites.videodownloader.freevideodownloader.allvideodownloader.TWITTER;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.observers.DisposableObserver;

import mediaapi.MediaApiServer;

@RunWith(RobolectricTestRunner.class)
public class TwitterActivityTest {
    @Rule
    public TemporaryFolder media = new TemporaryFolder();
    private MediaApiServer server;

    @After
    public void stopServer() {
        // Stopping in @After frees the server's port even when the test failed.
        if (server != null) server.stop();
        TwitterStatusDownloader.progressDialog = null; // static, would outlive this test's activity
    }

    private static void useServer(String server) {
        // commit writes synchronously, so the value is in place before the activity reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("pre_key", 0).edit().putString("server", server).commit();
    }

    private TwitterActivity open(String copied) {
        // The link arrives as the CopyIntent extra, the same extra the main screen's tile passes
        // when it opens this screen.
        return Robolectric.buildActivity(TwitterActivity.class, new Intent().putExtra("CopyIntent", copied)).setup().get();
    }

    private static boolean dialogShowing() {
        return TwitterStatusDownloader.progressDialog != null && TwitterStatusDownloader.progressDialog.isShowing();
    }

    /** Runs the main looper until the API answer has been handled (the call runs on an io thread). */
    private static void awaitAnswer() throws InterruptedException {
        // This runs up to 200 rounds of 50 ms, about ten seconds. Each round sleeps so the io
        // thread can answer, then idles the main looper to deliver the result. A dialog still
        // showing after that fails the test.
        for (int i = 0; i < 200 && dialogShowing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(dialogShowing());
    }

    @Test
    public void copiedTweetLinkQueuesTheBestMediaFromTheApi() throws Exception {
        // Two files belong to status 1234567890, and the one that must be queued is 720, the
        // higher resolution in its name and the larger file (300 bytes against 100). 555.mp4
        // belongs to another id.
        Files.write(media.newFile("1234567890_360.mp4").toPath(), new byte[100]);
        Files.write(media.newFile("1234567890_720.mp4").toPath(), new byte[300]);
        media.newFile("555.mp4");
        // Port 0 lets the server pick a free port, which url() then reports.
        server = new MediaApiServer(media.getRoot(), 0);
        // The preference takes only the base address, without the /v2/index.php path that url()
        // includes.
        useServer(server.url().replace("/v2/index.php", ""));

        TwitterActivity activity = open("https://twitter.com/someone/status/1234567890?s=20");
        activity.findViewById(R.id.login_btn1).performClick();
        assertTrue(dialogShowing());
        awaitAnswer();

        DownloadManager dm = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(dm).getRequest(0));
        String name = "1234567890_720.mp4";
        // A media link is the endpoint URL with v2/index.php swapped for media/ plus the file
        // name.
        assertEquals(server.url().replace("v2/index.php", "media/" + name), request.getUri().toString());
        File target = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "StatusSaver/Twitter/" + name);
        // The file is saved under Downloads/StatusSaver/Twitter with its served name, and that
        // same absolute path is handed to the media scanner.
        assertEquals(target.getPath(), new File(request.getDestination().getPath()).getPath());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(target.getAbsolutePath()));
        assertEquals("", ((EditText) activity.findViewById(R.id.et_text)).getText().toString());
    }

    @Test
    public void wrongLinksMissingNetworkAndFailedCallsLeaveNoDialog() throws Exception {
        TwitterActivity activity = open("");
        EditText input = activity.findViewById(R.id.et_text);
        assertTrue(input.isShown());
        assertTrue(activity.findViewById(R.id.login_btn1).isShown());

        // a web address without its scheme is not a URL the screen can read
        input.setText("twitter.com/someone/status/1234567890");
        activity.findViewById(R.id.login_btn1).performClick();
        assertEquals(activity.getString(R.string.enter_valid_url), ShadowToast.getTextOfLatestToast());
        assertFalse(dialogShowing());

        input.setText("https://example.com/someone/status/1234567890");
        activity.findViewById(R.id.login_btn1).performClick();
        // A well-formed link to another host gets a different message than a link the screen
        // cannot parse.
        assertEquals(activity.getString(R.string.enter_url), ShadowToast.getTextOfLatestToast());
        assertFalse(dialogShowing());

        input.setText("https://twitter.com/someone");
        activity.findViewById(R.id.login_btn1).performClick();
        // A profile link without a status id starts no call.
        assertFalse(dialogShowing());

        // the API is not reachable: the call fails and the dialog goes away
        useServer("http://127.0.0.1:9");
        input.setText("https://twitter.com/someone/status/1234567890");
        activity.findViewById(R.id.login_btn1).performClick();
        awaitAnswer();
        // A failed call queues no download.
        assertEquals(0, shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());

        // With no active network the screen stops with a toast before showing any dialog.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        activity.findViewById(R.id.login_btn1).performClick();
        assertEquals(activity.getString(R.string.no_net_conn), ShadowToast.getTextOfLatestToast());
        assertFalse(dialogShowing());

        // paste runs the preview with the screen's own "Please Wait..." dialog
        ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("link", "https://twitter.com/someone/status/1234567890"));
        activity.findViewById(R.id.tv_paste).performClick();
        assertEquals("Please Wait...", shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage());
        // By the time the click returns, that dialog is no longer showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void unreachableApiReportsItsConnectionError() throws Exception {
        TwitterActivity activity = open("");
        List<Throwable> errors = new ArrayList<>();
        // The client is called directly here with an endpoint URL and a status id, without going
        // through the screen.
        TwitterApi.getInstance(activity).requestMedia(new DisposableObserver<MediaResponse>() {
            @Override
            public void onNext(MediaResponse response) {
            }

            @Override
            public void onError(Throwable e) {
                errors.add(e);
            }

            @Override
            public void onComplete() {
            }
        }, "http://127.0.0.1:9/v2/index.php", "1234567890");
        for (int i = 0; i < 200 && errors.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Exactly one error must arrive, and it must be an IOException; the assertion message
        // lists the errors received.
        assertTrue(String.valueOf(errors), errors.size() == 1 && errors.get(0) instanceof IOException);
    }

    @Test
    public void openAppAsksThenSaysTwitterIsNotInstalled() {
        TwitterActivity activity = open("");
        activity.findViewById(R.id.LLOpenApp).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Confirming tries to open the Twitter app, which is not installed under Robolectric, so
        // the screen must report it with a toast.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.app_not_available), ShadowToast.getTextOfLatestToast());
    }
}
