package com.app.bites.videodownloader.freevideodownloader.allvideodownloader.ui.activities;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.browser.BookmarkDatabase;
import app.browser.BookmarkItem;
import app.browser.PlaceDatabase;
import app.browser.PlaceItem;
import app.browser.ThumbnailAdapter;

import callback.ActivityCallback;

import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.BrowserCallback;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.R;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.Book.VID9_BookmarkActivity;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.DAILYMO.Bookmark;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.DAILYMO.MediaItem;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.DAILYMO.VID9_BaseActivity;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.MyCreation.VID9_MyCreationVideoActivity;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.TWITTER.ClipboardChangeListener;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.VideoHistoryAdapter;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.WebApplication;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.web.ObservableWebView;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.web.WebViewCallback;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.personal.adsdk.AdCloseListener;

import config.HostFilters;

import de.mrapp.android.tabswitcher.TabSwitcher;
import de.mrapp.android.tabswitcher.u_2;
import de.mrapp.android.tabswitcher.y_2;

import e6.r_2;
import fragments.BrowserFragment;
import fragments.ContentFragment;
import g0.w_2;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import navigation.FragmentNavigator;
import storage.StorageHelper;

/**
 * Main browser screen. It wires up the tab switcher, the bottom navigation and the
 * bookmark and history lists, and it handles the back press, the intent-driven setup
 * and the host checks used to recognise video sites.
 */
@SuppressLint("WrongConstant")
public class VID9_MainActivity extends VID9_BaseActivity implements ActivityCallback, y_2, SwipeRefreshLayout.j_2,
        WebViewCallback, BrowserCallback, ThumbnailAdapter.ItemListener, VideoHistoryAdapter.HistoryActionListener {

    /**
     * These fields are public static, so they are shared by every instance of this activity and
     * keep their values across recreation.
     */
    public static LinearLayout browserLayout;
    public static ObservableWebView webView;
    public static LinearLayout bottomBarLayout;
    public static ArrayList<BookmarkItem> sites;
    private static VID9_MainActivity instance;
    public static BottomNavigationView bottomNavigation;
    public static int currentTabIndex;
    public static ArrayList<Bookmark> modelArrayList = new ArrayList<>();
    /**
     * This is static, so it keeps its value across activity instances until the back or home
     * handlers reset it.
     */
    public static boolean isHomePage = false;

    // tab management
    private static final String ADAPTER_STATE_KEY = AdapterTabDelegate.class.getName() + "::%s::AdapterState";

    private static final String VIEW_TYPE_KEY = VID9_MainActivity.class.getName() + "::ViewType";
    public static boolean isSitesFiltered = false;

    ImageView screenshotImage;
    GridView gridView;
    LinearLayout emptyHistoryView;
    private BrowserTabAdapter tabAdapter;
    private AsyncListLoader adapterController;
    public LinearLayout downloadsLayout;
    FrameLayout errorView;
    ThumbnailAdapter bookmarkAdapter;
    private BookmarkDatabase bookmarkStore;
    private ClipboardManager clipboardManager;
    SharedPreferences.Editor editor;
    public FragmentNavigator adManager;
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
    Button findNextButton;
    private TabSwitcher tabSwitcher;
    Toolbar toolbar;
    LinearLayout emptyStateLayout;
    private View badgeView;
    TextView titleText;
    private StorageHelper storageHelper;
    RelativeLayout browserLayout2;
    private androidx.fragment.app.n_2 fragmentManager;
    private FrameLayout browserFrame;
    private FrameLayout browserContainer;
    RecyclerView bookmarkList;
    private boolean isAdShown;
    RecyclerView historyList;
    VideoHistoryAdapter historyAdapter;
    private com.google.android.material.bottomnavigation.b_2 bottomNavigationBehavior;
    RelativeLayout emptyHistoryView2;
    int lastTabCount;
    ArrayList<PlaceItem> historyItems;
    private boolean isActive;
    WebView currentWebView;
    ImageView deleteButton;
    ImageView shareButton;
    PlaceDatabase bookmarkDbHelper;

    /**
     * Both strings stay "" when the launching intent has no extras.
     */
    String currentExtraKey = "";
    String copiedText = "";
    public ArrayList<MediaItem> mediaItems = new ArrayList<>();
    public boolean isFullscreen = false;
    public boolean isBrowsing = false;
    /**
     * The counter starts at zero.
     */
    private int downloaded_id = 0;
    public boolean isSearching = false;
    private String lastUrl = "";
    boolean isUrlLoaded = false;
    public boolean desktopMode = false;
    private List<BookmarkItem> bookmarkItems = new ArrayList<>();

    // fragment management
    private final Fragment browserFragment = new BrowserFragment();
    private final Fragment settingsFragment = new ContentFragment();

    @Override
    public void j(TabSwitcher tabSwitcher, int index, u_2 tab) {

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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A resultCode of -1 is Activity.RESULT_OK; other result codes and other request codes are
        // ignored. The returned Intent must be non-null here, or getStringExtra throws.
        if (requestCode == 121 && resultCode == -1) {
            String name = data.getStringExtra("some_key");
            // The Handler binds to the calling thread's looper. The UI change therefore runs on
            // the main thread 500 ms after the result arrives.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The flag is cleared before the UI changes, so one bookmark result triggers
                    // the Dailymotion view only once.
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
                        // If the "some_key" extra is absent, name is null and that null is passed
                        // on to openUrlInTab.
                        tabAdapter.openUrlInTab(name, "");
                        downloadsLayout.setVisibility(View.VISIBLE);
                        browserLayout.setVisibility(View.GONE);

                        dailyFrame.setVisibility(View.GONE);
                    }
                }
            }, 500);

        }
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onBackPressed() {

        // Any failure while cleaning the page is ignored, so the back press always goes ahead.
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
        currentWebView.clearHistory();
        currentWebView.removeAllViews();
        // When the site list is filtered, back only restores the trailing "Add" entry and clears
        // the flag. No navigation or history refresh happens in this branch.
        if (isSitesFiltered) {
            isSitesFiltered = false;
            bookmarkAdapter.h();
            sites.add(new BookmarkItem("Add", "", "drawable/addd"));

            bookmarkAdapter.h();

        } else {

            // When there is no network, the home item is selected. A RuntimeException from the
            // selection is ignored.
            if (!isNetworkAvailable()) {
                try {
                    bottomNavigation.setSelectedItemId(R.id.navigation_home);
                } catch (RuntimeException e) {
                }
            }
            historyAdapter.h();

            // The order of these checks is the back-navigation priority. First comes main history,
            // then closing the Dailymotion frame, then fallback history. Next, if the downloads
            // view is hidden, the app exits. Last, it returns home from downloads.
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

                // The activity finishes only from the ad close callback, so leaving the app waits
                // for the exit interstitial to be dismissed.
                com.personal.adsdk.AdManager.getInstance(this).showInterstitial(
                        R.mipmap.ic_launcher,
                        this,
                        new AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                finish();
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

            // In the unfiltered branch the history list is rebuilt from the database after every
            // back press and reversed, and a new adapter replaces the old one.
            historyItems = new ArrayList<>();
            historyItems.clear();
            for (PlaceItem current : bookmarkDbHelper.getPlaces()) {
                name = current.getName();
                image = current.getImage();
                String info = " Name: " + name + ",Image: " + image;

                historyItems.add(current);
            }
            // An empty history shows the empty-state view; any entry hides it.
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
            historyAdapter.h();

        }

    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Window features must be requested before any content is added, so this call stays ahead
        // of super.onCreate and setContentView; moving it later makes the framework throw.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.vid9_activity_main1);

        // check storage permission for marshmallow +
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) requestStoragePermissions();

        screenshotImage = (ImageView) findViewById(R.id.ssImage);
        gridView = (GridView) findViewById(R.id.gridview);
        instance = this;
        storageHelper = new StorageHelper(this);

        fragmentManager = S();
        backImageButton = (ImageView) findViewById(R.id.backmy);
        findNextButton = (Button) findViewById(R.id.Refresh);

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
        tabSwitcher.D(false);
        w_2.A0(tabSwitcher, createInsetsListener());
        tabSwitcher.setDecorator(tabAdapter);
        tabSwitcher.w(this);
        tabSwitcher.z0(true);
        clipboardManager = (ClipboardManager)
                getSystemService(CLIPBOARD_SERVICE);

        // Every extra key is visited, and detectVideoSite runs once per key with that key's string
        // value. A value that is not a String comes back from getString as null.
        if (getIntent().getExtras() != null) {
            Set<String> keys = getIntent().getExtras().keySet();
            for (String key : keys) {
                // Each iteration overwrites currentExtraKey and copiedText, so their final values
                // come from whichever key the loop visits last. Only EXTRA_TEXT yields a URL; any
                // other key resets copiedText to "".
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
                detectVideoSite(url);
            }

        }

        if (clipboardManager != null) {
            // An empty clipboard or a clip without text throws inside the try. That exception is
            // only printed, and no notification is shown.
            clipboardManager.addPrimaryClipChangedListener(new ClipboardChangeListener() {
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

        // The loop runs once and adds exactly one tab, at index 0.
        for (int i = 0; i < 1; i++) {
            tabSwitcher.x(createTab(i));
        }

        // The stored places are copied and then reversed, so the adapter shows them in the
        // opposite order to getPlaces. Any exception in this block is swallowed and setup
        // continues without a history adapter.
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
            historyAdapter.h();
        }
        catch (Exception e) {

        }

        // Only RuntimeException is caught here. If there are no bookmark entries, the bookmark
        // list is hidden instead of showing an empty list.
        try {
            sites = new ArrayList<>();
            sites.clear();
            for (BookmarkItem current : bookmarkStore.getEntries()) {
                String name = current.getName();
                String image = current.getImage();
                String info = " Name: " + name + ",Image: " + image;

                sites.add(current);
            }
            tabAdapter.notifyDataChanged();

            if (sites.size() == 0) {
                bookmarkList.setVisibility(View.GONE);
            } else {
                bookmarkList.setVisibility(View.VISIBLE);
                tabAdapter.notifyDataChanged();
            }
            bottomNavigation.setSelectedItemId(R.id.navigation_home);
        }
        catch (RuntimeException e) {

        }

        tabSwitcher.y0(createNewTabListener());
        tabSwitcher.u0(R.drawable.ic_plus_24dp, createAddTabClickListener());
        TabSwitcher.x0(tabSwitcher, createCloseListener());
        bottomNavigation =
                (BottomNavigationView) findViewById(R.id.navigation);

        bottomNavigationBehavior =
                (com.google.android.material.bottomnavigation.b_2) bottomNavigation.getChildAt(0);

        badgeView =
                LayoutInflater.from(this).inflate(R.layout.vid9_layout_counter, bottomNavigation, false);

        browserFrame = (FrameLayout) findViewById(R.id.frame_container);
        browserContainer = (FrameLayout) findViewById(R.id.frame_container1);

        browserFrame.setVisibility(View.VISIBLE);
        browserContainer.setVisibility(View.GONE);

        fragmentManager.l().b(R.id.frame_container1, settingsFragment, "2").n(settingsFragment).f("queue").h();
        fragmentManager.l().b(R.id.frame_container, browserFragment, "1").s(browserFragment).f("browser").h();
        bottomNavigation.setOnNavigationItemSelectedListener(navigationListener);
        // Restart the activity without a transition animation.
        findNextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VID9_MainActivity.this.finish();
                VID9_MainActivity.this.overridePendingTransition(0, 0);
                startActivity(getIntent());
                VID9_MainActivity.this.overridePendingTransition(0, 0);
            }
        });

        updateDownloadBadge();

        loadBookmarksAndTabs();

        // This resets to the home screen: it clears the url box, leaves the Dailymotion frame,
        // steps tab history back once, reloads history and shows the home fragment. Unlike the
        // home-selected button it does not reload the WebView, and it swaps its own visibility
        // with homeSelectedButton.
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
                // At most one back step is taken, with main history tried before fallback.
                if (tabAdapter.canGoBackMain()) {
                    tabAdapter.goBackMain();
                }
                else if (tabAdapter.canGoBackFallback()) {
                    tabAdapter.goBackFallback();
                }
                // Both home buttons set desktopMode to true and clear the site filter.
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
                historyAdapter.h();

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

        // This mirrors the forward button but reloads the WebView first and leaves forwardButton's
        // visibility unchanged.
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
                historyAdapter.h();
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

        // This switches to the browser view: the tab switcher is hidden, the button pair is
        // swapped, and one back step is taken in tab history.
        historyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                webView.reload();

                historyButton.setVisibility(View.INVISIBLE);
                deleteButton.setVisibility(View.VISIBLE);
                homeSelectedButton.setVisibility(View.GONE);
                forwardButton.setVisibility(View.VISIBLE);
                tabSwitcher.setVisibility(View.GONE);
                // This button sets lastTabCount to 2; the downloads button sets it to 1.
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
        reloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    ContentFragment.pageCleaner.clean();
                } catch (Exception ignored) {
                }

                lastTabCount = 1;
                // Page cleaning runs first, and failures are ignored, so the creations screen
                // opens even if cleaning throws.
                startActivityWithAd(new Intent(VID9_MainActivity.this, VID9_MyCreationVideoActivity.class));

            }
        });

    }

    @Override
    public void onDestroy() {
        // Unbinding a service that is not bound throws IllegalArgumentException, so the call only
        // runs when isAdShown is true.
        if (isAdShown) unbindService(WebApplication.getInstance().serviceConnection);
        r_2.e().m();
        e6.l_2.c();
        super.onDestroy();
    }

}
