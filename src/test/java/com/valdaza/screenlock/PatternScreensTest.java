/*
 * Walks the pattern screens end to end. A pattern drawn on LockScreenEditActivity and saved must
 * be drawn again on LockScreenConfirmActivity. A match stores it as a CloudFileInfo under
 * PREFERENCE_LIST_SHARE_CLOUD_FILE_KEY, starts MainService and sets service_enabled in two
 * preference files. LockOldPasswordActivity guards changing the pattern, and the options-menu
 * toggles for display and tactile feedback are stored in the default preferences and read by all
 * three screens.
 */
package com.valdaza.screenlock;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.Window;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ObjectPreferences;

/**
 * Setting, confirming and changing the pattern, and the pattern options, driven
 * through the screens with drawn patterns.
 */
@RunWith(RobolectricTestRunner.class)
public class PatternScreensTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    private static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    private String saved() {
        // Reads the stored pattern back through ObjectPreferences and returns it as a string; null
        // means nothing has been saved yet.
        CloudFileInfo info = (CloudFileInfo) ObjectPreferences.getInstance(app, "PREFERENCE_LIST_SHARE_CLOUD_FILE_KEY")
                .getObject("PREFERENCE_LIST_SHARE_CLOUD_FILE_VALUE");
        return info == null ? null : info.pattern.toString();
    }

    @Test
    public void setPatternFromSettingsSavesItAndTurnsLockOn() {
        LockScreenEditActivity edit = TestSupport.fromSettings("button", LockScreenEditActivity.class);
        TestSupport.draw(edit.patternView, 0, 5, 6);
        // For 0,5,6 the strength label reads Good and the point bitmap becomes the yellow one.
        assertEquals("Good", edit.resultText.getText().toString());
        assertSame(edit.patternView.pointAreaBitmaps.get(LockPatternView.DisplayMode.YELLOW), edit.patternView.pointAreaBitmap);
        edit.saveButton.performClick();
        Intent next = shadowOf(edit).getNextStartedActivity();
        assertEquals(LockScreenConfirmActivity.class.getName(), next.getComponent().getClassName());
        LockScreenConfirmActivity confirm = Robolectric.buildActivity(LockScreenConfirmActivity.class, next).setup().get();
        // 0,5 is short of the pattern from the edit screen, so nothing is saved yet.
        TestSupport.draw(confirm.patternView, 0, 5);
        assertEquals("Wrong pattern, try again", confirm.resultText.getText().toString());
        assertFalse(confirm.isFinishing());
        assertNull(saved());
        TestSupport.draw(confirm.patternView, 0, 5, 6);
        assertTrue(confirm.isFinishing());
        // Only the matching second draw saves the pattern and closes the confirm screen.
        assertEquals(TestSupport.cells(0, 5, 6).toString(), saved());
        assertEquals(MainService.class.getName(), shadowOf(confirm).getNextStartedService().getComponent().getClassName());
        assertTrue(app.getSharedPreferences("com.securesolution.app.lockscreen_preferences", 0).getBoolean("service_enabled", false));
        // service_enabled is written to both the lock preferences and the default preferences.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("service_enabled", false));
    }

    @Test
    public void changePatternFromSettingsAcceptsOnlySavedPattern() {
        TestSupport.savePattern(0, 4, 8, 5);
        LockOldPasswordActivity old = TestSupport.fromSettings("change_pattern", LockOldPasswordActivity.class);
        // 0,4,8 is a prefix of the saved 0,4,8,5 and still fails; a prefix does not count.
        TestSupport.draw(old.patternView, 0, 4, 8);
        assertEquals("Wrong pattern, try again", old.messageView.getText().toString());
        assertNull(shadowOf(old).getNextStartedActivity());
        TestSupport.draw(old.patternView, 0, 4, 8, 5);
        // Passing the old pattern leads to the edit screen for a new one.
        assertEquals(LockScreenEditActivity.class.getName(), shadowOf(old).getNextStartedActivity().getComponent().getClassName());
        assertTrue(old.isFinishing());
    }

    @Test
    public void sameCellsInAnotherOrderFail() {
        // Seeds the pattern the confirm screen compares against under its own key, without going
        // through the edit screen.
        TestSupport.store("PREFERENCE_LIST_SHARE_CLOUD_FILE__CONFIRM_KEY", "PREFERENCE_LIST_SHARE_CLOUD_FILE_VALUE_CONFIRM", 0, 1, 2);
        LockScreenConfirmActivity confirm = start(LockScreenConfirmActivity.class);
        // The same cells drawn in reverse order fail, on the confirm and old-pattern screens
        // alike.
        TestSupport.draw(confirm.patternView, 2, 1, 0);
        assertEquals("Wrong pattern, try again", confirm.resultText.getText().toString());
        assertNull(shadowOf(confirm).getNextStartedService());
        TestSupport.savePattern(0, 1, 2);
        LockOldPasswordActivity old = start(LockOldPasswordActivity.class);
        TestSupport.draw(old.patternView, 2, 1, 0);
        assertEquals("Wrong pattern, try again", old.messageView.getText().toString());
        assertNull(shadowOf(old).getNextStartedActivity());
    }

    @Test
    public void optionsMenuTogglesAreAppliedByEveryPatternScreen() {
        LockScreenEditActivity edit = start(LockScreenEditActivity.class);
        assertTrue(edit.getActionBar().isShowing());
        // Menu items are fired through the window's options panel; each press flips the stored
        // setting.
        edit.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, R.id.toggle_display, 0);
        edit.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, R.id.toggle_tactile, 0);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        assertFalse(prefs.getBoolean("displayPattern", true));
        assertFalse(prefs.getBoolean("tactileFeedback", true));
        // The edit screen already open and two newly opened screens all pick up the settings, with
        // display off meaning stealth mode.
        LockPatternView[] views = {edit.patternView,
                start(LockScreenConfirmActivity.class).patternView,
                start(LockOldPasswordActivity.class).patternView};
        for (LockPatternView v : views) {
            assertTrue(v.stealthMode);
            assertFalse(v.tactileFeedback);
        }
        edit.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, R.id.toggle_display, 0);
        assertTrue(prefs.getBoolean("displayPattern", false));
        // Toggling back applies at once to the open edit screen, not only to screens opened later.
        assertFalse(edit.patternView.stealthMode);
    }
}
