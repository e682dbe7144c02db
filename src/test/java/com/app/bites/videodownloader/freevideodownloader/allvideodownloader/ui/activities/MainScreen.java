/*
 * Drives VID9_MainActivity under Robolectric the way a user would, for the browsing tests. Call
 * reset before open: the screen keeps tabs and database helpers in static fields, and those
 * outlive a single test. open builds and resumes the activity. tap, type and home act only through
 * controls that are on screen, and each one idles the main looper afterwards. page, findText,
 * findType, dialogText and pickDialogItem then read or work what the screen shows. Nothing posted
 * to the main looper runs until it is idled, which is why every action helper ends with idle.
 */
package com.app.bites.videodownloader.freevideodownloader.allvideodownloader.ui.activities;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.R;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Opens the main screen as the app does and finds its views, for the browsing tests. */
final class MainScreen {
    private MainScreen() {
    }

    /** Fresh state for each test: the screen's static tab list and the shared database helpers. */
    static void reset() {
        // An earlier test's tabs would otherwise stay in this static list, and the tests expect
        // exactly one tab after open.
        VID9_MainActivity.webTabs.clear();
        VID9_MainActivity.isSitesFiltered = false;
        // Two different BookmarkDatabase classes each keep a static instance. Nulling both makes
        // the next use build a new one rather than reuse one from an earlier test. The field name
        // must match exactly, or ReflectionHelpers throws.
        ReflectionHelpers.setStaticField(app.browser.BookmarkDatabase.class, "instance", null);
        ReflectionHelpers.setStaticField(com.app.bites.videodownloader.freevideodownloader.allvideodownloader.Book.BookmarkDatabase.class, "instance", null);
    }

    /**
     * The storage permissions are granted before setup, so they already hold while the activity is
     * created and resumed. The controller is returned so a test can later pause, stop and destroy
     * the activity.
     */
    static ActivityController<VID9_MainActivity> open(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<VID9_MainActivity> controller = Robolectric.buildActivity(VID9_MainActivity.class, intent).setup();
        idle();
        return controller;
    }

    /** Runs what is due, including the next frame's layout (a short span: the download badge re-posts every 500 ms). */
    static void idle() {
        // Every action helper calls this so that clicks and posted work actually take effect
        // before the test checks anything.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Taps a control, as a user can: only one that is on screen. */
    static void tap(View control) {
        // performClick works on hidden views too, so without this check a test could press a
        // control no user could reach. isShown is false if the view or any ancestor is not
        // VISIBLE.
        assertTrue("tapped control is on screen", control.isShown());
        control.performClick();
        idle();
    }

    /** Types into home's address field and taps its go button. */
    static void type(Activity activity, String text) {
        // If the current layout has no such field, findViewById gives null and the isShown check
        // throws, failing the test.
        EditText field = activity.findViewById(R.id.search_url);
        assertTrue("address field is on screen", field.isShown());
        field.setText(text);
        tap(activity.findViewById(R.id.search));
    }

    /** Back to home by the bottom navigation's Home item. */
    static void home(Activity activity) {
        tap(activity.findViewById(R.id.navigation_home));
    }

    /** The page on screen (the shown tab's WebView). */
    static WebView page() {
        // Read from the activity's static field, so it is whichever WebView the activity last
        // stored there.
        WebView page = VID9_MainActivity.webView;
        assertTrue("page is on screen", page.isShown());
        return page;
    }

    /**
     * A depth-first walk that checks the view itself before its children and returns the first
     * exact match, or null. TextView subclasses such as Button match too.
     */
    static View findText(View v, String text) {
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()))) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * The same depth-first walk as findText, but matching by class. isInstance also accepts
     * subclasses, so asking for TextView can return a Button.
     */
    static View findType(View v, Class<?> type) {
        if (type.isInstance(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findType(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The latest dialog's message (or title, when it has no message). */
    static String dialogText() {
        // With no dialog created yet this is null and the next call throws. When the message view
        // is missing or empty, the text falls back to the appcompat title view, which exists only
        // in appcompat dialog layouts.
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        return String.valueOf(message != null && message.getText().length() > 0 ? message.getText()
                : ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText());
    }

    /** Picks a list item of the latest (appcompat) dialog, as a tap would. */
    static void pickDialogItem(int position) {
        // The cast fails unless the latest dialog is an androidx AlertDialog. The row view is
        // built through the adapter because its rows may not be laid out. performItemClick passes
        // the position as both position and id; idle then lets the resulting action run.
        ListView list = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }
}
