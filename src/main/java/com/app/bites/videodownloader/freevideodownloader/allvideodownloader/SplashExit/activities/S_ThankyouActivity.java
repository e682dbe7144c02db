/*
 * Shows the thank-you layout, then after 1.5 seconds finishAffinity closes this activity and every
 * activity below it in the same task.
 */
package com.app.bites.videodownloader.freevideodownloader.allvideodownloader.SplashExit.activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.R;

/**
 * Shown after the user confirms exit; closes the app a moment later.
 */
public class S_ThankyouActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.s_activity_thankyou);
        new Handler(Looper.getMainLooper()).postDelayed(this::finishAffinity, 1500);
    }
}
