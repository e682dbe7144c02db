/*
 * Screen where the user pastes a tweet link and downloads its media. onCreate wires the views and
 * initViews attaches the button handlers, while onResume refills the input from a CopyIntent extra
 * or the clipboard. A download or preview turns the link into a numeric tweet id, checks the
 * network, and asks TwitterApi for a MediaResponse, which arrives on the main thread in one of the
 * DisposableObserver fields. The download observer picks a media URL, builds a target path under
 * the public Downloads folder and hands the file to TwitterStatusDownloader unless it already
 * exists.
 */
package com.app.bites.videodownloader.freevideodownloader.allvideodownloader.TWITTER;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.DAILYMO.AppPreferences;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.R;
import com.personal.adsdk.AdCloseListener;
import com.personal.adsdk.AdManager;
import com.personal.adsdk.AdsHelper;

import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

@SuppressLint("WrongConstant")
public class TwitterActivity extends AppCompatActivity {

    /**
     * Singleton handle from TwitterApi.getInstance; requests are skipped while it is null.
     */
    TwitterApi twitterApi;

    ImageView downloadButton;
    ImageView pasteButton,openAppButton;
    ProgressDialog progressDialog;

    /**
     * Set to this in onCreate and again in onResume; the observers and toast helpers use it as
     * their context.
     */
    TwitterActivity activity;

    /**
     * Written by each observer's onNext, so it holds the URL picked by whichever response arrived
     * last.
     */
    private String mediaUrl;


    EditText urlInput;

    /**
     * Fetched in initViews and again in onResume.
     */
    private ClipboardManager clipboardManager;

    /**
     * Only hosts containing "twitter.com" get this far. Input that fails to parse as a URL is
     * caught, printed and answered with the enter_valid_url toast.
     */
    private void downloadTweet() {
        try {
            // The download directory is created before any parsing, so it exists even when the
            // link is then rejected.
            TwitterStatusDownloader.createDownloadDir();
            URL url = new URL(urlInput.getText().toString());
            if (url.getHost().contains("twitter.com")) {
                // An id that cannot be parsed ends the method silently, with no toast.
                Long tweetId = parseTweetId(urlInput.getText().toString());
                if (tweetId != null) requestDownload(String.valueOf(tweetId));
            } else {
                TwitterStatusDownloader.showToast(activity, getResources().getString(R.string.enter_url));
            }
        } catch (Exception e) {
            e.printStackTrace();
            TwitterStatusDownloader.showToast(activity, getResources().getString(R.string.enter_valid_url));
        }
    }

    /**
     * Fills urlInput from the launching Intent or the clipboard, clearing it first, so a
     * non-matching source leaves the field empty. A non-empty CopyIntent extra takes precedence:
     * it is used only if it contains twitter.com, and the clipboard is not read in either case.
     * Otherwise the first clip item is copied when its text contains twitter.com. An exception is
     * printed and leaves the field cleared.
     */
    private void pasteFromClipboard() {
        try {
            urlInput.setText("");
            String copyText = getIntent().getStringExtra("CopyIntent");
            if (!copyText.equals("")) {
                if (copyText.contains("twitter.com")) {
                    urlInput.setText(copyText);
                    return;
                } else {
                    return;
                }
            }

            if (!clipboardManager.hasPrimaryClip()) {
                return;
            }

            // Both branches test the same first item, so plain-text clips and other clip types are
            // handled alike.
            if (clipboardManager.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                ClipData clipData = clipboardManager.getPrimaryClip();
                ClipData.Item item = clipData.getItemAt(0);
                if (item.getText().toString().contains("twitter.com")) {
                    urlInput.setText(item.getText().toString());
                }
            } else {
                if (clipboardManager.getPrimaryClip().getItemAt(0).getText().toString().contains("twitter.com")) {
                    urlInput.setText(clipboardManager.getPrimaryClip().getItemAt(0).getText().toString());
                }


                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows TwitterStatusDownloader's shared progress dialog only when a request is actually sent,
     * and downloadCallback hides it again. With no network a toast is shown instead, and a null
     * twitterApi does nothing.
     */
    private void requestDownload(String tweetId) {
        try {
            TwitterStatusDownloader statusDownloader = new TwitterStatusDownloader(activity);
            if (!statusDownloader.isNetworkAvailable()) {
                TwitterStatusDownloader.showToast(activity, getResources().getString(R.string.no_net_conn));
            } else {
                if (twitterApi != null) {
                    TwitterStatusDownloader.showProgressDialog(activity);
                    // getServerUrl is given a fallback address; the chosen server and the tweet id
                    // go unchanged to TwitterApi.
                    twitterApi.requestMedia(downloadCallback, new AppPreferences(activity).getServerUrl("https://media-api.example/v2/index.php"), tweetId);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Uses the activity's own progressDialog, created in initViews, rather than the shared one. It
     * is shown before the network check and dismissed on no connection or by previewCallback.
     */
    private void requestPreview(String tweetId) {
        progressDialog.show();
        try {
            TwitterStatusDownloader statusDownloader = new TwitterStatusDownloader(activity);
            if (!statusDownloader.isNetworkAvailable()) {
                TwitterStatusDownloader.showToast(activity, getResources().getString(R.string.no_net_conn));
                progressDialog.dismiss();
            } else {
                if (twitterApi != null) {
                    twitterApi.requestMedia(previewCallback, new AppPreferences(activity).getServerUrl("https://media-api.example/v2/index.php"), tweetId);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * One instance serves every download request, so filePath keeps the value from the previous
     * onNext until a new response replaces it.
     */
    private DisposableObserver<MediaResponse> downloadCallback = new DisposableObserver<MediaResponse>() {
        @Override
        public void onComplete() {
            if (filePath != null && !new File(filePath).exists()) {
                Toast.makeText(activity, "Download Complete", Toast.LENGTH_SHORT).show();

            }
            TwitterStatusDownloader.hideProgressDialog(activity);
        }

        @Override
        public void onError(Throwable e) {
            TwitterStatusDownloader.hideProgressDialog(activity);
            e.printStackTrace();
        }

        // Set in onNext to the target path under the public Downloads folder; it stays null until
        // media is found.
        String filePath;

        @Override
        public void onNext(MediaResponse response) {
            TwitterStatusDownloader.hideProgressDialog(activity);
            try {
                // An empty or missing videos list, or a null type, throws here or below and ends
                // in the no_media_on_tweet toast.
                mediaUrl = response.getVideos().get(0).getUrl();


                // An image result uses the first entry's URL; any other type switches to the last
                // entry.
                if (response.getVideos().get(0).getType().equals("image")) {

                    String name = extractFileName(mediaUrl);
                    // Example: for the name clip.mp4 the path is the external storage root, then
                    // /Download, then statusPath and the name. An existing file at that path skips
                    // the download.
                    filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_DOWNLOADS + TwitterStatusDownloader.statusPath + name;
                    if (!new File(filePath).exists()) {
                        TwitterStatusDownloader.downloadFile(mediaUrl, TwitterStatusDownloader.statusPath, activity, name);
                    } else
                        Toast.makeText(activity, "Video Already Download", Toast.LENGTH_SHORT).show();
                    // The input is cleared whether the file was downloaded or was already present.
                    urlInput.setText("");

                } else {
                    // the last entry holds the video variant that gets downloaded
                    mediaUrl = response.getVideos().get(response.getVideos().size() - 1).getUrl();


                    String name = extractFileName(mediaUrl);
                    filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_DOWNLOADS + TwitterStatusDownloader.statusPath + name;
                    if (!new File(filePath).exists()) {
                        TwitterStatusDownloader.downloadFile(mediaUrl, TwitterStatusDownloader.statusPath, activity, name);
                    } else
                        Toast.makeText(activity, "Video Already Download", Toast.LENGTH_SHORT).show();
                    urlInput.setText("");

                }


            } catch (Exception e) {
                e.printStackTrace();
                TwitterStatusDownloader.showToast(activity, getResources().getString(R.string.no_media_on_tweet));
            }
        }
    };

    private DisposableObserver<MediaResponse> shareCallback = new DisposableObserver<MediaResponse>() {
        @Override
        public void onComplete() {
            shareFile(activity, filePath, "video/*");
            TwitterStatusDownloader.hideProgressDialog(activity);

        }


        String filePath;

        @Override
        public void onNext(MediaResponse response) {
            TwitterStatusDownloader.hideProgressDialog(activity);
            try {
                mediaUrl = response.getVideos().get(0).getUrl();

                if (response.getVideos().get(0).getType().equals("image")) {

                    String name = extractFileName(mediaUrl);
                    filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_DOWNLOADS + TwitterStatusDownloader.statusPath + name;
                    if (!new File(filePath).exists()) {
                        TwitterStatusDownloader.downloadFileAndMarkScanned(mediaUrl, TwitterStatusDownloader.statusPath, activity, name);
                    }
                    urlInput.setText("");

                } else {
                    mediaUrl = response.getVideos().get(response.getVideos().size() - 1).getUrl();

                    String name = extractFileName(mediaUrl);
                    filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_DOWNLOADS + TwitterStatusDownloader.statusPath + name;
                    if (!new File(filePath).exists()) {
                        TwitterStatusDownloader.downloadFileAndMarkScanned(mediaUrl, TwitterStatusDownloader.statusPath, activity, name);
                    }

                    urlInput.setText("");

                }


            } catch (Exception e) {
                e.printStackTrace();
                TwitterStatusDownloader.showToast(activity, getResources().getString(R.string.no_media_on_tweet));
            }
        }

        @Override
        public void onError(Throwable e) {
            TwitterStatusDownloader.hideProgressDialog(activity);
            e.printStackTrace();
        }
    };
    /**
     * Only records mediaUrl and downloads nothing. onComplete closes both dialogs, while onError
     * closes only the activity's own.
     */
    private DisposableObserver<MediaResponse> previewCallback = new DisposableObserver<MediaResponse>() {
        @Override
        public void onComplete() {
            progressDialog.dismiss();
            TwitterStatusDownloader.hideProgressDialog(activity);

        }


        @Override
        public void onNext(MediaResponse response) {
            TwitterStatusDownloader.hideProgressDialog(activity);
            try {
                mediaUrl = response.getVideos().get(0).getUrl();

                // For an image the first entry's URL is kept; otherwise the last entry's URL
                // replaces it.
                if (response.getVideos().get(0).getType().equals("image")) {

                } else {
                    mediaUrl = response.getVideos().get(response.getVideos().size() - 1).getUrl();
                }

            } catch (Exception e) {
                e.printStackTrace();
                TwitterStatusDownloader.showToast(activity, getResources().getString(R.string.no_media_on_tweet));
            }
        }

        @Override
        public void onError(Throwable e) {
            progressDialog.dismiss();
            e.printStackTrace();
        }
    };

    // Last path segment of the URL, without query or fragment
    public static String extractFileName(String urlString) {
        // %20 is turned into a space before parsing, so the returned name keeps spaces.
        urlString = urlString.replace("%20", " ");
        String fileName = "";


        int startIndex;
        int endIndex;
        int queryIndex;
        int fragmentIndex;
        try {
            URL parsedUrl = new URL(urlString);
            // A URL that ends with its host has no path, so an empty name is returned. A malformed
            // URL also yields an empty string.
            if ((parsedUrl.getHost().length() > 0) && (urlString.endsWith(parsedUrl.getHost()))) {
                return "";
            }
        } catch (MalformedURLException mue) {
            return fileName;
        }

        // Example: for a URL ending in /a/clip.mp4?tag=1#t the name starts after the last slash
        // and ends at the earlier of ? and #, giving clip.mp4. With neither present, the name runs
        // to the end.
        startIndex = urlString.lastIndexOf('/') + 1;
        endIndex = urlString.length();
        queryIndex = urlString.lastIndexOf('?');
        if (queryIndex != -1) {
            endIndex = queryIndex;
        }

        fragmentIndex = urlString.lastIndexOf('#');
        if (fragmentIndex != -1) {
            endIndex = Math.min(endIndex, fragmentIndex);
        }
        fileName = urlString.substring(startIndex, endIndex);

        return fileName;
    }


    // The tweet id is the sixth "/"-separated part of a status URL
    private Long parseTweetId(String url) {
        try {
            return Long.parseLong(url.split("\\/")[5].split("\\?")[0]);
        } catch (Exception e) {
            String message = "getTweetId: " + e.getLocalizedMessage();

        }
        return null;
    }


    /**
     * Must run after the view fields and activity are assigned in onCreate, since the listeners
     * and getSystemService use them. It also creates progressDialog, which requestPreview relies
     * on.
     */
    private void initViews() {
        clipboardManager = (ClipboardManager) (activity.getSystemService(Context.CLIPBOARD_SERVICE));

        // Empty input is rejected first, then anything Patterns.WEB_URL does not match.
        downloadButton.setOnClickListener(v -> {
            String url = urlInput.getText().toString();
            if (url.equals(""))
                TwitterStatusDownloader.showToast(activity, getResources().getString(R.string.enter_url));
            else if (Patterns.WEB_URL.matcher(url).matches()) {
                downloadTweet();
            } else {
                TwitterStatusDownloader.showToast(activity, getResources().getString(R.string.enter_valid_url));
            }
        });

        // Fills the field, then starts a preview only for a twitter.com host with a parsable id.
        // An empty or malformed field throws inside the try and is ignored.
        pasteButton.setOnClickListener(v -> {
            pasteFromClipboard();


            try {
                URL url = new URL(urlInput.getText().toString());
                if (url.getHost().contains("twitter.com")) {
                    if (parseTweetId(urlInput.getText().toString()) != null)
                        requestPreview(String.valueOf(parseTweetId(urlInput.getText().toString())));
                }
            } catch (Exception e) {

            }

        });
        openAppButton.setOnClickListener(v -> {
            showRedirectDialog();

        });


        progressDialog = new ProgressDialog(TwitterActivity.this);
        progressDialog.setMessage("Please Wait...");
    }


    /**
     * Sends the file through a chooser with a text naming the app and its store page. From API 23
     * the file goes as a content URI from FileProvider, whose authority string must match a
     * provider declared in the manifest. Older versions pass a file URI.
     */
    public static void shareFile(Context context, String filePath, String fileType) {
        Uri fileLink;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            fileLink = FileProvider.getUriForFile(context, "com.app.bites.videodownloader.freevideodownloader.allvideodownloader.provider", new File(filePath));
        } else {
            fileLink = Uri.fromFile(new File(filePath));
        }

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType(fileType);

        shareIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().
                getString(R.string.app_name) + " Create By : "
                + "https://play.google.com/store/apps/details?id=" +
                context.getPackageName());


        shareIntent.putExtra(Intent.EXTRA_STREAM, fileLink);
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(Intent.createChooser(shareIntent, "Share with"));

    }

    /**
     * Back, including the toolbar back icon, shows an ad first. The activity finishes only when
     * AdCloseListener reports the ad closed.
     */
    @Override
    public void onBackPressed() {
        AdManager.getInstance(TwitterActivity.this).showAd(R.mipmap.ic_launcher, TwitterActivity.this, new AdCloseListener() {
            @Override
            public void onAdClosed() {
                finish();

            }
        }, "", AdsHelper.adPlacement);

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.layout_global_ui);

        AdsHelper.getInstance(TwitterActivity.this).showNativeAd((ViewGroup) findViewById(R.id.native_container), "e9e9e9", "1", AdsHelper.nativeAdUnitIds[1], "");
        AdsHelper.getInstance(TwitterActivity.this).showAnimatedHeader(TwitterActivity.this, (RelativeLayout) findViewById(R.id.rl_anim_header), 4);

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });
        ((TextView) findViewById(R.id.tv_title)).setText("Twitter");
        ((TextView) findViewById(R.id.tv_title)).setSelected(true);
        // Assigned here, ahead of initViews, which calls activity.getSystemService.
        activity = this;
        // Also rebinds TwitterApi's stored Activity to this screen.
        twitterApi = TwitterApi.getInstance(this);

        TwitterStatusDownloader.createDownloadDir();
        downloadButton = findViewById(R.id.login_btn1);
        pasteButton = findViewById(R.id.tv_paste);
        openAppButton = findViewById(R.id.LLOpenApp);


        urlInput = findViewById(R.id.et_text);

        initViews();
    }

    /**
     * Runs on every return to the foreground: it reloads an ad, refreshes the clipboard handle and
     * refills the input, so text typed before leaving is replaced.
     */
    @Override
    public void onResume() {
        super.onResume();
        AdManager.getInstance(TwitterActivity.this).loadAd(TwitterActivity.this, AdsHelper.adUnitIds[2], "");

        activity = this;
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        pasteFromClipboard();


    }

    /**
     * Asks for confirmation before leaving the app. Yes passes the official app's package name to
     * TwitterStatusDownloader.launchApp, while No, back or an outside tap just closes the dialog.
     */
    public void showRedirectDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage("This action wil redirect to other app!");
        alertDialogBuilder.setCancelable(true);

        alertDialogBuilder.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {

                        TwitterStatusDownloader.launchApp(TwitterActivity.this, "com.twitter.android");
                    }
                });

        alertDialogBuilder.setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }


}
