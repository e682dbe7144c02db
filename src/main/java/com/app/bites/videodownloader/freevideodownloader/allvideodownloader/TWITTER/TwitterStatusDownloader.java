/*
 * Wraps Android system services behind static helpers for a status-saving download screen: toasts,
 * one shared blocking progress dialog, launching another installed app, creating the local save
 * folder and queuing downloads. Both download methods build the same DownloadManager request into
 * the public Downloads folder and then ask the media scanner to index the target path; the second
 * differs only in that its scan callback sets the shared scanCompleted flag. Static fields hold
 * the dialog, the save locations and the context, so every caller sees the same state. The network
 * check is the one instance method and reads the context stored by the constructor.
 */
package com.app.bites.videodownloader.freevideodownloader.allvideodownloader.TWITTER;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.R;

import java.io.File;

public class TwitterStatusDownloader {
    /**
     * Holds the one dialog in use; showProgressDialog replaces it and hideProgressDialog only
     * dismisses it, so the reference outlives the dialog on screen.
     */
    public static Dialog progressDialog = null;
    /**
     * Starts and ends with a slash so it can sit between the Downloads folder and a file name by
     * plain string joining, the form downloadFile expects for downloadPath.
     */
    public static String statusPath = "/StatusSaver/Twitter/";
    /**
     * Same folder the download request targets when downloadPath is statusPath: external storage
     * plus /Download/StatusSaver/Twitter.
     */
    public static File downloadDir = new File(Environment.getExternalStorageDirectory() + "/Download/" + "StatusSaver" + "/Twitter");
    public static String apiUrl = "http://videoapi.example/tiktokapi/api.php";
    /**
     * Set to true by the scan callback in downloadFileAndMarkScanned; no method in this class sets
     * it back to false.
     */
    public static boolean scanCompleted = false;
    /**
     * Static, so the most recent constructor call decides which context isNetworkAvailable uses;
     * it stays null until an instance is built.
     */
    private static Context appContext;

    public TwitterStatusDownloader(Context context) {
        appContext = context;
    }

    public static void launchApp(Context context, String packageName) {
        // Returns null when the package is not installed or has no launcher activity, which is the
        // case the toast reports.
        Intent mainIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (mainIntent != null) {
            context.startActivity(mainIntent);
        } else {
            showToast(context, context.getResources().getString(R.string.app_not_available));
        }
    }

    public static void showToast(Context context, String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        // Centers the toast on screen instead of the default bottom placement.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showProgressDialog(Activity activity) {
        System.out.println("Show");
        // Dismissing and dropping any earlier dialog first keeps at most one on screen, even if
        // show is called twice without a hide.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        progressDialog = new Dialog(activity);
        View v = LayoutInflater.from(activity).inflate(R.layout.progress_dialog, null);
        // Not cancelable, so back presses and outside taps cannot close it; only
        // hideProgressDialog or the next show removes it.
        progressDialog.setCancelable(false);
        progressDialog.setContentView(v);

        // Skipping show on a finishing activity avoids attaching a window to an activity that is
        // going away.
        if (!progressDialog.isShowing() && !activity.isFinishing())
            progressDialog.show();
    }

    public static void hideProgressDialog(Activity activity) {
        System.out.println("Hide");
        // Does nothing when no dialog exists or it is already hidden, so a second call has no
        // further effect.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public static void createDownloadDir() {
        if (!downloadDir.exists()) {
            // mkdirs also creates the missing parent folders Download and StatusSaver.
            downloadDir.mkdirs();
        }
    }

    @SuppressLint("WrongConstant")
    public static void downloadFile(String url, String downloadPath, Context mContext, String fileName) {
        // The toast is shown before the request is built, so it appears even if a later step
        // throws.
        showToast(mContext, mContext.getResources().getString(R.string.download_started));

        Uri downloadUri = Uri.parse(url);
        DownloadManager.Request downloadRequest = new DownloadManager.Request(downloadUri);
        // Both Wi-Fi and mobile data are allowed, so the download is not held back waiting for
        // Wi-Fi.
        downloadRequest.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        // The notification stays visible while downloading and remains after completion until the
        // user dismisses it.
        downloadRequest.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        // Joining with the empty string turns a null fileName into the text "null" rather than
        // throwing.
        downloadRequest.setTitle("" + fileName);
        downloadRequest.setVisibleInDownloadsUi(true);
        // With downloadPath "/StatusSaver/Twitter/" and fileName "clip.mp4" the file lands at
        // Download/StatusSaver/Twitter/clip.mp4 on external storage.
        downloadRequest.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, downloadPath + fileName);
        DownloadManager downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        // enqueue only queues the request and returns; the system download service fetches the
        // file in the background.
        downloadManager.enqueue(downloadRequest);
        MediaScannerConnection.OnScanCompletedListener scanListener = new MediaScannerConnection.OnScanCompletedListener() {
            @Override
            public void onScanCompleted(String path, Uri uri) {
            }
        };
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // The scan path joins the Downloads folder and the two strings with no separator
                // added, so downloadPath must begin with a slash to match the destination set
                // above.
                MediaScannerConnection.scanFile(mContext, new String[]{new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + downloadPath + fileName).getAbsolutePath()}, null, scanListener);
            } else {
                // Older devices: ask the system to rescan the media
                Intent intent = new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + downloadPath + fileName)));
                mContext.sendBroadcast(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @SuppressLint("WrongConstant")
    public static void downloadFileAndMarkScanned(String url, String downloadPath, Context mContext, String fileName) {
        Uri downloadUri = Uri.parse(url);
        DownloadManager.Request downloadRequest = new DownloadManager.Request(downloadUri);
        downloadRequest.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        downloadRequest.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        downloadRequest.setTitle("" + fileName);
        downloadRequest.setVisibleInDownloadsUi(true);
        downloadRequest.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, downloadPath + fileName);
        DownloadManager downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        downloadManager.enqueue(downloadRequest);
        MediaScannerConnection.OnScanCompletedListener scanListener = new MediaScannerConnection.OnScanCompletedListener() {
            @Override
            public void onScanCompleted(String path, Uri uri) {
                // The one place in this class that sets the shared flag, reached once the scanner
                // reports the path as processed.
                scanCompleted = true;

            }

        };
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                MediaScannerConnection.scanFile(mContext, new String[]{new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + downloadPath + fileName).getAbsolutePath()}, null, scanListener);
            } else {
                // Older devices: ask the system to rescan the media
                Intent intent = new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + downloadPath + fileName)));
                mContext.sendBroadcast(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public boolean isNetworkAvailable() {
        // Depends on appContext from the constructor; a null active network means the device has
        // no connection at all.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // A network can be present but not yet connected, so both checks must pass for true.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

}
