package com.valdaza.screenlock.gallery;

import android.app.Activity;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.preference.PreferenceManager;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Saves the home-screen wallpaper as a PNG in the app's files dir and makes it the lock
 * background (default-prefs "deviceimagebackground") in place of a built-in one.
 */
public class HomeScreenBackground extends Activity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        File file = new File(getFilesDir(), "wallpaper_home.png");
        // A null descriptor or an undecodable image throws inside the try and lands in the catch
        // below.
        try (ParcelFileDescriptor wallpaper = WallpaperManager.getInstance(this).getWallpaperFile(WallpaperManager.FLAG_SYSTEM);
             FileOutputStream out = new FileOutputStream(file)) {
            BitmapFactory.decodeFileDescriptor(wallpaper.getFileDescriptor()).compress(Bitmap.CompressFormat.PNG, 100, out);
            // The prefs change only after the PNG is written. Each run overwrites the same file.
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString("deviceimagebackground", file.getAbsolutePath()).commit();
            getSharedPreferences("MY_PREFS", MODE_PRIVATE).edit().remove("imagebackground").commit();
        } catch (Exception e) {
            // No readable wallpaper (none set or not permitted): the background stays as it was.
        }
        finish();
    }
}
