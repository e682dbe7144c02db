package com.app.bites.videodownloader.freevideodownloader.allvideodownloader.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.MyCreation.VID9_MyCreationVideoActivity;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.R;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.SplashExit.activities.S_ExitActivity;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.TWITTER.TwitterActivity;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.WhatsApp.VID9_WhatsAppPicActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private static VID9_MainActivity openMainScreen() {
        MainScreen.reset();
        return MainScreen.open(new Intent()).get();
    }

    private static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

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
        assertEquals("one tab, on the default page", 1, VID9_MainActivity.webTabs.size());
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < VID9_MainActivity.sites.size(); i++) titles.add(VID9_MainActivity.sites.get(i).getTitle());
        assertEquals("Facebook", titles.get(0));
        assertTrue(titles.contains("WhatsApp"));
        assertEquals("Add", titles.get(titles.size() - 1));

        tapTile(main, "WhatsApp");
        assertEquals(VID9_WhatsAppPicActivity.class.getName(), started(main));
        tapTile(main, "Twitter");
        Intent twitter = shadowOf(main).getNextStartedActivity();
        assertEquals(TwitterActivity.class.getName(), twitter.getComponent().getClassName());
        assertTrue(twitter.hasExtra("CopyIntent"));

        MainScreen.tap(main.findViewById(R.id.daily));
        assertTrue(shadowOf(MainScreen.page()).getLastLoadedUrl().contains("dailymotion.com"));
        MainScreen.home(main);
        MainScreen.tap(main.findViewById(R.id.vim));
        assertTrue(shadowOf(MainScreen.page()).getLastLoadedUrl().contains("vimeo.com"));
    }

    @Test
    public void bottomNavigationAndSystemBackLeadToTheirScreens() {
        VID9_MainActivity main = openMainScreen();
        VID9_MainActivity.bottomNavigation.setSelectedItemId(R.id.navigation_completed);
        assertEquals(VID9_MyCreationVideoActivity.class.getName(), started(main));

        VID9_MainActivity.bottomNavigation.setSelectedItemId(R.id.navigation_progress);
        MainScreen.idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.frame_container1).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tab_switcher).getVisibility());

        VID9_MainActivity.bottomNavigation.setSelectedItemId(R.id.navigation_home);
        assertEquals(View.VISIBLE, main.findViewById(R.id.tab_switcher).getVisibility());
        main.onBackPressed();
        assertEquals(S_ExitActivity.class.getName(), started(main));
    }
}
