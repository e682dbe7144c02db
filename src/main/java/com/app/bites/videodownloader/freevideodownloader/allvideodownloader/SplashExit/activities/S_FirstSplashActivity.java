/*
 * First launch screen. It shows a native ad and a four-column grid of promoted apps, asks for the
 * storage permissions and the system write-settings permission, and opens the second splash after
 * a full-screen ad completes. onResume preloads the full-screen ad and registers the network
 * receiver, which calls refreshApps; onPause unregisters it. If the user denies either storage
 * permission, the app shows a toast and closes this screen.
 */
package com.app.bites.videodownloader.freevideodownloader.allvideodownloader.SplashExit.activities;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.R;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.SplashExit.Receiver.S_NetworkChangeReceiver;
import com.personal.adsdk.AdCallback;
import com.personal.adsdk.AdsHelper;
import com.personal.adsdk.AppData;
import com.personal.adsdk.FullScreenAds;

import applist.AppListAdapter;
import connectivity.NetworkUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class S_FirstSplashActivity extends AppCompatActivity implements View.OnClickListener {
    private AppListAdapter adapter;
    private S_NetworkChangeReceiver networkReceiver;
    private LinearLayout noInternet;
    private RecyclerView appList;
    private RecyclerView.LayoutManager layoutManager;

    // Adds a missing permission to permissionsToRequest; returns false when no rationale should be shown for it
    private boolean addPermissionIfNeeded(List<String> permissionsToRequest, String permissionName) {
        boolean showRationale = true;
        // Below API 23 there are no runtime permissions, and a check result of 0 means granted.
        // Either way nothing is added and true is returned.
        if (Build.VERSION.SDK_INT < 23 || checkSelfPermission(permissionName) == 0) {
            return true;
        }
        permissionsToRequest.add(permissionName);
        // The rationale flag is false on the first request and after the user picks "don't ask
        // again". In both cases the missing permission is added and false is returned.
        if (!shouldShowRequestPermissionRationale(permissionName)) {
            showRationale = false;
        }
        return showRationale;
    }

    /**
     * Asks for both storage permissions in one system dialog, and only when at least one is
     * missing.
     */
    private void requestStoragePermissions() {
        if (Build.VERSION.SDK_INT >= 23) {
            List permissionLabels = new ArrayList();
            List permissionsToRequest = new ArrayList();
            if (!addPermissionIfNeeded(permissionsToRequest, "android.permission.READ_EXTERNAL_STORAGE")) {
                permissionLabels.add("Read Storage");
            }
            if (!addPermissionIfNeeded(permissionsToRequest, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                permissionLabels.add("Write Storage");
            }
            if (permissionsToRequest.size() > 0) {
                // Request code 111 is the one onRequestPermissionsResult checks for.
                requestPermissions((String[]) permissionsToRequest.toArray(new String[permissionsToRequest.size()]), 111);
            }
        }
    }

    /**
     * Unlike the exit screen, an empty list here only swaps the grid for the no-internet panel.
     */
    private void showApps(ArrayList<AppData> apps) {
        if (apps.size() > 0) {
            this.appList.setVisibility(View.VISIBLE);
            this.noInternet.setVisibility(View.GONE);
            this.adapter = new AppListAdapter(this, apps, R.layout.s_applist_item);
            this.appList.setAdapter(this.adapter);
            return;
        }
        this.appList.setVisibility(View.GONE);
        this.noInternet.setVisibility(View.VISIBLE);
    }

    /**
     * Back is swallowed, so this screen is left only by the get-started flow or by closing after a
     * permission denial.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_refresh:
                if (NetworkUtil.isNetworkAvailable(this)) {
                    refreshApps();
                    return;
                } else {
                    Toast.makeText(this, "No Internet Connection Found", Toast.LENGTH_SHORT).show();
                    return;
                }
            case R.id.ll_getstart:
                // The second splash opens only from onComplete, so navigation waits on the ad
                // SDK calling back.
                FullScreenAds.getInstance(this).show(R.mipmap.ic_launcher, this, new AdCallback() {
                    @Override
                    public void onComplete() {
                        // Starts the second splash and finishes this one, so back from there does
                        // not return here.
                        S_FirstSplashActivity.this.startActivity(new Intent(S_FirstSplashActivity.this, S_SecondSplashActivity.class));
                        S_FirstSplashActivity.this.finish();
                    }
                });
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.s_activity_first_splash);
        AdsHelper.getInstance(this).showNativeAd((ViewGroup) findViewById(R.id.native_container), "e9e9e9", "1", AdsHelper.nativeAdIds[1], "");
        if (Build.VERSION.SDK_INT >= 23) {
            requestStoragePermissions();
        }
        // When the app cannot change system settings, opens the system screen that grants that for
        // this package. This happens on every onCreate until the user allows it.
        if (Build.VERSION.SDK_INT >= 23 && !Settings.System.canWrite(this)) {
            Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
            intent.setData(Uri.parse("package:" + getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        this.noInternet = (LinearLayout) findViewById(R.id.no_internet);
        this.appList = (RecyclerView) findViewById(R.id.rvApplist);
        this.appList.setHasFixedSize(true);
        this.layoutManager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        this.appList.setLayoutManager(this.layoutManager);
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(this.networkReceiver);
    }

    @Override
    @TargetApi(23)
    public void onRequestPermissionsResult(int requestCode, String[] requestedPermissions, int[] grantResults) {
        // Results for other request codes go to the superclass.
        if (requestCode != 111) {
            super.onRequestPermissionsResult(requestCode, requestedPermissions, grantResults);
            return;
        }
        Map results = new HashMap();
        // Both permissions start as granted (0), so one that was already held, and so not in this
        // request, still counts as granted. For example, if only WRITE was requested and denied
        // (-1), READ stays 0, WRITE becomes -1, and the screen closes. A cancelled dialog gives
        // empty arrays, so both stay 0 and nothing happens.
        results.put("android.permission.WRITE_EXTERNAL_STORAGE", Integer.valueOf(0));
        results.put("android.permission.READ_EXTERNAL_STORAGE", Integer.valueOf(0));
        for (int index = 0; index < requestedPermissions.length; index++) {
            results.put(requestedPermissions[index], Integer.valueOf(grantResults[index]));
        }
        int intValue = ((Integer) results.get("android.permission.READ_EXTERNAL_STORAGE")).intValue();
        if (intValue == 0 && ((Integer) results.get("android.permission.WRITE_EXTERNAL_STORAGE")).intValue() == 0) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 23) {
            Toast.makeText(getApplicationContext(), "My App cannot run without Storage & Microphone Permissions.\nRelaunch My App or allow permissions in Applications Settings", Toast.LENGTH_LONG).show();
            // Finishing here ends the splash without opening the next screen.
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads the full-screen ad on every resume, so one can be ready when get started calls
        // show.
        FullScreenAds.getInstance(this).load(this, AdsHelper.fullScreenAdIds[4], "");
        this.networkReceiver = new S_NetworkChangeReceiver(this);
        registerReceiver(this.networkReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    /**
     * Public because S_NetworkChangeReceiver calls it when connectivity changes.
     */
    public void refreshApps() {
        showApps(AdsHelper.getInstance(this).getSplashApps());
    }
}
