/*
 * Runs the unlock screens against the saved pattern 0,1,2,5,8. Screen off with the service running
 * starts UnLockScreenAndroid8Activity and sets the state to "lock". While shown, that screen
 * shortens the system screen-off timeout and keeps the old value under system_turn_off_time. A
 * correct draw finishes it, restores the timeout, counts the unlock and sets "unlock". Wrong
 * patterns, ringing calls, the home and recent keys and the older UnLockScreenAppActivity are
 * checked separately.
 */
package com.valdaza.screenlock;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import unnamed.BitmapLoader;

/**
 * The unlock screen shown on screen off, its pattern check, call and home-key handling.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LockScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences lock = app.getSharedPreferences("com.securesolution.app.lockscreen_preferences", 0);
    private final SharedPreferences my = app.getSharedPreferences("MY_PREFS", 0);

    @Before
    public void setUp() {
        TestSupport.reset();
        TestSupport.grantAll();
        // The pattern every correct draw in this class repeats.
        TestSupport.savePattern(0, 1, 2, 5, 8);
    }

    private static UnLockScreenAndroid8Activity open() {
        return Robolectric.buildActivity(UnLockScreenAndroid8Activity.class).setup().get();
    }

    @Test
    @Config(qualifiers = "w480dp-h800dp")
    public void screenOffLocksAndPatternUnlocksWithBannerTried() {
        // The 30000 ms timeout is the value expected to be saved and later restored.
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 30000);
        my.edit().putString("imagebackground", "bg2a.jpg").putInt("count_unlock", 10).commit();
        lock.edit().putBoolean("service_enabled", true).commit();
        // Starts the service with service_enabled set, as a running lock would be, before the
        // screen goes off.
        Robolectric.buildService(MainService.class).create().startCommand(0, 1);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(getMainLooper()).idle();
        Intent shown = shadowOf(app).getNextStartedActivity();
        assertEquals(UnLockScreenAndroid8Activity.class.getName(), shown.getComponent().getClassName());
        assertEquals("lock", lock.getString("current_state", null));

        UnLockScreenAndroid8Activity a = Robolectric.buildActivity(UnLockScreenAndroid8Activity.class, shown).setup().get();
        // The date line uses the pattern "EEE, yyyy MMM dd" in the default locale.
        assertEquals(new SimpleDateFormat("EEE, yyyy MMM dd").format(new Date()), a.dateTimeText.getText().toString());
        Bitmap bg = ((BitmapDrawable) a.unlockImage.getDrawable()).getBitmap();
        // Native graphics mode gives real pixels, so the shown background can be compared with the
        // asset decoded at the same size.
        assertTrue(bg.sameAs(BitmapLoader.fromAsset(app, "imagebackground/bg2a.jpg", bg.getWidth(), bg.getHeight())));
        assertEquals(30000, my.getInt("system_turn_off_time", 0));
        // While shown, the system timeout is lowered to 12000 ms and the old value kept in
        // MY_PREFS.
        assertEquals(12000, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 0));
        shadowOf(getMainLooper()).idle();

        TestSupport.draw(a.patternView, 0, 1, 2, 5, 8);
        assertTrue(a.isFinishing() && a.finished);
        assertEquals("unlock", lock.getString("current_state", null));
        // count_unlock goes from 10 to 11 on a correct unlock.
        assertEquals(11, my.getInt("count_unlock", 0));
        assertEquals(30000, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 0));
        // Waiting 550 ms with no start shows that the finished screen schedules no relaunch.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(550));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void wrongPatternShowsErrorThenClears() {
        UnLockScreenAndroid8Activity a = open();
        // 0,1,2 is only the start of the saved pattern, so it is rejected.
        TestSupport.draw(a.patternView, 0, 1, 2);
        assertEquals(app.getString(R.string.error_password), a.resultText.getText().toString());
        assertFalse(a.isFinishing());
        // After 1500 ms the error text is cleared and the drawn pattern reset for another try.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals("", a.resultText.getText().toString());
        assertTrue(a.patternView.pattern.isEmpty());
    }

    @Test
    public void ringingCallClosesWithoutRelaunch() {
        UnLockScreenAndroid8Activity a = open();
        // Setting the shadow call state notifies the screen's phone-state listener.
        shadowOf(a.telephonyManager).setCallState(TelephonyManager.CALL_STATE_RINGING);
        assertTrue(a.isFinishing() && a.finished);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(550));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void homeAndRecentKeysBringItBack() {
        UnLockScreenAndroid8Activity a = open();
        for (String reason : new String[] {"homekey", "recentapps"}) {
            // Each system-dialog close with reason homekey or recentapps must start the unlock
            // screen again.
            app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", reason));
            shadowOf(getMainLooper()).idle();
            assertEquals(UnLockScreenAndroid8Activity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void preOreoScreenUnlocks() {
        ActivityController<UnLockScreenAppActivity> c = Robolectric.buildActivity(UnLockScreenAppActivity.class).setup();
        UnLockScreenAppActivity a = c.get();
        // Gaining focus is expected to hide the status and navigation bars.
        a.onWindowFocusChanged(true);
        int hidden = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        assertEquals(hidden, a.getWindow().getDecorView().getSystemUiVisibility() & hidden);
        ShadowTelephonyManager calls = shadowOf(a.getSystemService(TelephonyManager.class));
        PhoneStateListener listener = calls.getListener();
        c.pause().resume();
        // A pause and resume must keep the same registered listener rather than adding another.
        assertSame(listener, calls.getListener());
        a.adRoll = 0;
        TestSupport.draw(a.patternView, 0, 1, 2, 5, 8);
        assertTrue(a.isFinishing() && a.skipRelaunch);
        // After unlock the phone-state listener is unregistered and no relaunch is wanted.
        assertEquals(PhoneStateListener.LISTEN_NONE, calls.getEventFlags());
        assertEquals("unlock", lock.getString("current_state", null));
        // The count starts from the default 0 here, so one unlock gives 1.
        assertEquals(1, my.getInt("count_unlock", 0));
    }
}
