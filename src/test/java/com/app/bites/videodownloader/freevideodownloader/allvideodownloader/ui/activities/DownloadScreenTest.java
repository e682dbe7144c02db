/*
 * Robolectric tests of video detection and downloading on the main screen, with every page and
 * file served by an in-process HttpServer on a free localhost port. Setup runs in a set order:
 * register the stub responses, start the server, point the "server" preference at it, grant
 * storage permissions, start FileDownloader's service in this JVM and hand its message flow back,
 * then reset shared state and build the activity. The /clip.mp4 handler blocks on the release
 * latch, so a test can look at a download while it is still running; stop opens the latch before
 * stopping the server so no handler stays blocked. Downloads finish on background threads, so
 * await polls a condition while running the main looper.
 */
package com.app.bites.videodownloader.freevideodownloader.allvideodownloader.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.MyCreation.VID9_MyCreationVideoActivity;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.R;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.WebApplication;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.liulishuo.filedownloader.MessageSnapshotGate;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.FileDownloadServiceProxy;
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
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

/** Video detection and download on the main screen, with the pages and files on a local server. */
@RunWith(RobolectricTestRunner.class)
public class DownloadScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Opened once, either by the test when it wants the clip sent or by stop; until then every
     * /clip.mp4 request waits.
     */
    private final CountDownLatch release = new CountDownLatch(1);
    private HttpServer server;
    private String base;
    private VID9_MainActivity activity;

    @Before
    public void open() throws Exception {
        // Port 0 lets the system pick a free port; the one it chose is read back for base.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/clip.mp4", exchange -> {
            try {
                release.await(); // held until the test has seen the download running
            } catch (InterruptedException ignored) {
            }
            // The declared length matches the 5000 bytes written, which is the file size the first
            // test expects.
            exchange.sendResponseHeaders(200, 5000);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(new byte[5000]);
            }
        });
        // Stub answers for the links typed later: a stream URL in JSON, an og:video meta tag, a
        // progressive list, and empty or stream-less variants for the failure test; each media
        // address points back at base.
        serve("/json/video/x7abc", "{\"title\":\"Clip\",\"stream_h264_sd_url\":\"" + base + "/cdn/x7abc\"}");
        serve("/p/abc/", "<meta property=\"og:video\" content=\"" + base + "/ig.mp4\">");
        serve("/video/12345", "{\"progressive\":[{\"mime\":\"video/mp4\",\"url\":\"" + base + "/vimeo/12345.mp4?s=1\"}]}");
        serve("/video/999", "{\"progressive\":[]}");
        serve("/json/video/x0none", "{\"title\":\"None\"}");
        server.start();
        // Committed synchronously so the activity built below already reads this server.
        app.getSharedPreferences("pre_key", 0).edit().putString("server", base).commit();
        // Storage permissions are granted up front so the download paths are not stopped by a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // FileDownloader's service has its own process on a device. Sharing this JVM, its handler
        // takes FileDownloader's message flow when it starts, so it is started now and the flow
        // handed back to the app's side.
        FileDownloadServiceProxy.getImpl().bindStartByContext(app);
        idle();
        // Runs after idle, once the service has started and taken the flow, so the app side gets
        // it back.
        MessageSnapshotFlow.getImpl().setReceiver(new MessageSnapshotGate());
        MainScreen.reset();
        activity = Robolectric.buildActivity(VID9_MainActivity.class).setup().get();
        idle();
    }

    @After
    public void stop() {
        // Released before stopping so a handler still waiting in /clip.mp4 can return.
        release.countDown();
        server.stop(0);
    }

    private void serve(String path, String body) {
        server.createContext(path, exchange -> {
            // body.length() counts chars, which equals the bytes written only for ASCII bodies, as
            // all the stubs here are.
            exchange.sendResponseHeaders(200, body.length());
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body.getBytes());
            }
        });
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Fails with "timed out" after 20 seconds; between checks it runs the main looper and sleeps
     * 10 ms so background threads can progress.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
            Thread.sleep(10);
        }
    }

    private String badge() {
        // Advancing 500 ms lets the badge poll's delayed messages run before the badge is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        TextView badge = activity.findViewById(R.id.relpo).findViewById(R.id.txt_badge);
        // No badge view under relpo is returned as null, meaning no badge.
        if (badge == null) return null;
        // seen: above the navigation bar, on its "In progress" item
        View progress = activity.findViewById(R.id.navigation_progress);
        assertTrue(badge.isShown());
        assertTrue(badge.getZ() > activity.findViewById(R.id.navigation).getZ());
        // The badge must be horizontally within the "In progress" item's bounds.
        assertTrue(badge.getX() >= progress.getLeft() && badge.getX() < progress.getRight());
        return badge.getText().toString();
    }

    private View queueRow() {
        ListView list = activity.findViewById(R.id.queue_list);
        // The queue must show exactly one row, over a backgrounded panel that hides the tab
        // switcher.
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(list.isShown());
        assertFalse(activity.findViewById(R.id.tab_switcher).isShown());
        assertTrue(((View) list.getParent()).getBackground() != null);
        return list.getChildAt(0);
    }

    /** Opens a page from home, as the user does, and returns it; media seen on it shows the download button. */
    private WebView openPage(int quickSite, String media) {
        MainScreen.home(activity);
        MainScreen.tap(activity.findViewById(quickSite));
        WebView page = MainScreen.page();
        // Reporting a media resource load is what makes the button appear.
        shadowOf(page).getWebViewClient().onLoadResource(page, media);
        return page;
    }

    @Test
    public void mediaOnAPageShakesTheButtonAndItsDownloadIsQueuedCountedAndListedInMyFiles() throws Exception {
        openPage(R.id.daily, base + "/clip.mp4");
        View button = activity.findViewById(R.id.button_download);
        assertTrue(button.isShown());
        assertTrue(button.getAnimation() instanceof TranslateAnimation); // the shake

        MainScreen.tap(button);
        assertEquals("Start Download", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.frame_container1).getVisibility());
        assertTrue(((BottomNavigationView) activity.findViewById(R.id.navigation)).getMenu().findItem(R.id.navigation_progress).isChecked());
        // The tap opens the queue on the "In progress" item with a badge count of 1 while the
        // server still holds the file.
        assertEquals("1", badge());
        assertEquals("clip.mp4", ((TextView) queueRow().findViewById(R.id.queue_name)).getText().toString());

        release.countDown();
        File file = new File(WebApplication.getInstance().downloadService.getFilePath("clip.mp4"));
        // Done only when both the file exists and the service holds no running downloads.
        await(() -> file.exists() && WebApplication.getInstance().downloadService.getCount() == 0);
        assertNull(badge());
        assertEquals("100%", ((TextView) queueRow().findViewById(R.id.queue_percent)).getText().toString());
        assertEquals(5000, file.length());
        // Building the file list activity fills its static creationFiles, which must include the
        // finished file.
        Robolectric.buildActivity(VID9_MyCreationVideoActivity.class).setup();
        assertTrue(VID9_MyCreationVideoActivity.creationFiles.contains(file.getPath()));

        // the same file again is refused
        openPage(R.id.daily, base + "/clip.mp4");
        // The button is tapped again for a file that already exists.
        MainScreen.tap(button);
        assertEquals("Sorry Not Download", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Types the page address, taps download and waits until DownloadManager holds requests in
     * total; the count grows across calls in one test, so callers pass 1, 2, 3 and get the newest
     * request.
     */
    private ShadowDownloadManager.ShadowRequest tapDownloadOn(String pageUrl, int requests) throws Exception {
        MainScreen.home(activity);
        MainScreen.type(activity, pageUrl);
        MainScreen.tap(activity.findViewById(R.id.download_btn));
        ShadowDownloadManager manager = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        await(() -> manager.getRequestCount() == requests);
        return shadowOf(manager.getRequest(requests - 1));
    }

    @Test
    public void dailymotionInstagramAndVimeoLinksResolveToTheirMediaBeforeDownloading() throws Exception {
        ShadowDownloadManager.ShadowRequest request = tapDownloadOn("https://www.dailymotion.com/video/x7abc", 1);
        assertEquals(base + "/cdn/x7abc", request.getUri().toString());
        // The Dailymotion file is named after the video id, x7abc.mp4, in the Vidzone folder.
        assertTrue(request.getDestination().getPath().endsWith("/Vidzone/x7abc.mp4"));

        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying text that contains an Instagram link shows a progress dialog while the link is
        // looked up; the test waits for it to close before going on.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "see https://www.instagram.com/p/abc/"));
        assertTrue(ShadowProgressDialog.getLatestDialog().isShowing());
        await(() -> !ShadowProgressDialog.getLatestDialog().isShowing());
        request = tapDownloadOn("https://www.instagram.com/p/abc/", 2);
        assertEquals(base + "/ig.mp4", request.getUri().toString());
        // Instagram files are named "Video - " followed by digits and dashes.
        assertTrue(request.getDestination().getPath().matches(".*/Vidzone/Video - [-0-9]+\\.mp4"));

        request = tapDownloadOn("https://vimeo.com/12345", 3);
        assertEquals(base + "/vimeo/12345.mp4?s=1", request.getUri().toString());
        assertTrue(request.getDestination().getPath().endsWith("/Vidzone/12345.mp4"));
        assertFalse(ShadowProgressDialog.getLatestDialog().isShowing());

        // a file the page itself offers
        shadowOf(MainScreen.page()).getDownloadListener()
                .onDownloadStart(base + "/doc.pdf", "", "attachment; filename=doc.pdf", "application/pdf", 10);
        assertEquals("Downloading File...", ShadowToast.getTextOfLatestToast());
        assertEquals(4, shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
    }

    @Test
    public void noVideoOrNoNetworkGivesItsMessage() throws Exception {
        // a Dailymotion page without a stream says so, each time it is tried
        for (int i = 0; i < 2; i++) {
            // Reset each pass so the wait below sees only the toast from this try.
            ShadowToast.reset();
            // From the second pass on it goes home first, as other tests do before typing a new
            // address.
            if (i > 0) MainScreen.home(activity);
            MainScreen.type(activity, "https://www.dailymotion.com/video/x0none");
            MainScreen.tap(activity.findViewById(R.id.download_btn));
            await(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("Not Video Download", ShadowToast.getTextOfLatestToast());
        }
        MainScreen.home(activity);
        MainScreen.type(activity, "https://vimeo.com/999");
        MainScreen.tap(activity.findViewById(R.id.download_btn));
        await(() -> "Not Video Download".equals(ShadowToast.getTextOfLatestToast()));
        MainScreen.home(activity);
        // No stub serves /p/none/, and its message is checked right after the tap, with no wait.
        MainScreen.type(activity, "https://www.instagram.com/p/none/");
        ShadowToast.reset();
        MainScreen.tap(activity.findViewById(R.id.download_btn));
        assertEquals("Not Video Download", ShadowToast.getTextOfLatestToast());

        openPage(R.id.daily, base + "/clip.mp4");
        // With no active network, tapping the button shows the no-internet text and adds nothing
        // to the download service.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainScreen.tap(activity.findViewById(R.id.button_download));
        idle();
        assertNotNull(findText(activity.getWindow().getDecorView(), activity.getString(R.string.nointernet)));
        assertEquals(0, WebApplication.getInstance().downloadService.getDownloads().size());
    }

    /**
     * Depth-first search of the view tree for the first TextView whose text equals the given text
     * exactly; null when none matches.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
