/*
 * Shows saved bookmarks from BookmarkDatabase in a single-column list and lets the user open or
 * delete one. onCreate loads all rows, reverses them and hands the list to BookmarkAdapter with
 * this activity as the listener. A delete removes the row from the database, then rebuilds the
 * list and the adapter from a fresh read. A pick returns the chosen URL to the caller through
 * setResult and closes the screen. The empty-state layout is shown whenever the list is empty.
 */
package com.app.bites.videodownloader.freevideodownloader.allvideodownloader.Book;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.browser.PlaceItem;

import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.R;
import com.personal.adsdk.AdCallback;
import com.personal.adsdk.AdHelper;
import com.personal.adsdk.AdManager;

import java.util.ArrayList;
import java.util.Collections;

public class VID9_BookmarkActivity extends AppCompatActivity implements BookmarkAdapter.BookmarkActionListener {
    /**
     * Display-ordered copy of the database rows; adapter positions are indexes into this list.
     */
    ArrayList<PlaceItem> bookmarks;
    BookmarkDatabase database;
    BookmarkAdapter adapter;
    String selectedUrl, selectedTitle;


    /**
     * Public static so other screens can read it after the result returns. It is true when the
     * Dailymotion bookmark was picked, in which case no URL extra is sent.
     */
    public static boolean fromDailymotion;
    RelativeLayout emptyLayout;
    RecyclerView recyclerView;


    @Override
    public void onDelete(int position) {

        if(bookmarks.size() == 0){
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }

        // Title and URL are read before the list is cleared, because the position only has meaning
        // in the current list.
        selectedTitle = bookmarks.get(position).getTitle();
        selectedUrl = bookmarks.get(position).getWebsite();

        // Deletion is by website, so every bookmark with this URL disappears, not only the one
        // that was tapped.
        database.deleteByWebsite(selectedUrl);
        bookmarks.clear();

        for (PlaceItem bookmarkItem : database.getAllBookmarks()) {
            String logMessage = " Name: " + bookmarkItem.getTitle() + ",Image: " + bookmarkItem.getWebsite();
            bookmarks.add(bookmarkItem);
        }

        // Reversed again so the order matches what onCreate showed.
        Collections.reverse(bookmarks);

        // A new adapter is attached instead of refreshing the old one, and both adapters hold this
        // same bookmarks list.
        adapter = new BookmarkAdapter(this, bookmarks, this);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        if(bookmarks.size() == 0){
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPick(int position) {
        String logMessage = "dada " + bookmarks.get(position).getTitle();

        // Exact, case-sensitive title match, so a bookmark titled "dailymotion" takes the URL
        // branch.
        if (bookmarks.get(position).getTitle().equals("Dailymotion")) {
            fromDailymotion = true;
            Intent returnIntent = new Intent();
            setResult(Activity.RESULT_OK, returnIntent);
        } else {
            fromDailymotion = false;
            Intent returnIntent = new Intent();
            // The caller reads the URL from the "some_key" extra.
            returnIntent.putExtra("some_key", bookmarks.get(position).getWebsite());
            setResult(Activity.RESULT_OK, returnIntent);
        }
        finish();
    }


    @Override
    public void onBackPressed() {
        // finish runs only from the ad callback, so the screen stays open until the ad flow
        // reports completion.
        AdManager.getInstance(this).showBackAd(R.mipmap.ic_launcher, this, new AdCallback() {
            @Override
            public void onComplete() {
                finish();
            }
        }, "", AdHelper.backAdType);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.vid9_activity_bookmark2);
        AdHelper.getInstance(this).loadNativeAd((ViewGroup) findViewById(R.id.native_container), "e9e9e9", "1", AdHelper.nativeAdIds[1], "");
        AdHelper.getInstance(this).setupAnimHeader(this, (RelativeLayout) findViewById(R.id.rl_anim_header), 4);
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        ((TextView) findViewById(R.id.tv_title)).setText("Bookmark");
        ((TextView) findViewById(R.id.tv_title)).setSelected(true);
        try {
            database = new BookmarkDatabase(this);
        } catch (SQLiteException e) {

        }
        emptyLayout = findViewById(R.id.noBookmarkFound);

        recyclerView = findViewById(R.id.listView);
        // GridLayoutManager with a span of 1 lays out a plain vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1, RecyclerView.VERTICAL, false));

        bookmarks = new ArrayList<PlaceItem>();
        bookmarks.clear();
        for (PlaceItem bookmarkItem : database.getAllBookmarks()) {
            bookmarks.add(bookmarkItem);
        }
        String logMessage = "onCreate: " + bookmarks.size();


        // With no rows, the list is hidden and the empty view is shown instead.
        if(bookmarks.size() == 0){
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        // Newest bookmarks first
        Collections.reverse(bookmarks);
        adapter = new BookmarkAdapter(this, bookmarks, this);
        recyclerView.setAdapter(adapter);
        adapter.refresh();


    }

    @Override
    protected void onResume() {
        super.onResume();
        // A resume ad is requested every time the screen returns to the foreground.
        AdManager.getInstance(this).showResumeAd(this, AdHelper.resumeAdIds[2], "");
    }
}
