/*
 * Robolectric tests that drive MainActivity, HomeActivity and LockDeviceAdminReceiver through four
 * flows: adding the screen-off shortcut, removing the device admin, opening the privacy policy
 * link and a flexible Play in-app update. Admin events are delivered by calling the receiver's
 * onReceive directly. Whatever activity the receiver starts is then handed to MainActivity, as a
 * relaunch would be. Launcher shortcuts are checked through the broadcasts Robolectric records on
 * the application. Because each test calls TestSupport.reset and grantAll first, no singleton or
 * missing permission carries over from an earlier test.
 */
package com.valdaza.screenlock;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.KeyguardManager;
import android.app.admin.DeviceAdminReceiver;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The screen-off shortcut with its device admin, the privacy policy link and
 * the in-app update.
 */
@RunWith(RobolectricTestRunner.class)
public class ShortcutAndUpdateTest {
    final Context app = RuntimeEnvironment.getApplication();
    /**
     * The component the app declares as its device admin; intents and DevicePolicyManager calls
     * below compare against it.
     */
    final ComponentName admin = new ComponentName(app, LockDeviceAdminReceiver.class);
    final DevicePolicyManager dpm = app.getSystemService(DevicePolicyManager.class);

    @Before
    public void setUp() {
        TestSupport.reset();
        TestSupport.grantAll();
    }

    /**
     * setup() runs create, start, postCreate, resume and visible. A null intent stands for a plain
     * launch from the launcher.
     */
    static MainActivity main(Intent i) {
        return Robolectric.buildActivity(MainActivity.class, i).setup().get();
    }

    /**
     * Returns the first recorded broadcast with this action, or null. Robolectric keeps every
     * broadcast of the test, so later ones with the same action are never reached.
     */
    Intent broadcast(String action) {
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        for (Intent i : sent) if (action.equals(i.getAction())) return i;
        return null;
    }

    /**
     * The component is set so the receiver sees the event as aimed at its own admin.
     * getNextStartedActivity removes the intent from Robolectric's queue and gives null when the
     * receiver started nothing.
     */
    Intent adminEvent(String action) {
        new LockDeviceAdminReceiver().onReceive(app, new Intent(action).setComponent(admin));
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void screenOffEntryAsksForAdminThenShortcutLocks() {
        MainActivity a = main(null);
        TestSupport.click(a, "screen_off");
        Intent off = ExitTest.last(a);
        assertEquals(HomeActivity.class.getName(), off.getComponent().getClassName());
        assertEquals("turn_off", off.getStringExtra("turn_off"));
        // Without an active admin, HomeActivity must ask for one and finish rather than lock the
        // screen.
        Activity home = Robolectric.buildActivity(HomeActivity.class, off).setup().get();
        Intent ask = ExitTest.last(home);
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, ask.getAction());
        assertEquals(admin, ask.getParcelableExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN));
        assertTrue(home.isFinishing());
        // The admin is marked active before the enabled event, so the app sees it granted when it
        // handles the relaunch.
        shadowOf(dpm).setActiveAdmin(admin);
        Intent created = adminEvent(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_ENABLED);
        // Passing the receiver's intent to MainActivity is the step that should send the
        // install-shortcut broadcast.
        main(created);
        Intent add = broadcast("com.android.launcher.action.INSTALL_SHORTCUT");
        assertEquals("Screen Off", add.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        Intent shortcut = add.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        assertEquals(HomeActivity.class.getName(), shortcut.getComponent().getClassName());
        assertEquals("turn_off", shortcut.getStringExtra("turn_off"));
        home = Robolectric.buildActivity(HomeActivity.class, shortcut).setup().get();
        // With the admin active, opening the shortcut's intent locks at once; the lock is observed
        // through Robolectric's keyguard state.
        assertTrue(app.getSystemService(KeyguardManager.class).isKeyguardLocked());
        assertTrue(home.isFinishing());
    }

    @Test
    public void uninstallEntryRemovesAdminAndShortcut() {
        // An admin must be active first, or disableAdmin would have nothing to remove.
        shadowOf(dpm).setActiveAdmin(admin);
        MainActivity a = main(null);
        TestSupport.click(a, "disableAdmin");
        assertFalse(dpm.isAdminActive(admin));
        assertTrue(a.lockPrefs.getBoolean("uninstall", false));
        // The disabled event relaunches MainActivity, which reads the stored uninstall flag before
        // dropping the shortcut and showing the toast.
        main(adminEvent(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_DISABLED));
        Intent removed = broadcast("com.android.launcher.action.UNINSTALL_SHORTCUT");
        assertEquals("Screen Off", removed.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        assertEquals(a.getString(R.string.disableAdmin_sucess), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void privacyPolicyOpensAddressAndIgnoresNoBrowser() {
        MainActivity a = main(null);
        TestSupport.click(a, "privacy_policy");
        Intent view = ExitTest.last(a);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("http://screenlock-policy.example/policy"), view.getData());
        // From here on, startActivity throws when no activity resolves the intent. The second tap
        // must absorb that error, so no start is recorded and last gives null.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        TestSupport.click(a, "privacy_policy");
        assertNull(ExitTest.last(a));
    }

    @Test
    public void downloadedUpdateOffersRestartThatCompletesIt() {
        MainActivity a = main(null);
        FakeAppUpdateManager fake = new FakeAppUpdateManager(a);
        fake.setUpdateAvailable(2, AppUpdateType.FLEXIBLE);
        // The fake is swapped in after setup so that checkForUpdate queries it instead of the real
        // Play service; version code 2 is offered as a flexible update.
        a.appUpdateManager = fake;
        a.checkForUpdate();
        // Idling runs the queued task listeners that open the confirmation dialog.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fake.isConfirmationDialogVisible());
        fake.userAcceptsUpdate();
        fake.downloadStarts();
        fake.downloadCompletes();
        // Idling delivers the downloaded state, which shows a snackbar; its action view is found
        // by the Material library's id.
        shadowOf(Looper.getMainLooper()).idle();
        TextView restart = a.findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals("Restart", restart.getText().toString());
        assertFalse(fake.isInstallSplashScreenVisible());
        // Clicking Restart has to call completeUpdate, which the fake reports as the install
        // splash screen becoming visible.
        restart.performClick();
        assertTrue(fake.isInstallSplashScreenVisible());
    }
}
