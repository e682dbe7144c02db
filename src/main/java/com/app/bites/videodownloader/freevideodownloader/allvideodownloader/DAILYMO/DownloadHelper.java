/*
 * Queues file downloads through Android's DownloadManager into a fixed subfolder of the public
 * Downloads directory and shows toasts as it goes. startDownload first shows warnings about the
 * wifi-only setting or a missing storage permission, then builds the request, passes along the
 * WebView cookies for the URL, enqueues it and registers a receiver that announces when that
 * download finishes. Settings come from the AppPreferences built in the constructor.
 */
package com.app.bites.videodownloader.freevideodownloader.allvideodownloader.DAILYMO;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.webkit.CookieManager;
import android.webkit.URLUtil;
import android.widget.Toast;

import java.io.File;

@SuppressLint("WrongConstant")
public class DownloadHelper {

    File downloadDir;

    BroadcastReceiver onComplete;
    public Context context;
    AppPreferences settings;
    String secondaryStorageKey = "SECONDARY_STORAGE";
    String externalSdCardKey = "externalSdCard";
    int storagePermissionRequestCode = 122;
    String sdCardKey = "sdCard";


    public DownloadHelper(Context context) {
        this.context = context;
        try {
            // Any exception from building the preferences is swallowed, leaving settings null.
            settings = new AppPreferences(context);
        }catch (Exception ex){}
    }

    public void showNoInternetToast() {
        NetworkInfo networkInfo = ((ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, so the toast appears
        // only then.
        if (networkInfo == null) {
            Toast.makeText(this.context, "No Internet!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only shows toasts and returns nothing, so startDownload goes on either way. The wifi warning
     * and the permission warning never both appear for one call.
     */
    private void showDownloadPreconditionWarning() {
        if (!settings.isWifiDownloadOnly() || new DownloadHelper(this.context).isWifiEnabled().booleanValue()) {
            if (!hasStoragePermission("android.permission.WRITE_EXTERNAL_STORAGE", null, storagePermissionRequestCode)) {
                Toast.makeText(this.context, "Please allow storage permission.", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this.context, "Warning! Please enable wifi or disable 'Download with wifi only' from settings.", Toast.LENGTH_SHORT).show();
        }
    }

    public boolean hasStoragePermission(String permission, String secondaryStoragePermission, int storageResultCode) {
        // Below API 23, permissions are granted at install time, so no runtime check is needed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        } else {
            return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }
    }

    public Boolean isWifiEnabled() {
        // This reports whether the wifi radio is on, not whether a wifi network is connected.
        if (((WifiManager) this.context.getSystemService(Context.WIFI_SERVICE)).isWifiEnabled()) {
            return Boolean.valueOf(true);
        }
        return Boolean.valueOf(false);
    }

    public void startDownload(String url, String name) {
        Toast.makeText(this.context, "Start Download", Toast.LENGTH_SHORT).show();
        showDownloadPreconditionWarning();
        if (name == null) {
            name = URLUtil.guessFileName(url, null, null);
        }

        DownloadManager.Request request;
        try {
            // The Request constructor rejects URIs that are not http or https with
            // IllegalArgumentException; in that case the method returns with only the start toast
            // shown.
            request = new DownloadManager.Request(Uri.parse(url));
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        } catch (IllegalArgumentException exception) {
            return;
        }

        try {
            this.downloadDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "/Vidzone/");
            if (!downloadDir.exists()) {
                // The result of mkdirs is not checked; a folder that cannot be made shows up as an
                // exception when the request is enqueued.
                downloadDir.mkdirs();
            }
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/Vidzone/" + name);
            // Sending the WebView's cookies lets a site that needs the browser session serve the
            // file to the download service.
            String cookies = CookieManager.getInstance().getCookie(url);
            if (cookies != null) {
                request.addRequestHeader("Cookie", cookies);
            }
            // The id is final so the anonymous receiver can compare it against each completion
            // broadcast.
            final long downloadId = ((DownloadManager)context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
            onComplete = new BroadcastReceiver() {
                public void onReceive(Context ctxt, Intent intent) {
                    // DOWNLOAD_COMPLETE is broadcast for every finished download, so the id filter
                    // keeps other downloads from triggering this toast; the default of -1 never
                    // matches an enqueued id.
                    if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) == downloadId) {
                        Toast.makeText(ctxt, "Video Download Successfully", Toast.LENGTH_SHORT).show();
                        context.unregisterReceiver(this);
                    }
                }
            };
            // Each call registers a receiver for its own download, which removes itself once that
            // download's DOWNLOAD_COMPLETE arrives.
            this.context.registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while setting the destination, adding headers, enqueuing or registering
            // ends here with a toast.
            Toast.makeText(this.context, "Download Failed", Toast.LENGTH_SHORT).show();
        }
    }
}
