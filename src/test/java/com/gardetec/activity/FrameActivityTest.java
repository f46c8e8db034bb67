/*
 * Drives FrameActivity under Robolectric against a JSON database written to a temporary file,
 * whose path goes into the system property firebase.database before each activity is built. create
 * stops after onCreate, so the loading dialog can still be caught showing. start runs the activity
 * to visible and idles the main looper, and only then does the posted database read reach the
 * listeners. The tests check both grids' item counts, the dialog's dismissal, the spacing of the
 * cells and the result a tap returns.
 */
package com.gardetec.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.gardetec.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class FrameActivityTest {
    /**
     * Three vertical and two horizontal frames under ram_navmi_photo_frames; the expected counts 3
     * and 2 and the urls v1.png and h0.png all come from here.
     */
    private static final String FRAMES = "{\"ram_navmi_photo_frames\": {"
            + "\"vframe\": [{\"imageurl\": \"v0.png\"}, {\"imageurl\": \"v1.png\"}, {\"imageurl\": \"v2.png\"}],"
            + "\"hframe\": [{\"imageurl\": \"h0.png\"}, {\"imageurl\": \"h1.png\"}]}}";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ActivityController<FrameActivity> create(String database) throws Exception {
        File file = folder.newFile();
        Files.write(file.toPath(), database.getBytes(StandardCharsets.UTF_8));
        // The property is read only when the posted database read runs, so it must still name this
        // file when the looper is idled.
        System.setProperty("firebase.database", file.getPath());
        // Stops after onCreate, where the test expects the loading dialog to be showing already.
        return Robolectric.buildActivity(FrameActivity.class).create();
    }

    private FrameActivity start(String database) throws Exception {
        FrameActivity activity = create(database).start().resume().visible().get();
        // Runs the read that adding a listener posts to the main thread; until it runs, both grids
        // are empty.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static RecyclerView grid(Activity activity, int fragmentId) {
        // The fragment tag's id is given to the fragment's view, its grid.
        return activity.findViewById(fragmentId);
    }

    @Test
    public void startFillsBothGridsFromTheDatabaseAndClosesTheLoadingDialog() throws Exception {
        ActivityController<FrameActivity> controller = create(FRAMES);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof ProgressDialog);
        assertTrue(loading.isShowing());

        controller.start().resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, grid(controller.get(), R.id.fragment_vertical).getAdapter().getItemCount());
        assertEquals(2, grid(controller.get(), R.id.fragment_horizontal).getAdapter().getItemCount());
        assertFalse(loading.isShowing());
    }

    @Test
    public void closingBeforeTheFirstResultClosesTheDialogAndStopsListening() throws Exception {
        ActivityController<FrameActivity> controller = create(FRAMES).start().resume();
        Dialog loading = ShadowDialog.getLatestDialog();
        RecyclerView vertical = grid(controller.get(), R.id.fragment_vertical);
        RecyclerView horizontal = grid(controller.get(), R.id.fragment_horizontal);
        // The activity is destroyed before the looper idles, so the posted read runs only
        // afterwards. The test expects the listener to be gone by then, so the read is skipped and
        // the grids stay at zero.
        controller.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(loading.isShowing());
        assertEquals(0, vertical.getAdapter().getItemCount());
        assertEquals(0, horizontal.getAdapter().getItemCount());
    }

    @Test
    public void missingNodeOrUnreadableDatabaseLeavesGridsEmptyAndClosesTheDialog() throws Exception {
        // The first database lacks the ram_navmi_photo_frames node, so the read yields a null
        // value. The second is a truncated document that fails to parse and goes to onCancelled.
        // Both must still dismiss the dialog.
        for (String database : new String[] {"{\"ganesh_photo_frame\": {\"vframe\": [], \"hframe\": []}}", "{"}) {
            FrameActivity activity = start(database);
            assertEquals(0, grid(activity, R.id.fragment_vertical).getAdapter().getItemCount());
            assertEquals(0, grid(activity, R.id.fragment_horizontal).getAdapter().getItemCount());
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
    }

    @Test
    public void gridsAreSpacedWithAndWithoutTheirOuterEdges() throws Exception {
        FrameActivity activity = start(FRAMES);
        RecyclerView vertical = grid(activity, R.id.fragment_vertical);
        assertEquals(0, vertical.getChildAt(0).getLeft());
        assertEquals(0, vertical.getChildAt(0).getTop());
        assertEquals(10, vertical.getChildAt(1).getLeft() - vertical.getChildAt(0).getRight());
        assertEquals(vertical.getWidth(), vertical.getChildAt(1).getRight());
        assertEquals(10, vertical.getChildAt(2).getTop() - vertical.getChildAt(0).getBottom());

        RecyclerView horizontal = grid(activity, R.id.fragment_horizontal);
        // With edges included, column 0 gets left 10 and right 5, and column 1 gets left 5 and
        // right 10, so the same 10-pixel gap also runs around the outside.
        assertEquals(10, horizontal.getChildAt(0).getLeft());
        assertEquals(10, horizontal.getChildAt(0).getTop());
        assertEquals(10, horizontal.getChildAt(1).getLeft() - horizontal.getChildAt(0).getRight());
        assertEquals(horizontal.getWidth() - 10, horizontal.getChildAt(1).getRight());
    }

    private static Intent tap(Activity activity, int fragmentId, int position) {
        RecyclerView grid = grid(activity, fragmentId);
        View cell = grid.getChildAt(position);
        float x = (cell.getLeft() + cell.getRight()) / 2f;
        float y = (cell.getTop() + cell.getBottom()) / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at one point and time make a single tap, which the touch listener turns
        // into onClick; the test expects the activity then to finish with RESULT_OK.
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return shadowOf(activity).getResultIntent();
    }

    @Test
    public void tapOnAVerticalFrameReturnsItsUrl() throws Exception {
        Intent result = tap(start(FRAMES), R.id.fragment_vertical, 1);
        assertEquals(1, result.getIntExtra("position", -1));
        assertEquals("Vertical", result.getStringExtra("Vertical"));
        assertEquals("v1.png", result.getStringExtra("urlvertical"));
    }

    @Test
    public void tapOnAHorizontalFrameReturnsItsUrl() throws Exception {
        Intent result = tap(start(FRAMES), R.id.fragment_horizontal, 0);
        assertEquals(0, result.getIntExtra("position", -1));
        assertEquals("Horizontal", result.getStringExtra("Horizontal"));
        assertEquals("h0.png", result.getStringExtra("urlHorizontal"));
    }
}
