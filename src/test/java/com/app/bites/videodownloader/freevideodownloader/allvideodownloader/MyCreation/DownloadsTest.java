/*
 * Drives the downloads screen and the three tab screens, using FakeMediaStore and real files under
 * Robolectric's external storage root. The first two tests write files of chosen sizes, check
 * which ones are listed, and then share, play and delete rows through their buttons and the
 * confirm dialog. The screen's static creationFiles list is read directly as its model. The last
 * test walks a table of tab-bar clicks across the images, videos and downloads screens.
 */
package com.app.bites.videodownloader.freevideodownloader.allvideodownloader.MyCreation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.FakeMediaStore;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.R;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.SYSTEMIMAGES.VID9_SystemImgesActivity;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.SystemVideos.VID9_VideoListActivity;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.ui.activities.VID9_MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
    /**
     * Every file written below goes under this root.
     */
    private final String root = Environment.getExternalStorageDirectory().getPath();

    @Before
    public void setUp() {
        // The provider is registered before any screen is built, so their media queries reach it.
        FakeMediaStore.install();
    }

    private static File write(String path, int bytes) throws IOException {
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        return file;
    }

    private static View row(Activity activity, int position, int id) {
        RecyclerView list = activity.findViewById(R.id.rv_mycreation);
        // findViewHolderForAdapterPosition returns null for a row that has not been bound, so only
        // rows the list has laid out can be reached.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void listsDownloadedVideosToShareToPlayAndToDelete() throws IOException {
        File app = write(root + "/VideoDownloader/b.mp4", 2048);
        File twitter = write(root + "/Download/StatusSaver/Twitter/c.mp4", 4096);
        // These two must be left out: one is exactly 1024 bytes and the other is not .mp4.
        write(root + "/Download/Vidzone/too-small.mp4", 1024);
        write(root + "/Download/Vidzone/notes.txt", 4096);
        Activity activity = Robolectric.buildActivity(VID9_MyCreationVideoActivity.class).setup().get();

        // .mp4 over 1 KB only, sorted by path
        assertEquals(2, VID9_MyCreationVideoActivity.creationFiles.size());
        // In path order the Download folder sorts before VideoDownloader, because D comes before
        // V, so the Twitter clip is row 0.
        assertEquals(twitter.getPath(), VID9_MyCreationVideoActivity.creationFiles.get(0));
        assertEquals(View.GONE, activity.findViewById(R.id.empty_view).getVisibility());

        row(activity, 0, R.id.ic_popup).performClick();
        // The started intent carries the share intent in EXTRA_INTENT, the way a chooser does.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("video/*", share.getType());
        assertEquals(Uri.fromFile(twitter), share.getParcelableExtra(Intent.EXTRA_STREAM));

        // Row 1 is the file in the app's own folder, played through a VIEW intent with a file URI.
        row(activity, 1, R.id.viplay).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals(Uri.fromFile(app), play.getData());
        assertEquals("video/*", play.getType());

        row(activity, 0, R.id.ic_delete).performClick();
        // Ok in the confirm dialog removes the file and its list entry; the file that remains then
        // moves up to index 0.
        ShadowDialog.getLatestDialog().findViewById(R.id.Ok).performClick();
        assertFalse(twitter.exists());
        assertEquals(1, VID9_MyCreationVideoActivity.creationFiles.size());
        assertEquals(app.getPath(), VID9_MyCreationVideoActivity.creationFiles.get(0));
    }

    @Test
    public void cancelKeepsTheFileAndDeletingTheLastShowsTheEmptyView() throws IOException {
        File only = write(root + "/Download/Vidzone/a.mp4", 2048);
        Activity activity = Robolectric.buildActivity(VID9_MyCreationVideoActivity.class).setup().get();

        row(activity, 0, R.id.ic_delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancel must close the dialog and leave both the file and the list as they were.
        dialog.findViewById(R.id.Cancel).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(only.exists());
        assertEquals(1, VID9_MyCreationVideoActivity.creationFiles.size());

        row(activity, 0, R.id.ic_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.Ok).performClick();
        assertFalse(only.exists());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_view).getVisibility());
    }

    /** Each of the three screens' tab bar shows its own tab as the current one, opens the other tabs' screens and closes itself. */
    @Test
    public void tabBarSwitchesBetweenImagesVideosDownloadsAndTheMainScreen() {
        // Each row holds the screen, the tab clicked and the screen that must start; every screen
        // is paired with each of the other two screens and with the main screen.
        Object[][] tabs = {
                {VID9_MyCreationVideoActivity.class, R.id.tvLeft, VID9_SystemImgesActivity.class},
                {VID9_MyCreationVideoActivity.class, R.id.localtext, VID9_VideoListActivity.class},
                {VID9_MyCreationVideoActivity.class, R.id.music, VID9_MainActivity.class},
                {VID9_SystemImgesActivity.class, R.id.tvRight, VID9_MyCreationVideoActivity.class},
                {VID9_SystemImgesActivity.class, R.id.localtext, VID9_VideoListActivity.class},
                {VID9_SystemImgesActivity.class, R.id.music, VID9_MainActivity.class},
                {VID9_VideoListActivity.class, R.id.tvLeft, VID9_SystemImgesActivity.class},
                {VID9_VideoListActivity.class, R.id.tvRight, VID9_MyCreationVideoActivity.class},
                {VID9_VideoListActivity.class, R.id.music, VID9_MainActivity.class},
        };
        for (Object[] tab : tabs) {
            @SuppressWarnings("unchecked")
            Activity screen = Robolectric.buildActivity((Class<? extends Activity>) tab[0]).setup().get();
            // The screen's own tab is tvRight on downloads, tvLeft on images and localtext on
            // videos, and it must be the selected one.
            int own = tab[0] == VID9_MyCreationVideoActivity.class ? R.id.tvRight : tab[0] == VID9_SystemImgesActivity.class ? R.id.tvLeft : R.id.localtext;
            assertTrue(screen.findViewById(own).isSelected());
            View other = screen.findViewById((Integer) tab[1]);
            assertFalse(other.isSelected());
            // The other tab must be visible and unselected before it is clicked.
            assertTrue(other.isShown());
            other.performClick();
            assertEquals(((Class<?>) tab[2]).getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
            // Once the next screen has started, the current one finishes rather than staying
            // underneath.
            assertTrue(screen.isFinishing());
        }
    }
}
