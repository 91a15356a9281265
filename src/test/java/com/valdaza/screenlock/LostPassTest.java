/*
 * Tests the recovery screen reached from a forgotten pattern, where numbers of recent callers
 * stored in phone_number_called must be typed. enter() fills up to five fields through the
 * on-screen keypad, which writes only into the focused field, then presses OK and returns whatever
 * activity started, or null on rejection. Matching uses the last six digits, does not count one
 * caller twice and needs more matches when more callers are stored; a success opens
 * LockScreenEditActivity.
 */
package com.valdaza.screenlock;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * "forgot pattern" from the unlock screen, the recovery keypad and its number matching.
 */
@RunWith(RobolectricTestRunner.class)
public class LostPassTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences lock = app.getSharedPreferences("com.securesolution.app.lockscreen_preferences", 0);

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    private static LostPassActivity open() {
        return Robolectric.buildActivity(LostPassActivity.class).setup().get();
    }

    /** Types each number on the keypad into the next field, presses OK, returns what started. */
    private Intent enter(LostPassActivity a, String... numbers) {
        EditText[] fields = {a.num1Edit, a.num2Edit, a.num3Edit, a.num4Edit, a.num5Edit};
        // Ordered so that keys[d] is the button for digit d.
        View[] keys = {a.zeroButton, a.oneButton, a.twoButton, a.threeButton, a.fourButton,
                a.fiveButton, a.sixButton, a.sevenButton, a.eightButton, a.nineButton};
        for (int i = 0; i < 5; i++) {
            fields[i].setText("");
            fields[i].requestFocus();
            // c - '0' maps each digit character to its key, so the strings must hold digits only;
            // missing entries leave the field empty.
            for (char c : (i < numbers.length ? numbers[i] : "").toCharArray()) keys[c - '0'].performClick();
        }
        a.okButton.performClick();
        // A rejected entry starts nothing, so this returns null.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void forgotPatternLeadsToTheEditScreen() {
        TestSupport.grantAll();
        UnLockScreenAndroid8Activity u = Robolectric.buildActivity(UnLockScreenAndroid8Activity.class).setup().get();
        u.rootView.findViewById(R.id.forgot_pattern).performClick();
        // The unlock screen finishes with its finished flag set, and the 550 ms wait below shows
        // no relaunch.
        assertTrue(u.isFinishing() && u.finished);
        Intent lost = shadowOf(app).getNextStartedActivity();
        assertEquals(LostPassActivity.class.getName(), lost.getComponent().getClassName());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(550));
        assertNull(shadowOf(app).getNextStartedActivity());

        lock.edit().putString("phone_number_called", "111111,222222,333333").commit();
        ActivityController<LostPassActivity> c = Robolectric.buildActivity(LostPassActivity.class, lost).setup();
        LostPassActivity a = c.get();
        // Three stored callers and three matching entries are enough to open the edit screen.
        Intent edit = enter(a, "111111", "222222", "333333");
        assertEquals("333333", a.num3Edit.getText().toString());
        assertEquals(LockScreenEditActivity.class.getName(), edit.getComponent().getClassName());
        // Pausing after success finishes the recovery screen without starting the lock again.
        c.pause();
        assertTrue(a.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void numberMatchingRules() {
        lock.edit().putString("phone_number_called", "111111,222222,333333").commit();
        LostPassActivity a = open();
        // 111111 typed twice counts once, so only two of three callers match and a toast reports
        // it.
        assertNull(enter(a, "111111", "111111", "222222"));
        assertEquals(app.getString(R.string.lostpass_incorrect), ShadowToast.getTextOfLatestToast());
        // 0911111111 matches 111111 by its last six digits.
        assertNotNull(enter(a, "0911111111", "222222", "333333"));
        lock.edit().putString("phone_number_called", "111111,222222,333333,444444,555555,666666").commit();
        // With six callers stored, three matches are no longer enough; four are.
        assertNull(enter(a, "111111", "222222", "333333"));
        // Two toasts, one for each rejection so far.
        assertEquals(2, ShadowToast.shownToastCount());
        assertNotNull(enter(a, "111111", "222222", "333333", "444444"));
    }

    @Test
    public void deleteRemovesTheLastDigit() {
        LostPassActivity a = open();
        a.num2Edit.requestFocus();
        a.fourButton.performClick();
        a.twoButton.performClick();
        // Delete removes only the last digit of the focused field, 42 becoming 4.
        a.deleteButton.performClick();
        assertEquals("4", a.num2Edit.getText().toString());
        assertEquals("", a.num1Edit.getText().toString());
    }

    @Test
    public void cancelReturnsToLockAndCallCloses() {
        ActivityController<LostPassActivity> c = Robolectric.buildActivity(LostPassActivity.class).setup();
        LostPassActivity a = c.get();
        a.cancelButton.performClick();
        Intent back = shadowOf(app).getNextStartedActivity();
        assertEquals(UnLockScreenAndroid8Activity.class.getName(), back.getComponent().getClassName());
        assertTrue(a.isFinishing());
        // After cancel has already started the lock screen, pausing must not start it a second
        // time.
        c.pause();
        assertNull(shadowOf(app).getNextStartedActivity());
        LostPassActivity b = open();
        // A ringing call closes the recovery screen.
        shadowOf(b.getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_RINGING);
        assertTrue(b.isFinishing());
    }
}
