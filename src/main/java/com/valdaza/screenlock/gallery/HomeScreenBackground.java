package com.valdaza.screenlock.gallery;

import android.app.Activity;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;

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
        try {
            Drawable wallpaper = WallpaperManager.getInstance(this).getDrawable();
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            int w = wallpaper.getIntrinsicWidth() > 0 ? wallpaper.getIntrinsicWidth() : metrics.widthPixels;
            int h = wallpaper.getIntrinsicHeight() > 0 ? wallpaper.getIntrinsicHeight() : metrics.heightPixels;
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            wallpaper.setBounds(0, 0, w, h);
            wallpaper.draw(new Canvas(bitmap));
            File file = new File(getFilesDir(), "wallpaper_home.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString("deviceimagebackground", file.getAbsolutePath()).commit();
            getSharedPreferences("MY_PREFS", MODE_PRIVATE).edit().remove("imagebackground").commit();
        } catch (Exception e) {
            // No readable wallpaper (none set or not permitted): the background stays as it was.
        }
        finish();
    }
}
