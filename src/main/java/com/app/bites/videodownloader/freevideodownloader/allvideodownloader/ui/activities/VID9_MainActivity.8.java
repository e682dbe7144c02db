package com.app.bites.videodownloader.freevideodownloader.allvideodownloader.ui.activities;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.browser.BookmarkItem;
import app.browser.PlaceItem;
import app.browser.ThumbnailAdapter;
import callback.ActivityCallback;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.DAILYMO.AdBlocker;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.DAILYMO.DownloadLink;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.DAILYMO.MediaLinkResolver;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.DAILYMO.TabState;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.DAILYMO.VID9_BaseActivity;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.R;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.Refreshable;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.TitleIconAdapter;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.VideoHistoryAdapter;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.web.ObservableWebView;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.web.WebEventListener;
import com.mancj.materialsearchbar.MaterialSearchBar;

import data.BookmarkDao;
import data.StorageHelper;
import de.mrapp.android.tabswitcher.StatefulTabSwitcherDecorator;
import de.mrapp.android.tabswitcher.Tab;
import de.mrapp.android.tabswitcher.TabSwitcher;
import de.mrapp.android.tabswitcher.y_2;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import media.MediaUrls;
import media.UrlHandler;
import model.Bookmark;
import model.FragmentNavigator;
import util.HostFilters;
import util.NetworkUtils;
import util.SearchEngineStore;

@SuppressLint("WrongConstant")
public class VID9_MainActivity extends VID9_BaseActivity implements ActivityCallback, y_2,
        SwipeRefreshLayout.OnRefreshListener, WebEventListener, Refreshable
        , ThumbnailAdapter.ItemListener, VideoHistoryAdapter.HistoryActionListener {


    public static LinearLayout browserLayout;

    public static ObservableWebView webView;

    public static ArrayList<BookmarkItem> sites;

    public static LinearLayout bottomBarLayout;


    public static ArrayList<TabState> webTabs = new ArrayList<>();

    private static VID9_MainActivity instance;
    /**
     * Prefixed with the class name so the key cannot collide with other entries in a tab's
     * parameter bundle.
     */
    private static final String VIEW_TYPE_KEY = VID9_MainActivity.class.getName() + "::ViewType";
    static final boolean isDebug = false;
    private BrowserTabAdapter tabAdapter;
    public LinearLayout downloadsLayout;


    ThumbnailAdapter bookmarkAdapter;
    private MaterialSearchBar searchBar;
    public CheckBox bookmarkCheckBox;
    SharedPreferences.Editor prefsEditor;
    private BookmarkDao adBannerHelper;
    public FragmentNavigator adManager;
    ImageView actionIcon;
    private SearchEngineStore adManager2;
    public AdBlocker adBlocker;

    EditText urlEditText;
    ImageView backButton, forwardButton2;

    public SharedPreferences preferences;

    DownloadLink adHelper;
    SharedPreferences.Editor preferencesEditor;
    public ValueCallback<Uri[]> fileChooserCallback;
    ImageView closeIcon;
    private TabSwitcher tabSwitcher;
    Toolbar toolbar;
    LinearLayout emptyStateLayout;
    MediaLinkResolver bookmarkStore2;
    TextView titleText;
    private StorageHelper adHolder;

    private androidx.fragment.app.n_2 fragmentManager;
    ArrayList<PlaceItem> places;
    private FrameLayout contentFrame;
    WebView currentWebView;
    ImageView iconView;

    private int tabLimit = 11;
    ImageView engineIcon;
    public boolean isBrowsing = false;
    public String currentUrl2 = "";
    private String currentUrl = "";
    boolean clearHistoryPending = false;

    public class BrowserTabAdapter extends StatefulTabSwitcherDecorator<AdapterTabDelegate>
            implements View.OnClickListener {


        TitleIconAdapter engineAdapter;
        String currentUrl = null;
        /**
         * Indexed by the same position as searchEngineIcons and the stored selected index, so the
         * order and length of both arrays must match.
         */
        String[] searchEngines = {"Google", "Yahoo", "Bing", "Ask.com",
                "AOL",};

        /**
         * Shows the engine picker with the saved index preselected, and on a pick saves both the
         * icon resource and the index.
         */
        public void showSearchEngineDialog() {
            engineAdapter = new TitleIconAdapter(VID9_MainActivity.this, searchEngines, searchEngineIcons);

            AlertDialog.Builder builder = new AlertDialog.Builder(VID9_MainActivity.this, R.style.MultiChoiceAlertDialoghe);
            builder.setTitle(R.string.chooseengine);
            int selectedPosition = adManager.getSelectedIndex();
            builder.setSingleChoiceItems(engineAdapter, selectedPosition,

                    new DialogInterface.OnClickListener() {

                        @Override

                        public void onClick(DialogInterface dialog, int which) {
                            // The icon is stored as the decimal string of its resource id;
                            // commit() writes it before the dialog closes.
                            VID9_MainActivity.this.prefsEditor.putString("image", String.valueOf(searchEngineIcons[which]));
                            prefsEditor.commit();


                            VID9_MainActivity.this.engineIcon.setImageResource(searchEngineIcons[which]);
                            adManager.setSelectedIndex(which);
                            adManager2.save(adManager);

                            dialog.dismiss();
                        }

                    });

            AlertDialog alert = builder.create();
            alert.show();

        }
        /**
         * url is what gets shown and loaded; url2 is kept only in this adapter's currentUrl, which
         * hides the activity field of the same name.
         */
        public void openUrlInTab(String url, String url2) {
            currentUrl = url2;
            showHomeView();
            setSearchText(url);
            configureWebView();
            searchBar.e();
            loadUrlOrSearch(url);
            logSearchEvent(url);
        }
        @Override
        public int getViewType(Tab tab, int index) {
            Bundle bundle = tab.getParameters();
            return bundle != null ? bundle.getInt(VIEW_TYPE_KEY) : 0;
        }

        @Override
        public int getViewTypeCount() {
            return 3;
        }
        @SuppressLint("WrongConstant")
        @Override
        public View onInflateView(LayoutInflater inflater, ViewGroup parent, int viewType) {
            // Each inflated tab reloads the engine settings and reassigns the activity's toolbar
            // and preference fields, so those fields point at the most recently inflated tab.
            View view = inflater.inflate(R.layout.vid9_fragmentweb, parent, false);
            adManager2 = new SearchEngineStore(VID9_MainActivity.this);
            adManager = adManager2.load();
            toolbar = view.findViewById(R.id.toolbar);

            toolbar.inflateMenu(R.menu.vid9_tab);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Navigation returns to the start screen: browser and empty-state views shown,
                    // downloads and bottom bar hidden.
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



        @Override
        public void onClick(View v) {
            String title = "";
            switch (v.getId()) {
                case R.id.browser_like:
                    if (webView != null && webView.getUrl() != null) {
                        if (!BookmarkDao.getInstance(VID9_MainActivity.this).contains(webView.getUrl())) {
                            bookmarkCheckBox.setChecked(true);
                            Bitmap icon = webView.getFavicon();
                            // Favicons go in a hidden folder under the app's files directory;
                            // mkdirs() creates it on first use.
                            String thumbDir = getFilesDir().toString() + "/.thumbs";
                            File thumbFile = new File(thumbDir);
                            if (!thumbFile.exists()) {
                                thumbFile.mkdirs();
                            }

                            // Only the file name is stored in the bookmark; it stays empty when
                            // the page has no favicon.
                            String thumbPath = "";
                            if (icon != null) {
                                // The millisecond timestamp keeps names distinct between
                                // bookmarks, for example BR1700000000000.png.
                                thumbPath = "BR" + System.currentTimeMillis() + ".png";
                                File thumb = new File(thumbFile, thumbPath);
                                // Scaled to 30x30 before saving; PNG is lossless, so the quality
                                // value 90 has no effect.
                                icon = Bitmap.createScaledBitmap(icon, 30, 30, true);
                                try {
                                    FileOutputStream out = new FileOutputStream(thumb);
                                    icon.compress(Bitmap.CompressFormat.PNG, 90, out);
                                    out.flush();
                                    out.close();
                                } catch (Exception e) {
                                    // A failed write is only logged; the bookmark below is still
                                    // added with this file name.
                                    e.printStackTrace();
                                }
                            }

                            adBannerHelper.add(new Bookmark(0, webView.getTitle(), webView.getUrl(), thumbPath, 0, 1));

                            showSnackbar(getString(R.string.bm_added));
                        }
                        else
                        {
                            bookmarkCheckBox.setChecked(false);
                            BookmarkDao.getInstance(VID9_MainActivity.this).remove(webView.getUrl());
                            showSnackbar(getString(R.string.bm_removed));
                        }
                        break;
                    }
                    // Without a loaded page this falls through to the download action.
                case R.id.button_download:
                    if (webView != null) {
                        title = webView.getTitle();
                    }
                    try {

                        // currentUrl2 is the last media resource recorded by
                        // BrowserWebClient.onLoadResource, not the page address.
                        String filteredUrl = HostFilters.clean(VID9_MainActivity.this.currentUrl2);

                        if (NetworkUtils.isConnected()) {
                            if (NetworkUtils.isWifiConnected(VID9_MainActivity.this) && !VID9_MainActivity.this.adManager2.load().isMobileEnabled()) {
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
                case R.id.search:
                    if (isNetworkAvailable()) {
                        if (!TextUtils.isEmpty(urlEditText.getText().toString())) {
                            VID9_MainActivity.this.titleText.setVisibility(View.GONE);
                            // While browsing, the typed text is loaded as it stands; otherwise it
                            // goes through openUrlInTab, which also handles search terms.
                            if (isBrowsing) {
                                currentWebView.clearView();
                                String url = urlEditText.getText().toString();
                                currentWebView.loadUrl(url);
                            } else  {
                                webView.clearView();
                                String url = urlEditText.getText().toString();
                                tabAdapter.openUrlInTab(url,"");
                            }
                            // Consumed by the next onPageFinished, which clears history so Back
                            // cannot return to pages before this search.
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

    class BrowserWebClient extends WebViewClient {
        /**
         * Reset to false by onReceivedError so the following onPageFinished skips stopping the
         * refresh indicator, which the error path already stopped.
         */
        private boolean pageLoaded = true;
        // Every URL requested by the page, recorded once.
        private final Map<String, Boolean> seenRequests = new HashMap<>();

        private BrowserWebClient() {
        }

        /**
         * Both adapters are ignored; this behaves the same as the no-argument constructor.
         */
        public BrowserWebClient(BrowserTabAdapter adapter, BrowserTabAdapter otherAdapter) {
            this();
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            try {
                // A resource with no page loaded yet turns the download hint off.
                if (view.getUrl() == null) {
                    VID9_MainActivity.this.setShakeAnimation(false);
                    return;
                }
                // Ignored resources leave both the hint and currentUrl2 as they were.
                if (MediaUrls.isIgnored(url)) {

                    return;
                }
                String strippedUrl = MediaUrls.normalize(url);
                // A normalized URL containing "novideo" turns the hint off only if currentUrl2
                // does not already contain this URL; every other resource becomes the new download
                // candidate.
                if (strippedUrl.contains("novideo") && !VID9_MainActivity.this.currentUrl2.contains(url)) {

                    VID9_MainActivity.this.setShakeAnimation(false);
                } else {

                    VID9_MainActivity.this.currentUrl2 = url;
                    VID9_MainActivity.this.setShakeAnimation(true);
                }

            } catch (Exception e) {

                e.printStackTrace();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Runs once per search: the flag is cleared before the history of the shared static
            // webView is cleared.
            if (VID9_MainActivity.this.clearHistoryPending) {
                VID9_MainActivity.this.clearHistoryPending = false;
                VID9_MainActivity.webView.clearHistory();
            }
            bookmarkAdapter.notifyDataSetChanged();
            try {
                VID9_MainActivity activit2 = VID9_MainActivity.this;
                // Only stops refreshing when no error occurred during this load; the flag is then
                // reset for the next load.
                if (!(activit2 == null || !this.pageLoaded || activit2 == null)) {
                    activit2.setRefreshingState(false);
                }
                this.pageLoaded = true;
                if (view.getUrl() != null) {
                    VID9_MainActivity.this.setUrlText(view.getUrl());
                }
            } catch (Exception e) {
                String str3 = "onPageFinished: Exception " + e.getMessage();
                e.printStackTrace();
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            try {
                if (view.getUrl() != null) {

                    VID9_MainActivity.this.setUrlText(view.getUrl());
                    // Keeps the bookmark checkbox in step with whether the new page's URL is
                    // already bookmarked.
                    if (BookmarkDao.getInstance(VID9_MainActivity.this).contains(view.getUrl())) {
                        VID9_MainActivity.this.bookmarkCheckBox.setChecked(true);
                    } else {
                        VID9_MainActivity.this.bookmarkCheckBox.setChecked(false);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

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


        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            try {
                // Forwards to the older callback so both API levels share one error path.
                onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
            } catch (Exception e) {
                String message = "onReceivedError: Exception " + e.getMessage();
                e.printStackTrace();
            }
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // Entries are only added here; the response is always the default one, so no request
            // is blocked.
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
                    // before the toast.
                    if (!url.startsWith("http://") && !url.startsWith("https://")) {
                        view.stopLoading();
                        view.goBack();
                        Toast.makeText(VID9_MainActivity.this, "Unknown Link, Unable to Handle", Toast.LENGTH_SHORT).show();
                        return false;
                    } else if (url.contains("youtube.com")) {
                        getInstance().showYoutubeWarning();
                        return true;
                    } else {
                        boolean isPrimaryHost = VID9_MainActivity.this.matchesPrimaryHosts(url);
                        boolean isSecondaryHost = VID9_MainActivity.this.matchesSecondaryHosts(url);
                        // Returning true leaves the WebView on the current page for primary hosts.
                        if (isPrimaryHost) {
                            return true;
                        }
                        // Other web links load in the WebView, with the refresh indicator shown
                        // until the page finishes or fails.
                        VID9_MainActivity.this.setRefreshingState(true);
                        return false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            // Reached for a null URL or when one of the branches above throws.
            return UrlHandler.handleExternal(VID9_MainActivity.this, url);
        }
    }

}
