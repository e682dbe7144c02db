/*
 * Lists image files from the messaging app's status folder in a two-column grid and forms one tab
 * of a two-screen status viewer, the other being the video screen. onCreate binds the views, picks
 * the folder by checking whether the older shared-storage path exists, otherwise uses the
 * app-specific media path, and hands the filtered list to PicturesAdapter. The loader methods also
 * switch between the empty-state layout and the grid, so they must run after the views are found.
 * Switching tabs and leaving both wait for an ad to be dismissed, and onResume preloads those ads
 * each time the screen returns.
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
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.WhatsappPack.PicturesAdapter;
import com.personal.adsdk.AdDismissListener;
import com.personal.adsdk.AdManager;
import com.personal.adsdk.BackPressAdManager;

import java.io.File;
import java.util.ArrayList;

public class VID9_WhatsAppPicActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    String statusPath;
    ImageView leftButton;
    RelativeLayout emptyLayout;
    ImageView rightButton;

    /**
     * Keeps files whose names end in .jpg, .png or .jpeg; the check is case-sensitive, so a folder
     * holding a.jpg, b.JPG, .nomedia and c.mp4 returns only a.jpg.
     */
    private ArrayList<File> loadImages(File file) {
        ArrayList<File> statusFiles = new ArrayList<>();
        File[] pictures = file.listFiles();
        // listFiles gives null when the folder is missing or unreadable, which yields an empty
        // list and the empty-state view.
        if (pictures != null) {
            for (File picture : pictures) {
                if ((picture.getName().endsWith(".jpg") || picture.getName().endsWith(".png")
                        || (picture.getName().endsWith(".jpeg"))) && !statusFiles.contains(picture)) {
                    statusFiles.add(picture);
                }
            }
        }
        // After each call exactly one of the empty-state layout and the grid is visible.
        if (statusFiles.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        return statusFiles;
    }

    /**
     * Same filter and visibility rules as loadImages, applied to the app-specific media path.
     */
    private ArrayList<File> loadImagesFallback(File file) {
        ArrayList<File> statusFiles = new ArrayList<>();
        File[] pictures = file.listFiles();
        if (pictures != null) {
            for (File picture : pictures) {
                if ((picture.getName().endsWith(".jpg") || picture.getName().endsWith(".png")
                        || (picture.getName().endsWith(".jpeg"))) && !statusFiles.contains(picture)) {
                    statusFiles.add(picture);
                }
            }
        }
        if (statusFiles.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        return statusFiles;
    }

    @Override
    public void onBackPressed() {
        // The screen closes only in the dismiss callback, so a back press leaves it open until the
        // ad manager reports the ad closed.
        BackPressAdManager.getInstance(this).showBackPressAd(R.mipmap.ic_launcher, VID9_WhatsAppPicActivity.this, new AdDismissListener() {
            @Override
            public void onAdDismissed() {
                finish();
            }
        }, "", AdManager.backPressAdType);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, since a window feature cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.vid9_activity_whats_app_pic);

        // Fills the native ad slot using index 1 of the native id array, the same index the video
        // screen uses.
        AdManager.getInstance(this).showNativeAd(findViewById(R.id.native_container), "e9e9e9", "1", AdManager.nativeAdIds[1], "");
        AdManager.getInstance(VID9_WhatsAppPicActivity.this).showAnimatedHeader(VID9_WhatsAppPicActivity.this, findViewById(R.id.rl_anim_header), 4);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

              // Sends the toolbar back arrow through the same ad-gated exit as the system back
              // key.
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
        leftButton.setSelected(true);

        // Older shared-storage layout; when it is absent the path under Android/media is read
        // instead.
        statusPath = "/storage/emulated/0/WhatsApp/Media/.Statuses";


        layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);

        // Only existence is checked, so an existing but empty older folder still wins and shows
        // the empty state.
        if (new File(statusPath).exists()) {
            loadImages(new File("/storage/emulated/0/WhatsApp/Media/.Statuses"));
            recyclerView.setAdapter(new PicturesAdapter(loadImages(new File("/storage/emulated/0/WhatsApp/Media/.Statuses")), VID9_WhatsAppPicActivity.this));
        } else {
            loadImagesFallback(new File("/storage/emulated/0/Android/media/com.whatsapp/WhatsApp/Media/.Statuses"));
            recyclerView.setAdapter(new PicturesAdapter(loadImagesFallback(new File("/storage/emulated/0/Android/media/com.whatsapp/WhatsApp/Media/.Statuses")), VID9_WhatsAppPicActivity.this));
        }

        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The video screen opens only after the interstitial is dismissed.
                AdManager.getInstance(VID9_WhatsAppPicActivity.this).showInterstitialAd(R.mipmap.ic_launcher, VID9_WhatsAppPicActivity.this, new AdDismissListener() {
                    @Override
                    public void onAdDismissed() {
                        Intent intent = new Intent(VID9_WhatsAppPicActivity.this, VID9_WhatsAppVideoActivity.class);
                        // Zero animations before and after startActivity make the tab switch
                        // appear instant.
                        overridePendingTransition(0, 0);
                        startActivity(intent);
                        overridePendingTransition(0, 0);
                        // Finishing here keeps only one of the two tab screens on the back stack.
                        finish();
                    }
                }, "", AdManager.screenChangeAdType);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume so an ad is ready for the next tab switch (id index 1) and the
        // next back press (id index 2).
        AdManager.getInstance(this).loadInterstitialAd(this, AdManager.interstitialAdIds[1], "");
        BackPressAdManager.getInstance(this).loadBackPressAd(this, AdManager.interstitialAdIds[2], "");
    }
}
