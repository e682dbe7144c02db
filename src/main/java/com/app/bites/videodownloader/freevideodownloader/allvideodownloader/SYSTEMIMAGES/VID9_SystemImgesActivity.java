/*
 * Lists the device's external images in a two-column grid and opens a tapped image in
 * VID9_FullViewActivity. loadImages fills the public static images list from a MediaStore query,
 * and the full view reads that list by the same index passed as "Position". The list is reversed
 * in place after loading, so that index refers to the reversed order. When the full view has set
 * its deleted or renamed flag, onResume clears it and restarts this screen, and the new onCreate
 * reloads the list. The tab buttons and back each go through an ad call and continue from its
 * completion callback.
 */
package com.app.bites.videodownloader.freevideodownloader.allvideodownloader.SYSTEMIMAGES;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.ui.activities.VID9_MainActivity;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.MyCreation.VID9_MyCreationVideoActivity;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.R;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.SystemVideos.VID9_VideoListActivity;
import com.personal.adsdk.AdCallback;
import com.personal.adsdk.AdManager;
import com.personal.adsdk.BackAdManager;

import java.util.ArrayList;
import java.util.Collections;

public class VID9_SystemImgesActivity extends AppCompatActivity implements ImageListAdapter.OnItemClickListener {

    /**
     * Shared with VID9_FullViewActivity, which reads items by index; loadImages clears and refills
     * it, and onCreate reverses it.
     */
    public static ArrayList<ImageItem> images = new ArrayList<>();
    RecyclerView recyclerView;
    ImageListAdapter gridAdapter;
    LinearLayout emptyView;
    ImageView musicButton;
    ImageView leftButton;
    ImageView rightButton;
    ImageView localButton;
    /**
     * Columns read by loadImages; _data holds the file path.
     */
    String[] projection = {"_data", MediaStore.Images.Media.TITLE, MediaStore.Images.Media.SIZE, MediaStore.Images.Media.HEIGHT, MediaStore.Images.Media.WIDTH};

    /**
     * The full view is started only from the interstitial's onComplete callback; gridPosition is
     * passed as "Position" and is used as an index into images in its reversed order.
     */
    @Override
    public void onItemClick(final int gridPosition) {
        AdManager.getInstance(VID9_SystemImgesActivity.this).showInterstitial(R.mipmap.ic_launcher, this, new AdCallback() {
            @Override
            public void onComplete() {
         Intent intent = new Intent(VID9_SystemImgesActivity.this, VID9_FullViewActivity.class);
            intent.putExtra("ImageDataFile", String.valueOf(images.get(gridPosition)));
            intent.putExtra("Position", gridPosition);
            startActivity(intent);
            }
        }, "", AdManager.forwardAdKey);


    }

    /**
     * Replaces the list contents with one ImageItem per row of the external images collection, in
     * the provider's order because no sort order is given. Every column is read with getString, so
     * size, height and width are kept as text.
     */
    public void loadImages() {
        images.clear();
        Cursor query = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, this.projection, null, null, null);
        while (query.moveToNext()) {
            String path = query.getString(query.getColumnIndex("_data"));
            String title = query.getString(query.getColumnIndex(MediaStore.Images.Media.TITLE));
            String size = query.getString(query.getColumnIndex(MediaStore.Images.Media.SIZE));
            String height = query.getString(query.getColumnIndex(MediaStore.Images.Media.HEIGHT));
            String width = query.getString(query.getColumnIndex(MediaStore.Images.Media.WIDTH));
            ImageItem imageItem = new ImageItem();
            imageItem.setPath(path);
            imageItem.setTitle(title);
            imageItem.setSize(size);
            imageItem.setHeight(height);
            imageItem.setWidth(width);
            images.add(imageItem);
        }
        // Closes the cursor once the last row has been read.
        query.close();
    }

    @Override
    public void onBackPressed() {
        // Back shows the back ad and finishes only from its onComplete callback.
        BackAdManager.getInstance(VID9_SystemImgesActivity.this).showBackAd(R.mipmap.ic_launcher, this, new AdCallback() {
            @Override
            public void onComplete() {
             finish();
            }
        }, "", AdManager.backAdKey);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.vid9_activity_system_imges);

        AdManager.getInstance(VID9_SystemImgesActivity.this).showNativeAd((ViewGroup) findViewById(R.id.native_container), "e9e9e9", "2", AdManager.nativeAdIds[2], "");

        AdManager.getInstance(VID9_SystemImgesActivity.this).showAnimatedHeader(VID9_SystemImgesActivity.this, (RelativeLayout) findViewById(R.id.rl_anim_header), 4);
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        ((TextView) findViewById(R.id.tv_title)).setText("My Files");
        ((TextView) findViewById(R.id.tv_title)).setSelected(true);
        recyclerView=findViewById(R.id.recycler_view);
        emptyView = findViewById(R.id.NoDATA);

        musicButton = findViewById(R.id.music);
        leftButton = findViewById(R.id.tvLeft);
        rightButton = findViewById(R.id.tvRight);
        localButton = findViewById(R.id.localtext);
        // The tab bar shows this screen's tab as the current one.
        leftButton.setSelected(true);
        // This first check reflects whatever the static list held before loadImages runs; the
        // check after loading below sets the final visibility.
        if (images.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }

        // Loading comes before the adapter and the grid are set up.
        loadImages();
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
        gridAdapter = new ImageListAdapter(getApplicationContext(), images, this);
        // Reverses the shared list in place, so positions handed to the full view match the index
        // it reads with.
        Collections.reverse(images);
        recyclerView.setAdapter(gridAdapter);
        if (images.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
        gridAdapter.notifyDataSetChanged();
        // Each tab button shows an interstitial, then from its onComplete starts the target
        // screen, turns off transition animations on both sides of startActivity and finishes this
        // one.
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdManager.getInstance(VID9_SystemImgesActivity.this).showInterstitial(R.mipmap.ic_launcher, VID9_SystemImgesActivity.this, new AdCallback() {
                    @Override
                    public void onComplete() {
                    Intent intent = new Intent(VID9_SystemImgesActivity.this, VID9_MyCreationVideoActivity.class);
                    VID9_SystemImgesActivity.this.overridePendingTransition(0, 0);
                    startActivity(intent);
                    VID9_SystemImgesActivity.this.overridePendingTransition(0, 0);
                    finish();
                    }
                }, "", AdManager.forwardAdKey);

            }
        });

       // Opens the device video list the same way.
       localButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdManager.getInstance(VID9_SystemImgesActivity.this).showInterstitial(R.mipmap.ic_launcher, VID9_SystemImgesActivity.this, new AdCallback() {
                    @Override
                    public void onComplete() {
                    Intent intent = new Intent(VID9_SystemImgesActivity.this, VID9_VideoListActivity.class);
                    VID9_SystemImgesActivity.this.overridePendingTransition(0, 0);
                    startActivity(intent);
                    VID9_SystemImgesActivity.this.overridePendingTransition(0, 0);
                    finish();
                    }
                }, "", AdManager.forwardAdKey);

            }
        });
        // Returns to VID9_MainActivity the same way.
        musicButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdManager.getInstance(VID9_SystemImgesActivity.this).showInterstitial(R.mipmap.ic_launcher, VID9_SystemImgesActivity.this, new AdCallback() {
                    @Override
                    public void onComplete() {
                        Intent intent = new Intent(VID9_SystemImgesActivity.this, VID9_MainActivity.class);
                        VID9_SystemImgesActivity.this.overridePendingTransition(0, 0);
                        startActivity(intent);
                        VID9_SystemImgesActivity.this.overridePendingTransition(0, 0);
                        finish();
                    }
                }, "", AdManager.forwardAdKey);


            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Loads the interstitial and the back ad on every resume, ahead of the tab and back
        // actions that show them.
        AdManager.getInstance(VID9_SystemImgesActivity.this).loadInterstitial(this, AdManager.interstitialAdIds[1], "");

        BackAdManager.getInstance(VID9_SystemImgesActivity.this).loadBackAd(this, AdManager.interstitialAdIds[2], "");

        // After a delete in the full view, the flag is cleared before the restart, so the
        // restarted screen does not restart again. finish and startActivity(getIntent()), with no
        // animation, recreate the screen, and its onCreate queries MediaStore again.
        if (VID9_FullViewActivity.wasDeleted) {
            if (images.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }

            VID9_FullViewActivity.wasDeleted = false;
            finish();
            overridePendingTransition(0, 0);
            startActivity(getIntent());
            overridePendingTransition(0, 0);

        }
        // A rename is handled the same way, so the new file name appears after the reload.
        if (VID9_FullViewActivity.wasRenamed) {

            VID9_FullViewActivity.wasRenamed = false;
            finish();
            overridePendingTransition(0, 0);
            startActivity(getIntent());
            overridePendingTransition(0, 0);
        }
    }
}
