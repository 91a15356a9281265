package com.valdaza.screenlock;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.gun0912.tedpermission.TedPermissionActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import unnamed.AppPreferences;

/**
 * Shared test steps: draws patterns on LockPatternView with real touch events, grants what the
 * user grants, and clears the app's process-wide singletons between tests.
 */
public final class TestSupport {
    /**
     * Clears the singletons the app keeps for the life of its process (Robolectric keeps statics
     * from test to test).
     */
    public static void reset() {
        NativeAdManager.instance = null;
        InterstitialAds.instance = null;
        AppPreferences.instance = null;
        TedPermissionActivity.permissionListenerStack = null;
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

    /**
     * Draws cells (0-8, row by row) as one finger stroke: down on the first, a move to each, up.
     */
    public static void draw(LockPatternView view, int... cells) {
        if (view.getWidth() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 300, 300);
        }
        touch(view, MotionEvent.ACTION_DOWN, view.getCellX(cells[0] % 3), view.getCellY(cells[0] / 3));
        for (int cell : cells) {
            touch(view, MotionEvent.ACTION_MOVE, view.getCellX(cell % 3), view.getCellY(cell / 3));
        }
        int last = cells[cells.length - 1];
        touch(view, MotionEvent.ACTION_UP, view.getCellX(last % 3), view.getCellY(last / 3));
    }

    public static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
