/*
 * Robolectric tests for the device-image screens: the grid of images read from a fake media store,
 * the swipeable full view opened from it, and that view's delete, rename, share, open and
 * properties actions, plus the Glide decoders behind the thumbnails. Each test starts from the
 * same two store rows made in setUp, and most reach the full view through openFullView, which
 * checks the position the grid passes on. Dialogs, toasts, started intents and broadcasts are read
 * back through Robolectric shadows. Work posted to the main looper is run with idle() before its
 * effects are checked.
 */
package com.app.bites.videodownloader.freevideodownloader.allvideodownloader.SYSTEMIMAGES;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.FakeMediaStore;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.R;
import com.bumptech.glide.Glide;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class ImagesTest {
    /**
     * Both image paths sit under Robolectric's external storage directory, so the files are
     * written to disk and the store rows point at them.
     */
    private final String root = Environment.getExternalStorageDirectory().getPath();
    private File older, newer;

    @Before
    public void setUp() throws IOException {
        // The fake store must be installed before any rows are added and before any activity
        // queries the content resolver.
        FakeMediaStore.install();
        // Date 1 and date 2 fix the order; the grid lists newer at position 0 and older at
        // position 1.
        older = image(root + "/Pictures/older.png", 1);
        newer = image(root + "/DCIM/newer.png", 2);
    }

    private static File image(String path, long date) throws IOException {
        // The 1536 given for the row is what the properties dialog shows as "1.5 KB" (1536 / 1024
        // = 1.5).
        File file = FakeMediaStore.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, path, 1536, date);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writing a real 8x8 PNG over the file lets Glide and the properties dialog decode it.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static int rows() {
        // try-with-resources closes the cursor once the count is read.
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver()
                .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            return c.getCount();
        }
    }

    /** Opens the grid, taps the thumbnail at position, and opens the full view it asks for. */
    private static Activity openFullView(int position) {
        Activity grid = Robolectric.buildActivity(VID9_SystemImgesActivity.class).setup().get();
        RecyclerView list = grid.findViewById(R.id.recycler_view);
        // findViewHolderForAdapterPosition only finds the holder because setup() has already laid
        // out the list.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.image).performClick();
        Intent intent = shadowOf(grid).getNextStartedActivity();
        // The grid must pass the tapped position on, or the full view would open on the wrong
        // page.
        assertEquals(position, intent.getIntExtra("Position", -1));
        return Robolectric.buildActivity(VID9_FullViewActivity.class, intent).setup().get();
    }

    @Test
    public void gridOpensTheFullViewWhichSwipesAndDeletes() {
        Activity full = openFullView(0);
        // the grid shows the store's rows reversed: the last added first
        TextView title = full.findViewById(R.id.tv_title);
        assertEquals("newer", title.getText().toString());
        ((ViewPager) full.findViewById(R.id.vp_view)).setCurrentItem(1);
        assertEquals("older", title.getText().toString());

        // Delete needs both the button click and the dialog's positive button, and the removal is
        // checked only after the main looper is idled.
        full.findViewById(R.id.imDelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, rows());
        // wasDeleted is a static flag shared by both activities, so it stays set after the full
        // view finishes.
        assertTrue(VID9_FullViewActivity.wasDeleted);
        assertTrue(full.isFinishing());
        // the grid reloads itself when it comes back
        Activity grid = Robolectric.buildActivity(VID9_SystemImgesActivity.class).setup().get();
        // A fresh grid sees the flag, finishes so that it can reload, and clears the flag; this
        // check depends on the delete having run first in the same test.
        assertTrue(grid.isFinishing());
        assertFalse(VID9_FullViewActivity.wasDeleted);
    }

    @Test
    public void renameMovesTheFileOrSaysItFailed() throws IOException {
        // Position 1 is the older image, so the rename dialog is filled with "older" and has no
        // extension.
        Activity full = openFullView(1);
        full.findViewById(R.id.Reanme).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.rename_edit_text);
        assertEquals("older", name.getText().toString());

        // A name naming a folder that does not exist cannot be moved to, so the failure toast
        // shows and the original file is left in place.
        name.setText("no-such-folder/trip");
        dialog.findViewById(R.id.rename_button).performClick();
        assertEquals("Oops! rename failed", ShadowToast.getTextOfLatestToast());
        assertTrue(older.exists());

        // another image's name is refused, and both files stay
        File taken = FakeMediaStore.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, older.getParent() + "/taken.png", 100, 3);
        name.setText("taken");
        dialog.findViewById(R.id.rename_button).performClick();
        assertEquals("Name Alredy Exist!", ShadowToast.getTextOfLatestToast());
        assertTrue(older.exists());
        assertEquals(100, taken.length());

        // On success the file becomes trip.png in the same folder, keeping the old extension, and
        // the screen finishes.
        name.setText("trip");
        dialog.findViewById(R.id.rename_button).performClick();
        assertEquals("Rename Successfully!", ShadowToast.getTextOfLatestToast());
        assertFalse(older.exists());
        assertTrue(new File(older.getParent(), "trip.png").exists());
        assertEquals(2, rows());
        // The first broadcast carries the new file's Uri, which asks for the renamed file to be
        // scanned.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Uri.fromFile(new File(older.getParent(), "trip.png")), scan.getData());
        assertTrue(full.isFinishing());
    }

    /** A name without a dot is offered whole and kept without an extension. */
    @Test
    public void renameTakesANameWithoutADot() {
        // The file is renamed on disk and its row's _data is updated, so the store and the disk
        // agree on the dot-less name before the view opens.
        File bare = new File(older.getParent(), "scan");
        assertTrue(older.renameTo(bare));
        ContentValues row = new ContentValues();
        row.put(MediaStore.MediaColumns.DATA, bare.getPath());
        RuntimeEnvironment.getApplication().getContentResolver().update(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row, "_data=?", new String[]{older.getPath()});
        Activity full = openFullView(1);
        full.findViewById(R.id.Reanme).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.rename_edit_text);
        assertEquals("scan", name.getText().toString());
        name.setText("page");
        dialog.findViewById(R.id.rename_button).performClick();
        assertEquals("Rename Successfully!", ShadowToast.getTextOfLatestToast());
        // The saved name is exactly "page", with no extension added.
        assertTrue(new File(older.getParent(), "page").exists());
    }

    @Test
    public void shareViewAndProperties() {
        Activity full = openFullView(0);
        View shareButton = full.findViewById(R.id.imShare);
        assertTrue(shareButton.isShown());
        shareButton.performClick();
        // The share button starts a chooser, so the real share intent is read from its
        // EXTRA_INTENT.
        Intent share = shadowOf(full).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The authority is the package name plus ".provider", so the stream is a content Uri from
        // the FileProvider and not a file Uri.
        assertEquals(full.getPackageName() + ".provider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("/DCIM/newer.png"));

        // the page's play button shows the image as an image, through the FileProvider
        ViewPager pager = full.findViewById(R.id.vp_view);
        // the current page was added first, so it is the last child
        View play = pager.getChildAt(pager.getChildCount() - 1).findViewById(R.id.im_vpPlay);
        assertTrue(play.isShown());
        play.performClick();
        Intent view = shadowOf(full).getNextStartedActivity();
        assertEquals(full.getPackageName() + ".provider", view.getData().getAuthority());
        assertTrue(view.getData().getPath().endsWith("/DCIM/newer.png"));
        assertEquals("image/*", view.getType());
        // Without the read-grant flag the receiving app could not open the content Uri.
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // with no app to show it, the screen says so and stays
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        play.performClick();
        assertEquals("No app found to open this image", ShadowToast.getTextOfLatestToast());
        assertFalse(full.isFinishing());

        View propertiesButton = full.findViewById(R.id.Properties);
        assertTrue(propertiesButton.isShown());
        propertiesButton.performClick();
        // The properties dialog is only checked after the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog properties = ShadowDialog.getLatestDialog();
        // each label keeps a gap before its value ("Width  640", not "Width640")
        TextView width = properties.findViewById(R.id.width);
        TextView label = (TextView) ((ViewGroup) width.getParent()).getChildAt(0);
        assertEquals("Width", label.getText().toString());
        assertTrue(width.isShown());
        // The label text ends at its left edge plus its padding plus the measured text width; the
        // value's text must start at least 8 dp after that, scaled by the screen density.
        float labelEnd = label.getLeft() + label.getPaddingLeft() + label.getPaint().measureText("Width");
        assertTrue(width.getLeft() + width.getPaddingLeft() - labelEnd >= 8 * full.getResources().getDisplayMetrics().density);
        assertEquals("1.5 KB", ((TextView) properties.findViewById(R.id.size)).getText().toString());
        assertEquals("640", ((TextView) properties.findViewById(R.id.width)).getText().toString());
        // The date is the file's lastModified in the default locale's date format, not the date
        // stored in the row.
        assertEquals(DateFormat.getDateInstance().format(new Date(newer.lastModified())),
                ((TextView) properties.findViewById(R.id.date)).getText().toString());
    }

    /** The app joins app.bitmap into Glide at its start: the image grid, opened first (no Downloads grid), decodes through them. */
    @Test
    public void thumbnailsLoadThroughTheAppBitmapDecoders() throws InterruptedException {
        // The registry's load path from InputStream to Drawable must list
        // app.bitmap.BitmapDrawableDecoder among its decoders.
        assertTrue(Glide.get(RuntimeEnvironment.getApplication()).getRegistry()
                .getLoadPath(InputStream.class, Object.class, Drawable.class).toString()
                .contains("decoders=[app.bitmap.BitmapDrawableDecoder"));

        Activity grid = Robolectric.buildActivity(VID9_SystemImgesActivity.class).setup().get();
        ImageView thumbnail = ((RecyclerView) grid.findViewById(R.id.recycler_view))
                .findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image);
        // Glide decodes off the main thread, so the loop polls up to 100 times, 50 ms apart (about
        // 5 seconds), idling the main looper so the result can be delivered.
        for (int i = 0; i < 100 && !(thumbnail.getDrawable() instanceof TransitionDrawable); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Layer 1 of the TransitionDrawable is the loaded image that the crossfade fades in.
        Drawable loaded = ((TransitionDrawable) thumbnail.getDrawable()).getDrawable(1);
        assertTrue(loaded instanceof BitmapDrawable);
    }
}
