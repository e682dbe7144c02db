/*
 * Robolectric tests drive the main browsing screen through its address bar, page clients, tab
 * switcher, dialogs and incoming intents, and check what gets loaded, shown or saved. Each test
 * opens a fresh activity with the statically imported MainScreen helpers, then calls the
 * WebViewClient or WebChromeClient the activity installed on the current page directly, as the
 * engine would. Results are read back from Robolectric shadows: the last loaded URL, toasts,
 * dialogs, the clipboard and preferences. The find-in-page test swaps in the FindingWebView shadow
 * through Config so it can see the calls and answer for the engine.
 */
package com.app.bites.videodownloader.freevideodownloader.allvideodownloader.ui.activities;

import static com.app.bites.videodownloader.freevideodownloader.allvideodownloader.ui.activities.MainScreen.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.R;
import de.mrapp.android.tabswitcher.TabSwitcher;
import de.mrapp.android.tabswitcher.view.TabSwitcherButton;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import storage.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class BrowsingTest {
    /**
     * Set by each test from the controller that open returns; several tests also read
     * VID9_MainActivity's static webTabs and webView directly.
     */
    private VID9_MainActivity activity;

    @Before
    public void setUp() {
        // Runs before every test because VID9_MainActivity keeps its tabs and current web view in
        // static fields, which would otherwise carry over from an earlier test.
        reset();
    }

    /**
     * The URL most recently passed to loadUrl on the page now on screen, or null when that page
     * has loaded nothing.
     */
    private String loaded() {
        return shadowOf(page()).getLastLoadedUrl();
    }

    @Test
    public void addressBarOpensAUrlInTheTabAndSearchesOtherText() {
        activity = open(null).get();
        assertFalse(activity.findViewById(R.id.searchBar).isShown());
        type(activity, "127.0.0.1:8080/page.html");
        assertEquals("http://127.0.0.1:8080/page.html", loaded());
        // the page carries its controls; home's own field is gone with home
        for (int id : new int[]{R.id.searchengine, R.id.dropdow, R.id.searchBar, R.id.browser_like, R.id.browser_refresh}) {
            assertTrue(activity.findViewById(id).isShown());
        }
        // The bar keeps the text as typed, without the added scheme.
        assertEquals("127.0.0.1:8080/page.html", ((TextView) findType(activity.findViewById(R.id.searchBar), EditText.class)).getText().toString());
        assertFalse(activity.findViewById(R.id.search_url).isShown());
        home(activity);
        type(activity, "cats");
        // Text that is not an address is searched, and Google is the engine while no other has
        // been picked.
        assertEquals("https://www.google.com/search?q=cats", loaded());
        home(activity);
        type(activity, "cats & dogs #1");
        // The query is percent-encoded with spaces as %20, so "cats & dogs #1" becomes
        // cats%20%26%20dogs%20%231 rather than using "+".
        assertEquals("https://www.google.com/search?q=cats%20%26%20dogs%20%231", loaded());
    }

    @Test
    public void aFinishedPageKeepsItsTabsAddressAndAPageWithoutAddressIsChecked() {
        activity = open(null).get();
        // Kept before the tab list is cleared so the late finish below can still be sent to this
        // page.
        WebView tabPage = VID9_MainActivity.webTabs.get(0).webView;
        shadowOf(tabPage).getWebViewClient().onPageFinished(tabPage, "http://127.0.0.1:8080/done.html");
        assertEquals("http://127.0.0.1:8080/done.html", VID9_MainActivity.webTabs.get(0).url);
        // a page that finishes after its tab was closed
        VID9_MainActivity.webTabs.clear();
        shadowOf(tabPage).getWebViewClient().onPageFinished(tabPage, "http://127.0.0.1:8080/late.html");
        activity.checkSiteForVideo(tabPage, null, false);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aPageLinkWithAnotherSchemeIsNotLoaded() {
        activity = open(null).get();
        type(activity, "127.0.0.1:8080/page.html");
        WebView page = page();
        // Returning true means the page does not load the link itself; the activity shows a toast
        // instead.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "mailto:someone@example.org"));
        assertEquals("Unknown Link, Unable to Handle", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fullScreenVideoCoversThePageUntilItIsLeft() {
        activity = open(null).get();
        type(activity, "127.0.0.1:8080/video.html");
        WebChromeClient chrome = shadowOf(page()).getWebChromeClient();
        View video = new View(activity);
        // A one-element array, because the lambda can only capture an effectively final variable;
        // it turns true when the activity calls onCustomViewHidden.
        boolean[] told = {false};
        chrome.onShowCustomView(video, () -> told[0] = true);
        assertTrue(video.isShown());
        // While the custom view is up, the main layout is hidden behind it.
        assertFalse(activity.findViewById(R.id.main_layout).isShown());
        chrome.onHideCustomView();
        assertFalse(video.isShown());
        assertTrue(told[0]);
        assertTrue(page().isShown());
    }

    @Test
    public void aClosedScreenNoLongerReactsToCopiedLinksNorPollsTheBadge() {
        // Committed before the activity opens, so the "server" preference is already in place when
        // it starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("pre_key", 0).edit().putString("server", "http://127.0.0.1:9").commit();
        ActivityController<VID9_MainActivity> controller = open(null);
        // The private badgeHandler is read by reflection; a pending message with what 0 means the
        // badge poll is scheduled.
        android.os.Handler badge = ReflectionHelpers.getField(controller.get(), "badgeHandler");
        assertTrue(badge.hasMessages(0));
        controller.pause().stop().destroy();
        // Destroying the activity must drop the pending poll.
        assertFalse(badge.hasMessages(0));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // While the screen lives, a copied Instagram link shows a progress dialog; after destroy
        // it must start neither that dialog nor a notification.
        clipboard.setPrimaryClip(android.content.ClipData.newPlainText("", "https://www.instagram.com/p/abc/"));
        idle();
        android.app.NotificationManager notifications = (android.app.NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(notifications).size());
        assertNull(org.robolectric.shadows.ShadowProgressDialog.getLatestDialog());
    }

    @Test
    public void addressBarRefusesYoutubeAndEmptyInput() {
        activity = open(null).get();
        type(activity, "https://www.youtube.com/watch?v=1");
        // The refused address is never loaded; a dialog gives the reason instead.
        assertNull(shadowOf(VID9_MainActivity.webView).getLastLoadedUrl());
        assertEquals("You can't access youtube videos as per their Terms and conditions...!", dialogText());
        ShadowDialog.getLatestDialog().dismiss();
        home(activity);
        type(activity, "");
        // Empty input only shows a toast and loads nothing.
        assertEquals("Search or Type URL", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(VID9_MainActivity.webView).getLastLoadedUrl());
    }

    @Test
    public void searchEnginePickerSavesTheChoiceForTheNextSearch() {
        activity = open(null).get();
        type(activity, "127.0.0.1:8080/page.html");
        tap(activity.findViewById(R.id.searchengine));
        // Picking item 2 closes the dialog and stores 2 in PreferenceStore; the next search then
        // goes to Bing, so index 2 is Bing.
        pickDialogItem(2);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, new PreferenceStore(activity).get().getSearchEngine());
        home(activity);
        type(activity, "cats");
        assertEquals("https://www.bing.com/search?q=cats", loaded());
    }

    @Test
    public void tabsAddSwitchCloseWithUndoAndShowTheirCount() {
        activity = open(null).get();
        TabSwitcher switcher = activity.findViewById(R.id.tab_switcher);
        // The switcher's overview button is found by type inside the switcher's own view tree.
        TabSwitcherButton overview = (TabSwitcherButton) findType(switcher, TabSwitcherButton.class);
        overview.performClick();
        idle();
        assertTrue(switcher.isSwitcherShown());
        // the switcher toolbar's navigation icon adds a tab and shows it
        ((android.view.ViewGroup) activity.findViewById(de.mrapp.android.tabswitcher.R.id.primary_toolbar)).getChildAt(0).performClick();
        idle();
        // The added tab is titled "Tab 2", becomes the selected one, and the switcher closes to
        // show it.
        assertEquals(2, switcher.getCount());
        assertFalse(switcher.isSwitcherShown());
        assertEquals("Tab 2", switcher.getSelectedTab().getTitle());
        ((TabSwitcherButton) findType(switcher, TabSwitcherButton.class)).performClick();
        idle();
        // a tap on the first tab's card switches to it
        View first = (View) findText(switcher, "Tab 1").getParent().getParent();
        // A point inside the first card: centred across its width and a little below its top edge.
        float x = first.getWidth() / 2f, y = first.getY() + 60;
        long now = SystemClock.uptimeMillis();
        // A DOWN and an UP at the same point 50 ms apart form a tap, which selects the card's tab.
        switcher.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        switcher.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
        assertEquals("Tab 1", switcher.getSelectedTab().getTitle());
        // close tab 2, then undo
        ((TabSwitcherButton) findType(switcher, TabSwitcherButton.class)).performClick();
        idle();
        ((View) findText(switcher, "Tab 2").getParent()).findViewById(de.mrapp.android.tabswitcher.R.id.close_tab_button).performClick();
        idle();
        assertEquals(1, switcher.getCount());
        // Closing a tab offers an Undo action in a Snackbar; tapping it brings the count back to
        // 2.
        TextView undo = activity.findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals("Undo", undo.getText().toString());
        undo.performClick();
        idle();
        assertEquals(2, switcher.getCount());
    }

    /** Records find-in-page calls and keeps the find listener, as the real WebView would call it. */
    @Implements(WebView.class)
    public static class FindingWebView extends ShadowWebView {
        /**
         * Find queries and "next"/"previous" steps, in the order the activity made them.
         */
        final List<String> calls = new ArrayList<>();
        /**
         * The listener the activity registers, kept so the test can report results as the engine
         * would.
         */
        WebView.FindListener findListener;

        @Implementation
        protected void setFindListener(WebView.FindListener listener) {
            findListener = listener;
        }

        @Implementation
        protected void findAllAsync(String find) {
            calls.add(find);
        }

        @Implementation
        protected void findNext(boolean forward) {
            calls.add(forward ? "next" : "previous");
        }
    }

    @Test
    @Config(shadows = FindingWebView.class)
    public void findInPageShowsTheMatchCountAndMovesNextAndPrevious() {
        activity = open(null).get();
        type(activity, "127.0.0.1:8080/page.html");
        FindingWebView page = Shadow.extract(page());
        EditText find = activity.findViewById(R.id.searchEdit);
        assertTrue(find.isShown());
        find.setText("video");
        // Arguments are the active match ordinal, match count and done flag; ordinal 0 of 3 shows
        // as "1 / 3", so the shown position is the ordinal plus one.
        page.findListener.onFindResultReceived(0, 3, true);
        TextView count = activity.findViewById(R.id.searchCount);
        assertEquals("1 / 3", count.getText().toString());
        tap(activity.findViewById(R.id.searchFindNext));
        tap(activity.findViewById(R.id.searchFindPrev));
        // Setting the text started findAllAsync("video"); the two taps then stepped forward and
        // back in that order.
        assertEquals("[video, next, previous]", page.calls.toString());
        page.findListener.onFindResultReceived(0, 0, true);
        // A count of 0 shows "Not found" in place of a position.
        assertEquals("Not found", count.getText().toString());
    }

    @Test
    public void backAndForwardArrowsFollowAndMoveThePageOnScreen() {
        activity = open(null).get();
        type(activity, "127.0.0.1:8080/page.html");
        WebView page = page();
        // The first finish is reported before the history exists, as when the typed page loads.
        shadowOf(page).getWebViewClient().onPageFinished(page, page.getUrl());
        // the engine's history: the typed page, then a link followed on it
        shadowOf(page).pushEntryToHistory("http://127.0.0.1:8080/page.html");
        shadowOf(page).pushEntryToHistory("http://127.0.0.1:8080/linked.html");
        shadowOf(page).getWebViewClient().onPageFinished(page, "http://127.0.0.1:8080/linked.html");
        ImageView back = activity.findViewById(R.id.back_btn);
        ImageView forward = activity.findViewById(R.id.forward_btn);
        assertEquals(R.drawable.ic_back, shadowOf(back.getDrawable()).getCreatedFromResId());
        // ic_forward_false is the forward icon while there is nothing to go forward to.
        assertEquals(R.drawable.ic_forward_false, shadowOf(forward.getDrawable()).getCreatedFromResId());
        tap(back);
        assertEquals("http://127.0.0.1:8080/page.html", page.getUrl());
        // The arrows are refreshed on page finish, so forward turns on only after this finish.
        shadowOf(page).getWebViewClient().onPageFinished(page, page.getUrl());
        assertEquals(R.drawable.ic_forward, shadowOf(forward.getDrawable()).getCreatedFromResId());
        tap(forward);
        assertEquals("http://127.0.0.1:8080/linked.html", page.getUrl());
    }

    @Test
    public void longPressOnALinkOpensItInANewTabCopiesItAndShowsIt() {
        activity = open(null).get();
        type(activity, "127.0.0.1:8080/page.html");
        String link = "http://127.0.0.1:8080/linked.html";
        WebView first = page();
        // The hit test reports an anchor with this link, as a press on a link would.
        shadowOf(first).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, link));
        View.OnLongClickListener longPress = shadowOf(first).getOnLongClickListener();
        // A press on a link is consumed and opens a menu whose text is the link itself.
        assertTrue(longPress.onLongClick(first));
        assertEquals(link, dialogText());
        // Item 1 copies the link to the clipboard.
        pickDialogItem(1);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        longPress.onLongClick(first);
        // Item 2 shows the link in a dialog.
        pickDialogItem(2);
        assertEquals(link, dialogText());
        TabSwitcher switcher = activity.findViewById(R.id.tab_switcher);
        longPress.onLongClick(first);
        // Item 0 opens a second tab with its own WebView, and the page on screen loads the link.
        pickDialogItem(0);
        assertEquals(2, switcher.getCount());
        assertTrue(first != page());
        assertEquals(link, loaded());
    }

    @Test
    public void longPressOnPlainTextShowsNoMenu() {
        activity = open(null).get();
        type(activity, "127.0.0.1:8080/page.html");
        WebView page = page();
        shadowOf(page).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.UNKNOWN_TYPE, null));
        // For an unknown hit type the press is not consumed and no dialog is made.
        assertFalse(shadowOf(page).getOnLongClickListener().onLongClick(page));
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** Calls the page's "FB" object as the WebView's bridge does: on its own thread, marked methods only. */
    private static void callFromPage(Object bridge, String... args) throws Exception {
        // Every argument is a String, so the overload of getFBLink is chosen by how many arguments
        // are passed: the tests use both the two- and one-argument forms.
        Class<?>[] types = new Class<?>[args.length];
        Arrays.fill(types, String.class);
        Method method = bridge.getClass().getMethod("getFBLink", types);
        // WebView only exposes methods carrying JavascriptInterface, so a method without it could
        // not be called by the page.
        assertTrue(method.isAnnotationPresent(JavascriptInterface.class));
        // The call runs on a separate thread, as the engine's bridge does; a reflection failure
        // becomes an AssertionError in that thread.
        Thread bridgeThread = new Thread(() -> {
            try {
                method.invoke(bridge, (Object[]) args);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
        bridgeThread.start();
        // Joined before idling so that anything the method posted to the main looper is queued by
        // then and runs in idle.
        bridgeThread.join();
        idle();
    }

    @Test
    public void facebookVideoTapMakesItsAddressTheDownloadCandidate() throws Exception {
        activity = open(null).get();
        tap(activity.findViewById(R.id.face));
        WebView page = page();
        // A Facebook resource load makes the activity load javascript: URLs into the page that set
        // up calls to the "FB" object.
        shadowOf(page).getWebViewClient().onLoadResource(page, "https://m.facebook.com/video/x.js");
        assertTrue(loaded().startsWith("javascript:") && loaded().contains("prepareVideo")); // the scripts that call FB
        Object fb = shadowOf(page).getJavascriptInterface("FB");
        callFromPage(fb, "https://video.example/v/one.mp4?oh=1", "1001");
        // The address passed from the page becomes currentUrl2, the download candidate, and the
        // download button appears and shakes.
        assertEquals("https://video.example/v/one.mp4?oh=1", activity.currentUrl2);
        View download = activity.findViewById(R.id.button_download);
        assertTrue(download.isShown());
        assertTrue(download.getAnimation() instanceof TranslateAnimation); // the shake
        callFromPage(fb, "https://video.example/v/two.mp4");
        assertEquals("https://video.example/v/two.mp4", activity.currentUrl2);
    }

    @Test
    public void viewSharedAndPushLinksOpenOnThePageOnScreen() throws Exception {
        ActivityController<VID9_MainActivity> controller = open(null);
        // Shows the download queue first, so the intents below must bring the page back on screen.
        tap(controller.get().findViewById(R.id.navigation_progress)); // from the download queue
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1:8080/viewed.html")));
        idle();
        assertEquals("http://127.0.0.1:8080/viewed.html", loaded());
        // Only the URL is taken from shared text, without the words around it.
        controller.newIntent(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "look http://127.0.0.1:8080/shared.html now"));
        idle();
        assertEquals("http://127.0.0.1:8080/shared.html", loaded());
        // a push link that starts the screen
        com.onesignal.OneSignal.notificationOpened(new org.json.JSONObject().put("external_link", "http://127.0.0.1:8080/pushed.html"));
        Intent pushed = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        reset();
        open(pushed);
        assertEquals("http://127.0.0.1:8080/pushed.html", loaded());
    }

    @Test
    public void nightAndDesktopModeFollowTheSettings() {
        RuntimeEnvironment.getApplication().getSharedPreferences("pre_key", 0).edit()
                .putBoolean("night_mode", true).putBoolean("desk_ua", true).commit();
        activity = open(null).get();
        // 0xff000000 is fully opaque black, the night background of the main layout.
        assertEquals(0xff000000, ((ColorDrawable) activity.findViewById(R.id.main_layout).getBackground()).getColor());
        type(activity, "127.0.0.1:8080/page.html");
        WebView page = page();
        // Desktop mode swaps the user agent for one containing "Windows NT 10.0".
        assertTrue(page.getSettings().getUserAgentString().contains("Windows NT 10.0"));
        // At progress 100 the activity injects night-mode JavaScript into the page.
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("night_mode_style_4398357"));
    }

    @Test
    public void fileChooserResultReachesThePage() {
        activity = open(null).get();
        type(activity, "127.0.0.1:8080/form.html");
        List<Uri[]> received = new ArrayList<>();
        WebChromeClient chrome = shadowOf(page()).getWebChromeClient();
        // received::add collects every array the activity hands back through the file chooser
        // callback.
        chrome.onShowFileChooser(page(), received::add, new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"); }
        });
        // Showing the chooser starts an activity for a result; replying to that exact intent with
        // RESULT_OK routes the picked Uri back to the page.
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        Uri picked = Uri.parse("content://files/picked.png");
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(1, received.size());
        // Exactly one array arrives, holding the picked Uri first.
        assertEquals(picked, received.get(0)[0]);
    }
}
