package com.app.bites.videodownloader.freevideodownloader.allvideodownloader.ui.activities;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.MimeTypeMap;
import android.webkit.ValueCallback;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.Book.BookDatabase;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.CustomeLinkAdd.VID9_ShowAddLinkActivity;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.DAILYMO.AdBlocker;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.DAILYMO.AppPreferences;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.DAILYMO.BrowserDatabase;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.DAILYMO.CrashLogger;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.DAILYMO.DownloadHelper;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.DAILYMO.DownloadLink;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.DAILYMO.MediaLinkResolver;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.DAILYMO.MediaResultListener;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.DAILYMO.VID9_BaseActivity;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.DAILYMO.WebViewViewPager;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.R;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.Refreshable;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.VideoHistoryAdapter;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.web.ObservableWebView;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.web.WebEventListener;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.web.WebPageEvent;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mancj.materialsearchbar.MaterialSearchBar;

import de.mrapp.android.tabswitcher.StatefulTabSwitcherDecorator;
import de.mrapp.android.tabswitcher.Tab;
import de.mrapp.android.tabswitcher.TabSwitcher;
import de.mrapp.android.tabswitcher.y_2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;

import k2.ActivityCallback;
import o2.BrowserFragment;
import o2.ContentFragment;
import q2.AdManager;
import q2.HostFilters;
import j2.AdBannerHelper;

/**
 * Main browser screen. It is the callback target for the tab switcher, swipe refresh, web events
 * and the thumbnail and history lists. Several views and the current WebView are kept in static
 * fields, so they outlive any one instance and are replaced on each tab bind.
 */
@SuppressLint({"WrongConstant"})
public class VID9_MainActivity extends VID9_BaseActivity implements ActivityCallback, y_2, SwipeRefreshLayout.OnRefreshListener, WebEventListener,
        Refreshable, ThumbnailAdapter.ItemListener,
        VideoHistoryAdapter.HistoryActionListener {

    public SharedPreferences preferences;
    SharedPreferences.Editor preferencesEditor;
    private BookmarkDatabase bookmarkStore;
    ImageView deleteButton;
    ImageView menuIcon;
    ImageView saveButton;
    ImageView engineIcon;
    TextView titleText;
    EditText urlEditText;
    public ValueCallback<Uri[]> fileChooserCallback;
    ArrayList<PlaceItem> historyItems;
    ArrayList<PlaceItem> bookmarkEntries;
    VideoHistoryAdapter historyAdapter;
    ImageView downloadIcon;
    public CheckBox bookmarkCheckBox;

    ImageView facebookButton, instagramButton, bookmarkButton2, bookmarkButton,
            closeIcon, infoButton, clearButton, dailyButton;
    ImageView reloadButton;
    ImageView clearAllButton;
    ImageView addLinkButton;
    private EditText searchEdit;
    private TextView findCountText;
    public static BottomNavigationView bottomNavigation;
    public AppPreferences appSettings;
    boolean clearHistoryPending = false;
    private AppBarLayout appBar;
    BookDatabase bookDb;
    private Animation fadeInAnimation;
    private Animation fadeOutAnimation;
    RecyclerView historyList;
    RecyclerView bookmarkList;
    private FrameLayout contentContainer;
    private TabSwitcher tabSwitcher;
    private ClipboardManager clipboardManager;
    FrameLayout dailyFrame, errorView;
    private SwipeRefreshLayout contentSwipeRefresh;
    SwipeRefreshLayout dailySwipeRefresh;
    private int REQUEST_CODE_PLACEHOLDER = 13;
    public boolean isLoading = false;
    // The only extension whose MIME type is collected into filteredFormats.
    private ArrayList<String> allowedExtensions = new ArrayList<>(Arrays.asList(new String[]{"mp4"}));
    ImageView bounceView;

    LinearLayout emptyStateLayout;
    private MaterialSearchBar searchBar;
    public LinearLayout downloadsLayout;

    private ImageView browserStopButton, browserRefreshButton, downloadButton;
    // The initial capacity equals allowedExtensions.size(), which is 1. It is only a sizing hint;
    // onShowTab appends to this list on every call.
    private ArrayList<String> filteredFormats = new ArrayList<>(allowedExtensions.size());
    private String currentUrl = "";
    ImageView actionIcon;
    LinearLayout gdgdgLayout;

    RelativeLayout browserLayout2, emptyHistoryView2, tabSwitcherContainer;
    private SQLiteDatabase database;
    public SQLiteDatabase database2;

    // Static state is shared by every instance of this activity and survives recreation. Its
    // values reflect the last writer, not necessarily the current instance.
    public static boolean isHomePage = false;
    private WebViewViewPager viewPager;
    public static ArrayList<BookmarkItem> sites;
    PlaceDatabase bookmarkDbHelper;
    public static int currentTabIndex;
    public static ObservableWebView webView;
    public static boolean fullscreen = false;
    public static boolean isSitesFiltered = false;

    ImageView exitIcon;
    com.app.bites.videodownloader.freevideodownloader.allvideodownloader.DAILYMO.DownloadLink adHelper;
    SharedPreferences appPrefs;
    SharedPreferences.Editor prefsEditor;
    com.app.bites.videodownloader.freevideodownloader.allvideodownloader.DAILYMO.MediaLinkResolver bookmarkStore2;
    public AdBlocker adBlocker;
    private String currentAdSearchUrl;
    private AdManager adManager2;
    private AdBannerHelper adBannerHelper;
    RelativeLayout bottomBarLayout2;
    public static LinearLayout browserLayout, bottomBarLayout;
    AppPrefs cacheDb;
    private final Fragment settingsFragmentInit = new ContentFragment();
    private final Fragment browserFragment2 = new BrowserFragment();
    private BrowserTabAdapter tabAdapter;

    // Binds per-tab content views for the tab switcher. It is also the click listener for the
    // shortcut and toolbar buttons wired in onShowTab, where "this" means this adapter, not the
    // activity.
    public class BrowserTabAdapter extends StatefulTabSwitcherDecorator<AdapterTabDelegate> implements View.OnClickListener {
        /**
         * This field shadows the activity's currentUrl. Unqualified uses inside this adapter read
         * this one, which starts as null rather than "".
         */
        String currentUrl = null;
        String[] searchEngines = {"Google", "Yahoo", "Bing", "Ask.com", "AOL"};

        // Binds the views of a shown tab; view type 0 also sets up the activity itself.
        @Override
        @SuppressLint({"WrongConstant"})
        public void onShowTab(Context context, TabSwitcher switcher, View view, Tab tab, int index, int id, AdapterTabDelegate tabDelegate, Bundle state) {
            // The toolbar is hidden while the tab overview is on screen and shown otherwise, on
            // every tab bind.
            Toolbar toolbar = findViewById(R.id.toolbar);
            toolbar.setVisibility(switcher.isSwitcherShown() ? View.GONE : View.VISIBLE);
            // Only the id 0 branch installs the crash handler, the clipboard and system UI
            // listeners, the session registration, the intent handling, the swipe and add-link
            // listeners, and the clear-all listener. Branches 1 and 2 and the final else only
            // rebind views and lists for the shown tab. The else covers every id other than 0, 1
            // and 2.
            if (id == 0) {
                try {
                    // The writable database is opened off the main thread, so database2 stays
                    // null, or keeps its old value, until run() finishes. Code that reads it right
                    // after this point cannot rely on it. The surrounding catch only covers
                    // creating and starting the thread, not failures inside run().
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            database2 = new BrowserDatabase(VID9_MainActivity.this).getWritableDatabase();
                        }
                    }).start();
                } catch (Exception ignored) {

                }
                // The previous default handler is captured before it is replaced, so the wrapper
                // can record the crash and then pass it on, keeping the platform's normal crash
                // handling. Each pass through this branch wraps the current handler again, so
                // after two passes one crash is recorded twice.
                final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
                Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                    @Override
                    public void uncaughtException(Thread t, Throwable e) {
                        CrashLogger.record(e);
                        defaultHandler.uncaughtException(t, e);
                    }
                });

                DownloadHelper downloadHelper = new DownloadHelper(VID9_MainActivity.this);
                downloadHelper.showNoInternetToast();
                // This is reset before updateSystemUiVisibility() runs further down, so each setup
                // pass starts out of fullscreen.
                fullscreen = false;
                appSettings = new AppPreferences(VID9_MainActivity.this);
                View decorView = getWindow().getDecorView();

                // Re-applies the window's UI flags whenever the system bars change visibility, so
                // they return to the state this activity chooses.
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

                // The tab index starts from 0 each time this setup runs.
                currentTabIndex = 0;
                bounceView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reloadCurrentWebView();
                    }
                });

                bindNavButtons();
                searchEdit = (EditText) findViewById(R.id.searchEdit);
                searchEdit.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // A find-in-page runs on each keystroke against whichever tab is current
                        // at that moment. currentWebView() must be non-null while the search field
                        // is being edited.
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
                // Every callback dismisses the progress dialog opened by the clipboard listener.
                // Each resolveUrl or handleTwitterUrl call therefore has to end in exactly one of
                // these callbacks, or the dialog stays up.
                bookmarkStore2 = new MediaLinkResolver(VID9_MainActivity.this, new MediaResultListener() {
                    @Override
                    public void onVideoFound(String title) {
                        dismissProgressDialog();
                        // The hour field is 12-hour ("hh") with no AM/PM marker. So 01:05:09 and
                        // 13:05:09 on the same day both give "-01-05-09", and two finds twelve
                        // hours apart at the same minute and second get the same file name.
                        String filename = "Video - " + new SimpleDateFormat("yyyy-MM-dd-hh-mm-ss").format(new Date()) + ".mp4";
                        adHelper = new DownloadLink(title, filename);
                        refreshTabs();
                    }

                    @Override
                    public void onImageFound(String title) {
                        dismissProgressDialog();
                        String filename = "Image - " + new SimpleDateFormat("yyyy-MM-dd-hh-mm-ss").format(new Date()) + ".jpg";
                        adHelper = new DownloadLink(title, filename);
                        refreshTabs();
                    }

                    @Override
                    public void onError(String title) {
                        dismissProgressDialog();
                        // Clearing adHelper on failure keeps an earlier successful link from
                        // standing in for this failed one.
                        adHelper = null;
                        resetPendingState();
                    }
                });

                final ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // This listener fires on every clipboard change while it is registered, whether or
                // not the text came from this app. Only the first item's text is read. A clip with
                // no items, an item with no text, or a null clip throws, and the catch ends the
                // callback quietly. On recent Android versions an app without input focus gets no
                // clip, which also ends in the catch. Each pass through this branch adds another
                // listener, and none are removed in this method.
                clipboard.addPrimaryClipChangedListener(
                        new ClipboardManager.OnPrimaryClipChangedListener() {
                            public void onPrimaryClipChanged() {
                                try {
                                    ClipData clipData = clipboard.getPrimaryClip();
                                    ClipData.Item item = clipData.getItemAt(0);

                                    String text = item.getText().toString();
                                    // Matching is a plain substring test, so any copied text that
                                    // merely contains the domain anywhere starts resolution.
                                    // Instagram is tested first, so text containing both domains
                                    // goes down the Instagram path only. Each path shows the
                                    // progress dialog that the resolver callbacks dismiss.
                                    if (text.contains("instagram.com")) {
                                        showProgressDialog();
                                        bookmarkStore2.resolveUrl(text);
                                    } else if (text.contains("twitter.com")) {
                                        showProgressDialog();
                                        bookmarkStore2.handleTwitterUrl(text);
                                    }
                                } catch (Exception ignored) {
                                }
                            }
                        });
                // Views and saved tabs are set up first because the check below branches on
                // whether a current WebView already exists.
                initBrowserViews();
                loadBookmarksAndTabs();

                // With no current WebView, the "url" extra opens a new tab. With one, it loads
                // into the current tab unless "new_tab" is true; that extra defaults to false when
                // absent. getStringExtra returns null when "url" is missing. Any exception in this
                // block, including one from the currentWebView() calls below, falls back to a new
                // tab on the default page.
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
                    openNewTab(appSettings.getDefaultWebPage(), true, false);
                }
                updateSystemUiVisibility();
                applyNightMode();
                initTabPager();
                MimeTypeMap mtpm = MimeTypeMap.getSingleton();
                // Each extension is mapped to a MIME type through the platform table. Unknown ones
                // map to null and are skipped. With the single "mp4" entry this adds at most one
                // type per pass. The list is appended to on every tab show and not cleared in this
                // method, so it collects repeats.
                for (String ext : allowedExtensions) {
                    String mime = mtpm.getMimeTypeFromExtension(ext);
                    if (mime != null) {
                        filteredFormats.add(mime);
                    }
                }

                dailyFrame = (FrameLayout) view.findViewById(R.id.myframedaily);

                dailySwipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swiperefershhe);

                dailySwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // No page is reloaded here; the spinner is only stopped after 1000 ms. The
                        // no-argument Handler binds to the calling thread's looper, which is the
                        // main thread for this callback.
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
                // The static webView is overwritten on every tab bind. It points at the view of
                // the most recently bound tab, not necessarily the selected one.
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
                // The container is looked up on the activity, not on the tab view, so every bind
                // targets the first matching container in the window.
                com.personal.adsdk.AdsHelper.getInstance(VID9_MainActivity.this).
                        showNativeAd(
                                (ViewGroup) findViewById(R.id.native_container),
                                "e9e9e9",
                                "1",
                                com.personal.adsdk.AdsHelper.adKeys[1],
                                ""
                        );

                bookmarkList = (RecyclerView) view.findViewById(R.id.listView1);
                bookmarkStore = new BookmarkDatabase(VID9_MainActivity.this);
                // database first points at the bookmark store and is replaced a few lines down by
                // the place database. After both blocks it refers to the place database
                // connection.
                database = bookmarkStore.getWritableDatabase();
                sites = new ArrayList<BookmarkItem>();
                sites.clear();
                Iterator siteIterator = bookmarkStore.getEntries().iterator();

                while (siteIterator.hasNext()) {
                    BookmarkItem entry = (BookmarkItem) siteIterator.next();
                    String bookmark = " Name: " + entry.getName() + ",Image: " + entry.getImage();
                    sites.add(entry);
                }


                tabAdapter.refreshBookmarks();
                // The bookmark list is hidden when there are no entries, and refreshed only when
                // there is at least one.
                if (sites.size() == 0) {
                    bookmarkList.setVisibility(View.GONE);
                } else {
                    bookmarkList.setVisibility(View.VISIBLE);
                    refreshBookmarks();
                }

                // If the PlaceDatabase constructor itself throws, bookmarkDbHelper keeps its
                // earlier value, which is null on the first bind. getPlaces() below then runs
                // outside any catch.
                try {
                    bookmarkDbHelper = new PlaceDatabase(VID9_MainActivity.this);
                    database = bookmarkDbHelper.getWritableDatabase();
                } catch (SQLiteException ignored) {
                }

                try {
                    bookDb = new BookDatabase(context);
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
                if (historyItems.size() == 0) {
                    emptyHistoryView2.setVisibility(View.VISIBLE);
                } else {
                    emptyHistoryView2.setVisibility(View.GONE);
                }

                String sss = "onShowTab: " + historyItems.size();
                // The list is reversed in place, after the emptiness check; this does not change
                // the size. The adapter is given this same list instance, so later changes to
                // historyItems are what it shows.
                Collections.reverse(historyItems);
                historyList.setLayoutManager(new LinearLayoutManager(VID9_MainActivity.this, RecyclerView.VERTICAL, false));
                historyAdapter = new VideoHistoryAdapter(VID9_MainActivity.this, historyItems, VID9_MainActivity.this);
                historyList.setAdapter(historyAdapter);
                historyAdapter.h();

                NetworkChecker networkChecker = new NetworkChecker(context);
                networkChecker.warnIfOffline();

                clearAllButton = (ImageView) findViewById(R.id.clearAll);
                cacheDb = new AppPrefs(context);

                // The platform fade animations are loaded here and both shortened to 300 ms.
                fadeInAnimation = AnimationUtils.loadAnimation(VID9_MainActivity.this, android.R.anim.fade_in);
                fadeOutAnimation = AnimationUtils.loadAnimation(VID9_MainActivity.this, android.R.anim.fade_out);
                fadeOutAnimation.setDuration(300);
                fadeInAnimation.setDuration(300);
                adBannerHelper = new AdBannerHelper(VID9_MainActivity.this);
                adManager2 = new AdManager(VID9_MainActivity.this);
                currentAdSearchUrl = HostFilters.format(adManager2.getCurrent().getValue());
                appPrefs = getSharedPreferences("pref_name", Context.MODE_PRIVATE);
                prefsEditor = appPrefs.edit();
                // The stored value is parsed as a drawable resource id. With the empty default,
                // parseInt throws and the icon keeps its layout image. A stored id only means
                // something for the build that wrote it, since resource ids can change between
                // builds.
                try {
                    String image = appPrefs.getString("image", "");
                    engineIcon.setImageResource(Integer.parseInt(image));
                } catch (Exception ignored) {

                }
                downloadButton.setVisibility(View.GONE);
                browserStopButton.setVisibility(View.GONE);
                setupToolbarButtons();
                // This is recomputed after setupToolbarButtons(), so the value reflects the
                // current entry as it stands after that call.
                currentAdSearchUrl = HostFilters.format(adManager2.getCurrent().getValue());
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
                // bottomNavigation is static and is set outside this method. A null value, or any
                // other runtime failure while switching, is swallowed and the click does nothing.
                clearButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            bottomNavigation.setSelectedItemId(R.id.navigation_home);
                        } catch (RuntimeException runtimeException) {
                        }

                    }
                });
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
                    public void onTabStateChanged(int index, boolean selected, boolean hidden) {

                    }

                    @Override
                    public void onTabsCleared() {

                    }
                });

                // These buttons share the adapter as their click listener, so its onClick must
                // tell them apart by view.
                bookmarkCheckBox.setOnClickListener(this);
                dailyButton.setOnClickListener(this);
                facebookButton.setOnClickListener(this);

                instagramButton.setOnClickListener(this);
                bookmarkButton.setOnClickListener(this);
                closeIcon.setOnClickListener(this);
                infoButton.setOnClickListener(this);
                bookmarkButton2.setOnClickListener(this);
                downloadIcon.setOnClickListener(this);
                // A view holds one click listener, so this replaces the adapter listener set on
                // facebookButton a few lines up. Its clicks never reach the adapter.
                facebookButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The page opens only when a network is available; otherwise a short toast
                        // is shown and nothing loads.
                        if (isNetworkAvailable()) {
                            openUrlInTab("https://facebook.com", "");
                        } else {
                            Toast.makeText(VID9_MainActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            } else if (id == 1) {
                // This does the same per-tab rebinding as the id 0 branch, without the one-time
                // activity setup. clearAllButton is looked up here, but this branch gives it no
                // listener.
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


                tabAdapter.refreshBookmarks();
                if (sites.size() == 0) {
                    bookmarkList.setVisibility(View.GONE);
                } else {
                    bookmarkList.setVisibility(View.VISIBLE);
                    refreshBookmarks();
                }

                try {
                    bookmarkDbHelper = new PlaceDatabase(VID9_MainActivity.this);
                    database = bookmarkDbHelper.getWritableDatabase();
                } catch (SQLiteException ignored) {
                }

                try {
                    bookDb = new BookDatabase(context);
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
                historyAdapter.h();

                NetworkChecker networkChecker = new NetworkChecker(context);
                networkChecker.warnIfOffline();

                clearAllButton = (ImageView) findViewById(R.id.clearAll);
                cacheDb = new AppPrefs(context);

                try {
                    // Mode 0 is Context.MODE_PRIVATE, so this reads the same "pref_name" file that
                    // the id 0 branch opens.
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
                adBannerHelper = new AdBannerHelper(VID9_MainActivity.this);
                adManager2 = new AdManager(VID9_MainActivity.this);
                currentAdSearchUrl = HostFilters.format(adManager2.getCurrent().getValue());

                downloadButton.setVisibility(View.GONE);
                browserStopButton.setVisibility(View.GONE);
                setupToolbarButtons();
                currentAdSearchUrl = HostFilters.format(adManager2.getCurrent().getValue());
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
                    public void onTabStateChanged(int index, boolean selected, boolean hidden) {

                    }

                    @Override
                    public void onTabsCleared() {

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


                tabAdapter.refreshBookmarks();
                if (sites.size() == 0) {
                    bookmarkList.setVisibility(View.GONE);
                } else {
                    bookmarkList.setVisibility(View.VISIBLE);
                    refreshBookmarks();
                }

                try {
                    bookmarkDbHelper = new PlaceDatabase(VID9_MainActivity.this);
                    database = bookmarkDbHelper.getWritableDatabase();
                } catch (SQLiteException ignored) {
                }

                try {
                    bookDb = new BookDatabase(context);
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
                historyAdapter.h();

                NetworkChecker networkChecker = new NetworkChecker(context);
                networkChecker.warnIfOffline();

                clearAllButton = (ImageView) findViewById(R.id.clearAll);
                cacheDb = new AppPrefs(context);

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
                adBannerHelper = new AdBannerHelper(VID9_MainActivity.this);
                adManager2 = new AdManager(VID9_MainActivity.this);
                currentAdSearchUrl = HostFilters.format(adManager2.getCurrent().getValue());

                downloadButton.setVisibility(View.GONE);
                browserStopButton.setVisibility(View.GONE);
                setupToolbarButtons();
                currentAdSearchUrl = HostFilters.format(adManager2.getCurrent().getValue());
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
                    public void onTabStateChanged(int index, boolean selected, boolean hidden) {

                    }

                    @Override
                    public void onTabsCleared() {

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
                adBannerHelper = new AdBannerHelper(VID9_MainActivity.this);
                adManager2 = new AdManager(VID9_MainActivity.this);
                currentAdSearchUrl = HostFilters.format(adManager2.getCurrent().getValue());
                // In this branch engineIcon, saveButton, emptyHistoryView2 and actionIcon are
                // looked up after the ad objects are created. They must still be found before the
                // history block, the preference block and the listeners below use them.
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


                tabAdapter.refreshBookmarks();
                if (sites.size() == 0) {
                    bookmarkList.setVisibility(View.GONE);
                } else {
                    bookmarkList.setVisibility(View.VISIBLE);
                    refreshBookmarks();
                }

                try {
                    bookmarkDbHelper = new PlaceDatabase(VID9_MainActivity.this);
                    database = bookmarkDbHelper.getWritableDatabase();
                } catch (SQLiteException ignored) {
                }

                try {
                    bookDb = new BookDatabase(context);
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
                historyAdapter.h();

                NetworkChecker networkChecker = new NetworkChecker(context);
                networkChecker.warnIfOffline();

                clearAllButton = (ImageView) findViewById(R.id.clearAll);
                cacheDb = new AppPrefs(context);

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
                currentAdSearchUrl = HostFilters.format(adManager2.getCurrent().getValue());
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
                    public void onTabStateChanged(int index, boolean selected, boolean hidden) {

                    }

                    @Override
                    public void onTabsCleared() {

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
        }
    }
}
