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

import storage.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class BrowsingTest {
    private VID9_MainActivity activity;

    @Before
    public void setUp() {
        reset();
    }

    private void type(String text) {
        ((EditText) activity.findViewById(R.id.search_url)).setText(text);
        activity.findViewById(R.id.search).performClick();
        idle();
    }

    private String loaded() {
        return shadowOf(VID9_MainActivity.webView).getLastLoadedUrl();
    }

    @Test
    public void addressBarOpensAUrlInTheTabAndSearchesOtherText() {
        activity = open(null).get();
        type("127.0.0.1:8080/page.html");
        assertEquals("http://127.0.0.1:8080/page.html", loaded());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main_search_lin).getVisibility());
        type("cats");
        assertEquals("https://www.google.com/search?q=cats", loaded());
    }

    @Test
    public void addressBarRefusesYoutubeAndEmptyInput() {
        activity = open(null).get();
        type("https://www.youtube.com/watch?v=1");
        assertNull(loaded());
        assertEquals("You can't access youtube videos as per their Terms and conditions...!", dialogText());
        type("");
        assertEquals("Search or Type URL", ShadowToast.getTextOfLatestToast());
        assertNull(loaded());
    }

    @Test
    public void searchEnginePickerSavesTheChoiceForTheNextSearch() {
        activity = open(null).get();
        activity.findViewById(R.id.searchengine).performClick();
        pickDialogItem(2);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, new PreferenceStore(activity).get().getSearchEngine());
        type("cats");
        assertEquals("https://www.bing.com/search?q=cats", loaded());
    }

    @Test
    public void tabsAddSwitchCloseWithUndoAndShowTheirCount() {
        activity = open(null).get();
        TabSwitcher switcher = activity.findViewById(R.id.tab_switcher);
        TabSwitcherButton overview = (TabSwitcherButton) findType(switcher, TabSwitcherButton.class);
        overview.performClick();
        idle();
        assertTrue(switcher.isSwitcherShown());
        // the switcher toolbar's navigation icon adds a tab and shows it
        ((android.view.ViewGroup) activity.findViewById(de.mrapp.android.tabswitcher.R.id.primary_toolbar)).getChildAt(0).performClick();
        idle();
        assertEquals(2, switcher.getCount());
        assertFalse(switcher.isSwitcherShown());
        assertEquals("Tab 2", switcher.getSelectedTab().getTitle());
        ((TabSwitcherButton) findType(switcher, TabSwitcherButton.class)).performClick();
        idle();
        // a tap on the first tab's card switches to it
        View first = (View) findText(switcher, "Tab 1").getParent().getParent();
        float x = first.getWidth() / 2f, y = first.getY() + 60;
        long now = SystemClock.uptimeMillis();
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
        TextView undo = activity.findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals("Undo", undo.getText().toString());
        undo.performClick();
        idle();
        assertEquals(2, switcher.getCount());
    }

    @Test
    public void closingTheCurrentFirstWebTabShowsTheNextOne() {
        activity = open(null).get();
        activity.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1:8080/second.html")));
        int before = VID9_MainActivity.webTabs.size();
        WebView firstTab = VID9_MainActivity.webTabs.get(0).webView;
        WebView nextTab = VID9_MainActivity.webTabs.get(1).webView;
        // the tab pager: tap the first tab's page, then its close button
        View page = (View) findText(activity.findViewById(R.id.viewpager), firstTab.getUrl() == null ? "" : firstTab.getUrl()).getParent();
        page.performClick();
        assertEquals(View.VISIBLE, firstTab.getVisibility());
        page.findViewById(R.id.tab_page_close).performClick();
        assertEquals(before - 1, VID9_MainActivity.webTabs.size());
        assertEquals(nextTab, VID9_MainActivity.currentWebView());
        assertEquals(View.VISIBLE, nextTab.getVisibility());
    }

    /** Records find-in-page calls and keeps the find listener, as the real WebView would call it. */
    @Implements(WebView.class)
    public static class FindingWebView extends ShadowWebView {
        final List<String> calls = new ArrayList<>();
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
        FindingWebView page = Shadow.extract(VID9_MainActivity.currentWebView());
        ((EditText) activity.findViewById(R.id.searchEdit)).setText("video");
        page.findListener.onFindResultReceived(0, 3, true);
        TextView count = activity.findViewById(R.id.searchCount);
        assertEquals("1 / 3", count.getText().toString());
        activity.findViewById(R.id.searchFindNext).performClick();
        activity.findViewById(R.id.searchFindPrev).performClick();
        assertEquals("[video, next, previous]", page.calls.toString());
        page.findListener.onFindResultReceived(0, 0, true);
        assertEquals("Not found", count.getText().toString());
    }

    @Test
    public void longPressOnALinkOpensItInANewTabCopiesItAndShowsIt() {
        activity = open(null).get();
        String link = "http://127.0.0.1:8080/linked.html";
        WebView page = VID9_MainActivity.currentWebView();
        shadowOf(page).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, link));
        View.OnLongClickListener longPress = shadowOf(page).getOnLongClickListener();
        assertTrue(longPress.onLongClick(page));
        assertEquals(link, dialogText());
        pickDialogItem(1);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        longPress.onLongClick(page);
        pickDialogItem(2);
        assertEquals(link, dialogText());
        int tabs = VID9_MainActivity.webTabs.size();
        longPress.onLongClick(page);
        pickDialogItem(0);
        assertEquals(tabs + 1, VID9_MainActivity.webTabs.size());
        assertEquals(link, shadowOf(VID9_MainActivity.currentWebView()).getLastLoadedUrl());
    }

    @Test
    public void longPressOnPlainTextShowsNoMenu() {
        activity = open(null).get();
        WebView page = VID9_MainActivity.currentWebView();
        shadowOf(page).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.UNKNOWN_TYPE, null));
        assertFalse(shadowOf(page).getOnLongClickListener().onLongClick(page));
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** Calls the page's "FB" object as the WebView's bridge does: on its own thread, marked methods only. */
    private static void callFromPage(Object bridge, String... args) throws Exception {
        Class<?>[] types = new Class<?>[args.length];
        Arrays.fill(types, String.class);
        Method method = bridge.getClass().getMethod("getFBLink", types);
        assertTrue(method.isAnnotationPresent(JavascriptInterface.class));
        Thread bridgeThread = new Thread(() -> {
            try {
                method.invoke(bridge, (Object[]) args);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
        bridgeThread.start();
        bridgeThread.join();
        idle();
    }

    @Test
    public void facebookVideoTapMakesItsAddressTheDownloadCandidate() throws Exception {
        activity = open(null).get();
        Object fb = shadowOf(VID9_MainActivity.currentWebView()).getJavascriptInterface("FB");
        View download = activity.findViewById(R.id.button_download);
        callFromPage(fb, "https://video.example/v/one.mp4?oh=1", "1001");
        assertEquals("https://video.example/v/one.mp4?oh=1", activity.currentUrl2);
        assertEquals(View.VISIBLE, download.getVisibility());
        assertTrue(download.getAnimation() instanceof TranslateAnimation); // the shake
        callFromPage(fb, "https://video.example/v/two.mp4");
        assertEquals("https://video.example/v/two.mp4", activity.currentUrl2);
    }

    @Test
    public void viewAndSharedLinksOpenInANewTab() {
        ActivityController<VID9_MainActivity> controller = open(null);
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1:8080/viewed.html")));
        assertEquals("http://127.0.0.1:8080/viewed.html", shadowOf(VID9_MainActivity.currentWebView()).getLastLoadedUrl());
        controller.newIntent(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "http://127.0.0.1:8080/shared.html"));
        WebView current = VID9_MainActivity.currentWebView();
        assertEquals("http://127.0.0.1:8080/shared.html", shadowOf(current).getLastLoadedUrl());
        assertEquals(View.VISIBLE, current.getVisibility());
    }

    @Test
    public void nightAndDesktopModeFollowTheSettings() {
        RuntimeEnvironment.getApplication().getSharedPreferences("pre_key", 0).edit()
                .putBoolean("night_mode", true).putBoolean("desk_ua", true).commit();
        activity = open(null).get();
        assertEquals(0xff000000, ((ColorDrawable) activity.findViewById(R.id.main_layout).getBackground()).getColor());
        WebView page = VID9_MainActivity.currentWebView();
        assertTrue(page.getSettings().getUserAgentString().contains("Windows NT 10.0"));
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("night_mode_style_4398357"));
    }

    @Test
    public void fileChooserResultReachesThePage() {
        activity = open(null).get();
        List<Uri[]> received = new ArrayList<>();
        WebChromeClient chrome = shadowOf(VID9_MainActivity.currentWebView()).getWebChromeClient();
        chrome.onShowFileChooser(VID9_MainActivity.currentWebView(), received::add, new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"); }
        });
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        Uri picked = Uri.parse("content://files/picked.png");
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(1, received.size());
        assertEquals(picked, received.get(0)[0]);
    }
}
