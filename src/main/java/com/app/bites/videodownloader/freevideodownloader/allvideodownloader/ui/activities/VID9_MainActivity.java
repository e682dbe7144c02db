/*
 * Runs the app's main browser screen around a tab switcher. Each bound tab view supplies most of
 * the view fields and the on-screen page WebView, the static webView, while openNewTab keeps
 * further off-screen WebViews in the static webTabs list that the tab pager shows. Page clients
 * watch loaded resources and URLs to pick a download candidate (currentUrl2 or downloadLink) and
 * make the download button shake: setUpWebView's client, BrowserWebClient and the "FB" JavaScript
 * bridge. The download button then goes through startDownload, and the bounce button through
 * checkSiteForVideo. Bookmark tiles (sites) and visit history (historyItems) are read from local
 * databases and rebuilt after deletes, clicks, Back and resume. Fields such as appSettings,
 * bookmarkDbHelper and webView are set only when BrowserTabAdapter.onShowTab binds a tab view, so
 * code that reads them has to run after that bind.
 */
package com.app.bites.videodownloader.freevideodownloader.allvideodownloader.ui.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.DownloadManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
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
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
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
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.browser.AppPrefs;
import app.browser.BookmarkDatabase;
import app.browser.BookmarkItem;
import app.browser.NetworkChecker;
import app.browser.PlaceDatabase;
import app.browser.PlaceItem;
import app.browser.ThumbnailAdapter;
import callbacks.ActivityCallback;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.Book.VID9_BookmarkActivity;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.CustomeLinkAdd.VID9_CustomeLinkAddActivity;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.CustomeLinkAdd.VID9_ShowAddLinkActivity;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.DAILYMO.AdBlocker;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.DAILYMO.AppPreferences;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.DAILYMO.Bookmark;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.DAILYMO.BrowserDatabase;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.DAILYMO.CrashLogger;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.DAILYMO.DismissClickListener;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.DAILYMO.DownloadHelper;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.DAILYMO.DownloadLink;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.DAILYMO.TabPagerAdapter;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.DAILYMO.MediaLinkResolver;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.DAILYMO.MediaResultListener;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.DAILYMO.TabActionListener;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.DAILYMO.TabState;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.DAILYMO.VID9_BaseActivity;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.DAILYMO.VideoInfoTask;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.DAILYMO.WebViewViewPager;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.MyCreation.VID9_MyCreationVideoActivity;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.R;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.SplashExit.activities.S_ExitActivity;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.Refreshable;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.TWITTER.ClipboardChangeListener;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.TWITTER.TwitterActivity;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.TitleIconAdapter;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.VideoHistoryAdapter;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.WebApplication;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.WhatsApp.VID9_WhatsAppPicActivity;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.services.DownloadService;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.web.ObservableWebView;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.web.WebEventListener;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.web.WebPageEvent;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.mancj.materialsearchbar.MaterialSearchBar;
import com.personal.adsdk.AdCloseListener;
import de.mrapp.android.tabswitcher.Layout;
import de.mrapp.android.tabswitcher.StatefulTabSwitcherDecorator;
import de.mrapp.android.tabswitcher.Tab;
import de.mrapp.android.tabswitcher.TabSwitcher;
import de.mrapp.android.tabswitcher.TabSwitcherListener;
import de.mrapp.android.tabswitcher.RevealAnimation;
import de.mrapp.android.tabswitcher.SwipeGesture;
import de.mrapp.android.util.multithreading.AbstractDataBinder;
import device.DeviceIdProvider;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.FileDownloadMonitor;
import flags.AppFlags;
import fragments.BrowserFragment;
import fragments.ContentFragment;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import media.MediaUrls;
import media.UrlHandler;
import storage.StorageHelper;
import urls.UrlHelper;
import connectivity.NetworkUtil;
import model.Settings;
import storage.PreferenceStore;
import util.HostFilters;

/**
 * Main browser screen. It wires up the tab switcher, the bottom navigation and the
 * bookmark and history lists, and it handles the back press, the intent-driven setup
 * and the host checks used to recognise video sites.
 */
@SuppressLint("WrongConstant")
public class VID9_MainActivity extends VID9_BaseActivity implements ActivityCallback, TabSwitcherListener, SwipeRefreshLayout.OnRefreshListener,
        WebEventListener, Refreshable, ThumbnailAdapter.ItemListener, VideoHistoryAdapter.HistoryActionListener {

    /**
     * The home layout of the most recently bound tab view. The navigation handler, Back and the
     * home buttons switch it against downloadsLayout and bottomBarLayout. It is static, and every
     * bind branch reassigns it.
     */
    public static LinearLayout browserLayout;
    /**
     * The page WebView of the most recently bound switcher tab. It is null until a bind sets it
     * and is set back to null at the start of a view-type-0 bind. currentWebView() returns it
     * ahead of any webTabs entry, and canGoBackMain, goBackMain, onRefresh and the page buttons
     * act on it.
     */
    public static ObservableWebView webView;
    public static LinearLayout bottomBarLayout;
    /**
     * The bookmark tiles shown by bookmarkAdapter: bookmarkStore entries, then BookmarkDatabase
     * bookmarks, then an "Add" tile that loadSites appends last. onTileClick treats the last index
     * as that tile. Filtered mode, entered by a long press, rebuilds the list without it.
     */
    public static ArrayList<BookmarkItem> sites;
    /**
     * The activity most recently created by onCreate. getInstance returns it, and
     * showCopiedLinkNotification and showYoutubeWarning build on it.
     */
    private static VID9_MainActivity instance;
    public static BottomNavigationView bottomNavigation;
    /**
     * Index into webTabs of the current off-screen tab. closeTab can lower it to -1 when the list
     * empties, and currentTab() reads it with no bounds check.
     */
    public static int currentTabIndex;
    public static ArrayList<Bookmark> modelArrayList = new ArrayList<>();
    public static boolean isHomePage = false;

    // tab management
    private static final String ADAPTER_STATE_KEY = AdapterTabDelegate.class.getName() + "::%s::AdapterState";

    /**
     * Bundle key under which createTab stores a tab's view type and from which getViewType reads
     * it back.
     */
    private static final String VIEW_TYPE_KEY = VID9_MainActivity.class.getName() + "::ViewType";
    /**
     * True while the tile list is shown without its "Add" tile after a long press. Back and
     * onBackPressed clear it and append the tile again, and onResume leaves sites alone while it
     * is set.
     */
    public static boolean isSitesFiltered = false;

    ImageView screenshotImage;
    GridView gridView;
    LinearLayout emptyHistoryView;
    private BrowserTabAdapter tabAdapter;
    private AsyncListLoader adapterController;
    public LinearLayout downloadsLayout;
    FrameLayout errorView;
    ThumbnailAdapter bookmarkAdapter;
    /**
     * Tile store read by loadSites, onItemRemove and onItemLongClick. It is null until the first
     * bind, and each bind closes the previous instance before opening a new one.
     */
    private BookmarkDatabase bookmarkStore;
    /**
     * System clipboard service. onCreate attaches copiedLinkListener to it and onDestroy removes
     * both listeners from it.
     */
    private ClipboardManager clipboardManager;
    // The clipboard listeners this screen adds (onCreate, tab 0's bind), removed at onDestroy.
    private ClipboardManager.OnPrimaryClipChangedListener copiedLinkListener;
    private ClipboardManager.OnPrimaryClipChangedListener mediaLinkListener;
    // The download badge polls on this handler, one loop at a time, until onDestroy.
    private final Handler badgeHandler = new Handler();
    // The crash-recording handler is installed once per process.
    private static boolean crashHandlerInstalled;
    // Set when Home, run from the Back item, already stepped the page back.
    private boolean homeSteppedBack;
    SharedPreferences.Editor editor;
    /**
     * Settings object taken from adManager2 in onInflateView. showSearchEngineDialog reads its
     * search engine index and writes the new one back through adManager2.
     */
    public Settings adManager;
    EditText urlEditText;
    ImageView closeIcon;
    FrameLayout dailyFrame;
    ImageView forwardButton;
    ImageView historyButton;
    ImageView infoButton;
    ImageView reloadButton;
    ImageView homeSelectedButton;
    ImageView backSelectedButton;
    private boolean isImmersive;
    RelativeLayout badgeParent;
    ImageView menuButton;
    ImageView backImageButton;
    ImageView addLinkButton;
    Button restartButton;
    private TabSwitcher tabSwitcher;
    Toolbar toolbar;
    LinearLayout emptyStateLayout;
    private View badgeView;
    TextView titleText;
    private StorageHelper storageHelper;
    RelativeLayout browserLayout2;
    private androidx.fragment.app.FragmentManager fragmentManager;
    private FrameLayout browserFrame;
    private FrameLayout browserContainer;
    RecyclerView bookmarkList;
    /**
     * Result of bindService in onStart; onDestroy unbinds the download service and clears the
     * shared serviceIntent only while it is true.
     */
    private boolean isAdShown;
    RecyclerView historyList;
    VideoHistoryAdapter historyAdapter;
    private com.google.android.material.bottomnavigation.BottomNavigationMenuView bottomNavigationBehavior;
    RelativeLayout emptyHistoryView2;
    int lastTabCount;
    /**
     * Visit history shown by historyAdapter, read from bookmarkDbHelper and reversed so the last
     * stored row comes first. Many handlers replace or refill it and then build a new
     * VideoHistoryAdapter, because the old adapter may still hold an older list object.
     */
    ArrayList<PlaceItem> historyItems;
    private boolean isActive;
    WebView currentWebView;
    ImageView deleteButton;
    ImageView shareButton;
    /**
     * Store of visit-history rows (PlaceDatabase), opened anew on each bind and closed before it
     * is replaced. onTileClick adds rows to it, while onDeleteClick and confirmDeleteHistory
     * delete by URL.
     */
    PlaceDatabase bookmarkDbHelper;

    String currentExtraKey = "";
    /**
     * First URL found in the launch intent's EXTRA_TEXT, which onTileClick hands to
     * TwitterActivity. The extras loop resets it to "" for every other key, so it keeps a value
     * only when EXTRA_TEXT is the last key visited.
     */
    String copiedText = "";
    public ArrayList<TabPagerAdapter> mediaItems = new ArrayList<>();
    public boolean isFullscreen = false;
    public boolean isBrowsing = false;
    private int downloaded_id = 0;
    public boolean isSearching = false;
    /**
     * Last URL checkVimeoUrl handled. A page-triggered check for the same URL, compared ignoring
     * case, is skipped.
     */
    private String lastUrl = "";
    boolean isUrlLoaded = false;
    /**
     * Set true by the home buttons and false by onTileClick. openNewTab declares a local of the
     * same name from the settings, and that local decides a tab's user agent.
     */
    public boolean desktopMode = false;
    private List<BookmarkItem> bookmarkItems = new ArrayList<>();

    // fragment management
    private final Fragment browserFragment = new BrowserFragment();
    /**
     * Fragment in frame_container1, shown by showBrowserFragment. Its counterpart browserFragment
     * sits in frame_container and is shown by showHomeFragment.
     */
    private final Fragment settingsFragment = new ContentFragment();

    public SharedPreferences preferences;
    SharedPreferences.Editor preferencesEditor;
    ImageView menuIcon;
    ImageView saveButton;
    ImageView engineIcon;
    /**
     * Upload callback of the page that opened a file chooser. onShowFileChooser answers an older
     * one with null before storing the new one. onActivityResult hands back the chosen file, or
     * null, and clears it.
     */
    public ValueCallback<Uri[]> mFilePathCallback;
    ArrayList<PlaceItem> bookmarkEntries;
    ImageView downloadIcon;
    public CheckBox bookmarkCheckBox;

    ImageView facebookButton, instagramButton, bookmarkButton2, bookmarkButton,
            clearButton, dailyButton;
    ImageView clearAllButton;
    private EditText searchEdit;
    private TextView findCountText;
    /**
     * Page settings store created in the view-type-0 bind. setUpWebView, applyNightMode,
     * updateSystemUiVisibility and configureWebView read it, so createWebView and openNewTab need
     * that bind to have run first.
     */
    public AppPreferences appSettings;
    /**
     * Set after a URL is opened so the next finished page clears the page WebView's history. Both
     * page clients check and reset it in onPageFinished.
     */
    boolean clearHistoryPending = false;
    private AppBarLayout appBar;
    com.app.bites.videodownloader.freevideodownloader.allvideodownloader.Book.BookmarkDatabase bookDb;
    private Animation fadeInAnimation;
    private Animation fadeOutAnimation;
    private FrameLayout contentContainer;
    private SwipeRefreshLayout contentSwipeRefresh;
    SwipeRefreshLayout dailySwipeRefresh;
    private int REQUEST_CODE_PLACEHOLDER = 13;
    public boolean isLoading = false;
    /**
     * Extensions whose MIME types each bind appends to filteredFormats; "mp4" is mapped through
     * MimeTypeMap.
     */
    private ArrayList<String> allowedExtensions = new ArrayList<>(Arrays.asList(new String[]{"mp4"}));
    ImageView bounceView;
    private MaterialSearchBar searchBar;

    private ImageView browserStopButton, browserRefreshButton, downloadButton;
    private ArrayList<String> filteredFormats = new ArrayList<>(allowedExtensions.size());
    private String currentUrl = "";
    ImageView actionIcon;
    LinearLayout gdgdgLayout;

    RelativeLayout tabSwitcherContainer;
    /**
     * Handle on whichever helper a bind opened last: the tile store first, then the history store.
     */
    private SQLiteDatabase database;
    /**
     * Opened on a background thread in the view-type-0 bind. loadBookmarksAndTabs reads bookmarks
     * and saved tabs from it and does nothing while it is null.
     */
    public SQLiteDatabase database2;
    private WebViewViewPager viewPager;
    public static boolean fullscreen = false;

    ImageView exitIcon;
    /**
     * Media found by mediaLinkResolver for a copied Instagram or Twitter link: the title holds the
     * resolver's result and the url holds a generated file name. checkSiteForVideo downloads from
     * it, and both the resolver's error callback and resetPendingState clear it.
     */
    com.app.bites.videodownloader.freevideodownloader.allvideodownloader.DAILYMO.DownloadLink downloadLink;
    SharedPreferences appPrefs;
    SharedPreferences.Editor prefsEditor;
    com.app.bites.videodownloader.freevideodownloader.allvideodownloader.DAILYMO.MediaLinkResolver mediaLinkResolver;
    /**
     * Request blocker consulted by setUpWebView's client for each request; null means nothing is
     * blocked.
     */
    public AdBlocker adBlocker;
    /**
     * Home page URL of the selected search engine. setRefreshingState and onRefresh fall back to
     * it when the page has no URL.
     */
    private String currentAdSearchUrl;
    /**
     * Preference wrapper whose get() yields the Settings object and whose set() stores one back.
     */
    private PreferenceStore adManager2;
    private com.app.bites.videodownloader.freevideodownloader.allvideodownloader.Book.BookmarkDatabase bookmarkDatabase;
    RelativeLayout bottomBarLayout2;
    AppPrefs browserPrefs;
    String currentUrl4;
    /**
     * Created by initBrowserViews in the view-type-0 bind. showProgressDialog and
     * dismissProgressDialog do nothing while it is null.
     */
    ProgressDialog progressDialog;
    private TextView tabCountText;
    String currentName;
    /**
     * The running shake of the download button, or null. setShakeAnimation starts a new one only
     * when this is null and sets it back to null on cancel.
     */
    private TranslateAnimation shakeAnimation;

    private Fragment currentFragment = browserFragment;
    private boolean isNightMode;
    ImageView toolbarIcon;
    private boolean isIncognito = false;
    // A url that onCreate or openNewTab leaves for the next bound switcher tab to open.
    String pendingTabUrl;
    /**
     * URL for which downloadVideo last started a lookup. A repeat of it shows "Video Is In
     * Download" until resetPendingState empties it.
     */
    private String currentUrl3 = "";
    /**
     * Off-screen tab WebViews created by openNewTab and shared with the TabPagerAdapter. The list
     * is static, so onCreate clears it.
     */
    public static ArrayList<TabState> webTabs = new ArrayList<>();
    public static boolean secondaryFlag = false;
    public static boolean activeFlag = false;
    private Snackbar snackbar;

    String lastSearchUrl = "";
    static final boolean isDebug;
    ImageView backButton;
    ImageView forwardButton2;
    private boolean adBlockEnabled;
    private  int tabLimit = 11;
   private  boolean isLoadingPage  = false;
    private int lastErrorCode = 0;
    public boolean isDownloadEnabled = false;
    private List<BookmarkItem> addedItems = new ArrayList();
    ArrayList<PlaceItem> places;
    private FrameLayout contentFrame;
    ImageView iconView;
    /**
     * Current download candidate. It is either the last media resource BrowserWebClient accepted
     * or the address a Facebook page script sent through getFBLink. The download button passes it
     * to startDownload after HostFilters.getFileName derives the file key from it.
     */
    public String currentUrl2 = "";
    // setUpWebView's client of the page on screen: BrowserWebClient hands it Facebook resources, so
    // its scripts make a tapped video call getFBLink.
    private WebViewClient pageScriptClient;

    private int requestCodeRead = 12;
    Context context;
    public TabPagerAdapter tabAdapter2;

    /**
     * Filled by setUpWebView's client with every resource URL loaded while isFullscreenVideo is
     * true.
     */
    public ArrayList<String> downloadUrls;
    public boolean isFullscreenVideo;
    int tabPosition;

    private List<BookmarkItem> highlightedItems = new ArrayList<>();

    private List<BookmarkItem> closedTabs = new ArrayList<>();



    /**
     * One-slot arrays, so the anonymous chrome client can store the fullscreen video view and its
     * callback between onShowCustomView and onHideCustomView.
     */
    public final WebChromeClient.CustomViewCallback[] customViewCallbacks = new WebChromeClient.CustomViewCallback[1];

    public final View[] customViews = new View[1];

    ImageView optionsIcon;


    /**
     * Bookmarks read from database2 by loadBookmarksAndTabs and appended on each call;
     * onPageStarted scans them for the starting URL.
     */
    public ArrayList<Bookmark> bookmarks = new ArrayList<>();
    public static boolean pendingRefresh = false;
    LinearLayout searchLayout;
    private String pageTitle;
    Intent pendingIntent;
    private ImageView voiceSearchButton;
    RelativeLayout toolbarLayout;
    ImageView homeButton;
    private ImageView clearSearchButton;
    private ImageView searchIconImage;
    ImageView copyButton;
    ImageView pasteButton;
    ImageView closeButton;
    ImageView addTabButton;
    ImageView moreButton;
    private boolean hasLoaded;
    RelativeLayout bottomLayout;
    ImageView settingsButton;
    ImageView tabsButton;
    ImageView searchButton;
    RelativeLayout headerLayout;
    public ArrayList<String> videoUrls;
    RelativeLayout contentLayout;
    private TextView emptyText;
    ArrayList<PlaceItem> filteredHistoryItems;
    private boolean isFirstLoad;
    private FrameLayout fullscreenContainer;
    String currentTitle;
    String downloadUrl = "";
    String downloadTitle = "";
    private int storageRequestCode = 12;
    private int fileChooserRequestCode = 11;
    private int settingsRequestCode = 13;
    private boolean isMenuOpen = false;
    private long lastBackPressTime = 0L;
    private String currentVideoUrl = "";
    private boolean isDialogShown = false;
    private int retryCount = 0;
    public boolean isSearchOpen = false;
    public String searchQuery = "";
    private String lastDownloadUrl = "";
    boolean isBookmarked = false;
    String bookmarkTitle = "";
    public boolean isHomeShown = false;
    private List<BookmarkItem> defaultSites = new ArrayList<>();
    private List<BookmarkItem> customSites = new ArrayList<>();
    boolean isSelectionMode = false;
    /**
     * Handles the bottom navigation bar. Back selects Home first when Home is not checked, so a
     * single Back tap can run both cases. Each case that shows history rebuilds historyItems
     * newest first before setting the layouts.
     */
    private final BottomNavigationView.OnNavigationItemSelectedListener navigationListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            new BrowserFragment();
            switch (item.getItemId()) {
                case com.app.bites.videodownloader.freevideodownloader.allvideodownloader.R.id.backnavi:
                    {
                        if (VID9_MainActivity.this.dailyFrame.getVisibility() == 0) {
                            VID9_MainActivity.this.dailyFrame.setVisibility(8);
                            VID9_MainActivity.browserLayout.setVisibility(0);
                        }
                        RecyclerView.Adapter adapter;
                        // In filtered tile mode Back only leaves that mode: the "Add" tile that
                        // loadSites appends is put back at the end and the tile grid refreshes,
                        // without stepping the page back.
                        if (VID9_MainActivity.isSitesFiltered) {
                            VID9_MainActivity.isSitesFiltered = false;
                            VID9_MainActivity.this.bookmarkAdapter.notifyDataSetChanged();
                            VID9_MainActivity.sites.add(new BookmarkItem("Add", "", "drawable/addd"));
                            adapter = VID9_MainActivity.this.bookmarkAdapter;
                        } else {
                            // Reset before Home is selected, so only the Home case run by the call
                            // below can set it.
                            VID9_MainActivity.this.homeSteppedBack = false;
                            if (!VID9_MainActivity.this.isHomeSelected()) {
                                try {
                                    // setSelectedItemId runs this listener again with
                                    // navigation_home, which reloads, may step the page back and
                                    // shows the home layout; a RuntimeException from it is
                                    // dropped.
                                    VID9_MainActivity.bottomNavigation.setSelectedItemId(com.app.bites.videodownloader.freevideodownloader.allvideodownloader.R.id.navigation_home);
                                } catch (RuntimeException ignored) {}
                            }
                            VID9_MainActivity.this.historyAdapter.notifyDataSetChanged();
                            // Back is tried in this order: the tab's own history, then closing the
                            // web layout, then a previous page, and only then the toast; not when
                            // the Home run above already stepped back.
                            if (!VID9_MainActivity.this.homeSteppedBack) {
                                if (VID9_MainActivity.this.tabAdapter.canGoBackMain()) {
                                    VID9_MainActivity.this.tabAdapter.goBackMain();
                                } else if (VID9_MainActivity.this.downloadsLayout.getVisibility() == 0) {
                                    VID9_MainActivity.this.emptyStateLayout.setVisibility(0);
                                    VID9_MainActivity.this.titleText.setVisibility(0);
                                    VID9_MainActivity.bottomBarLayout.setVisibility(8);
                                    VID9_MainActivity.this.downloadsLayout.setVisibility(8);
                                    VID9_MainActivity.browserLayout.setVisibility(0);
                                } else if (VID9_MainActivity.this.tabAdapter.canGoBackFallback()) {
                                    VID9_MainActivity.this.tabAdapter.goBackFallback();
                                } else {
                                    Toast.makeText(VID9_MainActivity.this, "Not Backward Page", 0).show();
                                }
                            }
                            // The list is rebuilt from bookmarkDbHelper in stored order and then
                            // reversed, so rows stored as A, B, C are listed C, B, A.
                            VID9_MainActivity.this.historyItems = new ArrayList<>();
                            VID9_MainActivity.this.historyItems.clear();
                            for (PlaceItem place : VID9_MainActivity.this.bookmarkDbHelper.getPlaces()) {
                                String entry = " Name: " + place.getName() + ",Image: " + place.getImage();
                                VID9_MainActivity.this.historyItems.add(place);
                            }
                            if (VID9_MainActivity.this.historyItems.size() == 0) {
                                VID9_MainActivity.this.emptyHistoryView2.setVisibility(0);
                            } else {
                                VID9_MainActivity.this.emptyHistoryView2.setVisibility(8);
                            }
                            String message = "onShowTab: " + VID9_MainActivity.this.historyItems.size();
                            Collections.reverse(VID9_MainActivity.this.historyItems);
                            VID9_MainActivity activity = VID9_MainActivity.this;
                            // A new adapter is built around the new list object, since the old
                            // adapter still holds the list it was given.
                            activity.historyAdapter = new com.app.bites.videodownloader.freevideodownloader.allvideodownloader.VideoHistoryAdapter(activity,
                                    activity.historyItems, activity);
                            VID9_MainActivity activity1 = VID9_MainActivity.this;
                            activity1.historyList.setAdapter(activity1.historyAdapter);
                            adapter = VID9_MainActivity.this.historyAdapter;
                        }
                        // Refreshes whichever list the branch changed, the tiles or the history.
                        adapter.notifyDataSetChanged();
                        return true;
                    }
                // Forward steps the page WebView forward and, when it could, switches from the
                // home layout to the page layout. With no forward entry only a toast appears.
                case com.app.bites.videodownloader.freevideodownloader.allvideodownloader.R.id.forwardnavi:
                    if (VID9_MainActivity.this.tabAdapter.canGoForward2()) {
                        VID9_MainActivity.this.tabAdapter.goForward2();
                        VID9_MainActivity.this.emptyStateLayout.setVisibility(8);
                        VID9_MainActivity.this.titleText.setVisibility(8);
                        VID9_MainActivity.bottomBarLayout.setVisibility(0);
                        VID9_MainActivity.browserLayout.setVisibility(8);
                        VID9_MainActivity.this.downloadsLayout.setVisibility(0);
                    } else {
                        Toast.makeText(VID9_MainActivity.this, "Not Forward Page", 0).show();
                    }
                    return true;
                // Opens the creations screen once the interstitial closes. lastTabCount records
                // which screen was picked: 1 here, 2 for In progress.
                case com.app.bites.videodownloader.freevideodownloader.allvideodownloader.R.id.navigation_completed:
                    {
                        VID9_MainActivity.this.tabSwitcher.setVisibility(8);
                        VID9_MainActivity activity = VID9_MainActivity.this;
                        activity.lastTabCount = 1;
                        activity.startActivityWithAd(new Intent(VID9_MainActivity.this, VID9_MyCreationVideoActivity.class));
                        return true;
                    }
                // Home resets the page. The address box is cleared and the last openNewTab WebView
                // reloads. The page steps back one entry when it can, recording homeSteppedBack
                // for the Back case. History is then rebuilt, and the home layout and
                // browserFragment are shown.
                case com.app.bites.videodownloader.freevideodownloader.allvideodownloader.R.id.navigation_home:
                    {
                        VID9_MainActivity.this.isBrowsing = false;
                        VID9_MainActivity activity = VID9_MainActivity.this;
                        activity.isHomePage = false;
                        activity.urlEditText.getText().clear();
                        // currentWebView here is the field, the WebView openNewTab created last,
                        // not the static currentWebView() method.
                        VID9_MainActivity.this.currentWebView.reload();
                        if (VID9_MainActivity.this.dailyFrame.getVisibility() == 0) {
                            VID9_MainActivity.this.dailyFrame.setVisibility(8);
                            VID9_MainActivity.browserLayout.setVisibility(0);
                        }
                        // canGoBackMain tests the page webView and canGoBackFallback tests the
                        // currentWebView field, so the second runs only when the page has no back
                        // entry.
                        if (VID9_MainActivity.this.tabAdapter.canGoBackMain()) {
                            VID9_MainActivity.this.tabAdapter.goBackMain();
                            VID9_MainActivity.this.homeSteppedBack = true;
                        } else if (VID9_MainActivity.this.tabAdapter.canGoBackFallback()) {
                            VID9_MainActivity.this.tabAdapter.goBackFallback();
                            VID9_MainActivity.this.homeSteppedBack = true;
                        }
                        VID9_MainActivity activity1 = VID9_MainActivity.this;
                        activity1.isHomeShown = true;
                        VID9_MainActivity.isSitesFiltered = false;
                        activity1.historyItems.clear();
                        for (PlaceItem place : VID9_MainActivity.this.bookmarkDbHelper.getPlaces()) {
                            String entry = " Name: " + place.getName() + ",Image: " + place.getImage();
                            VID9_MainActivity.this.historyItems.add(place);
                        }
                        Collections.reverse(VID9_MainActivity.this.historyItems);
                        if (VID9_MainActivity.this.historyItems.size() == 0) {
                            VID9_MainActivity.this.emptyHistoryView2.setVisibility(0);
                        } else {
                            VID9_MainActivity.this.emptyHistoryView2.setVisibility(8);
                        }
                        VID9_MainActivity activity2 = VID9_MainActivity.this;
                        activity2.historyAdapter = new com.app.bites.videodownloader.freevideodownloader.allvideodownloader.VideoHistoryAdapter(activity2,
                                activity2.historyItems, activity2);
                        VID9_MainActivity activity3 = VID9_MainActivity.this;
                        activity3.historyList.setAdapter(activity3.historyAdapter);
                        VID9_MainActivity.this.historyAdapter.notifyDataSetChanged();
                        VID9_MainActivity.this.tabSwitcher.setVisibility(0);
                        VID9_MainActivity.browserLayout.setVisibility(0);
                        VID9_MainActivity.this.emptyStateLayout.setVisibility(0);
                        VID9_MainActivity.this.titleText.setVisibility(0);
                        VID9_MainActivity.this.downloadsLayout.setVisibility(8);
                        VID9_MainActivity.bottomBarLayout.setVisibility(8);
                        VID9_MainActivity.this.errorView.setVisibility(8);
                        VID9_MainActivity.this.showHomeFragment();
                        return true;
                    }
                // Shows the settingsFragment screen through showBrowserFragment and hides the
                // switcher.
                case com.app.bites.videodownloader.freevideodownloader.allvideodownloader.R.id.navigation_progress:
                    {
                        VID9_MainActivity.this.tabSwitcher.setVisibility(8);
                        VID9_MainActivity activity = VID9_MainActivity.this;
                        activity.lastTabCount = 2;
                        activity.showBrowserFragment();
                        return true;
                    }
                default:
                    return false;
            }
        }
    };

    static {
        isDebug = true;
    }

    // Builds the Vimeo player URL from the page URL when the page changed or the user asked for it.
    private void checkVimeoUrl(WebView view, String url, boolean userRequested) {
        // Runs only when the URL differs from the last one handled or the user asked, so repeated
        // page-finished callbacks for one URL send no new request.
        if (!lastUrl.equalsIgnoreCase(url) || userRequested) {
            lastUrl = url;
            if (view.getUrl().substring(18) != null && !view.getUrl().substring(18).isEmpty()
                    && !url.equalsIgnoreCase("https://vimeo.com/watch")) {
                String playerUrl = "https://player.vimeo.com/video/" + view.getUrl().substring(18);
                if (userRequested) {
                    showProgressDialog();
                }
                // The player page carries the video's mp4 addresses; the first one is downloaded
                // as <id>.mp4 when the user asked.
                final boolean load = userRequested;
                final String name = playerUrl.substring(playerUrl.lastIndexOf("/") + 1) + ".mp4";
                // Shared by network errors and by responses with no mp4 address. A user-requested
                // check ends in a toast; a page-triggered one only stops the shake.
                final com.android.volley.Response.ErrorListener failed = new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(com.android.volley.VolleyError error) {
                        dismissProgressDialog();
                        if (load) {
                            Toast.makeText(context, "Not Video Download", Toast.LENGTH_SHORT).show();
                        } else {
                            setShakeAnimation(false);
                        }
                    }
                };
                // A new Volley queue is made for each request. The address fetched is what
                // AppPreferences.getServerUrl returns for the player URL.
                com.android.volley.toolbox.Volley.newRequestQueue(this).add(new com.android.volley.toolbox.StringRequest(
                        new AppPreferences(this).getServerUrl(playerUrl), new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Takes the first "url" JSON field holding an http or https address with
                        // ".mp4". An empty result goes to the failure path, which also dismisses
                        // the dialog.
                        String mediaUrl = com.app.bites.videodownloader.freevideodownloader.allvideodownloader.DAILYMO.RegexUtils
                                .extractGroup(response, "\"url\":\"(https?://[^\"]+\\.mp4[^\"]*)\"");
                        if (mediaUrl.isEmpty()) {
                            failed.onErrorResponse(null);
                            return;
                        }
                        // On success the dialog closes and the download button bounces. The file
                        // is fetched through DownloadHelper only for a user-requested check.
                        dismissProgressDialog();
                        refreshTabs();
                        if (load) {
                            new DownloadHelper(VID9_MainActivity.this).startDownload(mediaUrl, name);
                        }
                    }
                }, failed));
                return;
            }
            // Reached when the id part is empty or the URL is the watch page: a toast when the
            // user asked, otherwise the shake stops.
            if (userRequested) {
                Toast.makeText(context, "Not Video Download", Toast.LENGTH_SHORT).show();
            } else {
                setShakeAnimation(false);
            }
        }
    }

    /**
     * Binds the page toolbar's back and forward arrows to currentWebView(); either arrow does
     * nothing at its end of history. updateNavigationButtons later sets their icons through these
     * fields.
     */
    private void bindNavButtons() {
        backButton = (ImageView) findViewById(com.app.bites.videodownloader.freevideodownloader.allvideodownloader.R.id.back_btn);
        forwardButton = (ImageView) findViewById(com.app.bites.videodownloader.freevideodownloader.allvideodownloader.R.id.forward_btn);
        // updateNavigationButtons sets the forward arrow's icon under this name.
        forwardButton2 = forwardButton;
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        // Below API 23 nothing is added and true is returned; a permission already granted is not
        // added either.
        if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission(permission) != 0) {
            permissions.add(permission);
            if (!shouldShowRequestPermissionRationale(permission)) {
                return false;
            }
        }
        return true;
    }

    // Matches the URL against the supported sites.
    private void checkSupportedSite(String url) {
        // A null URL throws inside the try and is printed, not passed on; onCreate passes null for
        // any extra that is not a String.
        try {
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

    /**
     * The three menu items map by position to onUrlDialogClick's which values 0 to 2. Both
     * arguments null throw IllegalArgumentException. An image with no link shows "Image: <src>" as
     * title and acts on the source. A link is used as both title and target even when an image
     * source came too.
     */
    private void showLongPressMenu(String url, String imageUrl) {
        String[] items = {"Open in new tab", "Copy URL", "Show full URL"};
        if (imageUrl == null) {
            if (url == null) {
                throw new IllegalArgumentException("Bad null arguments in showLongPressMenu");
            }
        } else if (url == null) {
            url = "Image: " + imageUrl;
            new AlertDialog.Builder(this).setTitle(url).setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialog, int which) {
                    VID9_MainActivity.onUrlDialogClick(VID9_MainActivity.this, imageUrl, dialog, which);
                }
            }).show();
            return;
        }
        String title = url;
        new AlertDialog.Builder(this).setTitle(url).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                VID9_MainActivity.onUrlDialogClick(VID9_MainActivity.this, title, dialog, which);
            }
        }).show();
    }

    /**
     * Requests the storage read and write permissions not yet granted, under request code 111,
     * which onRequestPermissionsResult handles. permissionNames is only collected; the request is
     * sent whenever something is missing.
     */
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
                requestPermissions((String[]) permissionsNeeded.toArray(new String[permissionsNeeded.size()]), 111);
            }
        }
    }

    /**
     * Shows the removal snackbar with an Undo action. The listener reinserts the tabs at index,
     * and the callback drops their saved state when the snackbar goes away without Undo. The
     * snackbar is kept in a field so onSwitcherHidden can dismiss it.
     */
    private void showUndoSnackbar(CharSequence text, int index, Tab... tabs) {
        Snackbar snackbar = Snackbar.make(tabSwitcher, text, 0)
                .setActionTextColor(androidx.core.content.ContextCompat.getColor(this,
                com.app.bites.videodownloader.freevideodownloader.allvideodownloader.R.color.snackbar_action_text_color));
        this.snackbar = snackbar;
        snackbar.setAction(com.app.bites.videodownloader.freevideodownloader.allvideodownloader.R.string.undo,
                createUndoSnackbarListener(snackbar, index, tabs));
        this.snackbar.addCallback(createUndoSnackbarCallback(tabs));
        this.snackbar.show();
    }

    /**
     * The switcher's own add-tab button inserts a tab at position 0, numbered after the current
     * count. With 2 tabs the new one is titled with 3 and gets view type 2.
     */
    private de.mrapp.android.tabswitcher.AddTabButtonListener createAddTabButtonListener() {
        return new de.mrapp.android.tabswitcher.AddTabButtonListener() {
            @Override
            public void onAddTab(TabSwitcher switcher) {
                int count = switcher.getCount();
                switcher.addTab(VID9_MainActivity.this.createTab(count), 0);
            }
        };
    }

    /**
     * The toolbar plus icon does the same, with a reveal animation that starts from the toolbar's
     * first image button.
     */
    private View.OnClickListener createAddTabListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int count = VID9_MainActivity.this.tabSwitcher.getCount();
                de.mrapp.android.tabswitcher.Animation animation = VID9_MainActivity.this.createRevealAnimation();
                VID9_MainActivity.this.tabSwitcher.addTab(VID9_MainActivity.this.createTab(count), 0, animation);
            }
        };
    }

    /**
     * Peek animation centred horizontally on the switcher.
     */
    private de.mrapp.android.tabswitcher.Animation createPeekAnimation() {
        return new de.mrapp.android.tabswitcher.PeekAnimation.Builder().setX(tabSwitcher.getWidth() / 2.0F).create();
    }

    // Starts the reveal animation at the center of the add-tab view, if it is shown.
    private de.mrapp.android.tabswitcher.Animation createRevealAnimation() {
        // The origin is the button's centre in window coordinates: a 48-pixel button at x 100, y
        // 20 gives 124, 44. Without a button the origin is 0, 0.
        View view = findOverflowButton();
        float x = 0.0F;
        float y;
        if (view != null) {
            int[] location = new int[2];
            view.getLocationInWindow(location);
            x = location[0] + view.getWidth() / 2.0F;
            y = location[1] + view.getHeight() / 2.0F;
        } else {
            y = 0.0F;
        }
        return new RevealAnimation.Builder().setX(x).setY(y).create();
    }

    /**
     * Titles are 1-based: index 0 formats the tab_title string with 1.
     */
    private Tab createTab(int index) {
        String title = getString(com.app.bites.videodownloader.freevideodownloader.allvideodownloader.R.string.tab_title,
                Integer.valueOf(index + 1));
        Tab tab = new Tab(title);
        Bundle parameters = new Bundle();
        // The view type wraps every 3 tabs: index 5 gives 2.
        parameters.putInt(VIEW_TYPE_KEY, index % 3);
        tab.setParameters(parameters);
        return tab;
    }

    /**
     * The target activity starts only from the interstitial's close callback.
     */
    private void startActivityWithAd(Intent intent) {
        com.personal.adsdk.AdManager.getInstance(this)
                .showInterstitialAd(com.app.bites.videodownloader.freevideodownloader.allvideodownloader.R.mipmap.ic_launcher, this,
                new AdCloseListener() {
            @Override
            public void onAdClosed() {
                VID9_MainActivity.this.startActivity(intent);
            }
        }, "", com.personal.adsdk.AdManager.adMode);
    }


    @SuppressLint({"JavascriptInterface", "WrongConstant"})
    private WebView createWebView() {
        return setUpWebView(new WebView(this));
    }

    // The set-up of a tab WebView, also given to the page on screen by configureWebView: chrome
    // client (progress, night mode, file chooser), downloads, long press and find in page.
    @SuppressLint({"JavascriptInterface", "WrongConstant"})
    private WebView setUpWebView(WebView wv) {
        // The page's progress bar, looked up once and captured by both clients below.
        final ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressbar);
        wv.setBackgroundColor(appSettings.isNightMode() ? Color.BLACK : Color.WHITE);
        final WebSettings settings = wv.getSettings();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setJavaScriptEnabled(true);
        // Exposes this activity's @JavascriptInterface methods (getFBLink) to page scripts as
        // window.FB; the Facebook scripts below call that name.
        wv.addJavascriptInterface(this, "FB");
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setLoadWithOverviewMode(true);
        wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onHideCustomView() {
                if (customViews[0] != null) {
                    ((FrameLayout) getWindow().getDecorView()).removeView(customViews[0]);
                    customViewCallbacks[0].onCustomViewHidden();
                    customViews[0] = null;
                    customViewCallbacks[0] = null;
                    findViewById(R.id.main_layout).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);

                applyNightModeToWebView(view);

                if (progress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setProgress(progress);
                }
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                customViews[0] = view;
                customViewCallbacks[0] = callback;
                ((FrameLayout) getWindow().getDecorView()).addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                findViewById(R.id.main_layout).setVisibility(View.INVISIBLE);
            }

            @Override
            public boolean onShowFileChooser(WebView webView,
                                             ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                // An older pending upload is answered with null before the new callback is stored,
                // so the page that asked first still gets an answer.
                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(null);
                }
                mFilePathCallback = filePathCallback;
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        startActivityForResult(fileChooserParams.createIntent(), fileChooserRequestCode);
                    }

                } catch (ActivityNotFoundException e) {
                    Toast.makeText(VID9_MainActivity.this, "Can't open file chooser", Toast.LENGTH_SHORT).show();
                    return false;
                }
                return true;
            }
        });
        // Downloads started by a page go to the system DownloadManager, into public Downloads,
        // with a completion notice. The name is guessed from the URL, Content-Disposition and MIME
        // type, so ".../clip.mp4" with no header becomes clip.mp4.
        wv.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimeType,
                                        long contentLength) {

                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                String filename = URLUtil.guessFileName(url, contentDisposition, mimeType);
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename);
                DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                dm.enqueue(request);

                Toast.makeText(context, "Downloading File...", Toast.LENGTH_SHORT).show();

            }
        });

        wv.setWebViewClient(new WebViewClient() {
            // Body of the empty text/plain response that blocked requests receive.
            final InputStream emptyStream = new ByteArrayInputStream(new byte[0]);
            // Address of the latest main-frame request, passed to the blocker as the page a
            // request belongs to; it shadows the activity's lastUrl.
            String lastUrl = "";

            @Override
            public void onLoadResource(WebView view, String url) {
                if (url.contains("dailymotion.com") && url.contains("video")) {
                    downloadVideo(view.getUrl(), false);
                }
                if (url.contains("facebook.com")) {
                    view.loadUrl("javascript: (window.prepareVideo = function prepareVideo() {\n" +
                            "    var el = document.querySelectorAll('div[data-sigil]');\n" +
                            "    for (var i = 0; i < el.length; i++) {\n" +
                            "        var sigil = el[i].dataset.sigil;\n" +
                            "        if (sigil.indexOf('inlineVideo') > -1) {\n" +
                            "            delete el[i].dataset.sigil;\n" +
                            "            console.log(i);\n" +
                            "            var jsonData = JSON.parse(el[i].dataset.store);\n" +
                            "            el[i].setAttribute('onClick', 'FB.getFBLink(\"' + jsonData['src'] + '\",\"' + jsonData['videoID'] + '\");');\n" +
                            "        }\n" +
                            "    }\n" +
                            "})()");
                    view.loadUrl("javascript: void (window.onload = prepareVideo);");


                } else if (url.contains("instagram")) {
                }
                if (isFullscreenVideo)
                    downloadUrls.add(url);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (clearHistoryPending){
                    clearHistoryPending=false;
                    // Clears the history of the static page webView, not of the view that
                    // finished.
                    webView.clearHistory();
                }
                contentSwipeRefresh.setRefreshing(false);
                bookmarkAdapter.notifyDataSetChanged();

                // The tab whose page finished keeps its address (none when it was closed).
                for (TabState t : webTabs) if (t.webView == view) t.url = url;
                try {
                    updateNavigationButtons();

                    // The pager entry of the current tab is refreshed only for a valid index;
                    // exceptions from either call are dropped.
                    if (currentTabIndex < webTabs.size() && currentTabIndex >= 0) {
                        tabAdapter2.updateTab(webTabs.get(currentTabIndex), currentTabIndex);

                    }
                }
                catch(Exception e){}

                if (url.contains("facebook.com")) {

                    // This variant passes only the source, so the one-argument getFBLink is
                    // called.
                    view.loadUrl("javascript: (function() {\n" +
                            "    var el = document.querySelectorAll('div[data-sigil]');\n" +
                            "    for (var i = 0; i < el.length; i++) {\n" +
                            "        var sigil = el[i].dataset.sigil;\n" +
                            "        if (sigil.indexOf('inlineVideo') > -1) {\n" +
                            "            delete el[i].dataset.sigil;\n" +
                            "            var jsonData = JSON.parse(el[i].dataset.store);\n" +
                            "            el[i].setAttribute('onClick', 'FB.getFBLink(\"' + jsonData['src'] + '\");');\n" +
                            "        }\n" +
                            "    }\n" +
                            "})()");

                } else if (url.contains("instagram")) {
                }


                currentWebView();

                try {
                    // load is false, so there is no toast and no download; only the shake and
                    // candidate state can change.
                    checkSiteForVideo(view, url, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                applyNightModeToWebView(view);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

                contentSwipeRefresh.setRefreshing(true);
                Bookmark currentItem=null;
                for(int i=0;i<bookmarks.size();i++){
                    if(bookmarks.get(i).getUrl().contains(url))
                    {
                        currentItem=bookmarks.get(i);
                        break;
                    }
                }


                progressBar.setProgress(0);
                progressBar.setVisibility(View.VISIBLE);

                currentWebView();

                applyNightModeToWebView(view);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view,
                                                              WebResourceRequest request) {

                if(adBlocker==null)
                    return super.shouldInterceptRequest(view, request);

                try {
                    // Remember the top frame URL
                    if (Build.VERSION.SDK_INT >= 21) {
                        if (request.isForMainFrame()) {
                            lastUrl = request.getUrl().toString();
                        }

                    }
                    // Check if we should block the request
                        if(Build.VERSION.SDK_INT>=21 && adBlocker.shouldBlock(request.getUrl(), lastUrl)) {

                            return new WebResourceResponse("text/plain", "UTF-8", emptyStream);
                        }

                } catch (Exception ignored) {
                }
                return super.shouldInterceptRequest(view, request);

            }

        });
        // Long presses go to onWebViewLongClick, which either shows the link menu or returns false
        // so the WebView handles them.
        wv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public final boolean onLongClick(View v) {
                return onWebViewLongClick(VID9_MainActivity.this, v);
            }
        });
        // Find-in-page results update the count text through updateFindCount.
        wv.setFindListener(new WebView.FindListener() {
            @Override
            public final void onFindResultReceived(int activeMatchOrdinal, int numberOfMatches, boolean isDoneCounting) {
                updateFindCount(VID9_MainActivity.this, activeMatchOrdinal, numberOfMatches, isDoneCounting);
            }
        });
        return wv;
    }


    /**
     * Pads the switcher by the system window insets. It adds swipe and pull-down gestures limited
     * to a band one action bar tall under the top inset, plus the tablet tab container height in
     * the tablet layout. For example, a top inset of 24 and an action bar of 56 on a phone give a
     * band from y 24 to 80. Gestures are added again on every inset pass.
     */
    private OnApplyWindowInsetsListener createInsetsListener() {
        return new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
                int left = windowInsets.getSystemWindowInsetLeft();
                int top = windowInsets.getSystemWindowInsetTop();
                int right = windowInsets.getSystemWindowInsetRight();
                int bottom = windowInsets.getSystemWindowInsetBottom();
                tabSwitcher.setPadding(left, top, right, bottom);
                float paddingTop = top + (tabSwitcher.getLayout() != Layout.TABLET ? 0 : getResources()
                        .getDimensionPixelSize(R.dimen.tablet_tab_container_height));
                RectF selectorBounds =
                        new RectF(left, paddingTop, de.mrapp.android.util.DisplayUtil.getDisplayWidth(VID9_MainActivity.this) - right,
                                paddingTop + de.mrapp.android.util.ThemeUtil
                                        .getDimensionPixelSize(VID9_MainActivity.this, R.attr.actionBarSize));
                tabSwitcher.addDragGesture(new SwipeGesture.Builder().setTouchableArea(selectorBounds).create());
                tabSwitcher.addDragGesture(
                        new de.mrapp.android.tabswitcher.PullDownGesture.Builder().setTouchableArea(selectorBounds).create());
                return windowInsets;
            }
        };
    }

    /**
     * Plays the bounces animation on the download button; refreshTabs calls it when a video is
     * found.
     */
    private void startBounceAnimation() {
        Animation animSequential = AnimationUtils.loadAnimation(this, R.anim.bounces);
        bounceView.setAnimation(animSequential);
        bounceView.startAnimation(animSequential);
        bounceView.startAnimation(animSequential);
    }


    public static String extractUrl(String input) {
        Matcher m = Patterns.WEB_URL.matcher(input);
        if (m.find()) {
            String result = m.group();
            String message = "URL extracted: " + result;
            return result;
        }
        return "";
    }

    /**
     * The TabState at currentTabIndex, or null with no tabs. An index of -1 or past the end
     * throws.
     */
    public static TabState currentTab(){


        if(webTabs.size()>0)
         return webTabs.get(currentTabIndex);

        return null;

    }
    public static WebView currentWebView(){
        // The page on screen is the static webView of the shown switcher tab, once a tab has
        // bound it; the tab WebViews of openNewTab stay off screen.
        if (webView != null) {
            return webView;
        }

        // With no bound page the current webTabs entry is used. An empty list makes currentTab()
        // return null, and that or a bad index ends in the catch, which returns null.
        try{
            return currentTab().webView;
        }
        catch(Exception e){
            return null;
        }

    }

    /**
     * Restores saved state from database2. Each bookmarks row is appended to bookmarks, and each
     * saved tabs row opens an off-screen tab without switching to it. currentTabIndex then comes
     * from the first tabs row. Nothing happens while database2 is null, and any error stops
     * loading silently.
     */
    private void loadBookmarksAndTabs() {
        try {
            if (database2 != null) {
                // Load bookmarks from the database
                Cursor cursor = database2.rawQuery("SELECT title, url, id as _id FROM bookmarks", null);
                int count = cursor.getCount();
                for (int i = 0; i < count; i++) {
                    cursor.moveToPosition(i);
                    String url = cursor.getString(cursor.getColumnIndex("url"));
                    String title = cursor.getString(cursor.getColumnIndex("title"));
                    int id = cursor.getInt(cursor.getColumnIndex("_id"));
                    bookmarks.add(new Bookmark(url, title, id));
                }
                cursor.close();

                // Load tabs from the database
                cursor = database2.rawQuery("SELECT url, title,currentTabIndex, id as _id FROM tabs", null);
                count = cursor.getCount();
                for (int i = 0; i < count; i++) {
                    cursor.moveToPosition(i);
                    String url = cursor.getString(cursor.getColumnIndex("url"));
                    // newTab is false, so openNewTab creates a WebView in webTabs even when a page
                    // is bound.
                    openNewTab(url,false,false);

                }
                if(cursor.moveToFirst()) {
                     currentTabIndex = cursor.getInt(cursor.getColumnIndex("currentTabIndex"));
                }
                cursor.close();
            }
        } catch (Exception e) {

        }
    }


    /**
     * Null before the first onCreate.
     */
    public static VID9_MainActivity getInstance() {
        return VID9_MainActivity.instance;
    }

    /**
     * Looks in the second switcher toolbar when there are two, otherwise the first, and returns
     * its first ImageButton child. Returns null when there are no toolbars or no image button.
     */
    private View findOverflowButton() {
        Toolbar[] toolbars = tabSwitcher.getToolbars();
        if (toolbars != null) {
            Toolbar toolbar = toolbars.length > 1 ? toolbars[1] : toolbars[0];

            for (int i = 0; i < toolbar.getChildCount(); i++) {
                View child = toolbar.getChildAt(i);
                if (child instanceof ImageButton) {
                    return child;
                }
            }
        }
        return null;
    }


    private String getUrlFromIntent(Intent intent) {
        if (Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getData() != null) {
            return intent.getDataString();
        } else if (Intent.ACTION_SEND.equals(intent.getAction()) &&
                "text/plain".equals(intent.getType())) {
            return extractUrl(intent.getStringExtra(Intent.EXTRA_TEXT));
        } else if (Intent.ACTION_WEB_SEARCH.equals(intent.getAction()) &&
                intent.getStringExtra(SearchManager.QUERY) != null) {
            return intent.getStringExtra(SearchManager.QUERY);
        }
        return "";
    }


    /**
     * Only an empty list is checked; an index out of range throws.
     */
    private WebView getWebViewAt(int index) {
        if (webTabs.size() == 0)
            return null;
        return webTabs.get(index).webView;
    }


    private void clearFindMatches() {
    }

    /**
     * Turns blocking on from the settings, keeping block data under the external "adblock" files
     * directory. When blocking is off, adBlocker stays null and requests pass.
     */
    private void initAdBlocker() {
        adBlockEnabled = appSettings.isAdBlockerEnabled();
        if (adBlockEnabled) {
            File cacheDir = getExternalFilesDir("adblock");
            adBlocker = new AdBlocker(cacheDir);
        } else {
            adBlocker = null;
        }
    }

    /**
     * The pager lists webTabs. Closing an entry calls closeTab. Picking one shows browserView
     * again, hides the pager and switches to that tab. The pager starts at currentTabIndex.
     */
    private void initTabPager() {

        tabAdapter2 = new TabPagerAdapter(this,webTabs,new TabActionListener() {
            @Override
            public void onTabClose(int position) {
                closeTab(position);
            }

            @Override
            public void onTabSelected(int position) {
                bottomBarLayout2.setVisibility(View.VISIBLE);
                tabSwitcherContainer.setVisibility(View.INVISIBLE);
                switchToTab(position);
            }
        });

        tabSwitcherContainer.setVisibility(View.INVISIBLE);
        viewPager.setAdapter(tabAdapter2);
        viewPager.setAnimationEnabled(true);
        viewPager.setFadeEnabled(true);
        viewPager.setFadeFactor(0.6f);
        viewPager.setCurrentItem(currentTabIndex);

    }



    /**
     * Picks the long-press action from the hit test. Unknown and email hits go to the focus-node
     * lookup at the end. Image hits use the link and source of the focused node, anchor hits use
     * the hit URL, and image-anchor hits take the URL from the focused node. Any other type
     * returns false, leaving the press to the WebView.
     */
    public static boolean onWebViewLongClick(VID9_MainActivity activity,View view) {
        WebView webview = (WebView) view;
        WebView.HitTestResult result = webview.getHitTestResult();

        int type = result.getType();
        String url = null;
        if (type != WebView.HitTestResult.UNKNOWN_TYPE &&
                type != WebView.HitTestResult.EMAIL_TYPE) {
            if (type == WebView.HitTestResult.IMAGE_TYPE) {
                String imgSrc = result.getExtra();
                Handler handler = new Handler();
                Message message = handler.obtainMessage();
                // requestFocusNodeHref fills the message's data with the focused node's "url" and
                // "src", which are read right after the call.
                webview.requestFocusNodeHref(message);
                String href = message.getData().getString("url");
                if (!"".equals(href))
                    url = href;
                String src = message.getData().getString("src");
                if (!"".equals(src))
                    imgSrc = src;
                // A link with no image source gives no menu here.
                if (url != null && imgSrc == null)
                    return false;

                activity.showLongPressMenu(url, imgSrc);
                return true;
            }
            if (type == WebView.HitTestResult.SRC_ANCHOR_TYPE) {
                url = result.getExtra();
            } else if (type != WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                // Let the browser provide a context menu.
                return false;
            }
        }

        Handler handler = new Handler();
        Message message = handler.obtainMessage();
        webview.requestFocusNodeHref(message);
        // For an image inside a link, the URL comes from the focused node and the source from
        // "src", so the menu is titled with the link.
        if (url == null && !"".equals(message.getData().getString("url"))) url = message.getData().getString("url");
        String src = "".equals(message.getData().getString("src")) ? null : message.getData().getString("src");
        // Plain text has neither a link nor an image source: no menu.
        if (url == null && src == null) return false;

        activity.showLongPressMenu(url, src);
        return true;
    }

    /**
     * The Facebook page scripts call these through the "FB" interface when an inline video is
     * tapped. Its address becomes the download candidate, as media seen while a page loads does
     * (BrowserWebClient.onLoadResource); the bridge calls in on a background thread.
     */
    @JavascriptInterface
    public void getFBLink(String src, String videoID) {
        // The video id is dropped; both variants end in the same handling.
        getFBLink(src);
    }

    @JavascriptInterface
    public void getFBLink(final String src) {
        // Views are not touched on the bridge thread; the candidate and the shake are set on the
        // UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                currentUrl2 = src;
                setShakeAnimation(true);
            }
        });
    }

    /**
     * Shows a 1-based position: activeMatchOrdinal 2 of 7 matches reads "3 / 7", and zero matches
     * read "Not found".
     */
    public static void updateFindCount(VID9_MainActivity activity,int activeMatchOrdinal, int numberOfMatches, boolean isDoneCounting) {
        activity.findCountText.setText(numberOfMatches == 0 ? "Not found" : String.format("%d / %d", Integer.valueOf(activeMatchOrdinal + 1), Integer.valueOf(numberOfMatches)));
    }

    public static void onDialogDismiss(DialogInterface dialog,int which){}

    /**
     * Moves to the next match in the current page; with no page the exception is dropped.
     * findPreviousMatch does the same backwards.
     */
    public static void findNextMatch(VID9_MainActivity activity,View view){
        try {
            activity.clearFindMatches();

            currentWebView().findNext(true);
        } catch (Exception unused) {
        }
    }


    public static void findPreviousMatch(VID9_MainActivity activity,View view){
        try {
            activity.clearFindMatches();

            currentWebView().findNext(false);
        } catch (Exception unused) {
        }
    }




    /**
     * Menu actions by position: 0 opens the address in a new tab and switches to it; 1 copies it
     * to the clipboard under the label "URL", dropping errors; 2 shows it in a dialog.
     */
    public static void onUrlDialogClick(VID9_MainActivity activity,String url, DialogInterface dialog, int which) {
        if(which==0)
        {
            activity.openNewTab(url,true,false);
        }
        else if(which==1){
            try
            {
                ClipboardManager ClipMan = (ClipboardManager)activity.getSystemService(activity.getApplicationContext().CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("URL", url );
                ClipMan.setPrimaryClip(clip);
            }catch (Exception ex){}
        }
        else if(which==2)
            new AlertDialog.Builder(activity)
                    .setTitle("Full URL")
                    .setMessage(url)
                    .setPositiveButton("OK", DismissClickListener.INSTANCE)
                    .show();

    }

    /**
     * Looks for an earlier download by walking the directory listing from last to first. A file
     * counts only when it is larger than 1024 bytes and has ".mp4" in its path. It matches when
     * url contains its name without the extension, so a 2 MB abc.mp4 matches the segment "abc123".
     * A missing directory gives false.
     */
    private boolean hasDownloadedVideo(File path, String url) {
        boolean hasDownloaded = false;
        File[] files = path.listFiles();
        if(files!=null){
            for (int i = files.length-1; i >=0;i--) {
                File f = files[i];
                String s = f.toString();
                File file = new File(s);
                String sFileLength = "" + file.length();
                String sFileSize = "" + file.length();
                if (file.length() > 1 * 1024  && file.toString().contains(".mp4")) {
                    String name = new File(file.toString()).getName();
                    int dotIndex = name.lastIndexOf(".");
                    if (dotIndex > 0) {
                        name = name.substring(0, dotIndex);
                    }
                    if (url.contains(name)) {
                        hasDownloaded = true;
                        break;
                    }
                }
            }
        }
        return hasDownloaded;
    }


    /**
     * Turns typed text into a load. Text with a space, or text that is neither a web address nor
     * an about:, javascript:, file: or data: URI, becomes a Google search with the text encoded in
     * place of %s. Anything else goes through URLUtil.guessUrl. So "funny cats" is searched, while
     * "example.com" loads as a guessed address.
     */
    private void loadInput(String inp, WebView target) {
        inp = inp.trim();
        if (!inp.startsWith("about:") && !inp.startsWith("javascript:") &&
                !inp.startsWith("file:") && !inp.startsWith("data:") &&
                (inp.indexOf(' ') != -1 || !Patterns.WEB_URL.matcher(inp).matches())) {
            // Does not look like a URL: build a search URL.
            inp = URLUtil.composeSearchUrl(inp, "https://www.google.com/search?q=%s", "%s");
        } else {
            // Validate the URL.
            int fragBegin = inp.indexOf('#');
            String guessed = URLUtil.guessUrl(inp);
            if (fragBegin != -1 && guessed.indexOf('#') == -1) {
                // Guessing the URL messed up the fragment. Reattach it.
                guessed = guessed + inp.substring(fragBegin);
            }
            inp = guessed;
        }

        // The old page is cleared from view before the new load.
        target.clearView();


        target.loadUrl(inp);

        clearFindMatches();
    }

    /**
     * Applies the stored night-mode setting to the layout background, progress tint, system bar
     * flag and colour, and to every tab WebView's background and page styles. Any exception stops
     * the rest silently.
     */
    private void applyNightMode() {
        try {
            isNightMode = appSettings.isNightMode();

            if (isNightMode) {

                findViewById(R.id.main_layout).setBackgroundColor(Color.BLACK);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ProgressBar pb = findViewById(R.id.progressbar);
                    pb.setProgressTintList(ColorStateList.valueOf(Color.rgb(0, 102, 0)));
                }

                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setNavigationBarColor(Color.BLACK);
                }
            } else {

                findViewById(R.id.main_layout).setBackgroundColor(Color.WHITE);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ProgressBar pb = findViewById(R.id.progressbar);
                    pb.setProgressTintList(ColorStateList.valueOf(Color.rgb(0, 204, 0)));
                }

                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            }

            for (int i = 0; i < webTabs.size(); i++) {
                webTabs.get(i).webView.setBackgroundColor(isNightMode ? Color.BLACK : Color.WHITE);
                applyNightModeToWebView(webTabs.get(i).webView);
            }
        } catch (Exception ignored) {

        }
    }

    // Opens the store page when the given package has no launch intent
    public static void openPackageOrMarket(Context context, String packageName) {
        if (context.getPackageManager().getLaunchIntentForPackage(packageName) == null) {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName));
            intent.addFlags(1476919296);
            context.startActivity(intent);
        }
        // An installed package is launched.
        else {
            context.startActivity(context.getPackageManager().getLaunchIntentForPackage(packageName));
        }
    }

    // Load URL from intent and display it
    private void loadIntentUrl() {
        Uri intentUri = getIntent().getData();
        if (intentUri != null) {
            // A new BrowserFragment carrying the "url" argument replaces frame_container's
            // content. This local shadows the browserFragment field, which showHomeFragment then
            // shows.
            Fragment browserFragment = new BrowserFragment();
            Bundle bundle = new Bundle();
            bundle.putString("url", intentUri.toString());
            browserFragment.setArguments(bundle);
            fragmentManager.beginTransaction().replace(R.id.frame_container, browserFragment).commit();
            showHomeFragment();
        }
    }

    @SuppressLint("WrongConstant")
    private void showHomeFragment() {
        fragmentManager.beginTransaction().hide(currentFragment).show(browserFragment).attach(browserFragment).commit();
        currentFragment = browserFragment;
        browserFrame.setVisibility(View.VISIBLE);
        browserContainer.setVisibility(View.GONE);
        tabSwitcher.setVisibility(View.VISIBLE);

    }


    @SuppressLint("WrongConstant")
    private void startDownload(String key, String url, String title) {
        new PreferenceStore(this);
        AppFlags.downloadAllowed = true;
        // Target file for key, as the download service lays it out.
        File file = new File(WebApplication.getInstance().downloadService.getFilePath(key));
        String message = "";
        boolean willDownload = false;
        boolean downloadable = false;
        if (!key.isEmpty() && UrlHelper.isValid(key)) {
            if (isNotDownloaded(key) && StorageHelper.getInstance(this).isDownloadAllowed(key)) {
                downloadable = true;
            }
            if (downloadable) {
                willDownload = true;
            }
            message = willDownload ? "Start Download" : "Sorry Not Download";

        } else {
            message = getInstance().getErrorMessage(1);

        }
        if (willDownload) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();

            // The download is queued before the host is logged, so a malformed url affects only
            // the log call, not the download.
            WebApplication.getInstance().downloadService.enqueue(url, "", key, file.getAbsolutePath());
            try {
                logDownloadEvent(title, key, new URL(url).getHost());
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }

            // After queuing, the settingsFragment screen is shown and the second bottom item is
            // checked.
            getInstance().showBrowserFragment();
            getInstance();
            bottomNavigation.getMenu().getItem(1).setChecked(true);
            return;
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the tab count; does nothing while the count view is missing.
     */
    private void updateTabCount(int i) {
        if (tabCountText != null) {
            tabCountText.setText(String.valueOf(i));
        }
    }

    @Override
    public void onSwitcherHidden(TabSwitcher tabSwitcher) {
        if (snackbar != null) {
            snackbar.dismiss();
        }
    }

    @Override
    public void onSwitcherShown(TabSwitcher tabSwitcher) {
    }

    /**
     * true shows the download button and starts a repeating 15-pixel downward shake of 100 ms,
     * unless one is already held. false cancels a started shake and clears it, leaving the button
     * in view.
     */
    public void setShakeAnimation(boolean show) {
        if (show) {
            downloadButton.setVisibility(View.VISIBLE);
            if (shakeAnimation == null) {
                shakeAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, 15.0f);
                shakeAnimation.setRepeatCount(-1);
                shakeAnimation.setRepeatMode(2);
                shakeAnimation.setDuration(100);
                shakeAnimation.setFillAfter(true);
                downloadButton.startAnimation(shakeAnimation);
            }
        } else if (shakeAnimation != null && shakeAnimation.isInitialized()) {
            shakeAnimation.cancel();
            shakeAnimation = null;
        }
    }

    // Check network availability
    public boolean isNetworkAvailable() {
        // Needs an active network that reports itself both connected and available.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService("connectivity")).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected() && activeNetworkInfo.isAvailable();
    }
    /**
     * Non-cancelable dialog built on instance. The button's colour and dismiss listener are set in
     * onShow, since dialog buttons exist only once it is shown.
     */
    public void showYoutubeWarning() {
        AlertDialog.Builder builder = new AlertDialog.Builder(instance);
        builder.setMessage("You can't access youtube videos as per their Terms and conditions...!");
        builder.setPositiveButton("I Understand", null);
        builder.setCancelable(true);

        final AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialogInterface) {
                Button button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                button.setTextColor(getResources().getColor(R.color.black));
                button.setOnClickListener(new View.OnClickListener() {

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
     * Sets the page spinner and swaps the stop and refresh buttons, showing stop while loading. It
     * acts only when there is a search home URL or the page has one; errors such as a missing page
     * are printed.
     */
    @SuppressLint("WrongConstant")
    public void setRefreshingState(boolean refreshing) {
        try {
            if (currentAdSearchUrl != null || webView.getUrl() != null) {
                contentSwipeRefresh.setRefreshing(refreshing);
                if (refreshing) {
                    browserStopButton.setVisibility(View.VISIBLE);
                    browserRefreshButton.setVisibility(View.GONE);
                } else {
                    browserStopButton.setVisibility(View.GONE);
                    browserRefreshButton.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // Injects a dark stylesheet into the page and its iframes, or removes it again
    public void applyNightModeToWebView(WebView webView) {
        try {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // The style element carries a fixed id, so it is added once per document and can
                // be found again to remove it when night mode is off; iframes get the same
                // element.
                webView.evaluateJavascript("javascript:(function() {" + (isNightMode ? "if (document.head && !document.getElementById('night_mode_style_4398357')) {" +
                        "   var style = document.createElement('style');" +
                        "   style.id = 'night_mode_style_4398357';" +
                        "   style.type = 'text/css';" +
                        "   style.innerHTML = '*, :after, :before {background-color: #161a1e !important; color: #61615f !important; border-color: #212a32 !important; background-image:none !important; outline-color: #161a1e !important; z-index: 1 !important} " +
                        "svg, img {filter: grayscale(100%) brightness(50%) !important; -webkit-filter: grayscale(100%) brightness(50%) !important} input {background-color: black !important;}" +
                        "select, option, textarea, button, input {color:#aaa !important; background-color: black !important; border:1px solid #212a32 !important}" +
                        "a, a * {text-decoration: none !important; color:#32658b !important}" +
                        "a:visited, a:visited * {color: #783b78 !important}" +
                        "* {max-width: 100vw !important} pre {white-space: pre-wrap !important}';" +
                        "   document.head.appendChild(style);" +
                        "}" + "var iframes = document.getElementsByTagName('iframe');" +
                        "for (var i = 0; i < iframes.length; i++) {" +
                        "   var fr = iframes[i];" +
                        "   var style = fr.contentWindow.document.createElement('style');" +
                        "   style.id = 'night_mode_style_4398357';" +
                        "   style.type = 'text/css';" +
                        "   style.innerHTML = '*, :after, :before {background-color: #161a1e !important; color: #61615f !important; border-color: #212a32 !important; background-image:none !important; outline-color: #161a1e !important; z-index: 1 !important} " +
                        "svg, img {filter: grayscale(100%) brightness(50%) !important; -webkit-filter: grayscale(100%) brightness(50%) !important} input {background-color: black !important;}" +
                        "select, option, textarea, button, input {color:#aaa !important; background-color: black !important; border:1px solid #212a32 !important}" +
                        "a, a * {text-decoration: none !important; color:#32658b !important}" +
                        "a:visited, a:visited * {color: #783b78 !important}" +
                        "* {max-width: 100vw !important} pre {white-space: pre-wrap !important}';" + "   fr.contentDocument.head.appendChild(style);" + "}" :

                        "if (document.head && document.getElementById('night_mode_style_4398357')) {" + "   var style = document.getElementById('night_mode_style_4398357');" + "   document.head.removeChild(style);" + "}"
                        + "var iframes = document.getElementsByTagName('iframe');" + "for (var i = 0; i < iframes.length; i++) {" + "   var fr = iframes[i];" + "   var style = fr.contentWindow.document.getElementById('night_mode_style_4398357');" + "   fr.contentDocument.head.removeChild(style);" + "}") + "})()", null);
            }


            // The viewport is rewritten only while the current tab's loaded flag is false, which
            // openNewTab sets from the desktop setting. With no tabs the null tab throws and is
            // caught after the style script has run.
            if (!(currentTab().loaded) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                webView.evaluateJavascript("javascript:document.querySelector('meta[name=viewport]').content='width=device-width, initial-scale=1.0, maximum-scale=3.0, user-scalable=1';", null);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Refresh for the page. Online, the page URL loads again, or the search home URL when the page
     * has none. Offline, the spinner stops and a no-internet toast shows.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onRefresh() {
        if (NetworkUtil.isNetworkAvailable(this)) {
            setRefreshingState(true);
            String urlr = webView.getUrl();

            if (urlr == null || urlr.equals(""))
                urlr = currentAdSearchUrl;


            webView.loadUrl(urlr);
        } else {
            setRefreshingState(false);
            Toast.makeText(this, getString(R.string.nointernet), 1).show();
        }
    }

    /**
     * True when the service's path for key has no file yet.
     */
    public boolean isNotDownloaded(String key) {
        return !new File(new File(WebApplication.getInstance().downloadService.getFilePath(key)).getAbsolutePath()).exists();
    }


    public void showProgressDialog() {
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Removes the tab's WebView from the webviews container and from webTabs, and refreshes the
     * pager before the current index is fixed.
     */
    public void closeTab(int index) {
        ((FrameLayout) findViewById(R.id.webviews)).removeView(getWebViewAt(index));
        webTabs.remove(index);
        updateTabViews();
        // Closing a tab before the current one shifts the current tab down by one. Example:
        // 3 tabs, current 2, close tab 0: current becomes 1 and still points at the same tab.
        if (currentTabIndex > index) {
            currentTabIndex--;
        }
        // When the current tab was last, the index moves to the new last tab. Closing the only tab
        // leaves -1, and then nothing is shown or counted.
        while (currentTabIndex >= webTabs.size()) {
            currentTabIndex--;
        }
        if (currentTabIndex != -1) {
            currentWebView().setVisibility(View.VISIBLE);
            updateTabCount(webTabs.size());
            currentWebView().requestFocus();
        }
    }


    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @SuppressLint("WrongConstant")
    public void showSnackbar(String message) {
        Snackbar.make(findViewById(R.id.main_container), message, Snackbar.LENGTH_SHORT).show();
    }

    public void updateDownloadBadge() {
        // A second call replaces the pending poll instead of starting another loop.
        badgeHandler.removeCallbacksAndMessages(null);
        int count = storageHelper.getCount();
        // The badge is removed before it is added, so it is never attached twice; a count of 3
        // fills R.string.blank with 3.
        badgeParent.removeView(badgeView);
        if (count > 0) {
            ((TextView) badgeView.findViewById(R.id.txt_badge)).setText(getString(R.string.blank, count));
            badgeParent.addView(badgeView);
            // The count sits on the "In progress" item (the layout lifts it above the bar).
            View progressItem = bottomNavigation.findViewById(R.id.navigation_progress);
            badgeView.setTranslationX(progressItem.getLeft() + progressItem.getWidth() / 2f);
        } else {
            badgeParent.removeView(badgeView);
        }
        // Re-posts itself every 500 ms, so after the first call the badge keeps polling storageHelper
        // for as long as the Handler runs.
        badgeHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                updateDownloadBadge();
            }
        }, 500);
    }

    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
    }

    /**
     * Collects the device id, file key, title and host of a download into a bundle.
     */
    public void logDownloadEvent(String title, String key, String host) {
        Bundle bundle = new Bundle();
        bundle.putString("Device_id", DeviceIdProvider.getDeviceId(this));
        bundle.putString("item_name", key);
        bundle.putString("Title", title);
        bundle.putString("Url", host);
    }



    public void switchToTab(int index) {
        // Guards only the old index before hiding its view. The new index must be valid. If
        // looking it up fails, the exception is swallowed.
        if (currentTabIndex < webTabs.size() && webTabs.size() > 0) {
            currentWebView().setVisibility(View.GONE);
            try {
                currentTabIndex = index;
                currentWebView().setVisibility(View.VISIBLE);
                currentWebView().requestFocus();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Makes the decor's system UI flags match the fullscreen setting. Flags are set only when they
     * differ from it, so the call from the visibility listener stops changing anything once they
     * match.
     */
    public void updateSystemUiVisibility() {
        isImmersive = appSettings.isFullScreen();
        try {
            isImmersive = appSettings.isFullScreen();
            boolean windowImmersive = false;
            if ((getWindow().getDecorView().getSystemUiVisibility() & 4102) == 4102) {
                windowImmersive = true;
            }
            if (windowImmersive != isImmersive) {
                View decorView = getWindow().getDecorView();
                int uiFlags = 0;
                if (isImmersive) {
                    uiFlags = 4102;
                }
                decorView.setSystemUiVisibility(uiFlags);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Lets downloadVideo look up the same URL again, and drops the link mediaLinkResolver found.
     */
    public void resetPendingState() {
        currentUrl3 = "";
        downloadLink = null;
    }


    /**
     * Runs a user-requested video check on the current page (load true), which can start a
     * download and shows toasts; any error is dropped. The bounce button calls this.
     */
    public void reloadCurrentWebView() {
        try {
            checkSiteForVideo(currentWebView(), currentWebView().getUrl(), true);
        } catch (Exception ignored) {
        }
    }


    /**
     * Bounces the download button to signal that a video was found.
     */
    public void refreshTabs() {
        startBounceAnimation();
    }

    /**
     * Deletes every history row for the tapped item's URL, then reloads the list newest first with
     * a new adapter and sets the empty-history view.
     */
    @Override
    public void onDeleteClick(int pos) {
        currentName = historyItems.get(pos).getTitle();
        currentUrl4 = historyItems.get(pos).getUrl();

        bookmarkDbHelper.deleteByWebsite(currentUrl4);

        historyItems.clear();
        for (PlaceItem i : bookmarkDbHelper.getPlaces()) {
            String data = " Name: " + i.getTitle() + "," + "Image: " + i.getUrl();
            historyItems.add(i);
        }

        if (historyItems.size() == 0) {
            emptyHistoryView2.setVisibility(View.VISIBLE);
        } else {
            emptyHistoryView2.setVisibility(View.GONE);

        }
        String dta = "onShowTab: " + historyItems.size();
        Collections.reverse(historyItems);
        historyAdapter = new VideoHistoryAdapter(VID9_MainActivity.this, historyItems, VID9_MainActivity.this);
        historyList.setAdapter(historyAdapter);
        historyAdapter.notifyDataSetChanged();
        if (historyItems.size() == 0) {
            emptyHistoryView2.setVisibility(View.VISIBLE);
        } else {
            emptyHistoryView2.setVisibility(View.GONE);

        }

    }

    /**
     * Deletes the tile by title and URL from bookmarkStore, then rebuilds sites from both stores
     * without the "Add" tile, as filtered mode does.
     */
    @Override
    public void onItemRemove(int p) {
        String deleting = "deleteMain: " + sites.get(p).getTitle();
        String siteTitle = sites.get(p).getTitle();
        String urlR2 = sites.get(p).getUrl();

        bookmarkStore.deleteEntry(siteTitle, urlR2);
        sites.clear();
        for (BookmarkItem i : bookmarkStore.getEntries()) {
            String data = " Name: " + i.getTitle() + "," + "Image: " + i.getUrl();
            String kost = "wwwwwwwwwwwwww" + data;
            VID9_MainActivity.sites.add(i);
        }
        VID9_MainActivity.sites.addAll(BookmarkDatabase.getInstance(this).getBookmarks());
        bookmarkAdapter = new ThumbnailAdapter(VID9_MainActivity.this, VID9_MainActivity.sites, VID9_MainActivity.this);

        bookmarkList.setAdapter(bookmarkAdapter);
    }

    /**
     * The last position is the "Add" tile and opens the add-link screen; with 5 tiles, position 4
     * does that. WhatsApp and Twitter tiles open their own screens, Twitter with copiedText. Other
     * tiles open in the page.
     */
    @Override
    public void onTileClick(int p) {
        Intent intent;

        if (VID9_MainActivity.sites.size() - 1 == p) {
            intent = new Intent(VID9_MainActivity.this, VID9_CustomeLinkAddActivity.class);

        } else {


            if (VID9_MainActivity.sites.get(p).getTitle().equals("WhatsApp")) {
                intent = new Intent(VID9_MainActivity.this, VID9_WhatsAppPicActivity.class);
            } else if (VID9_MainActivity.sites.get(p).getTitle().equals("Twitter")) {
                intent = new Intent(VID9_MainActivity.this, TwitterActivity.class).putExtra("CopyIntent", copiedText);

            } else {
                isHomePage = true;
                desktopMode = false;
                isBrowsing = false;


                if (VID9_MainActivity.sites.get(p).getTitle() != null && VID9_MainActivity.sites.get(p).getTitle().length() > 0 && !VID9_MainActivity.sites.get(p).getTitle().equals(currentUrl)) {


                    // With history saving on and no private tab, older history rows with the
                    // tile's URL are deleted and a new row is added, so the site moves to the top.
                    if (browserPrefs.isSaveHistoryEnabled() && !isIncognito) {

                        try {
                            for (int i = 0; i < historyItems.size(); i++) {
                                if (historyItems.get(i).getUrl().equals(VID9_MainActivity.sites.get(p).getUrl())) {
                                    bookmarkDbHelper.deleteEntry(
                                            historyItems.get(i).getTitle(),
                                            historyItems.get(i).getUrl());
                                }
                            }
                            String ok5 = "rowItemsArrayList" + VID9_MainActivity.sites.get(p).getTitle();
                            bookmarkDbHelper.addPlace(new PlaceItem(VID9_MainActivity.sites.get(p).getTitle(), VID9_MainActivity.sites.get(p).getUrl(), VID9_MainActivity.sites.get(p).getImage()));
                            // The shown list is read again, newest first, so it holds the new row.
                            historyItems.clear();
                            historyItems.addAll(bookmarkDbHelper.getPlaces());
                            Collections.reverse(historyItems);

                            historyAdapter.notifyDataSetChanged();
                        } catch (Exception ignored) {
                        }

                    }
                    currentUrl = webView.getTitle();
                }


                titleText.setVisibility(View.GONE);
                webView.clearView();
                tabAdapter.openUrlInTab(VID9_MainActivity.sites.get(p).getUrl(), VID9_MainActivity.sites.get(p).getImage());
                // The page's history is cleared when this load finishes.
                clearHistoryPending = true;

                return;

            }
        }
        startActivityWithAd(intent);


    }

    /**
     * For copied text containing one of the listed host substrings, posts notification 1 with a
     * full-screen intent that reopens this screen with the text as the "Notification" extra. Each
     * post replaces the previous one under the same id, and the channel is named after app_name.
     */
    public void showCopiedLinkNotification(String text) {
        if (text.contains("instagram.com") || text.contains("facebook.com") || text.contains("fb") || text.contains("tiktok.com") || text.contains("twitter.com") || text.contains("likee") || text.contains("sharechat") || text.contains("roposo") || text.contains("snackvideo") || text.contains("sck.io") || text.contains("chingari") || text.contains("myjosh") || text.contains("mitron")) {
            Intent intent = new Intent(instance, VID9_MainActivity.class);
            intent.addFlags(67108864);
            intent.putExtra("Notification", text);
            PendingIntent activity = PendingIntent.getActivity(instance, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
            NotificationManager notificationManager = (NotificationManager) instance.getSystemService("notification");
            if (Build.VERSION.SDK_INT >= 26) {
                NotificationChannel notificationChannel = new NotificationChannel(getResources().getString(R.string.app_name), getResources().getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.enableLights(true);
                notificationChannel.setLockscreenVisibility(1);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            notificationManager.notify(1, new androidx.core.app.NotificationCompat.Builder(instance, getResources().getString(R.string.app_name)).setAutoCancel(true).setSmallIcon(R.mipmap.ic_launcher).setColor(getResources().getColor(R.color.black)).setLargeIcon(BitmapFactory.decodeResource(instance.getResources(), R.mipmap.ic_launcher)).setDefaults(androidx.core.app.NotificationCompat.DEFAULT_ALL).setPriority(androidx.core.app.NotificationCompat.PRIORITY_HIGH).setContentTitle("Copied text").setContentText(text).setChannelId(getResources().getString(R.string.app_name)).setFullScreenIntent(activity, true).build());
        }
    }

    @Override
    public void onSelectionChanged(TabSwitcher tabSwitcher, int index, Tab tab) {

    }

    @Override
    public void onAllTabsRemoved(TabSwitcher tabSwitcher, Tab[] tabs, de.mrapp.android.tabswitcher.Animation animation) {
    }

    /**
     * True when Home is the checked bottom item.
     */
    private boolean isHomeSelected() {
        return bottomNavigation.getSelectedItemId() == R.id.navigation_home;
    }

    // Undo puts the closed tabs back where they were.
    private View.OnClickListener createUndoSnackbarListener(Snackbar snackbar, int index, Tab... tabs) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The action is removed first so a second tap cannot add the tabs again.
                snackbar.setAction(null, null);
                tabSwitcher.addAllTabs(tabs, index);
            }
        };
    }

    // Once the snackbar goes without an undo, the closed tabs' saved states are dropped.
    private Snackbar.Callback createUndoSnackbarCallback(Tab... tabs) {
        return new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar snackbar, int event) {
                if (event != DISMISS_EVENT_ACTION) {
                    for (Tab tab : tabs) {
                        tabSwitcher.clearSavedState(tab);
                        tabAdapter.clearState(tab);
                    }
                }
            }
        };
    }

    /**
     * Refreshes the pager's view of webTabs; does nothing before initTabPager has run.
     */
    private void updateTabViews() {
        if (tabAdapter2 != null) {
            tabAdapter2.notifyDataSetChanged();
        }
    }

    /**
     * Creates the "Please Wait..." dialog that the media lookups show.
     */
    private void initBrowserViews() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait...");
    }

    // True when the url contains one of the primary video hosts.
    public boolean matchesPrimaryHosts(String url) {
        String[] hosts = HostFilters.primaryHosts;
        for (String host : hosts) {
            if (url.contains(host)) {
                return true;
            }
        }
        return false;
    }

    // True when the url contains one of the secondary video hosts.
    public boolean matchesSecondaryHosts(String url) {
        String[] hosts = HostFilters.secondaryHosts;
        for (String host : hosts) {
            if (url.contains(host)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Handles two results: request 121 from the bookmark screen, acted on after 500 ms, and the
     * page's file chooser.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 121 && resultCode == -1) {
            String name = data.getStringExtra("some_key");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // A Dailymotion pick shows dailyFrame with its address; any other pick opens
                    // the returned "some_key" string in the page.
                    if (VID9_BookmarkActivity.fromDailymotion) {
                        VID9_BookmarkActivity.fromDailymotion = false;
                        bottomBarLayout.setVisibility(View.VISIBLE);
                        emptyStateLayout.setVisibility(View.GONE);
                        titleText.setVisibility(View.GONE);
                        setUrlText("https://www.dailymotion.com/");
                        dailyFrame.setVisibility(View.VISIBLE);
                    }
                    else {
                        titleText.setVisibility(View.GONE);
                        tabAdapter.openUrlInTab(name, "");
                        downloadsLayout.setVisibility(View.VISIBLE);
                        browserLayout.setVisibility(View.GONE);

                        dailyFrame.setVisibility(View.GONE);
                    }
                }
            }, 500);

        }
        // The file chosen for a page's upload field goes back to that page.
        if (requestCode == fileChooserRequestCode && mFilePathCallback != null) {
            mFilePathCallback.onReceiveValue(resultCode == RESULT_OK && data != null && data.getData() != null ? new Uri[]{data.getData()} : null);
            mFilePathCallback = null;
        }
    }

    /**
     * Back first clears the address box and reloads both page WebViews. In filtered tile mode it
     * only leaves that mode. Otherwise it takes the first step that applies: page back, close
     * dailyFrame, or step the last openNewTab WebView back. Failing those, it leaves through the
     * exit interstitial when the page layout is hidden, or closes the page layout. History is then
     * rebuilt newest first.
     */
    @Override
    @SuppressLint("WrongConstant")
    public void onBackPressed() {

        try {
            ContentFragment.pageCleaner.clean();
        } catch (Exception ignored) {
        }

        urlEditText.getText().clear();

        isHomePage = false;
        isBrowsing = false;

        webView.reload();
        currentWebView.removeAllViews();
        currentWebView.reload();
        currentWebView.removeAllViews();
        if (isSitesFiltered) {
            isSitesFiltered = false;
            bookmarkAdapter.notifyDataSetChanged();
            sites.add(new BookmarkItem("Add", "", "drawable/addd"));

            bookmarkAdapter.notifyDataSetChanged();

        } else {

            // Offline, Home is selected first, which runs the navigation Home case.
            if (!isNetworkAvailable()) {
                try {
                    bottomNavigation.setSelectedItemId(R.id.navigation_home);
                } catch (RuntimeException e) {
                }
            }
            historyAdapter.notifyDataSetChanged();

            if (tabAdapter.canGoBackMain()) {
                tabAdapter.goBackMain();
            }
            else if (dailyFrame.getVisibility() == View.VISIBLE) {
                emptyStateLayout.setVisibility(View.VISIBLE);
                titleText.setVisibility(View.VISIBLE);
                dailyFrame.setVisibility(View.GONE);

                browserLayout.setVisibility(View.VISIBLE);

            }
            else if (tabAdapter.canGoBackFallback()) {
                tabAdapter.goBackFallback();
            } else if (downloadsLayout.getVisibility() != View.VISIBLE) {

                // The exit screen opens only from the ad close callback, so leaving the app waits
                // for the exit interstitial to be dismissed.
                com.personal.adsdk.AdManager.getInstance(this).showInterstitial(
                        R.mipmap.ic_launcher,
                        this,
                        new AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(VID9_MainActivity.this, S_ExitActivity.class));
                            }
                        },
                        "",
                        com.personal.adsdk.AdConfig.EXIT_PLACEMENT
                );

            } else {
                emptyStateLayout.setVisibility(View.VISIBLE);
                titleText.setVisibility(View.VISIBLE);
                bottomBarLayout.setVisibility(View.GONE);
                downloadsLayout.setVisibility(View.GONE);

                browserLayout.setVisibility(View.VISIBLE);
            }

            String name;
            String image;

            historyItems = new ArrayList<>();
            historyItems.clear();
            for (PlaceItem current : bookmarkDbHelper.getPlaces()) {
                name = current.getName();
                image = current.getImage();
                String info = " Name: " + name + ",Image: " + image;

                historyItems.add(current);
            }
            if (historyItems.size() == 0) {
                emptyHistoryView2.setVisibility(View.VISIBLE);
            }
            else {
                emptyHistoryView2.setVisibility(View.GONE);
            }
            String infoWhole = "onShowTab: " + historyItems.size();
            Collections.reverse(historyItems);
            historyAdapter = new VideoHistoryAdapter(VID9_MainActivity.this, historyItems, VID9_MainActivity.this);
            historyList.setAdapter(historyAdapter);
            historyAdapter.notifyDataSetChanged();

        }

    }

    /**
     * Sets up the switcher, clipboard, lists, fragments, bottom bar and home buttons. Most
     * tab-view fields arrive later, when the first tab (view type 0) binds in onShowTab.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // requestWindowFeature has to come before any content is set, so it runs first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.vid9_activity_main1);

        // check storage permission for marshmallow +
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) checkPermissions();

        screenshotImage = (ImageView) findViewById(R.id.ssImage);
        gridView = (GridView) findViewById(R.id.gridview);
        instance = this;
        // The static tab list outlives a closed main screen; a reopened one starts with no tabs.
        webTabs.clear();
        // A link the screen is started with (VIEW, SEND, a push link) opens once the first tab
        // binds its page, as a link for a new tab does (end of onShowTab).
        String startUrl = getUrlFromIntent(getIntent());
        if (!startUrl.isEmpty()) {
            pendingTabUrl = startUrl;
        }
        context = this;
        storageHelper = new StorageHelper(this);

        fragmentManager = getSupportFragmentManager();
        backImageButton = (ImageView) findViewById(R.id.backmy);
        restartButton = (Button) findViewById(R.id.Refresh);

        backImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();
            }
        });
        adapterController = new AsyncListLoader(this);
        tabAdapter = new BrowserTabAdapter();

        tabSwitcher = (TabSwitcher) findViewById(R.id.tab_switcher);
        browserLayout2 = (RelativeLayout) findViewById(R.id.rell);
        forwardButton = (ImageView) findViewById(R.id.homeClick);
        historyButton = (ImageView) findViewById(R.id.progressClick);
        reloadButton = (ImageView) findViewById(R.id.downloadClick);
        deleteButton = (ImageView) findViewById(R.id.progressClicksele);
        homeSelectedButton = (ImageView) findViewById(R.id.homeClicksele);
        badgeParent = (RelativeLayout) findViewById(R.id.relpo);
        backSelectedButton = (ImageView) findViewById(R.id.backClicksele);
        // Removed tabs keep their saved state so that Undo can restore them; the snackbar callback
        // clears it when Undo is not used.
        tabSwitcher.clearSavedStatesWhenRemovingTabs(false);
        ViewCompat.setOnApplyWindowInsetsListener(tabSwitcher, createInsetsListener());
        tabSwitcher.setDecorator(tabAdapter);
        tabSwitcher.addListener(this);
        tabSwitcher.showToolbars(true);
        clipboardManager = (ClipboardManager)
                getSystemService(CLIPBOARD_SERVICE);

        // Every extra key is visited, and checkSupportedSite runs once per key with that key's string
        // value. A value that is not a String comes back from getString as null.
        if (getIntent().getExtras() != null) {
            Set<String> keys = getIntent().getExtras().keySet();
            for (String key : keys) {
                currentExtraKey = key;

                String url = getIntent().getExtras().getString(currentExtraKey);

                if (currentExtraKey.equals("android.intent.extra.TEXT")) {
                    copiedText = getIntent().getExtras().getString(currentExtraKey);
                    String newUrl = extractUrl(copiedText);
                    copiedText = newUrl;
                }
                else {
                    copiedText = "";
                }
                checkSupportedSite(url);
            }

        }

        if (clipboardManager != null) {
            // Every clipboard change whose text names a supported host posts a notification;
            // errors from empty or non-text clips are printed.
            clipboardManager.addPrimaryClipChangedListener(copiedLinkListener = new ClipboardChangeListener() {
                @Override
                public void onPrimaryClipChanged() {
                    try {
                        // Call the showCopiedLinkNotification() method with the copied link
                        showCopiedLinkNotification(clipboardManager.getPrimaryClip().getItemAt(0).getText().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        // Adds one tab at index 0 with view type 0; its bind runs the full set-up.
        for (int i = 0; i < 1; i++) {
            tabSwitcher.addTab(createTab(i));
        }

        // Needs bookmarkDbHelper from a tab bind; an exception here is dropped, and the bind loads
        // the history itself.
        try {
            historyItems = new ArrayList<>();
            historyItems.clear();
            for (PlaceItem current : bookmarkDbHelper.getPlaces()) {
                String name = current.getName();
                String image = current.getImage();
                String info = " Name: " + name + ",Image: " + image;

                historyItems.add(current);
            }
            String infoWhole = "onShowTab: " + historyItems.size();
            Collections.reverse(historyItems);

            historyAdapter = new VideoHistoryAdapter(VID9_MainActivity.this, historyItems, VID9_MainActivity.this);
            historyList.setAdapter(historyAdapter);
            historyAdapter.notifyDataSetChanged();
        }
        catch (Exception e) {

        }

        bottomNavigation =
                (BottomNavigationView) findViewById(R.id.navigation);

        try {
            sites = new ArrayList<>();
            sites.clear();
            for (BookmarkItem current : bookmarkStore.getEntries()) {
                String name = current.getName();
                String image = current.getImage();
                String info = " Name: " + name + ",Image: " + image;

                sites.add(current);
            }
            tabAdapter.loadSites();

            if (sites.size() == 0) {
                bookmarkList.setVisibility(View.GONE);
            } else {
                bookmarkList.setVisibility(View.VISIBLE);
                tabAdapter.loadSites();
            }
            bottomNavigation.setSelectedItemId(R.id.navigation_home);
        }
        catch (RuntimeException e) {

        }
        // The loop above throws while bookmarkStore is unset (it is set later, with the tab's
        // views), so Home is marked here, after the block.
        bottomNavigation.setSelectedItemId(R.id.navigation_home);

        tabSwitcher.showAddTabButton(createAddTabButtonListener());
        tabSwitcher.setToolbarNavigationIcon(R.drawable.ic_plus_24dp, createAddTabListener());
        TabSwitcher.setupWithMenu(tabSwitcher, tabAdapter.getAddTabClickListener());
        bottomNavigationBehavior =
                (com.google.android.material.bottomnavigation.BottomNavigationMenuView) bottomNavigation.getChildAt(0);

        badgeView =
                LayoutInflater.from(this).inflate(R.layout.vid9_layout_counter, bottomNavigation, false);

        browserFrame = (FrameLayout) findViewById(R.id.frame_container);
        browserContainer = (FrameLayout) findViewById(R.id.frame_container1);

        browserFrame.setVisibility(View.VISIBLE);
        browserContainer.setVisibility(View.GONE);

        // settingsFragment (tag "2") is added hidden in frame_container1 and browserFragment (tag
        // "1") is shown in frame_container, each on the back stack.
        fragmentManager.beginTransaction().add(R.id.frame_container1, settingsFragment, "2").hide(settingsFragment).addToBackStack("queue").commit();
        fragmentManager.beginTransaction().add(R.id.frame_container, browserFragment, "1").show(browserFragment).addToBackStack("browser").commit();
        bottomNavigation.setOnNavigationItemSelectedListener(navigationListener);
        // Restart the activity without a transition animation.
        restartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VID9_MainActivity.this.finish();
                VID9_MainActivity.this.overridePendingTransition(0, 0);
                startActivity(getIntent());
                VID9_MainActivity.this.overridePendingTransition(0, 0);
            }
        });

        // Starts the badge polling loop that onDestroy stops.
        updateDownloadBadge();

        // Restores saved bookmarks and tabs. database2 is opened only during a bind, so when it is
        // still unset nothing is loaded here.
        loadBookmarksAndTabs();

        // Home-click button: clears the page and its history, swaps the selected icons and steps
        // back if possible. It then sets desktopMode, rebuilds history, and shows the home layout
        // and browserFragment.
        forwardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    ContentFragment.pageCleaner.clean();
                } catch (Exception ignored) {
                }

                webView.clearView();
                webView.removeAllViews();
                webView.clearHistory();
                isHomePage = false;
                isBrowsing = false;
                forwardButton.setVisibility(View.GONE);
                homeSelectedButton.setVisibility(View.VISIBLE);
                historyButton.setVisibility(View.VISIBLE);
                deleteButton.setVisibility(View.GONE);
                urlEditText.getText().clear();
                if (dailyFrame.getVisibility() == View.VISIBLE) {
                    dailyFrame.setVisibility(View.GONE);

                    browserLayout.setVisibility(View.VISIBLE);
                }
                if (tabAdapter.canGoBackMain()) {
                    tabAdapter.goBackMain();
                }
                else if (tabAdapter.canGoBackFallback()) {
                    tabAdapter.goBackFallback();
                }
                desktopMode = true;
                isSitesFiltered = false;

                historyItems.clear();

                for (PlaceItem current : bookmarkDbHelper.getPlaces()) {
                    String name = current.getName();
                    String image = current.getImage();
                    String info = " Name: " + name + ",Image: " + image;

                    historyItems.add(current);
                }

                Collections.reverse(historyItems);

                if (historyItems.size() == 0) {
                    emptyHistoryView2.setVisibility(View.VISIBLE);
                }
                else {
                    emptyHistoryView2.setVisibility(View.GONE);
                }
                historyAdapter = new VideoHistoryAdapter(VID9_MainActivity.this, historyItems, VID9_MainActivity.this);
                historyList.setAdapter(historyAdapter);
                historyAdapter.notifyDataSetChanged();

                tabSwitcher.setVisibility(View.VISIBLE);
                browserLayout.setVisibility(View.VISIBLE);
                emptyStateLayout.setVisibility(View.VISIBLE);
                titleText.setVisibility(View.VISIBLE);
                downloadsLayout.setVisibility(View.GONE);
                bottomBarLayout.setVisibility(View.GONE);

                errorView.setVisibility(View.GONE);
                showHomeFragment();

            }
        });

        // Selected-home button: the same reset, with a reload first.
        homeSelectedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    ContentFragment.pageCleaner.clean();
                } catch (Exception ignored) {
                }
                webView.reload();
                webView.clearView();
                webView.removeAllViews();
                webView.clearHistory();
                isHomePage = false;
                isBrowsing = false;
                historyButton.setVisibility(View.VISIBLE);
                deleteButton.setVisibility(View.GONE);
                urlEditText.getText().clear();
                if (dailyFrame.getVisibility() == View.VISIBLE) {
                    dailyFrame.setVisibility(View.GONE);

                    browserLayout.setVisibility(View.VISIBLE);
                }
                if (tabAdapter.canGoBackMain()) {
                    tabAdapter.goBackMain();
                }
                else if (tabAdapter.canGoBackFallback()) {
                    tabAdapter.goBackFallback();
                }
                desktopMode = true;
                isSitesFiltered = false;

                historyItems.clear();

                for (PlaceItem current : bookmarkDbHelper.getPlaces()) {
                    String name = current.getName();
                    String image = current.getImage();
                    String info = " Name: " + name + ",Image: " + image;

                    historyItems.add(current);
                }

                Collections.reverse(historyItems);
                if (historyItems.size() == 0) {
                    emptyHistoryView2.setVisibility(View.VISIBLE);
                }
                else {
                    emptyHistoryView2.setVisibility(View.GONE);
                }
                historyAdapter = new VideoHistoryAdapter(VID9_MainActivity.this, historyItems, VID9_MainActivity.this);
                historyList.setAdapter(historyAdapter);
                historyAdapter.notifyDataSetChanged();
                tabSwitcher.setVisibility(View.VISIBLE);
                browserLayout.setVisibility(View.VISIBLE);
                emptyStateLayout.setVisibility(View.VISIBLE);
                titleText.setVisibility(View.VISIBLE);
                downloadsLayout.setVisibility(View.GONE);
                bottomBarLayout.setVisibility(View.GONE);

                errorView.setVisibility(View.GONE);
                showHomeFragment();

            }
        });

        // In-progress button: reloads the page, swaps icons, hides the switcher, shows the
        // settingsFragment screen and steps the page back if possible.
        historyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                webView.reload();

                historyButton.setVisibility(View.INVISIBLE);
                deleteButton.setVisibility(View.VISIBLE);
                homeSelectedButton.setVisibility(View.GONE);
                forwardButton.setVisibility(View.VISIBLE);
                tabSwitcher.setVisibility(View.GONE);
                lastTabCount = 2;
                showBrowserFragment();
                if (tabAdapter.canGoBackMain()) {
                    tabAdapter.goBackMain();
                }
                else if (tabAdapter.canGoBackFallback()) {
                    tabAdapter.goBackFallback();
                }

            }
        });
        // Creations button: runs pageCleaner and opens the creations screen after the
        // interstitial.
        reloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    ContentFragment.pageCleaner.clean();
                } catch (Exception ignored) {
                }

                lastTabCount = 1;
                startActivityWithAd(new Intent(VID9_MainActivity.this, VID9_MyCreationVideoActivity.class));

            }
        });

    }

    /**
     * Unbinds DownloadService only when onStart's bind succeeded, then removes both clipboard
     * listeners, stops badge polling and lets FileDownloader unbind when idle.
     */
    @Override
    public void onDestroy() {
        if (isAdShown) unbindService(WebApplication.getInstance().serviceConnection);
        // A later main screen binds the service again (onStart).
        if (isAdShown) WebApplication.getInstance().serviceIntent = null;
        if (clipboardManager != null) {
            clipboardManager.removePrimaryClipChangedListener(copiedLinkListener);
            clipboardManager.removePrimaryClipChangedListener(mediaLinkListener);
        }
        badgeHandler.removeCallbacksAndMessages(null);
        FileDownloader.getImpl().unBindServiceIfIdle();
        FileDownloadMonitor.releaseGlobalMonitor();
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String appLinkedUrl = getUrlFromIntent(intent);
        if (!appLinkedUrl.isEmpty()) {
            // With a page on screen this is a new switcher tab (see openNewTab).
            openNewTab(appLinkedUrl, true, false);
            switchToTab(webTabs.size() - 1);
        }
        // The new intent is stored before loadIntentUrl, which reads getIntent().
        setIntent(intent);
        loadIntentUrl();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Only request 111 is handled here. Both permissions default to granted, so one missing from
     * the result counts as granted. A non-granted result for either one toasts and closes the
     * screen; a single refused WRITE_EXTERNAL_STORAGE is enough.
     */
    @Override
    @TargetApi(23)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != 111) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        Map<String, Integer> perms = new HashMap();
        perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
        perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
        for (int i2 = 0; i2 < permissions.length; i2++) {
            perms.put(permissions[i2], grantResults[i2]);
        }
        if ((perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) && Build.VERSION.SDK_INT >= 23) {
            Toast.makeText(getApplicationContext(), "My App cannot run without Storage & Microphone Permissions.\nRelaunch " +
                    "My App or allow permissions in Applications Settings", Toast.LENGTH_LONG).show();
            finish();
        }

    }

    /**
     * Loads two ads, then rebuilds history and, outside filtered mode, the tiles. Before the first
     * bind the stores are null, and the RuntimeException is dropped.
     */
    @Override
    @SuppressLint("WrongConstant")
    protected void onResume() {
        super.onResume();
        com.personal.adsdk.AdManager.getInstance(this).loadAd(this, com.personal.adsdk.AdManager.adUnitIds[1], "");
        com.personal.adsdk.AdPreloader.getInstance(this).preload(this, com.personal.adsdk.AdManager.adUnitIds[2], "");
        try {
            historyItems = new ArrayList<>();
            historyItems.clear();
            for (PlaceItem item : this.bookmarkDbHelper.getPlaces()) {
                String line = " Name: " + item.getName() + ",Image: " + item.getImage();
                historyItems.add(item);
            }
            Collections.reverse(historyItems);
            historyAdapter = new VideoHistoryAdapter(this, historyItems, this);
            historyList.setAdapter(historyAdapter);
            historyAdapter.notifyDataSetChanged();


            if (!isSitesFiltered) {
                sites = new ArrayList<BookmarkItem>();
                sites.clear();
                for (BookmarkItem item : this.bookmarkStore.getEntries()) {
                    String line = " Name: " + item.getName() + ",Image: " + item.getImage();
                    sites.add(item);
                }


                tabAdapter.loadSites();
                if (sites.size() == 0) {
                    bookmarkList.setVisibility(View.GONE);
                } else {
                    bookmarkList.setVisibility(View.VISIBLE);
                    tabAdapter.loadSites();
                }
            }

        } catch (RuntimeException e) {
        }
    }

    /**
     * Binds and starts DownloadService while the shared serviceIntent is null; isAdShown records
     * whether the bind succeeded.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onStart() {
        super.onStart();
        if (WebApplication.getInstance().serviceIntent == null) {
            WebApplication.getInstance().serviceIntent = new Intent(this, DownloadService.class);
            this.isAdShown = bindService(WebApplication.getInstance().serviceIntent, WebApplication.getInstance().serviceConnection, 1);
            startService(WebApplication.getInstance().serviceIntent);
        }
    }

    /**
     * Long-pressing a tile other than Facebook, Instagram, Twitter, WhatsApp or Add enters
     * filtered mode, rebuilding sites from both stores without the "Add" tile.
     */
    @Override
    public void onItemLongClick(int position) {
        if (!(sites.get(position).getName().equals("Facebook") || sites.get(position).getName().equals("Instagram") || sites.get(position).getName().equals("Twitter") || sites.get(position).getName().equals("WhatsApp") || sites.get(position).getName().equals("Add"))) {
            this.isSitesFiltered = true;
            sites.clear();
            for (BookmarkItem item : this.bookmarkStore.getEntries()) {
                String line = " Name: " + item.getName() + ",Image: " + item.getImage();
                String markedLine = "wwwwwwwwwwwwww" + line;
                sites.add(item);
            }
            sites.addAll(BookmarkDatabase.getInstance(this).getBookmarks());
            this.bookmarkAdapter = new ThumbnailAdapter(this, sites, this);
            bookmarkList.setAdapter(this.bookmarkAdapter);
        }
    }

    /**
     * Refresh runs the Back handling.
     */
    @Override
    public void refresh() {
        onBackPressed();
    }

    /**
     * Per-tab state that keeps a tab's loaded list adapter and saves its strings.
     * BrowserTabAdapter.onCreateState returns null, so that adapter never creates one.
     */
    private class AdapterTabDelegate extends de.mrapp.android.tabswitcher.AbstractState implements AbstractDataBinder.Listener<ArrayAdapter<String>, Tab, ListView, Void>, de.mrapp.android.tabswitcher.TabPreviewListener {
        private ArrayAdapter<String> listAdapter;

        AdapterTabDelegate(Tab tab) {
            super(tab);
        }

        @Override
        public void onCanceled(AbstractDataBinder<ArrayAdapter<String>, Tab, ListView, Void> loader) {
        }

        @Override
        public boolean onLoadTabPreview(de.mrapp.android.tabswitcher.TabSwitcher tabSwitcher, Tab tab) {
            // This returns false only for the tab matching getTab() while no adapter is loaded yet.
            // Every other tab returns true.
            return !getTab().equals(tab) || this.listAdapter != null;
        }

        /**
         * Keeps only the result for this state's tab, and stops listening once it arrives.
         */
        @Override
        public void onFinished(AbstractDataBinder<ArrayAdapter<String>, Tab, ListView, Void> loader, Tab tab, ArrayAdapter<String> adapter, ListView view, Void... params) {
            if (getTab().equals(tab)) {
                view.setAdapter(adapter);
                this.listAdapter = adapter;
                loader.removeListener(this);
            }
        }

        /**
         * Lets every load proceed.
         */
        @Override
        public boolean onLoadData(AbstractDataBinder<ArrayAdapter<String>, Tab, ListView, Void> loader, Tab tab, Void... params) {
            return true;
        }

        @Override
        public final void saveInstanceState(Bundle outState) {
            ArrayAdapter<String> arrayAdapter = this.listAdapter;
            // Nothing is saved for a missing or empty adapter. The key is ADAPTER_STATE_KEY with
            // its %s filled by getTab().getTitle().
            if (arrayAdapter != null && !arrayAdapter.isEmpty()) {
                int count = this.listAdapter.getCount();
                String[] adapterState = new String[count];
                for (int i2 = 0; i2 < count; i2++) {
                    adapterState[i2] = this.listAdapter.getItem(i2);
                }
                outState.putStringArray(String.format(VID9_MainActivity.ADAPTER_STATE_KEY, getTab().getTitle()), adapterState);
            }
        }
    }


    /**
     * Builds a tab's list adapter off the UI thread, holding the application context.
     */
    private static class AsyncListLoader extends AbstractDataBinder<ArrayAdapter<String>, Tab, ListView, Void> {
        public AsyncListLoader(Context context) {
            super(context.getApplicationContext());
        }

        @Override
        protected ArrayAdapter<String> doInBackground(Tab tab, Void... params) {
            // Each tab gets ten fixed rows, numbered 1 to 10 and each prefixed with tab.getTitle(). The
            // one-second sleep delays every load, and an interrupt just ends the wait early.
            String[] adapterArray = new String[10];
            for (int i2 = 0; i2 < 10; i2++) {
                adapterArray[i2] = String.format(Locale.getDefault(), "%s, item %d", tab.getTitle(), i2 + 1);
            }
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
            }
            return new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, adapterArray);
        }

        /**
         * A null result leaves the list as it was.
         */
        @Override
        protected void onPostExecute(ListView view, ArrayAdapter<String> result, long duration, Void... params) {
            if (result != null) {
                view.setAdapter(result);
            }
        }
    }

    /**
     * Re-links the switcher to the menu after each added tab, as onTabRemoved does after each
     * removal.
     */
    @Override
    public void onTabAdded(TabSwitcher tabSwitcher, int index,  Tab tab,  de.mrapp.android.tabswitcher.Animation animation) {
        TabSwitcher.setupWithMenu(tabSwitcher, tabAdapter.getAddTabClickListener());
    }

    /**
     * Offers Undo for the removed tab at its old index.
     */
    @Override
    public void onTabRemoved(TabSwitcher tabSwitcher, final int index,  final Tab tab,  de.mrapp.android.tabswitcher.Animation animation) {
        showUndoSnackbar(getString(R.string.removed_tab_snackbar, tab.getTitle()), index, tab);
        TabSwitcher.setupWithMenu(tabSwitcher, tabAdapter.getAddTabClickListener());

    }

    @Override
    public void onWebEvent(WebPageEvent event) {
    }

    /**
     * Shows settingsFragment in frame_container1 and hides the current fragment, frame_container
     * and the switcher; the counterpart of showHomeFragment.
     */
    @SuppressLint("WrongConstant")
    public void showBrowserFragment() {
        fragmentManager.beginTransaction().hide(currentFragment).attach(settingsFragment).show(settingsFragment).commit();
        currentFragment = settingsFragment;
        browserFrame.setVisibility(View.GONE);
        browserContainer.setVisibility(View.VISIBLE);
        tabSwitcher.setVisibility(View.GONE);
    }

    /**
     * Works only when b is true. A file in Downloads/Vidzone whose base name occurs in the URL's
     * last segment gives "Video Already Downloaded". A URL equal to currentUrl3 gives "Video Is In
     * Download". A new URL containing "video" runs VideoInfoTask.
     */
    public void downloadVideo(String url, boolean b) {
        if (!b) {
            return;
        }
        // The check gets only the URL's last path segment: .../video/x7abc is looked up as x7abc.
        if (hasDownloadedVideo(new File(Environment.getExternalStorageDirectory().toString() + "/" + Environment.DIRECTORY_DOWNLOADS + "//Vidzone//"), new File(url).getName())) {
            Toast.makeText(this, "Video Already Downloaded", Toast.LENGTH_SHORT).show();
        } else if (!currentUrl3.equalsIgnoreCase(url)) {

            // Recorded before the lookup, so a second tap while it runs takes the "Video Is In
            // Download" branch.
            currentUrl3 = url;
            if (url != null && url.contains("video")) {
                new VideoInfoTask(this, url, !b, new VideoInfoTask.Callback() {
                    @Override
                    public void onResult(String streamUrl, String title) {
                        // A lookup that found no stream is a failure.
                        if (streamUrl == null || streamUrl.isEmpty()) {
                            onFailure();
                            return;
                        }
                        if (streamUrl != null && !streamUrl.isEmpty()) {
                            refreshTabs();
                            if (b) {
                                // The file is named after the stream URL's last segment plus
                                // ".mp4": .../abc123 is saved as abc123.mp4.
                                String temp = streamUrl.substring(streamUrl.lastIndexOf("/") + 1);
                                String logLine = "SOM: " + temp;
                                DownloadHelper sV = new DownloadHelper(VID9_MainActivity.this);
                                sV.startDownload(streamUrl, temp + ".mp4");
                            }
                        }
                    }

                    @Override
                    public void onFailure() {
                        // The same link can be tried again.
                        resetPendingState();
                        Toast.makeText(VID9_MainActivity.this, "Not Video Download", Toast.LENGTH_SHORT).show();
                    }
                }).execute(new Void[0]);
            } else if (!b) {
                resetPendingState();
            } else {
                Toast.makeText(this, "Not Video Download", Toast.LENGTH_SHORT).show();
            }
        } else if (b) {
            Toast.makeText(this, "Video Is In Download", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens a new tab and loads the given input in it.
     *
     * @param query      text or url to load
     * @param newTab     whether to switch to the new tab
     * @param dontCreate whether the new tab is private; a private current tab is closed first
     */
    public void openNewTab(String query, boolean newTab, boolean dontCreate) {
        // Once a switcher tab shows its page, a tab to switch to is a new switcher tab; its page
        // opens the query when the tab is bound (end of onShowTab).
        if (newTab && webView != null) {
            pendingTabUrl = query;
            tabSwitcher.addTab(createTab(tabSwitcher.getCount()), 0, createRevealAnimation());
            return;
        }
        try {
            // A private current tab's WebView is removed, destroyed and dropped from webTabs, and
            // the index is clamped. With 2 tabs and current 1, the index becomes 0.
            if (isIncognito && currentWebView() != null) {
                ((FrameLayout) findViewById(R.id.webviews)).removeView(currentWebView());
                currentWebView().destroy();
                webTabs.remove(currentTabIndex);
                if (currentTabIndex >= webTabs.size()) {
                    currentTabIndex = webTabs.size() - 1;
                }
            }
        } catch (Exception e) {
        }
        // -1, which means no tabs, becomes 0 before the new tab is added.
        if (currentTabIndex < 0) {
            currentTabIndex = 0;
        }
        isIncognito = dontCreate;
        currentWebView = createWebView();
        // This local shadows the field; the setting picks the desktop user agent and the wide
        // viewport.
        boolean desktopMode = appSettings.isDesktopUaEnabled();
        String desktopUserAgent = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/64.0.3282.167 Safari/537.36";

        currentWebView
                .getSettings()
                .setUserAgentString(
                        desktopMode ? desktopUserAgent : null
                );

        currentWebView.getSettings().setUseWideViewPort(desktopMode);
        currentWebView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        // Created hidden; switchToTab shows it.
        currentWebView.setVisibility(View.GONE);
        // A private tab saves no form data or passwords, clears cache, forms and history, and
        // loads without cache.
        if (isIncognito) {
            currentWebView.getSettings().setSaveFormData(false);
            currentWebView.getSettings().setSavePassword(false);
            currentWebView.clearCache(true);
            currentWebView.clearFormData();
            currentWebView.clearHistory();
            currentWebView.getSettings().setAppCacheEnabled(false);
            currentWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        }
        TabState tab = new TabState(currentWebView);
        // loaded follows the desktop setting, so applyNightModeToWebView skips its viewport
        // rewrite for desktop tabs.
        tab.loaded = desktopMode;
        webTabs.add(tab);
        // contentContainer is the webviews frame that closeTab removes views from.
        contentContainer.addView(currentWebView);
        updateTabCount(webTabs.size());
        loadInput(query, currentWebView);
        updateTabViews();
        if (newTab) {
            switchToTab(webTabs.size() - 1);
        }
    }

    @Override
    public void onItemClick(int position) {

        currentWebView.clearView();

        // The "Dailymotion" entry is shown in dailyFrame rather than opened as a tab. Every other
        // entry opens its url.
        if (historyItems.get(position).getName().equals("Dailymotion")) {
            bottomBarLayout.setVisibility(View.VISIBLE);
            emptyStateLayout.setVisibility(View.GONE);
            setUrlText("https://www.dailymotion.com/");
            dailyFrame.setVisibility(View.VISIBLE);


        } else {
            titleText.setVisibility(View.GONE);
            tabAdapter.openUrlInTab(historyItems.get(position).getUrl(), "");
        }
        clearHistoryPending = true;


    }

    /**
     * Message ids: 0 br_fileexit, 1 br_validname, 2 queuelimit, 3 photonotdownload; any other id
     * gives null.
     */
    public String getErrorMessage(int messageId) {
        if (messageId == 0) {
            return getString(R.string.br_fileexit);
        }
        switch (messageId) {
            case 1:
                return getString(R.string.br_validname);
            case 2:
                return getString(R.string.queuelimit);
            case 3:
                return getString(R.string.photonotdownload);
            default:
                return null;
        }
    }

    /**
     * Routes a page URL by host. Dailymotion goes to downloadVideo and Vimeo to checkVimeoUrl.
     * Twitter, Instagram and Facebook use the link mediaLinkResolver found, and YouTube is
     * refused. load true means the user asked; only then do downloads start and toasts show.
     * isLoadingPage records the flag.
     */
    public void checkSiteForVideo(WebView webview, String url, boolean load) {
        isLoadingPage = load;
        // No address is checked as an empty one.
        if (url == null) url = "";
        if ((url == null || TextUtils.isEmpty(url)) && load) {
            Toast.makeText(this, "Not Video Download", Toast.LENGTH_SHORT).show();
            return;
        } else if (url.contains("dailymotion.com")) {
            downloadVideo(url, load);
            return;
        } else if (url.contains("vimeo.com")) {
            checkVimeoUrl(webview, url, load);
            return;
        } else if (url.contains("twitter.com")) {
            // After this branch the method goes on to resetPendingState, which drops downloadLink;
            // the Instagram and Facebook branches return first and keep it.
            if (load) {
                if (this.downloadLink != null) {
                    DownloadHelper sV = new DownloadHelper(this);
                    // DownloadLink holds the resolver's result as title and the file name as url,
                    // matching startDownload(address, name) as checkVimeoUrl calls it.
                    sV.startDownload(this.downloadLink.getTitle(), this.downloadLink.getUrl());
                } else if (load) {
                    Toast.makeText(this, "Not Video Download", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (url.contains("instagram.com")) {
            if (load) {
                if (this.downloadLink != null) {
                    DownloadHelper sV2 = new DownloadHelper(this);
                    sV2.startDownload(this.downloadLink.getTitle(), this.downloadLink.getUrl());
                    return;
                }
                if (load) {
                    Toast.makeText(this, "Not Video Download", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (url.contains("facebook.com")) {
            if (load) {
                if (this.downloadLink != null) {
                    String temp = "kio: " + this.downloadLink.getUrl();
                    DownloadHelper sV3 = new DownloadHelper(this);
                    sV3.startDownload(this.downloadLink.getTitle(), this.downloadLink.getUrl());
                    return;
                }
                if (load) {
                    Toast.makeText(this, "Not Video Download", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (url.contains("youtube.com")) {
            if (load) {
                Toast.makeText(this, "Not Video Download", Toast.LENGTH_SHORT).show();
            }
            resetPendingState();
            return;
        } else if (load) {
            Toast.makeText(this, "This website is not supported!", Toast.LENGTH_SHORT).show();
        }
        resetPendingState();
    }

    /**
     * Shows url in the search bar, and also as its placeholder once a page exists.
     */
    public void setUrlText(String url) {
        searchBar.setText(url);
        if (webView != null) {
            searchBar.setPlaceHolder(url);
        }
    }

    /**
     * When enabled, the first parenthesised part of the current user agent, such as "(Linux;
     * Android 10)", is replaced by a desktop browser string. When disabled, null restores the
     * default agent. Wide viewport and overview mode follow the flag, and the page reloads.
     */
    public void setDesktopMode(WebView webView2, boolean enabled) {

        String newUserAgent = webView2.getSettings().getUserAgentString();
        if (enabled) {
            try {
                String defUserAgent = webView2.getSettings().getUserAgentString();
                String userAgent = webView2.getSettings().getUserAgentString().substring(defUserAgent.indexOf("("), defUserAgent.indexOf(")") + 1);
                newUserAgent = webView2.getSettings().getUserAgentString().replace(userAgent, " Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/64.0.3282.167 Safari/537.36");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            newUserAgent = null;
        }
        webView2.getSettings().setSupportZoom(true);
        webView2.getSettings().setBuiltInZoomControls(true);
        webView2.getSettings().setDisplayZoomControls(false);
        webView2.getSettings().setUserAgentString(newUserAgent);
        webView2.getSettings().setUseWideViewPort(enabled);
        webView2.getSettings().setLoadWithOverviewMode(enabled);
        webView2.reload();
    }

    /**
     * Arrow icons follow currentWebView(): the active icon when it can go that way, the false icon
     * otherwise, and no change without a WebView. bindNavButtons must have run first;
     * forwardButton2 is the same view as its forwardButton.
     */
    public void updateNavigationButtons() {
        if (currentWebView() != null) {
            if (currentWebView().canGoBack()) {
                backButton.setImageResource(R.drawable.ic_back);
            } else {
                backButton.setImageResource(R.drawable.ic_back_false);
            }
            if (currentWebView().canGoForward()) {
                forwardButton2.setImageResource(R.drawable.ic_forward);
            } else {
                forwardButton2.setImageResource(R.drawable.ic_forward_false);
            }
        }
    }

    /**
     * Client of the page WebView, set by configureWebView. It tracks the download candidate from
     * loaded resources and keeps the address bar, spinner, bookmark box and arrows in step with
     * the page. It also filters navigations. Facebook resources are passed to pageScriptClient so
     * its video scripts still run.
     */
    class BrowserWebClient extends WebViewClient {
        /**
         * False after a load error, so that page's finish leaves the spinner alone; every finish
         * resets it to true.
         */
        private boolean pageLoaded = true;
        // Every URL requested by the page, recorded once.
        private final Map<String, Boolean> seenRequests = new HashMap<>();

        private BrowserWebClient() {
        }

        /**
         * Both arguments are ignored.
         */
        public BrowserWebClient(BrowserTabAdapter adapter, BrowserTabAdapter otherAdapter) {
            this();
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            if (url.contains("facebook.com")) {
                pageScriptClient.onLoadResource(view, url);
            }
            try {
                // A page without a URL stops the shake; ignored resources (MediaUrls.isIgnored)
                // change nothing.
                if (view.getUrl() == null) {
                    VID9_MainActivity.this.setShakeAnimation(false);
                    return;
                }
                if (MediaUrls.isIgnored(url)) {

                    return;
                }
                String mediaType = MediaUrls.getMediaType(url);
                // A media type containing "novideo" turns the hint off only if currentUrl2
                // does not already contain this URL; every other resource becomes the new download
                // candidate.
                if (mediaType.contains("novideo") && !VID9_MainActivity.this.currentUrl2.contains(url)) {

                    VID9_MainActivity.this.setShakeAnimation(false);
                } else {

                    VID9_MainActivity.this.currentUrl2 = url;
                    VID9_MainActivity.this.setShakeAnimation(true);
                }

            } catch (Exception e) {

                e.printStackTrace();
            }
        }

        /**
         * Clears pending history and refreshes the tiles. Unless an error marked the page, it
         * turns the spinner off. It then shows the page URL and updates the arrows.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            if (VID9_MainActivity.this.clearHistoryPending) {
                VID9_MainActivity.this.clearHistoryPending = false;
                VID9_MainActivity.webView.clearHistory();
            }
            bookmarkAdapter.notifyDataSetChanged();
            try {
                VID9_MainActivity activit2 = VID9_MainActivity.this;
                if (!(activit2 == null || !this.pageLoaded || activit2 == null)) {
                    activit2.setRefreshingState(false);
                }
                this.pageLoaded = true;
                if (view.getUrl() != null) {
                    VID9_MainActivity.this.setUrlText(view.getUrl());
                }
                // The back/forward arrows follow the page on screen.
                updateNavigationButtons();
            } catch (Exception e) {
                String str3 = "onPageFinished: Exception " + e.getMessage();
                e.printStackTrace();
            }
        }

        /**
         * Shows the new page's address and ticks the bookmark box when the Book database has that
         * address saved.
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            try {
                if (view.getUrl() != null) {

                    VID9_MainActivity.this.setUrlText(view.getUrl());
                    if (com.app.bites.videodownloader.freevideodownloader.allvideodownloader.Book.BookmarkDatabase.getInstance(VID9_MainActivity.this).isUrlSaved(view.getUrl())) {
                        VID9_MainActivity.this.bookmarkCheckBox.setChecked(true);
                    } else {
                        VID9_MainActivity.this.bookmarkCheckBox.setChecked(false);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Marks the page as failed and stops the spinner.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            try {
                if (VID9_MainActivity.this != null) {
                    this.pageLoaded = false;
                    VID9_MainActivity.this.setRefreshingState(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        /**
         * The newer error callback is forwarded to the older one.
         */
        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            try {
                onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
            } catch (Exception e) {
                String message = "onReceivedError: Exception " + e.getMessage();
                e.printStackTrace();
            }
        }

        /**
         * Notes each requested URL once and lets every request through.
         */
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            if (seenRequests.containsKey(url)) {
                seenRequests.get(url).booleanValue();
            } else {
                seenRequests.put(url, Boolean.FALSE);
            }
            return super.shouldInterceptRequest(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            if (url != null) {
                try {
                    // Links without an http or https scheme stop the load and step back one page
                    // before the toast; the WebView does not try them.
                    if (!url.startsWith("http://") && !url.startsWith("https://")) {
                        view.stopLoading();
                        view.goBack();
                        Toast.makeText(VID9_MainActivity.this, "Unknown Link, Unable to Handle", Toast.LENGTH_SHORT).show();
                        return true;
                    } else if (url.contains("youtube.com")) {
                        // YouTube links are not loaded; the warning shows instead.
                        getInstance().showYoutubeWarning();
                        return true;
                    } else {
                        boolean isPrimaryHost = VID9_MainActivity.this.matchesPrimaryHosts(url);
                        boolean isSecondaryHost = VID9_MainActivity.this.matchesSecondaryHosts(url);
                        // Primary hosts cancel the navigation; all others start the spinner and
                        // load normally.
                        if (isPrimaryHost) {
                            return true;
                        }
                        VID9_MainActivity.this.setRefreshingState(true);
                        return false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            // A null URL, or an exception above, leaves the decision to UrlHandler.handleExternal.
            return UrlHandler.handleExternal(VID9_MainActivity.this, url);
        }
    }



    /**
     * Switcher decorator with three view types. It inflates vid9_fragmentweb for each tab and
     * binds the activity's view fields in onShowTab. It also holds the page's navigation helpers
     * and handles its buttons.
     */
    public class BrowserTabAdapter extends StatefulTabSwitcherDecorator<AdapterTabDelegate> implements View.OnClickListener {
        TitleIconAdapter engineAdapter;
        String currentUrl = null;
        /**
         * Parallel to searchEngineIcons and to the index Settings stores: index 2 is Bing with the
         * bing drawable.
         */
        String[] searchEngines = new String[]{"Google", "Yahoo", "Bing", "Ask.com", "AOL"};
        Integer[] searchEngineIcons = new Integer[]{Integer.valueOf(R.drawable.google), Integer.valueOf(R.drawable.yahoo), Integer.valueOf(R.drawable.bing), Integer.valueOf(R.drawable.ask), Integer.valueOf(R.drawable.aoi)};

        /**
         * Collects the device id and the query into a bundle.
         */
        private void logSearchEvent(String query) {
            Bundle params = new Bundle();
            params.putString("Device_id", DeviceIdProvider.getDeviceId(VID9_MainActivity.this));
            params.putString("search_term", query);
        }

        /**
         * Used by stopPage: the refresh button comes into view and stop hides. showVoiceButton,
         * used by reloadPage, swaps them back.
         */
        @SuppressLint("WrongConstant")
        private void showClearButton() {
            browserRefreshButton.setVisibility(0);
            browserStopButton.setVisibility(8);
        }

        @SuppressLint("WrongConstant")
        private void showVoiceButton() {
            browserRefreshButton.setVisibility(8);
            browserStopButton.setVisibility(0);
        }

        // The tab toolbar's menu.
        private Toolbar.OnMenuItemClickListener getMenuItemClickListener() {
            return new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    // Privatebrow opens the private tab screen.
                    if (item.getItemId() == R.id.Privatebrow) {
                        startActivity(new Intent(VID9_MainActivity.this,
                                com.app.bites.videodownloader.freevideodownloader.allvideodownloader.PRIVATETAB.VID9_BrActivity.class));
                        return true;
                    }
                    return false;
                }
            };
        }

        /**
         * Toggles the switcher overview; passed to the tab menus through setupWithMenu.
         */
        private View.OnClickListener getAddTabClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tabSwitcher.toggleSwitcherVisibility();
                }
            };
        }

        public BrowserTabAdapter() {
            this.searchEngines = new String[]{"Google", "Yahoo", "Bing", "Ask.com", "AOL"};
        }

        /**
         * No per-tab state is created, so the delegate in onSaveInstanceState and onClearState is
         * null.
         */
        @Override
        protected AdapterTabDelegate onCreateState(Context context, TabSwitcher tabSwitcher, View parent, Tab tab, int index, int viewType, Bundle savedInstanceState) {
            return null;
        }

        /**
         * The null check is required because onCreateState never creates a delegate. State is restored
         * only when one is actually passed in.
         */
        @Override
        protected void onSaveInstanceState(View parent, Tab tab, int index, int viewType, AdapterTabDelegate delegate, Bundle savedInstanceState) {
            if (delegate != null) {
                delegate.saveInstanceState(savedInstanceState);
            }
        }

        @Override
        protected void onClearState(AdapterTabDelegate delegate) {
            tabSwitcher.removeTabPreviewListener(delegate);
        }

        /**
         * Back test on the page WebView; false when no page is bound.
         */
        public boolean canGoBackMain() {
            return webView != null ? webView.canGoBack() : false;
        }

        /**
         * Back test on the WebView openNewTab created last.
         */
        public boolean canGoBackFallback() {
            return currentWebView != null ? currentWebView.canGoBack() : false;

        }

        public boolean canGoForward2() {
            if (webView != null) {
                return webView.canGoForward();

            } else {
                return false;
            }
        }

        /**
         * Steps the page back if possible, printing the error when no page is bound.
         * goBackFallback does the same for the last openNewTab WebView, and goForward2 steps the
         * page forward.
         */
        public void goBackMain() {
            try {
                if (webView.canGoBack()) {
                    webView.goBack();
                    return;
                }
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        public void goBackFallback() {
            try {
                if (currentWebView.canGoBack()) {
                    currentWebView.goBack();
                    return;
                }
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        public void goForward2() {
            try {
                if (webView.canGoForward()) {
                    webView.goForward();
                    return;
                }
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        /**
         * Reloads the page, shows the stop button and starts the spinner; does nothing without a
         * page.
         */
        public void reloadPage() {
            if (webView != null) {
                webView.reload();
                showVoiceButton();
                setRefreshingState(true);
            }
        }

        public void setSearchText(String text) {
            searchBar.setText(text);
            if (webView != null) {
                searchBar.setPlaceHolder(text);
            }
        }

        /**
         * Stops the page and shows the refresh button.
         */
        public void stopPage() {
            if (webView != null) {
                webView.stopLoading();
                showClearButton();
            }
        }

        /**
         * Copies url under the label "Link" and confirms with a toast.
         */
        @SuppressLint("WrongConstant")
        public void copyLink(String url) {
            try {
                ((ClipboardManager) VID9_MainActivity.this.getSystemService("clipboard"))
                        .setPrimaryClip(ClipData.newPlainText("Link", url));
                Toast.makeText(VID9_MainActivity.this, "Link Copied", 0).show();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


        /**
         * The dialog appears only when the list is non-empty and bookmarkDbHelper is non-null.
         * Otherwise the method returns silently. Every listed URL is deleted from bookmarkDbHelper
         * before the in-memory historyItems list is cleared.
         */
        @SuppressLint("WrongConstant")
        private void confirmDeleteHistory() {
            if (VID9_MainActivity.this.historyItems.size() != 0) {
                VID9_MainActivity activity = VID9_MainActivity.this;
                if (activity.bookmarkDbHelper != null) {
                    // Cancel closes the dialog. Delete All deletes each listed URL, empties the
                    // list and shows the empty-history view.
                    new AlertDialog.Builder(activity).setTitle("Delete all History?").setMessage("")
                            .setNegativeButton("Cancel", (dialogInterface, which) -> dialogInterface.dismiss())
                            .setPositiveButton("Delete All", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    try {
                                        for (PlaceItem item : VID9_MainActivity.this.historyItems) {
                                            VID9_MainActivity.this.bookmarkDbHelper.deleteByWebsite(item.getUrl());
                                        }
                                        VID9_MainActivity.this.historyItems.clear();
                                        VID9_MainActivity.this.historyAdapter.notifyDataSetChanged();
                                        dialog.dismiss();
                                        VID9_MainActivity.this.historyItems.clear();
                                        if (VID9_MainActivity.this.historyItems.size() == 0) {
                                            VID9_MainActivity.this.emptyHistoryView2.setVisibility(View.VISIBLE);
                                        } else {
                                            VID9_MainActivity.this.emptyHistoryView2.setVisibility(View.GONE);
                                        }
                                        VID9_MainActivity.this.historyAdapter.notifyDataSetChanged();
                                        Toast.makeText(VID9_MainActivity.this, "Deleted.", 0).show();
                                    } catch (Exception e) {
                                    }
                                }
                            }).show();
                    return;
                }
                return;
            }
            return;
        }

        /**
         * Switches to the page layout. Online it shows downloadsLayout and its bottom bar; offline
         * it shows the error frame instead. The app bar and empty-state layout hide in both cases.
         */
        @SuppressLint("WrongConstant")
        private void showHomeView() {
            VID9_MainActivity activity = VID9_MainActivity.this;
            browserLayout.setVisibility(View.GONE);
            if (activity.isNetworkAvailable()) {
                VID9_MainActivity.this.downloadsLayout.setVisibility(View.VISIBLE);
                bottomBarLayout.setVisibility(View.VISIBLE);
            } else {
                VID9_MainActivity.this.errorView.setVisibility(View.VISIBLE);
            }
            appBar.setVisibility(View.GONE);
            emptyStateLayout.setVisibility(View.GONE);
        }

        // Text that is not a URL is sent to the selected search engine.
        private void loadUrlOrSearch(String url) {
            if (!DeviceIdProvider.isUrl(url)) {
                // Query text is URL-encoded, then appended to the engine prefix. For example, "cats" becomes
                // getSearchUrl(engine) + "cats".
                url = Uri.encode(url);
                url = HostFilters.getSearchUrl(adManager2.get().getSearchEngine()) + url;
            } else if (!url.toLowerCase(Locale.ENGLISH).matches("^https?://.*")) {
                url = "http://" + url;
            }

            // YouTube addresses are not loaded; the warning shows instead.
            if (url.contains("youtube.com")) {
                VID9_MainActivity.getInstance().showYoutubeWarning();
            } else {
                webView.loadUrl(url);
            }
        }

        /**
         * Reconfigures the page WebView before each openUrlInTab load. setUpWebView's client is
         * saved as pageScriptClient before BrowserWebClient replaces it, which keeps the Facebook
         * scripts reachable, and its chrome client stays. A fixed mobile user agent is set first;
         * the desktop setting then replaces it through setDesktopMode, which also reloads.
         */
        @SuppressLint("WrongConstant")
        private void configureWebView() {
            setUpWebView(webView);
            pageScriptClient = webView.getWebViewClient();
            webView.getSettings().setUserAgentString("Mozilla/5.0 (Linux; U; Android 4.4.2; en-US; Pulsar Build/KRT16L) AppleWebKit/528.5+ (KHTML, like Gecko) Version/3.1.2 Mobile Safari/525.20.1 UCBrowser/10.7.9.856 Mobile");
            // Desktop mode from the settings, as openNewTab gives it to the tab WebViews.
            if (appSettings.isDesktopUaEnabled()) {
                setDesktopMode(webView, true);
            }
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setAppCacheEnabled(true);
            webView.getSettings().setAppCachePath(getCacheDir().getAbsolutePath());
            webView.getSettings().setCacheMode(-1);
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setDatabaseEnabled(true);
            webView.getSettings().setGeolocationEnabled(true);
            webView.getSettings().setSupportZoom(true);
            webView.getSettings().setBuiltInZoomControls(false);
            webView.setScrollBarStyle(33554432);
            webView.setLayerType(2, null);
            webView.setWebViewClient(new BrowserWebClient(this, this));
            webView.requestFocus(130);
        }

        /**
         * Binds the page toolbar's refresh and stop buttons to reloadPage and stopPage.
         */
        private void setupToolbarButtons() {

            browserRefreshButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    reloadPage();
                }
            });
            browserStopButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    stopPage();
                }
            });
        }

        /**
         * Rebuilds sites under a new adapter: store entries, then BookmarkDatabase bookmarks, then
         * the "Add" tile. For example, 3 entries and 2 bookmarks give 6 tiles, with "Add" at index
         * 5.
         */
        private void loadSites() {
            sites.clear();

            for (BookmarkItem item : VID9_MainActivity.this.bookmarkStore.getEntries()) {
                String details = " Name: " + item.getName() + ",Image: " + item.getImage();
                String text = "wwwwwwwwwwwwww" + details;
                sites.add(item);
            }
            sites.addAll(BookmarkDatabase.getInstance(VID9_MainActivity.this).getBookmarks());

            sites.add(new BookmarkItem("Add", "", "drawable/addd"));

            bookmarkAdapter = new ThumbnailAdapter(VID9_MainActivity.this, sites, VID9_MainActivity.this);
            bookmarkList.setAdapter(bookmarkAdapter);
        }

        // Binds the views of a shown tab; view type 0 also sets up the activity itself.
        @Override
        @SuppressLint({"WrongConstant"})
        public void onShowTab(Context context, TabSwitcher switcher, View view, Tab tab, int index, int id, AdapterTabDelegate tabDelegate, Bundle state) {
            Toolbar toolbar = findViewById(R.id.toolbar);
            // The toolbar hides while the switcher overview is open.
            toolbar.setVisibility(switcher.isSwitcherShown() ? View.GONE : View.VISIBLE);
            // id is the view type createTab stored, index % 3. The first tab runs this full
            // set-up, and tabs 3, 6 and so on run it again.
            if (id == 0) {
                // Until this tab binds its page below, the start-up code acts on the tab WebViews
                // (not on the page of an earlier screen or tab).
                webView = null;
                try {
                    // The database opens off the UI thread, so loadBookmarksAndTabs below may run
                    // before it is set and then load nothing.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // The connection of an earlier bind is closed once this one replaces it.
                            SQLiteDatabase previous = database2;
                            database2 = new BrowserDatabase(VID9_MainActivity.this).getWritableDatabase();
                            if (previous != null) previous.close();
                        }
                    }).start();
                } catch (Exception ignored) {

                }
                // The previous default handler is captured before it is replaced, so the wrapper
                // can record the crash and then pass it on, keeping the platform's normal crash
                // handling. Only the first pass through this branch wraps it, so a crash is
                // recorded once.
                if (!crashHandlerInstalled) {
                crashHandlerInstalled = true;
                final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
                Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                    @Override
                    public void uncaughtException(Thread t, Throwable e) {
                        CrashLogger.record(e);
                        defaultHandler.uncaughtException(t, e);
                    }
                });
                }

                DownloadHelper downloadHelper = new DownloadHelper(VID9_MainActivity.this);
                downloadHelper.showNoInternetToast();
                fullscreen = false;
                // Created before createWebView and openNewTab run below, since both read it.
                appSettings = new AppPreferences(VID9_MainActivity.this);
                View decorView = getWindow().getDecorView();

                // Keeps the system bars in line with the fullscreen setting whenever they change.
                decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                    @Override
                    public final void onSystemUiVisibilityChange(int i) {
                        updateSystemUiVisibility();
                    }
                });

                getAppSession().register(VID9_MainActivity.this);
                bottomBarLayout2 = (RelativeLayout) findViewById(R.id.browserView);
                tabSwitcherContainer = (RelativeLayout) findViewById(R.id.tabs_layout);
                viewPager = (WebViewViewPager) findViewById(R.id.viewpager);
                contentContainer = (FrameLayout) findViewById(R.id.webviews);
                bounceView = (ImageView) findViewById(R.id.download_btn);

                // The tab list starts again from index 0.
                currentTabIndex = 0;
                // The bounce button runs a user-requested video check of the page.
                bounceView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reloadCurrentWebView();
                    }
                });

                bindNavButtons();
                searchEdit = (EditText) findViewById(R.id.searchEdit);
                // Every text change searches the current page; results arrive through the
                // FindListener set in setUpWebView.
                searchEdit.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        currentWebView().findAllAsync(s.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                findCountText = (TextView) findViewById(R.id.searchCount);
                findViewById(R.id.searchFindNext).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        findNextMatch(VID9_MainActivity.this, v);
                    }
                });
                findViewById(R.id.searchFindPrev).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        findPreviousMatch(VID9_MainActivity.this, v);
                    }
                });
                // A resolved video or image becomes downloadLink with a timestamped name built
                // from the pattern "Video - yyyy-MM-dd-HH-mm-ss.mp4" (or "Image - ….jpg"), and the
                // download button bounces.
                mediaLinkResolver = new MediaLinkResolver(VID9_MainActivity.this, new MediaResultListener() {
                    @Override
                    public void onVideoFound(String title) {
                        dismissProgressDialog();
                        String filename = "Video - " + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(new Date()) + ".mp4";
                        downloadLink = new DownloadLink(title, filename);
                        refreshTabs();
                    }

                    @Override
                    public void onImageFound(String title) {
                        dismissProgressDialog();
                        String filename = "Image - " + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(new Date()) + ".jpg";
                        downloadLink = new DownloadLink(title, filename);
                        refreshTabs();
                    }

                    @Override
                    public void onError(String title) {
                        dismissProgressDialog();
                        // Clearing downloadLink on failure keeps an earlier successful link from
                        // standing in for this failed one.
                        downloadLink = null;
                        resetPendingState();
                    }
                });

                final ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // This listener fires on every clipboard change while it is registered, whether or
                // not the text came from this app. Only the first item's text is read. A clip with
                // no items, an item with no text, or a null clip throws, and the catch ends the
                // callback quietly. On recent Android versions an app without input focus gets no
                // clip, which also ends in the catch. Each pass through this branch replaces the
                // listener that an earlier pass added.
                clipboard.removePrimaryClipChangedListener(mediaLinkListener);
                clipboard.addPrimaryClipChangedListener(
                        mediaLinkListener = new ClipboardManager.OnPrimaryClipChangedListener() {
                            public void onPrimaryClipChanged() {
                                try {
                                    ClipData clipData = clipboard.getPrimaryClip();
                                    ClipData.Item item = clipData.getItemAt(0);

                                    String text = item.getText().toString();
                                    if (text.contains("instagram.com")) {
                                        showProgressDialog();
                                        mediaLinkResolver.resolveUrl(text);
                                    } else if (text.contains("twitter.com")) {
                                        showProgressDialog();
                                        mediaLinkResolver.handleTwitterUrl(text);
                                    }
                                } catch (Exception ignored) {
                                }
                            }
                        });
                initBrowserViews();
                // onCreate calls this too; each call appends the bookmarks again and reopens the
                // saved tabs.
                loadBookmarksAndTabs();

                // With no current WebView, the "url" extra opens a new tab. With one, it loads
                // into the current tab unless "new_tab" is true; that extra defaults to false when
                // absent. getStringExtra returns null when "url" is missing. Any exception in this
                // block, including one from the currentWebView() calls below, falls back to the
                // default page in the current tab (a tab opened without a url is already there).
                try {
                    if (currentWebView() == null) {
                        openNewTab(getIntent().getStringExtra("url"), true, false);
                    } else {
                        if (!getIntent().getBooleanExtra("new_tab", false)) {
                            loadInput(getIntent().getStringExtra("url"), currentWebView());
                        } else {
                            openNewTab(getIntent().getStringExtra("url"), true, false);
                        }
                    }
                    currentWebView().setVisibility(View.VISIBLE);
                    currentWebView().requestFocus();

                } catch (Exception ignored) {
                    loadInput(appSettings.getDefaultWebPage(), currentWebView());
                }
                // Applies fullscreen and night mode to the tabs now created, then builds the tab
                // pager.
                updateSystemUiVisibility();
                applyNightMode();
                initTabPager();
                // The mp4 MIME type is appended on every bind.
                MimeTypeMap mtpm = MimeTypeMap.getSingleton();
                for (String ext : allowedExtensions) {
                    String mime = mtpm.getMimeTypeFromExtension(ext);
                    if (mime != null) {
                        filteredFormats.add(mime);
                    }
                }

                dailyFrame = (FrameLayout) view.findViewById(R.id.myframedaily);

                dailySwipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swiperefershhe);

                // Pulling this view shows its spinner for one second and reloads nothing;
                // contentSwipeRefresh below behaves the same.
                dailySwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dailySwipeRefresh.setRefreshing(false);
                            }
                        }, 1000);
                    }
                });

                browserLayout = (LinearLayout) view.findViewById(R.id.main_page_lin);
                downloadsLayout = (LinearLayout) view.findViewById(R.id.main_search_lin);
                addLinkButton = (ImageView) view.findViewById(R.id.addedq);
                errorView = (FrameLayout) view.findViewById(R.id.noda);

                gdgdgLayout = (LinearLayout) view.findViewById(R.id.gdgdg);


                searchBar = (MaterialSearchBar) view.findViewById(R.id.searchBar);

                clearButton = (ImageView) view.findViewById(R.id.homemain);
                // webView now points at this tab's page, so currentWebView() and the Main helpers
                // use it from here on.
                webView = (ObservableWebView) view.findViewById(R.id.fragment_main_webview);
                bookmarkCheckBox = (CheckBox) view.findViewById(R.id.browser_like);
                urlEditText = (EditText) view.findViewById(R.id.search_url);

                downloadButton = (ImageView) view.findViewById(R.id.button_download);

                contentSwipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.container_content_swipeable);
                addLinkButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent addLinkIntent = new Intent(VID9_MainActivity.this, VID9_ShowAddLinkActivity.class);
                        startActivityWithAd(addLinkIntent);
                    }
                });
                contentSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                contentSwipeRefresh.setRefreshing(false);
                            }
                        }, 1000);
                    }
                });
                browserStopButton = (ImageView) view.findViewById(R.id.browser_stop);
                browserRefreshButton = (ImageView) view.findViewById(R.id.browser_refresh);


                appBar = (AppBarLayout) view.findViewById(R.id.browser_header);

                dailyButton = (ImageView) view.findViewById(R.id.daily);
                facebookButton = (ImageView) view.findViewById(R.id.face);
                instagramButton = (ImageView) view.findViewById(R.id.inst);
                bookmarkButton = (ImageView) view.findViewById(R.id.vim);
                closeIcon = (ImageView) view.findViewById(R.id.whats);
                infoButton = (ImageView) view.findViewById(R.id.twitt);
                bookmarkButton2 = (ImageView) view.findViewById(R.id.search);
                downloadIcon = (ImageView) view.findViewById(R.id.setting);
                bottomBarLayout = (LinearLayout) view.findViewById(R.id.go);
                emptyStateLayout = (LinearLayout) view.findViewById(R.id.textview);
                titleText = (TextView) view.findViewById(R.id.titlename);
                browserLayout2 = (RelativeLayout) view.findViewById(R.id.rell);

                emptyHistoryView2 = (RelativeLayout) view.findViewById(R.id.NoHistory);
                engineIcon = (ImageView) view.findViewById(R.id.searchengine);
                saveButton = (ImageView) view.findViewById(R.id.dropdow);

                actionIcon = (ImageView) view.findViewById(R.id.add);
                // Shows a native ad in native_container.
                com.personal.adsdk.AdsHelper.getInstance(VID9_MainActivity.this).
                        showNativeAd(
                                (ViewGroup) findViewById(R.id.native_container),
                                "e9e9e9",
                                "1",
                                com.personal.adsdk.AdsHelper.adKeys[1],
                                ""
                        );

                bookmarkList = (RecyclerView) view.findViewById(R.id.listView1);
                // The helpers of an earlier bind are closed before new ones replace them.
                if (bookmarkStore != null) bookmarkStore.close();
                bookmarkStore = new BookmarkDatabase(VID9_MainActivity.this);
                database = bookmarkStore.getWritableDatabase();
                sites = new ArrayList<BookmarkItem>();
                sites.clear();
                Iterator siteIterator = bookmarkStore.getEntries().iterator();

                while (siteIterator.hasNext()) {
                    BookmarkItem entry = (BookmarkItem) siteIterator.next();
                    String bookmark = " Name: " + entry.getName() + ",Image: " + entry.getImage();
                    sites.add(entry);
                }


                // tabAdapter is this decorator, so this call and the loadSites call below rebuild
                // sites with the "Add" tile.
                tabAdapter.loadSites();
                if (sites.size() == 0) {
                    bookmarkList.setVisibility(View.GONE);
                } else {
                    bookmarkList.setVisibility(View.VISIBLE);
                    loadSites();
                }

                try {
                    // History store; database ends up pointing at this helper.
                    if (bookmarkDbHelper != null) bookmarkDbHelper.close();
                    bookmarkDbHelper = new PlaceDatabase(VID9_MainActivity.this);
                    database = bookmarkDbHelper.getWritableDatabase();
                } catch (SQLiteException ignored) {
                }

                try {
                    if (bookDb != null) bookDb.close();
                    bookDb = new com.app.bites.videodownloader.freevideodownloader.allvideodownloader.Book.BookmarkDatabase(context);
                } catch (SQLiteException ignored) {
                }
                // History list in the activity layout, laid out vertically with the newest row
                // first.
                historyList = findViewById(R.id.listView);
                historyItems = new ArrayList<>();
                historyItems.clear();
                bookmarkEntries = new ArrayList<>();
                bookmarkEntries.clear();
                Iterator placeIterator = bookmarkDbHelper.getPlaces().iterator();

                while (placeIterator.hasNext()) {
                    PlaceItem entry = (PlaceItem) placeIterator.next();
                    String bookmark = " Name: " + entry.getName() + ",Image: " + entry.getImage();
                    historyItems.add(entry);
                }
                if (historyItems.size() == 0) {
                    emptyHistoryView2.setVisibility(View.VISIBLE);
                } else {
                    emptyHistoryView2.setVisibility(View.GONE);
                }

                String sss = "onShowTab: " + historyItems.size();
                Collections.reverse(historyItems);
                historyList.setLayoutManager(new LinearLayoutManager(VID9_MainActivity.this, RecyclerView.VERTICAL, false));
                historyAdapter = new VideoHistoryAdapter(VID9_MainActivity.this, historyItems, VID9_MainActivity.this);
                historyList.setAdapter(historyAdapter);
                historyAdapter.notifyDataSetChanged();

                // Warns when the device is offline.
                NetworkChecker networkChecker = new NetworkChecker(context);
                networkChecker.warnIfOffline();

                clearAllButton = (ImageView) findViewById(R.id.clearAll);
                browserPrefs = new AppPrefs(context);

                fadeInAnimation = AnimationUtils.loadAnimation(VID9_MainActivity.this, android.R.anim.fade_in);
                fadeOutAnimation = AnimationUtils.loadAnimation(VID9_MainActivity.this, android.R.anim.fade_out);
                fadeOutAnimation.setDuration(300);
                fadeInAnimation.setDuration(300);
                bookmarkDatabase = com.app.bites.videodownloader.freevideodownloader.allvideodownloader.Book.BookmarkDatabase.getInstance(VID9_MainActivity.this);
                adManager2 = new PreferenceStore(VID9_MainActivity.this);
                // Home URL of the chosen search engine, used by refresh when the page has no
                // address.
                currentAdSearchUrl = HostFilters.getHomeUrl(adManager2.get().getSearchEngine());
                appPrefs = getSharedPreferences("pref_name", Context.MODE_PRIVATE);
                prefsEditor = appPrefs.edit();
                // The engine icon is a resource id stored as text by showSearchEngineDialog; a
                // missing or non-numeric value keeps the layout's icon.
                try {
                    String image = appPrefs.getString("image", "");
                    engineIcon.setImageResource(Integer.parseInt(image));
                } catch (Exception ignored) {

                }
                // The download button stays hidden until a candidate makes setShakeAnimation show
                // it; its clicks go to the button_download case of onClick.
                downloadButton.setVisibility(View.GONE);
                browserStopButton.setVisibility(View.GONE);
                setupToolbarButtons();
                currentAdSearchUrl = HostFilters.getHomeUrl(adManager2.get().getSearchEngine());
                downloadButton.setOnClickListener(this);
                setShakeAnimation(false);
                engineIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showSearchEngineDialog();
                    }
                });
                saveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showSearchEngineDialog();
                    }
                });
                actionIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                // The home icon selects Home in the bottom bar.
                clearButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            bottomNavigation.setSelectedItemId(R.id.navigation_home);
                        } catch (RuntimeException runtimeException) {
                        }

                    }
                });
                // Clear-all asks before deleting the whole history.
                clearAllButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDeleteHistory();
                    }
                });

                webView.setScrollViewCallbacks(new WebEventListener() {
                    @Override
                    public void onWebEvent(WebPageEvent pageEvent) {

                    }

                    @Override
                    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {

                    }

                    @Override
                    public void onDownEvent() {

                    }
                });

                // Routes these buttons to onClick's switch by view id.
                bookmarkCheckBox.setOnClickListener(this);
                dailyButton.setOnClickListener(this);
                facebookButton.setOnClickListener(this);

                instagramButton.setOnClickListener(this);
                bookmarkButton.setOnClickListener(this);
                closeIcon.setOnClickListener(this);
                infoButton.setOnClickListener(this);
                bookmarkButton2.setOnClickListener(this);
                downloadIcon.setOnClickListener(this);
                // This listener replaces onClick for the Facebook button and opens the same
                // address with the same network check.
                facebookButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isNetworkAvailable()) {
                            openUrlInTab("https://facebook.com", "");
                        } else {
                            Toast.makeText(VID9_MainActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            } else if (id == 1) {
                // View type 1 binds the same view fields, stores and listeners as type 0. It skips
                // the activity set-up: crash handler, find bar, resolver, clipboard, tabs, pager,
                // and the add-link and clear-all listeners.
                MimeTypeMap mtpm = MimeTypeMap.getSingleton();
                for (String ext : allowedExtensions) {
                    String mime = mtpm.getMimeTypeFromExtension(ext);
                    if (mime != null) {

                        filteredFormats.add(mime);
                    }
                }
                browserLayout = (LinearLayout) view.findViewById(R.id.main_page_lin);
                downloadsLayout = (LinearLayout) view.findViewById(R.id.main_search_lin);
                gdgdgLayout = (LinearLayout) view.findViewById(R.id.gdgdg);

                searchBar = (MaterialSearchBar) view.findViewById(R.id.searchBar);
                errorView = (FrameLayout) view.findViewById(R.id.noda);
                webView = (ObservableWebView) view.findViewById(R.id.fragment_main_webview);
                bookmarkCheckBox = (CheckBox) view.findViewById(R.id.browser_like);
                urlEditText = (EditText) view.findViewById(R.id.search_url);

                downloadButton = (ImageView) view.findViewById(R.id.button_download);
                contentSwipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.container_content_swipeable);

                browserStopButton = (ImageView) view.findViewById(R.id.browser_stop);
                browserRefreshButton = (ImageView) view.findViewById(R.id.browser_refresh);


                appBar = (AppBarLayout) view.findViewById(R.id.browser_header);
                clearButton = (ImageView) view.findViewById(R.id.homemain);
                dailyButton = (ImageView) view.findViewById(R.id.daily);
                facebookButton = (ImageView) view.findViewById(R.id.face);
                instagramButton = (ImageView) view.findViewById(R.id.inst);
                bookmarkButton = (ImageView) view.findViewById(R.id.vim);
                closeIcon = (ImageView) view.findViewById(R.id.whats);
                infoButton = (ImageView) view.findViewById(R.id.twitt);
                bookmarkButton2 = (ImageView) view.findViewById(R.id.search);
                downloadIcon = (ImageView) view.findViewById(R.id.setting);
                bottomBarLayout = (LinearLayout) view.findViewById(R.id.go);
                emptyStateLayout = (LinearLayout) view.findViewById(R.id.textview);
                titleText = (TextView) view.findViewById(R.id.titlename);
                browserLayout2 = (RelativeLayout) view.findViewById(R.id.rell);

                emptyHistoryView2 = (RelativeLayout) view.findViewById(R.id.NoHistory);
                engineIcon = (ImageView) view.findViewById(R.id.searchengine);
                saveButton = (ImageView) view.findViewById(R.id.dropdow);

                actionIcon = (ImageView) view.findViewById(R.id.add);
                com.personal.adsdk.AdsHelper.getInstance(VID9_MainActivity.this).
                        showNativeAd(
                                (ViewGroup) findViewById(R.id.native_container),
                                "e9e9e9",
                                "1",
                                com.personal.adsdk.AdsHelper.adKeys[1],
                                ""
                        );

                bookmarkList = (RecyclerView) view.findViewById(R.id.listView1);
                // The helpers of an earlier bind are closed before new ones replace them.
                if (bookmarkStore != null) bookmarkStore.close();
                bookmarkStore = new BookmarkDatabase(VID9_MainActivity.this);
                database = bookmarkStore.getWritableDatabase();
                sites = new ArrayList<BookmarkItem>();
                sites.clear();
                Iterator siteIterator = bookmarkStore.getEntries().iterator();

                while (siteIterator.hasNext()) {
                    BookmarkItem entry = (BookmarkItem) siteIterator.next();
                    String bookmark = " Name: " + entry.getName() + ",Image: " + entry.getImage();
                    sites.add(entry);
                }


                tabAdapter.loadSites();
                if (sites.size() == 0) {
                    bookmarkList.setVisibility(View.GONE);
                } else {
                    bookmarkList.setVisibility(View.VISIBLE);
                    loadSites();
                }

                try {
                    if (bookmarkDbHelper != null) bookmarkDbHelper.close();
                    bookmarkDbHelper = new PlaceDatabase(VID9_MainActivity.this);
                    database = bookmarkDbHelper.getWritableDatabase();
                } catch (SQLiteException ignored) {
                }

                try {
                    if (bookDb != null) bookDb.close();
                    bookDb = new com.app.bites.videodownloader.freevideodownloader.allvideodownloader.Book.BookmarkDatabase(context);
                } catch (SQLiteException ignored) {
                }
                historyList = findViewById(R.id.listView);
                historyItems = new ArrayList<>();
                historyItems.clear();
                bookmarkEntries = new ArrayList<>();
                bookmarkEntries.clear();
                Iterator placeIterator = bookmarkDbHelper.getPlaces().iterator();

                while (placeIterator.hasNext()) {
                    PlaceItem entry = (PlaceItem) placeIterator.next();
                    String bookmark = " Name: " + entry.getName() + ",Image: " + entry.getImage();
                    historyItems.add(entry);
                }

                String sss = "onShowTab: " + historyItems.size();
                Collections.reverse(historyItems);
                if (historyItems.size() == 0) {
                    emptyHistoryView2.setVisibility(View.VISIBLE);
                } else {
                    emptyHistoryView2.setVisibility(View.GONE);
                }
                historyList.setLayoutManager(new LinearLayoutManager(VID9_MainActivity.this, RecyclerView.VERTICAL, false));
                historyAdapter = new VideoHistoryAdapter(VID9_MainActivity.this, historyItems, VID9_MainActivity.this);
                historyList.setAdapter(historyAdapter);
                if (historyItems.size() == 0) {
                    emptyHistoryView2.setVisibility(View.VISIBLE);
                } else {
                    emptyHistoryView2.setVisibility(View.GONE);
                }
                historyAdapter.notifyDataSetChanged();

                NetworkChecker networkChecker = new NetworkChecker(context);
                networkChecker.warnIfOffline();

                clearAllButton = (ImageView) findViewById(R.id.clearAll);
                browserPrefs = new AppPrefs(context);

                try {
                    appPrefs = getSharedPreferences("pref_name", 0);
                    prefsEditor = appPrefs.edit();
                    String image = appPrefs.getString("image", "");
                    engineIcon.setImageResource(Integer.parseInt(image));
                } catch (Exception ignored) {

                }
                fadeInAnimation = AnimationUtils.loadAnimation(VID9_MainActivity.this, android.R.anim.fade_in);
                fadeOutAnimation = AnimationUtils.loadAnimation(VID9_MainActivity.this, android.R.anim.fade_out);
                fadeOutAnimation.setDuration(300);
                fadeInAnimation.setDuration(300);
                bookmarkDatabase = com.app.bites.videodownloader.freevideodownloader.allvideodownloader.Book.BookmarkDatabase.getInstance(VID9_MainActivity.this);
                adManager2 = new PreferenceStore(VID9_MainActivity.this);
                currentAdSearchUrl = HostFilters.getHomeUrl(adManager2.get().getSearchEngine());

                downloadButton.setVisibility(View.GONE);
                browserStopButton.setVisibility(View.GONE);
                setupToolbarButtons();
                currentAdSearchUrl = HostFilters.getHomeUrl(adManager2.get().getSearchEngine());
                downloadButton.setOnClickListener(this);
                setShakeAnimation(false);
                engineIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showSearchEngineDialog();
                    }
                });
                saveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showSearchEngineDialog();
                    }
                });
                actionIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

                clearButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            bottomNavigation.setSelectedItemId(R.id.navigation_home);
                        } catch (RuntimeException runtimeException) {
                        }
                    }
                });

                webView.setScrollViewCallbacks(new WebEventListener() {
                    @Override
                    public void onWebEvent(WebPageEvent pageEvent) {

                    }

                    @Override
                    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {

                    }

                    @Override
                    public void onDownEvent() {

                    }
                });

                bookmarkCheckBox.setOnClickListener(this);
                dailyButton.setOnClickListener(this);
                facebookButton.setOnClickListener(this);

                instagramButton.setOnClickListener(this);
                bookmarkButton.setOnClickListener(this);
                closeIcon.setOnClickListener(this);
                infoButton.setOnClickListener(this);
                bookmarkButton2.setOnClickListener(this);
                downloadIcon.setOnClickListener(this);
                facebookButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isNetworkAvailable()) {
                            openUrlInTab("https://facebook.com", "");
                        } else {
                            Toast.makeText(VID9_MainActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            } else if (id == 2) {
                // View type 2 binds the same fields as type 1.
                MimeTypeMap mtpm = MimeTypeMap.getSingleton();
                for (String ext : allowedExtensions) {
                    String mime = mtpm.getMimeTypeFromExtension(ext);
                    if (mime != null) {

                        filteredFormats.add(mime);
                    }
                }
                browserLayout = (LinearLayout) view.findViewById(R.id.main_page_lin);
                downloadsLayout = (LinearLayout) view.findViewById(R.id.main_search_lin);
                gdgdgLayout = (LinearLayout) view.findViewById(R.id.gdgdg);

                searchBar = (MaterialSearchBar) view.findViewById(R.id.searchBar);
                errorView = (FrameLayout) view.findViewById(R.id.noda);
                webView = (ObservableWebView) view.findViewById(R.id.fragment_main_webview);
                bookmarkCheckBox = (CheckBox) view.findViewById(R.id.browser_like);
                urlEditText = (EditText) view.findViewById(R.id.search_url);

                clearButton = (ImageView) view.findViewById(R.id.homemain);
                downloadButton = (ImageView) view.findViewById(R.id.button_download);
                contentSwipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.container_content_swipeable);

                browserStopButton = (ImageView) view.findViewById(R.id.browser_stop);
                browserRefreshButton = (ImageView) view.findViewById(R.id.browser_refresh);


                appBar = (AppBarLayout) view.findViewById(R.id.browser_header);
                dailyButton = (ImageView) view.findViewById(R.id.daily);
                facebookButton = (ImageView) view.findViewById(R.id.face);
                instagramButton = (ImageView) view.findViewById(R.id.inst);
                bookmarkButton = (ImageView) view.findViewById(R.id.vim);
                closeIcon = (ImageView) view.findViewById(R.id.whats);
                infoButton = (ImageView) view.findViewById(R.id.twitt);
                bookmarkButton2 = (ImageView) view.findViewById(R.id.search);
                downloadIcon = (ImageView) view.findViewById(R.id.setting);
                bottomBarLayout = (LinearLayout) view.findViewById(R.id.go);
                emptyStateLayout = (LinearLayout) view.findViewById(R.id.textview);
                titleText = (TextView) view.findViewById(R.id.titlename);
                browserLayout2 = (RelativeLayout) view.findViewById(R.id.rell);

                emptyHistoryView2 = (RelativeLayout) view.findViewById(R.id.NoHistory);
                engineIcon = (ImageView) view.findViewById(R.id.searchengine);
                saveButton = (ImageView) view.findViewById(R.id.dropdow);

                actionIcon = (ImageView) view.findViewById(R.id.add);
                com.personal.adsdk.AdsHelper.getInstance(VID9_MainActivity.this).
                        showNativeAd(
                                (ViewGroup) findViewById(R.id.native_container),
                                "e9e9e9",
                                "1",
                                com.personal.adsdk.AdsHelper.adKeys[1],
                                ""
                        );

                bookmarkList = (RecyclerView) view.findViewById(R.id.listView1);
                // The helpers of an earlier bind are closed before new ones replace them.
                if (bookmarkStore != null) bookmarkStore.close();
                bookmarkStore = new BookmarkDatabase(VID9_MainActivity.this);
                database = bookmarkStore.getWritableDatabase();
                sites = new ArrayList<BookmarkItem>();
                sites.clear();
                Iterator siteIterator = bookmarkStore.getEntries().iterator();

                while (siteIterator.hasNext()) {
                    BookmarkItem entry = (BookmarkItem) siteIterator.next();
                    String bookmark = " Name: " + entry.getName() + ",Image: " + entry.getImage();
                    sites.add(entry);
                }


                tabAdapter.loadSites();
                if (sites.size() == 0) {
                    bookmarkList.setVisibility(View.GONE);
                } else {
                    bookmarkList.setVisibility(View.VISIBLE);
                    loadSites();
                }

                try {
                    if (bookmarkDbHelper != null) bookmarkDbHelper.close();
                    bookmarkDbHelper = new PlaceDatabase(VID9_MainActivity.this);
                    database = bookmarkDbHelper.getWritableDatabase();
                } catch (SQLiteException ignored) {
                }

                try {
                    if (bookDb != null) bookDb.close();
                    bookDb = new com.app.bites.videodownloader.freevideodownloader.allvideodownloader.Book.BookmarkDatabase(context);
                } catch (SQLiteException ignored) {
                }
                historyList = findViewById(R.id.listView);
                historyItems = new ArrayList<>();
                historyItems.clear();
                bookmarkEntries = new ArrayList<>();
                bookmarkEntries.clear();
                Iterator placeIterator = bookmarkDbHelper.getPlaces().iterator();

                while (placeIterator.hasNext()) {
                    PlaceItem entry = (PlaceItem) placeIterator.next();
                    String bookmark = " Name: " + entry.getName() + ",Image: " + entry.getImage();
                    historyItems.add(entry);
                }

                String sss = "onShowTab: " + historyItems.size();
                Collections.reverse(historyItems);
                if (historyItems.size() == 0) {
                    emptyHistoryView2.setVisibility(View.VISIBLE);
                } else {
                    emptyHistoryView2.setVisibility(View.GONE);
                }
                historyList.setLayoutManager(new LinearLayoutManager(VID9_MainActivity.this, RecyclerView.VERTICAL, false));
                historyAdapter = new VideoHistoryAdapter(VID9_MainActivity.this, historyItems, VID9_MainActivity.this);
                historyList.setAdapter(historyAdapter);
                if (historyItems.size() == 0) {
                    emptyHistoryView2.setVisibility(View.VISIBLE);
                } else {
                    emptyHistoryView2.setVisibility(View.GONE);
                }
                historyAdapter.notifyDataSetChanged();

                NetworkChecker networkChecker = new NetworkChecker(context);
                networkChecker.warnIfOffline();

                clearAllButton = (ImageView) findViewById(R.id.clearAll);
                browserPrefs = new AppPrefs(context);

                try {
                    appPrefs = getSharedPreferences("pref_name", 0);
                    prefsEditor = appPrefs.edit();
                    String image = appPrefs.getString("image", "");
                    engineIcon.setImageResource(Integer.parseInt(image));
                } catch (Exception ignored) {

                }
                fadeInAnimation = AnimationUtils.loadAnimation(VID9_MainActivity.this, android.R.anim.fade_in);
                fadeOutAnimation = AnimationUtils.loadAnimation(VID9_MainActivity.this, android.R.anim.fade_out);
                fadeOutAnimation.setDuration(300);
                fadeInAnimation.setDuration(300);
                bookmarkDatabase = com.app.bites.videodownloader.freevideodownloader.allvideodownloader.Book.BookmarkDatabase.getInstance(VID9_MainActivity.this);
                adManager2 = new PreferenceStore(VID9_MainActivity.this);
                currentAdSearchUrl = HostFilters.getHomeUrl(adManager2.get().getSearchEngine());

                downloadButton.setVisibility(View.GONE);
                browserStopButton.setVisibility(View.GONE);
                setupToolbarButtons();
                currentAdSearchUrl = HostFilters.getHomeUrl(adManager2.get().getSearchEngine());
                downloadButton.setOnClickListener(this);
                setShakeAnimation(false);
                engineIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showSearchEngineDialog();
                    }
                });
                saveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showSearchEngineDialog();
                    }
                });
                actionIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                clearButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            bottomNavigation.setSelectedItemId(R.id.navigation_home);
                        } catch (RuntimeException runtimeException) {
                        }
                    }
                });
                webView.setScrollViewCallbacks(new WebEventListener() {
                    @Override
                    public void onWebEvent(WebPageEvent pageEvent) {

                    }

                    @Override
                    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {

                    }

                    @Override
                    public void onDownEvent() {

                    }
                });
                bookmarkCheckBox.setOnClickListener(this);
                dailyButton.setOnClickListener(this);
                facebookButton.setOnClickListener(this);

                instagramButton.setOnClickListener(this);
                bookmarkButton.setOnClickListener(this);
                closeIcon.setOnClickListener(this);
                infoButton.setOnClickListener(this);
                bookmarkButton2.setOnClickListener(this);
                downloadIcon.setOnClickListener(this);
                facebookButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isNetworkAvailable()) {
                            openUrlInTab("https://facebook.com", "");
                        } else {
                            Toast.makeText(VID9_MainActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            } else {
                // Any other view type binds the same fields; createTab produces only types 0 to 2.
                MimeTypeMap mtpm = MimeTypeMap.getSingleton();
                for (String ext : allowedExtensions) {
                    String mime = mtpm.getMimeTypeFromExtension(ext);
                    if (mime != null) {

                        filteredFormats.add(mime);
                    }
                }
                browserLayout = (LinearLayout) view.findViewById(R.id.main_page_lin);
                downloadsLayout = (LinearLayout) view.findViewById(R.id.main_search_lin);
                gdgdgLayout = (LinearLayout) view.findViewById(R.id.gdgdg);

                searchBar = (MaterialSearchBar) view.findViewById(R.id.searchBar);
                clearButton = (ImageView) view.findViewById(R.id.homemain);
                errorView = (FrameLayout) view.findViewById(R.id.noda);
                webView = (ObservableWebView) view.findViewById(R.id.fragment_main_webview);
                bookmarkCheckBox = (CheckBox) view.findViewById(R.id.browser_like);
                urlEditText = (EditText) view.findViewById(R.id.search_url);

                downloadButton = (ImageView) view.findViewById(R.id.button_download);
                contentSwipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.container_content_swipeable);

                browserStopButton = (ImageView) view.findViewById(R.id.browser_stop);
                browserRefreshButton = (ImageView) view.findViewById(R.id.browser_refresh);


                appBar = (AppBarLayout) view.findViewById(R.id.browser_header);
                dailyButton = (ImageView) view.findViewById(R.id.daily);
                facebookButton = (ImageView) view.findViewById(R.id.face);
                instagramButton = (ImageView) view.findViewById(R.id.inst);
                bookmarkButton = (ImageView) view.findViewById(R.id.vim);
                closeIcon = (ImageView) view.findViewById(R.id.whats);
                infoButton = (ImageView) view.findViewById(R.id.twitt);
                bookmarkButton2 = (ImageView) view.findViewById(R.id.search);
                downloadIcon = (ImageView) view.findViewById(R.id.setting);
                bottomBarLayout = (LinearLayout) view.findViewById(R.id.go);
                emptyStateLayout = (LinearLayout) view.findViewById(R.id.textview);
                titleText = (TextView) view.findViewById(R.id.titlename);
                browserLayout2 = (RelativeLayout) view.findViewById(R.id.rell);
                fadeInAnimation = AnimationUtils.loadAnimation(VID9_MainActivity.this, android.R.anim.fade_in);
                fadeOutAnimation = AnimationUtils.loadAnimation(VID9_MainActivity.this, android.R.anim.fade_out);
                fadeOutAnimation.setDuration(300);
                fadeInAnimation.setDuration(300);
                bookmarkDatabase = com.app.bites.videodownloader.freevideodownloader.allvideodownloader.Book.BookmarkDatabase.getInstance(VID9_MainActivity.this);
                adManager2 = new PreferenceStore(VID9_MainActivity.this);
                currentAdSearchUrl = HostFilters.getHomeUrl(adManager2.get().getSearchEngine());
                engineIcon = (ImageView) view.findViewById(R.id.searchengine);
                saveButton = (ImageView) view.findViewById(R.id.dropdow);
                emptyHistoryView2 = (RelativeLayout) view.findViewById(R.id.NoHistory);
                actionIcon = (ImageView) view.findViewById(R.id.add);
                com.personal.adsdk.AdsHelper.getInstance(VID9_MainActivity.this).
                        showNativeAd(
                                (ViewGroup) findViewById(R.id.native_container),
                                "e9e9e9",
                                "1",
                                com.personal.adsdk.AdsHelper.adKeys[1],
                                ""
                        );

                bookmarkList = (RecyclerView) view.findViewById(R.id.listView1);
                // The helpers of an earlier bind are closed before new ones replace them.
                if (bookmarkStore != null) bookmarkStore.close();
                bookmarkStore = new BookmarkDatabase(VID9_MainActivity.this);
                database = bookmarkStore.getWritableDatabase();
                sites = new ArrayList<BookmarkItem>();
                sites.clear();
                Iterator siteIterator = bookmarkStore.getEntries().iterator();

                while (siteIterator.hasNext()) {
                    BookmarkItem entry = (BookmarkItem) siteIterator.next();
                    String bookmark = " Name: " + entry.getName() + ",Image: " + entry.getImage();
                    sites.add(entry);
                }


                tabAdapter.loadSites();
                if (sites.size() == 0) {
                    bookmarkList.setVisibility(View.GONE);
                } else {
                    bookmarkList.setVisibility(View.VISIBLE);
                    loadSites();
                }

                try {
                    if (bookmarkDbHelper != null) bookmarkDbHelper.close();
                    bookmarkDbHelper = new PlaceDatabase(VID9_MainActivity.this);
                    database = bookmarkDbHelper.getWritableDatabase();
                } catch (SQLiteException ignored) {
                }

                try {
                    if (bookDb != null) bookDb.close();
                    bookDb = new com.app.bites.videodownloader.freevideodownloader.allvideodownloader.Book.BookmarkDatabase(context);
                } catch (SQLiteException ignored) {
                }
                historyList = findViewById(R.id.listView);
                historyItems = new ArrayList<>();
                historyItems.clear();
                bookmarkEntries = new ArrayList<>();
                bookmarkEntries.clear();
                Iterator placeIterator = bookmarkDbHelper.getPlaces().iterator();

                while (placeIterator.hasNext()) {
                    PlaceItem entry = (PlaceItem) placeIterator.next();
                    String bookmark = " Name: " + entry.getName() + ",Image: " + entry.getImage();
                    historyItems.add(entry);
                }

                String sss = "onShowTab: " + historyItems.size();
                Collections.reverse(historyItems);
                if (historyItems.size() == 0) {
                    emptyHistoryView2.setVisibility(View.VISIBLE);
                } else {
                    emptyHistoryView2.setVisibility(View.GONE);
                }
                historyList.setLayoutManager(new LinearLayoutManager(VID9_MainActivity.this, RecyclerView.VERTICAL, false));
                historyAdapter = new VideoHistoryAdapter(VID9_MainActivity.this, historyItems, VID9_MainActivity.this);
                historyList.setAdapter(historyAdapter);
                if (historyItems.size() == 0) {
                    emptyHistoryView2.setVisibility(View.VISIBLE);
                } else {
                    emptyHistoryView2.setVisibility(View.GONE);
                }
                historyAdapter.notifyDataSetChanged();

                NetworkChecker networkChecker = new NetworkChecker(context);
                networkChecker.warnIfOffline();

                clearAllButton = (ImageView) findViewById(R.id.clearAll);
                browserPrefs = new AppPrefs(context);

                try {
                    appPrefs = getSharedPreferences("pref_name", 0);
                    prefsEditor = appPrefs.edit();
                    String image = appPrefs.getString("image", "");
                    engineIcon.setImageResource(Integer.parseInt(image));
                } catch (Exception ignored) {

                }

                downloadButton.setVisibility(View.GONE);
                browserStopButton.setVisibility(View.GONE);
                setupToolbarButtons();
                currentAdSearchUrl = HostFilters.getHomeUrl(adManager2.get().getSearchEngine());
                downloadButton.setOnClickListener(this);
                setShakeAnimation(false);
                engineIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showSearchEngineDialog();
                    }
                });
                saveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showSearchEngineDialog();
                    }
                });
                actionIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

                clearButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            bottomNavigation.setSelectedItemId(R.id.navigation_home);
                        } catch (RuntimeException runtimeException) {
                        }
                    }
                });
                webView.setScrollViewCallbacks(new WebEventListener() {
                    @Override
                    public void onWebEvent(WebPageEvent pageEvent) {

                    }

                    @Override
                    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {

                    }

                    @Override
                    public void onDownEvent() {

                    }
                });

                bookmarkCheckBox.setOnClickListener(this);
                dailyButton.setOnClickListener(this);
                facebookButton.setOnClickListener(this);

                instagramButton.setOnClickListener(this);
                bookmarkButton.setOnClickListener(this);
                closeIcon.setOnClickListener(this);
                infoButton.setOnClickListener(this);
                bookmarkButton2.setOnClickListener(this);
                downloadIcon.setOnClickListener(this);
                facebookButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isNetworkAvailable()) {
                            openUrlInTab("https://facebook.com", "");
                        } else {
                            Toast.makeText(VID9_MainActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
            // A URL left by onCreate or openNewTab opens in this tab's page at the end of every
            // bind, whatever the view type. It is consumed here, so it opens once.
            if (pendingTabUrl != null) {
                String url = pendingTabUrl;
                pendingTabUrl = null;
                openUrlInTab(url, "");
            }
        }

        /**
         * Single-choice list of engines, with the saved one checked; the local currentTabIndex
         * shadows the static field. Picking one stores its icon id under "image", shows that icon,
         * and saves the engine index through adManager2.
         */
        public void showSearchEngineDialog() {
            engineAdapter = new TitleIconAdapter(VID9_MainActivity.this, searchEngines, searchEngineIcons);

            AlertDialog.Builder builder = new AlertDialog.Builder(VID9_MainActivity.this, R.style.MultiChoiceAlertDialoghe);
            builder.setTitle(R.string.chooseengine);
            int currentTabIndex = adManager.getSearchEngine();
            builder.setSingleChoiceItems(engineAdapter, currentTabIndex,

                    new DialogInterface.OnClickListener() {

                        @Override

                        public void onClick(DialogInterface dialog, int which) {
                            VID9_MainActivity.this.prefsEditor.putString("image", String.valueOf(searchEngineIcons[which]));
                            prefsEditor.commit();


                            VID9_MainActivity.this.engineIcon.setImageResource(searchEngineIcons[which]);
                            adManager.setSearchEngine(which);
                            adManager2.set(adManager);

                            dialog.dismiss();
                        }

                    });

            AlertDialog alert = builder.create();
            alert.show();

        }
        /**
         * Opens url in the page. url2 goes to this adapter's currentUrl, which shadows the
         * activity's. The page layout and address show, the page WebView is reconfigured and the
         * search bar closes. Then url loads or is searched.
         */
        public void openUrlInTab(String url, String url2) {
            currentUrl = url2;
            showHomeView();
            setSearchText(url);
            configureWebView();
            searchBar.closeSearch();
            loadUrlOrSearch(url);
            logSearchEvent(url);
        }
        /**
         * The type createTab stored, or 0 for a tab without parameters.
         */
        @Override
        public int getViewType(Tab tab, int index) {
            Bundle bundle = tab.getParameters();
            return bundle != null ? bundle.getInt(VIEW_TYPE_KEY) : 0;
        }

        @Override
        public int getViewTypeCount() {
            return 3;
        }
        /**
         * Inflates one tab's page layout and its toolbar with the vid9_tab menu; the navigation
         * icon returns to the home layout. Each inflate reloads adManager and the default
         * preferences.
         */
        @SuppressLint("WrongConstant")
        @Override
        public View onInflateView(LayoutInflater inflater, ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.vid9_fragmentweb, parent, false);
            adManager2 = new PreferenceStore(VID9_MainActivity.this);
            adManager = adManager2.get();
            toolbar = view.findViewById(R.id.toolbar);

            toolbar.inflateMenu(R.menu.vid9_tab);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VID9_MainActivity.browserLayout.setVisibility(View.VISIBLE);
                    VID9_MainActivity.this.emptyStateLayout.setVisibility(View.VISIBLE);
                    VID9_MainActivity.this.downloadsLayout.setVisibility(View.GONE);
                    VID9_MainActivity.bottomBarLayout.setVisibility(View.GONE);
                }
            });
            toolbar.setOnMenuItemClickListener(getMenuItemClickListener());
            Menu menu = toolbar.getMenu();
            preferences = PreferenceManager.getDefaultSharedPreferences(VID9_MainActivity.this);

            preferencesEditor = preferences.edit();

            TabSwitcher.setupWithMenu(tabSwitcher, menu, getAddTabClickListener());




            return view;
        }



        /**
         * Handles the page's buttons by view id.
         */
        @Override
        public void onClick(View v) {
            String title = "";
            switch (v.getId()) {
                // Toggles the page's bookmark. A saved address is removed. Otherwise it is added
                // with the favicon scaled to 30 by 30 and saved as a PNG named "BR" plus the
                // current milliseconds under files/.thumbs, or with an empty path when there is no
                // favicon.
                case R.id.browser_like:
                    if (webView != null && webView.getUrl() != null) {
                        if (!com.app.bites.videodownloader.freevideodownloader.allvideodownloader.Book.BookmarkDatabase.getInstance(VID9_MainActivity.this).isUrlSaved(webView.getUrl())) {
                            bookmarkCheckBox.setChecked(true);
                            Bitmap icon = webView.getFavicon();
                            String thumbDir = getFilesDir().toString() + "/.thumbs";
                            File thumbFile = new File(thumbDir);
                            if (!thumbFile.exists()) {
                                thumbFile.mkdirs();
                            }

                            String thumbPath = "";
                            if (icon != null) {
                                thumbPath = "BR" + System.currentTimeMillis() + ".png";
                                File thumb = new File(thumbFile, thumbPath);
                                icon = Bitmap.createScaledBitmap(icon, 30, 30, true);
                                try {
                                    FileOutputStream out = new FileOutputStream(thumb);
                                    icon.compress(Bitmap.CompressFormat.PNG, 90, out);
                                    out.flush();
                                    out.close();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            bookmarkDatabase.insertBookmark(new PlaceItem(webView.getTitle(), webView.getUrl(), thumbPath));

                            showSnackbar(getString(R.string.bm_added));
                        }
                        else
                        {
                            bookmarkCheckBox.setChecked(false);
                            com.app.bites.videodownloader.freevideodownloader.allvideodownloader.Book.BookmarkDatabase.getInstance(VID9_MainActivity.this).deleteByWebsite(webView.getUrl());
                            showSnackbar(getString(R.string.bm_removed));
                        }
                    }
                    break;
                // Downloads the current candidate, with HostFilters.getFileName giving the file
                // key. Offline, or on mobile data with mobile downloads off, a snackbar explains
                // instead. Any exception shows the "nofile" snackbar.
                case R.id.button_download:
                    if (webView != null) {
                        title = webView.getTitle();
                    }
                    try {

                        String filteredUrl = HostFilters.getFileName(VID9_MainActivity.this.currentUrl2);

                        if (NetworkUtil.isNetworkAvailable(VID9_MainActivity.this)) {
                            if (!NetworkUtil.isWifiConnected(VID9_MainActivity.this) && !VID9_MainActivity.this.adManager2.get().isMobileDataAllowed()) {
                                showSnackbar(getString(R.string.disabled_mobile));
                            } else {

                                VID9_MainActivity.this.startDownload(filteredUrl, VID9_MainActivity.this.currentUrl2, title);

                            }
                        } else {
                            showSnackbar(getString(R.string.nointernet));
                        }
                    } catch (Exception e) {
                        VID9_MainActivity.this.showSnackbar(VID9_MainActivity.this.getString(R.string.nofile));
                    }
                    break;
                // The site buttons open fixed addresses in the page when online and toast
                // otherwise. WhatsApp launches the app or opens its store page.
                case R.id.daily:
                    if (isNetworkAvailable()) {
                        tabAdapter.openUrlInTab("https://www.dailymotion.com/in","");
                    } else {
                        Toast.makeText(VID9_MainActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.face:
                    if (isNetworkAvailable()) {
                        tabAdapter.openUrlInTab("https://facebook.com","");
                    } else {
                        Toast.makeText(VID9_MainActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.inst:
                    if (isNetworkAvailable()) {
                        tabAdapter.openUrlInTab("https://instagram.com","");

                    } else {
                        Toast.makeText(VID9_MainActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.twitt:
                    if (isNetworkAvailable()) {
                        tabAdapter.openUrlInTab("https://twitter.com/search?q=%23login&lang=en","");
                    } else {
                        Toast.makeText(VID9_MainActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.vim:
                    if (isNetworkAvailable()) {
                        tabAdapter.openUrlInTab("https://vimeo.com/","");
                    } else {
                        Toast.makeText(VID9_MainActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.whats:
                    if (isNetworkAvailable()) {
                        VID9_MainActivity.openPackageOrMarket(VID9_MainActivity.this, "com.whatsapp");
                    } else {
                        Toast.makeText(VID9_MainActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                    break;
                // Loads the address box. With isBrowsing set, the raw text loads into the last
                // openNewTab WebView; otherwise openUrlInTab adds the search and scheme handling.
                // Empty text asks for input.
                case R.id.search:
                    if (isNetworkAvailable()) {
                        if (!TextUtils.isEmpty(urlEditText.getText().toString())) {
                            VID9_MainActivity.this.titleText.setVisibility(View.GONE);
                            if (isBrowsing) {
                                currentWebView.clearView();
                                String url = urlEditText.getText().toString();
                                currentWebView.loadUrl(url);
                            } else  {
                                webView.clearView();
                                String url = urlEditText.getText().toString();
                                tabAdapter.openUrlInTab(url,"");
                            }
                            clearHistoryPending = true;
                        } else {
                            Toast.makeText(VID9_MainActivity.this, "Search or Type URL", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(VID9_MainActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    }

}
