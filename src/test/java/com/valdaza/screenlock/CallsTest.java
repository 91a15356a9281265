/*
 * Drives the phone-state receivers with broadcasts and checks the lock preferences they write and
 * the screen they start. Each call() sends one phone-state change and runs the main looper, so the
 * in-call flag, the recorded callers and any started activity can be read straight after. The
 * tests pin down that the unlock screen comes back only when a call ends while the state is
 * "lock", and that screen off during a call leaves the state alone.
 */
package com.valdaza.screenlock;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

import com.valdaza.screenlock.receiver.ReceiverUnLockScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Phone-state broadcasts mark calls, record the callers and bring the lock back after a
 * call that came in while locked.
 */
@RunWith(RobolectricTestRunner.class)
public class CallsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences lock = app.getSharedPreferences("com.securesolution.app.lockscreen_preferences", 0);

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    private void call(String state, String number) {
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, state).putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number));
        // Broadcasts are delivered on the main looper; without idling, the receivers would not yet
        // have run when the asserts read the preferences.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void callEndingWhileLockedShowsUnlockScreen() {
        lock.edit().putString("current_state", "lock").commit();
        call(TelephonyManager.EXTRA_STATE_RINGING, "0912345678");
        assertTrue(lock.getBoolean("incomming_state", false));
        assertNull(shadowOf(app).getNextStartedActivity());
        call(TelephonyManager.EXTRA_STATE_IDLE, null);
        assertFalse(lock.getBoolean("incomming_state", true));
        Intent shown = shadowOf(app).getNextStartedActivity();
        assertEquals(UnLockScreenAndroid8Activity.class.getName(), shown.getComponent().getClassName());
        // The start comes from a receiver, not an activity, so the intent must carry
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((shown.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void callersRecordedOnceByLastSixDigitsAndUnlockedIdleStartsNothing() {
        lock.edit().putString("current_state", "unlock").commit();
        call(TelephonyManager.EXTRA_STATE_OFFHOOK, "0912345678");
        assertTrue(lock.getBoolean("incomming_state", false));
        call(TelephonyManager.EXTRA_STATE_RINGING, "0912345678");
        call(TelephonyManager.EXTRA_STATE_RINGING, "5550001");
        call(TelephonyManager.EXTRA_STATE_RINGING, "");
        call(TelephonyManager.EXTRA_STATE_IDLE, "777777");
        // Trace: 0912345678 keeps 345678 and 5550001 keeps 550001; the repeated number is stored
        // once, the empty one is skipped and the number on the idle broadcast is not stored.
        assertEquals("345678,550001", lock.getString("phone_number_called", null));
        assertFalse(lock.getBoolean("incomming_state", true));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void screenOffDuringCallStartsNothing() {
        lock.edit().putBoolean("incomming_state", true).putString("current_state", "unlock").commit();
        // Calls the receiver directly with the in-call flag set, so only its own check decides
        // whether the lock screen starts.
        new ReceiverUnLockScreen().onReceive(app, new Intent(Intent.ACTION_SCREEN_OFF));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("unlock", lock.getString("current_state", null));
    }
}
