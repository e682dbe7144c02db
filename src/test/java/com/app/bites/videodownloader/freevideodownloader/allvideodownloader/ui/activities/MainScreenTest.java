/*
 * Robolectric tests for the main screen: the home tiles and quick-site buttons, bottom navigation
 * and system back, and exiting then reopening. Each test starts from MainScreen.reset and open. A
 * launched activity is checked through the next intent queued on the shadow activity; that
 * activity is not actually started. getNextStartedActivity removes the intent it returns, so the
 * checks must follow the same order as the taps. Pages loaded in a WebView are checked through the
 * shadow's last loaded URL.
 */
package com.app.bites.videodownloader.freevideodownloader.allvideodownloader.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.MyCreation.VID9_MyCreationVideoActivity;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.R;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.SplashExit.activities.S_ExitActivity;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.SplashExit.activities.S_ThankyouActivity;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.TWITTER.TwitterActivity;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.WhatsApp.VID9_WhatsAppPicActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * reset comes first so static tabs and the sites filter left by an earlier test don't carry
     * over.
     */
    private static VID9_MainActivity openMainScreen() {
        MainScreen.reset();
        return MainScreen.open(new Intent()).get();
    }

    /**
     * With no queued intent this gives null and the test fails with an exception.
     */
    private static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * The static sites list is assumed to be in adapter order, so a title's index is its adapter
     * position. An unknown title gives -1, and a position that is not laid out has no view holder;
     * either way this throws.
     */
    private static void tapTile(VID9_MainActivity main, String title) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < VID9_MainActivity.sites.size(); i++) titles.add(VID9_MainActivity.sites.get(i).getTitle());
        RecyclerView grid = main.findViewById(R.id.listView1);
        View tile = grid.findViewHolderForAdapterPosition(titles.indexOf(title)).itemView;
        tile.findViewById(R.id.iv_icon).performClick();
    }

    @Test
    public void homeShowsTheSiteTilesAndTheQuickSiteButtonsOpenTheirSites() {
        VID9_MainActivity main = openMainScreen();
        // open is expected to create exactly one tab, which holds only because reset cleared the
        // static list.
        assertEquals("one tab, on the default page", 1, VID9_MainActivity.webTabs.size());
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < VID9_MainActivity.sites.size(); i++) titles.add(VID9_MainActivity.sites.get(i).getTitle());
        assertEquals("Facebook", titles.get(0));
        assertTrue(titles.contains("WhatsApp"));
        assertEquals("Add", titles.get(titles.size() - 1));

        // Each tile check consumes its own intent: WhatsApp's first, then Twitter's.
        tapTile(main, "WhatsApp");
        assertEquals(VID9_WhatsAppPicActivity.class.getName(), started(main));
        tapTile(main, "Twitter");
        Intent twitter = shadowOf(main).getNextStartedActivity();
        assertEquals(TwitterActivity.class.getName(), twitter.getComponent().getClassName());
        assertTrue(twitter.hasExtra("CopyIntent"));

        // With nothing installed for that package, the first tap opens the store link. After a
        // launcher activity is registered in the shadow package manager, the second tap starts
        // that activity instead.
        View whatsApp = main.findViewById(R.id.whats);
        MainScreen.tap(whatsApp);
        assertEquals("market://details?id=com.whatsapp", shadowOf(main).getNextStartedActivity().getDataString());
        ComponentName launcher = new ComponentName("com.whatsapp", "com.whatsapp.Main");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(launcher, filter);
        MainScreen.tap(whatsApp);
        assertEquals(launcher, shadowOf(main).getNextStartedActivity().getComponent());

        // After a page loads, the test goes home first, so the vim button is on screen again as
        // tap requires.
        MainScreen.tap(main.findViewById(R.id.daily));
        assertTrue(shadowOf(MainScreen.page()).getLastLoadedUrl().contains("dailymotion.com"));
        MainScreen.home(main);
        MainScreen.tap(main.findViewById(R.id.vim));
        assertTrue(shadowOf(MainScreen.page()).getLastLoadedUrl().contains("vimeo.com"));
    }

    @Test
    public void bottomNavigationAndSystemBackLeadToTheirScreens() {
        VID9_MainActivity main = openMainScreen();
        assertEquals(R.id.navigation_home, VID9_MainActivity.bottomNavigation.getSelectedItemId());
        // Changing the selected item in code fires the navigation listener just as a tap would.
        VID9_MainActivity.bottomNavigation.setSelectedItemId(R.id.navigation_completed);
        assertEquals(VID9_MyCreationVideoActivity.class.getName(), started(main));

        VID9_MainActivity.bottomNavigation.setSelectedItemId(R.id.navigation_progress);
        // Idled so any posted work from the selection, such as a fragment commit, has run before
        // visibility is checked.
        MainScreen.idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.frame_container1).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tab_switcher).getVisibility());

        VID9_MainActivity.bottomNavigation.setSelectedItemId(R.id.navigation_home);
        assertEquals(View.VISIBLE, main.findViewById(R.id.tab_switcher).getVisibility());
        // Back on home opens the exit screen rather than closing the activity.
        main.onBackPressed();
        assertEquals(S_ExitActivity.class.getName(), started(main));
    }

    @Test
    public void theMainScreenReopenedAfterExitStartsFreshAndExitsAgain() {
        // There is only one reset: the second open deliberately runs over whatever static state
        // the first activity left behind.
        MainScreen.reset();
        ActivityController<VID9_MainActivity> first = MainScreen.open(new Intent());
        first.get().onBackPressed();
        // The exit and thank-you screens are built from the very intents the previous screens
        // queued.
        S_ExitActivity exit = Robolectric.buildActivity(S_ExitActivity.class, shadowOf(first.get()).getNextStartedActivity()).setup().get();
        View yes = exit.findViewById(R.id.exit_yes);
        assertTrue(yes.isShown());
        yes.performClick();
        S_ThankyouActivity thanks = Robolectric.buildActivity(S_ThankyouActivity.class, shadowOf(exit).getNextStartedActivity()).setup().get();
        // 1.5 s of looper time must be enough for the thank-you screen to finish itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(thanks.isFinishing());
        // The first activity is fully torn down before the second opens, as after a real exit.
        first.pause().stop().destroy();

        VID9_MainActivity again = MainScreen.open(new Intent()).get();
        again.onBackPressed();
        assertEquals(S_ExitActivity.class.getName(), started(again));
    }
}
