/*
 * Shows the privacy policy in a WebView, loaded from AdsHelper.privacyPolicyUrl. The page opens
 * zoomed out to its full width, with pinch zoom and no zoom buttons. Load errors appear as a toast
 * with the WebView's description. Accept returns RESULT_OK to the caller and closes the screen.
 * When the URL is null, nothing loads and accept gets no listener.
 */
package com.app.bites.videodownloader.freevideodownloader.allvideodownloader.SplashExit.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.R;
import com.personal.adsdk.AdsHelper;

public class S_PrivacyPolicyActivity extends AppCompatActivity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.s_activity_privacy_policy);
        this.webView = (WebView) findViewById(R.id.wvPrivacyPolicy);
        WebSettings settings = this.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Together with overview mode and a wide viewport, a 1 percent initial scale opens the
        // page zoomed out to its full width.
        this.webView.setInitialScale(1);
        this.webView.getSettings().setLoadWithOverviewMode(true);
        this.webView.getSettings().setUseWideViewPort(true);
        this.webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        this.webView.setScrollbarFadingEnabled(true);
        this.webView.getSettings().setBuiltInZoomControls(true);
        this.webView.getSettings().setDisplayZoomControls(false);
        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                Toast.makeText(S_PrivacyPolicyActivity.this, description, Toast.LENGTH_SHORT).show();
            }

            // Non-http(s) links are handed to other apps
            // (with no app for the scheme the page stays as it is).
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    // Returning false lets the WebView load http and https links itself.
                    return false;
                }
                try {
                    S_PrivacyPolicyActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                }
                // Returning true stops the WebView from trying the non-web URL itself, whether or
                // not another app opened it.
                return true;
            }
        });
        AdsHelper.getInstance(this);
        if (AdsHelper.privacyPolicyUrl != null) {
            AdsHelper.getInstance(this);
            this.webView.loadUrl(AdsHelper.privacyPolicyUrl);
            ((TextView) findViewById(R.id.tv_accept)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The result is set before finish so that it reaches the calling activity.
                    S_PrivacyPolicyActivity.this.setResult(RESULT_OK);
                    S_PrivacyPolicyActivity.this.finish();
                }
            });
        }
    }
}
