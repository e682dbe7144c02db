/*
 * Robolectric tests for the launch and exit screens. They follow the path from the first splash,
 * through the second splash and the accepted privacy policy, to the extra screen and the main
 * screen, and from the exit screen to the thank-you screen. The shared helpers read the next
 * started activity, deliver a connectivity-change broadcast and idle the main looper, or remove
 * the active network so the app sees no connection. Network state and started intents belong to
 * the test's application and its shadows, so the order of calls within each test matters.
 */
package com.app.bites.videodownloader.freevideodownloader.allvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.SplashExit.activities.S_ExitActivity;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.SplashExit.activities.S_FirstSplashActivity;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.SplashExit.activities.S_PrivacyPolicyActivity;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.SplashExit.activities.S_SecondSplashActivity;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.SplashExit.activities.S_ThankyouActivity;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.ui.activities.VID9_MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashFlowTest {
    private final Context app = RuntimeEnvironment.getApplication();

    private static String started(Activity activity) {
        // getNextStartedActivity takes each started intent off the queue, so the reads must follow
        // the order the starts happened in, and this throws if nothing was started.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static void networkChanged(Activity activity) {
        // The broadcast is handled on the main looper, so it is idled before any view is checked.
        activity.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void goOffline() {
        // A null active network makes the ConnectivityManager report that there is no connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void launchAsksForStorageShowsNoInternetAndGetStartedLeadsToTheSecondSplash() {
        S_FirstSplashActivity splash = Robolectric.buildActivity(S_FirstSplashActivity.class).setup().get();
        // Launching asks for storage with request code 111, and the denial in the next test is
        // sent back with that same code.
        assertEquals(111, shadowOf(splash).getLastRequestedPermission().requestCode);
        // Anything started during setup is taken off the queue, so started() later reads only the
        // start caused by the click.
        shadowOf(splash).getNextStartedActivity();

        networkChanged(splash);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.no_internet).getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.rvApplist).getVisibility());

        splash.findViewById(R.id.ll_getstart).performClick();
        assertEquals(S_SecondSplashActivity.class.getName(), started(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void firstSplashRefusesRefreshOfflineAndClosesWithoutStorage() {
        S_FirstSplashActivity splash = Robolectric.buildActivity(S_FirstSplashActivity.class).setup().get();
        goOffline();
        splash.findViewById(R.id.iv_refresh).performClick();
        assertEquals("No Internet Connection Found", ShadowToast.getTextOfLatestToast());
        assertFalse(splash.isFinishing());

        // -1 is PackageManager.PERMISSION_DENIED, and a denied storage request closes the splash.
        splash.onRequestPermissionsResult(111, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{-1});
        assertTrue(splash.isFinishing());
    }

    @Test
    public void secondSplashLeadsThroughTheAcceptedPrivacyPolicyToTheExtraScreen() {
        S_SecondSplashActivity splash = Robolectric.buildActivity(S_SecondSplashActivity.class).setup().get();
        networkChanged(splash);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.no_internet).getVisibility());

        splash.findViewById(R.id.ll_start).performClick();
        Intent policy = shadowOf(splash).getNextStartedActivity();
        assertEquals(S_PrivacyPolicyActivity.class.getName(), policy.getComponent().getClassName());

        // A cancelled policy result must start nothing and leave the splash open; only RESULT_OK
        // moves on and finishes it.
        shadowOf(splash).receiveResult(policy, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        shadowOf(splash).receiveResult(policy, Activity.RESULT_OK, null);
        assertEquals(ExtraActivity.class.getName(), started(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void extraScreenOpensTheMainScreenSharesAndRatesTheApp() {
        ExtraActivity extra = Robolectric.buildActivity(ExtraActivity.class).setup().get();
        extra.findViewById(R.id.btn_video).performClick();
        assertEquals(VID9_MainActivity.class.getName(), started(extra));

        extra.findViewById(R.id.btn_share).performClick();
        // Sharing goes through a chooser, and the wrapped intent streams an image through the
        // app's FileProvider authority.
        Intent share = shadowOf(extra).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(app.getPackageName() + ".provider", image.getAuthority());

        extra.findViewById(R.id.btn_rate).performClick();
        // Rating opens the store's details page for this package.
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(extra).getNextStartedActivity().getDataString());
    }

    @Test
    public void exitScreenStaysOnNoAndClosesTheAppAfterThanksOnYes() {
        S_ExitActivity stay = Robolectric.buildActivity(S_ExitActivity.class).setup().get();
        // With a network, "more" opens a store search for this package, and "no" only closes the
        // exit screen.
        stay.findViewById(R.id.exit_more).performClick();
        assertEquals("market://search?q=" + app.getPackageName(), shadowOf(stay).getNextStartedActivity().getDataString());
        stay.findViewById(R.id.exit_no).performClick();
        assertTrue(stay.isFinishing());

        S_ExitActivity leave = Robolectric.buildActivity(S_ExitActivity.class).setup().get();
        // Once offline, "more" shows a toast and starts nothing.
        goOffline();
        leave.findViewById(R.id.exit_more).performClick();
        assertEquals("Please Check Internet Connenction", ShadowToast.getTextOfLatestToast());
        leave.findViewById(R.id.exit_yes).performClick();
        assertEquals(S_ThankyouActivity.class.getName(), started(leave));

        S_ThankyouActivity thanks = Robolectric.buildActivity(S_ThankyouActivity.class).setup().get();
        assertFalse(thanks.isFinishing());
        // Moving the main looper's clock forward 1500 ms runs the thank-you screen's delayed
        // finish, which takes no more than that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(thanks.isFinishing());
    }
}
