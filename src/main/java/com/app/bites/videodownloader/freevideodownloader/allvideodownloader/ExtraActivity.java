/*
 * Shows a screen with a native ad, an animated header and panels, and three buttons: open the
 * video screen, share a banner image with a store link, or open this app's store page for rating.
 * Interstitials from two ad singletons gate navigation. AdManager's forward ad runs before the
 * video screen starts, and BackAdManager's back ad runs before this activity finishes. Each gated
 * action runs only from the ad's onComplete callback, and both ads are requested again on every
 * onResume so one is loaded before the next tap.
 */
package com.app.bites.videodownloader.freevideodownloader.allvideodownloader;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.ui.activities.VID9_MainActivity;
import com.personal.adsdk.AdCallback;
import com.personal.adsdk.AdManager;
import com.personal.adsdk.BackAdManager;

import java.io.File;
import java.io.FileOutputStream;

public class ExtraActivity extends AppCompatActivity {

    /**
     * Kept as a field only so the video button's click listener can be set on it.
     */
    LinearLayout btnVideo;

    @Override
    public void onBackPressed() {
        // Interstitial Ad

        BackAdManager.getInstance(ExtraActivity.this)
                .showInterstitial(R.mipmap.ic_launcher, ExtraActivity.this, new AdCallback() {
                    @Override
                    public void onComplete() {
                        finish();

                    }
                }, "", AdManager.backTag);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extra);

        /////////////native ad

        ViewGroup nativeAdContainer = (ViewGroup) findViewById(R.id.native_container);
        // Fills native_container with a native ad from the second nativeIds slot; the other
        // arguments go to AdManager as given.
        AdManager.getInstance(this).showNative(nativeAdContainer, "e9e9e9", "1", AdManager.nativeIds[1], "");

        //////////////Anim

        AdManager.getInstance(ExtraActivity.this).animateHeader(ExtraActivity.this, (RelativeLayout) findViewById(R.id.rl_anim_header), 4);
        // Hands the three rl_anim panels to AdManager to animate together.
        AdManager.getInstance(ExtraActivity.this).animateViews(ExtraActivity.this, ((RelativeLayout) findViewById(R.id.rl_anim1)), ((RelativeLayout) findViewById(R.id.rl_anim2)), ((RelativeLayout) findViewById(R.id.rl_anim3)));


        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow goes through onBackPressed, so it shows the same back
                // interstitial before finishing.
                onBackPressed();
            }
        });

        ((TextView) findViewById(R.id.tv_title)).setText(R.string.app_name);
        ((TextView) findViewById(R.id.tv_title)).setSelected(true);


        // Video Player Clicked

        btnVideo = (LinearLayout) findViewById(R.id.btn_video);
        btnVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ExtraActivity.this, VID9_MainActivity.class);
                // The video screen starts only after the forward interstitial completes.
                runWithAd(intent);
            }
        });


        // Share Clicked

        findViewById(R.id.btn_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareBanner(ExtraActivity.this);
            }
        });


        // Rate Button Clicked

        findViewById(R.id.btn_rate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rateApp(ExtraActivity.this);
            }
        });
    }

    /**
     * Starts the intent from onComplete; this activity is not finished, so backing out of the
     * started screen returns here.
     */
    private void runWithAd(Intent intent) {
        AdManager.getInstance(ExtraActivity.this).showInterstitial(R.mipmap.ic_launcher, ExtraActivity.this, new AdCallback() {
            @Override
            public void onComplete() {
                ExtraActivity.this.startActivity(intent);
            }
        }, "", AdManager.forwardTag);
    }


    @Override
    protected void onResume() {
        // Each resume asks AdManager for an interstitial from interstitialIds[1] and BackAdManager
        // for one from interstitialIds[2]. Both are requested again after returning from any
        // screen this one opened.
        super.onResume();

        // Interstitial Ad Load

        AdManager.getInstance(ExtraActivity.this).loadInterstitial(ExtraActivity.this, AdManager.interstitialIds[1], "");
        BackAdManager.getInstance(ExtraActivity.this).loadInterstitial(ExtraActivity.this, AdManager.interstitialIds[2], "");

    }

    /**
     * Opens this package's page through a market: URI. If no installed app handles that scheme,
     * startActivity throws ActivityNotFoundException and a long toast is shown instead of a crash.
     */
    public void rateApp(Context context) {
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "Please Check Internet Connenction", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Decodes R.mipmap.banner and writes it as image.png in the external cache dir, replacing any
     * earlier copy on each share. The quality value 100 has no effect for lossless PNG. A write
     * failure is rethrown unchecked, so no share intent is sent.
     */
    public void shareBanner(Context context) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.banner);
        File file = new File(context.getExternalCacheDir() + "/image.png");
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        // The text extra carries the store listing address built from this package name.
        intent.putExtra(Intent.EXTRA_TEXT,
                "https://play.google.com/store/apps/details?id=" + context.getPackageName());
        Uri imageUri;
        // From M up the file is exposed as a content URI through FileProvider, whose authority
        // packageName + ".provider" must match a provider declared for this app. Older versions
        // get a plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            imageUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        } else {
            imageUri = Uri.fromFile(file);
        }
        intent.putExtra(Intent.EXTRA_STREAM, imageUri);
        // The chooser makes the user pick the target app on every share.
        context.startActivity(Intent.createChooser(intent, "Share Image using"));
    }
}
