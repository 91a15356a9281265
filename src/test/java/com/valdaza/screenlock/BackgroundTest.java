/*
 * Robolectric tests for the three lock-background sources and how they exclude each other: a
 * built-in asset name in MY_PREFS against a device image path in the default preferences. Each
 * test seeds one source, triggers another, and checks that the new value is stored and the old one
 * removed. The gallery test also walks through the picker and crop screens and reads the result
 * back on the unlock screen.
 */
package com.valdaza.screenlock;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.GridView;

import com.valdaza.screenlock.gallery.GalleryBackground;
import com.valdaza.screenlock.gallery.HomeScreenBackground;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * Choosing the lock background from the built-in images, the home-screen wallpaper or a
 * cropped gallery pick, and the unlock screen showing it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackgroundTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences my = app.getSharedPreferences("MY_PREFS", 0);
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @Test
    public void galleryPickIsCroppedAndShownOnTheLockScreen() throws Exception {
        File pick = new File(app.getCacheDir(), "pick.png");
        try (FileOutputStream out = new FileOutputStream(pick)) {
            // The 64 by 36 size lets the width seen later on the lock screen identify this exact
            // picture.
            Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Seeding a built-in choice lets the test prove that the crop clears it.
        my.edit().putString("imagebackground", "bg2a.jpg").commit();
        Wallpaper w = TestSupport.fromSettings("wallpaper", Wallpaper.class);
        w.galleryButton.performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(w).getNextStartedActivityForResult();
        // The gallery button starts a chooser with request code 1, wrapping a GET_CONTENT request
        // for any image type.
        assertEquals(1, chooser.requestCode);
        Intent get = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, get.getAction());
        assertEquals("image/*", get.getType());
        // Handing the chooser result back makes Wallpaper start the crop screen, which is captured
        // next.
        shadowOf(w).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pick)));

        Intent crop = shadowOf(w).getNextStartedActivityForResult().intent;
        // The crop activity runs for real, and its own result code and intent are delivered to
        // Wallpaper as the system would deliver them.
        UCropActivity c = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        shadowOf(w).receiveResult(crop, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
        assertEquals(new File(w.getExternalFilesDir(null), "wallpaper_gallery_.png").getAbsolutePath(),
                prefs.getString("deviceimagebackground", null));
        assertFalse(my.contains("imagebackground"));

        UnLockScreenAndroid8Activity lock = Robolectric.buildActivity(UnLockScreenAndroid8Activity.class).setup().get();
        // A width of 64 shows that the unlock screen loaded the cropped file and not a built-in
        // asset.
        assertEquals(64, ((BitmapDrawable) lock.unlockImage.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void wallpaperEntriesOpenTheirScreens() {
        Wallpaper w = Robolectric.buildActivity(Wallpaper.class).setup().get();
        w.simpleButton.performClick();
        assertEquals(GalleryBackground.class.getName(), StartAndSettingsTest.next(w));
        w.homeButton.performClick();
        assertEquals(HomeScreenBackground.class.getName(), StartAndSettingsTest.next(w));
    }

    @Test
    public void homeScreenWallpaperBecomesTheBackground() throws Exception {
        my.edit().putString("imagebackground", "bg2a.jpg").commit();
        WallpaperManager.getInstance(app).setBitmap(Bitmap.createBitmap(48, 80, Bitmap.Config.ARGB_8888));
        // The activity finishes during creation, so its work is done by the time setup returns.
        assertTrue(Robolectric.buildActivity(HomeScreenBackground.class).setup().get().isFinishing());
        // Decoding the file at the stored path and finding width 48 proves the saved PNG came from
        // the wallpaper set above.
        assertEquals(48, BitmapFactory.decodeStream(new FileInputStream(prefs.getString("deviceimagebackground", null))).getWidth());
        assertFalse(my.contains("imagebackground"));
    }

    @Test
    public void builtInPickReplacesDeviceImage() {
        prefs.edit().putString("deviceimagebackground", "/x.png").commit();
        GalleryBackground g = Robolectric.buildActivity(GalleryBackground.class).setup().get();
        GridView grid = g.findViewById(R.id.gallery_grid);
        assertEquals(3, grid.getAdapter().getCount());
        // performItemClick fires the grid's listener directly; the null view is accepted because
        // the listener reads only the position.
        grid.performItemClick(null, 1, 1);
        assertEquals("bg2a.jpg", my.getString("imagebackground", null));
        assertFalse(prefs.contains("deviceimagebackground"));
        assertTrue(g.isFinishing());
    }
}
