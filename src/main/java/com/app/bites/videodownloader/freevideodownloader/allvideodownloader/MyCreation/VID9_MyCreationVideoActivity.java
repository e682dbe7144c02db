/*
 * Lists .mp4 files over 1 KB from three folders on external storage in a two-column grid. onCreate
 * clears the static list, scans each folder into it, sorts it, and hands that same list to
 * CreationAdapter. The empty view is static so that ConfirmDeleteListener can show it when the
 * last file is deleted. Back and tab-bar taps go through the ad SDK first. The target screen
 * starts, and this one finishes, only in the ad-closed callback.
 */
package com.app.bites.videodownloader.freevideodownloader.allvideodownloader.MyCreation;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.ui.activities.VID9_MainActivity;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.R;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.SYSTEMIMAGES.VID9_SystemImgesActivity;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.SystemVideos.VID9_VideoListActivity;
import com.personal.adsdk.AdCloseListener;
import com.personal.adsdk.AdsController;
import com.personal.adsdk.AdsHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class VID9_MyCreationVideoActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Static so delete listeners can reach it without a reference to the activity. It is valid
     * only after onCreate has set it.
     */
    public static FrameLayout emptyView;
    public LinearLayout noImageLayout;
    RecyclerView recyclerView;
    CreationAdapter adapter;


    /**
     * Shared with the adapter as the same object, so deletes in the grid shrink this list too.
     */
    public static ArrayList<String> creationFiles = new ArrayList<>();
    ImageView leftView,rightView,musicView;
    ImageView localTextView;


    @Override
    public void onBackPressed() {
        AdsController.getInstance(this).showBackAd(R.mipmap.ic_launcher, VID9_MyCreationVideoActivity.this, new AdCloseListener() {
            @Override
            public void onAdClosed() {

                // The screen stays open until the ad SDK calls this callback.
                finish();
            }
        }, "", AdsHelper.backAdType);
    }



    @Override
    public void onClick(View v){
        int id = v.getId();
        // The create-new button acts like the back key, including its ad.
        if (id == R.id.btn_createnew) {
            onBackPressed();
        }
    }

    // Collects the .mp4 files larger than 1 KB in the given folder and sorts the whole list
    private void scanDirectory(File directory){
        File[] fList = directory.listFiles();
        if(fList!=null){
            // Scan order doesn't matter, since the list is sorted afterwards. Only direct children
            // are checked, never subfolders.
            for (int i = fList.length - 1; i >= 0; i--) {
                String s = fList[i].toString();
                File file = new File(s);
                // Files of 1024 bytes or less are skipped. A path passes if it contains ".mp4"
                // as its extension.
                if (file.length() > 1024) {

                    // endsWith is case-sensitive, so a name ending in ".MP4" is left out.
                    if (file.toString().endsWith(".mp4")) {
                        creationFiles.add(s);
                    }
                }
                // Prints every entry, including the ones that were skipped.
                System.out.println(s);
            }
            // Sorts by full path string, so after all three scans the entries are ordered first by
            // folder path, then by file name.
            Collections.sort(creationFiles);
        }else {
            // listFiles returns null when the path is not a directory or can't be read.
            System.out.println("Empty Folder");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These window changes must come before setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.vid9_activity_my_creation_vid);


        AdsHelper.getInstance(this).showNativeAd((ViewGroup) this.findViewById(R.id.native_container), "e9e9e9", "2", AdsHelper.nativeAdIds[2], "");
        AdsHelper.getInstance(this).showAnimatedHeader(this, (RelativeLayout) findViewById(R.id.rl_anim_header), 4);

        ((ImageView) this.findViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        ((TextView) this.findViewById(R.id.tv_title)).setText("My Files");
        ((TextView) this.findViewById(R.id.tv_title)).setSelected(true);


        // Resets the VM policy so file:// URIs can be handed to other apps
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());


        leftView = findViewById(R.id.tvLeft);
        rightView = findViewById(R.id.tvRight);

        localTextView = findViewById(R.id.localtext);
        musicView = findViewById(R.id.music);
        // The tab bar shows this screen's tab as the current one.
        rightView.setSelected(true);



        // Cleared first because the list is static and would otherwise keep entries from an
        // earlier instance of this screen.
        creationFiles.clear();
        File appFolder = new File(Environment.getExternalStorageDirectory().toString() + "/"+getString(R.string.nin)+"/");
        scanDirectory(appFolder);

        // java.io.File collapses the doubled slashes, so this resolves to a plain subfolder of
        // Downloads.
        File downloadsFolder = new File(Environment.getExternalStorageDirectory().toString() + "/"+Environment.DIRECTORY_DOWNLOADS+"//Vidzone//");
        scanDirectory(downloadsFolder);

        File twitterFolder = new File(Environment.getExternalStorageDirectory().toString() + "/"+Environment.DIRECTORY_DOWNLOADS+"//StatusSaver///Twitter/");
        scanDirectory(twitterFolder);


        noImageLayout = (LinearLayout) findViewById(R.id.no_image);
        emptyView = (FrameLayout) findViewById(R.id.empty_view);
        // This sets only the initial state. ConfirmDeleteListener updates the view after each
        // delete.
        if (creationFiles.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }


        (findViewById(R.id.btn_createnew)).setOnClickListener(this);



        recyclerView = (RecyclerView) this.findViewById(R.id.rv_mycreation);
        // Item changes never change the RecyclerView's own size, so it can skip relayout of
        // itself.
        recyclerView.setHasFixedSize(true);
        // Two columns, scrolling vertically, not reversed.
        recyclerView.setLayoutManager(new GridLayoutManager(this,2,GridLayoutManager.VERTICAL,false));

        adapter = new CreationAdapter(this, creationFiles);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();



        // Shows an interstitial ad, and only when it closes starts the other screen with
        // transitions turned off and finishes this one.
        leftView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AdsHelper.getInstance(VID9_MyCreationVideoActivity.this).showInterstitialAd(R.mipmap.ic_launcher, VID9_MyCreationVideoActivity.this, new AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(VID9_MyCreationVideoActivity.this, VID9_SystemImgesActivity.class);
                        overridePendingTransition(0, 0);
                        startActivity(intent);
                        overridePendingTransition(0, 0);
                        finish();

                    }
                }, "", AdsHelper.navigationAdType);

            }
        });
        // Same ad-then-navigate pattern, leading to the video list screen.
        localTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AdsHelper.getInstance(VID9_MyCreationVideoActivity.this).showInterstitialAd(R.mipmap.ic_launcher, VID9_MyCreationVideoActivity.this, new AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(VID9_MyCreationVideoActivity.this, VID9_VideoListActivity.class);
                        overridePendingTransition(0, 0);
                        startActivity(intent);
                        overridePendingTransition(0, 0);
                        finish();

                    }
                }, "", AdsHelper.navigationAdType);

            }
        });
        // Same ad-then-navigate pattern, leading back to the main screen.
        musicView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AdsHelper.getInstance(VID9_MyCreationVideoActivity.this).showInterstitialAd(R.mipmap.ic_launcher, VID9_MyCreationVideoActivity.this, new AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(VID9_MyCreationVideoActivity.this, VID9_MainActivity.class);
                        overridePendingTransition(0, 0);
                        startActivity(intent);
                        overridePendingTransition(0, 0);
                        finish();

                    }
                }, "", AdsHelper.navigationAdType);

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, not only the first start.
        AdsController.getInstance(this).showResumeAd(this, AdsHelper.resumeAdIds[2], "");

    }

    @Override
    protected void onDestroy() {
        // The static field lets go of this screen's view, unless a newer screen has set its own.
        if (emptyView == findViewById(R.id.empty_view)) emptyView = null;
        super.onDestroy();
    }


}
