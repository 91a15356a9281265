package com.valdaza.screenlock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;


import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import java.util.Arrays;
import java.util.List;

import unnamed.AppPreferences;
import unnamed.ObjectPreferences;

/**
 * Shared test steps: draws and stores patterns, taps settings entries, grants what the user grants,
 * and clears the app's process-wide singletons between tests.
 */
public final class TestSupport {
    /**
     * Clears the singletons the app keeps for the life of its process (Robolectric keeps statics
     * from test to test).
     */
    public static void reset() {
        // Any new process-wide singleton must also be cleared here, or one test's state leaks into
        // the next.
        NativeAdManager.instance = null;
        InterstitialAds.instance = null;
        AppPreferences.instance = null;
    }

    /**
     * Grants the runtime permissions, the overlay and write-settings access the app asks for.
     */
    public static void grantAll() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_SETTINGS);
        ShadowSettings.setCanDrawOverlays(true);
    }

    /** LockPatternView's cells for indexes 0-8, row by row. */
    public static List<LockPatternView.PatternCell> cells(int... c) {
        LockPatternView.PatternCell[] p = new LockPatternView.PatternCell[c.length];
        // Index 5 gives row 5 / 3 = 1 and column 5 % 3 = 2.
        for (int i = 0; i < c.length; i++) p[i] = LockPatternView.PatternCell.cells[c[i] / 3][c[i] % 3];
        return Arrays.asList(p);
    }

    /** Stores cells as a pattern in the named preference file under key, as the pattern screens do. */
    public static void store(String name, String key, int... c) {
        CloudFileInfo info = new CloudFileInfo();
        info.pattern = cells(c);
        ObjectPreferences p = ObjectPreferences.getInstance(RuntimeEnvironment.getApplication(), name);
        p.putObject(key, info);
        // commit writes at once, so a screen built right after reads the pattern.
        p.editor.commit();
    }

    /** Saves cells as the unlock pattern. */
    public static void savePattern(int... c) {
        store("PREFERENCE_LIST_SHARE_CLOUD_FILE_KEY", "PREFERENCE_LIST_SHARE_CLOUD_FILE_VALUE", c);
    }

    /** Taps the settings entry with this key. */
    public static void click(PreferenceActivity a, String key) {
        ListView list = a.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Goes through the list's item click so the preference's own click handling runs;
            // every entry with this key is tapped.
            if (key.equals(((Preference) list.getAdapter().getItem(i)).getKey())) list.performItemClick(null, i, i);
        }
    }

    /**
     * With everything granted, taps the settings entry with this key and opens the screen it starts,
     * which must be of the given type.
     */
    public static <T extends Activity> T fromSettings(String key, Class<T> type) {
        grantAll();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clears what setup started (permission and settings screens), so next is what the tap
        // started.
        shadowOf(main).clearNextStartedActivities();
        click(main, key);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /**
     * Draws cells (0-8, row by row) as one finger stroke: down on the first, a move to each, up.
     * A view that its screen never laid out is given 300 x 300 first.
     */
    public static void draw(LockPatternView view, int... cells) {
        // Lays the view out at a fixed 300 x 300, so the cell coordinates come from a known size.
        if (!view.isLaidOut()) {
            view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 300, 300);
        }
        // cells must not be empty. The loop below moves onto the first cell again after this down.
        touch(view, MotionEvent.ACTION_DOWN, view.getCellX(cells[0] % 3), view.getCellY(cells[0] / 3));
        for (int cell : cells) {
            // x comes from the column (cell % 3) and y from the row (cell / 3): cell 7 is column
            // 1, row 2.
            touch(view, MotionEvent.ACTION_MOVE, view.getCellX(cell % 3), view.getCellY(cell / 3));
        }
        int last = cells[cells.length - 1];
        touch(view, MotionEvent.ACTION_UP, view.getCellX(last % 3), view.getCellY(last / 3));
    }

    public static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now; metaState 0.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // Returns the event to the pool, so the view must not keep it after dispatch.
        event.recycle();
    }
}
