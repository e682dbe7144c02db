/*
 * Tests the download paths against a local HTTP server on a free port. Before each test the server
 * is started with three fixed routes, and the resolvers are pointed at it through a stored
 * preference. The await helper then polls until background work has landed. The tests cover the
 * FileDownloader queue writing a file, the Dailymotion and Instagram resolvers returning the
 * served clip address, and the system DownloadManager path with cookies and a receiver that fires
 * once.
 */
package com.app.bites.videodownloader.freevideodownloader.allvideodownloader.DAILYMO;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.webkit.CookieManager;

import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.services.DownloadService;
import com.liulishuo.filedownloader.FileDownloadServiceProxy;
import com.liulishuo.filedownloader.MessageSnapshotGate;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowProgressDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * 5000 zero bytes form the clip body; the queue test compares the saved file with them byte
     * for byte.
     */
    private final byte[] video = new byte[5000];
    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, which is read back into base so every route
        // and resolver address uses it.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        serve("/clip.mp4", video);
        // Answers the lookup for video id x7abc with a title and a stream address on this same
        // server.
        serve("/json/video/x7abc", ("{\"title\":\"Clip\",\"stream_h264_sd_url\":\"" + base + "/clip.mp4\"}").getBytes());
        serve("/p/abc/", ("<meta property=\"og:video\" content=\"" + base + "/clip.mp4\">").getBytes());
        server.start();
        // The resolvers' setting: their requests go to this server instead of the sites.
        app.getSharedPreferences("pre_key", 0).edit().putString("server", base).commit();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private void serve(String path, byte[] body) {
        server.createContext(path, exchange -> {
            // The length is sent before the body, so the exchange uses a fixed-length response
            // rather than chunked transfer.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        // Each pass runs the main-looper tasks that are due, so callbacks posted to the main
        // thread are delivered, then sleeps briefly so background threads can progress; the
        // 20-second deadline turns a hang into an assertion failure.
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void enqueueWritesTheFileToItsPathInTheFolderMyFilesLists() throws Exception {
        // FileDownloader's own service, bound now; sharing this JVM, it takes FileDownloader's
        // message flow when it starts, which is handed back to the app's side.
        FileDownloadServiceProxy.getImpl().bindStartByContext(app);
        shadowOf(Looper.getMainLooper()).idle();
        // This must come after the idle above, once the service has started and taken the flow.
        MessageSnapshotFlow.getImpl().setReceiver(new MessageSnapshotGate());
        DownloadService downloads = Robolectric.buildService(DownloadService.class).create().get();

        String path = downloads.getFilePath("clip.mp4");
        downloads.enqueue(base + "/clip.mp4", "", "clip.mp4", path);
        // The count is already 1 right after enqueue, before any bytes have moved.
        assertEquals(1, downloads.getCount());
        File file = new File(path);
        // Waiting for both the file and an empty queue means the bytes are read only after the
        // task has left the queue.
        await(() -> file.exists() && downloads.getCount() == 0);
        assertArrayEquals(video, Files.readAllBytes(file.toPath()));
        // getFilePath places files in a VideoDownloader folder at the external storage root.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "VideoDownloader"), file.getParentFile());
    }

    @Test
    public void dailymotionPageResolvesToItsStreamUrl() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> result = new ArrayList<>();
        VideoInfoTask.Callback callback = new VideoInfoTask.Callback() {
            @Override
            public void onResult(String streamUrl, String videoTitle) {
                result.add(streamUrl);
            }

            @Override
            public void onFailure() {
                result.add("failure");
            }
        };
        // execute() shows a progress dialog at once, and the dialog is gone by the time the
        // callback has run, as the asserts on either side check.
        new VideoInfoTask(activity, "https://www.dailymotion.com/video/x7abc", false, callback).execute();
        assertTrue(ShadowProgressDialog.getLatestDialog().isShowing());
        await(() -> !result.isEmpty());
        assertEquals(base + "/clip.mp4", result.get(0));
        assertFalse(ShadowProgressDialog.getLatestDialog().isShowing());

        // "playlist" in a link with no query string: nothing to cut off
        serve("/json/video/x7def_my-playlist", ("{\"title\":\"Mix\",\"stream_h264_sd_url\":\"" + base + "/mix.mp4\"}").getBytes());
        // A route added to the running server serves the second id, and its result is expected as
        // the list's second entry.
        new VideoInfoTask(activity, "https://www.dailymotion.com/video/x7def_my-playlist", false, callback).execute();
        await(() -> result.size() == 2);
        assertEquals(base + "/mix.mp4", result.get(1));
    }

    @Test
    public void instagramLinkGivesItsVideoAndOtherTextAnError() throws Exception {
        List<String> result = new ArrayList<>();
        MediaLinkResolver resolver = new MediaLinkResolver(app, new MediaResultListener() {
            @Override
            public void onVideoFound(String url) {
                result.add("video " + url);
            }

            @Override
            public void onImageFound(String url) {
                result.add("image " + url);
            }

            @Override
            public void onError(String message) {
                result.add("error " + message);
            }
        });
        // The link sits after other words and must still be found; the page route returns an
        // og:video tag that points at the clip, which is reported as a video.
        resolver.resolveUrl("look https://www.instagram.com/p/abc/");
        await(() -> !result.isEmpty());
        assertEquals("video " + base + "/clip.mp4", result.get(0));

        resolver.resolveUrl("no link here");
        // There is no await here because text without a link is rejected at once, so the error is
        // already in the list.
        assertEquals("error The url entered contains no media file", result.get(1));
    }

    @Test
    public void systemDownloadSendsCookiesToAbsoluteFolderAndItsReceiverGoesAfterCompletion() {
        // The cookie is set for the server's origin, and the request headers are expected to carry
        // it.
        CookieManager.getInstance().setCookie(base, "session=42");
        DownloadHelper helper = new DownloadHelper(app);
        helper.startDownload(base + "/clip.mp4", "clip.mp4");

        ShadowDownloadManager manager = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, manager.getRequestCount());
        long id = 0; // the host numbers requests from 0
        ShadowDownloadManager.ShadowRequest request = shadowOf(manager.getRequest(id));
        assertTrue(request.getRequestHeaders().toString().contains("session=42"));
        // The target is a Vidzone folder under the public Downloads directory, and the helper must
        // have created it before the request is enqueued.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Vidzone");
        assertEquals(folder, helper.downloadDir);
        assertTrue(folder.isDirectory());
        assertEquals(new File(folder, "clip.mp4"), new File(request.getDestination().getPath()));

        Intent complete = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // A completion for another id (id + 1) must leave the receiver registered; only the
        // matching id shows the toast and removes the receiver.
        app.sendBroadcast(new Intent(complete).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id + 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(app).getReceiversForIntent(complete).size());
        app.sendBroadcast(new Intent(complete).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Video Download Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(0, shadowOf(app).getReceiversForIntent(complete).size());
    }
}
