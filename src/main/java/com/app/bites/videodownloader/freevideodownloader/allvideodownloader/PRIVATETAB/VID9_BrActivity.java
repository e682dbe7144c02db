/*
 * Runs an in-app tabbed web browser that can pass a detected media URL to a download queue, with a
 * history list, bookmarks and a bottom navigation that swaps between a browser fragment and a
 * queue fragment. onCreate builds the TabSwitcher with one tab and installs the BrowserTabs
 * decorator. When the switcher binds a tab view, BrowserTabs.onShowTab writes that view's widgets
 * and databases into the activity's fields, so most other methods act on whichever tab view was
 * bound last. BrowserWebViewClient keeps the last media-like resource in currentMediaUrl and
 * bounces the download button, and a tap on that button runs downloadVideo, which checks the name,
 * the queue limit and the target file before enqueueing on the application's download service.
 * History rows from PlaceDatabase are reversed and handed to a fresh VideoHistoryAdapter at each
 * rebuild point: tab bind, Home selection, back press, resume and delete.
 */
package com.app.bites.videodownloader.freevideodownloader.allvideodownloader.PRIVATETAB;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.webkit.CookieManager;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import callbacks.ActivityCallback;

import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.Book.BookmarkDatabase;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.Book.VID9_BookmarkActivity;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.R;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.Refreshable;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.VideoHistoryAdapter;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.WebApplication;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.services.DownloadService;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.web.ObservableWebView;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.web.WebEventListener;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.web.WebPageEvent;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.mancj.materialsearchbar.MaterialSearchBar;
import com.personal.adsdk.AdCallback;
import com.personal.adsdk.AdHelper;
import com.personal.adsdk.AdManager;

import app.browser.AppPrefs;
import app.browser.BookmarkItem;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.DAILYMO.BrowserDatabase;
import app.browser.NetworkChecker;
import app.browser.PlaceDatabase;
import app.browser.PlaceItem;
import app.browser.ThumbnailAdapter;

import storage.StorageHelper;

import de.mrapp.android.tabswitcher.TabSwitcher;
import de.mrapp.android.tabswitcher.StatefulTabSwitcherDecorator;
import de.mrapp.android.tabswitcher.SwipeGesture;
import de.mrapp.android.tabswitcher.Tab;
import de.mrapp.android.tabswitcher.TabSwitcherListener;
import de.mrapp.android.util.multithreading.AbstractDataBinder;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.FileDownloadMonitor;

import fragments.BrowserFragment;
import fragments.ContentFragment;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import connectivity.NetworkUtil;
import storage.PreferenceStore;
import util.HostFilters;
import device.DeviceIdProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import media.MediaUrls;
import media.UrlHandler;
import urls.UrlHelper;

import model.Settings;

import de.mrapp.android.util.ThemeUtil;

import flags.AppFlags;

/**
 * Serves as its own listener for the TabSwitcher, the SwipeRefreshLayout, the history adapter and
 * the thumbnail adapter, so taps, swipes and tab changes from those widgets arrive in the methods
 * of this class. Widget and database fields are mostly filled by BrowserTabs.onShowTab rather than
 * by onCreate, so code that runs before a tab view is bound meets null fields. Several callers
 * wrap their work in try blocks that absorb the resulting exceptions.
 */
public class VID9_BrActivity extends AppCompatActivity implements
        ActivityCallback, TabSwitcherListener, SwipeRefreshLayout.OnRefreshListener,
        WebEventListener,
        Refreshable, ThumbnailAdapter.ItemListener, VideoHistoryAdapter.HistoryActionListener {

    /**
     * Assigned only in onCreate, to the activity being created. downloadVideo, loadQuery,
     * showYoutubeWarning and the web client reach the activity through this field, so with more
     * than one instance alive they act on the latest one created.
     */
    private static VID9_BrActivity instance;
    /**
     * Format string for one tab's saved list; %s gets the tab title in saveState. TabState is an
     * inner class, so its getName() ends in "VID9_BrActivity$TabState". If that title were "Tab 1",
     * the key would end in "VID9_BrActivity$TabState::Tab 1::AdapterState".
     */
    private static final String ADAPTER_STATE_KEY = TabState.class.getName() + "::%s::AdapterState";
    /**
     * Bundle key under which createTab stores the view type and getViewType reads it back.
     */
    private static final String VIEW_TYPE_KEY = VID9_BrActivity.class.getName() + "::ViewType";
    /**
     * Public static flag. The Home selection and onBackPressed set it to false, and nothing in
     * this class sets it to true.
     */
    public static boolean historyActive = false;
    static final boolean ENABLED = true;
    /**
     * Request code that requestStoragePermissions passes and onRequestPermissionsResult matches.
     * Results carrying any other code go to the superclass.
     */
    private final static int REQ_PERMISSIONS = 111;

    /**
     * Latest resource URL that BrowserWebViewClient.onLoadResource accepted as media. The download
     * button's handler derives the file name from it and passes it to downloadVideo as the source,
     * so a tap downloads whatever qualifying resource loaded last, possibly on an earlier page,
     * since only onLoadResource assigns it.
     */
    public String currentMediaUrl = "";
    /**
     * Extensions that onShowTab turns into MIME types through MimeTypeMap. With one entry, each
     * tab bind adds at most one type to mimeTypes.
     */
    private ArrayList<String> mediaExtensions = new ArrayList<>(
            Arrays.asList("mp4"));
    /**
     * Filled by onShowTab, which appends on every bind without clearing, so three binds that each
     * find a mapping leave three equal entries. The initial capacity is mediaExtensions.size(),
     * which is 1.
     */
    private ArrayList<String> mimeTypes =
            new ArrayList<>(mediaExtensions.size());

    private boolean pendingRefresh = false;
    private String pendingQuery = "";
    boolean searchActive = false;
    String searchText = "";
    /**
     * Set to true whenever Home is selected in the bottom navigation; nothing in this class sets
     * it back.
     */
    public boolean historyShown = false;
    /**
     * Settings snapshot taken from configProvider each time BrowserTabs.onInflateView inflates a
     * tab view.
     */
    public Settings downloadSettings;
    EditText searchUrlInput;
    /**
     * WebView of the tab view bound last by BrowserTabs.onShowTab. It is null until the first
     * bind, which canGoBack, canGoForward, reloadPage and stopPage test for before using it.
     */
    public ObservableWebView webView;
    ImageView backButton, homeButton, vimeoButton, faceButton, whatsappButton, twitterButton, dailyButton, instaButton, searchButton, settingsButton;
    Button refreshMainButton;
    /**
     * Holds the tab views. onCreate installs browserTabs as its decorator and this activity as its
     * listener, and the toolbar, undo and add-tab code add and remove tabs through it.
     */
    private TabSwitcher tabSwitcher;

    public LinearLayout mainPageLayout;
    LinearLayout suggestLayout;
    public LinearLayout searchLayout;
    FrameLayout noDataLayout;
    private SwipeRefreshLayout swipeRefresh;
    LinearLayout contentLayout;
    RelativeLayout mainRelative, noHistoryLayout;
    public CheckBox bookmarkCheckBox;
    private AppBarLayout appBar;
    private ImageView downloadButton, stopButton, reloadButton;
    ImageView addButton, searchEngineIcon;
    /**
     * Non-null while the download button's bounce is meant to run. setDownloadPulse builds and
     * starts it only when this is null, so repeated show calls do not restart the bounce, and it
     * sets the field back to null when stopping.
     */
    private TranslateAnimation pulseAnimation;
    /**
     * Loaded in onShowTab with a 300 ms duration. setRefreshIconVisible plays them on the reload
     * button, so it needs a bound tab first.
     */
    private Animation fadeIn, fadeOut;
    private BrowserDatabase browserDatabase;
    private BookmarkDatabase bookmarkDb;
    private PreferenceStore configProvider;
    /**
     * Set in onShowTab from HostFilters.getHomeUrl for the search engine stored in configProvider.
     * onRefresh loads it when the WebView has no URL, and setLoading returns early when both it
     * and the WebView's URL are null.
     */
    private String homeUrl;
    PlaceDatabase placeDatabase;
    BookmarkDatabase bookmarkStore;
    AppPrefs appPrefs;
    /**
     * Last database handle opened in onShowTab. A successful PlaceDatabase open overwrites the
     * BrowserDatabase handle fetched just before it.
     */
    private SQLiteDatabase database;
    private MaterialSearchBar searchBar;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    TextView headerText;
    Toolbar toolbar;
    RecyclerView historyRecycler, bookmarkListView;
    VideoHistoryAdapter historyAdapter;
    ImageView clearAllButton;
    /**
     * Created in onCreate with the application context.
     */
    private SuggestionLoader suggestionLoader;
    /**
     * Rows of PlaceDatabase.getPlaces() in reverse order, as shown by historyAdapter; the
     * positions given to onDeleteClick and onItemClick index this list. Each rebuild also makes a
     * new VideoHistoryAdapter over the current list, so after a rebuild the adapter and this field
     * refer to the same list object.
     */
    ArrayList<PlaceItem> historyItems;
    /**
     * Refilled from bookmarkStore by the toolbar's bookmark item; onShowTab replaces it with an
     * empty list on each bind.
     */
    ArrayList<PlaceItem> bookmarkItems;
    /**
     * Snackbar shown by the latest tab removal. onSwitcherHidden dismisses it, which ends the
     * chance to undo.
     */
    private Snackbar undoSnackbar;
    /**
     * Decorator that binds tab views. It is created in onCreate before being installed on
     * tabSwitcher, and the toolbar, history and back handlers call its navigation helpers.
     */
    private BrowserTabs browserTabs;
    /**
     * Set to 1 when Completed is selected and to 2 when Progress is selected.
     */
    int selectedSection;
    LinearLayout clearAllLayout;
    String selectedTitle, selectedUrl;
    Intent shareIntent;

    private ArrayList<Tab> tabList = new ArrayList<>();
    private List<BookmarkItem> bookmarkItemList = new ArrayList<>();
    private List<BookmarkItem> bookmarkItemBackup = new ArrayList<>();

    /**
     * Created in onCreate; updateDownloadBadge polls its getCount() for the badge number.
     */
    private StorageHelper downloadDatabase;
    private FragmentManager fragmentManager;
    /**
     * Badge view inflated once in onCreate; updateDownloadBadge attaches it to progressItemView
     * while the count is positive.
     */
    private View counterView;
    public BottomNavigationView bottomNav;
    private FrameLayout browserContainer;
    private FrameLayout queueContainer;
    /**
     * True only when this activity's onStart made the bindService call and it succeeded; onDestroy
     * unbinds only in that case.
     */
    private boolean serviceBound;
    /**
     * Second item view of the bottom navigation's menu view, looked up in onCreate; the badge is
     * drawn inside it.
     */
    private com.google.android.material.bottomnavigation.BottomNavigationItemView progressItemView;
    private com.google.android.material.bottomnavigation.BottomNavigationMenuView navMenuView;

    private final Fragment browserFragment = new BrowserFragment();
    /**
     * Fragment now shown. showBrowser and showQueue hide it before showing their own fragment,
     * then store the new one here.
     */
    private Fragment currentFragment = browserFragment;
    /**
     * Handles bottom navigation picks. Completed and Progress hide the tab switcher and record
     * selectedSection, and Progress also switches to the queue fragment. Home steps the page back
     * when possible, rebuilds the history list and shows the main page and the browser fragment.
     * Unknown ids return false, so the bottom bar does not mark them selected.
     */
    private final BottomNavigationView.OnNavigationItemSelectedListener navListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            new BrowserFragment();
            switch (item.getItemId()) {
                // Completed changes no fragment, so whichever fragment was showing stays in place
                // behind the hidden switcher.
                case R.id.navigation_completed:
                    tabSwitcher.setVisibility(View.GONE);
                    selectedSection = 1;
                    return true;
                case R.id.navigation_home:
                    if (browserTabs.canGoBack()) {
                        // onResume selects Home too (the activity is not yet RESUMED then); the
                        // page steps back only when the user picks Home.
                        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED))
                            browserTabs.goBack();
                    }
                    // Home is also selected by onResume, by each tab's home image, by the
                    // toolbar's shared tail when offline and by onBackPressed when offline, so
                    // this rebuild runs on each of those paths.
                    historyShown = true;
                    historyActive = false;
                    // placeDatabase and historyRecycler come from onShowTab, so this branch needs
                    // a bound tab view. The list is refilled in place and then reversed: rows A,
                    // B, C from getPlaces are listed as C, B, A.
                    historyItems.clear();
                    for (PlaceItem placeItem : placeDatabase.getPlaces()) {
                        String log = " Name: " + placeItem.getTitle() + ",Image: " + placeItem.getUrl();
                        historyItems.add(placeItem);
                    }
                    Collections.reverse(historyItems);
                    // The empty-state view shows only when getPlaces returned no rows.
                    if (historyItems.size() == 0) {
                        noHistoryLayout.setVisibility(View.VISIBLE);
                    } else {
                        noHistoryLayout.setVisibility(View.GONE);
                    }
                    historyAdapter = new VideoHistoryAdapter(VID9_BrActivity.this,
                            historyItems, VID9_BrActivity.this);
                    historyRecycler.setAdapter(historyAdapter);
                    historyAdapter.notifyDataSetChanged();
                    // Restores the main page with its header and hides the search, suggestion and
                    // offline views, so the user lands on the start page whatever was showing.
                    tabSwitcher.setVisibility(View.VISIBLE);
                    mainPageLayout.setVisibility(View.VISIBLE);
                    headerText.setVisibility(View.VISIBLE);
                    searchLayout.setVisibility(View.GONE);
                    suggestLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.GONE);
                    // Then swaps the fragment containers so the browser container is the visible
                    // one.
                    showBrowser();
                    return true;
                // Progress records section 2 and shows the queue fragment, which also makes the
                // queue container visible.
                case R.id.navigation_progress:
                    tabSwitcher.setVisibility(View.GONE);
                    selectedSection = 2;
                    showQueue();
                    return true;
                default:
                    return false;
            }
        }
    };
    /**
     * Added hidden to frame_container1 in onCreate; showQueue attaches and shows it.
     */
    private final Fragment queueFragment = new ContentFragment();

    /**
     * The snackbar is kept in undoSnackbar for onSwitcherHidden to dismiss when the switcher calls
     * back. The undo listener and the dismiss callback both receive the same tabs.
     */
    private void showUndoSnackbar(CharSequence message, final int tabIndex,
                                  final Tab... tabs) {
        // Anchored to tabSwitcher and shown for Snackbar.LENGTH_LONG, with the action text colour
        // taken from resources.
        undoSnackbar = Snackbar.make(tabSwitcher, message, Snackbar.LENGTH_LONG)
                .setActionTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.snackbar_action_text_color));
        // The undo button restores the tabs, while the callback added next drops their saved state
        // on any other dismissal; together they decide whether the removal becomes final.
        undoSnackbar.setAction(R.string.undo,
                createUndoListener(undoSnackbar, tabIndex, tabs));
        undoSnackbar.addCallback(createSnackbarCallback(tabs));
        undoSnackbar.show();
    }

    /**
     * Returns true when no request is needed, either below Android M or because the permission is
     * already granted. When the permission is missing it is appended to permissions, and the
     * result is shouldShowRequestPermissionRationale, which is false on a first request.
     */
    private boolean addPermissionIfNeeded(List<String> permissions, String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(permission);
                return shouldShowRequestPermissionRationale(permission);
            }
        }
        return true;
    }

    /**
     * Collects read and write external storage if they are missing and asks for them in one
     * requestPermissions call under REQ_PERMISSIONS. When both are already granted no dialog
     * appears.
     */
    private void requestStoragePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> description = new ArrayList<>();
            List<String> permissions = new ArrayList<>();

            // The permission is added to permissions whenever it is missing, whatever the return
            // value; the value only decides whether a label goes into description.
            if (!addPermissionIfNeeded(permissions, android.Manifest.permission.READ_EXTERNAL_STORAGE))
                description.add("Read Storage");

            if (!addPermissionIfNeeded(permissions, android.Manifest.permission.WRITE_EXTERNAL_STORAGE))
                description.add("Write Storage");

            // With nothing missing the list is empty and no request is made, so
            // onRequestPermissionsResult is not called.
            if (permissions.size() > 0) {
                requestPermissions(permissions.toArray(new String[permissions.size()]), REQ_PERMISSIONS);
            }
        }
    }

    /**
     * Listener for the switcher's add-tab button. The new tab goes to index 0 and is numbered from
     * the current count: with 3 tabs, createTab(3) gets title argument 4 and view type 3, which
     * onShowTab handles in its final branch.
     */
    private de.mrapp.android.tabswitcher.AddTabButtonListener createNewTabListener() {
        return new de.mrapp.android.tabswitcher.AddTabButtonListener() {

            @Override
            public void onAddTab(final TabSwitcher tabSwitcher) {
                int tabCount = tabSwitcher.getCount();
                tabSwitcher.addTab(createTab(tabCount), 0);
            }

        };
    }

    /**
     * Listener for the toolbar navigation icon set in onCreate. It adds the same kind of tab at
     * index 0, animated as a reveal from the toolbar button found by findAnchorButton.
     */
    private View.OnClickListener createAddTabListener() {
        return new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                int tabCount = tabSwitcher.getCount();
                de.mrapp.android.tabswitcher.Animation animation = createViewAnchorAnimation();
                tabSwitcher.addTab(createTab(tabCount), 0, animation);
            }

        };
    }

    /**
     * Peek animation centred horizontally on the switcher: a width of 1080 px puts it at x 540.
     * Used when a tab is added or restored while the switcher is hidden.
     */
    private de.mrapp.android.tabswitcher.Animation createCenterAnimation() {
        return new de.mrapp.android.tabswitcher.PeekAnimation.Builder().setX(
                tabSwitcher.getWidth() / 2f).create();
    }

    /**
     * Reveal animation centred on the first ImageButton in the switcher's toolbar. Window
     * coordinates of (20, 40) with a 48 by 48 px button give a centre of (44, 64); with no such
     * button the reveal starts at (0, 0).
     */
    private de.mrapp.android.tabswitcher.Animation createViewAnchorAnimation() {
        float centerX = 0, centerY = 0;
        View anchor = findAnchorButton();

        if (anchor != null) {
            int[] coordinates = new int[2];
            anchor.getLocationInWindow(coordinates);
            centerX = coordinates[0] + anchor.getWidth() / 2f;
            centerY = coordinates[1] + anchor.getHeight() / 2f;
        }

        return new de.mrapp.android.tabswitcher.RevealAnimation.Builder().setX(centerX).setY(centerY).create();
    }

    /**
     * Builds a tab whose title and view type both come from its position. The view type travels in
     * the tab's parameter bundle for getViewType to read back.
     */
    private Tab createTab(final int position) {
        // The title format gets a one-based number, so position 0 is titled with 1.
        String title = getString(R.string.tab_title, position + 1);
        Tab tab = new Tab(title);
        Bundle args = new Bundle();
        // position % 50 stores a view type from 0 to 49. Position 0 gets title argument 1 and type
        // 0; position 52 gets title argument 53 and type 2. onShowTab has its own branches for
        // types 0, 1 and 2, and every other value takes the final branch.
        args.putInt(VIEW_TYPE_KEY, position % 50);
        tab.setParameters(args);
        return tab;
    }

    /**
     * Both branches hide the stop button; the star shows with reload. fadeIn and fadeOut come from
     * BrowserTabs.onShowTab, so this relies on a tab view having been bound.
     */
    @SuppressLint("WrongConstant")
    private void setRefreshIconVisible(Boolean visible) {
        // The Boolean is unboxed by this test, so a null argument would throw; the search
        // listeners pass enabled ? false : true, which is never null.
        if (visible) {
            this.stopButton.setVisibility(View.GONE);
            this.reloadButton.setVisibility(View.VISIBLE);
            this.bookmarkCheckBox.setVisibility(View.VISIBLE);
            this.reloadButton.startAnimation(this.fadeIn);
            return;
        }
        this.stopButton.setVisibility(View.GONE);
        this.reloadButton.setVisibility(View.GONE);
        this.bookmarkCheckBox.setVisibility(View.GONE);
        this.reloadButton.startAnimation(this.fadeOut);
    }

    /**
     * Toggles between the tab overview and the selected tab. onCreate, onTabAdded and onTabRemoved
     * pass it to TabSwitcher.setupWithMenu.
     */
    private View.OnClickListener createShowTabsListener() {
        return new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                tabSwitcher.toggleSwitcherVisibility();
            }

        };
    }

    // Sends the user to the store page when the package is not installed
    public static void openWhatsApp(Context context, String packageName) {
        // getLaunchIntentForPackage returns null when the package has no launchable activity,
        // which is how a missing install is detected. The store link names a fixed package id, not
        // the packageName argument.
        if (context.getPackageManager().getLaunchIntentForPackage(packageName) == null) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.whatsapp"));
            intent.addFlags(1476919296);
            context.startActivity(intent);
        }
        // An installed package is launched.
        else {
            context.startActivity(context.getPackageManager().getLaunchIntentForPackage(packageName));
        }
    }

    /**
     * Home and refresh break out to the shared tail; every other handled item returns inside the
     * switch. The add-tab case falls into Privatebrow's return true.
     */
    private Toolbar.OnMenuItemClickListener createToolbarMenuListener() {
        return new Toolbar.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(final MenuItem item) {
                // Default text for the bookmark item's toast, used when the WebView has no URL.
                String message = "Not Url Found";
                switch (item.getItemId()) {
                    // Home shows the main page and header and hides search and suggestions, then
                    // continues to the shared reload tail.
                    case R.id.Home:
                        mainPageLayout.setVisibility(View.VISIBLE);
                        headerText.setVisibility(View.VISIBLE);
                        searchLayout.setVisibility(View.GONE);
                        suggestLayout.setVisibility(View.GONE);
                        break;
                    // The new tab goes to index 0 and is numbered from the current count, as with
                    // the add-tab button.
                    case R.id.add_tab_menu_item: {
                        int tabCount = tabSwitcher.getCount();
                        Tab tab = createTab(tabCount);
                        // isSwitcherShown() selects the anchor animation; else the new tab animates
                        // from the centre.
                        if (tabSwitcher.isSwitcherShown()) {
                            de.mrapp.android.tabswitcher.Animation animation = createViewAnchorAnimation();
                            tabSwitcher.addTab(tab, 0, animation);
                        } else {
                            de.mrapp.android.tabswitcher.Animation animation = createCenterAnimation();
                            tabSwitcher.addTab(tab, 0, animation);
                        }
                    }
                    // falls through
                    case R.id.Privatebrow:
                        return true;
                    // Reloads bookmarkItems from bookmarkStore, then saves the current page. A URL
                    // already saved is deleted and inserted again, with the toast Already Added; a
                    // new URL is inserted, with Bookmark Added; with no URL only the Not Url Found
                    // toast appears.
                    case R.id.bookmark: {
                        bookmarkItems.clear();
                        for (PlaceItem placeItem : bookmarkStore.getAllBookmarks()) {
                            bookmarkItems.add(placeItem);
                        }
                        Boolean delete = false;
                        if (webView.getUrl() != null) {
                            if (BookmarkDatabase.getInstance(VID9_BrActivity.this).isUrlSaved(webView.getUrl())) {
                                BookmarkDatabase.getInstance(VID9_BrActivity.this)
                                        .deleteBookmark(webView.getTitle(), webView.getUrl());
                                delete = true;
                            }
                            // The insert runs in both branches and stores browserTabs.source, the
                            // source string last passed to openUrl, as the third field.
                            bookmarkStore.insertBookmark(new PlaceItem(webView.getTitle(), webView.getUrl(), browserTabs.source));
                            message = !delete ? "Bookmark Added" : "Already Added";
                        }
                        Toast.makeText(VID9_BrActivity.this, message, Toast.LENGTH_SHORT).show();
                        return true;
                    }
                    // Reloads through browserTabs, which also switches to the stop icon and starts
                    // the refresh spinner.
                    case R.id.refre:
                        browserTabs.reloadPage();
                        return true;
                    // Back and forward check browserTabs first, so they do nothing when there is
                    // no WebView or no history entry in that direction.
                    case R.id.brback:
                        if (browserTabs.canGoBack())
                            browserTabs.goBack();
                        return true;
                    // A missing URL gives a toast; otherwise the URL goes to the clipboard through
                    // copyLink. Exceptions, such as webView still being null, are printed and the
                    // item still counts as handled.
                    case R.id.brcopy:
                        try {
                            if (webView.getUrl() == null) {
                                Toast.makeText(VID9_BrActivity.this, "Not Url Found", Toast.LENGTH_SHORT).show();
                                return true;
                            }
                            browserTabs.copyLink(webView.getUrl());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return true;
                    case R.id.brforward:
                        if (browserTabs.canGoForward())
                            browserTabs.goForward();
                        return true;
                    // Builds a plain-text ACTION_SEND intent with the page URL as text and a store
                    // link for this package as the subject; a null URL gives a toast instead.
                    case R.id.brshare: {
                        String url = webView.getUrl();
                        try {
                            if (url != null) {
                                shareIntent = new Intent(Intent.ACTION_SEND);
                                shareIntent.setType("text/plain");
                                shareIntent.putExtra(Intent.EXTRA_SUBJECT,
                                        "https://play.google.com/store/apps/details?id=" + getPackageName());
                                shareIntent.putExtra(Intent.EXTRA_TEXT, url);
                            } else {
                                Toast.makeText(VID9_BrActivity.this, "Not Url Found", Toast.LENGTH_SHORT).show();
                                return true;
                            }
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                            return true;
                        }
                        // Any exception from startActivity, for example an
                        // ActivityNotFoundException when no app accepts the intent, is caught, and
                        // the click is still reported as handled.
                        try {
                            startActivity(shareIntent);
                        } catch (Exception e) {
                        }
                        return true;
                    }
                    // Refresh falls out of the switch to the shared tail, as Home does.
                    case R.id.refresh:
                        break;
                    // Removing the selected tab is reported to onTabRemoved, which offers the undo
                    // snackbar; with no selected tab nothing happens.
                    case R.id.remove_tab_menu_item: {
                        Tab selectedTab = tabSwitcher.getSelectedTab();
                        if (selectedTab != null) {
                            tabSwitcher.removeTab(selectedTab);
                        }
                        return true;
                    }
                    // Request code 121 is the one onActivityResult checks to open the URL picked
                    // in VID9_BookmarkActivity.
                    case R.id.settings_menu_item:
                        startActivityForResult(new Intent(VID9_BrActivity.this,
                                VID9_BookmarkActivity.class), 121);
                        return true;
                    default:
                        return false;
                }
                // Home and refresh both end here
                if (isNetworkAvailable()) {
                    browserTabs.reloadPage();
                } else {
                    try {
                        bottomNav.setSelectedItemId(R.id.navigation_home);
                    } catch (RuntimeException e) {
                    }
                }
                // Clears the URL field of the bound tab, so a later tap on the search button
                // reports empty input.
                searchUrlInput.getText().clear();
                browserTabs.reloadPage();
                return true;
            }
        };
    }

    /**
     * Hands removed tabs back to the switcher's normal cleanup once undo is no longer possible.
     * onCreate turned off clearing of saved state on removal, so this callback is where that state
     * is released.
     */
    private BaseTransientBottomBar.BaseCallback<Snackbar> createSnackbarCallback(
            final Tab... tabs) {
        return new BaseTransientBottomBar.BaseCallback<Snackbar>() {

            @Override
            public void onDismissed(final Snackbar transientBottomBar, final int event) {
                // Every dismiss event except DISMISS_EVENT_ACTION hands each tab to
                // tabSwitcher.clearSavedState and then to browserTabs.clearState.
                if (event != DISMISS_EVENT_ACTION) {
                    for (Tab tab : tabs) {
                        tabSwitcher.clearSavedState(tab);
                        browserTabs.clearState(tab);
                    }
                }
            }

        };
    }

    /**
     * commit() schedules the fragment change rather than running it at once, while the container
     * visibility below changes right away. handleIntentData and the Home selection call this.
     */
    @SuppressLint("WrongConstant")
    private void showBrowser() {
        fragmentManager.beginTransaction()
                .hide(currentFragment)
                .show(browserFragment)
                .attach(browserFragment)
                .commit();
        currentFragment = browserFragment;
        browserContainer.setVisibility(View.VISIBLE);
        queueContainer.setVisibility(View.GONE);
    }

    /**
     * If isSwitcherShown(), all tabs go back at index. Otherwise only one removed tab goes back,
     * at position 0 with the centred animation; several tabs are not put back.
     */
    private View.OnClickListener createUndoListener(final Snackbar snackbar,
                                                    final int index, final Tab... tabs) {
        return new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                // Removing the action first hides the undo button, so a second tap cannot put the
                // same tabs back twice.
                snackbar.setAction(null, null);

                if (tabSwitcher.isSwitcherShown()) {
                    // With the switcher shown, all tabs return at their old index in one call; a
                    // tab removed at index 2 goes back to index 2.
                    tabSwitcher.addAllTabs(tabs, index);
                } else if (tabs.length == 1) {
                    tabSwitcher.addTab(tabs[0], 0, createCenterAnimation());
                }
            }

        };
    }

    /**
     * Checks the file name, the queue size and the target file before handing the download to the
     * application's download service. An empty or invalid name gives message 1, a full queue gives
     * message 2, an existing file or a name StorageHelper refuses gives message 0, and anything
     * else is enqueued and the queue screen is shown.
     */
    @SuppressLint("WrongConstant")
    private void downloadVideo(String fileName, String mediaUrl, String videoTitle) {
        PreferenceStore settingsStore = new PreferenceStore(VID9_BrActivity.this);
        // The flag is set before any check, so it is true even when the download is refused below.
        AppFlags.downloadAllowed = true;
        // Queue limit from the stored settings. With a limit of 3 and three entries counted by
        // StorageHelper, the request is refused with the queue-limit message.
        int limit = settingsStore.get().getQueueLimit();
        // The target path is built before the name is checked, so getFilePath also receives empty
        // or invalid names.
        File destFile = new File(WebApplication.getInstance().downloadService.getFilePath(fileName));
        String message;

        if (!fileName.isEmpty() && UrlHelper.isValid(fileName)) {
            if (StorageHelper.getInstance(this).getCount() >= limit) {
                message = getInstance().getQueueMessage(2);
            } else if (isFileMissing(fileName) && StorageHelper.getInstance(this).isDownloadAllowed(fileName)) {
                // Arguments are the media URL, an empty second value, the file name and the
                // absolute target path.
                WebApplication.getInstance().downloadService
                        .enqueue(mediaUrl, "", fileName, destFile.getAbsolutePath());
                try {
                    // The event is logged with the host of the media URL. A malformed URL only
                    // prints a stack trace, and the download is already queued by then.
                    logDownloadEvent(videoTitle, fileName, new URL(mediaUrl).getHost());
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                // Switches to the queue fragment through the static instance and marks the second
                // bottom menu item checked to match.
                getInstance().showQueue();
                getInstance().bottomNav.getMenu().getItem(1).setChecked(true);
                return;
            } else {
                message = getInstance().getQueueMessage(0);
            }
        } else {
            message = getInstance().getQueueMessage(1);
        }

        // Reached for each refused case; getQueueMessage supplies the matching string resource.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Insets listener for tabSwitcher: pads it by the system window insets and adds the swipe and
     * pull-down gestures over the top toolbar strip.
     */
    private androidx.core.view.OnApplyWindowInsetsListener createInsetsListener() {
        return new androidx.core.view.OnApplyWindowInsetsListener() {

            @Override
            public WindowInsetsCompat onApplyWindowInsets(final View view, final WindowInsetsCompat windowInsets) {
                int left = windowInsets.getSystemWindowInsetLeft();
                int top = windowInsets.getSystemWindowInsetTop();
                int right = windowInsets.getSystemWindowInsetRight();
                int bottom = windowInsets.getSystemWindowInsetBottom();
                // Padding the switcher by all four insets keeps its content clear of the system
                // bars.
                tabSwitcher.setPadding(left, top, right, bottom);
                float additionalHeight = top;

                if (tabSwitcher.getLayout() == de.mrapp.android.tabswitcher.Layout.TABLET) {
                    additionalHeight += getResources().getDimensionPixelSize(
                            R.dimen.tablet_tab_container_height);
                }

                // The swipe area starts at the left inset and at the top inset, plus the tablet
                // tab container height on the tablet layout. Its bottom is that top plus
                // actionBarSize from ThemeUtil. A top inset of 63 and a 48 px container give
                // a top of 111; an attribute of 168 px then puts the bottom at 279.
                RectF swipeAreaMargin = new RectF(left, additionalHeight, de.mrapp.android.util.DisplayUtil
                        .getDisplayWidth(VID9_BrActivity.this) - right, ThemeUtil.getDimensionPixelSize(
                        VID9_BrActivity.this, R.attr.actionBarSize)
                        + additionalHeight);
                tabSwitcher.addDragGesture(new SwipeGesture.Builder()
                        .setTouchableArea(swipeAreaMargin).create());
                tabSwitcher.addDragGesture(new de.mrapp.android.tabswitcher.PullDownGesture.Builder().setTouchableArea(swipeAreaMargin)
                        .create());
                // Returning the insets unchanged passes them on rather than consuming them.
                return windowInsets;
            }

        };
    }

    /**
     * Returns the activity most recently created, or null before any onCreate has run.
     */
    public static VID9_BrActivity getInstance() {
        return instance;
    }

    /**
     * Finds the view that new-tab reveal animations start from. With two or more toolbars the
     * second is searched, else the first; the first ImageButton child is returned, or null if
     * there is none or getToolbars() is null.
     */
    private View findAnchorButton() {
        Toolbar[] toolbars = tabSwitcher.getToolbars();

        if (toolbars != null) {
            ViewGroup toolbar = toolbars.length > 1 ? toolbars[1] : toolbars[0];
            int childCount = toolbar.getChildCount();

            for (int i = 0; i < childCount; i++) {
                View child = toolbar.getChildAt(i);

                if (child instanceof ImageButton) {
                    return child;
                }
            }
        }
        return null;
    }

    /**
     * Opens a URL delivered in the intent's data. A new BrowserFragment carrying the URI string
     * under the url argument replaces whatever is in frame_container; without data nothing
     * changes. onCreate and onNewIntent call this.
     */
    private void handleIntentData() {
        Uri uri = getIntent().getData();
        if (uri != null) {
            Fragment pageFragment = new BrowserFragment();
            Bundle bundle = new Bundle();
            bundle.putString("url", uri.toString());
            pageFragment.setArguments(bundle);
            fragmentManager.beginTransaction()
                    .replace(R.id.frame_container, pageFragment)
                    .commit();
            showBrowser();
        }
    }

    /**
     * Shows the loading state, spinner on with the stop icon shown and reload hidden, or the
     * reverse. It returns early when neither homeUrl nor the WebView has a URL. Before a tab view
     * is bound, the null fields make it throw, and the catch turns the call into a no-op apart
     * from the printed trace.
     */
    @SuppressLint("WrongConstant")
    public void setLoading(boolean loading) {
        try {
            if (homeUrl == null && webView.getUrl() == null)
                return;
            swipeRefresh.setRefreshing(loading);
            if (loading) {
                stopButton.setVisibility(View.VISIBLE);
                reloadButton.setVisibility(View.GONE);
            } else {
                stopButton.setVisibility(View.GONE);
                reloadButton.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Leaving the tab overview dismisses the undo snackbar. That dismissal is not an action event,
     * so createSnackbarCallback then drops the removed tabs' saved state.
     */
    @Override
    public void onSwitcherHidden(TabSwitcher tabSwitcher) {
        if (undoSnackbar != null) {
            undoSnackbar.dismiss();
        }
    }

    /**
     * Keeps the download count badge on the Progress item in step with downloadDatabase.
     */
    public void updateDownloadBadge() {
        // A destroyed activity stops the loop below, so it is not kept alive and polled on.
        if (isDestroyed()) return;
        int count = downloadDatabase.getCount();
        // Skipped until onCreate has looked up navMenuView and progressItemView.
        if (progressItemView != null && navMenuView != null) {
            // Detaching first means the badge is never added twice; addView would throw for a view
            // that already has a parent.
            progressItemView.removeView(counterView);
            if (count > 0) {
                TextView badgeText = counterView.findViewById(R.id.txt_badge);
                // The count is formatted through R.string.blank; a count of 0 leaves the badge
                // detached.
                badgeText.setText(this.getString(R.string.blank, count));
                progressItemView.addView(counterView);
            } else {
                progressItemView.removeView(counterView);
            }
        }
        // Reposts itself every 500 ms on the Handler of the calling thread, the main thread when
        // called from onCreate. The badge thus follows downloadDatabase.getCount() for as long as
        // the activity lives.
        new Handler().postDelayed(VID9_BrActivity.this::updateDownloadBadge, 500);
    }

    /**
     * Shows a one-button notice built on the static instance. The positive button's colour and
     * click handler are set in onShow because getButton returns null until the dialog is shown.
     */
    public void showYoutubeWarning() {
        AlertDialog.Builder builder = new AlertDialog.Builder(instance);
        builder.setMessage("You can't access youtube videos as per their Terms and conditions...!");
        builder.setPositiveButton("I Understand", null);
        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();
        // Overrides the builder's setCancelable(true): back and outside taps do not close the
        // dialog, only its button does.
        dialog.setCancelable(false);

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface shownDialog) {
                Button btnPositive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                btnPositive.setTextColor(getResources().getColor(R.color.black));
                btnPositive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        });

        dialog.show();
    }

    @Override
    public void onDownEvent() {
    }

    /**
     * Short snackbar anchored on R.id.main_container, used by the download and bookmark handlers.
     */
    @SuppressLint("WrongConstant")
    public void showMessage(String text) {
        Snackbar.make(findViewById(R.id.main_container), text, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onRefresh() {
        // Reloads the current page, or homeUrl when none is loaded or it is empty, only when
        // the network is available. Otherwise it stops the spinner and shows the no-internet toast.
        if (NetworkUtil.isNetworkAvailable(this)) {
            setLoading(true);
            String url = webView.getUrl();
            // setLoading(true) has already run, so the spinner is on when the load starts. A null
            // or empty URL falls back to homeUrl, so a tab with nothing loaded yet opens that
            // page.
            String target = url == null || url.equals("") ? homeUrl : url;
            webView.loadUrl(target);
            return;
        }
        setLoading(false);
        Toast.makeText(this, getString(R.string.nointernet), Toast.LENGTH_LONG).show();
    }

    public void logDownloadEvent(String title, String path, String domain) {
        Bundle params = new Bundle();
        params.putString("Device_id", DeviceIdProvider.getDeviceId(this));
        params.putString("item_name", path);
        params.putString("Title", title);
        params.putString("Url", domain);
    }

    @Override
    public void onSwitcherShown(TabSwitcher tabSwitcher) {
    }

    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
    }

    /**
     * Deletes the history entry at the tapped position of the reversed list by its URL, then
     * rebuilds the list and adapter. The title and URL are read before the rebuild, because the
     * position refers to the list as it was shown.
     */
    @Override
    public void onDeleteClick(int position) {
        selectedTitle = historyItems.get(position).getTitle();
        selectedUrl = historyItems.get(position).getUrl();
        placeDatabase.deleteByWebsite(selectedUrl);
        historyItems.clear();
        for (PlaceItem placeItem : placeDatabase.getPlaces()) {
            String log = " Name: " + placeItem.getTitle() + ",Image: " + placeItem.getUrl();
            historyItems.add(placeItem);
        }
        // The empty-state view is set before and again after the rebuild; reversing does not
        // change the size, so both calls agree.
        noHistoryLayout.setVisibility(historyItems.size() == 0 ? View.VISIBLE : View.GONE);
        String log = "onShowTab: " + historyItems.size();
        Collections.reverse(historyItems);
        historyAdapter = new VideoHistoryAdapter(this, historyItems, this);
        historyRecycler.setAdapter(historyAdapter);
        historyAdapter.notifyDataSetChanged();
        noHistoryLayout.setVisibility(historyItems.size() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Opens the tapped history URL in the bound tab with an empty source; the position indexes the
     * reversed list.
     */
    @Override
    public void onItemClick(int position) {
        browserTabs.openUrl(historyItems.get(position).getUrl(), "");
    }

    @Override
    public void onTileClick(int position) {
    }

    /**
     * True only when an active network exists and reports itself both connected and available;
     * with no active network getActiveNetworkInfo returns null and the result is false.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo info = connectivityManager.getActiveNetworkInfo();

        return info != null && info.isConnected() && info.isAvailable();
    }

    @Override
    public void onSelectionChanged(TabSwitcher tabSwitcher, int index, Tab tab) {
    }

    @Override
    public void onAllTabsRemoved(TabSwitcher tabSwitcher, Tab[] tabs,
                                 de.mrapp.android.tabswitcher.Animation animation) {
    }

    /**
     * True when nothing exists at the path the download service assigns to this name;
     * downloadVideo queues only in that case.
     */
    public boolean isFileMissing(String fileName) {
        File pendingDownload = new File(WebApplication.getInstance().downloadService.getFilePath(fileName));
        return !new File(pendingDownload.getAbsolutePath()).exists();
    }

    /**
     * Maps a refusal code from downloadVideo to a string: 0 for an existing or refused file, 1 for
     * an empty or invalid name, 2 for a full queue. Any other code yields null.
     */
    public String getQueueMessage(int code) {
        int res;

        switch (code) {
            case 0:
                res = R.string.br_fileexit;
                break;
            case 1:
                res = R.string.br_validname;
                break;
            case 2:
                res = R.string.queuelimit;
                break;
            default:
                return null;
        }

        return getString(res);
    }

    /**
     * Handles the result of the VID9_BookmarkActivity started by the toolbar's settings item with
     * request code 121. On RESULT_OK the chosen URL is read from the some_key extra and opened
     * half a second later.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 121 && resultCode == RESULT_OK) {
            final String returnedData = data.getStringExtra("some_key");
            String log = "onActivityResult: " + returnedData;

            // The Handler is bound to the calling thread's looper, the main thread for this
            // callback, so the open runs there 500 ms later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // A "Dailymotion" pick returns no URL; as on the main screen, it opens Dailymotion.
                    if (VID9_BookmarkActivity.fromDailymotion) {
                        VID9_BookmarkActivity.fromDailymotion = false;
                        browserTabs.openUrl("https://www.dailymotion.com/", "");
                    } else {
                        browserTabs.openUrl(returnedData, "");
                    }
                    // Shows the search layout and hides the main page after the open, also when
                    // offline, where showSearchView inside openUrl would have shown the no-data
                    // view instead.
                    searchLayout.setVisibility(View.VISIBLE);
                    mainPageLayout.setVisibility(View.GONE);
                }
            }, 500);
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBackPressed() {
        // Priority order: step back in the WebView; otherwise leave the search view for the main
        // page; otherwise finish() runs from the showBackAd callback. The history
        // list is rebuilt after any of these.
        historyActive = false;
        // Offline, Home is selected first, which runs the Home branch of navListener; the catch
        // absorbs runtime failures from that call.
        if (!isNetworkAvailable()) {
            try {
                bottomNav.setSelectedItemId(R.id.navigation_home);
            } catch (RuntimeException e) {
            }
        }
        headerText.setVisibility(View.VISIBLE);
        suggestLayout.setVisibility(View.GONE);
        // The current adapter is notified before the list is rebuilt below.
        historyAdapter.notifyDataSetChanged();
        if (browserTabs.canGoBack()) {
            browserTabs.goBack();
        } else if (searchLayout.getVisibility() == View.VISIBLE) {
            searchLayout.setVisibility(View.GONE);
            mainPageLayout.setVisibility(View.VISIBLE);
        } else {
            // finish() runs only from the ad callback's onComplete, so the activity closes after
            // the back ad completes.
            AdManager.getInstance(this)
                    .showBackAd(R.mipmap.ic_launcher, this, new AdCallback() {
                        @Override
                        public void onComplete() {
                            finish();
                        }
                    }, "", AdHelper.backAdType);
        }

        // The history rebuild runs on every back press, including the one that requests the back
        // ad.
        historyItems = new ArrayList<>();
        historyItems.clear();

        for (PlaceItem placeItem : placeDatabase.getPlaces()) {
            String log = " Name: " + placeItem.getTitle() + ",Image: " + placeItem.getUrl();
            historyItems.add(placeItem);
        }
        noHistoryLayout.setVisibility(historyItems.size() == 0 ? View.VISIBLE : View.GONE);
        String log = "onShowTab: " + historyItems.size();
        Collections.reverse(historyItems);

        historyAdapter = new VideoHistoryAdapter(VID9_BrActivity.this,
                historyItems, VID9_BrActivity.this);
        historyRecycler.setAdapter(historyAdapter);
        historyAdapter.notifyDataSetChanged();
    }

    /**
     * Order matters: window features and content view first, then the tab switcher and its
     * decorator, then the bottom navigation and fragments, and last the badge loop and any launch
     * URL. One tab is added here, and the switcher's bind of it fills the fields that the history
     * code needs.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must be called before setContentView, and the fullscreen flag hides
        // the status bar for this window.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.vid9_activity_main11);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestStoragePermissions();
        }
        instance = this;

        // Created before updateDownloadBadge runs at the end of onCreate, which reads it.
        downloadDatabase = new StorageHelper(this);
        fragmentManager = getSupportFragmentManager();

        backButton = (ImageView) findViewById(R.id.backmy);
        refreshMainButton = (Button) findViewById(R.id.Refresh);
        // The back image behaves exactly like the system back key.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        suggestionLoader = new SuggestionLoader(this);
        // The decorator must exist before setDecorator installs it below.
        browserTabs = new BrowserTabs();
        tabSwitcher = (TabSwitcher) findViewById(R.id.tab_switcher);
        mainRelative = (RelativeLayout) findViewById(R.id.rell);

        // Removed tabs keep their saved state so undo can restore them; createSnackbarCallback
        // clears it when undo expires.
        tabSwitcher.clearSavedStatesWhenRemovingTabs(false);
        ViewCompat.setOnApplyWindowInsetsListener(tabSwitcher, createInsetsListener());
        tabSwitcher.setDecorator(browserTabs);
        tabSwitcher.addListener(this);
        tabSwitcher.showToolbars(true);
        // One tab is created: createTab(0), titled with 1 and given view type 0.
        int tabCount = 1;
        for (int i = 0; i < tabCount; i++) {
            Tab tab = createTab(i);
            tabSwitcher.addTab(tab);
        }

        // placeDatabase and historyRecycler are assigned only when onShowTab binds a tab view.
        // If that has not happened yet, the exception is swallowed and historyItems stays empty.
        try {
            historyItems = new ArrayList<>();
            historyItems.clear();
            for (PlaceItem placeItem : placeDatabase.getPlaces()) {
                String log = " Name: " + placeItem.getTitle() + ",Image: " + placeItem.getUrl();
                historyItems.add(placeItem);
            }
            String log = "onShowTab: " + historyItems.size();
            Collections.reverse(historyItems);
            historyAdapter = new VideoHistoryAdapter(this, historyItems, this);
            historyRecycler.setAdapter(historyAdapter);
            historyAdapter.notifyDataSetChanged();
        } catch (Exception e) {
        }

        try {
            bottomNav.setSelectedItemId(R.id.navigation_home);
        } catch (RuntimeException e) {
        }

        // The switcher's add-tab button and the toolbar's plus icon both add a tab at index 0; the
        // icon's version animates from the toolbar button.
        tabSwitcher.showAddTabButton(createNewTabListener());
        tabSwitcher.setToolbarNavigationIcon(R.drawable.ic_plus_24dp, createAddTabListener());

        TabSwitcher.setupWithMenu(tabSwitcher, createShowTabsListener());
        // bottomNav is assigned inside this expression. Its first child is the menu view, and the
        // menu view's second child is the item view that carries the badge.
        navMenuView = (com.google.android.material.bottomnavigation.BottomNavigationMenuView) (bottomNav =
                (BottomNavigationView) findViewById(R.id.navigation)).getChildAt(0);
        progressItemView = (com.google.android.material.bottomnavigation.BottomNavigationItemView) navMenuView.getChildAt(1);
        // Inflated without attaching; updateDownloadBadge adds it to and removes it from progressItemView.
        this.counterView = LayoutInflater.from(this).inflate(R.layout.vid9_layout_counter, bottomNav, false);

        browserContainer = (FrameLayout) findViewById(R.id.frame_container);
        queueContainer = (FrameLayout) findViewById(R.id.frame_container1);

        this.browserContainer.setVisibility(View.VISIBLE);
        this.queueContainer.setVisibility(View.GONE);
        // The queue fragment is added hidden and the browser fragment shown, each in its own
        // back-stack transaction; with the container visibility set just above, the browser shows
        // first.
        fragmentManager
                .beginTransaction()
                .add(R.id.frame_container1, queueFragment, "2")
                .hide(queueFragment)
                .addToBackStack("queue")
                .commit();
        fragmentManager
                .beginTransaction()
                .add(R.id.frame_container, browserFragment, "1")
                .show(browserFragment)
                .addToBackStack("browser")
                .commit();

        // Selections from here on go through navListener.
        bottomNav.setOnNavigationItemSelectedListener(navListener);
        // Restarts this screen: finish() then startActivity(getIntent()), each followed by
        // overridePendingTransition(0, 0), so neither the close nor the open is animated.
        refreshMainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(0, 0);
                startActivity(getIntent());
                overridePendingTransition(0, 0);
            }
        });

        // Starts the self-reposting badge loop.
        updateDownloadBadge();
        // Opens a URL passed in the launch intent, if any.
        handleIntentData();
    }

    /**
     * Unbinds the download service only if this activity's onStart bound it, then lets
     * FileDownloader unbind when idle and releases the global monitor before the superclass
     * teardown.
     */
    @Override
    public void onDestroy() {
        if (this.serviceBound)
            unbindService(WebApplication.getInstance().serviceConnection);

        FileDownloader.getImpl().unBindServiceIfIdle();
        FileDownloadMonitor.releaseGlobalMonitor();
        super.onDestroy();
    }

    /**
     * setIntent comes first so handleIntentData, which reads getIntent(), sees the new data
     * instead of the launch intent.
     */
    @Override
    public void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        this.setIntent(intent);
        handleIntentData();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQ_PERMISSIONS:
                // Both permissions default to granted, so one left out of the request because it
                // was already held passes the check. If only write was requested and denied, the
                // write entry becomes denied and the activity finishes after a toast.
                Map<String, Integer> perms = new HashMap<>();
                // Initialize the map with both permissions
                perms.put(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(android.Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                // Fill with actual results from user
                for (int i = 0; i < permissions.length; i++)
                    perms.put(permissions[i], grantResults[i]);
                // Check for both permissions
                if (perms.get(android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        || perms.get(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // Any denial of either permission shows a long toast and closes the activity.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        Toast.makeText(getApplicationContext(), "My App cannot run without Storage & Microphone Permissions." +
                                "\nRelaunch My App or allow permissions in Applications Settings", Toast.LENGTH_LONG).show();

                        finish();
                    }
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Each resume shows the resume ad, rebuilds the history list and selects Home. Before
     * onShowTab has set placeDatabase the loop throws, and the catch skips the rest, including the
     * Home selection.
     */
    @SuppressLint("WrongConstant")
    @Override
    protected void onResume() {
        super.onResume();
        AdManager.getInstance(this).showResumeAd(this, AdHelper.resumeAdIds[2], "");
        try {
            historyItems = new ArrayList<>();
            historyItems.clear();
            for (PlaceItem placeItem : placeDatabase.getPlaces()) {
                String log = " Name: " + placeItem.getTitle() + ",Image: " + placeItem.getUrl();
                historyItems.add(placeItem);
            }
            Collections.reverse(historyItems);
            historyAdapter = new VideoHistoryAdapter(this, historyItems, this);
            historyRecycler.setAdapter(historyAdapter);
            historyAdapter.notifyDataSetChanged();
            bottomNav.setSelectedItemId(R.id.navigation_home);
        } catch (RuntimeException e) {
        }
    }

    /**
     * Starts and binds DownloadService only while WebApplication has no service intent. The first
     * start stores one, so later starts skip the block and leave serviceBound false, and their
     * onDestroy does not unbind.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onStart() {
        super.onStart();

        if (WebApplication.getInstance().serviceIntent == null) {
            WebApplication.getInstance().serviceIntent = new Intent(this, DownloadService.class);
            this.serviceBound = bindService(WebApplication.getInstance().serviceIntent,
                    WebApplication.getInstance().serviceConnection, Context.BIND_AUTO_CREATE);
            startService(WebApplication.getInstance().serviceIntent);
        }
    }

    @Override
    public void onItemLongClick(int position) {
    }

    /**
     * Shows the URL in the search bar; the placeholder is set too once a WebView exists.
     */
    public void setSearchHint(String url) {
        searchBar.setText(url);
        if (webView != null) {
            searchBar.setPlaceHolder(url);
        }
    }

    /**
     * Refreshable callback; behaves as a back press, including the history rebuild.
     */
    @Override
    public void refresh() {
        onBackPressed();
    }

    /**
     * Rebinds the menu's switcher button after the tab count changes.
     */
    @Override
    public void onTabAdded(TabSwitcher tabSwitcher, final int index, final Tab tab,
                  final de.mrapp.android.tabswitcher.Animation animation) {
        TabSwitcher.setupWithMenu(tabSwitcher, createShowTabsListener());
    }

    @Override
    public void onItemRemove(int position) {
    }

    /**
     * Counterpart of showBrowser: hides the current fragment, attaches and shows the queue
     * fragment, and swaps the container visibility.
     */
    @SuppressLint("WrongConstant")
    public void showQueue() {
        fragmentManager.beginTransaction()
                .hide(currentFragment)
                .attach(queueFragment)
                .show(queueFragment)
                .commit();
        currentFragment = queueFragment;
        browserContainer.setVisibility(View.GONE);
        queueContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Substring test against HostFilters.primaryHosts: a host entry h matches any URL containing h
     * anywhere, including in its path or query. shouldOverrideUrlLoading keeps the WebView from
     * loading any URL that matches.
     */
    public boolean matchesVideoHost(String url) {
        for (String host : HostFilters.primaryHosts)
            if (url.contains(host))
                return true;
        return false;
    }

    /**
     * Same substring test against HostFilters.secondaryHosts.
     */
    public boolean matchesBlockedHost(String url) {
        for (String host : HostFilters.secondaryHosts)
            if (url.contains(host))
                return true;
        return false;
    }

    @Override
    public void onTabRemoved(final TabSwitcher tabSwitcher, final int index,
                  final Tab tab, final de.mrapp.android.tabswitcher.Animation animation) {
        // The removal callback names the tab through tab.getTitle() and offers undo for it.
        CharSequence message = getString(R.string.removed_tab_snackbar,
                tab.getTitle());
        // The removal index is kept so undo, with the switcher shown, puts the tab back where it
        // was.
        showUndoSnackbar(message, index, tab);
        TabSwitcher.setupWithMenu(tabSwitcher, createShowTabsListener());
    }

    @Override
    public void onWebEvent(WebPageEvent scrollState) {
    }

    /**
     * Shows the download button and bounces it: a translate from 0 to 15 px down over 100 ms,
     * reversed and repeated, so it goes down and back every 200 ms. Stopping cancels the bounce
     * but leaves the button's visibility as it is.
     */
    @SuppressLint("WrongConstant")
    public void setDownloadPulse(boolean show) {
        if (show) {
            downloadButton.setVisibility(View.VISIBLE);
            if (pulseAnimation == null) {
                pulseAnimation = new TranslateAnimation(0, 0, 0, 15.0f);
                pulseAnimation.setRepeatCount(Animation.INFINITE);
                pulseAnimation.setRepeatMode(Animation.REVERSE);
                pulseAnimation.setDuration(100);
                pulseAnimation.setFillAfter(true);
                downloadButton.startAnimation(pulseAnimation);
            }
            return;
        }
        // An animation not yet initialized is left as is, so pulseAnimation stays set and a later
        // show call does not start a new one.
        if (pulseAnimation != null && pulseAnimation.isInitialized()) {
            pulseAnimation.cancel();
            pulseAnimation = null;
        }
    }

    /**
     * Per-tab state used by BrowserTabs. onLoadTabPreview is true for any other tab, and for
     * its own tab only once an adapter has arrived.
     */
    private class TabState extends de.mrapp.android.tabswitcher.AbstractState implements
            AbstractDataBinder.Listener<ArrayAdapter<String>, Tab, ListView, Void>, de.mrapp.android.tabswitcher.TabPreviewListener {

        /**
         * Adapter delivered by onFinished for this state's own tab; null until then.
         */
        private ArrayAdapter<String> adapter;

        TabState(final Tab tab) {
            super(tab);
        }

        @Override
        public void onCanceled(final AbstractDataBinder<ArrayAdapter<String>, Tab, ListView, Void> loader) {
        }

        @Override
        public boolean onLoadTabPreview(final TabSwitcher tabSwitcher, final Tab tab) {
            return !getTab().equals(tab) || adapter != null;
        }

        @Override
        public void onFinished(final AbstractDataBinder<ArrayAdapter<String>, Tab, ListView, Void> loader,
                      final Tab key, final ArrayAdapter<String> result,
                      final ListView view, final Void... params) {
            // Accepts only the result for its own tab, then unregisters from the loader so later
            // results for other tabs are not applied here.
            if (getTab().equals(key)) {
                view.setAdapter(result);
                adapter = result;
                loader.removeListener(this);
            }
        }

        @Override
        public boolean onLoadData(final AbstractDataBinder<ArrayAdapter<String>, Tab, ListView, Void> loader,
                         final Tab key, final Void... params) {
            // Lets the loader go ahead for every tab.
            return true;
        }

        /**
         * Writes nothing when there is no adapter or it is empty. Otherwise its items are copied
         * in order into a String array under the key built from the tab title; ten items for a tab
         * titled Tab 2 give an array of length 10 under the key containing ::Tab 2::.
         */
        public final void saveState(final Bundle outState) {
            if (adapter != null && !adapter.isEmpty()) {
                int count = adapter.getCount();
                String[] values = new String[count];

                for (int i = 0; i < count; i++) {
                    values[i] = adapter.getItem(i);
                }

                outState.putStringArray(
                        String.format(ADAPTER_STATE_KEY, getTab().getTitle()),
                        values);
            }
        }

    }

    /**
     * Data binder that builds a list adapter per tab. As a static nested class holding only the
     * application context, it keeps no reference to the activity.
     */
    private static class SuggestionLoader extends
            AbstractDataBinder<ArrayAdapter<String>, Tab, ListView, Void> {

        public SuggestionLoader(final Context context) {
            super(context.getApplicationContext());
        }

        @Override
        protected ArrayAdapter<String> doInBackground(final Tab key, final Void... params) {
            // Builds ten entries, "<title>, item 1" through "<title>, item 10", numbered from
            // 1 and formatted in the default locale.
            String[] data = new String[10];

            for (int i = 0; i < data.length; i++) {
                data[i] = String.format(Locale.getDefault(), "%s, item %d",
                        key.getTitle(), i + 1);
            }

            try {
                // Waits one second before returning, so each result arrives at least a second
                // after the request; an interrupt only ends the wait early.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
            }

            // The adapter uses the platform's single-line list item layout.
            return new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1,
                    data);
        }

        @Override
        protected void onPostExecute(final ListView view,
                         final ArrayAdapter<String> result,
                         final long duration, final Void... params) {
            // A null result leaves the ListView's adapter unchanged.
            if (result != null) {
                view.setAdapter(result);
            }
        }

    }

    /**
     * Tab decorator and click handler for each tab view. onInflateView builds the same layout for
     * every view type, onShowTab writes the bound view's widgets and databases into the activity's
     * fields, and onClick handles the download, bookmark and shortcut buttons. openUrl is the
     * common path for loading a page from history, shortcuts, the search field and the bookmark
     * picker.
     */
    public class BrowserTabs extends StatefulTabSwitcherDecorator<TabState>
            implements View.OnClickListener {

        /**
         * Source string from the last openUrl call; the toolbar's bookmark item stores it with the
         * page.
         */
        String source = null;

        /**
         * Parallel arrays: site[i] is the label for imageId[i], five entries each.
         */
        String[] site = {"Google", "Yahoo", "Bing", "Ask.com", "AOL"};
        Integer[] imageId = {
                R.drawable.google,
                R.drawable.yahoo,
                R.drawable.bing,
                R.drawable.ask,
                R.drawable.aoi
        };

        private void logSearch(String searchTerm) {
            Bundle params = new Bundle();
            params.putString("Device_id", DeviceIdProvider.getDeviceId(VID9_BrActivity.this));
            params.putString("search_term", searchTerm);
        }

        /**
         * Exactly one of reload and stop is visible after either of these two helpers.
         */
        @SuppressLint("WrongConstant")
        private void showRefreshIcon() {
            reloadButton.setVisibility(View.VISIBLE);
            stopButton.setVisibility(View.GONE);
        }

        @SuppressLint("WrongConstant")
        private void showStopIcon() {
            reloadButton.setVisibility(View.GONE);
            stopButton.setVisibility(View.VISIBLE);
        }

        private View.OnClickListener createTabsListener() {
            return new View.OnClickListener() {

                @Override
                public void onClick(final View v) {
                    tabSwitcher.toggleSwitcherVisibility();
                }

            };
        }

        /**
         * Asks before deleting all history. Nothing happens with an empty list, and a null
         * placeDatabase gives an error toast. On confirm, each listed URL is deleted, the list is
         * cleared, the adapter notified and clearAllLayout hidden, since the list is empty by
         * then. Any exception in that block is caught without a message.
         */
        @SuppressLint("WrongConstant")
        private void confirmClearHistory() {
            if (historyItems.size() == 0) {
                return;
            }
            if (placeDatabase == null) {
                Toast.makeText(VID9_BrActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                return;
            }

            new AlertDialog.Builder(VID9_BrActivity.this)
                    .setTitle("Delete all History?")
                    .setMessage("")
                    .setNegativeButton("Cancel", (dialogInterface, which) -> dialogInterface.dismiss())
                    .setPositiveButton("Delete All", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            try {
                                for (PlaceItem placeItem : historyItems)
                                    placeDatabase.deleteByWebsite(placeItem.getUrl());
                                historyItems.clear();
                                historyAdapter.notifyDataSetChanged();
                                dialogInterface.dismiss();
                                historyItems.clear();
                                if (historyItems.size() == 0) {
                                    clearAllLayout.setVisibility(View.GONE);
                                } else {
                                    clearAllLayout.setVisibility(View.VISIBLE);
                                }
                                historyAdapter.notifyDataSetChanged();
                                Toast.makeText(VID9_BrActivity.this, "Deleted.", Toast.LENGTH_SHORT).show();
                            } catch (Exception e) {
                            }
                        }
                    })
                    .show();
        }

        @SuppressLint("WrongConstant")
        private void showSearchView() {
            // The main page is hidden first in both cases.
            mainPageLayout.setVisibility(View.GONE);
            // Offline, the no-data layout shows in place of the search and suggestion views. The
            // header is hidden either way; the app bar stays, with the page's bookmark star.
            if (isNetworkAvailable()) {
                searchLayout.setVisibility(View.VISIBLE);
                suggestLayout.setVisibility(View.VISIBLE);
            } else {
                noDataLayout.setVisibility(View.VISIBLE);
            }

            appBar.setVisibility(View.VISIBLE);
            headerText.setVisibility(View.GONE);
        }

        private void loadQuery(String query) {
            String pageUrl = query;
            if (!DeviceIdProvider.isUrl(query))
                pageUrl = HostFilters.getSearchUrl(configProvider.get().getSearchEngine()) + Uri.encode(pageUrl);
            else if (!query.toLowerCase(Locale.ENGLISH).contains("http"))
                pageUrl = "http://".concat(query);
            if (pageUrl.contains("youtube.com")) {
                getInstance().showYoutubeWarning();
            } else
                webView.loadUrl(pageUrl);
        }

        /**
         * Runs before every openUrl load and resets the WebView: cookies are refused app-wide,
         * caching and form and password saving are off, and history, cache and form data are
         * cleared. JavaScript, DOM storage, databases, geolocation and pinch zoom are on, with a
         * fixed mobile user-agent string.
         */
        @SuppressLint("WrongConstant")
        private void configureWebView() {
            CookieManager.getInstance().setAcceptCookie(false);

            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            webView.getSettings().setAppCacheEnabled(false);
            // Clearing history, cache and form data on each open discards what earlier pages left
            // in this WebView.
            webView.clearHistory();
            webView.clearCache(true);
            webView.clearFormData();
            webView.getSettings().setSavePassword(false);
            webView.getSettings().setSaveFormData(false);
            webView.getSettings().setUserAgentString("Mozilla/5.0 (Linux; U; Android 4.4.2; en-US; Pulsar Build/KRT16L) AppleWebKit/528.5+ (KHTML, like Gecko) Version/3.1.2 Mobile Safari/525.20.1 UCBrowser/10.7.9.856 Mobile");
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setAppCachePath(getCacheDir().getAbsolutePath());
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setDatabaseEnabled(true);
            webView.getSettings().setGeolocationEnabled(true);
            webView.getSettings().setSupportZoom(true);
            webView.getSettings().setBuiltInZoomControls(false);
            webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            // A new BrowserWebViewClient is installed on each call, so its loadSucceeded flag and
            // request map start fresh for every openUrl.
            webView.setWebViewClient(new BrowserWebViewClient());
            webView.requestFocus(View.FOCUS_DOWN);
        }

        /**
         * Wires the bound tab's reload and stop icons to reloadPage and stopPage.
         */
        private void setupReloadStop() {
            reloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reloadPage();
                }
            });

            stopButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    stopPage();
                }
            });
        }

        /**
         * Returns false until a tab view has set webView.
         */
        public boolean canGoBack() {
            if (webView != null) {
                return webView.canGoBack();
            }
            return false;
        }

        /**
         * Returns false until a tab view has set webView.
         */
        public boolean canGoForward() {
            if (webView != null) {
                return webView.canGoForward();
            }
            return false;
        }

        /**
         * Rechecks the history itself; a null webView raises an exception that is printed, not
         * thrown on.
         */
        public void goBack() {
            try {
                if (webView.canGoBack()) {
                    webView.goBack();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void goForward() {
            try {
                if (webView.canGoForward()) {
                    webView.goForward();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Reloads and shows the stop icon and spinner; onPageFinished or onReceivedError turns
         * them back off through setLoading(false).
         */
        public void reloadPage() {
            if (webView != null) {
                webView.reload();
                showStopIcon();
                setLoading(true);
            }
        }

        /**
         * Same effect as the activity's setSearchHint.
         */
        public void setSearchText(String text) {
            searchBar.setText(text);
            if (webView != null) {
                searchBar.setPlaceHolder(text);
            }
        }

        /**
         * Stops the load and shows the reload icon; nothing happens before a tab view has set
         * webView.
         */
        public void stopPage() {
            if (webView != null) {
                webView.stopLoading();
                showRefreshIcon();
            }
        }

        /**
         * Puts the URL on the clipboard as plain text labelled Link and confirms with a toast;
         * failures are printed.
         */
        @SuppressLint("WrongConstant")
        public void copyLink(String url) {
            try {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("Link", url));
                Toast.makeText(VID9_BrActivity.this, "Link Copied", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Called when a tab's state is cleared, for example from createSnackbarCallback; the state
         * stops receiving preview callbacks.
         */
        @Override
        protected void onClearState(final TabState state) {
            tabSwitcher.removeTabPreviewListener(state);
        }

        /**
         * Returns null, so this decorator builds no TabState for any tab.
         */
        @Override
        protected TabState onCreateState(final Context context,
                             final TabSwitcher tabSwitcher,
                             final View view, final Tab tab, final int index,
                             final int viewType, final Bundle savedInstanceState) {
            return null;
        }

        /**
         * Only a non-null state writes anything.
         */
        @Override
        protected void onSaveInstanceState(final View view, final Tab tab, final int index,
                         final int viewType, final TabState tag,
                         final Bundle savedInstanceState) {
            if (tag != null) {
                tag.saveState(savedInstanceState);
            }
        }

        /**
         * Binds a tab view and makes it the one the activity acts on. All four branches look up
         * the same widgets, open the browser, place and bookmark databases, load the history list
         * and wire the listeners. They differ mainly in order, and only view type 0 finds
         * clearAllLayout and wires clearAllButton inside its branch; the shared tail then connects
         * the swipe refresh and the clear-all button for every type.
         */
        @SuppressLint("WrongConstant")
        @Override
        public void onShowTab(final Context context, final TabSwitcher tabSwitcher,
                      final View view, final Tab tab, final int index,
                      final int viewType, final TabState state,
                      final Bundle savedInstanceState) {
            // Activity-wide lookup: findViewById returns the first view with this id in the
            // window, which need not be the toolbar inside this tab's view.
            Toolbar toolbar = findViewById(R.id.toolbar);
            // The toolbar is hidden while the tab overview is showing and visible otherwise.
            toolbar.setVisibility(tabSwitcher.isSwitcherShown() ? View.GONE : View.VISIBLE);
            if (viewType == 0) {

                MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
                for (String ext : mediaExtensions) {
                    String mimetype = mimeTypeMap.getMimeTypeFromExtension(ext);
                    if (null != mimetype) {
                        mimeTypes.add(mimetype);
                    }
                }
                // From here each field is overwritten with this tab view's widget, so later calls
                // act on the tab bound last.
                mainPageLayout = (LinearLayout) view.findViewById(R.id.main_page_lin);
                searchLayout = (LinearLayout) view.findViewById(R.id.main_search_lin);
                noDataLayout = (FrameLayout) view.findViewById(R.id.noda);
                contentLayout = (LinearLayout) view.findViewById(R.id.gdgdg);
                searchBar = (MaterialSearchBar) view.findViewById(R.id.searchBar);
                homeButton = (ImageView) view.findViewById(R.id.homemain);
                webView = (ObservableWebView) view.findViewById(R.id.fragment_main_webview);
                bookmarkCheckBox = (CheckBox) view.findViewById(R.id.browser_like);
                searchUrlInput = (EditText) view.findViewById(R.id.search_url);

                downloadButton = (ImageView) view.findViewById(R.id.button_download);
                swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.container_content_swipeable);
                stopButton = (ImageView) view.findViewById(R.id.browser_stop);
                reloadButton = (ImageView) view.findViewById(R.id.browser_refresh);
                appBar = (AppBarLayout) view.findViewById(R.id.browser_header);

                dailyButton = (ImageView) view.findViewById(R.id.daily);
                faceButton = (ImageView) view.findViewById(R.id.face);
                instaButton = (ImageView) view.findViewById(R.id.inst);
                vimeoButton = (ImageView) view.findViewById(R.id.vim);
                whatsappButton = (ImageView) view.findViewById(R.id.whats);
                twitterButton = (ImageView) view.findViewById(R.id.twitt);

                searchButton = (ImageView) view.findViewById(R.id.search);
                settingsButton = (ImageView) view.findViewById(R.id.setting);
                suggestLayout = (LinearLayout) view.findViewById(R.id.go);

                headerText = (TextView) view.findViewById(R.id.textview);
                mainRelative = (RelativeLayout) view.findViewById(R.id.rell);
                noHistoryLayout = (RelativeLayout) view.findViewById(R.id.NoHistory);
                searchEngineIcon = (ImageView) view.findViewById(R.id.searchengine);
                addButton = (ImageView) view.findViewById(R.id.add);
                bookmarkListView = (RecyclerView) view.findViewById(R.id.listView1);

                // A BrowserDatabase handle is opened first, then replaced in database by the
                // PlaceDatabase handle when that opens.
                browserDatabase = new BrowserDatabase(VID9_BrActivity.this);
                database = browserDatabase.getWritableDatabase();

                // If PlaceDatabase throws SQLiteException, placeDatabase keeps its previous value,
                // which is null on the first bind, and the history loop below then throws.
                try {
                    placeDatabase = new PlaceDatabase(VID9_BrActivity.this);
                    database = placeDatabase.getWritableDatabase();
                } catch (SQLiteException e) {
                }
                try {
                    bookmarkStore = new BookmarkDatabase(context);
                } catch (SQLiteException e) {
                }

                // Activity-wide lookup, not one inside the tab view.
                historyRecycler = findViewById(R.id.listView);

                historyItems = new ArrayList<>();
                historyItems.clear();
                bookmarkItems = new ArrayList<>();
                bookmarkItems.clear();

                for (PlaceItem placeItem : placeDatabase.getPlaces()) {
                    String log = " Name: " + placeItem.getTitle() + ",Image: " + placeItem.getUrl();
                    historyItems.add(placeItem);
                }
                // Set before the reverse; the size is the same either way.
                noHistoryLayout.setVisibility(historyItems.size() == 0 ? View.VISIBLE : View.GONE);
                Collections.reverse(historyItems);

                historyAdapter = new VideoHistoryAdapter(VID9_BrActivity.this,
                        historyItems, VID9_BrActivity.this);
                historyRecycler.setAdapter(historyAdapter);
                historyAdapter.notifyDataSetChanged();

                // Warns through NetworkChecker when the device is offline at bind time.
                new NetworkChecker(context).warnIfOffline();
                clearAllButton = findViewById(R.id.clearAll);
                clearAllLayout = findViewById(R.id.clearAllLayout);

                appPrefs = new AppPrefs(context);

                fadeIn = AnimationUtils.loadAnimation(VID9_BrActivity.this, android.R.anim.fade_in);
                fadeOut = AnimationUtils.loadAnimation(VID9_BrActivity.this, android.R.anim.fade_out);

                fadeOut.setDuration(300);
                fadeIn.setDuration(300);

                bookmarkDb = new BookmarkDatabase(VID9_BrActivity.this);
                configProvider = new PreferenceStore(VID9_BrActivity.this);
                homeUrl = HostFilters.getHomeUrl(configProvider.get().getSearchEngine());
                // The image preference is read as a drawable resource id stored as text. A missing
                // or non-numeric value makes parseInt throw, and the icon keeps its layout
                // default.
                prefs = getSharedPreferences("pref_name", MODE_PRIVATE);
                prefsEditor = prefs.edit();
                try {
                    String image = prefs.getString("image", "");
                    searchEngineIcon.setImageResource(Integer.parseInt(image));
                } catch (Exception e) {
                }
                // The download button stays hidden until onLoadResource finds a media resource,
                // and the stop icon until a load starts.
                downloadButton.setVisibility(View.GONE);
                stopButton.setVisibility(View.GONE);
                setupReloadStop();
                homeUrl = HostFilters.getHomeUrl(configProvider.get().getSearchEngine());
                // Download clicks go to BrowserTabs.onClick.
                downloadButton.setOnClickListener(BrowserTabs.this);

                // Cancels a bounce left running from a previously bound tab.
                setDownloadPulse(false);

                searchEngineIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View clickedView) {
                    }
                });
                addButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View clickedView) {
                    }
                });
                // The home image selects Home in the bottom navigation, which rebuilds history and
                // returns to the main page.
                homeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            bottomNav.setSelectedItemId(R.id.navigation_home);
                        } catch (RuntimeException e) {
                        }
                    }
                });
                // The tail after the branches replaces this with an equivalent listener.
                clearAllButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        confirmClearHistory();
                    }
                });
                searchBar.setOnSearchActionListener(new MaterialSearchBar.OnSearchActionListener() {

                    @Override
                    public void onButtonClicked(int buttonCode) {
                        // Only BUTTON_BACK closes the search; speech and other button codes do
                        // nothing.
                        if (buttonCode != MaterialSearchBar.BUTTON_SPEECH && buttonCode == MaterialSearchBar.BUTTON_BACK) {
                            searchBar.closeSearch();
                        }
                    }

                    @Override
                    public void onSearchConfirmed(CharSequence text) {
                        String query = text.toString();
                        searchBar.closeSearch();
                        // Empty submitted text only runs searchBar.closeSearch(); non-empty text goes
                        // through loadQuery.
                        if (text.length() > 0) {
                            loadQuery(query);
                            logSearch(query);
                        }
                    }

                    @Override
                    public void onSearchStateChanged(boolean enabled) {
                        // Opening the search hides the reload icon and bookmark star; closing it
                        // shows them again with the fade.
                        setRefreshIconVisible(enabled ? false : true);
                    }
                });
                webView.setScrollViewCallbacks(new WebEventListener() {

                    @Override
                    public void onDownEvent() {
                    }

                    @Override
                    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
                    }

                    @Override
                    public void onWebEvent(WebPageEvent scrollState) {
                    }
                });

                // The bookmark star and the shortcut images all route to BrowserTabs.onClick,
                // which switches on the view id.
                bookmarkCheckBox.setOnClickListener(BrowserTabs.this);

                dailyButton.setOnClickListener(BrowserTabs.this);
                faceButton.setOnClickListener(BrowserTabs.this);
                instaButton.setOnClickListener(BrowserTabs.this);
                vimeoButton.setOnClickListener(BrowserTabs.this);
                whatsappButton.setOnClickListener(BrowserTabs.this);
                twitterButton.setOnClickListener(BrowserTabs.this);
                searchButton.setOnClickListener(BrowserTabs.this);
                settingsButton.setOnClickListener(BrowserTabs.this);
                // A view keeps only its last click listener, so this replaces the BrowserTabs
                // listener set just above on faceButton; both open the same page when online.
                faceButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isNetworkAvailable()) {
                            openUrl("https://facebook.com", "");
                        } else {
                            Toast.makeText(VID9_BrActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

            } else if (viewType == 1) {

                // View type 1 repeats the type 0 binding without the clear-all lookups, which the
                // tail after the branches covers.
                MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
                for (String ext : mediaExtensions) {
                    String mimetype = mimeTypeMap.getMimeTypeFromExtension(ext);
                    if (null != mimetype) {
                        mimeTypes.add(mimetype);
                    }
                }
                mainPageLayout = (LinearLayout) view.findViewById(R.id.main_page_lin);
                searchLayout = (LinearLayout) view.findViewById(R.id.main_search_lin);
                contentLayout = (LinearLayout) view.findViewById(R.id.gdgdg);
                searchBar = (MaterialSearchBar) view.findViewById(R.id.searchBar);
                noDataLayout = (FrameLayout) view.findViewById(R.id.noda);
                webView = (ObservableWebView) view.findViewById(R.id.fragment_main_webview);
                bookmarkCheckBox = (CheckBox) view.findViewById(R.id.browser_like);
                searchUrlInput = (EditText) view.findViewById(R.id.search_url);

                downloadButton = (ImageView) view.findViewById(R.id.button_download);
                swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.container_content_swipeable);
                stopButton = (ImageView) view.findViewById(R.id.browser_stop);
                reloadButton = (ImageView) view.findViewById(R.id.browser_refresh);
                appBar = (AppBarLayout) view.findViewById(R.id.browser_header);
                homeButton = (ImageView) view.findViewById(R.id.homemain);

                dailyButton = (ImageView) view.findViewById(R.id.daily);
                faceButton = (ImageView) view.findViewById(R.id.face);
                instaButton = (ImageView) view.findViewById(R.id.inst);
                vimeoButton = (ImageView) view.findViewById(R.id.vim);
                whatsappButton = (ImageView) view.findViewById(R.id.whats);
                twitterButton = (ImageView) view.findViewById(R.id.twitt);

                searchButton = (ImageView) view.findViewById(R.id.search);
                settingsButton = (ImageView) view.findViewById(R.id.setting);
                suggestLayout = (LinearLayout) view.findViewById(R.id.go);

                headerText = (TextView) view.findViewById(R.id.textview);
                mainRelative = (RelativeLayout) view.findViewById(R.id.rell);
                noHistoryLayout = (RelativeLayout) view.findViewById(R.id.NoHistory);
                searchEngineIcon = (ImageView) view.findViewById(R.id.searchengine);
                addButton = (ImageView) view.findViewById(R.id.add);
                bookmarkListView = (RecyclerView) view.findViewById(R.id.listView1);

                browserDatabase = new BrowserDatabase(VID9_BrActivity.this);
                database = browserDatabase.getWritableDatabase();

                // As in type 0, a failed PlaceDatabase open leaves placeDatabase at its previous
                // value.
                try {
                    placeDatabase = new PlaceDatabase(VID9_BrActivity.this);
                    database = placeDatabase.getWritableDatabase();
                } catch (SQLiteException e) {
                }
                try {
                    bookmarkStore = new BookmarkDatabase(context);
                } catch (SQLiteException e) {
                }

                historyRecycler = findViewById(R.id.listView);

                historyItems = new ArrayList<>();
                historyItems.clear();
                bookmarkItems = new ArrayList<>();
                bookmarkItems.clear();

                for (PlaceItem placeItem : placeDatabase.getPlaces()) {
                    String log = " Name: " + placeItem.getTitle() + ",Image: " + placeItem.getUrl();
                    historyItems.add(placeItem);
                }
                String log = "onShowTab: " + historyItems.size();
                Collections.reverse(historyItems);
                noHistoryLayout.setVisibility(historyItems.size() == 0 ? View.VISIBLE : View.GONE);

                historyAdapter = new VideoHistoryAdapter(VID9_BrActivity.this,
                        historyItems, VID9_BrActivity.this);
                historyRecycler.setAdapter(historyAdapter);
                noHistoryLayout.setVisibility(historyItems.size() == 0 ? View.VISIBLE : View.GONE);
                historyAdapter.notifyDataSetChanged();

                new NetworkChecker(context).warnIfOffline();
                clearAllButton = findViewById(R.id.clearAll);

                appPrefs = new AppPrefs(context);

                // Here the preference lookup sits inside the same try as the parse, so a failure
                // in either is absorbed.
                try {
                    prefs = getSharedPreferences("pref_name", MODE_PRIVATE);
                    prefsEditor = prefs.edit();
                    String image = prefs.getString("image", "");
                    searchEngineIcon.setImageResource(Integer.parseInt(image));
                } catch (Exception e) {
                }
                fadeIn = AnimationUtils.loadAnimation(VID9_BrActivity.this, android.R.anim.fade_in);
                fadeOut = AnimationUtils.loadAnimation(VID9_BrActivity.this, android.R.anim.fade_out);

                fadeOut.setDuration(300);
                fadeIn.setDuration(300);

                bookmarkDb = new BookmarkDatabase(VID9_BrActivity.this);
                configProvider = new PreferenceStore(VID9_BrActivity.this);
                homeUrl = HostFilters.getHomeUrl(configProvider.get().getSearchEngine());
                downloadButton.setVisibility(View.GONE);
                stopButton.setVisibility(View.GONE);
                setupReloadStop();
                homeUrl = HostFilters.getHomeUrl(configProvider.get().getSearchEngine());
                downloadButton.setOnClickListener(BrowserTabs.this);

                setDownloadPulse(false);

                searchEngineIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View clickedView) {
                    }
                });
                addButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View clickedView) {
                    }
                });
                homeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            bottomNav.setSelectedItemId(R.id.navigation_home);
                        } catch (RuntimeException e) {
                        }
                    }
                });

                // Same search handling as type 0: only back closes the search, and non-empty text
                // goes through loadQuery.
                searchBar.setOnSearchActionListener(new MaterialSearchBar.OnSearchActionListener() {

                    @Override
                    public void onButtonClicked(int buttonCode) {
                        if (buttonCode != MaterialSearchBar.BUTTON_SPEECH && buttonCode == MaterialSearchBar.BUTTON_BACK) {
                            searchBar.closeSearch();
                        }
                    }

                    @Override
                    public void onSearchConfirmed(CharSequence text) {
                        String query = text.toString();
                        searchBar.closeSearch();
                        if (text.length() > 0) {
                            loadQuery(query);
                            logSearch(query);
                        }
                    }

                    @Override
                    public void onSearchStateChanged(boolean enabled) {
                        setRefreshIconVisible(enabled ? false : true);
                    }
                });
                webView.setScrollViewCallbacks(new WebEventListener() {

                    @Override
                    public void onDownEvent() {
                    }

                    @Override
                    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
                    }

                    @Override
                    public void onWebEvent(WebPageEvent scrollState) {
                    }
                });

                bookmarkCheckBox.setOnClickListener(BrowserTabs.this);

                dailyButton.setOnClickListener(BrowserTabs.this);
                faceButton.setOnClickListener(BrowserTabs.this);
                instaButton.setOnClickListener(BrowserTabs.this);
                vimeoButton.setOnClickListener(BrowserTabs.this);
                whatsappButton.setOnClickListener(BrowserTabs.this);
                twitterButton.setOnClickListener(BrowserTabs.this);
                searchButton.setOnClickListener(BrowserTabs.this);
                settingsButton.setOnClickListener(BrowserTabs.this);
                // Replaces the BrowserTabs listener on faceButton, as in type 0.
                faceButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isNetworkAvailable()) {
                            openUrl("https://facebook.com", "");
                        } else {
                            Toast.makeText(VID9_BrActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

            } else if (viewType == 2) {

                // View type 2 repeats the type 1 binding.
                MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
                for (String ext : mediaExtensions) {
                    String mimetype = mimeTypeMap.getMimeTypeFromExtension(ext);
                    if (null != mimetype) {
                        mimeTypes.add(mimetype);
                    }
                }
                mainPageLayout = (LinearLayout) view.findViewById(R.id.main_page_lin);
                searchLayout = (LinearLayout) view.findViewById(R.id.main_search_lin);
                contentLayout = (LinearLayout) view.findViewById(R.id.gdgdg);
                searchBar = (MaterialSearchBar) view.findViewById(R.id.searchBar);
                noDataLayout = (FrameLayout) view.findViewById(R.id.noda);
                webView = (ObservableWebView) view.findViewById(R.id.fragment_main_webview);
                bookmarkCheckBox = (CheckBox) view.findViewById(R.id.browser_like);
                searchUrlInput = (EditText) view.findViewById(R.id.search_url);
                homeButton = (ImageView) view.findViewById(R.id.homemain);

                downloadButton = (ImageView) view.findViewById(R.id.button_download);
                swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.container_content_swipeable);
                stopButton = (ImageView) view.findViewById(R.id.browser_stop);
                reloadButton = (ImageView) view.findViewById(R.id.browser_refresh);
                appBar = (AppBarLayout) view.findViewById(R.id.browser_header);

                dailyButton = (ImageView) view.findViewById(R.id.daily);
                faceButton = (ImageView) view.findViewById(R.id.face);
                instaButton = (ImageView) view.findViewById(R.id.inst);
                vimeoButton = (ImageView) view.findViewById(R.id.vim);
                whatsappButton = (ImageView) view.findViewById(R.id.whats);
                twitterButton = (ImageView) view.findViewById(R.id.twitt);

                searchButton = (ImageView) view.findViewById(R.id.search);
                settingsButton = (ImageView) view.findViewById(R.id.setting);
                suggestLayout = (LinearLayout) view.findViewById(R.id.go);

                headerText = (TextView) view.findViewById(R.id.textview);
                mainRelative = (RelativeLayout) view.findViewById(R.id.rell);
                noHistoryLayout = (RelativeLayout) view.findViewById(R.id.NoHistory);
                searchEngineIcon = (ImageView) view.findViewById(R.id.searchengine);
                addButton = (ImageView) view.findViewById(R.id.add);
                bookmarkListView = (RecyclerView) view.findViewById(R.id.listView1);

                browserDatabase = new BrowserDatabase(VID9_BrActivity.this);
                database = browserDatabase.getWritableDatabase();

                try {
                    placeDatabase = new PlaceDatabase(VID9_BrActivity.this);
                    database = placeDatabase.getWritableDatabase();
                } catch (SQLiteException e) {
                }
                try {
                    bookmarkStore = new BookmarkDatabase(context);
                } catch (SQLiteException e) {
                }

                // Activity-wide lookup, as in the other branches.
                historyRecycler = findViewById(R.id.listView);

                historyItems = new ArrayList<>();
                historyItems.clear();
                bookmarkItems = new ArrayList<>();
                bookmarkItems.clear();

                for (PlaceItem placeItem : placeDatabase.getPlaces()) {
                    String log = " Name: " + placeItem.getTitle() + ",Image: " + placeItem.getUrl();
                    historyItems.add(placeItem);
                }
                String log = "onShowTab: " + historyItems.size();
                Collections.reverse(historyItems);
                noHistoryLayout.setVisibility(historyItems.size() == 0 ? View.VISIBLE : View.GONE);

                historyAdapter = new VideoHistoryAdapter(VID9_BrActivity.this,
                        historyItems, VID9_BrActivity.this);
                historyRecycler.setAdapter(historyAdapter);
                noHistoryLayout.setVisibility(historyItems.size() == 0 ? View.VISIBLE : View.GONE);
                historyAdapter.notifyDataSetChanged();

                new NetworkChecker(context).warnIfOffline();
                clearAllButton = findViewById(R.id.clearAll);

                appPrefs = new AppPrefs(context);

                try {
                    prefs = getSharedPreferences("pref_name", MODE_PRIVATE);
                    prefsEditor = prefs.edit();
                    String image = prefs.getString("image", "");
                    searchEngineIcon.setImageResource(Integer.parseInt(image));
                } catch (Exception e) {
                }
                fadeIn = AnimationUtils.loadAnimation(VID9_BrActivity.this, android.R.anim.fade_in);
                fadeOut = AnimationUtils.loadAnimation(VID9_BrActivity.this, android.R.anim.fade_out);

                fadeOut.setDuration(300);
                fadeIn.setDuration(300);

                bookmarkDb = new BookmarkDatabase(VID9_BrActivity.this);
                configProvider = new PreferenceStore(VID9_BrActivity.this);
                homeUrl = HostFilters.getHomeUrl(configProvider.get().getSearchEngine());
                downloadButton.setVisibility(View.GONE);
                stopButton.setVisibility(View.GONE);
                setupReloadStop();
                homeUrl = HostFilters.getHomeUrl(configProvider.get().getSearchEngine());
                downloadButton.setOnClickListener(BrowserTabs.this);

                setDownloadPulse(false);

                searchEngineIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View clickedView) {
                    }
                });
                addButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View clickedView) {
                    }
                });
                homeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            bottomNav.setSelectedItemId(R.id.navigation_home);
                        } catch (RuntimeException e) {
                        }
                    }
                });

                // Same search handling as the other branches.
                searchBar.setOnSearchActionListener(new MaterialSearchBar.OnSearchActionListener() {

                    @Override
                    public void onButtonClicked(int buttonCode) {
                        if (buttonCode != MaterialSearchBar.BUTTON_SPEECH && buttonCode == MaterialSearchBar.BUTTON_BACK) {
                            searchBar.closeSearch();
                        }
                    }

                    @Override
                    public void onSearchConfirmed(CharSequence text) {
                        String query = text.toString();
                        searchBar.closeSearch();
                        if (text.length() > 0) {
                            loadQuery(query);
                            logSearch(query);
                        }
                    }

                    @Override
                    public void onSearchStateChanged(boolean enabled) {
                        setRefreshIconVisible(enabled ? false : true);
                    }
                });
                webView.setScrollViewCallbacks(new WebEventListener() {

                    @Override
                    public void onDownEvent() {
                    }

                    @Override
                    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
                    }

                    @Override
                    public void onWebEvent(WebPageEvent scrollState) {
                    }
                });

                bookmarkCheckBox.setOnClickListener(BrowserTabs.this);

                dailyButton.setOnClickListener(BrowserTabs.this);
                faceButton.setOnClickListener(BrowserTabs.this);
                instaButton.setOnClickListener(BrowserTabs.this);
                vimeoButton.setOnClickListener(BrowserTabs.this);
                whatsappButton.setOnClickListener(BrowserTabs.this);
                twitterButton.setOnClickListener(BrowserTabs.this);
                searchButton.setOnClickListener(BrowserTabs.this);
                settingsButton.setOnClickListener(BrowserTabs.this);
                faceButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isNetworkAvailable()) {
                            openUrl("https://facebook.com", "");
                        } else {
                            Toast.makeText(VID9_BrActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

            } else {

                // Every other view type, 3 to 49 from createTab, takes this branch: the same
                // binding, except that the animations and preference store are loaded before the
                // databases.
                MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
                for (String ext : mediaExtensions) {
                    String mimetype = mimeTypeMap.getMimeTypeFromExtension(ext);
                    if (null != mimetype) {
                        mimeTypes.add(mimetype);
                    }
                }
                mainPageLayout = (LinearLayout) view.findViewById(R.id.main_page_lin);
                searchLayout = (LinearLayout) view.findViewById(R.id.main_search_lin);
                contentLayout = (LinearLayout) view.findViewById(R.id.gdgdg);
                searchBar = (MaterialSearchBar) view.findViewById(R.id.searchBar);
                homeButton = (ImageView) view.findViewById(R.id.homemain);
                noDataLayout = (FrameLayout) view.findViewById(R.id.noda);
                webView = (ObservableWebView) view.findViewById(R.id.fragment_main_webview);
                bookmarkCheckBox = (CheckBox) view.findViewById(R.id.browser_like);
                searchUrlInput = (EditText) view.findViewById(R.id.search_url);

                downloadButton = (ImageView) view.findViewById(R.id.button_download);
                swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.container_content_swipeable);
                stopButton = (ImageView) view.findViewById(R.id.browser_stop);
                reloadButton = (ImageView) view.findViewById(R.id.browser_refresh);
                appBar = (AppBarLayout) view.findViewById(R.id.browser_header);

                dailyButton = (ImageView) view.findViewById(R.id.daily);
                faceButton = (ImageView) view.findViewById(R.id.face);
                instaButton = (ImageView) view.findViewById(R.id.inst);
                vimeoButton = (ImageView) view.findViewById(R.id.vim);
                whatsappButton = (ImageView) view.findViewById(R.id.whats);
                twitterButton = (ImageView) view.findViewById(R.id.twitt);

                searchButton = (ImageView) view.findViewById(R.id.search);
                settingsButton = (ImageView) view.findViewById(R.id.setting);
                suggestLayout = (LinearLayout) view.findViewById(R.id.go);

                headerText = (TextView) view.findViewById(R.id.textview);
                mainRelative = (RelativeLayout) view.findViewById(R.id.rell);

                fadeIn = AnimationUtils.loadAnimation(VID9_BrActivity.this, android.R.anim.fade_in);
                fadeOut = AnimationUtils.loadAnimation(VID9_BrActivity.this, android.R.anim.fade_out);

                fadeOut.setDuration(300);
                fadeIn.setDuration(300);

                bookmarkDb = new BookmarkDatabase(VID9_BrActivity.this);
                configProvider = new PreferenceStore(VID9_BrActivity.this);
                homeUrl = HostFilters.getHomeUrl(configProvider.get().getSearchEngine());

                // These four lookups come after the animations in this branch; the fields get the
                // same widgets as in the other branches.
                searchEngineIcon = (ImageView) view.findViewById(R.id.searchengine);
                noHistoryLayout = (RelativeLayout) view.findViewById(R.id.NoHistory);
                addButton = (ImageView) view.findViewById(R.id.add);
                bookmarkListView = (RecyclerView) view.findViewById(R.id.listView1);

                browserDatabase = new BrowserDatabase(VID9_BrActivity.this);
                database = browserDatabase.getWritableDatabase();

                try {
                    placeDatabase = new PlaceDatabase(VID9_BrActivity.this);
                    database = placeDatabase.getWritableDatabase();
                } catch (SQLiteException e) {
                }
                try {
                    bookmarkStore = new BookmarkDatabase(context);
                } catch (SQLiteException e) {
                }

                // historyRecycler is again looked up in the activity rather than in the tab view.
                historyRecycler = findViewById(R.id.listView);

                historyItems = new ArrayList<>();
                historyItems.clear();
                bookmarkItems = new ArrayList<>();
                bookmarkItems.clear();

                for (PlaceItem placeItem : placeDatabase.getPlaces()) {
                    String log = " Name: " + placeItem.getTitle() + ",Image: " + placeItem.getUrl();
                    historyItems.add(placeItem);
                }
                String log = "onShowTab: " + historyItems.size();
                Collections.reverse(historyItems);
                noHistoryLayout.setVisibility(historyItems.size() == 0 ? View.VISIBLE : View.GONE);

                historyAdapter = new VideoHistoryAdapter(VID9_BrActivity.this,
                        historyItems, VID9_BrActivity.this);
                historyRecycler.setAdapter(historyAdapter);
                noHistoryLayout.setVisibility(historyItems.size() == 0 ? View.VISIBLE : View.GONE);
                historyAdapter.notifyDataSetChanged();

                new NetworkChecker(context).warnIfOffline();
                clearAllButton = findViewById(R.id.clearAll);

                appPrefs = new AppPrefs(context);

                try {
                    prefs = getSharedPreferences("pref_name", MODE_PRIVATE);
                    prefsEditor = prefs.edit();
                    String image = prefs.getString("image", "");
                    searchEngineIcon.setImageResource(Integer.parseInt(image));
                } catch (Exception e) {
                }
                downloadButton.setVisibility(View.GONE);
                stopButton.setVisibility(View.GONE);
                setupReloadStop();
                homeUrl = HostFilters.getHomeUrl(configProvider.get().getSearchEngine());
                downloadButton.setOnClickListener(BrowserTabs.this);

                setDownloadPulse(false);

                searchEngineIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View clickedView) {
                    }
                });
                addButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View clickedView) {
                    }
                });
                homeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            bottomNav.setSelectedItemId(R.id.navigation_home);
                        } catch (RuntimeException e) {
                        }
                    }
                });

                searchBar.setOnSearchActionListener(new MaterialSearchBar.OnSearchActionListener() {

                    @Override
                    public void onButtonClicked(int buttonCode) {
                        if (buttonCode != MaterialSearchBar.BUTTON_SPEECH && buttonCode == MaterialSearchBar.BUTTON_BACK) {
                            searchBar.closeSearch();
                        }
                    }

                    @Override
                    public void onSearchConfirmed(CharSequence text) {
                        String query = text.toString();
                        searchBar.closeSearch();
                        if (text.length() > 0) {
                            loadQuery(query);
                            logSearch(query);
                        }
                    }

                    @Override
                    public void onSearchStateChanged(boolean enabled) {
                        setRefreshIconVisible(enabled ? false : true);
                    }
                });
                webView.setScrollViewCallbacks(new WebEventListener() {

                    @Override
                    public void onDownEvent() {
                    }

                    @Override
                    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
                    }

                    @Override
                    public void onWebEvent(WebPageEvent scrollState) {
                    }
                });

                bookmarkCheckBox.setOnClickListener(BrowserTabs.this);

                dailyButton.setOnClickListener(BrowserTabs.this);
                faceButton.setOnClickListener(BrowserTabs.this);
                instaButton.setOnClickListener(BrowserTabs.this);
                vimeoButton.setOnClickListener(BrowserTabs.this);
                whatsappButton.setOnClickListener(BrowserTabs.this);
                twitterButton.setOnClickListener(BrowserTabs.this);
                searchButton.setOnClickListener(BrowserTabs.this);
                settingsButton.setOnClickListener(BrowserTabs.this);
                faceButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isNetworkAvailable()) {
                            openUrl("https://facebook.com", "");
                        } else {
                            Toast.makeText(VID9_BrActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

            }
            // For every view type, pulling down the page calls the activity's onRefresh.
            swipeRefresh.setOnRefreshListener(VID9_BrActivity.this);
            // Activity-wide lookup; confirmClearHistory hides this layout after deleting.
            clearAllLayout = findViewById(R.id.clearAllLayout);
            // Set after the branches, so this lambda is the clear-all listener whichever branch
            // ran.
            clearAllButton.setOnClickListener(v -> confirmClearHistory());
        }

        /**
         * Common path for loading a page: remember the source, show the search view, put the URL
         * in the search bar, reset the WebView through configureWebView, close the search, then
         * load. configureWebView runs before loadQuery so the fresh web client sees the new load.
         */
        public void openUrl(String url, String source) {
            this.source = source;
            showSearchView();
            setSearchText(url);
            configureWebView();
            searchBar.closeSearch();
            loadQuery(url);
            logSearch(url);
        }

        // The view type is kept in the tab's arguments
        @Override
        public int getViewType(final Tab tab, final int index) {
            // Arguments from createTab hold position % 50; a bundle without the key yields 0 from
            // getInt, the same as a tab with no bundle.
            Bundle arguments = tab.getParameters();
            if (arguments != null) {
                return arguments.getInt(VIEW_TYPE_KEY);
            }
            return 0;
        }

        @Override
        public int getViewTypeCount() {
            return 3;
        }

        @Override
        @SuppressLint("WrongConstant")
        public View onInflateView(final LayoutInflater inflater, final ViewGroup parent,
                      final int viewType) {
            // Every view type inflates the same layout, which is why onShowTab's branches look up
            // the same ids. The toolbar field is replaced on each inflate.
            View view = inflater.inflate(R.layout.vid9_br, parent, false);

            configProvider = new PreferenceStore(VID9_BrActivity.this);
            downloadSettings = configProvider.get();
            toolbar = (Toolbar) view.findViewById(R.id.toolbar);
            toolbar.inflateMenu(R.menu.vid9_tab);
            // The navigation icon returns to the main page, like the toolbar's Home item without
            // its reload.
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mainPageLayout.setVisibility(View.VISIBLE);
                    headerText.setVisibility(View.VISIBLE);
                    searchLayout.setVisibility(View.GONE);
                    suggestLayout.setVisibility(View.GONE);
                }
            });
            toolbar.setOnMenuItemClickListener(createToolbarMenuListener());
            Menu menu = toolbar.getMenu();
            // Hooks this toolbar's menu to the switcher so its button toggles the tab overview.
            TabSwitcher.setupWithMenu(tabSwitcher, menu, createTabsListener());

            return view;
        }

        /**
         * Click handler for the download button, bookmark star and shortcut images of the bound
         * tab. Shortcuts open their page only when online and show a No Internet Connection toast
         * otherwise. Clicks from views without a case, such as settingsButton, do nothing.
         */
        @Override
        public void onClick(View v) {
            String videoTitle = "";

            switch (v.getId()) {
                case R.id.button_download:
                    // The toast appears before any check, also when the download is then refused.
                    Toast.makeText(VID9_BrActivity.this, "Download started", Toast.LENGTH_SHORT).show();
                    if (webView != null)
                        videoTitle = webView.getTitle();
                    try {
                        // The file name is derived from currentMediaUrl before any network check.
                        String fileName = HostFilters.getFileName(currentMediaUrl);
                        // Off mobile data the download starts right away. On mobile data it starts
                        // only when isMobileDataAllowed is true. Offline, the no-internet message
                        // shows. Any exception, for example from the file name lookup, shows the
                        // no-file message.
                        if (NetworkUtil.isNetworkAvailable(VID9_BrActivity.this)) {
                            if (NetworkUtil.isWifiConnected(VID9_BrActivity.this)) {
                                downloadVideo(fileName, currentMediaUrl, videoTitle);
                                // break leaves the switch, so the mobile-data check below is
                                // skipped.
                                break;
                            }
                            if (configProvider.get().isMobileDataAllowed()) {
                                downloadVideo(fileName, currentMediaUrl, videoTitle);
                            } else
                                showMessage(getString(R.string.disabled_mobile));

                        } else
                            showMessage(getString(R.string.nointernet));
                    } catch (Exception e) {
                        showMessage(getString(R.string.nofile));
                    }
                    break;

                case R.id.browser_like:
                    // Toggles the page in BookmarkDatabase. An unsaved URL is added with an
                    // optional favicon thumbnail; a saved one is removed. The checkbox is set to
                    // match.
                    if (webView != null && webView.getUrl() != null) {
                        if (!BookmarkDatabase.getInstance(VID9_BrActivity.this).isUrlSaved(
                                webView.getUrl())) {
                            bookmarkCheckBox.setChecked(true);

                            // With a favicon, a 30 by 30 px copy is saved as BR followed by the
                            // current millisecond time and .png in the .thumbs folder under the
                            // app's files directory; a time of 123456 ms gives BR123456.png.
                            // Without one the thumbnail name stays empty.
                            Bitmap favicon = webView.getFavicon();
                            String filesDir = getFilesDir()
                                    .toString();
                            File thumbsDir = new File(filesDir
                                    + "/.thumbs");
                            if (!thumbsDir.exists())
                                thumbsDir.mkdirs();
                            String thumbnailName = "";
                            if (favicon != null) {
                                thumbnailName = "BR"
                                        + System.currentTimeMillis()
                                        + ".png";
                                File thumbFile = new File(
                                        thumbsDir, thumbnailName);
                                Bitmap resizedImage = Bitmap
                                        .createScaledBitmap(
                                                favicon, 30, 30,
                                                true);
                                try {
                                    FileOutputStream out = new FileOutputStream(
                                            thumbFile);
                                    // PNG is lossless, so the quality value 90 has no effect on
                                    // the output.
                                    resizedImage
                                            .compress(
                                                    Bitmap.CompressFormat.PNG,
                                                    90, out);
                                    out.flush();
                                    out.close();
                                } catch (Exception e) {
                                    // A failed write is printed, and the bookmark is still saved
                                    // with the thumbnail name.
                                    e.printStackTrace();
                                }
                            }
                            // Saved through the bookmarkDb instance, while the check above uses
                            // BookmarkDatabase.getInstance.
                            bookmarkDb
                                    .insertBookmark(new PlaceItem(
                                            webView
                                                    .getTitle(),
                                            webView
                                                    .getUrl(),
                                            thumbnailName));
                            showMessage(getString(R.string.bm_added));

                        } else {
                            bookmarkCheckBox.setChecked(false);
                            BookmarkDatabase.getInstance(VID9_BrActivity.this)
                                    .deleteByWebsite(webView
                                            .getUrl());
                            showMessage(getString(R.string.bm_removed));
                        }
                    }
                    break;
                case R.id.face:
                    if (isNetworkAvailable()) {
                        openUrl("https://facebook.com", "");
                    } else
                        Toast.makeText(VID9_BrActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                    break;
                case R.id.daily:
                    if (isNetworkAvailable()) {
                        openUrl("https://www.dailymotion.com/in", "");
                    } else
                        Toast.makeText(VID9_BrActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                    break;
                case R.id.inst:
                    if (isNetworkAvailable()) {
                        openUrl("https://instagram.com", "");
                    } else
                        Toast.makeText(VID9_BrActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                    break;
                case R.id.vim:
                    if (isNetworkAvailable()) {
                        openUrl("https://vimeo.com/", "");
                    } else
                        Toast.makeText(VID9_BrActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                    break;
                // Launches the installed app, or opens its store page, through openWhatsApp.
                case R.id.whats:
                    if (isNetworkAvailable()) {
                        openWhatsApp(VID9_BrActivity.this, "com.whatsapp");
                    } else
                        Toast.makeText(VID9_BrActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                    break;
                case R.id.twitt:
                    if (isNetworkAvailable()) {
                        openUrl("https://twitter.com/search?q=%23login&lang=en", "");
                    } else
                        Toast.makeText(VID9_BrActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                    break;
                // Opens the typed text through openUrl, where loadQuery decides between a URL and
                // a search; empty input gives a toast.
                case R.id.search:
                    if (isNetworkAvailable()) {
                        if (!TextUtils.isEmpty(searchUrlInput.getText().toString())) {
                            String url = searchUrlInput.getText().toString();
                            openUrl(url, "");
                        } else {
                            Toast.makeText(VID9_BrActivity.this, "Search or Type URL", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(VID9_BrActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    }

    /**
     * Web client installed by configureWebView. It tracks media resources for the download button,
     * drives the loading indicator and bookmark star, and decides which links the WebView may
     * follow.
     */
    @SuppressLint("WrongConstant")
    class BrowserWebViewClient extends WebViewClient {

        /**
         * Cleared by onReceivedError and set again at the end of every onPageFinished, so
         * onPageFinished skips setLoading(false) for a load that failed; onReceivedError has
         * already turned the indicator off.
         */
        private boolean loadSucceeded = true;

        /**
         * Each URL seen by shouldInterceptRequest is recorded with false; the map lasts as long as
         * this client, that is until the next configureWebView.
         */
        private final Map<String, Boolean> requestCache =
                new HashMap<String, Boolean>();

        /**
         * Called for each resource the page loads. Without a page URL the pulse stops; resources
         * that MediaUrls.isIgnored accepts are skipped and leave currentMediaUrl and the pulse as
         * they were.
         */
        @Override
        public void onLoadResource(WebView view, String url) {
            try {
                if (view.getUrl() == null)
                    setDownloadPulse(false);
                else if (!MediaUrls.isIgnored(url)) {
                    // A resource becomes the current media URL unless its MediaUrls media
                    // type is "novideo" and the URL is not already part of currentMediaUrl. Each
                    // qualifying resource replaces the previous one, so the download button acts
                    // on the last one loaded.
                    if (MediaUrls.getMediaType(url).contains("novideo")
                            && !currentMediaUrl.contains(url)) {
                        setDownloadPulse(false);
                        return;
                    }

                    currentMediaUrl = url;
                    setDownloadPulse(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Ends the loading state unless an error was seen during this load, resets the error flag
         * for the next load, and shows the final URL in the search bar.
         */
        @Override
        public void onPageFinished(WebView view, final String url) {
            try {
                if (VID9_BrActivity.this != null && loadSucceeded) {
                    setLoading(false);
                }
                loadSucceeded = true;

                if (view.getUrl() != null) {
                    setSearchHint(view.getUrl());
                }
            } catch (Exception e) {
                String log = "onPageFinished: Exception " + e.getMessage();
                e.printStackTrace();
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            try {
                // Keeps the search hint and the bookmark checkbox in step with BookmarkDatabase
                // for the page being started.
                if (view.getUrl() != null) {
                    setSearchHint(view.getUrl());
                    if (BookmarkDatabase.getInstance(VID9_BrActivity.this).isUrlSaved(view.getUrl())) {
                        bookmarkCheckBox.setChecked(true);
                        return;
                    }
                    bookmarkCheckBox.setChecked(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Marks the load as failed and turns the loading indicator off; onPageFinished then leaves
         * the indicator alone for this load.
         */
        @Override
        public void onReceivedError(WebView view,
                                    int errorCode,
                                    String description,
                                    String failingUrl) {
            try {
                if (VID9_BrActivity.this != null) {
                    loadSucceeded = false;
                    setLoading(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Forwards to the older callback so both paths behave the same
        @Override
        @TargetApi(Build.VERSION_CODES.M)
        public void onReceivedError(WebView view, WebResourceRequest resourceRequest, WebResourceError resourceError) {
            // This callback also fires for failed subresources, so a single broken image marks the
            // load as failed and stops the spinner early.
            try {
                onReceivedError(view, resourceError.getErrorCode(), resourceError.getDescription().toString(), resourceRequest.getUrl().toString());
            } catch (Exception e) {
                String log = "onReceivedError: Exception " + e.getMessage();
                e.printStackTrace();
            }
        }

        /**
         * Runs on a WebView worker thread for every request. Returning the superclass result lets
         * each request load normally; only the map entry is added.
         */
        @Override
        public WebResourceResponse shouldInterceptRequest(final WebView view,
                                                          final String url) {
            boolean cached;
            if (requestCache.containsKey(url)) {
                cached = requestCache.get(url);
            } else {
                cached = false;
                requestCache.put(url, false);
            }

            return super.shouldInterceptRequest(view, url);
        }

        /**
         * Decides whether the WebView follows a link: true means the WebView does not load it. On
         * newer API levels the WebResourceRequest overload, not overridden here, calls this one by
         * default.
         */
        @Override
        public boolean shouldOverrideUrlLoading(final WebView view,
                                                final String url) {
            if (url != null) {
                try {
                    // Only http and https pages load in place. Any other scheme stops the current
                    // load, steps back one history entry, shows a toast and returns true, so the
                    // WebView does not try the link.
                    if (!url.startsWith("http://") && !url.startsWith("https://")) {
                        view.stopLoading();
                        view.goBack();
                        Toast.makeText(VID9_BrActivity.this, "Unknown Link, Unable to Handle", Toast.LENGTH_SHORT).show();
                        return true;
                    }
                    // youtube.com links show the warning and are not loaded.
                    if (url.contains("youtube.com")) {
                        getInstance().showYoutubeWarning();
                        return true;
                    }
                    boolean siteMatch = matchesVideoHost(url);
                    boolean siteBlocked = matchesBlockedHost(url);

                    // Trace of the condition: neither match gives false, and otherwise it gives
                    // siteMatch, so the result is true exactly when the URL matches a primary
                    // host; a secondary-host match alone lets the load go on.
                    if (!siteMatch && !siteBlocked ? false : siteMatch)
                        return true;
                    // Allowed links start the loading indicator and load in place.
                    setLoading(true);
                    return false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Reached for a null URL or when a check throws; UrlHandler.handleExternal decides the
            // return value.
            return UrlHandler.handleExternal(VID9_BrActivity.this, url);
        }
    }
}
