/*
 * onCreate loads the existing speed-dial entries from app.browser's BookmarkDatabase into the
 * static links list. The submit handler validates both fields, checks the title against that
 * snapshot and stores a new entry. A second button waits for an interstitial ad, then opens
 * VID9_ShowAddLinkActivity and closes this screen. Both back and resume go through the ad SDK
 * before continuing.
 */
package com.app.bites.videodownloader.freevideodownloader.allvideodownloader.CustomeLinkAdd;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.browser.BookmarkItem;
import app.browser.BookmarkDatabase;

import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.R;
import com.personal.adsdk.AdCallback;
import com.personal.adsdk.AdHelper;
import com.personal.adsdk.AdManager;

import java.util.ArrayList;

/**
 * Form that adds a title and URL to BookmarkDatabase. A title that already exists is refused.
 */
public class VID9_CustomeLinkAddActivity extends AppCompatActivity {
    EditText titleInput;
    EditText urlInput;
    /**
     * Snapshot of the entries taken in onCreate, used by the duplicate check, so entries stored
     * after that point are not seen. It is public static, so other classes can read it.
     */
    public static ArrayList<BookmarkItem> links;
    ImageView submitButton, showLinksButton, customizeButton;
    /**
     * This is app.browser's BookmarkDatabase, not the Book package class of the same name.
     */
    private BookmarkDatabase database;


    @Override
    public void onBackPressed() {
        AdManager.getInstance(this).showBackAd(R.mipmap.ic_launcher, this, new AdCallback() {
            @Override
            public void onComplete() {
               // Finishing is left to the ad callback, so back does nothing visible until the ad
               // flow completes.
               finish();
            }
        }, "", AdHelper.backAdType);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.vid9_activity_custome_link_add);
        // The native ad fills native_container, and the remaining arguments are passed to the ad
        // SDK unchanged.
        AdHelper.getInstance(this).loadNativeAd((ViewGroup)findViewById(R.id.native_container), "e9e9e9","2", AdHelper.nativeAdIds[2],"");

        AdHelper.getInstance(this).setupAnimHeader(this, (RelativeLayout) findViewById(R.id.rl_anim_header), 4);
        ((ImageView)findViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
               onBackPressed();
            }
        });
        ((TextView)findViewById(R.id.tv_title)).setText("Speed Dial");
        ((TextView)findViewById(R.id.tv_title)).setSelected(true);

        database = new BookmarkDatabase(this);

        links = new ArrayList<BookmarkItem>();
        links.clear();

        // Each stored entry is copied into links in the order getEntries returns them.
        for (BookmarkItem link : database.getEntries()) {
            String logMessage = " Name: " + link.getTitle() + ",Image: " + link.getWebsite();
            String logLine = "wwwwwwwwwwwwww" + logMessage;
            links.add(link);
        }

        titleInput = findViewById(R.id.editTitle);
        urlInput = findViewById(R.id.editLink);
        submitButton = findViewById(R.id.buttonADD);
        showLinksButton = findViewById(R.id.ADDED);
        customizeButton = findViewById(R.id.CUSTOMIZE);

        showLinksButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                {
                    // The list screen opens only after the interstitial completes. This screen
                    // then finishes, so pressing back on the list does not return here.
                    AdHelper.getInstance(VID9_CustomeLinkAddActivity.this).showInterstitial(R.mipmap.ic_launcher, VID9_CustomeLinkAddActivity.this, new AdCallback() {
                        @Override
                        public void onComplete() {
                            Intent intent = new Intent(VID9_CustomeLinkAddActivity.this, VID9_ShowAddLinkActivity.class);
                            // Setting zero enter and exit animations before and after
                            // startActivity suppresses the transition animation.
                            overridePendingTransition(0, 0);
                            startActivity(intent);
                            overridePendingTransition(0, 0);
                            finish();
                        }
                    }, "", AdHelper.clickAdType);
                }

            }
        });
        customizeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (titleInput.getText().toString().isEmpty()) {
                    Toast.makeText(VID9_CustomeLinkAddActivity.this, "Please Enter Title", Toast.LENGTH_SHORT).show();
                } else if (urlInput.getText().toString().isEmpty()) {
                    Toast.makeText(VID9_CustomeLinkAddActivity.this, "Please Enter Url", Toast.LENGTH_SHORT).show();

                } else if (urlInput.getText().toString().contains("www.")) {
                    {
                        // A title may only be added once
                        Boolean isAdded = false;
                        // The comparison is exact and case-sensitive, so "News" and "news" count
                        // as different titles; the loop scans the whole list even after a match.
                        for (int i = 0; i < links.size(); i++) {
                            if (links.get(i).getTitle().equals(titleInput.getText().toString())) {
                                isAdded = true;
                            }
                        }

                        if (!isAdded) {
                            Toast.makeText(VID9_CustomeLinkAddActivity.this, "Add Website Successfully", Toast.LENGTH_SHORT).show();
                            // Every new entry gets the fixed image path "drawable/browsericon".
                            database.addEntry(new BookmarkItem(titleInput.getText().toString(), urlInput.getText().toString(), "drawable/browsericon"));
                        } else {
                            Toast.makeText(VID9_CustomeLinkAddActivity.this, "Already added", Toast.LENGTH_SHORT).show();
                        }

                        // After a submit that reaches this point, the form closes whether the
                        // entry was added or refused as a duplicate. It stays open when a field
                        // fails validation.
                        finish();

                    }

                } else {
                    Toast.makeText(VID9_CustomeLinkAddActivity.this, "Please Enter Valid Url", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // A resume ad is shown every time the screen returns to the foreground.
        AdManager.getInstance(this).showResumeAd(this, AdHelper.resumeAdIds[2], "");
    }
}
