/*
 * Exit screen: a dialog slides in with a three-column grid of promoted apps from the ad SDK, a
 * refresh button, and buttons to open a more-apps link, stay, or confirm exit. While the activity
 * is resumed, a network-change receiver is registered that calls refreshApps. refreshApps fills
 * the grid from AdsHelper's exit app list, or shows the no-internet panel when that list is empty.
 * The receiver is created in onResume and unregistered in onPause, so registration and
 * unregistration stay paired.
 */
package com.app.bites.videodownloader.freevideodownloader.allvideodownloader.SplashExit.activities;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.R;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.SplashExit.Receiver.S_NetworkChangeReceiver;
import com.personal.adsdk.AdsHelper;
import com.personal.adsdk.AppData;

import applist.AppListAdapter;
import connectivity.NetworkUtil;

import java.util.ArrayList;

public class S_ExitActivity extends AppCompatActivity implements View.OnClickListener {
    private AppListAdapter adapter;
    private FrameLayout exitDialog;
    private S_NetworkChangeReceiver networkReceiver;
    private LinearLayout noInternet;
    private RecyclerView appList;

    /**
     * Binds the views, sets up the grid and refresh button, and shows the dialog with its slide
     * animation. The app list itself is filled only by refreshApps.
     */
    private void initViews() {
        this.noInternet = (LinearLayout) findViewById(R.id.no_internet);
        this.appList = (RecyclerView) findViewById(R.id.rvApplist);
        this.appList.setHasFixedSize(true);
        this.appList.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        this.exitDialog = (FrameLayout) findViewById(R.id.exit_dialog);
        this.exitDialog.setSelected(true);
        ((ImageView) findViewById(R.id.iv_refresh)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Refresh loads the list only when NetworkUtil reports a connection; otherwise it
                // shows a toast.
                if (NetworkUtil.isNetworkAvailable(S_ExitActivity.this))
                    S_ExitActivity.this.refreshApps();
                else {
                    Toast.makeText(S_ExitActivity.this, "No Internet Connection Found", Toast.LENGTH_SHORT).show();
                }
            }
        });
        this.exitDialog.setVisibility(View.VISIBLE);
        this.exitDialog.setAnimation(AnimationUtils.loadAnimation(this, R.anim.s_exit_bottom_to_left));
        ((ImageView) findViewById(R.id.exit_space)).setVisibility(View.VISIBLE);
    }

    /**
     * Opens moreAppsUrl in a VIEW intent only when it is non-null and non-empty. A missing URL, or
     * any exception such as no app handling the link, ends in the same toast.
     */
    private void openMoreApps() {
        try {
            AdsHelper.getInstance(this);
            if (AdsHelper.moreAppsUrl != null) {
                AdsHelper.getInstance(this);
                if (!AdsHelper.moreAppsUrl.equals("")) {
                    AdsHelper.getInstance(this);
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse(AdsHelper.moreAppsUrl)));
                    return;
                }
            }
            Toast.makeText(this, "Please Check Internet Connenction", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(this, "Please Check Internet Connenction", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * A non-empty list replaces the adapter with a new one. An empty list hides the grid, shows
     * the no-internet panel and replays the dialog animation.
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
        this.exitDialog.setVisibility(View.VISIBLE);
        this.exitDialog.setAnimation(AnimationUtils.loadAnimation(this, R.anim.s_exit_bottom_to_left));
        ((ImageView) findViewById(R.id.exit_space)).setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never leaves this screen; it only brings back the dialog
        // when it is hidden.
        if (this.exitDialog.getVisibility() == View.GONE) {
            this.exitDialog.setVisibility(View.VISIBLE);
            this.exitDialog.setAnimation(AnimationUtils.loadAnimation(this, R.anim.s_exit_bottom_to_left));
            ((ImageView) findViewById(R.id.exit_space)).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id; these ids reach this method only if they are wired to this
        // activity as click listener.
        switch (view.getId()) {
            case R.id.exit_more:
                // Connectivity is checked first, and openMoreApps still falls back to a toast
                // if the URL is missing.
                if (NetworkUtil.isNetworkAvailable(this)) {
                    openMoreApps();
                    return;
                } else {
                    Toast.makeText(this, "Please Check Internet Connenction", Toast.LENGTH_SHORT).show();
                    return;
                }
            case R.id.exit_no:
                // Closes only this screen, returning to whatever is beneath it.
                finish();
                return;
            case R.id.exit_yes:
                // Confirming exit opens the thank-you screen, then finishes this one.
                startActivity(new Intent(this, S_ThankyouActivity.class));
                finish();
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // requestWindowFeature has to run before setContentView, or Android rejects it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.s_activity_exit);
        initViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregisters the receiver registered in the matching onResume.
        unregisterReceiver(this.networkReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new receiver bound to this activity is made on each resume, so onPause always
        // unregisters the current one.
        this.networkReceiver = new S_NetworkChangeReceiver(this);
        registerReceiver(this.networkReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    /**
     * Public because S_NetworkChangeReceiver calls it when connectivity changes.
     */
    public void refreshApps() {
        showApps(AdsHelper.getInstance(this).getExitApps());
    }
}
