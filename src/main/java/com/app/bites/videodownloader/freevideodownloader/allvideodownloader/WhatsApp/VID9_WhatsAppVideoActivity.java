/*
 * Shows the video tab of the two-screen status viewer, listing .mp4 and .gif files from the status
 * folder in a two-column grid through VideosAdapter. onCreate marks the right tab as current,
 * chooses between the older shared-storage folder and the app-specific media folder by an
 * existence check, and fills the grid. The loaders report an empty result by showing the
 * empty-state layout, so they need the views bound first. Moving to the picture tab or leaving
 * waits for an ad to be dismissed, and onResume preloads those ads whenever the screen comes back.
 */
package com.app.bites.videodownloader.freevideodownloader.allvideodownloader.WhatsApp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.R;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.WhatsappPack.VideosAdapter;
import com.personal.adsdk.AdDismissListener;
import com.personal.adsdk.AdManager;
import com.personal.adsdk.BackPressAdManager;

import java.io.File;
import java.util.ArrayList;

public class VID9_WhatsAppVideoActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    String statusPath;
    ImageView rightButton;
    ImageView leftButton;
    RelativeLayout emptyLayout;

    /**
     * Case-sensitive suffix filter: a folder with v.mp4, s.gif, p.jpg and w.MP4 returns v.mp4 and
     * s.gif.
     */
    private ArrayList<File> loadVideos(File file) {
        ArrayList<File> statusFiles = new ArrayList<>();
        File[] listing = file.listFiles();
        // A missing or unreadable folder makes listFiles return null, giving an empty list and the
        // empty-state view.
        if (listing != null) {
            for (File entry : listing) {
                if ((entry.getName().endsWith(".mp4") || entry.getName().endsWith(".gif"))
                        && !statusFiles.contains(entry)) {
                    statusFiles.add(entry);
                }
            }
        }
        // Only the empty-state layout is toggled; the grid keeps whatever visibility the layout
        // gave it.
        emptyLayout.setVisibility(statusFiles.size() == 0 ? View.VISIBLE : View.GONE);
        return statusFiles;
    }

    /**
     * Same suffix filter and empty-state rule as loadVideos, for the app-specific media folder.
     */
    private ArrayList<File> loadVideosFallback(File file) {
        ArrayList<File> statusFiles = new ArrayList<>();
        File[] listing = file.listFiles();
        if (listing != null) {
            for (File entry : listing) {
                if ((entry.getName().endsWith(".mp4") || entry.getName().endsWith(".gif"))
                        && !statusFiles.contains(entry)) {
                    statusFiles.add(entry);
                }
            }
        }
        emptyLayout.setVisibility(statusFiles.size() == 0 ? View.VISIBLE : View.GONE);
        return statusFiles;
    }

    @Override
    public void onBackPressed() {
        // finish runs only from the dismiss callback, so the screen stays until the ad manager
        // reports the ad closed.
        BackPressAdManager.getInstance(this).showBackPressAd(R.mipmap.ic_launcher, VID9_WhatsAppVideoActivity.this, new AdDismissListener() {
            @Override
            public void onAdDismissed() {
                finish();
            }
        }, "", AdManager.backPressAdType);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, the only point where a window feature can still be
        // added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.vid9_activity_whats_app_video);
        // Uses native id index 1, the same slot the picture screen fills.
        AdManager.getInstance(this).showNativeAd(findViewById(R.id.native_container), "e9e9e9", "1", AdManager.nativeAdIds[1], "");
        AdManager.getInstance(VID9_WhatsAppVideoActivity.this).showAnimatedHeader(VID9_WhatsAppVideoActivity.this, findViewById(R.id.rl_anim_header), 4);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The toolbar arrow takes the same ad-gated exit as the system back key.
                onBackPressed();
            }
        });
        ((TextView) findViewById(R.id.tv_title)).setText("Status Saver");
        ((TextView) findViewById(R.id.tv_title)).setSelected(true);


        recyclerView = findViewById(R.id.pictures_recyclerView);
        emptyLayout = findViewById(R.id.lott);
        leftButton = findViewById(R.id.tvLeft);
        rightButton = findViewById(R.id.tvRight);
        // The tab bar shows this screen's tab as the current one.
        rightButton.setSelected(true);

        // Two columns, matching the picture screen's grid.
        layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);

        statusPath = "/storage/emulated/0/WhatsApp/Media/.Statuses";

        // Existence alone decides the folder; an empty older folder is still chosen over the
        // Android/media one.
        if (new File(statusPath).exists()) {
            loadVideos(new File("/storage/emulated/0/WhatsApp/Media/.Statuses"));
            recyclerView.setAdapter(new VideosAdapter(loadVideos(new File("/storage/emulated/0/WhatsApp/Media/.Statuses")), VID9_WhatsAppVideoActivity.this));
        } else {
            loadVideosFallback(new File("/storage/emulated/0/Android/media/com.whatsapp/WhatsApp/Media/.Statuses"));
            recyclerView.setAdapter(new VideosAdapter(loadVideos(new File("/storage/emulated/0/Android/media/com.whatsapp/WhatsApp/Media/.Statuses")), VID9_WhatsAppVideoActivity.this));
        }

        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picture screen opens only once the interstitial is dismissed.
                AdManager.getInstance(VID9_WhatsAppVideoActivity.this).showInterstitialAd(R.mipmap.ic_launcher, VID9_WhatsAppVideoActivity.this, new AdDismissListener() {
                    @Override
                    public void onAdDismissed() {
                        Intent intent = new Intent(VID9_WhatsAppVideoActivity.this, VID9_WhatsAppPicActivity.class);
                        // Zero enter and exit animations around startActivity make the tab change
                        // look instant.
                        overridePendingTransition(0, 0);
                        startActivity(intent);
                        overridePendingTransition(0, 0);
                        // Finishing keeps just one tab screen on the back stack, so back from the
                        // new tab leaves the viewer.
                        finish();
                    }
                }, "", AdManager.screenChangeAdType);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Preloaded on each resume so the tab-switch ad (id index 1) and back-press ad (id index
        // 2) are ready when needed.
        AdManager.getInstance(this).loadInterstitialAd(this, AdManager.interstitialAdIds[1], "");
        BackPressAdManager.getInstance(this).loadBackPressAd(this, AdManager.interstitialAdIds[2], "");
    }
}
