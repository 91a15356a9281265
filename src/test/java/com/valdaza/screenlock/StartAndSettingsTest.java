/*
 * Robolectric tests covering three parts of the app. SplashActivity hands off to MainActivity
 * either at once or after a fixed delay. MainActivity, a preference screen, sends the user to
 * missing system settings and asks for runtime permissions through TedPermission. Its
 * service_enabled checkbox starts and stops MainService. Permissions, overlay and write-settings
 * access are set through shadows before an activity is built, because the screens check them when
 * created and resumed. The lock state is read from the app's named preferences file, and one test
 * shows the checkbox following that file, not the default preferences.
 */
package com.valdaza.screenlock;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.gun0912.tedpermission.TedPermissionActivity;
import com.gun0912.tedpermission.provider.TedPermissionProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAppOpsManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The splash start, the settings screen and the lock on/off checkbox.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAndSettingsTest {
    final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    /**
     * Skips the permission-request intents that Robolectric records for requestPermissions.
     * Returns the class name of the next explicit start, the action of an implicit one such as a
     * settings screen, or null. Each call consumes intents, so calls in a row walk through the
     * starts in order.
     */
    static String next(Activity a) {
        Intent i;
        do i = shadowOf(a).getNextStartedActivity(); while (i != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(i.getAction()));
        return i == null ? null : i.getComponent() == null ? i.getAction() : i.getComponent().getClassName();
    }

    /**
     * False when the key was never written, as on a fresh install.
     */
    boolean lockOn() {
        return app.getSharedPreferences("com.securesolution.app.lockscreen_preferences", 0).getBoolean("service_enabled", false);
    }

    @Test
    public void splashOpensMainAtOnceWhenPermissionMissingAndGoesOnPastNoFill() {
        // Only create runs, so the hand-off happens during onCreate when permissions are missing.
        SplashActivity s = Robolectric.buildActivity(SplashActivity.class).create().get();
        assertEquals("Loading....", ((TextView) s.findViewById(R.id.txt_loading)).getText().toString());
        assertEquals(MainActivity.class.getName(), next(s));
        assertTrue(s.isFinishing());
        assertTrue(NativeAdManager.instance.interstitialRequested);
        // Idling delivers the ad stub's no-fill answer, which must clear the pending request and
        // leave no interstitial.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(NativeAdManager.instance.interstitialRequested);
        assertNull(NativeAdManager.instance.interstitial);
    }

    @Test
    public void splashWaitsWhenAllGrantedAndSkipsOnceDestroyed() {
        // Overlay and write-settings access alone still send the user to MainActivity at once,
        // since other permissions are missing.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_SETTINGS);
        ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class).create();
        assertEquals(MainActivity.class.getName(), next(c.get()));
        c.destroy();
        TestSupport.grantAll();
        SplashActivity s = Robolectric.buildActivity(SplashActivity.class).create().get();
        // With everything granted, the splash waits exactly 3500 ms: nothing at 3499 ms,
        // MainActivity 1 ms later.
        ShadowLooper.idleMainLooper(3499, TimeUnit.MILLISECONDS);
        assertNull(next(s));
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals(MainActivity.class.getName(), next(s));
        // next reads Robolectric's shared record of started activities, so it would also catch a
        // start from this splash, which was destroyed before its delay ran out.
        Robolectric.buildActivity(SplashActivity.class).create().destroy();
        ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS);
        assertNull(next(s));
    }

    @Test
    public void settingsListsEntriesAsksPermissionsAndTellsDenial() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListAdapter adapter = a.getListView().getAdapter();
        List<String> keys = new ArrayList<>();
        // Collects the keys in adapter order; the assertion fixes both the set of entries and
        // their order.
        for (int i = 0; i < adapter.getCount(); i++) keys.add(((Preference) adapter.getItem(i)).getKey());
        assertEquals(Arrays.asList("button", "service_enabled", "wallpaper", "change_pattern", "screen_off",
                "more_apps", "privacy_policy"), keys);
        // Overlay access is not granted after reset, so the overlay settings screen comes first,
        // then TedPermission.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, next(a));
        Intent ted = shadowOf(a).getNextStartedActivity();
        assertEquals(TedPermissionActivity.class.getName(), ted.getComponent().getClassName());
        String[] asked = ted.getStringArrayExtra("permissions");
        assertArrayEquals(new String[] {READ_MEDIA_IMAGES, READ_PHONE_STATE, READ_CALL_LOG}, asked);
        Robolectric.setupContentProvider(TedPermissionProvider.class); // the phone creates it at app start
        TedPermissionActivity t = Robolectric.buildActivity(TedPermissionActivity.class, ted).setup().get();
        assertArrayEquals(asked, shadowOf(t).getLastRequestedPermission().requestedPermissions);
        // -1 is PERMISSION_DENIED for each of the three. The library then shows its denial dialog;
        // closing it and idling must bring the app's request_permission1 toast.
        t.onRequestPermissionsResult(TedPermissionActivity.REQ_CODE_PERMISSION_REQUEST, asked, new int[] {-1, -1, -1});
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(a.getString(R.string.request_permission1), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resumeSendsToMissingSettingsScreenAndSyncsCheckbox() {
        ShadowSettings.setCanDrawOverlays(true);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("service_enabled", true).commit();
        ShadowAppOpsManager ops = shadowOf(app.getSystemService(AppOpsManager.class));
        // Write-settings access is refused through app ops, while overlay access is granted, so
        // the first start is the write-settings screen.
        ops.setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = c.get();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, next(a));
        // Discards one more started screen so that the next read sees the start made once access
        // is allowed.
        next(a);
        ops.setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        assertTrue(shadowOf(a).getNextStartedActivity().getBooleanExtra("OVERLAY", false));
        CheckBoxPreference box = (CheckBoxPreference) a.findPreference("service_enabled");
        // The default preferences hold true, yet the box stays unchecked, so it is not driven by
        // that file.
        assertFalse(box.isChecked());
        TestSupport.grantAll();
        TestSupport.savePattern(0, 1);
        app.getSharedPreferences("com.securesolution.app.lockscreen_preferences", 0).edit().putBoolean("service_enabled", true).commit();
        // Pause and resume re-run the checks. With permissions, a pattern and the app's own flag
        // all set, nothing is started and the box turns checked.
        c.pause().resume();
        assertNull(next(a));
        assertTrue(box.isChecked());
    }

    @Test
    public void lockCheckboxRunsServiceInForegroundAndStopsIt() {
        TestSupport.grantAll();
        TestSupport.savePattern(0, 1);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.click(a, "service_enabled");
        assertTrue(lockOn());
        Intent started = shadowOf(a).getNextStartedService();
        assertEquals(MainService.class.getName(), started.getComponent().getClassName());
        // startCommand must move the service to the foreground, which shows as a foreground
        // notification.
        ServiceController<MainService> service = Robolectric.buildService(MainService.class, started).create().startCommand(0, 1);
        assertNotNull(shadowOf(service.get()).getLastForegroundNotification());
        TestSupport.click(a, "service_enabled");
        assertFalse(lockOn());
        assertEquals(MainService.class.getName(), shadowOf(a).getNextStoppedService().getComponent().getClassName());
        // Destroying the service must not make it start itself again.
        service.destroy();
        assertNull(shadowOf(service.get()).getNextStartedService());
    }

    @Test
    public void lockCheckboxNeedsPatternAndPhonePermission() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
        TestSupport.click(a, "service_enabled");
        // The first argument is evaluated before r is reassigned, so this compares the setup
        // request with the one the tap made.
        assertNotSame(r, r = shadowOf(a).getLastRequestedPermission());
        // Request code 3 with READ_PHONE_STATE first is what the tap on a screen without
        // permissions must ask.
        assertEquals(3, r.requestCode);
        assertEquals(READ_PHONE_STATE, r.requestedPermissions[0]);
        assertFalse(((CheckBoxPreference) a.findPreference("service_enabled")).isChecked());
        assertNull(shadowOf(a).getNextStartedService());
        TestSupport.grantAll();
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drains the screen started during setup, so the next read sees only what the tap starts.
        next(a);
        TestSupport.click(a, "service_enabled");
        // With permissions but no saved pattern, the tap must send the user to draw one, without
        // starting the service.
        assertEquals(LockScreenEditActivity.class.getName(), next(a));
        assertNull(shadowOf(a).getNextStartedService());
    }
}
