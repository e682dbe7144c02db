/*
 * Lists speed-dial entries and handles their removal. onCreate reads entries from app.browser's
 * BookmarkDatabase into the static links list. If there are any, refreshList rebuilds links from
 * those entries plus the shared instance's getBookmarks and attaches a SpeedDialAdapter with this
 * activity as its SelectionListener. The adapter reports selections through onSelectionChanged,
 * and onBackPressed acts on them: in reset mode it writes entries back, otherwise it deletes the
 * selected positions. The customize button swaps the header buttons and, after an interstitial,
 * opens VID9_CustomeLinkAddActivity and closes this screen.
 */
package com.app.bites.videodownloader.freevideodownloader.allvideodownloader.CustomeLinkAdd;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.browser.BookmarkItem;
import app.browser.BookmarkDatabase;

import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.R;
import com.personal.adsdk.AdCallback;
import com.personal.adsdk.AdHelper;
import com.personal.adsdk.AdManager;

import speeddial.SpeedDialAdapter;

import java.util.ArrayList;

public class VID9_ShowAddLinkActivity extends AppCompatActivity implements SpeedDialAdapter.SelectionListener {

    SpeedDialAdapter adapter;
    ImageView addedButton, customizeButton, customizeUnselectButton, addedUnselectButton;
    /**
     * Public static and replaced in onCreate; positions reported by the adapter are indexes into
     * this list.
     */
    public static ArrayList<BookmarkItem> links;
    RecyclerView recyclerView;
    /**
     * Static flags shared across screens; this class clears selectionEnabled and reads resetMode
     * in onBackPressed.
     */
    public static boolean selectionEnabled,resetMode;
    private SQLiteDatabase writableDb;
    /**
     * Starts empty in onCreate, so a back press before any selection passes an empty list to
     * deleteEntries.
     */
    private ArrayList<Integer> selectedPositions;
    public static BookmarkDatabase database;
    RelativeLayout emptyLayout;

    @Override
    public void onSelectionChanged(ArrayList<Integer> selectedPositions) {
        // A copy is kept, so later changes to the adapter's list do not alter what onBackPressed
        // deletes.
        this.selectedPositions = new ArrayList<>();
        this.selectedPositions.addAll(selectedPositions);
    }

    @Override
    public void onItemClick(int position) {

    }


    /**
     * Rebuilds links in place from getEntries, then appends getBookmarks from the shared instance,
     * so entries from both sources appear in one list. A new adapter is attached each time.
     */
    public void refreshList() {
        links.clear();
        for (BookmarkItem link : database.getEntries()) {
            String logMessage = " Name: " + link.getTitle() + ",Image: " + link.getWebsite();
            new StringBuilder().append("wwwwwwwwwwwwww").append(logMessage);
            links.add(link);
        }
        links.addAll(BookmarkDatabase.getInstance(this).getBookmarks());
        adapter = new SpeedDialAdapter(this, links, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        // In reset mode the listed entries are written back, otherwise the selected ones are deleted
        try {
            if (resetMode){
                // The loop stops five short of the end, so the last five entries are never written
                // back, and with five or fewer entries it does nothing. Entries titled Facebook,
                // Instagram, Twitter or WhatsApp are skipped as well.
                for (int i = 0; i < links.size()-5; i++) {
                    if (!links.get(i).getTitle().equals("Facebook") && !links.get(i).getTitle().equals("Instagram") && !links.get(i).getTitle().equals("Twitter") && !links.get(i).getTitle().equals("WhatsApp")){
                        // Each entry written back gets the fixed image path
                        // "drawable/browsericon".
                        database.addEntry(new BookmarkItem(links.get(i).getTitle(), links.get(i).getWebsite(),"drawable/browsericon"));
                    }
                }
            }else {
                // deleteEntries receives the selected positions together with links, so it can
                // resolve each position to an entry; links is emptied afterwards.
                database.deleteEntries(selectedPositions, links);
                links.clear();
            }
        }catch (IndexOutOfBoundsException e){

        }
        // An out-of-range index in either branch is caught above, so the back ad and finish still
        // run.
        AdManager.getInstance(this).showBackAd(R.mipmap.ic_launcher, this, new AdCallback() {
            @Override
            public void onComplete() {
                finish();
            }
        }, "", AdHelper.backAdType);
    }

    @SuppressLint({"WrongConstant"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.vid9_activity_show_add_link);
        AdHelper.getInstance(this).loadNativeAd((ViewGroup) findViewById(R.id.native_container), "e9e9e9","2", AdHelper.nativeAdIds[2], "");
        AdHelper.getInstance(this).setupAnimHeader(this, (RelativeLayout) findViewById(R.id.rl_anim_header), 4);
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ((TextView) findViewById(R.id.tv_title)).setText("Speed Dial");
        ((TextView) findViewById(R.id.tv_title)).setSelected(true);

        recyclerView = findViewById(R.id.listView1);
        addedButton = findViewById(R.id.ADDED);
        customizeButton = findViewById(R.id.CUSTOMIZE);
        customizeUnselectButton = findViewById(R.id.CUSTOMIZEunselect);
        emptyLayout = findViewById(R.id.noBookmarkFound);
        addedUnselectButton = findViewById(R.id.ADDEDunselect);
        selectedPositions = new ArrayList<Integer>();
        // A fresh helper is stored in the static field, which refreshList and onBackPressed use.
        database = new BookmarkDatabase(this);
        // Held open for the activity's lifetime and closed in onDestroy.
        writableDb = database.getWritableDatabase();
        links = new ArrayList<BookmarkItem>();
        links.clear();
        for (BookmarkItem link : database.getEntries()) {
            String logMessage = " Name: " + link.getTitle() + ",Image: " + link.getWebsite();
            links.add(link);
        }

        // With no entries, refreshList is skipped, so no adapter is attached and getBookmarks is
        // not consulted.
        if(links.size() == 0){
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            refreshList();
        }

        addedButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            }
        });
        customizeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Swaps the customize and added buttons for their unselect variants before leaving
                // for the form.
                customizeButton.setVisibility(View.GONE);
                customizeUnselectButton.setVisibility(View.VISIBLE);
                addedUnselectButton.setVisibility(View.VISIBLE);
                addedButton.setVisibility(View.GONE);
                // Cleared before the interstitial, so the flag is already off when the form opens.
                selectionEnabled = false;
                AdHelper.getInstance(VID9_ShowAddLinkActivity.this).showInterstitial(R.mipmap.ic_launcher, VID9_ShowAddLinkActivity.this, new AdCallback() {
                    @Override
                    public void onComplete() {
                        Intent intent = new Intent(VID9_ShowAddLinkActivity.this, VID9_CustomeLinkAddActivity.class);
                        overridePendingTransition(0, 0);
                        startActivity(intent);
                        overridePendingTransition(0, 0);
                        finish();
                    }
                }, "", AdHelper.clickAdType);

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdManager.getInstance(this).showResumeAd(this, AdHelper.resumeAdIds[2], "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the writable handle that onCreate opened.
        writableDb.close();
    }
}
