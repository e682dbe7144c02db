/*
 * Robolectric tests of the main browser screen's stored data: visit history, starred pages, speed
 * dial tiles, the add-tile form and the tile list screen, plus clipboard notifications and shared
 * text. The helpers reset, open, idle, findText, page and home come from the static import of
 * MainScreen, and setUp calls reset before each test. Tiles live in app.browser.BookmarkDatabase,
 * visits in PlaceDatabase and starred pages in the Book package's BookmarkDatabase. Tests seed
 * these stores, drive the screens by tapping the views that show a title, and read the stores
 * back.
 */
package com.app.bites.videodownloader.freevideodownloader.allvideodownloader.ui.activities;

import static com.app.bites.videodownloader.freevideodownloader.allvideodownloader.ui.activities.MainScreen.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.browser.BookmarkItem;
import app.browser.PlaceDatabase;
import app.browser.PlaceItem;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.Book.BookmarkDatabase;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.CustomeLinkAdd.VID9_CustomeLinkAddActivity;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.CustomeLinkAdd.VID9_ShowAddLinkActivity;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.R;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.TWITTER.TwitterActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The 1200dp-tall screen gives the grids and lists room to lay out every row a test looks up by
 * its text, because rows off screen have no view to find.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class BrowserDataTest {
    /** Facebook, Instagram, Twitter and WhatsApp, which every new tile database holds. */
    private static final int BUILT_IN = 4;
    private static final String ONE = "http://127.0.0.1:8080/one.html";
    private static final String TWO = "http://127.0.0.1:8080/two.html";
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<VID9_MainActivity> controller;
    private VID9_MainActivity activity;

    @Before
    public void setUp() {
        reset();
    }

    private void tile(String title, String url) {
        // Tiles go straight into the tile database with the generic browser icon, so openMain must
        // run afterwards for them to show.
        new app.browser.BookmarkDatabase(app).addEntry(new BookmarkItem(title, url, "drawable/browsericon"));
    }

    private void openMain() {
        controller = open(null);
        activity = controller.get();
    }

    /** The row of a tile grid or list whose title is shown as text. */
    private View row(int listId, String title) {
        // findText can return a view nested inside the row, so the walk climbs parents until it
        // reaches a direct child of the list. The result is null when the title is not shown.
        View list = activity.findViewById(listId), row = findText(list, title);
        while (row != null && row.getParent() != list) row = (View) row.getParent();
        return row;
    }

    private void goHome() {
        activity.findViewById(R.id.homemain).performClick();
        // Idling after the tap lets the home screen refresh its history and tiles before the next
        // lookup.
        idle();
    }

    @Test
    public void historyKeepsVisitsNewestFirstOpensAndDeletesThem() {
        tile("One", ONE);
        tile("Two", TWO);
        openMain();
        row(R.id.listView1, "One").findViewById(R.id.iv_icon).performClick();
        // Each tile tap loads its page and, with history on, records a visit; returning home
        // between taps brings the refreshed list back.
        goHome();
        row(R.id.listView1, "Two").findViewById(R.id.iv_icon).performClick();
        goHome();
        RecyclerView history = activity.findViewById(R.id.listView);
        // Newest first: Two, visited last, is row 0 and One is row 1.
        assertEquals("Two", ((TextView) history.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertEquals("One", ((TextView) history.getChildAt(1).findViewById(R.id.title)).getText().toString());
        row(R.id.listView, "One").performClick();
        // Tapping a history row reloads its URL in the shared static web view.
        assertEquals(ONE, shadowOf(VID9_MainActivity.webView).getLastLoadedUrl());
        goHome();
        row(R.id.listView, "Two").findViewById(R.id.singledelete).performClick();
        List<PlaceItem> left = new PlaceDatabase(app).getPlaces();
        assertEquals(1, left.size());
        // The single delete removes only Two's visit from the database.
        assertEquals(ONE, left.get(0).getUrl());
    }

    @Test
    public void visitsAreNotSavedWhenHistoryIsOff() {
        app.getSharedPreferences("pre_key", 0).edit().putBoolean("save_history", false).commit();
        tile("One", ONE);
        openMain();
        row(R.id.listView1, "One").findViewById(R.id.iv_icon).performClick();
        assertEquals(ONE, shadowOf(VID9_MainActivity.webView).getLastLoadedUrl());
        // The page still loads with history off; only the record is skipped.
        assertTrue(new PlaceDatabase(app).getPlaces().isEmpty());
    }

    @Test
    public void deleteAllHistoryIsKeptAfterRestart() {
        new PlaceDatabase(app).addPlace(new PlaceItem("One", ONE, ""));
        new PlaceDatabase(app).addPlace(new PlaceItem("Two", TWO, ""));
        openMain();
        activity.findViewById(R.id.clearAll).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the confirmed deletion finish before its toast and empty view are checked.
        idle();
        assertEquals("Deleted.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.NoHistory).getVisibility());
        controller.pause().stop().destroy();
        // Destroying, resetting and reopening rebuilds the screen from the database. An empty list
        // here shows the clear reached storage, not only the adapter.
        reset();
        openMain();
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.listView)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.NoHistory).getVisibility());
    }

    @Test
    public void bookmarkStarTogglesThePageAndTheTilesShowIt() {
        openMain();
        activity.findViewById(R.id.browser_like).performClick();
        // With no page loaded, the star neither saves anything nor shows a toast.
        assertNull("no page: nothing to bookmark, nothing downloaded", ShadowToast.getLatestToast());
        ((EditText) activity.findViewById(R.id.search_url)).setText(ONE);
        activity.findViewById(R.id.search).performClick();
        activity.findViewById(R.id.browser_like).performClick();
        idle();
        // The starred page lands in the Book package's BookmarkDatabase, a store separate from the
        // tiles.
        assertTrue(BookmarkDatabase.getInstance(app).isUrlSaved(ONE));
        assertNotNull(findText(activity.getWindow().getDecorView(), activity.getString(R.string.bm_added)));
        controller.pause().resume();
        // After resume the starred page follows the four built-in tiles at index BUILT_IN, and the
        // Add tile stays last at BUILT_IN + 1.
        assertEquals(ONE, VID9_MainActivity.sites.get(BUILT_IN).getUrl());
        assertEquals("Add", VID9_MainActivity.sites.get(BUILT_IN + 1).getTitle());
        activity.findViewById(R.id.browser_like).performClick();
        // A second tap on the star removes the same page.
        assertFalse(BookmarkDatabase.getInstance(app).isUrlSaved(ONE));
    }

    @Test
    public void addTileOpensTheFormWhichAddsAWwwLink() {
        openMain();
        row(R.id.listView1, "Add").findViewById(R.id.iv_icon).performClick();
        Intent form = shadowOf(activity).getNextStartedActivity();
        assertEquals(VID9_CustomeLinkAddActivity.class.getName(), form.getComponent().getClassName());
        VID9_CustomeLinkAddActivity add = Robolectric.buildActivity(VID9_CustomeLinkAddActivity.class, form).setup().get();
        // The form draws its own bar, so the activity must not add an action bar above it.
        assertNull("one header: no action bar above the form's own bar", add.getSupportActionBar());
        ((EditText) add.findViewById(R.id.editTitle)).setText("News");
        ((EditText) add.findViewById(R.id.editLink)).setText("https://www.news.example");
        add.findViewById(R.id.buttonADD).performClick();
        assertEquals("Add Website Successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        // The main screen picks up the new tile on resume.
        controller.pause().resume();
        idle();
        assertNotNull(row(R.id.listView1, "News"));
    }

    @Test
    public void addFormRefusesAUrlWithoutWwwAndAListedTitle() {
        tile("News", "https://www.news.example");
        VID9_CustomeLinkAddActivity add = Robolectric.buildActivity(VID9_CustomeLinkAddActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.editTitle)).setText("Other");
        ((EditText) add.findViewById(R.id.editLink)).setText("https://other.example");
        add.findViewById(R.id.buttonADD).performClick();
        // A link without www is refused, and the form stays open.
        assertEquals("Please Enter Valid Url", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        ((EditText) add.findViewById(R.id.editTitle)).setText("News");
        ((EditText) add.findViewById(R.id.editLink)).setText("https://www.other.example");
        add.findViewById(R.id.buttonADD).performClick();
        // A title already listed is refused even with a new link, so the count stays at the four
        // built-ins plus News.
        assertEquals("Already added", ShadowToast.getTextOfLatestToast());
        assertEquals(BUILT_IN + 1, new app.browser.BookmarkDatabase(app).getEntries().size());
    }

    @Test
    public void speedDialListDeletesTheSelectedTiles() {
        tile("News", "https://www.news.example");
        tile("Mail", "https://www.mail.example");
        openMain();
        activity.findViewById(R.id.addedq).performClick();
        Intent list = shadowOf(activity).getNextStartedActivity();
        activity = null;
        VID9_ShowAddLinkActivity screen = Robolectric.buildActivity(VID9_ShowAddLinkActivity.class, list).setup().get();
        assertNull("one header: no action bar above the list's own bar", screen.getSupportActionBar());
        View news = (View) findText(screen.findViewById(R.id.listView1), "News").getParent();
        assertNotNull(findText(screen.findViewById(R.id.listView1), "Mail"));
        // Tapping the icon marks News; the deletion itself happens on back press.
        news.findViewById(R.id.iv_icon).performClick();
        screen.onBackPressed();
        List<BookmarkItem> left = new app.browser.BookmarkDatabase(app).getEntries();
        assertEquals(BUILT_IN + 1, left.size());
        // Mail moves up to index BUILT_IN, right after the built-ins.
        assertEquals("Mail", left.get(BUILT_IN).getTitle());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void speedDialListInResetModeWritesTheOwnTilesBackWithTheirLinks() {
        for (int n = 0; n < 6; n++) tile("Site" + n, "https://www.site" + n + ".example");
        openMain();
        activity.findViewById(R.id.addedq).performClick();
        Intent list = shadowOf(activity).getNextStartedActivity();
        VID9_ShowAddLinkActivity screen = Robolectric.buildActivity(VID9_ShowAddLinkActivity.class, list).setup().get();
        // resetMode is static, so the finally block restores it and keeps it from leaking into
        // other tests.
        VID9_ShowAddLinkActivity.resetMode = true;
        try {
            screen.onBackPressed();
        } finally {
            VID9_ShowAddLinkActivity.resetMode = false;
        }
        List<BookmarkItem> tiles = new app.browser.BookmarkDatabase(app).getEntries();
        assertEquals(BUILT_IN + 7, tiles.size());
        // Six tiles make BUILT_IN + 6 rows. The back press adds one more, Site0 at index BUILT_IN
        // + 6, carrying its link as well as its title.
        assertEquals("Site0", tiles.get(BUILT_IN + 6).getTitle());
        assertEquals("https://www.site0.example", tiles.get(BUILT_IN + 6).getWebsite());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aTileAddedThroughAHelperCanBeDeletedThroughIt() {
        app.browser.BookmarkDatabase tiles = new app.browser.BookmarkDatabase(app);
        tiles.addEntry(new BookmarkItem("News", "https://www.news.example", "drawable/browsericon"));
        // Deleting by the same title and link must find the row the helper wrote, bringing the
        // count back to BUILT_IN.
        tiles.deleteEntry("News", "https://www.news.example");
        assertEquals(BUILT_IN, tiles.getEntries().size());
    }

    @Test
    public void longPressOnATileEntersEditModeWhereItsCrossRemovesIt() {
        tile("News", "https://www.news.example");
        openMain();
        row(R.id.listView1, "News").findViewById(R.id.iv_icon).performLongClick();
        idle();
        // A long press switches the grid to edit mode: the static flag is set, the Add tile is
        // hidden and each tile shows its cross.
        assertTrue(VID9_MainActivity.isSitesFiltered);
        assertNull(row(R.id.listView1, "Add"));
        View cross = row(R.id.listView1, "News").findViewById(R.id.close);
        assertEquals(View.VISIBLE, cross.getVisibility());
        cross.performClick();
        idle();
        // The cross deletes the tile from the database as well as from the grid.
        assertEquals(BUILT_IN, new app.browser.BookmarkDatabase(app).getEntries().size());
        assertNull(row(R.id.listView1, "News"));
    }

    @Test
    public void copiedSocialLinkPostsANotificationThatOpensTheApp() {
        openMain();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("t", "hello there"));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Plain text on the clipboard posts nothing; only the video link that follows does.
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        clipboard.setPrimaryClip(ClipData.newPlainText("t", "https://www.tiktok.com/@a/video/1"));
        Notification posted = shadowOf(notifications).getNotification(1);
        assertEquals("Copied text", posted.extras.getString(Notification.EXTRA_TITLE));
        PendingIntent open = posted.fullScreenIntent;
        assertTrue(shadowOf(open).isActivity());
        // The notification opens the main activity through an immutable full-screen PendingIntent
        // and hands over the copied link in the Notification extra.
        assertTrue((shadowOf(open).getFlags() & PendingIntent.FLAG_IMMUTABLE) != 0);
        Intent opened = shadowOf(open).getSavedIntent();
        assertEquals(VID9_MainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://www.tiktok.com/@a/video/1", opened.getStringExtra("Notification"));
    }

    @Test
    public void sharedTextAtLaunchGivesItsLinkToTheTwitterTile() {
        tile("Twitter", "https://www.twitter.com");
        controller = open(new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "look https://twitter.com/a/status/1 now"));
        activity = controller.get();
        // The link is cut out of the surrounding words and loaded at launch.
        assertEquals("https://twitter.com/a/status/1", shadowOf(page()).getLastLoadedUrl());
        home(activity);
        row(R.id.listView1, "Twitter").findViewById(R.id.iv_icon).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TwitterActivity.class.getName(), started.getComponent().getClassName());
        // Going home and tapping the Twitter tile passes the same link to TwitterActivity as
        // CopyIntent.
        assertEquals("https://twitter.com/a/status/1", started.getStringExtra("CopyIntent"));
    }
}
