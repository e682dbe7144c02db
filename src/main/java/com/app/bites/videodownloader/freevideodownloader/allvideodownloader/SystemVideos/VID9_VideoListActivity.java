/*
 * Lists video files in a RecyclerView and offers per-item delete, play, rename and share actions
 * through a popup menu. onCreate sets up the header, the tab bar and the ads, then calls
 * initRecyclerView. initRecyclerView prepares the list view, and populateList fills the static
 * videoList through VideoListLoader and binds a new VideoListAdapter over it.
 * VID9_VideoPlayActivity receives only an index ("pos") and reads its items from this same static
 * list. Tab taps, play and back press each go through an interstitial callback, and the real
 * action runs only in onComplete.
 */
package com.app.bites.videodownloader.freevideodownloader.allvideodownloader.SystemVideos;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.ui.activities.VID9_MainActivity;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.MyCreation.VID9_MyCreationVideoActivity;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.R;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.SYSTEMIMAGES.VID9_SystemImgesActivity;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.VideoItem;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.VideoListLoader;
import com.personal.adsdk.AdCallback;
import com.personal.adsdk.AdManager;
import com.personal.adsdk.InterstitialManager;

import java.io.File;
import java.util.ArrayList;

public class VID9_VideoListActivity extends AppCompatActivity {
    /**
     * Static so the player screen can read items by index. Every onCreate assigns a fresh list, so
     * the player sees the list of the most recently created instance.
     */
    public static ArrayList<VideoItem> videoList;
    RecyclerView recyclerView;
    /**
     * Replaced on every populateList call; scanMediaFile and the rename handler notify whichever
     * adapter is current at that moment.
     */
    VideoListAdapter adapter;
    RelativeLayout emptyLayout;

    /**
     * filePath is an absolute file path and mimeType is the MIME type set on the send intent.
     */
    public static void shareVideo(Context context, String filePath, String mimeType) {
        // From API 23 the file is exposed as a content URI through FileProvider under this app's
        // authority; below that a plain file URI is sent. getUriForFile throws if the path lies
        // outside the provider's configured paths.
        Uri uri;
        if (Build.VERSION.SDK_INT >= 23) {
            uri = FileProvider.getUriForFile(context, "com.app.bites.videodownloader.freevideodownloader.allvideodownloader.provider", new File(filePath));
        } else {
            uri = Uri.fromFile(new File(filePath));
        }
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType(mimeType);
        // Besides the video stream, the share carries a text line made of the app name and a store
        // link built from the package name.
        intent.putExtra("android.intent.extra.TEXT", context.getResources().getString(R.string.app_name) + " Create By : https://play.google.com/store/apps/details?id=" + context.getPackageName());
        intent.putExtra("android.intent.extra.STREAM", uri);
        intent.setFlags(268435456);
        context.startActivity(Intent.createChooser(intent, "Share with"));
    }

    /**
     * Asks the media scanner to index one file path so the MediaStore reflects the change. It also
     * refreshes the adapter, so it relies on populateList having run first. The rename flow calls
     * it for both the old and the new path.
     */
    public void scanMediaFile(Context context, File file) {
        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        intent.setData(Uri.fromFile(file));
        context.sendBroadcast(intent);
        this.adapter.notifyDataSetChanged();
    }

    ImageView leftTab, rightTab, localTab, musicTab;
    @Override
    public void onBackPressed() {
        // finish() happens only in onComplete, so the screen stays open until the ad flow reports
        // completion.
        InterstitialManager.getInstance(this).showInterstitial(R.mipmap.ic_launcher, this, new AdCallback() {
            @Override
            public void onComplete() {
                finish();
            }
        }, "", AdManager.backAdType);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.vid9_activity_video);
        AdManager.getInstance(VID9_VideoListActivity.this).showNativeAd((ViewGroup) findViewById(R.id.native_container), "e9e9e9", "2", AdManager.nativeIds[2], "");
        AdManager.getInstance(this).showHeaderAnimation(this, (RelativeLayout)
                findViewById(R.id.rl_anim_header), 4);
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ((TextView) findViewById(R.id.tv_title)).setText("My Files");
        ((TextView) findViewById(R.id.tv_title)).setSelected(true);
        // Shown when videoList is empty after loading, hidden otherwise.
        emptyLayout = findViewById(R.id.text);
        leftTab = findViewById(R.id.tvLeft);
        rightTab = findViewById(R.id.tvRight);
        localTab = findViewById(R.id.localtext);
        musicTab = findViewById(R.id.music);
        // The tab bar shows this screen's tab as the current one.
        localTab.setSelected(true);
        // Each creation starts from an empty list that populateList then fills.
        videoList = new ArrayList<>();
        // Each tab shows a navigation interstitial, then opens its target screen and finishes this
        // one. overridePendingTransition(0, 0) on both sides of startActivity removes the
        // transition animation.
        leftTab.setOnClickListener(v -> {
            AdManager.getInstance(VID9_VideoListActivity.this).showInterstitial(R.mipmap.ic_launcher, VID9_VideoListActivity.this, new AdCallback() {
                @Override
                public void onComplete() {
                    Intent intent = new Intent(VID9_VideoListActivity.this, VID9_SystemImgesActivity.class);
                    overridePendingTransition(0, 0);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                    finish();
                }
            }, "", AdManager.navigationAdType);
        });

        rightTab.setOnClickListener(v -> {
            AdManager.getInstance(VID9_VideoListActivity.this).showInterstitial(R.mipmap.ic_launcher, VID9_VideoListActivity.this, new AdCallback() {

                @Override
                public void onComplete() {
                    Intent intent = new Intent(VID9_VideoListActivity.this, VID9_MyCreationVideoActivity.class);
                    overridePendingTransition(0, 0);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                    finish();
                }
            }, "", AdManager.navigationAdType);

        });

        musicTab.setOnClickListener(v -> {
            AdManager.getInstance(VID9_VideoListActivity.this).showInterstitial(R.mipmap.ic_launcher, VID9_VideoListActivity.this, new AdCallback() {
                @Override
                public void onComplete() {
                    Intent intent = new Intent(VID9_VideoListActivity.this, VID9_MainActivity.class);
                    overridePendingTransition(0, 0);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                    finish();
                }
            }, "", AdManager.navigationAdType);
        });
        // Called directly here, and again from onRequestPermissionsResult when the read permission
        // comes back granted.
        initRecyclerView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Reacts only to request code 0 when the first permission is the read-storage one. Denial
        // only shows a toast and leaves the list as it is.
        if (requestCode == 0 && grantResults.length > 0 && permissions[0].equals("android.permission.READ_EXTERNAL_STORAGE")) {
            if (grantResults[0] == -1) {
                Toast.makeText(getApplicationContext(), "Please allow storage permission", Toast.LENGTH_LONG).show();
            } else {
                initRecyclerView();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Preloads two interstitials on every resume: the AdManager one serves the tab and play
        // flows, and the InterstitialManager one serves back press.
        AdManager.getInstance(this).loadInterstitial(this, AdManager.interstitialIds[1], "");

        InterstitialManager.getInstance(this).loadInterstitial(this, AdManager.interstitialIds[2], "");
    }

    public void populateList() {
        // This check runs before loading, so on a fresh empty list emptyLayout starts out visible;
        // the second check after loading decides the final state.
        if (videoList.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
        // Fills videoList in place, and the adapter built next wraps that same list object.
        // In-place edits to items, as rename makes, therefore show up after notifyDataSetChanged.
        new VideoListLoader().loadVideos(this, videoList);
        VideoListAdapter listAdapter = new VideoListAdapter(this, videoList);
        adapter = listAdapter;
        recyclerView.setAdapter(listAdapter);
        if (videoList.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
        // A tap opens a popup anchored on the tapped view. The captured position indexes videoList
        // in every action below.
        adapter.setOnItemClickListener(new VideoListAdapter.OnItemClickListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onItemClick(final int position, View view) {

                PopupMenu popupMenu = new PopupMenu(VID9_VideoListActivity.this, view);
                popupMenu.inflate(R.menu.vid9_popup_menu_more_play);
                // MenuPopupHelper shows the popup's menu with icons forced visible. It is a
                // restricted support API, hence the SuppressLint on this method.
                MenuPopupHelper menuPopupHelper = new MenuPopupHelper(VID9_VideoListActivity.this, (MenuBuilder) popupMenu.getMenu(), (View) view);
                menuPopupHelper.setForceShowIcon(true);
                menuPopupHelper.show();
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.delete:
                                // Delete asks for confirmation, then removes the MediaStore video
                                // row whose _data column equals the item's path.
                                AlertDialog.Builder builder = new AlertDialog.Builder(VID9_VideoListActivity.this);
                                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int which) {
                                        VID9_VideoListActivity.this.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[]{videoList.get(position).getPath()});
                                        // Restarts this activity with its own intent, without
                                        // animation, so onCreate rebuilds and reloads the list.
                                        VID9_VideoListActivity.this.finish();
                                        overridePendingTransition(0, 0);
                                        startActivity(getIntent());
                                        overridePendingTransition(0, 0);
                                    }
                                });
                                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int which) {
                                        dialogInterface.cancel();
                                    }
                                });
                                AlertDialog create = builder.create();
                                create.setTitle("Do you want to delete?");
                                create.show();
                                return true;
                            case R.id.play:
                                // Play passes only the index; the player reads the item from the
                                // static videoList.
                                AdManager.getInstance(VID9_VideoListActivity.this).showInterstitial(R.mipmap.ic_launcher, VID9_VideoListActivity.this, new AdCallback() {
                                    @Override
                                    public void onComplete() {
                                        Intent intent = new Intent(getApplicationContext(), VID9_VideoPlayActivity.class);
                                        intent.putExtra("pos", position);
                                        startActivity(intent);
                                    }
                                }, "", AdManager.navigationAdType);
                                return true;
                            case R.id.rename:
                                final Dialog dialog = new Dialog(VID9_VideoListActivity.this);
                                dialog.setContentView(R.layout.vid9_rename_layout);
                                dialog.getWindow().setLayout(-1, -2);
                                dialog.show();
                                final EditText editText = (EditText) dialog.findViewById(R.id.rename_edit_text);
                                // The edit box is filled with the file name minus its last
                                // extension, e.g. "clip.final.mp4" shows "clip.final".
                                final File file = new File(VID9_VideoListActivity.videoList.get(position).getPath());
                                String name = file.getName();
                                editText.setText(name.contains(".") ? name.substring(0, name.lastIndexOf(".")) : name);
                                dialog.getWindow().setSoftInputMode(5);
                                ImageView cancelButton = (ImageView) dialog.findViewById(R.id.cancel_rename_button);
                                ((ImageView) dialog.findViewById(R.id.rename_button)).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // An empty name only shows a toast and returns before
                                        // dismiss, so the dialog stays open for another try.
                                        if (editText.getText().toString().isEmpty()) {
                                            Toast.makeText(VID9_VideoListActivity.this, "Write a file Name", Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                        String path = file.getParentFile().getPath();
                                        String oldPath = file.getPath();
                                        // Parent directory plus "/" plus the typed name, plus the
                                        // original extension taken from the last dot of the old
                                        // path when the name had one. Example: "/x/clip.mp4"
                                        // renamed to "trip" gives "/x/trip.mp4"; a name with no
                                        // dot gets no extension.
                                        String newPath = (path + "/" + editText.getText().toString()) + (name.contains(".") ? oldPath.substring(oldPath.lastIndexOf(".")) : "");
                                        File renamedFile = new File(newPath);
                                        String toastText = "Oops! rename failed";
                                        // An existing target name aborts with a toast. On this
                                        // branch and after any rename attempt, the dialog is
                                        // dismissed.
                                        if (renamedFile.exists()) {
                                            Toast.makeText(VID9_VideoListActivity.this, "Name Alredy Exist!", Toast.LENGTH_SHORT).show();
                                        } else {
                                            // On success the item's title and path are updated in
                                            // place. Both paths are then scanned so the MediaStore
                                            // sees the removal and the new file. A failed renameTo
                                            // keeps the failure toast text.
                                            if (file.renameTo(renamedFile)) {
                                                VID9_VideoListActivity.videoList.get(position).setTitle(editText.getText().toString());
                                                VID9_VideoListActivity.videoList.get(position).setPath(String.valueOf(Uri.parse(renamedFile.getPath())));
                                                scanMediaFile(VID9_VideoListActivity.this, file);
                                                scanMediaFile(VID9_VideoListActivity.this, renamedFile);
                                                adapter.notifyDataSetChanged();
                                                toastText = "Rename Successfully!";
                                            }
                                            Toast.makeText(VID9_VideoListActivity.this, toastText, Toast.LENGTH_SHORT).show();
                                        }
                                        dialog.dismiss();
                                    }
                                });
                                cancelButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                    }
                                });
                                return true;
                            case R.id.share:
                                VID9_VideoListActivity.shareVideo(VID9_VideoListActivity.this, VID9_VideoListActivity.videoList.get(position).getPath(), "video/*");
                                return true;
                            default:
                                return false;
                        }
                    }
                });
            }

        });
    }

    /**
     * populateList depends on recyclerView being assigned here first. The layout manager and
     * animator are set before any adapter is attached.
     */
    public void initRecyclerView() {
        RecyclerView recyclerView2 = (RecyclerView) findViewById(R.id.recycler_view);
        this.recyclerView = recyclerView2;
        recyclerView2.setLayoutManager(new LinearLayoutManager(this, 1, false));
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        populateList();
    }
}
