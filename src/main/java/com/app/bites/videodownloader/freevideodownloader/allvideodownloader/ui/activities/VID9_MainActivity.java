package com.app.bites.videodownloader.freevideodownloader.allvideodownloader.ui.activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.browser.AppPrefs;
import app.browser.BookmarkItem;
import browser.BookmarkStore;
import app.browser.PlaceDatabase;
import app.browser.PlaceItem;
import app.browser.ThumbnailAdapter;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.DAILYMO.AdBlocker;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.DAILYMO.AppPreferences;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.DAILYMO.Bookmark;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.DAILYMO.BrowserHelper;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.DAILYMO.MediaItem;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.DAILYMO.PageScanner;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.DAILYMO.TabState;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.DAILYMO.VID9_BaseActivity;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.DAILYMO.WebViewViewPager;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.MyCreation.VID9_MyCreationVideoActivity;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.web.ObservableWebView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.mancj.materialsearchbar.MaterialSearchBar;
import com.personal.adsdk.AdCloseListener;

import de.mrapp.android.tabswitcher.TabSwitcher;
import de.mrapp.android.tabswitcher.q_2;
import de.mrapp.android.tabswitcher.u_2;
import de.mrapp.android.tabswitcher.y_2;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import callback.ActivityCallback;

/**
 * Main screen: hosts the home grid, the browser tabs, history and bottom navigation, and receives
 * the callbacks of the tab switcher, the refresh layout and the adapters.
 */
@SuppressLint("WrongConstant")
public class VID9_MainActivity extends VID9_BaseActivity implements ActivityCallback, y_2, SwipeRefreshLayout.OnRefreshListener,
        com.app.bites.videodownloader.freevideodownloader.allvideodownloader.web.WebEventListener,
        com.app.bites.videodownloader.freevideodownloader.allvideodownloader.Refreshable, ThumbnailAdapter.ItemListener,
        com.app.bites.videodownloader.freevideodownloader.allvideodownloader.VideoHistoryAdapter.HistoryActionListener {
    public static LinearLayout homeLayout;
    public static ObservableWebView observableWebView;
    public static LinearLayout browserBarLayout;
    public static ArrayList<BookmarkItem> sites;
    private static VID9_MainActivity instance;
    public static BottomNavigationView bottomNavigationView;
    public static int selectedPosition;
    public static ArrayList<TabState> tabStates = new ArrayList<>();
    public static boolean isBrowsing = false;
    public static boolean pendingRefresh = false;
    /**
     * A String.format pattern with one %s slot, prefixed by the delegate class name.
     */
    private static final String ADAPTER_STATE_KEY = AdapterTabDelegate.class.getName() + "::%s::AdapterState";
    /**
     * Key under which createTab stores each tab's view type in its parameter bundle.
     */
    private static final String VIEW_TYPE_KEY = VID9_MainActivity.class.getName() + "::ViewType";
    public static boolean isSiteEditMode = false;
    static final boolean isDebug;
    com.app.bites.videodownloader.freevideodownloader.allvideodownloader.Book.BookmarkDatabase bookDb;
    ImageView menuButton;
    AppPrefs appPrefs;
    GridView siteGrid;
    LinearLayout emptyStateLayout;
    private BrowserTabAdapter tabAdapter;
    private AsyncListLoader adapterController;
    private Snackbar snackbar;
    public LinearLayout webLayout;
    FrameLayout errorView;
    ThumbnailAdapter bookmarkAdapter;
    LinearLayout searchLayout;
    private BookmarkStore bookmarkStore;
    private MaterialSearchBar searchBar;
    private SQLiteDatabase database;
    private ClipboardManager clipboardManager;
    ImageView clearButton;
    SharedPreferences preferences;
    public CheckBox bookmarkCheckBox;
    SharedPreferences.Editor preferencesEditor;
    private download.DownloadHelper downloadHelper;
    public media.VideoFinder videoFinder;
    ImageView backImageButton;
    private settings.SettingsManager settingsManager;
    private String pageTitle;
    Intent pendingIntent;
    public AdBlocker adBlocker;
    EditText urlEditText;
    ImageView backButton;
    private TranslateAnimation translateAnimation;
    private ImageView voiceSearchButton;
    RelativeLayout toolbarLayout;
    private SwipeRefreshLayout swipeRefreshLayout;
    FrameLayout overlayFrame;
    ImageView homeButton;
    private ImageView clearSearchButton;
    SwipeRefreshLayout reloadLayout;
    private ImageView searchIconImage;
    public SharedPreferences sharedPreferences;
    BrowserHelper browserHelper;
    private Animation showAnimation;
    SharedPreferences.Editor sharedPreferencesEditor;
    PageScanner pageScanner;
    private Animation hideAnimation;
    ImageView reloadButton;
    public ValueCallback<Uri[]> fileChooserCallback;
    Context context;
    ImageView copyButton;
    ImageView forwardButton;
    private AppBarLayout appBarLayout;
    ImageView pasteButton;
    public MediaItem mediaItem;
    ImageView facebookButton;
    ImageView closeButton;
    ImageView instagramButton;
    ImageView addTabButton;
    ImageView dailyButton;
    ImageView moreButton;
    private boolean hasLoaded;
    ImageView shareButton;
    RelativeLayout bottomLayout;
    ImageView settingsButton;
    ImageView deleteButton;
    public boolean isLoading;
    ImageView downloadButton;
    Button retryButton;
    private boolean isIncognito;
    ImageView tabsButton;
    private TabSwitcher tabSwitcher;
    ImageView searchButton;
    Toolbar toolbar;
    private WebViewViewPager viewPager;
    LinearLayout homeHeaderLayout;
    private View badgeView;
    public SQLiteDatabase historyDatabase;
    TextView titleText;
    private download.DownloadQueue downloadQueue;
    RelativeLayout headerLayout;
    private androidx.fragment.app.n_2 fragmentManager;
    ProgressDialog progressDialog;
    ImageView bookmarkButton;
    private FrameLayout browserFrame;
    public ArrayList<String> videoUrls;
    ImageView historyButton;
    private FrameLayout browserContainer;
    private TextView tabCountText;
    RecyclerView bookmarkList;
    private boolean isNightMode;
    private EditText searchEditText;
    RecyclerView historyList;
    com.app.bites.videodownloader.freevideodownloader.allvideodownloader.VideoHistoryAdapter historyAdapter;
    private com.google.android.material.bottomnavigation.b_2 bottomMenuView;
    public AppPreferences appSettings;
    RelativeLayout emptyHistoryLayout;
    int currentSection;
    RelativeLayout contentLayout;
    ArrayList<PlaceItem> historyItems;
    private TextView emptyText;
    ArrayList<PlaceItem> filteredHistoryItems;
    private boolean isFirstLoad;
    String currentUrl;
    private FrameLayout fullscreenContainer;
    String currentTitle;
    WebView currentWebView;
    ImageView screenshotImage;
    ImageView saveButton;
    PlaceDatabase placeDatabase;
    String downloadUrl = "";
    String downloadTitle = "";
    /**
     * Request codes 11, 12 and 13 differ from each other and from the 111 used for permissions, so
     * results can be told apart.
     */
    private int storageRequestCode = 12;
    private int fileChooserRequestCode = 11;
    private int settingsRequestCode = 13;
    public ArrayList<Bookmark> bookmarks = new ArrayList<>();
    private boolean isMenuOpen = false;
    /**
     * Single-element arrays keep the field reference final while the element inside can be
     * replaced.
     */
    public final WebChromeClient.CustomViewCallback[] customViewCallback = new WebChromeClient.CustomViewCallback[1];
    public final View[] customView = new View[1];
    public boolean isFullscreen = false;
    private long lastBackPressTime = 0L;
    private String lastUrl = "";
    private String currentVideoUrl = "";
    private boolean isDialogShown = false;
    public boolean isWebPageOpen = false;
    private int retryCount = 0;
    public boolean isSearchOpen = false;
    public String searchQuery = "";
    private ArrayList<String> videoExtensions = new ArrayList<>(Arrays.asList(new String[]{"mp4"}));
    /**
     * Starts with a capacity equal to the number of video extensions, not with any elements.
     */
    private ArrayList<String> matchedExtensions = new ArrayList<>(videoExtensions.size());
    private String lastDownloadUrl = "";
    boolean isBookmarked = false;
    String bookmarkTitle = "";
    public boolean isHomeShown = false;
    private ArrayList<u_2> closedTabs = new ArrayList<>();
    private List<BookmarkItem> defaultSites = new ArrayList<>();
    private List<BookmarkItem> customSites = new ArrayList<>();
    boolean isSelectionMode = false;
    private final Fragment homeFragment = new fragments.HomeFragment();
    /**
     * The home fragment is the active one until another is chosen.
     */
    private Fragment activeFragment = homeFragment;
    /**
     * Returning true marks the item as selected. An unknown id returns false and leaves the
     * selection as it was.
     */
    private final BottomNavigationView.OnNavigationItemSelectedListener navigationListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            new fragments.HomeFragment();
            switch (item.getItemId()) {
                case com.app.bites.videodownloader.freevideodownloader.allvideodownloader.R.id.backnavi:
                    {
                        // Visibility 0 is VISIBLE and 8 is GONE. Toast length 0 is LENGTH_SHORT.
                        if (VID9_MainActivity.this.overlayFrame.getVisibility() == 0) {
                            VID9_MainActivity.this.overlayFrame.setVisibility(8);
                            VID9_MainActivity.homeLayout.setVisibility(0);
                        }
                        RecyclerView.Adapter adapter;
                        // Leaving edit mode appends an "Add" tile to the end of sites. Each pass
                        // through here appends one more.
                        if (VID9_MainActivity.isSiteEditMode) {
                            VID9_MainActivity.isSiteEditMode = false;
                            VID9_MainActivity.this.bookmarkAdapter.notifyDataSetChanged();
                            VID9_MainActivity.sites.add(new BookmarkItem("Add", "", "drawable/addd"));
                            adapter = VID9_MainActivity.this.bookmarkAdapter;
                        } else {
                            // setSelectedItemId runs this same listener again with
                            // navigation_home, so the home branch below executes before the back
                            // handling continues. A RuntimeException from that nested run is
                            // swallowed so back still proceeds.
                            if (!VID9_MainActivity.this.isHomeSelected()) {
                                try {
                                    VID9_MainActivity.bottomNavigationView.setSelectedItemId(com.app.bites.videodownloader.freevideodownloader.allvideodownloader.R.id.navigation_home);
                                } catch (RuntimeException ignored) {}
                            }
                            VID9_MainActivity.this.historyAdapter.notifyDataSetChanged();
                            // Back is tried in this order: the tab's own history, then closing the
                            // web layout, then a previous page, and only then the toast.
                            if (VID9_MainActivity.this.tabAdapter.canGoBack()) {
                                VID9_MainActivity.this.tabAdapter.goBack();
                            } else if (VID9_MainActivity.this.webLayout.getVisibility() == 0) {
                                VID9_MainActivity.this.homeHeaderLayout.setVisibility(0);
                                VID9_MainActivity.this.titleText.setVisibility(0);
                                VID9_MainActivity.browserBarLayout.setVisibility(8);
                                VID9_MainActivity.this.webLayout.setVisibility(8);
                                VID9_MainActivity.homeLayout.setVisibility(0);
                            } else if (VID9_MainActivity.this.tabAdapter.hasPreviousPage()) {
                                VID9_MainActivity.this.tabAdapter.showPreviousPage();
                            } else {
                                Toast.makeText(VID9_MainActivity.this, "Not Backward Page", 0).show();
                            }
                            // History is rebuilt from the database on every back press and
                            // reversed, so the last stored entry is shown first. A new adapter
                            // replaces the old one instead of updating it.
                            VID9_MainActivity.this.historyItems = new ArrayList<>();
                            VID9_MainActivity.this.historyItems.clear();
                            for (PlaceItem place : VID9_MainActivity.this.placeDatabase.getAllPlaces()) {
                                String entry = " Name: " + place.getName() + ",Image: " + place.getImage();
                                VID9_MainActivity.this.historyItems.add(place);
                            }
                            if (VID9_MainActivity.this.historyItems.size() == 0) {
                                VID9_MainActivity.this.emptyHistoryLayout.setVisibility(0);
                            } else {
                                VID9_MainActivity.this.emptyHistoryLayout.setVisibility(8);
                            }
                            String message = "onShowTab: " + VID9_MainActivity.this.historyItems.size();
                            Collections.reverse(VID9_MainActivity.this.historyItems);
                            VID9_MainActivity activity = VID9_MainActivity.this;
                            activity.historyAdapter = new com.app.bites.videodownloader.freevideodownloader.allvideodownloader.VideoHistoryAdapter(activity,
                                    activity.historyItems, activity);
                            VID9_MainActivity activity1 = VID9_MainActivity.this;
                            activity1.historyList.setAdapter(activity1.historyAdapter);
                            adapter = VID9_MainActivity.this.historyAdapter;
                        }
                        // adapter is the bookmark adapter after edit mode and the history adapter
                        // otherwise, so exactly one of them is refreshed here.
                        adapter.notifyDataSetChanged();
                        return true;
                    }
                case com.app.bites.videodownloader.freevideodownloader.allvideodownloader.R.id.forwardnavi:
                    if (VID9_MainActivity.this.tabAdapter.canGoForward()) {
                        VID9_MainActivity.this.tabAdapter.goForward();
                        VID9_MainActivity.this.homeHeaderLayout.setVisibility(8);
                        VID9_MainActivity.this.titleText.setVisibility(8);
                        VID9_MainActivity.browserBarLayout.setVisibility(0);
                        VID9_MainActivity.homeLayout.setVisibility(8);
                        VID9_MainActivity.this.webLayout.setVisibility(0);
                    } else {
                        Toast.makeText(VID9_MainActivity.this, "Not Forward Page", 0).show();
                    }
                    return true;
                case com.app.bites.videodownloader.freevideodownloader.allvideodownloader.R.id.navigation_completed:
                    {
                        VID9_MainActivity.this.tabSwitcher.setVisibility(8);
                        VID9_MainActivity activity = VID9_MainActivity.this;
                        // Section 1 is completed downloads and section 2 is downloads in progress.
                        // The tab switcher is hidden for both.
                        activity.currentSection = 1;
                        activity.startActivityWithAd(new Intent(VID9_MainActivity.this, VID9_MyCreationVideoActivity.class));
                        return true;
                    }
                case com.app.bites.videodownloader.freevideodownloader.allvideodownloader.R.id.navigation_home:
                    {
                        VID9_MainActivity.isBrowsing = false;
                        VID9_MainActivity activity = VID9_MainActivity.this;
                        activity.isWebPageOpen = false;
                        activity.urlEditText.getText().clear();
                        // The current page is reloaded even though the home layout is shown in
                        // front of it.
                        VID9_MainActivity.this.currentWebView.reload();
                        if (VID9_MainActivity.this.overlayFrame.getVisibility() == 0) {
                            VID9_MainActivity.this.overlayFrame.setVisibility(8);
                            VID9_MainActivity.homeLayout.setVisibility(0);
                        }
                        // Steps back one history entry so the web view moves off the current page
                        // before the home layout covers it.
                        if (VID9_MainActivity.this.tabAdapter.canGoBack()) {
                            VID9_MainActivity.this.tabAdapter.goBack();
                        } else if (VID9_MainActivity.this.tabAdapter.hasPreviousPage()) {
                            VID9_MainActivity.this.tabAdapter.showPreviousPage();
                        }
                        VID9_MainActivity activity1 = VID9_MainActivity.this;
                        activity1.isHomeShown = true;
                        VID9_MainActivity.isSiteEditMode = false;
                        // The list is cleared and refilled in place. Reversal happens before the
                        // empty check, which does not depend on order.
                        activity1.historyItems.clear();
                        for (PlaceItem place : VID9_MainActivity.this.placeDatabase.getAllPlaces()) {
                            String entry = " Name: " + place.getName() + ",Image: " + place.getImage();
                            VID9_MainActivity.this.historyItems.add(place);
                        }
                        Collections.reverse(VID9_MainActivity.this.historyItems);
                        if (VID9_MainActivity.this.historyItems.size() == 0) {
                            VID9_MainActivity.this.emptyHistoryLayout.setVisibility(0);
                        } else {
                            VID9_MainActivity.this.emptyHistoryLayout.setVisibility(8);
                        }
                        VID9_MainActivity activity2 = VID9_MainActivity.this;
                        activity2.historyAdapter = new com.app.bites.videodownloader.freevideodownloader.allvideodownloader.VideoHistoryAdapter(activity2,
                                activity2.historyItems, activity2);
                        VID9_MainActivity activity3 = VID9_MainActivity.this;
                        activity3.historyList.setAdapter(activity3.historyAdapter);
                        VID9_MainActivity.this.historyAdapter.notifyDataSetChanged();
                        VID9_MainActivity.this.tabSwitcher.setVisibility(0);
                        VID9_MainActivity.homeLayout.setVisibility(0);
                        VID9_MainActivity.this.homeHeaderLayout.setVisibility(0);
                        VID9_MainActivity.this.titleText.setVisibility(0);
                        VID9_MainActivity.this.webLayout.setVisibility(8);
                        VID9_MainActivity.browserBarLayout.setVisibility(8);
                        VID9_MainActivity.this.errorView.setVisibility(8);
                        VID9_MainActivity.this.showHomeScreen();
                        return true;
                    }
                case com.app.bites.videodownloader.freevideodownloader.allvideodownloader.R.id.navigation_progress:
                    {
                        VID9_MainActivity.this.tabSwitcher.setVisibility(8);
                        VID9_MainActivity activity = VID9_MainActivity.this;
                        activity.currentSection = 2;
                        activity.showDownloadsInProgress();
                        return true;
                    }
                default:
                    return false;
            }
        }
    };
    private final Fragment progressFragment = new fragments.ProgressFragment();

    static {
        // The flag is fixed to true when the class is loaded.
        isDebug = true;
    }

    // Builds the Vimeo player URL from the page URL when the page changed or the user asked for it.
    private void checkVimeoUrl(WebView view, String url, boolean userRequested) {
        // Runs only when the URL differs from the last one seen, ignoring case, or when the user
        // asked. lastUrl is updated first, so a repeated call with the same URL and no user
        // request does nothing.
        if (!lastUrl.equalsIgnoreCase(url) || userRequested) {
            lastUrl = url;
            // The 18 characters skipped are the length of the vimeo.com address with its scheme
            // and trailing slash, so only the path stays: a page path of "12345" gives a player
            // address ending in "video/12345".
            if (view.getUrl().substring(18) != null && !view.getUrl().substring(18).isEmpty()
                    && !url.equalsIgnoreCase("https://vimeo.com/watch")) {
                String playerUrl = "https://player.vimeo.com/video/" + view.getUrl().substring(18);
                if (userRequested) {
                    showDownloadProgress();
                }
                throw null;
            }
            // No player URL was built. A user request gets a toast, while an automatic check just
            // hides the download button.
            if (userRequested) {
                Toast.makeText(context, "Not Video Download", 0).show();
            } else {
                hideDownloadButton();
            }
        }
    }

    private void bindNavButtons() {
        backButton = (ImageView) findViewById(com.app.bites.videodownloader.freevideodownloader.allvideodownloader.R.id.back_btn);
        forwardButton = (ImageView) findViewById(com.app.bites.videodownloader.freevideodownloader.allvideodownloader.R.id.forward_btn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checked first so taps at the start or end of history do nothing.
                if (VID9_MainActivity.currentWebView().canGoBack()) {
                    VID9_MainActivity.currentWebView().goBack();
                }
            }
        });
        forwardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (VID9_MainActivity.currentWebView().canGoForward()) {
                    VID9_MainActivity.currentWebView().goForward();
                }
            }
        });
    }

    // Adds the permission to the list when it is not granted; false when no rationale should be shown.
    private boolean addPermission(List<String> permissions, String permission) {
        // Below API 23 permissions are granted at install, so nothing is added. 0 is
        // PERMISSION_GRANTED.
        if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission(permission) != 0) {
            permissions.add(permission);
            // Returns false only when the permission is missing and no rationale should be shown.
            // A granted permission, or one needing a rationale, returns true.
            if (!shouldShowRequestPermissionRationale(permission)) {
                return false;
            }
        }
        return true;
    }

    // Matches the URL against the supported sites.
    private void checkSupportedSite(String url) {
        try {
            // Matching uses contains and runs in this order, so the first matching site ends the
            // check. A null url throws inside the try and is only printed.
            if (!url.contains("likee") && !url.contains("instagram.com")) {
                if (!url.contains("facebook.com") && !url.contains("fb")) {
                    if (url.contains("tiktok.com")) {
                        int sdkInt = Build.VERSION.SDK_INT;
                        return;
                    }
                    if (url.contains("twitter.com")) {
                        int sdkInt = Build.VERSION.SDK_INT;
                        return;
                    }
                    if (url.contains("sharechat")) {
                        int sdkInt = Build.VERSION.SDK_INT;
                        return;
                    }
                    if (!url.contains("roposo")) {
                        if (!url.contains("snackvideo") && !url.contains("sck.io")) {
                            if (url.contains("josh")) {
                                int sdkInt = Build.VERSION.SDK_INT;
                                return;
                            }
                            if (url.contains("chingari")) {
                                int sdkInt = Build.VERSION.SDK_INT;
                                return;
                            }
                            if (url.contains("mitron")) {
                                int sdkInt = Build.VERSION.SDK_INT;
                                return;
                            }
                            if (url.contains("mxtakatak")) {
                                int sdkInt = Build.VERSION.SDK_INT;
                                return;
                            }
                            if (!url.contains("moj")) {
                                return;
                            }
                            int sdkInt = Build.VERSION.SDK_INT;
                            return;
                        }
                        int sdkInt = Build.VERSION.SDK_INT;
                        return;
                    }
                    int sdkInt = Build.VERSION.SDK_INT;
                    return;
                }
                int sdkInt = Build.VERSION.SDK_INT;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showLongPressMenu(String url, String imageUrl) {
        String[] items = {"Open in new tab", "Copy URL", "Show full URL"};
        // At least one argument must be non-null. With only an image, the title is prefixed
        // "Image: " and the items act on imageUrl. Otherwise url is used even when an image is
        // also given.
        if (imageUrl == null) {
            if (url == null) {
                throw new IllegalArgumentException("Bad null arguments in showLongPressMenu");
            }
        } else if (url == null) {
            url = "Image: " + imageUrl;
            new AlertDialog.Builder(this).setTitle(url).setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialog, int which) {
                    VID9_MainActivity.onLongPressMenuItemClick(VID9_MainActivity.this, imageUrl, dialog, which);
                }
            }).show();
            return;
        }
        String title = url;
        new AlertDialog.Builder(this).setTitle(url).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                VID9_MainActivity.onLongPressMenuItemClick(VID9_MainActivity.this, title, dialog, which);
            }
        }).show();
    }

    private void checkPermissions() {
        if (Build.VERSION.SDK_INT >= 23) {
            List permissionNames = new ArrayList<>();
            List permissionsNeeded = new ArrayList<>();
            if (!addPermission(permissionsNeeded, "android.permission.READ_EXTERNAL_STORAGE")) {
                permissionNames.add("Read Storage");
            }
            if (!addPermission(permissionsNeeded, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                permissionNames.add("Write Storage");
            }
            if (permissionsNeeded.size() > 0) {
                // Only missing permissions are requested. The result comes back through
                // onRequestPermissionsResult with request code 111.
                requestPermissions((String[]) permissionsNeeded.toArray(new String[permissionsNeeded.size()]), 111);
            }
        }
    }

    private void showUndoSnackbar(CharSequence text, int index, u_2... tabs) {
        // Snackbar duration 0 is LENGTH_LONG. The undo action and the dismiss callback both
        // receive the same tabs.
        Snackbar snackbar = Snackbar.make(tabSwitcher, text, 0)
                .setActionTextColor(androidx.core.content.ContextCompat.getColor(this,
                com.app.bites.videodownloader.freevideodownloader.allvideodownloader.R.color.snackbar_action_text_color));
        // The snackbar is kept in a field so it can be reached after show().
        this.snackbar = snackbar;
        snackbar.setAction(com.app.bites.videodownloader.freevideodownloader.allvideodownloader.R.string.undo,
                createUndoSnackbarListener(snackbar, index, tabs));
        this.snackbar.addCallback(createUndoSnackbarCallback(tabs));
        this.snackbar.show();
    }

    private de.mrapp.android.tabswitcher.b_2 createAddTabButtonListener() {
        return new de.mrapp.android.tabswitcher.b_2() {
            @Override
            public void a(TabSwitcher switcher) {
                // The new tab's index is the current count: with 3 tabs open, the new title uses
                // 4.
                int count = switcher.getCount();
                switcher.y(VID9_MainActivity.this.createTab(count), 0);
            }
        };
    }

    private View.OnClickListener createAddTabListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int count = VID9_MainActivity.this.tabSwitcher.getCount();
                de.mrapp.android.tabswitcher.c_2 animation = VID9_MainActivity.this.createRevealAnimation();
                VID9_MainActivity.this.tabSwitcher.z(VID9_MainActivity.this.createTab(count), 0, animation);
            }
        };
    }

    private de.mrapp.android.tabswitcher.c_2 createPeekAnimation() {
        // Passes half the switcher width, so 1080 pixels gives 540.
        return new de.mrapp.android.tabswitcher.g_2.b_2().e(tabSwitcher.getWidth() / 2.0F).d();
    }

    // Starts the reveal animation at the center of the add-tab view, if it is shown.
    private de.mrapp.android.tabswitcher.c_2 createRevealAnimation() {
        View view = getAddTabMenuItemView();
        float x = 0.0F;
        float y;
        if (view != null) {
            int[] location = new int[2];
            view.getLocationInWindow(location);
            // Takes the centre of the add-tab view in window coordinates: left 900 and width 120
            // give x = 960.
            x = location[0] + view.getWidth() / 2.0F;
            y = location[1] + view.getHeight() / 2.0F;
        } else {
            // Without an add-tab view, the animation starts at 0,0.
            y = 0.0F;
        }
        return new q_2.b_2().e(x).f(y).d();
    }

    private u_2 createTab(int index) {
        // Titles count from 1, so index 0 is titled with 1.
        String title = getString(com.app.bites.videodownloader.freevideodownloader.allvideodownloader.R.string.tab_title,
                Integer.valueOf(index + 1));
        u_2 tab = new u_2(title);
        Bundle parameters = new Bundle();
        // The view type wraps every 50 tabs: index 52 gives 2.
        parameters.putInt(VIEW_TYPE_KEY, index % 50);
        tab.A(parameters);
        return tab;
    }

    private void startActivityWithAd(Intent intent) {
        com.personal.adsdk.AdManager.getInstance(this)
                .showInterstitialAd(com.app.bites.videodownloader.freevideodownloader.allvideodownloader.R.mipmap.ic_launcher, this,
                new AdCloseListener() {
            @Override
            public void onAdClosed() {
                // The intent is started from onAdClosed, so navigation waits until the
                // interstitial is closed.
                VID9_MainActivity.this.startActivity(intent);
            }
        }, "", com.personal.adsdk.AdManager.adMode);
    }
}
