/*
 * A full-screen splash that shows a native ad and a four-column grid of promoted apps, switching
 * to a no-internet panel when the ad SDK returns no apps. A connectivity receiver lives from
 * onResume to onPause, and the refresh button reloads the grid by hand. The start button opens the
 * privacy policy screen for a result; only an OK result moves on and closes this screen.
 */
package com.app.bites.videodownloader.freevideodownloader.allvideodownloader.SplashExit.activities;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.ExtraActivity;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.R;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.SplashExit.Receiver.S_NetworkChangeReceiver;
import com.personal.adsdk.AdsHelper;
import com.personal.adsdk.AppData;

import applist.AppListAdapter;
import connectivity.NetworkUtil;

import java.util.ArrayList;

/**
 * Second splash: the promo grid again, then start leads through the privacy policy; once it is
 * accepted, the extra screen opens.
 */
public class S_SecondSplashActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Ties the privacy policy result to the launch made from this screen.
     */
    private static final int REQUEST_PRIVACY_POLICY = 1;
    private S_NetworkChangeReceiver networkReceiver;
    private LinearLayout noInternet;
    private RecyclerView appList;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This must come before setContentView, because the platform rejects window features
        // requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.s_activity_second_splash);
        AdsHelper.getInstance(this).showNativeAd((ViewGroup) findViewById(R.id.native_container), "e9e9e9", "1", AdsHelper.nativeAdIds[1], "");
        this.noInternet = (LinearLayout) findViewById(R.id.no_internet);
        this.appList = (RecyclerView) findViewById(R.id.rvApplist);
        // The grid starts with no adapter; only onNetworkChanged fills it.
        this.appList.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_refresh) {
            // With no network the grid is left as it is and only a toast is shown.
            if (NetworkUtil.isNetworkAvailable(this)) {
                onNetworkChanged();
            } else {
                Toast.makeText(this, "No Internet Connection Found", Toast.LENGTH_SHORT).show();
            }
        } else if (view.getId() == R.id.ll_start) {
            startActivityForResult(new Intent(this, S_PrivacyPolicyActivity.class), REQUEST_PRIVACY_POLICY);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back, or any result other than RESULT_OK, leaves the user on this splash.
        if (requestCode == REQUEST_PRIVACY_POLICY && resultCode == RESULT_OK) {
            startActivity(new Intent(this, ExtraActivity.class));
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new receiver on each resume, paired with the unregister in onPause, keeps exactly one
        // registered while the screen is in the foreground.
        this.networkReceiver = new S_NetworkChangeReceiver(this);
        registerReceiver(this.networkReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering here stops broadcasts from reaching a paused screen and keeps the receiver
        // from outliving the activity.
        unregisterReceiver(this.networkReceiver);
    }

    public void onNetworkChanged() {
        ArrayList<AppData> apps = AdsHelper.getInstance(this).getSplashApps();
        boolean any = !apps.isEmpty();
        // An empty list leaves any earlier adapter in place but hides the grid and shows the
        // no-internet panel.
        if (any) {
            this.appList.setAdapter(new AppListAdapter(this, apps, R.layout.s_applist_item));
        }
        this.appList.setVisibility(any ? View.VISIBLE : View.GONE);
        this.noInternet.setVisibility(any ? View.GONE : View.VISIBLE);
    }
}
