/*
 * Exercises the back-press exit flow of MainActivity and the more-apps screen. Back finishes at
 * once with no active network; otherwise it shows a rate dialog, or a close dialog once rating was
 * declined or deferred less than half an hour ago. That choice rests on PREF_DONT_SHOW_RATE and
 * pref_30_minute in the default preferences, which the rate dialog's buttons write. Pressing OK on
 * the more-apps screen makes MainActivity finish at its next resume, after which moreapp_exit
 * reads false.
 */
package com.valdaza.screenlock;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.preference.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Leaving the app (rate and close dialogs) and the more-apps screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ExitTest {
    final Context app = RuntimeEnvironment.getApplication();
    final SharedPreferences rate = PreferenceManager.getDefaultSharedPreferences(app);

    @Before
    public void setUp() {
        TestSupport.reset();
        TestSupport.grantAll();
    }

    static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Returns the earliest queued start and drains the rest, so later checks do not see starts
     * left over from this step.
     */
    static Intent last(Activity a) {
        Intent r = shadowOf(a).getNextStartedActivity();
        while (shadowOf(a).getNextStartedActivity() != null) ;
        return r;
    }

    /** Presses back and returns the dialog it shows, or null. */
    static Dialog back(MainActivity a) {
        a.onBackPressed();
        Dialog d = ShadowDialog.getLatestDialog();
        // A dismissed dialog can still be the latest one, so only a showing dialog counts as the
        // result.
        return d != null && d.isShowing() ? d : null;
    }

    @Test
    public void backAsksToRateThenLaterGivesCloseDialog() {
        MainActivity a = main();
        Dialog d = back(a);
        d.findViewById(R.id.btnLate).performClick();
        assertFalse(d.isShowing());
        assertTrue(a.isFinishing());
        // Later stores the current time, checked to within one second, which the next back press
        // compares against.
        assertEquals(System.currentTimeMillis(), rate.getLong("pref_30_minute", 0), 1000);
        a = main();
        d = back(a);
        // Within the half hour the rate dialog is not offered again; the close dialog is shown
        // instead.
        assertSame(a.closeDialog, d);
        d.findViewById(R.id.tv_no).performClick();
        assertFalse(d.isShowing());
        // No only dismisses the close dialog; Yes on a fresh back press finishes.
        assertFalse(a.isFinishing());
        back(a).findViewById(R.id.tv_yes).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void rateOrNoStopsAskingAndLaterLastsHalfAnHour() {
        MainActivity a = main();
        back(a).findViewById(R.id.btnRate).performClick();
        assertEquals(Uri.parse("market://details?id=" + app.getPackageName()), last(a).getData());
        assertTrue(rate.getBoolean("PREF_DONT_SHOW_RATE", false));
        assertTrue(a.isFinishing());
        a = main();
        assertSame(a.closeDialog, back(a));
        // The flag is removed so the next back offers the rate dialog again and No can be seen
        // setting it.
        rate.edit().remove("PREF_DONT_SHOW_RATE").commit();
        back(a).findViewById(R.id.btnNo).performClick();
        assertTrue(rate.getBoolean("PREF_DONT_SHOW_RATE", false));
        // 1800001 ms is one millisecond past 30 minutes, so the deferral has run out and the rate
        // dialog returns.
        rate.edit().remove("PREF_DONT_SHOW_RATE").putLong("pref_30_minute", System.currentTimeMillis() - 1800001).commit();
        assertNotNull(back(main()).findViewById(R.id.btnRate));
    }

    @Test
    public void backOfflineFinishesAtOnce() {
        MainActivity a = main();
        // With no active network the rate dialog is skipped entirely.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertNull(back(a));
        assertTrue(a.isFinishing());
    }

    @Test
    public void moreAppsLinksToStoreAndOkClosesMain() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = c.get();
        TestSupport.click(a, "more_apps");
        Intent more = last(a);
        assertEquals(MoreAppActivity.class.getName(), more.getComponent().getClassName());
        MoreAppActivity m = Robolectric.buildActivity(MoreAppActivity.class, more).setup().get();
        m.findViewById(R.id.btn_cancel).performClick();
        assertTrue(m.isFinishing());
        m = Robolectric.buildActivity(MoreAppActivity.class, more).setup().get();
        m.findViewById(R.id.more_app_1).performClick();
        assertEquals(Uri.parse("market://details?id=" + m.firstAppPackage), last(m).getData());
        // Before OK, a pause and resume of the main screen must not finish it.
        c.pause().resume();
        assertFalse(a.isFinishing());
        m.findViewById(R.id.btn_ok).performClick();
        assertTrue(m.isFinishing());
        c.pause().resume();
        // After OK, main finishes on its next resume and the stored moreapp_exit reads false.
        assertTrue(a.isFinishing());
        assertFalse(app.getSharedPreferences("MY_PREFS", 0).getBoolean("moreapp_exit", true));
    }

    @Test
    public void storeLinkFallsBackToWebWithoutStore() {
        MoreAppActivity m = Robolectric.buildActivity(MoreAppActivity.class).setup().get();
        Uri web = Uri.parse("https://play.google.com/store/apps/details?id=" + m.sixthAppPackage);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = browser.activityInfo.name = "browser";
        // Only the web URL resolves to an activity; with checkActivities on, starting the store
        // URI fails, so the click must fall back to the web link.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        m.findViewById(R.id.more_app_6).performClick();
        assertEquals(web, last(m).getData());
    }
}
