package com.app.bites.videodownloader.freevideodownloader.allvideodownloader.ui.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.browser.BookmarkDatabase;
import app.browser.BookmarkItem;
import app.browser.PlaceDatabase;
import app.browser.PlaceItem;
import app.browser.ThumbnailAdapter;
import callbacks.ActivityCallback;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.DAILYMO.AppPreferences;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.DAILYMO.DownloadHelper;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.DAILYMO.DownloadLink;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.DAILYMO.TabState;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.DAILYMO.VID9_BaseActivity;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.DAILYMO.VideoInfoTask;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.R;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.Refreshable;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.TitleIconAdapter;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.VideoHistoryAdapter;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.WebApplication;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.services.DownloadService;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.web.ObservableWebView;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.web.WebEventListener;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.web.WebPageEvent;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mancj.materialsearchbar.MaterialSearchBar;

import de.mrapp.android.tabswitcher.TabSwitcher;
import de.mrapp.android.tabswitcher.u_2;
import de.mrapp.android.tabswitcher.y_2;

import device.DeviceIdProvider;
import fragments.ContentFragment;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import navigation.FragmentNavigator;

@SuppressLint("WrongConstant")
public class VID9_MainActivity extends VID9_BaseActivity implements ActivityCallback, de.mrapp.android.tabswitcher.y_2, SwipeRefreshLayout.j_2, WebEventListener, Refreshable, ThumbnailAdapter.ItemListener, VideoHistoryAdapter.HistoryActionListener {
    public static ObservableWebView webView;
    public static LinearLayout bottomBarLayout;

    /**
     * These static fields outlive any single activity instance. webTabs and currentTabIndex carry
     * over when the activity is recreated.
     */
    public static ArrayList<BookmarkItem> sites;
    public static BottomNavigationView bottomNavigation;
    public static int currentTabIndex;
    public static ArrayList<TabState> webTabs = new ArrayList<>();
    public static boolean isHomePage = false;
    public static boolean fullscreen = false;
    private static final String ADAPTER_STATE_KEY = VID9_MainActivity.AdapterTabDelegate.class.getName() + "::%s::AdapterState";
    public static boolean isSitesFiltered = false;
    static final boolean isDebug;

    private BrowserTabAdapter tabAdapter;
    ThumbnailAdapter bookmarkAdapter;
    private BookmarkDatabase bookmarkStore;
    private MaterialSearchBar searchBar;
    private ClipboardManager clipboardManager;
    public FragmentNavigator adManager;
    ImageView backButton;
    FrameLayout dailyFrame;
    private ImageView browserStopButton;
    private ImageView browserRefreshButton;
    DownloadLink adHelper;
    SharedPreferences.Editor preferencesEditor;
    ImageView forwardButton2;
    ImageView reloadButton;
    ImageView bookmarkButton;
    RelativeLayout badgeParent;
    ImageView closeIcon;
    private TabSwitcher tabSwitcher;
    Toolbar toolbar;
    LinearLayout emptyStateLayout;
    TextView titleText;
    private androidx.fragment.app.n_2 fragmentManager;
    private FrameLayout browserFrame;
    private FrameLayout browserContainer;
    RecyclerView bookmarkList;
    private boolean isAdShown;
    RecyclerView historyList;
    VideoHistoryAdapter historyAdapter;
    public AppPreferences appSettings;
    int lastTabCount;
    ArrayList<PlaceItem> historyItems;
    private TextView tabCountText;
    private boolean adBlockEnabled;
    private FrameLayout contentContainer;
    WebView currentWebView;
    PlaceDatabase bookmarkDbHelper;
    private  int tabLimit = 11;
   private  boolean isLoadingPage  = false;
    private String currentUrl3 = "";
    private boolean isIncognito = false;
    private int lastErrorCode = 0;
    public boolean isDownloadEnabled = false;
    private List<BookmarkItem> addedItems = new ArrayList();
    boolean clearHistoryPending = false;
    private Fragment currentFragment = homeFragment;
    private final Fragment settingsFragment = new ContentFragment();

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String appLinkedUrl = getUrlFromIntent(intent);
        // An empty link opens no tab. The intent is still stored and loadIntentUrl still runs.
        if (!appLinkedUrl.isEmpty()) {
            openNewTab(appLinkedUrl, true, false);
            // The new tab is always appended, so the last index is the one just opened.
            switchToTab(webTabs.size() - 1);
        }
        setIntent(intent);
        loadIntentUrl();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    @TargetApi(23)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != 111) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        // Every storage permission starts as granted, so only an explicit denial in grantResults
        // makes the check below fail. A permission the system left out of the result arrays counts
        // as granted.
        Map<String, Integer> perms = new HashMap();
        perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
        perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
        // permissions and grantResults are read in step, index by index, so the loop relies on
        // both arrays having the same length.
        for (int i2 = 0; i2 < permissions.length; i2++) {
            perms.put(permissions[i2], grantResults[i2]);
        }
        // The activity finishes only on API 23 and above, where runtime permissions exist. Below
        // that, a denial recorded here is ignored.
        if ((perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) && Build.VERSION.SDK_INT >= 23) {
            Toast.makeText(getApplicationContext(), "My App cannot run without Storage & Microphone Permissions.\nRelaunch " +
                    "My App or allow permissions in Applications Settings", Toast.LENGTH_LONG).show();
            finish();
        }

    }

    @Override
    @SuppressLint("WrongConstant")
    protected void onResume() {
        super.onResume();
        com.personal.adsdk.AdManager.getInstance(this).loadAd(this, com.personal.adsdk.AdManager.adUnitIds[1], "");
        com.personal.adsdk.AdPreloader.getInstance(this).preload(this, com.personal.adsdk.AdManager.adUnitIds[2], "");
        try {
            // Both lists are rebuilt from their databases on every resume, so any changes made
            // elsewhere show up here. The history is shown in the reverse of the order returned by
            // getPlaces.
            historyItems = new ArrayList<>();
            historyItems.clear();
            for (PlaceItem item : this.bookmarkDbHelper.getPlaces()) {
                String line = " Name: " + item.getName() + ",Image: " + item.getImage();
                historyItems.add(item);
            }
            Collections.reverse(historyItems);
            historyAdapter = new VideoHistoryAdapter(this, historyItems, this);
            historyList.setAdapter(historyAdapter);
            historyAdapter.refreshItems();


            // Once a long click has filtered the sites, this rebuild is skipped, so the filtered
            // list survives later resumes.
            if (!isSitesFiltered) {
                sites = new ArrayList<BookmarkItem>();
                sites.clear();
                for (BookmarkItem item : this.bookmarkStore.getEntries()) {
                    String line = " Name: " + item.getName() + ",Image: " + item.getImage();
                    sites.add(item);
                }


                tabAdapter.refreshList();
                if (sites.size() == 0) {
                    bookmarkList.setVisibility(View.GONE);
                } else {
                    bookmarkList.setVisibility(View.VISIBLE);
                    tabAdapter.refreshList();
                }
            }

        } catch (RuntimeException e) {
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onStart() {
        super.onStart();
        // The intent is stored on the application object, so the service is bound and started once
        // per process, not once per activity start. The flag 1 is Context.BIND_AUTO_CREATE.
        // bindService's result is kept in isAdShown.
        if (WebApplication.getInstance().serviceIntent == null) {
            WebApplication.getInstance().serviceIntent = new Intent(this, DownloadService.class);
            this.isAdShown = bindService(WebApplication.getInstance().serviceIntent, WebApplication.getInstance().serviceConnection, 1);
            startService(WebApplication.getInstance().serviceIntent);
        }
    }

    @Override
    public void onItemLongClick(int position) {
        // The built-in entries and the "Add" entry ignore long clicks. Any other entry switches
        // the grid to the stored entries plus the bookmarks.
        if (!(sites.get(position).getName().equals("Facebook") || sites.get(position).getName().equals("Instagram") || sites.get(position).getName().equals("Twitter") || sites.get(position).getName().equals("WhatsApp") || sites.get(position).getName().equals("Add"))) {
            // Setting this flag stops onResume from replacing the list built here.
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

    @Override
    public void refresh() {
        onBackPressed();
    }

    private class AdapterTabDelegate extends de.mrapp.android.tabswitcher.a_2 implements q7.a_2.b_2<ArrayAdapter<String>, u_2, ListView, Void>, de.mrapp.android.tabswitcher.w_2 {
        private ArrayAdapter<String> listAdapter;

        @Override
        public boolean a(de.mrapp.android.tabswitcher.TabSwitcher tabSwitcher, u_2 tab) {
            // This returns false only for the tab matching b() while no adapter is loaded yet.
            // Every other tab returns true.
            return !b().equals(tab) || this.listAdapter != null;
        }

        @Override
        public void i(q7.a_2<ArrayAdapter<String>, u_2, ListView, Void> loader, u_2 tab, ArrayAdapter<String> adapter, ListView view, Void... params) {
            // Results for other tabs are ignored, so only the matching tab's list gets bound and
            // saved.
            if (b().equals(tab)) {
                view.setAdapter(adapter);
                this.listAdapter = adapter;
                loader.s(this);
            }
        }

        @Override
        public boolean d(q7.a_2<ArrayAdapter<String>, u_2, ListView, Void> loader, u_2 tab, Void... params) {
            return true;
        }

        public final void f(Bundle outState) {
            ArrayAdapter<String> arrayAdapter = this.listAdapter;
            // Nothing is saved for a missing or empty adapter. The key is ADAPTER_STATE_KEY with
            // its %s filled by b().u().
            if (arrayAdapter != null && !arrayAdapter.isEmpty()) {
                int count = this.listAdapter.getCount();
                String[] adapterState = new String[count];
                for (int i2 = 0; i2 < count; i2++) {
                    adapterState[i2] = this.listAdapter.getItem(i2);
                }
                outState.putStringArray(String.format(VID9_MainActivity.ADAPTER_STATE_KEY, b().u()), adapterState);
            }
        }
    }


    private static class AsyncListLoader extends q7.a_2<ArrayAdapter<String>, u_2, ListView, Void> {
        public AsyncListLoader(Context context) {
            // The application context is passed so the loader does not hold on to the activity.
            super(context.getApplicationContext());
        }

        @Override
        protected ArrayAdapter<String> f(de.mrapp.android.tabswitcher.u_2 tab, Void... params) {
            // Each tab gets ten fixed rows, numbered 1 to 10 and each prefixed with tab.u(). The
            // one-second sleep delays every load, and an interrupt just ends the wait early.
            String[] adapterArray = new String[10];
            for (int i2 = 0; i2 < 10; i2++) {
                adapterArray[i2] = String.format(Locale.getDefault(), "%s, item %d", tab.u(), i2 + 1);
            }
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
            }
            return new ArrayAdapter<>(h(), android.R.layout.simple_list_item_1, adapterArray);
        }

        @Override
        protected void q(ListView view, ArrayAdapter<String> result, long duration, Void... params) {
            if (result != null) {
                view.setAdapter(result);
            }
        }
    }

    @Override
    public void t(TabSwitcher tabSwitcher, int index,  u_2 tab,  de.mrapp.android.tabswitcher.c_2 animation) {
        // The click listener is attached again after every add and remove, so the switcher always
        // carries a fresh one.
        TabSwitcher.x0(tabSwitcher, createTabClickListener());
    }

    @Override
    public void y(TabSwitcher tabSwitcher, final int index,  final u_2 tab,  de.mrapp.android.tabswitcher.c_2 animation) {
        showUndoSnackbar(getString(R.string.removed_tab_snackbar, tab.u()), index, tab);
        TabSwitcher.x0(tabSwitcher, createTabClickListener());

    }

    @Override
    public void onWebEvent(WebPageEvent event) {
    }

    @SuppressLint("WrongConstant")
    public void showBrowserFragment() {
        fragmentManager.l().n(currentFragment).g(settingsFragment).s(settingsFragment).h();
        // currentFragment is reassigned so the next transaction acts on the fragment set here.
        currentFragment = settingsFragment;
        browserFrame.setVisibility(View.GONE);
        browserContainer.setVisibility(View.VISIBLE);
    }

    public void downloadVideo(String url, boolean b) {
        if (!b) {
            return;
        }
        // The duplicate check compares only the last path segment of url against files in
        // Downloads/Vidzone. Two links with the same trailing name count as the same video.
        if (hasDownloadedVideo(new File(Environment.getExternalStorageDirectory().toString() + "/" + Environment.DIRECTORY_DOWNLOADS + "//Vidzone//"), new File(url).getName())) {
            Toast.makeText(this, "Video Already Downloaded", Toast.LENGTH_SHORT).show();
        } else if (!currentUrl3.equalsIgnoreCase(url)) {

            currentUrl3 = url;
            if (url != null && url.contains("video")) {
                new VideoInfoTask(this, url, !b, new VideoInfoTask.Callback() {
                    @Override
                    public void onResult(String str, String title) {
                        if (str != null && !str.isEmpty()) {
                            refreshTabs();
                            if (b) {
                                String temp = str.substring(str.lastIndexOf("/") + 1);
                                String logLine = "SOM: " + temp;
                                DownloadHelper sV = new DownloadHelper(VID9_MainActivity.this);
                                sV.startDownload(str, temp + ".mp4");
                            }
                        }
                    }

                    @Override
                    public void onFailure() {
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
        try {
            // A private tab is never kept once the user opens another tab. Its view is detached
            // and destroyed before its entry is dropped. Any failure in this clean-up is
            // swallowed, so the new tab still opens.
            if (isIncognito && currentWebView() != null) {
                ((FrameLayout) findViewById(R.id.webviews)).removeView(currentWebView());
                currentWebView().destroy();
                webTabs.remove(currentTabIndex);
                // After the last entry is removed, the index moves back to the new last slot. If
                // the list is now empty it becomes -1, and the check below raises it to 0.
                if (currentTabIndex >= webTabs.size()) {
                    currentTabIndex = webTabs.size() - 1;
                }
            }
        } catch (Exception e) {
        }
        if (currentTabIndex < 0) {
            currentTabIndex = 0;
        }
        isIncognito = dontCreate;
        currentWebView = createWebView();
        boolean desktopMode = appSettings.isDesktopUaEnabled();
        String str = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/64.0.3282.167 Safari/537.36";

        // Passing null restores the WebView's default user agent, so mobile mode needs no stored
        // original string.
        currentWebView
                .getSettings()
                .setUserAgentString(
                        desktopMode ? str : null
                );

        currentWebView.getSettings().setUseWideViewPort(desktopMode);
        currentWebView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        // The view is added hidden. It stays hidden here even when newTab is false.
        currentWebView.setVisibility(View.GONE);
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
        // The tab's loaded flag records whether it was created in desktop mode.
        tab.loaded = desktopMode;
        webTabs.add(tab);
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

        // The old page is cleared before either branch, so a stale page is not left showing.
        currentWebView.clearView();

        // The "Dailymotion" entry is shown in dailyFrame rather than opened as a tab. Every other
        // entry opens its image value as a url.
        if (historyItems.get(position).getName().equals("Dailymotion")) {
            bottomBarLayout.setVisibility(View.VISIBLE);
            emptyStateLayout.setVisibility(View.GONE);
            setUrlText("https://www.dailymotion.com/");
            dailyFrame.setVisibility(View.VISIBLE);


        } else {
            titleText.setVisibility(View.GONE);
            tabAdapter.openUrlInTab(historyItems.get(position).getImage(), "");
        }
        clearHistoryPending = true;


    }

    /**
     * Ids 0 to 3 map to message strings. Any other id returns null, so callers must handle null.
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

    public void checkSiteForVideo(WebView webview, String url, boolean load) {
        isLoadingPage = load;
        // The host checks run in this order and the first match wins. A url containing both
        // "dailymotion.com" and "youtube.com" is handled as Dailymotion.
        if ((url == null || TextUtils.isEmpty(url)) && load) {
            Toast.makeText(this, "Not Video Download", Toast.LENGTH_SHORT).show();
            return;
        } else if (url.contains("dailymotion.com")) {
            downloadVideo(url, load);
            return;
        } else if (url.contains("vimeo.com")) {
            checkVideoUrl(webview, url, load);
            return;
        } else if (url.contains("twitter.com")) {
            if (load) {
                if (this.adHelper != null) {
                    DownloadHelper sV = new DownloadHelper(this);
                    sV.startDownload(this.adHelper.getTitle(), this.adHelper.getUrl());
                } else if (load) {
                    Toast.makeText(this, "Not Video Download", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (url.contains("instagram.com")) {
            if (load) {
                if (this.adHelper != null) {
                    DownloadHelper sV2 = new DownloadHelper(this);
                    sV2.startDownload(this.adHelper.getTitle(), this.adHelper.getUrl());
                    return;
                }
                if (load) {
                    Toast.makeText(this, "Not Video Download", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (url.contains("facebook.com")) {
            if (load) {
                if (this.adHelper != null) {
                    String temp = "kio: " + this.adHelper.getUrl();
                    DownloadHelper sV3 = new DownloadHelper(this);
                    sV3.startDownload(this.adHelper.getTitle(), this.adHelper.getUrl());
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

    public void setUrlText(String url) {
        searchBar.setText(url);
        // The placeholder is updated only while the static webView is set. The text is always
        // updated.
        if (webView != null) {
            searchBar.setPlaceHolder(url);
        }
    }

    public void setDesktopMode(WebView webView2, boolean enabled) {

        String newUserAgent = webView2.getSettings().getUserAgentString();
        if (enabled) {
            try {
                String defUserAgent = webView2.getSettings().getUserAgentString();
                // This takes the first parenthesised section of the current agent, brackets
                // included. For "Mozilla/5.0 (Linux; Android 10) AppleWebKit/..." that is "(Linux;
                // Android 10)". If the agent has no "(", substring throws, the exception is
                // logged, and the agent stays unchanged.
                String userAgent = webView2.getSettings().getUserAgentString().substring(defUserAgent.indexOf("("), defUserAgent.indexOf(")") + 1);
                newUserAgent = webView2.getSettings().getUserAgentString().replace(userAgent, " Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/64.0.3282.167 Safari/537.36");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // null makes the WebView fall back to its default agent.
            newUserAgent = null;
        }
        webView2.getSettings().setSupportZoom(true);
        webView2.getSettings().setBuiltInZoomControls(true);
        webView2.getSettings().setDisplayZoomControls(false);
        webView2.getSettings().setUserAgentString(newUserAgent);
        webView2.getSettings().setUseWideViewPort(enabled);
        webView2.getSettings().setLoadWithOverviewMode(enabled);
        // The reload is needed because the new agent and viewport settings only apply to later
        // requests.
        webView2.reload();
    }

    public class BrowserTabAdapter extends de.mrapp.android.tabswitcher.r_2<AdapterTabDelegate> implements View.OnClickListener {
        TitleIconAdapter engineAdapter;
        String currentUrl = null;
        String[] searchEngines = new String[]{"Google", "Yahoo", "Bing", "Ask.com", "AOL"};
        Integer[] searchEngineIcons = new Integer[]{Integer.valueOf(R.drawable.google), Integer.valueOf(R.drawable.yahoo), Integer.valueOf(R.drawable.bing), Integer.valueOf(R.drawable.ask), Integer.valueOf(R.drawable.aoi)};

        private void logSearchEvent(String query) {
            Bundle params = new Bundle();
            params.putString("Device_id", DeviceIdProvider.getDeviceId(VID9_MainActivity.this));
            params.putString("search_term", query);
        }

        @SuppressLint("WrongConstant")
        private void showClearButton() {
            // 0 is View.VISIBLE and 8 is View.GONE. The raw ints are why the lint check is
            // suppressed.
            browserRefreshButton.setVisibility(0);
            browserStopButton.setVisibility(8);
        }

        @SuppressLint("WrongConstant")
        private void showVoiceButton() {
            browserRefreshButton.setVisibility(8);
            browserStopButton.setVisibility(0);
        }

        private View.OnClickListener getAddTabClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tabSwitcher.A0();
                }
            };
        }
    }

    public void updateNavigationButtons() {
        // With no current view the buttons keep their last icons.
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
}
