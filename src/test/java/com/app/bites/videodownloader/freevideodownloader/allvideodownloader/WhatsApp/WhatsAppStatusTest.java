/*
 * Robolectric tests of the WhatsApp status picture and video screens, which list files from one
 * fixed status folder path. Because that path is absolute, each test creates it on the host, fills
 * it with status files, and removes what it created afterwards. The screens are checked for which
 * files they show, sharing, switching tabs and the empty view.
 */
package com.app.bites.videodownloader.freevideodownloader.allvideodownloader.WhatsApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class WhatsAppStatusTest {
    // The screens read this absolute path; under Robolectric it is a path on the host.
    private static final File TOP = new File("/storage");
    /**
     * This is recorded before any test writes, so cleanup knows whether /storage was already on
     * the host.
     */
    private final boolean topExisted = TOP.exists();
    private final File statuses = new File("/storage/emulated/0/WhatsApp/Media/.Statuses");

    @After
    public void removeStatuses() {
        // If /storage already existed, only the status folder is removed; otherwise the whole tree
        // created under /storage goes, leaving the host as it was.
        delete(topExisted ? statuses : TOP);
    }

    private static void delete(File f) {
        // listFiles returns null for a plain file or a missing path, which ends the recursion.
        File[] children = f.listFiles();
        if (children != null) for (File c : children) delete(c);
        f.delete();
    }

    private void status(String name) throws Exception {
        statuses.mkdirs();
        // createNewFile returns false when the file already exists, so a leftover from an earlier
        // run fails here.
        assertTrue(new File(statuses, name).createNewFile());
    }

    @Test
    public void listsStatusPicturesSharesOneAndSwitchesToVideos() throws Exception {
        status("a.jpg");
        status("b.png");
        status("c.mp4");
        status("notes.txt");
        VID9_WhatsAppPicActivity pics = Robolectric.buildActivity(VID9_WhatsAppPicActivity.class).setup().get();
        RecyclerView grid = pics.findViewById(R.id.pictures_recyclerView);
        // Of the four files only a.jpg and b.png are pictures; c.mp4 and notes.txt are left out.
        assertEquals(2, grid.getAdapter().getItemCount());
        // The empty view is hidden once at least one status is listed.
        assertEquals(View.GONE, pics.findViewById(R.id.lott).getVisibility());

        View cell = grid.getLayoutManager().findViewByPosition(0);
        String name = ((TextView) cell.findViewById(R.id.text_name)).getText().toString();
        cell.findViewById(R.id.ic_popup).performClick();
        Intent chooser = shadowOf(pics).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());
        // The share targets the tapped cell's file, since the stream ends with the name that cell
        // shows.
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith(name));

        // the current tab is told apart from the other
        assertTrue(pics.findViewById(R.id.tvLeft).isSelected());
        View videosTab = pics.findViewById(R.id.tvRight);
        assertFalse(videosTab.isSelected());
        assertTrue(videosTab.isShown());
        videosTab.performClick();
        Intent next = shadowOf(pics).getNextStartedActivity();
        assertEquals(VID9_WhatsAppVideoActivity.class.getName(), next.getComponent().getClassName());
        // Switching tabs starts the other screen and finishes this one, so tab changes never stack
        // up.
        assertTrue(pics.isFinishing());

        VID9_WhatsAppVideoActivity videos = Robolectric.buildActivity(VID9_WhatsAppVideoActivity.class, next).setup().get();
        // The video screen counts only c.mp4.
        assertEquals(1, ((RecyclerView) videos.findViewById(R.id.pictures_recyclerView)).getAdapter().getItemCount());
        assertTrue(videos.findViewById(R.id.tvRight).isSelected());
        View picturesTab = videos.findViewById(R.id.tvLeft);
        assertFalse(picturesTab.isSelected());
        assertTrue(picturesTab.isShown());
        picturesTab.performClick();
        assertEquals(VID9_WhatsAppPicActivity.class.getName(), shadowOf(videos).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void showsTheEmptyViewWhenNoStatusIsThere() throws Exception {
        status("notes.txt");
        VID9_WhatsAppPicActivity pics = Robolectric.buildActivity(VID9_WhatsAppPicActivity.class).setup().get();
        // A folder holding no picture or video shows the empty view on both screens.
        assertEquals(View.VISIBLE, pics.findViewById(R.id.lott).getVisibility());
        VID9_WhatsAppVideoActivity videos = Robolectric.buildActivity(VID9_WhatsAppVideoActivity.class).setup().get();
        assertEquals(View.VISIBLE, videos.findViewById(R.id.lott).getVisibility());
    }
}
