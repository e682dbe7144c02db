/*
 * Robolectric checks of application startup, the handler run when a push notification is opened,
 * and the privacy policy screen. Each test drives the real component and reads back, through
 * Robolectric shadows, what it stored, loaded or started.
 */
package com.app.bites.videodownloader.freevideodownloader.allvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.SplashExit.activities.S_PrivacyPolicyActivity;
import com.onesignal.OneSignal;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import storage.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * The cast holds only while the manifest names WebApplication as the application class;
     * otherwise every test fails as soon as this class is built.
     */
    private final WebApplication app = (WebApplication) RuntimeEnvironment.getApplication();

    @Test
    public void applicationStoresDefaultSettingsOnce() {
        assertNotNull(new PreferenceStore(app).get());
        // The static accessor must return the very object Robolectric created, so callers holding
        // either reference share one application.
        assertEquals(app, WebApplication.getInstance());
    }

    @Test
    public void openedNotificationOpensItsLinkOrTheApp() throws Exception {
        OneSignal.notificationOpened(new JSONObject().put("external_link", "https://example.org/page"));
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.org/page", view.getDataString());

        // An empty link takes the other branch, a launcher intent for the app. It carries
        // FLAG_ACTIVITY_NEW_TASK because it is started from the application context, not from an
        // activity.
        OneSignal.notificationOpened(new JSONObject().put("external_link", ""));
        Intent launch = shadowOf(app).getNextStartedActivity();
        assertTrue(launch.hasCategory(Intent.CATEGORY_LAUNCHER));
        assertTrue((launch.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void privacyPolicyShowsThePageAndAcceptReturnsOk() {
        ActivityController<S_PrivacyPolicyActivity> controller = Robolectric.buildActivity(S_PrivacyPolicyActivity.class).setup();
        S_PrivacyPolicyActivity activity = controller.get();
        WebView page = activity.findViewById(R.id.wvPrivacyPolicy);
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(page).getLastLoadedUrl());
        activity.findViewById(R.id.tv_accept).performClick();
        // The accept tap must both set RESULT_OK and finish, so a caller that started this screen
        // for a result receives the answer.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
