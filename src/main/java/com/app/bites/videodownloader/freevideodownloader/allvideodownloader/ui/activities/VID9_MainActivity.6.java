package com.app.bites.videodownloader.freevideodownloader.allvideodownloader.ui.activities;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.browser.BookmarkDatabase;
import app.browser.BookmarkItem;
import app.browser.PlaceDatabase;
import app.browser.PlaceItem;
import app.browser.ThumbnailAdapter;
import callbacks.ActivityCallback;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.DAILYMO.VID9_BaseActivity;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.DAILYMO.DownloadLink;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.DAILYMO.MediaLinkResolver;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.DAILYMO.TabState;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.DAILYMO.AdBlocker;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.TitleIconAdapter;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.VideoHistoryAdapter;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.Refreshable;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.web.ObservableWebView;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.web.WebEventListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mancj.materialsearchbar.MaterialSearchBar;

import de.mrapp.android.tabswitcher.StatefulTabSwitcherDecorator;
import de.mrapp.android.tabswitcher.Tab;
import de.mrapp.android.tabswitcher.TabSwitcher;
import de.mrapp.android.tabswitcher.TabSwitcherListener;

import java.util.ArrayList;
import java.util.Locale;

import util.AdManager;
import util.DeviceIdProvider;
import util.HostFilters;

/**
 * The activity implements every listener interface itself, so it can be handed directly as the
 * callback to the tab switcher, the swipe refresh, the web view events and both adapters.
 */
@SuppressLint("WrongConstant")
public class VID9_MainActivity extends VID9_BaseActivity
        implements ActivityCallback, TabSwitcherListener, SwipeRefreshLayout.OnRefreshListener, WebEventListener, Refreshable, ThumbnailAdapter.ItemListener, VideoHistoryAdapter.HistoryActionListener {


    /**
     * Static fields hold one value per process rather than per activity. A recreated activity
     * overwrites them, and anything reading them sees the latest instance's views.
     */
    public static LinearLayout browserLayout;
    public static ObservableWebView webView;
    public static LinearLayout bottomBarLayout;
    public static ArrayList<BookmarkItem> sites; // site thumbnails
    public static BottomNavigationView bottomNavigation;
    public static int currentTabIndex;
    public static ArrayList<TabState> webTabs = new ArrayList<>(); // web tab list
    public static boolean fullscreen = false;
    /**
     * This is a format pattern, not a finished key. The %s slot must be filled through
     * String.format before use, or every tab would share the same literal key.
     */
    private static final String ADAPTER_STATE_KEY = AdapterTabDelegate.class.getName() + "::%s::AdapterState";
    private static final String VIEW_TYPE_KEY = VID9_MainActivity.class.getName() + "::ViewType";

    public static boolean isSitesFiltered = false;

    private static VID9_MainActivity instance;

    String currentExtraKey = "";

    private BookmarkDatabase bookmarkStore;
    ThumbnailAdapter bookmarkAdapter; // site thumbnail adapter

    PlaceDatabase bookmarkDbHelper;
    ArrayList<PlaceItem> historyItems;

    DownloadLink adHelper;

    MediaLinkResolver bookmarkStore2;
    private AdManager adManager2;

    // web url editor
    private MaterialSearchBar searchBar;

    // layouts
    public LinearLayout downloadsLayout;
    LinearLayout emptyHistoryView;
    LinearLayout emptyStateLayout;
    private AppBarLayout appBar;
    RecyclerView bookmarkList;
    FrameLayout errorView;
    RelativeLayout tabSwitcherContainer;

    // web view current
    WebView currentWebView;
    // clipboard manager
    private ClipboardManager clipboardManager;
    public AdBlocker adBlocker;
    ImageView toolbarIcon;
    // stop and refresh icons
    private ImageView browserStopButton;
    private ImageView browserRefreshButton;

    VideoHistoryAdapter historyAdapter;
    ImageView closeIcon;
    private TabSwitcher tabSwitcher;

    private int requestCodeRead = 12;
    private int REQUEST_CODE_PLACEHOLDER = 13;

    public boolean isLoading = false;

    private String currentUrl = "";


    /**
     * This is a non-static inner class, so it reads the enclosing activity's fields (searchBar,
     * bookmarkStore, historyItems) and keeps a reference to that activity alive.
     */
    public class BrowserTabAdapter extends StatefulTabSwitcherDecorator<AdapterTabDelegate> implements View.OnClickListener {

        TitleIconAdapter engineAdapter;
        String[] searchEngines;

        public BrowserTabAdapter() {
            this.searchEngines = new String[]{"Google", "Yahoo", "Bing", "Ask.com", "AOL"};
        }

        @Override
        protected AdapterTabDelegate w(Context context, TabSwitcher tabSwitcher, View parent, Tab tab, int index, int viewType, Bundle savedInstanceState) {
            return null;
        }

        /**
         * The null check is required because w above never creates a delegate. State is restored
         * only when one is actually passed in.
         */
        @Override
        protected void x(View parent, Tab tab, int index, int viewType, AdapterTabDelegate delegate, Bundle savedInstanceState) {
            if (delegate != null) {
                delegate.f(savedInstanceState);
            }
        }

        @Override
        protected void v(AdapterTabDelegate delegate) {
            tabSwitcher.s0(delegate);
        }

        /**
         * This reads the static webView, while canGoBackFallback reads the instance field
         * currentWebView. Both answer false instead of throwing when their view is absent.
         */
        public boolean canGoBackMain() {
            return webView != null ? webView.canGoBack() : false;
        }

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
         * There is no null check here. A missing webView throws NullPointerException, which the
         * catch logs and swallows, so the call does nothing.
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
         * Nothing happens when webView is null, and the loading indicator and refresh state are
         * then left unchanged.
         */
        public void reloadPage() {
            if (webView != null) {
                webView.reload();
                startLoadingIndicator();
                setRefreshingState(true);
            }
        }

        /**
         * The text is always set, so searchBar must already exist. The placeholder is updated only
         * once a web view is present.
         */
        public void setSearchText(String str) {
            searchBar.setText(str);
            if (webView != null) {
                searchBar.setPlaceHolder(str);
            }
        }

        public void stopPage() {
            if (webView != null) {
                webView.stopLoading();
                stopLoadingIndicator();
            }
        }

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

        @Override
        public void onClick(View view) {
        }


        /**
         * The dialog appears only when the list is non-empty and bookmarkDbHelper is non-null.
         * Otherwise the method returns silently. Only the in-memory historyItems list is cleared.
         * bookmarkDbHelper serves solely as a precondition.
         */
        @SuppressLint("WrongConstant")
        private void confirmDeleteHistory() {
            if (VID9_MainActivity.this.historyItems.size() != 0) {
                VID9_MainActivity activity = VID9_MainActivity.this;
                if (activity.bookmarkDbHelper != null) {
                    new AlertDialog.Builder(activity).setTitle("Delete all History?").setMessage("")
                            .setNegativeButton("Cancel", (dialogInterface, which) -> dialogInterface.dismiss())
                            .setPositiveButton("Delete All", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    try {
                                        VID9_MainActivity.this.historyItems.clear();
                                        VID9_MainActivity.this.historyAdapter.refresh();
                                        dialog.dismiss();
                                        VID9_MainActivity.this.historyItems.clear();
                                        if (VID9_MainActivity.this.historyItems.size() == 0) {
                                            VID9_MainActivity.this.emptyHistoryView.setVisibility(View.GONE);
                                        } else {
                                            VID9_MainActivity.this.emptyHistoryView.setVisibility(View.VISIBLE);
                                        }
                                        VID9_MainActivity.this.historyAdapter.refresh();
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
                // Query text is appended as-is to the engine prefix. For example, "cats" becomes
                // getSearchUrl(engine) + "cats".
                url = HostFilters.getSearchUrl(adManager2.getSettings().getSearchEngine()) + url;
            } else if (!url.toLowerCase(Locale.ENGLISH).contains("http")) {
                url = "http://" + url;
            }

            // Any final URL containing "youtube.com" shows the warning instead of loading. This
            // includes a search URL built from a query such as "youtube.com tips".
            if (url.contains("youtube.com")) {
                VID9_MainActivity.getInstance().showYoutubeWarning();
            } else {
                webView.loadUrl(url);
            }
        }

        @SuppressLint("WrongConstant")
        private void configureWebView() {
            webView.getSettings().setUserAgentString("Mozilla/5.0 (Linux; U; Android 4.4.2; en-US; Pulsar Build/KRT16L) AppleWebKit/528.5+ (KHTML, like Gecko) Version/3.1.2 Mobile Safari/525.20.1 UCBrowser/10.7.9.856 Mobile");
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
         * Both buttons route through reloadPage and stopPage, so taps are ignored while webView is
         * null.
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

        private void loadSites() {
            // Clearing first keeps repeated calls from duplicating entries. sites must already be
            // non-null.
            sites.clear();

            for (BookmarkItem item : VID9_MainActivity.this.bookmarkStore.getSites()) {
                String details = " Name: " + item.getName() + ",Image: " + item.getImage();
                String text = "wwwwwwwwwwwwww" + details;
                sites.add(item);
            }
            // The final order is stored sites, then bookmarks, then the "Add" tile. Position in
            // the list therefore decides where each thumbnail appears.
            sites.addAll(BookmarkDatabase.getInstance(VID9_MainActivity.this).getBookmarks());

            // The "Add" tile is appended last, so it always stays at the end after a reload.
            sites.add(new BookmarkItem("Add", "", "drawable/addd"));

            // A new adapter is built on every call instead of notifying the old one, so the list
            // view is fully rebound each time.
            bookmarkAdapter = new ThumbnailAdapter(VID9_MainActivity.this, sites, VID9_MainActivity.this);
            bookmarkList.setAdapter(bookmarkAdapter);
        }

    }

}
