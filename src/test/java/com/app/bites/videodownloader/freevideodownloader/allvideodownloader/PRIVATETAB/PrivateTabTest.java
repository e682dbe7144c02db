/*
 * Exercises the private browsing screen VID9_BrActivity under Robolectric. It covers opening the
 * screen from the main screen, typed addresses, bookmarks, history, tab view types, toolbar menu
 * items, sharing, foreign-scheme links and stopping badge polling. The helpers find views by
 * walking the window's view tree, because each tab page holds its own copies of the same ids, and
 * they drive the TabSwitcher and the main looper by hand. Before every test, permissions are
 * granted and the cached bookmark instance is cleared.
 */
package com.app.bites.videodownloader.freevideodownloader.allvideodownloader.PRIVATETAB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebSettings;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.browser.PlaceDatabase;
import app.browser.PlaceItem;

import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.Book.BookmarkDatabase;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.Book.VID9_BookmarkActivity;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.R;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.ui.activities.VID9_MainActivity;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.web.ObservableWebView;

import de.mrapp.android.tabswitcher.Tab;
import de.mrapp.android.tabswitcher.TabSwitcher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PrivateTabTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void grant() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Clearing the cached BookmarkDatabase keeps an instance tied to an earlier test's
        // application out of this test.
        ReflectionHelpers.setStaticField(BookmarkDatabase.class, "instance", null);
    }

    private static Toolbar tabToolbar(View view) {
        // The toolbar is recognized by the Privatebrow item in its menu, not by its id, and the
        // first match in depth-first order wins.
        if (view instanceof Toolbar && ((Toolbar) view).getMenu().findItem(R.id.Privatebrow) != null) {
            return (Toolbar) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            Toolbar found = tabToolbar(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private static void menu(Activity screen, int item) {
        // performIdentifierAction runs the item's action as a tap would, without opening the menu.
        tabToolbar(screen.getWindow().getDecorView()).getMenu().performIdentifierAction(item, 0);
    }

    /** The view with this id that the user sees (each tab's page has its own). */
    private static View shown(View view, int id) {
        // A matching id alone is not enough; the depth-first search stops at the first match that
        // is also shown.
        if (view.getId() == id && view.isShown()) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }

    private static View shown(Activity screen, int id) {
        return shown(screen.getWindow().getDecorView(), id);
    }

    /** Adds a tab of this view type and picks it, as the user does in the switcher. */
    private static void newTab(VID9_BrActivity screen, int viewType) {
        TabSwitcher tabs = screen.findViewById(R.id.tab_switcher);
        Tab tab = new Tab("Tab");
        Bundle type = new Bundle();
        // The key is the activity class name followed by ::ViewType, the same form the reload test
        // builds by hand.
        type.putInt(VID9_BrActivity.class.getName() + "::ViewType", viewType);
        tab.setParameters(type);
        tabs.addTab(tab, 0);
        // The switcher works asynchronously, so a second of looper time passes after adding and
        // again after selecting before the selection is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tabs.selectTab(tab);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(tab, tabs.getSelectedTab());
    }

    private static View historyRow(VID9_BrActivity screen) {
        // Pending work runs first so the shown history list has bound its rows.
        shadowOf(Looper.getMainLooper()).idle();
        // Only the first row is used; every caller stores one history entry beforehand.
        View row = ((RecyclerView) shown(screen, R.id.listView)).getChildAt(0);
        assertTrue(row.isShown());
        return row;
    }

    private static VID9_BrActivity open() {
        VID9_BrActivity screen = Robolectric.buildActivity(VID9_BrActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static void type(VID9_BrActivity screen, String text) {
        EditText home = screen.findViewById(R.id.search_url);
        // On the start page the search field and its button are used; once a page is shown, that
        // field is hidden.
        if (home.isShown()) {
            home.setText(text);
            assertTrue(screen.findViewById(R.id.search).isShown());
            screen.findViewById(R.id.search).performClick();
        } else { // on a page: the header's address bar
            EditText bar = (EditText) ((ViewGroup) screen.findViewById(R.id.searchBar)).getChildAt(0);
            assertTrue(bar.isShown());
            bar.setText(text);
            // IME_ACTION_GO reproduces the keyboard's Go key on the bar.
            bar.onEditorAction(EditorInfo.IME_ACTION_GO);
        }
    }

    /** Opens the bookmark list from the private tab (request 121) and returns the list screen. */
    private static VID9_BookmarkActivity bookmarkList(VID9_BrActivity screen, ShadowActivity.IntentForResult[] request) {
        menu(screen, R.id.settings_menu_item);
        // The request is passed back through the array so returnPick can answer it; 121 is the
        // request code expected.
        request[0] = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(121, request[0].requestCode);
        // The list is built from the captured intent, so its extras match what the private tab
        // sent.
        VID9_BookmarkActivity list = Robolectric.buildActivity(VID9_BookmarkActivity.class, request[0].intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    private static View row(VID9_BookmarkActivity list, int position) {
        RecyclerView rows = list.findViewById(R.id.listView);
        // A manual measure and layout at 1000 by 2000 pixels creates the row views, so getChildAt
        // can reach them.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        return rows.getChildAt(position);
    }

    private static void returnPick(VID9_BrActivity screen, ShadowActivity.IntentForResult request, VID9_BookmarkActivity list, int position) {
        row(list, position).performClick();
        // The list's result code and intent are delivered to the private tab as an activity
        // result, and half a second of looper time then lets it load the page.
        shadowOf(screen).receiveResult(request.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void privateTabOpensFromTheMainScreenAndBrowsesWithoutCookiesCacheOrHistory() {
        VID9_MainActivity main = Robolectric.buildActivity(VID9_MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Privatebrow in the main screen's toolbar must start VID9_BrActivity, and the intent it
        // starts is then used to build the screen.
        menu(main, R.id.Privatebrow);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(VID9_BrActivity.class.getName(), started.getComponent().getClassName());

        VID9_BrActivity screen = Robolectric.buildActivity(VID9_BrActivity.class, started).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        // An address typed without a scheme gets the http scheme added before loading.
        type(screen, "example.org/Private");
        assertEquals("http://example.org/Private", shadowOf(screen.webView).getLastLoadedUrl());
        // Private mode must switch off cookie acceptance for the whole app, disable the cache and
        // saving form data, and clear existing form data.
        assertFalse(CookieManager.getInstance().acceptCookie());
        assertEquals(WebSettings.LOAD_NO_CACHE, screen.webView.getSettings().getCacheMode());
        assertFalse(screen.webView.getSettings().getSaveFormData());
        assertTrue(shadowOf(screen.webView).wasClearFormDataCalled());
        // Even a finished page load must add nothing to the place history.
        shadowOf(screen.webView).getWebViewClient().onPageFinished(screen.webView, "http://example.org/Private");
        assertTrue(new PlaceDatabase(app).getPlaces().isEmpty());
    }

    @Test
    public void bookmarkListShowsNewestFirstDeletesOneAndItsPickOpensInThePrivateTab() {
        // Old goes in before New; the list shows the newest first, so New is row 0 and Old is row
        // 1.
        new BookmarkDatabase(app).insertBookmark(new PlaceItem("Old", "https://old.example/", ""));
        new BookmarkDatabase(app).insertBookmark(new PlaceItem("New", "https://new.example/Video?id=A", ""));
        VID9_BrActivity screen = open();
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        VID9_BookmarkActivity list = bookmarkList(screen, request);

        // Deleting row 1 must remove only that bookmark from the database.
        row(list, 1).findViewById(R.id.singledelete).performClick();
        assertEquals(1, new BookmarkDatabase(app).getAllBookmarks().size());
        assertEquals("New", new BookmarkDatabase(app).getAllBookmarks().get(0).getTitle());

        // Picking row 0 returns its address to the private tab, which loads it with the query
        // string intact.
        returnPick(screen, request[0], list, 0);
        assertEquals("https://new.example/Video?id=A", shadowOf(screen.webView).getLastLoadedUrl());
    }

    @Test
    public void starOnTheShownPageTogglesItInTheBookmarksAndTheListShowsIt() {
        VID9_BrActivity screen = open();
        assertTrue(screen.findViewById(R.id.search).isShown());
        type(screen, "https://example.org/Star");
        View address = ((ViewGroup) shown(screen, R.id.searchBar)).getChildAt(0);
        // The address bar gains and then loses focus before the star is looked up, as it would
        // when the user leaves the field.
        address.requestFocus();
        address.clearFocus();
        View star = shown(screen, R.id.browser_like);
        assertTrue(star.isShown());
        // The first tap stores the page as a bookmark, and the second tap, after the list has
        // shown it, removes it again.
        star.performClick();
        assertTrue(BookmarkDatabase.getInstance(app).isUrlSaved("https://example.org/Star"));
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        VID9_BookmarkActivity list = bookmarkList(screen, request);
        assertNull("one header: no action bar above the list's own bar", list.getSupportActionBar());
        assertEquals("https://example.org/Star", ((TextView) row(list, 0).findViewById(R.id.url)).getText().toString());
        star.performClick();
        assertFalse(BookmarkDatabase.getInstance(app).isUrlSaved("https://example.org/Star"));
    }

    @Test
    public void historyRowOpensItsPageInEveryViewType() {
        new PlaceDatabase(app).addPlace(new PlaceItem("One", "https://one.example/Row", ""));
        VID9_BrActivity screen = open();
        // View types 0 to 3 are checked in turn: type 0 is the first tab, and each later type is
        // added as a new tab and selected.
        for (int viewType = 0; viewType < 4; viewType++) {
            if (viewType > 0) newTab(screen, viewType);
            historyRow(screen).performClick();
            // The WebView is looked up among shown views, so the page checked is the current
            // tab's.
            assertEquals("type " + viewType, "https://one.example/Row", shadowOf((WebView) shown(screen, R.id.fragment_main_webview)).getLastLoadedUrl());
        }
    }

    @Test
    public void dailymotionBookmarkCarriesNoUrlAndOpensDailymotion() {
        new BookmarkDatabase(app).insertBookmark(new PlaceItem("Dailymotion", "https://www.dailymotion.com/", ""));
        VID9_BrActivity screen = open();
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        VID9_BookmarkActivity list = bookmarkList(screen, request);
        returnPick(screen, request[0], list, 0);
        // The result intent carries no some_key extra, yet the private tab still loads the picked
        // address and the fromDailymotion flag stays false.
        assertNull(shadowOf(list).getResultIntent().getStringExtra("some_key"));
        assertEquals("https://www.dailymotion.com/", shadowOf(screen.webView).getLastLoadedUrl());
        assertFalse(VID9_BookmarkActivity.fromDailymotion);
    }

    @Test
    public void reloadStaysOnThePagePullToRefreshReloadsAndShareNeedsAPage() throws Exception {
        VID9_BrActivity screen = open();
        type(screen, "https://example.org/a");
        type(screen, "https://example.org/b");
        ObservableWebView page = screen.webView;
        // Reporting that the page can go back checks that the reload item reloads rather than
        // going back.
        shadowOf(page).setCanGoBack(true);
        menu(screen, R.id.refre);
        assertEquals(1, shadowOf(page).getReloadInvocations());
        assertEquals(0, shadowOf(page).getGoBackInvocations());

        // The listener the pull gesture calls (the library keeps it in a private field).
        SwipeRefreshLayout pull = screen.findViewById(R.id.container_content_swipeable);
        // mListener is SwipeRefreshLayout's own private field name; if it is not found,
        // getDeclaredField throws NoSuchFieldException.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
        // onRefresh must reload the current address, the last one typed (b), and leave the spinner
        // showing.
        assertEquals("https://example.org/b", shadowOf(page).getLastLoadedUrl());
        assertTrue(pull.isRefreshing());

        menu(screen, R.id.brshare);
        Intent share = shadowOf(screen).getNextStartedActivity();
        // Share sends the current address as plain text in EXTRA_TEXT.
        assertEquals("https://example.org/b", share.getStringExtra(Intent.EXTRA_TEXT));
        // A new tab (the switcher's add button adds createTab(count): view type 1) has no page yet.
        Tab tab = new Tab("Tab 2");
        Bundle type = new Bundle();
        type.putInt(VID9_BrActivity.class.getName() + "::ViewType", 1);
        tab.setParameters(type);
        TabSwitcher tabs = screen.findViewById(R.id.tab_switcher);
        tabs.addTab(tab, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tabs.selectTab(tab);
        // The new tab's page has loaded nothing, so getUrl is null; share must then start nothing
        // and show a toast instead.
        assertNull(screen.webView.getUrl());
        menu(screen, R.id.brshare);
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals("Not Url Found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteAllHistoryEmptiesTheStoreAndTheListInEveryViewType() {
        PlaceDatabase places = new PlaceDatabase(app);
        VID9_BrActivity screen = null;
        for (int viewType = 0; viewType < 4; viewType++) {
            // One history entry is stored each round, because the round before emptied the store.
            places.addPlace(new PlaceItem("One", "https://one.example/", ""));
            // The screen is opened only in the first round; each later round adds and selects a
            // tab of the next view type.
            if (viewType == 0) screen = open();
            else newTab(screen, viewType);
            historyRow(screen);
            View clearAll = shown(screen, R.id.clearAll);
            assertTrue(clearAll.isShown());
            clearAll.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Confirming must empty both the stored places and the shown list, and then show the
            // Deleted. toast.
            assertTrue("type " + viewType, new PlaceDatabase(app).getPlaces().isEmpty());
            assertEquals(0, ((RecyclerView) shown(screen, R.id.listView)).getChildCount());
            assertEquals("Deleted.", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void whatsAppShortcutOpensTheStoreOrTheInstalledApp() {
        VID9_BrActivity screen = open();
        View whatsApp = shown(screen, R.id.whats);
        assertNotNull(whatsApp);
        while (shadowOf(screen).getNextStartedActivity() != null) ;
        // The loop above drains the intents started during setup, so the next intent read belongs
        // to this click.
        whatsApp.performClick();
        // While no matching app is installed, the click opens the app's store listing.
        assertEquals("market://details?id=com.whatsapp", shadowOf(screen).getNextStartedActivity().getDataString());
        ComponentName launcher = new ComponentName("com.whatsapp", "com.whatsapp.Main");
        // Registering a launcher activity for the package makes the app look installed, and the
        // same click then starts that activity.
        shadowOf(screen.getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(screen.getPackageManager()).addIntentFilterForActivity(launcher, filter);
        whatsApp.performClick();
        assertEquals(launcher, shadowOf(screen).getNextStartedActivity().getComponent());
    }

    @Test
    public void aPageLinkWithAnotherSchemeIsNotLoaded() {
        VID9_BrActivity screen = open();
        type(screen, "https://example.org/a");
        WebView page = screen.webView;
        // The page client claims a mailto link and returns true so the WebView does not load it,
        // and a toast reports the link.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "mailto:someone@example.org"));
        assertEquals("Unknown Link, Unable to Handle", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadBadgeStopsPollingWhenTheScreenIsDestroyed() {
        ActivityController<VID9_BrActivity> controller = Robolectric.buildActivity(VID9_BrActivity.class).setup().visible();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Pausing, stopping and destroying the screen must cancel its scheduled badge polling.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // getNextScheduledTaskTime gives zero when no task is left on the main looper.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }
}
