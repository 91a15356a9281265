/*
 * Robolectric tests of the ad places when no ad arrives: the unlock screen's banner,
 * MainActivity's native ad containers and the interstitial holder. Each test starts from a reset
 * state with all permissions granted. The tests check that the ad views hide themselves and that
 * the callbacks still run, so the app keeps going without ads.
 */
package com.valdaza.screenlock;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The ad places meet the no-fill stand-in and get out of the way.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Before
    public void setUp() {
        TestSupport.reset();
        TestSupport.grantAll();
    }

    /**
     * The unlock count is written before the activity is built so the activity sees it during
     * setup; the helper returns the banner container.
     */
    private static FrameLayout bannerAfter(int unlocks) {
        SharedPreferences my = RuntimeEnvironment.getApplication().getSharedPreferences("MY_PREFS", 0);
        my.edit().putInt("count_unlock", unlocks).commit();
        return Robolectric.buildActivity(UnLockScreenAndroid8Activity.class).setup().get().rootView.findViewById(R.id.adView);
    }

    @Test
    @Config(qualifiers = "w480dp-h800dp")
    public void bannerAfterTenUnlocksHiddenOnNoFill() {
        // Nine unlocks leave the container empty, while ten add an AdView that is then hidden once
        // its load fails.
        assertEquals(0, bannerAfter(9).getChildCount());
        FrameLayout banner = bannerAfter(10);
        assertTrue(banner.getChildAt(0) instanceof AdView);
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    @Config(qualifiers = "w480dp-h1280dp")
    public void nativeAdContainersStayHidden() {
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, m.findViewById(R.id.native_ads).getVisibility());
        m.closeDialog.show();
        assertEquals(View.GONE, m.closeDialog.findViewById(R.id.native_ads).getVisibility());
    }

    @Test
    public void interstitialWithoutAdGoesOnAndLoadsOnce() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowLooper looper = shadowOf(getMainLooper());
        // Drains the startup tasks so that afterwards the queue holds only what showAd posts.
        looper.idle();
        InterstitialAds ads = InterstitialAds.getInstance();
        int[] done = {0};
        // With no ad loaded, showAd runs the callback at once and starts a load. The second call
        // also runs its callback, but because loading is already true it starts no second load, so
        // a single task finishes the queue.
        ads.showAd(a, () -> done[0]++);
        assertEquals(1, done[0]);
        assertTrue(ads.loading);
        ads.showAd(a, () -> done[0]++);
        assertEquals(2, done[0]);
        looper.runOneTask();
        assertFalse(ads.loading);
        assertTrue(looper.isIdle());
    }
}
