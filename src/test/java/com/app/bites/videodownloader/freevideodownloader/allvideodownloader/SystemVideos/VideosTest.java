/*
 * Robolectric tests of the device video list and its player, fed by FakeMediaStore rows that point
 * at real files under the emulated external storage. setUp installs the store with two videos and
 * opens the list. The helpers tap a row's popup menu, start the player with storage permission
 * granted, and read the URI the VideoView was given. The player is driven through next, previous,
 * seeking, the permission wait, the control-hiding timer and its refresh loop. The list is driven
 * through share, rename and delete, checking files, store rows and the static videoList.
 */
package com.app.bites.videodownloader.freevideodownloader.allvideodownloader.SystemVideos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.FakeMediaStore;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideosTest {
    private final String root = Environment.getExternalStorageDirectory().getPath();
    /**
     * Both are set afresh in setUp; every test expects first at list position 0 and second at
     * position 1.
     */
    private File first, second;
    private Activity list;

    @Before
    public void setUp() throws IOException {
        FakeMediaStore.install();
        second = FakeMediaStore.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, root + "/Movies/second.mp4", 2048, 1);
        first = FakeMediaStore.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, root + "/DCIM/first.mp4", 2048, 2);
        // The list activity queries the store when it is created, so the rows must exist before
        // this line. A test that changes them later must build a new list activity.
        list = Robolectric.buildActivity(VID9_VideoListActivity.class).setup().get();
    }

    /** Taps the row and the popup menu's item with the given id. */
    private void menu(int position, int itemId) {
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) list.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(position).itemView.performClick();
        // The row click shows a popup menu whose content view is a ListView of MenuItem entries.
        // Matching on item id rather than position keeps the helper independent of menu order.
        ListView items = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (((android.view.MenuItem) items.getAdapter().getItem(i)).getItemId() == itemId) {
                items.performItemClick(null, i, 0);
            }
        }
        // Idling again runs what the chosen item queued on the main thread, such as a dialog or a
        // refresh, before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Activity player(Intent intent) {
        // Granting before the activity is built lets the player load a video at once;
        // playerWaitsForTheStoragePermission covers the opposite order.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(VID9_VideoPlayActivity.class, intent).setup().get();
    }

    private static String playing(Activity player) {
        // This is null while nothing has been handed to the VideoView.
        return shadowOf((VideoView) player.findViewById(R.id.videoview)).getVideoURIString();
    }

    @Test
    public void listPlaysTheChosenVideoThenStepsAndSeeks() {
        menu(1, R.id.play);
        Intent intent = shadowOf(list).getNextStartedActivity();
        // The row's adapter position travels as the "pos" extra, and the player plays the entry at
        // that index of the same ordered list.
        assertEquals(1, intent.getIntExtra("pos", -1));
        Activity player = player(intent);
        assertEquals(second.getPath(), playing(player));

        // Previous from position 1 goes to 0 (first), and next then returns to 1 (second).
        player.findViewById(R.id.prev).performClick();
        assertEquals(first.getPath(), playing(player));
        player.findViewById(R.id.next).performClick();
        assertEquals(second.getPath(), playing(player));

        VideoView video = player.findViewById(R.id.videoview);
        shadowOf(video).setDuration(125000);
        // Firing the prepared listener directly lets the player set up its seek bar for the 125000
        // ms duration before the test moves it.
        shadowOf(video).getOnPreparedListener().onPrepared(null);
        SeekBar seekBar = player.findViewById(R.id.seekbar);
        seekBar.setProgress(60000);
        // The seek is applied when tracking stops, so a progress of 60000 must reach the video as
        // position 60000 ms.
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        assertEquals(60000, video.getCurrentPosition());
    }

    @Test
    public void playerStopsAtEitherEnd() {
        // Position 1 is the last of two videos, so next has nowhere to go.
        Activity player = player(new Intent().putExtra("pos", 1));
        player.findViewById(R.id.next).performClick();
        assertEquals("No Next Video", ShadowToast.getTextOfLatestToast());
        player.findViewById(R.id.prev).performClick();
        // The first prev moves to 0. The second finds no earlier video, shows a toast and keeps
        // first playing.
        player.findViewById(R.id.prev).performClick();
        assertEquals("No Previous Video", ShadowToast.getTextOfLatestToast());
        assertEquals(first.getPath(), playing(player));
    }

    /** Resumes safely while the permission answer is pending, and starts playing once it is granted. */
    @Test
    public void playerWaitsForTheStoragePermission() {
        // With no intent and no permission the player must load nothing yet. Once the permission
        // arrives, its default position 0 maps to first.
        ActivityController<VID9_VideoPlayActivity> controller = Robolectric.buildActivity(VID9_VideoPlayActivity.class).setup();
        VID9_VideoPlayActivity player = controller.get();
        assertEquals(null, playing(player));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        player.onRequestPermissionsResult(0, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        controller.pause().resume();
        assertEquals(first.getPath(), playing(player));
    }

    /** A tap that brings the controls back gets its own full five seconds. */
    @Test
    public void controlsHideFiveSecondsAfterTheLastTap() {
        Activity player = player(new Intent());
        View controls = player.findViewById(R.id.showProgress);
        View touchArea = player.findViewById(R.id.relative);
        // Timeline: the controls show at launch, a tap at 3 s hides them and a second tap shows
        // them again. At 6 s they must still be visible, so the hide due at 5 s from launch must
        // have been dropped. At 9 s the timer restarted at 3 s (due at 8 s) has hidden them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        touchArea.performClick();
        assertEquals(View.GONE, controls.getVisibility());
        touchArea.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, controls.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, controls.getVisibility());
    }

    /** A media store that keeps every cursor it hands out. */
    public static class WatchedMediaStore extends FakeMediaStore {
        /**
         * The list is static because Robolectric builds the provider itself, so the test reaches
         * the recorded cursors through the class.
         */
        static final List<Cursor> cursors = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            Cursor cursor = super.query(uri, projection, selection, args, sortOrder);
            cursors.add(cursor);
            return cursor;
        }
    }

    @Test
    public void listClosesTheStoreCursor() throws IOException {
        // Registering this provider under the media authority replaces the store from setUp. Only
        // the row added next is visible, so the list holds exactly one video.
        Robolectric.setupContentProvider(WatchedMediaStore.class, "media");
        FakeMediaStore.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, root + "/Movies/third.mp4", 2048, 3);
        // Clearing after the add leaves only the cursors opened by the list activity under test.
        WatchedMediaStore.cursors.clear();
        Robolectric.buildActivity(VID9_VideoListActivity.class).setup();
        assertEquals(1, VID9_VideoListActivity.videoList.size());
        assertFalse(WatchedMediaStore.cursors.isEmpty());
        // Every cursor handed out during setup must already be closed when setup returns.
        for (Cursor cursor : WatchedMediaStore.cursors) assertTrue(cursor.isClosed());
    }

    /** Each prepared video replaces the seek bar's refresh loop, and none runs on once the player is gone. */
    @Test
    public void playerLeavesNoRefreshLoopBehind() {
        ActivityController<VID9_VideoPlayActivity> controller = Robolectric.buildActivity(VID9_VideoPlayActivity.class, new Intent());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        VideoView video = controller.setup().get().findViewById(R.id.videoview);
        // Each prepared event starts a seek bar refresh. Preparing once per video checks that the
        // second replaces the first instead of adding a loop.
        shadowOf(video).getOnPreparedListener().onPrepared(null);
        controller.get().findViewById(R.id.next).performClick();
        shadowOf(video).getOnPreparedListener().onPrepared(null);
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // Duration.ZERO from the looper shadow means no task is left queued, so no refresh
        // outlived destroy.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    /** A name without a dot is offered whole and kept without an extension. */
    @Test
    public void renameTakesANameWithoutADot() {
        File bare = new File(first.getParent(), "clip");
        assertTrue(first.renameTo(bare));
        ContentValues row = new ContentValues();
        row.put(MediaStore.MediaColumns.DATA, bare.getPath());
        // The store row must follow the file on disk, or the relisted video would keep the old
        // path.
        list.getContentResolver().update(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row, "_data=?", new String[]{first.getPath()});
        list = Robolectric.buildActivity(VID9_VideoListActivity.class).setup().get();
        menu(0, R.id.rename);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.rename_edit_text);
        // With no dot the whole name is offered, and the rename appends no extension, so the new
        // file is exactly film.
        assertEquals("clip", name.getText().toString());
        name.setText("film");
        dialog.findViewById(R.id.rename_button).performClick();
        assertEquals("Rename Successfully!", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(first.getParent(), "film").exists());
    }

    @Test
    public void rowMenuSharesDeletesAndRenames() throws IOException {
        menu(0, R.id.share);
        // Sharing goes through a chooser, and the actual share intent sits in its EXTRA_INTENT.
        Intent share = shadowOf(list).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", share.getType());
        // The stream is a content URI whose authority is the package name plus ".provider", not a
        // plain file path.
        assertEquals(list.getPackageName() + ".provider", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());

        menu(0, R.id.rename);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.rename_edit_text);
        // The dialog offers the name without its .mp4 extension.
        assertEquals("first", name.getText().toString());
        name.setText("");
        // An empty name is refused with a toast, and the same dialog stays usable for the next
        // try.
        dialog.findViewById(R.id.rename_button).performClick();
        assertEquals("Write a file Name", ShadowToast.getTextOfLatestToast());
        name.setText("trip");
        dialog.findViewById(R.id.rename_button).performClick();
        assertEquals("Rename Successfully!", ShadowToast.getTextOfLatestToast());
        // The original extension is put back, so trip becomes trip.mp4 in the same folder, and
        // videoList position 0 takes the new path.
        File renamed = new File(first.getParent(), "trip.mp4");
        assertTrue(renamed.exists());
        assertEquals(renamed.getPath(), VID9_VideoListActivity.videoList.get(0).getPath());

        // Creating taken.mp4 beside second makes the rename collide, which must leave second
        // untouched.
        assertTrue(new File(second.getParent(), "taken.mp4").createNewFile());
        menu(1, R.id.rename);
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.rename_edit_text)).setText("taken");
        dialog.findViewById(R.id.rename_button).performClick();
        assertEquals("Name Alredy Exist!", ShadowToast.getTextOfLatestToast());
        assertTrue(second.exists());

        // Confirming deletion removes the row from the store, leaving one of two. The list then
        // finishes and starts another screen.
        menu(1, R.id.delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        try (Cursor c = list.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            assertEquals(1, c.getCount());
        }
        assertTrue(list.isFinishing());
        assertFalse(shadowOf(list).getNextStartedActivity() == null);
    }
}
