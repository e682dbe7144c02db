package com.app.bites.videodownloader.freevideodownloader.allvideodownloader.ui.activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Patterns;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.browser.BookmarkItem;
import app.browser.PlaceDatabase;
import app.browser.PlaceItem;
import app.browser.ThumbnailAdapter;
import callbacks.ActivityCallback;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.R;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.DAILYMO.VID9_BaseActivity;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.DAILYMO.WebViewViewPager;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.DAILYMO.AppPreferences;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.DAILYMO.TabState;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.DAILYMO.AdBlocker;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.DAILYMO.Bookmark;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.DAILYMO.DismissClickListener;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.DAILYMO.MediaItem;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.DAILYMO.TabActionListener;

import de.mrapp.android.tabswitcher.Layout;
import de.mrapp.android.tabswitcher.TabSwitcher;
import de.mrapp.android.tabswitcher.t_2;
import de.mrapp.android.tabswitcher.y_2;

import g0.e0_2;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

import fragments.BrowserFragment;
import fragments.ContentFragment;

@SuppressLint("WrongConstant")
public class VID9_MainActivity extends VID9_BaseActivity
        implements ActivityCallback, y_2, SwipeRefreshLayout.j_2,
        com.app.bites.videodownloader.freevideodownloader.allvideodownloader.web.WebListener,
        com.app.bites.videodownloader.freevideodownloader.allvideodownloader.AppListener,
        ThumbnailAdapter.ItemListener,
        com.app.bites.videodownloader.freevideodownloader.allvideodownloader.Callbacks.Listener {
    WebView webView;
    Context context;
    public static int currentTabIndex;
    Button findNextButton;
    ThumbnailAdapter bookmarkAdapter;
    PlaceDatabase bookmarkDbHelper;
    private WebViewViewPager viewPager;
    public MediaItem tabAdapter2;
    RelativeLayout bottomBarLayout2;
    public static ArrayList<TabState> webTabs = new ArrayList<TabState>();
    private androidx.fragment.app.n_2 fragmentManager;
    ImageView forwardButton;
    private final Fragment browserFragment = new BrowserFragment();
    private final Fragment settingsFragment = new ContentFragment();
    SwipeRefreshLayout refreshLayout;
    RelativeLayout tabSwitcherContainer;
    private static VID9_MainActivity instance;
    public ValueCallback<Uri[]> mFilePathCallback;

    public ArrayList<String> downloadUrls;
    public boolean isFullscreenVideo;
    private FrameLayout browserContainer;


    private FrameLayout browserFrame;
    public boolean desktopMode = false;
    public AppPreferences appSettings;
    ImageView deleteButton;
    ImageView backImageButton;
    boolean clearHistoryPending = false;
    private TextView findCountText;
    int tabPosition;

    ImageView closeIcon;

    ImageView downloadIcon;

    private TextView tabCountText;

    private List<BookmarkItem> highlightedItems = new ArrayList<>();

    private List<BookmarkItem> closedTabs = new ArrayList<>();
    ArrayList<PlaceItem> historyItems;


    ImageView bounceView;

    ImageView reloadButton;

    ImageView infoButton;

    ImageView bookmarkButton2;
    ImageView historyButton;


    public final WebChromeClient.CustomViewCallback[] customViewCallbacks = new WebChromeClient.CustomViewCallback[1];

    public final View[] customViews = new View[1];

    ImageView optionsIcon;
    private TabSwitcher tabSwitcher;
    Toolbar toolbar;

    RelativeLayout badgeParent;
    public SQLiteDatabase database2;


    public ArrayList<Bookmark> bookmarks = new ArrayList<>();


    public AdBlocker adBlocker;
    private boolean adBlockEnabled;


    @SuppressLint({"JavascriptInterface", "WrongConstant"})
    private WebView createWebView() {
        final ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressbar);
        WebView wv = new WebView(this);
        wv.setBackgroundColor(appSettings.isNightMode() ? Color.BLACK : Color.WHITE);
        final WebSettings settings = wv.getSettings();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setJavaScriptEnabled(true);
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
                findViewById(R.id.main_layout).setVisibility(View.INVISIBLE);
            }

            @Override
            public boolean onShowFileChooser(WebView webView,
                                             ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(null);
                }
                mFilePathCallback = filePathCallback;
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        startActivityForResult(fileChooserParams.createIntent(), 111);
                    }

                } catch (ActivityNotFoundException e) {
                    Toast.makeText(VID9_MainActivity.this, "Can't open file chooser", Toast.LENGTH_SHORT).show();
                    return false;
                }
                return true;
            }
        });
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
            final InputStream emptyStream = new ByteArrayInputStream(new byte[0]);
            String lastUrl = "";

            @Override
            public void onLoadResource(WebView view, String url) {
                if (url.contains("dailymotion.com") && url.contains("video")) {
                    downloadVideo(view.getUrl(), false);
                }
                if (url.contains("facebook.com")) {
                    view.loadUrl("javascript: (function prepareVideo() {\n" +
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
                    view.loadUrl("javascript: (window.onload = prepareVideo;)()");


                } else if (url.contains("instagram")) {
                }
                if (isFullscreenVideo)
                    downloadUrls.add(url);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (clearHistoryPending){
                    clearHistoryPending=false;
                    webView.clearHistory();
                }
                refreshLayout.setRefreshing(false);
                bookmarkAdapter.notifyDataSetChanged();

                currentTab().url=view.getTitle();
                try {
                    updateNavigationButtons();

                    if (currentTabIndex < webTabs.size() && currentTabIndex >= 0) {
                        tabAdapter2.updateTab(webTabs.get(currentTabIndex), currentTabIndex);

                    }
                }
                catch(Exception e){}

                if (url.contains("facebook.com")) {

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
                    checkSiteForVideo(view, url, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                applyNightModeToWebView(view);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

                refreshLayout.setRefreshing(true);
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
        wv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public final boolean onLongClick(View v) {
                return onWebViewLongClick(VID9_MainActivity.this, v);
            }
        });
        wv.setFindListener(new WebView.FindListener() {
            @Override
            public final void onFindResultReceived(int a, int b, boolean c) {
                updateFindCount(VID9_MainActivity.this, a, b, c);
            }
        });
        return wv;
    }


    private g0.q_2 createInsetsListener() {
        return new g0.q_2() {
            @Override
            public e0_2 a(View view, e0_2 windowInsets) {
                int left = windowInsets.g();
                int top = windowInsets.i();
                int right = windowInsets.h();
                int bottom = windowInsets.f();
                tabSwitcher.setPadding(left, top, right, bottom);
                float paddingTop = top + (tabSwitcher.getLayout() != Layout.TABLET ? 0 : getResources()
                        .getDimensionPixelSize(R.dimen.tablet_tab_container_height));
                RectF selectorBounds =
                        new RectF(left, paddingTop, n7.b_2.c(VID9_MainActivity.this) - right,
                                paddingTop + n7.h_2
                                        .e(VID9_MainActivity.this, R.attr.actionBarSize));
                tabSwitcher.v(new t_2.b_2().c(selectorBounds).d());
                tabSwitcher.v(
                        new de.mrapp.android.tabswitcher.h_2.b_2().c(selectorBounds).d());
                return windowInsets;
            }
        };
    }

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

    public static TabState currentTab(){


        if(webTabs.size()>0)
         return webTabs.get(currentTabIndex);

        return null;

    }
    public static WebView currentWebView(){

        try{
            return currentTab().webView;
        }
        catch(Exception e){
            return null;
        }

    }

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

                // Load tabs from the database
                cursor = database2.rawQuery("SELECT url, title,currentTabIndex, id as _id FROM tabs", null);
                count = cursor.getCount();
                for (int i = 0; i < count; i++) {
                    cursor.moveToPosition(i);
                    String url = cursor.getString(cursor.getColumnIndex("url"));
                    openNewTab(url,false,false);

                }
                if(cursor.moveToFirst()) {
                     currentTabIndex = cursor.getInt(cursor.getColumnIndex("currentTabIndex"));
                }
            }
        } catch (Exception e) {

        }
    }


    public static VID9_MainActivity getInstance() {
        return VID9_MainActivity.instance;
    }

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
            return intent.getStringExtra(Intent.EXTRA_TEXT);
        } else if (Intent.ACTION_WEB_SEARCH.equals(intent.getAction()) &&
                intent.getStringExtra(SearchManager.QUERY) != null) {
            return intent.getStringExtra(SearchManager.QUERY);
        }
        return "";
    }


    private WebView getWebViewAt(int index) {
        if (webTabs.size() == 0)
            return null;
        return webTabs.get(index).webView;
    }


    private void clearFindMatches() {
    }

    private void initAdBlocker() {
        adBlockEnabled = appSettings.isAdBlockerEnabled();
        if (adBlockEnabled) {
            File cacheDir = getExternalFilesDir("adblock");
            adBlocker = new AdBlocker(cacheDir);
        } else {
            adBlocker = null;
        }
    }

    private void initTabPager() {

        tabAdapter2 = new MediaItem(this,webTabs,new TabActionListener() {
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
                webview.requestFocusNodeHref(message);
                String href = message.getData().getString("url");
                if (!"".equals(href))
                    url = href;
                String src = message.getData().getString("src");
                if (!"".equals(src))
                    imgSrc = src;
                if (url != null && imgSrc == null)
                    return false;

                activity.showLongPressMenu(url, imgSrc);
                return true;
            }
            if (type == WebView.HitTestResult.SRC_ANCHOR_TYPE) {
                result.getExtra();
            } else if (type != WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                // Let the browser provide a context menu.
                return false;
            }
        }

        Handler handler = new Handler();
        Message message = handler.obtainMessage();
        webview.requestFocusNodeHref(message);
        "".equals(message.getData().getString("url"));
        "".equals(message.getData().getString("src"));

        activity.showLongPressMenu(null, null);
        return true;
    }

    public static void updateFindCount(VID9_MainActivity activity,int i, int i2, boolean z) {
        activity.findCountText.setText(i2 == 0 ? "Not found" : String.format("%d / %d", Integer.valueOf(i + 1), Integer.valueOf(i2)));
    }

    public static void onDialogDismiss(DialogInterface dialog,int which){}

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


    private void loadInput(String inp, WebView target) {
        inp = inp.trim();
        if (!inp.startsWith("about:") && !inp.startsWith("javascript:") &&
                !inp.startsWith("file:") && !inp.startsWith("data:") &&
                (inp.indexOf(' ') != -1 || !Patterns.WEB_URL.matcher(inp).matches())) {
            // Does not look like a URL: build a search URL.
            URLUtil.composeSearchUrl(inp, "https://www.google.com/search?q=%s", "%s");
        } else {
            // Validate the URL.
            int fragBegin = inp.indexOf('#');
            String guessed = URLUtil.guessUrl(inp);
            if (fragBegin != -1 && guessed.indexOf('#') == -1) {
                // Guessing the URL messed up the fragment. Reattach it.
                String withFragment = guessed + inp.substring(fragBegin);
            }
        }

        target.clearView();


        target.loadUrl("https://www.dailymotion.com/");

        clearFindMatches();
    }

}
