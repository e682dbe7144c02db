package com.app.bites.videodownloader.freevideodownloader.allvideodownloader.ui.activities;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.browser.AppPrefs;
import app.browser.BookmarkDatabase;
import app.browser.BookmarkItem;
import app.browser.PlaceDatabase;
import app.browser.PlaceItem;
import app.browser.ThumbnailAdapter;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.CustomeLinkAdd.VID9_CustomeLinkAddActivity;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.DAILYMO.VID9_BaseActivity;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.DAILYMO.AppPreferences;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.DAILYMO.TabState;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.DAILYMO.DownloadLink;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.R;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.Refreshable;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.TWITTER.TwitterActivity;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.VideoHistoryAdapter;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.WebApplication;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.WhatsApp.VID9_WhatsAppPicActivity;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.web.ObservableWebView;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.web.WebEventListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;

import de.mrapp.android.tabswitcher.TabSwitcher;
import de.mrapp.android.tabswitcher.y_2;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;

import callbacks.ActivityCallback;
import device.DeviceHelper;
import device.DeviceIdProvider;
import flags.AppFlags;
import fragments.BrowserFragment;
import network.NetworkHelper;
import storage.StorageHelper;
import urls.UrlHelper;

/**
 * Main screen that holds the browser tabs, the site tiles, browsing history, the download badge
 * and the copied-link notification.
 */
@SuppressLint({"WrongConstant"})
public class VID9_MainActivity extends VID9_BaseActivity implements ActivityCallback, y_2, SwipeRefreshLayout.j_2,
        WebEventListener, Refreshable, ThumbnailAdapter.ItemListener, VideoHistoryAdapter.HistoryActionListener {
    String currentUrl4;
    ProgressDialog progressDialog;
    private BrowserTabAdapter tabAdapter;
    private BookmarkDatabase bookmarkStore;
    private ClipboardManager clipboardManager;
    private TextView tabCountText;
    private ImageView downloadButton;
    private ImageView browserRefreshButton, browserStopButton;
    private SwipeRefreshLayout contentSwipeRefresh;
    boolean clearHistoryPending = false;
    AppPrefs cacheDb;
    RecyclerView bookmarkList;
    RecyclerView historyList;
    RelativeLayout emptyHistoryView2;
    VideoHistoryAdapter historyAdapter;
    ArrayList<PlaceItem> historyItems;
    String currentName;
    private String currentAdSearchUrl;
    String copiedText = "";
    private TranslateAnimation shakeAnimation;
    PlaceDatabase bookmarkDbHelper;

    private static VID9_MainActivity instance;

    private StorageHelper adHolder;
    private FrameLayout browserFrame;
    FrameLayout dailyFrame;
    SwipeRefreshLayout dailySwipeRefresh;
    private FrameLayout browserContainer;
    private androidx.fragment.app.n_2 fragmentManager;
    private final Fragment browserFragment = new BrowserFragment();
    private Fragment currentFragment = browserFragment;
    private boolean isNightMode;
    private boolean isImmersive;
    private FrameLayout contentContainer;
    public AppPreferences appSettings;
    private String currentUrl = "";
    public SharedPreferences preferences;
    public boolean isBrowsing = false;
    ImageView historyButton, reloadButton;
    public boolean desktopMode = false;
    ImageView addLinkButton;
    ImageView toolbarIcon;
    private boolean isIncognito = false;
    private String currentUrl3 = "";
    SharedPreferences.Editor preferencesEditor;
    private View badgeView;

    RelativeLayout badgeParent;
    public static BottomNavigationView bottomNavigation;
    // The class name prefix keeps this key from clashing with keys used by other classes.
    private static final String VIEW_TYPE_KEY = VID9_MainActivity.class.getName() + "::ViewType";

    public static ObservableWebView webView;
    public static LinearLayout bottomBarLayout;

    public static ArrayList<BookmarkItem> sites;
    ImageView backImageButton, closeIcon;
    TextView titleText;
    Toolbar toolbar;
    public static int currentTabIndex;
    // Static, so the tab list and current index are shared by every instance and outlive a single
    // activity object.
    public static ArrayList<TabState> webTabs = new ArrayList<>();
    public static boolean isHomePage = false;
    public static boolean secondaryFlag = false;
    public static boolean activeFlag = false;
    DownloadLink adHelper;
    private Snackbar snackbar;

    // Applies the stored night-mode setting to the layout, progress bar, navigation bar and every
    // open tab. Any failure is ignored so startup continues.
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

            // Each open tab is recolored and gets the night stylesheet added or removed.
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
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.whatsapp"));
            intent.addFlags(1476919296);
            context.startActivity(intent);
        }
    }

    // Load URL from intent and display it
    private void loadIntentUrl() {
        Uri intentUri = getIntent().getData();
        if (intentUri != null) {
            Fragment browserFragment = new BrowserFragment();
            Bundle bundle = new Bundle();
            bundle.putString("url", intentUri.toString());
            browserFragment.T1(bundle);
            // The URL from the launching intent is passed to a new browser fragment through its
            // "url" argument.
            fragmentManager.l().p(R.id.frame_container, browserFragment).h();
            showHomeFragment();
        }
    }

    @SuppressLint("WrongConstant")
    private void showHomeFragment() {
        // currentFragment is updated only after the transaction, so the next switch hides the
        // fragment that is actually showing.
        fragmentManager.l().n(currentFragment).s(browserFragment).g(browserFragment).h();
        currentFragment = browserFragment;
        browserFrame.setVisibility(View.VISIBLE);
        browserContainer.setVisibility(View.GONE);

    }


    @SuppressLint("WrongConstant")
    private void startDownload(String str, String str2, String str3) {
        new DeviceHelper(this);
        AppFlags.downloadAllowed = true;
        File file = new File(WebApplication.getInstance().downloadService.getFilePath(str));
        String str4 = "ShowDownload: " + str;
        String message = "";
        boolean z = false;
        boolean z2 = false;
        // A download starts only if the key is non-empty, passes UrlHelper.isValid, has no file at
        // its target path yet, and is allowed by StorageHelper. Every other case only shows a
        // toast.
        if (!str.isEmpty() && UrlHelper.isValid(str)) {
            if (isNotDownloaded(str) && StorageHelper.getInstance(this).isDownloadAllowed(str)) {
                z2 = true;
            }
            if (z2) {
                z = true;
            }
            message = z ? "Start Download" : "Sorry Not Download";

        } else {
            message = getInstance().getErrorMessage(1);

        }
        if (z) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();

            // The download is queued before the host is logged, so a malformed str2 affects only
            // the log call, not the download.
            WebApplication.getInstance().downloadService.enqueue(str2, "", str, file.getAbsolutePath());
            try {
                logDownloadEvent(str3, str, new URL(str2).getHost());
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }

            // After a successful start, switch to the browser fragment and mark bottom navigation
            // item 1 as checked.
            getInstance().showBrowserFragment();
            getInstance();
            bottomNavigation.getMenu().getItem(1).setChecked(true);
            return;
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    private void updateTabCount(int i) {
        // Null-safe for layouts without the tab counter.
        if (tabCountText != null) {
            tabCountText.setText(String.valueOf(i));
        }
    }

    @Override
    public void B(TabSwitcher tabSwitcher) {
        if (snackbar != null) {
            snackbar.w();
        }
    }

    @Override
    public void I(TabSwitcher tabSwitcher) {
    }

    public void setShakeAnimation(boolean z) {
        if (z) {
            downloadButton.setVisibility(View.VISIBLE);
            if (shakeAnimation == null) {
                // Built only once. Later calls with true while it is running do not restart it. It
                // moves 15 px down and back every 100 ms without end.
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
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService("connectivity")).getActiveNetworkInfo();
        // No active network returns null, which counts as offline. The network must be both
        // connected and available.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected() && activeNetworkInfo.isAvailable();
    }
    public void showYoutubeWarning() {
        // Uses the static instance rather than this, so it shows on whichever activity was stored
        // last.
        AlertDialog.Builder builder = new AlertDialog.Builder(instance);
        builder.g("You can't access youtube videos as per their Terms and conditions...!");
        builder.j("I Understand", null);
        builder.d(true);

        final AlertDialog dialog = builder.a();
        // Not cancelable, so the dialog closes only through its button.
        dialog.setCancelable(false);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialogInterface) {
                // The button's color and click handler are set once the dialog is shown.
                Button button = dialog.e(-1);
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
    public void onTabsCleared() {

    }

    @SuppressLint("WrongConstant")
    public void setRefreshingState(boolean z) {
        try {
            // Refresh state is shown only when there is a page to reload: either a fallback search
            // URL or a URL in the web view. Any exception is logged rather than thrown.
            if (currentAdSearchUrl != null || webView.getUrl() != null) {
                contentSwipeRefresh.setRefreshing(z);
                // Stop and refresh buttons are mutually exclusive: stop while loading, refresh
                // otherwise.
                if (z) {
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
                // evaluateJavascript needs API 19. The fixed style id keeps repeated calls from
                // adding a second stylesheet to the page head, and the same id is used to find the
                // sheet again when night mode is turned off.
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


            // The viewport is rewritten only while the current tab has not finished loading.
            if (!(currentTab().loaded) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                webView.evaluateJavascript("javascript:document.querySelector('meta[name=viewport]').content='width=device-width, initial-scale=1.0, maximum-scale=3.0, user-scalable=1';", null);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @SuppressLint("WrongConstant")
    @Override
    public void F() {
        if (NetworkHelper.isOnline(this)) {
            setRefreshingState(true);
            String urlr = webView.getUrl();

            // An empty or missing web view URL falls back to currentAdSearchUrl so a refresh still
            // has a target.
            if (urlr == null || urlr.equals(""))
                urlr = currentAdSearchUrl;


            webView.loadUrl(urlr);
        } else {
            setRefreshingState(false);
            Toast.makeText(this, getString(R.string.nointernet), 1).show();
        }
    }

    public boolean isNotDownloaded(String str) {
        // True when no file exists yet at the download path for this key.
        return !new File(new File(WebApplication.getInstance().downloadService.getFilePath(str)).getAbsolutePath()).exists();
    }


    public void showProgressDialog() {
        // Null-safe, and never calls show on a dialog that is already showing.
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void closeTab(int index) {
        ((FrameLayout) findViewById(R.id.webviews)).removeView(getWebViewAt(index));
        webTabs.remove(index);
        refreshTabViews();
        // Closing a tab at or before the current one shifts the current tab down by one. Example:
        // 3 tabs, current 2, close tab 0: current becomes 1 and still points at the same tab.
        if (currentTabIndex >= index) {
            currentTabIndex--;
        }
        // Clamp to the last remaining tab. If the list is now empty, the index ends at -1, meaning
        // no current tab, and the view steps below are skipped. Example: 3 tabs, current 2, close
        // tab 2: 2 becomes 1, which is already valid.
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
        // Null-safe, and dismisses only a dialog that is showing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @SuppressLint("WrongConstant")
    public void showSnackbar(String str) {
        Snackbar.c0(findViewById(R.id.main_container), str, -1).R();
    }

    public void updateDownloadBadge() {
        int count = adHolder.getCount();
        // Removed first so the badge is never added twice, since a view that already has a parent
        // cannot be added again. With a count of 0 it simply stays removed.
        badgeParent.removeView(badgeView);
        if (count > 0) {
            ((TextView) badgeView.findViewById(R.id.txt_badge)).setText(getString(R.string.blank, count));
            badgeParent.addView(badgeView);
        } else {
            badgeParent.removeView(badgeView);
        }
        // Re-posts itself every 500 ms, so after the first call the badge keeps polling adHolder
        // for as long as the Handler runs.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                updateDownloadBadge();
            }
        }, 500);
    }

    @Override
    public void onTabStateChanged(int i, boolean z, boolean z2) {
    }

    public void logDownloadEvent(String str, String str2, String str3) {
        Bundle bundle = new Bundle();
        bundle.putString("Device_id", DeviceIdProvider.getDeviceId(this));
        bundle.putString("item_name", str2);
        bundle.putString("Title", str);
        bundle.putString("Url", str3);
    }



    public void switchToTab(int i) {
        // Guards only the old index before hiding its view. The new index i must be valid. If
        // looking it up fails, the exception is swallowed.
        if (currentTabIndex < webTabs.size() && webTabs.size() > 0) {
            currentWebView().setVisibility(View.GONE);
            try {
                currentTabIndex = i;
                currentWebView().setVisibility(View.VISIBLE);
                currentWebView().requestFocus();
            } catch (Exception ignored) {
            }
        }
    }

    public void updateSystemUiVisibility() {
        isImmersive = appSettings.isFullScreen();
        try {
            isImmersive = appSettings.isFullScreen();
            boolean z = false;
            // The window counts as immersive only when every bit of 4102 is set; a partial match
            // counts as not immersive.
            if ((getWindow().getDecorView().getSystemUiVisibility() & 4102) == 4102) {
                z = true;
            }
            // Flags are written only when the stored setting and the window disagree, so a
            // repeated call does not reset the system UI state.
            if (z != isImmersive) {
                View decorView = getWindow().getDecorView();
                int i = 0;
                if (isImmersive) {
                    i = 4102;
                }
                decorView.setSystemUiVisibility(i);
            }
        } catch (Exception ignored) {
        }
    }

    public void resetPendingState() {
        currentUrl3 = "";
        adHelper = null;
    }


    public void reloadCurrentWebView() {
        try {
            // Rechecks the current page for video. Failures such as having no current tab are
            // ignored.
            checkSiteForVideo(currentWebView(), currentWebView().getUrl(), true);
        } catch (Exception ignored) {
        }
    }


    public void refreshTabs() {
        startBounceAnimation();
    }

    @Override
    public void onDeleteClick(int pos) {
        currentName = historyItems.get(pos).getTitle();
        currentUrl4 = historyItems.get(pos).getUrl();

        // History rows are deleted by URL, so every row with that URL goes, not only the one
        // tapped.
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
        // The list is shown in the reverse of the database order.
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

    @Override
    public void onItemRemove(int p) {
        String deleting = "deleteMain: " + sites.get(p).getTitle();
        String siteTitle = sites.get(p).getTitle();
        String urlR2 = sites.get(p).getUrl();

        bookmarkStore.deleteEntry(siteTitle, urlR2);
        // The list is rebuilt from storage rather than having one item removed, so positions match
        // the adapter again.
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

    ThumbnailAdapter bookmarkAdapter;

    String lastSearchUrl = "";

    @Override
    public void onItemClick2(int p) {
        Intent intent;

        // The last entry in sites is always the "add custom link" tile, whatever its title is.
        if (VID9_MainActivity.sites.size() - 1 == p) {
            intent = new Intent(VID9_MainActivity.this, VID9_CustomeLinkAddActivity.class);

        } else {


            // WhatsApp and Twitter tiles are matched by exact title and open their own screens.
            // Every other tile loads in a browser tab.
            if (VID9_MainActivity.sites.get(p).getTitle().equals("WhatsApp")) {
                intent = new Intent(VID9_MainActivity.this, VID9_WhatsAppPicActivity.class);
            } else if (VID9_MainActivity.sites.get(p).getTitle().equals("Twitter")) {
                intent = new Intent(VID9_MainActivity.this, TwitterActivity.class).putExtra("CopyIntent", copiedText);

            } else {
                isHomePage = true;
                desktopMode = false;
                isBrowsing = false;


                // History is recorded only for a non-empty title that differs from currentUrl,
                // which holds the previous page title, so clicking the same site twice does not
                // add it twice.
                if (VID9_MainActivity.sites.get(p).getTitle() != null && VID9_MainActivity.sites.get(p).getTitle().length() > 0 && !VID9_MainActivity.sites.get(p).getTitle().equals(currentUrl)) {


                    if (cacheDb.isSaveHistoryEnabled() && !isIncognito) {

                        try {
                            // Existing history rows with the same URL are deleted before the new
                            // row is added, so each site appears in history at most once.
                            for (int i = 0; i < historyItems.size(); i++) {
                                if (historyItems.get(i).getUrl().equals(VID9_MainActivity.sites.get(p).getUrl())) {
                                    bookmarkDbHelper.deleteEntry(
                                            historyItems.get(i).getTitle(),
                                            historyItems.get(i).getUrl());
                                }
                            }
                            String ok5 = "rowItemsArrayList" + VID9_MainActivity.sites.get(p).getTitle();
                            bookmarkDbHelper.addPlace(new PlaceItem(VID9_MainActivity.sites.get(p).getTitle(), VID9_MainActivity.sites.get(p).getUrl(), VID9_MainActivity.sites.get(p).getImage()));

                            bookmarkAdapter.notifyDataSetChanged();
                        } catch (Exception ignored) {
                        }

                    }
                    currentUrl = webView.getTitle();
                }


                titleText.setVisibility(View.GONE);
                webView.clearView();
                tabAdapter.openUrlInTab(VID9_MainActivity.sites.get(p).getUrl(), VID9_MainActivity.sites.get(p).getImage());
                clearHistoryPending = true;

                // Returns here because the site opens in a tab, and there is no activity to start
                // below.
                return;

            }
        }
        startActivityWithAd(intent);


    }

    public void showCopiedLinkNotification(String text) {
        // Plain substring checks: "fb" matches anywhere in the text, not only a domain.
        if (text.contains("instagram.com") || text.contains("facebook.com") || text.contains("fb") || text.contains("tiktok.com") || text.contains("twitter.com") || text.contains("likee") || text.contains("sharechat") || text.contains("roposo") || text.contains("snackvideo") || text.contains("sck.io") || text.contains("chingari") || text.contains("myjosh") || text.contains("mitron")) {
            Intent intent = new Intent(instance, VID9_MainActivity.class);
            intent.addFlags(67108864);
            intent.putExtra("Notification", text);
            PendingIntent activity = PendingIntent.getActivity(instance, 0, intent, 1073741824);
            NotificationManager notificationManager = (NotificationManager) instance.getSystemService("notification");
            // Notification channels are needed from API 26. The app name is used as both channel
            // id and name.
            if (Build.VERSION.SDK_INT >= 26) {
                NotificationChannel notificationChannel = new NotificationChannel(getResources().getString(R.string.app_name), getResources().getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.enableLights(true);
                notificationChannel.setLockscreenVisibility(1);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            // Fixed notification id 1, so each newly copied link replaces the previous
            // notification.
            notificationManager.notify(1, new androidx.core.app.j_2.e_2(instance, getResources().getString(R.string.app_name)).g(true).B(R.mipmap.ic_launcher).i(getResources().getColor(R.color.black)).u(BitmapFactory.decodeResource(instance.getResources(), R.mipmap.ic_launcher)).n(-1).z(1).m("Copied text").l(text).h(getResources().getString(R.string.app_name)).q(activity, true).b());
        }
    }


}
