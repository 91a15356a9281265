/*
 * Lists the files under the imagebackground asset folder and shows each one as a square thumbnail
 * in a grid. Each cell is a third of the screen width. Tapping a thumbnail stores its file name in
 * MY_PREFS and drops the device-image path from the default preferences, so the two background
 * sources exclude each other, and then the screen closes.
 */
package com.valdaza.screenlock.gallery;

import android.app.Activity;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.valdaza.screenlock.R;

import java.io.IOException;

import unnamed.BitmapLoader;

/**
 * Shows the built-in backgrounds of assets/imagebackground/ as a grid; a pick becomes the lock
 * background (MY_PREFS "imagebackground") in place of any device image.
 */
public class GalleryBackground extends Activity {
    public String[] names;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gallery_background);
        try {
            names = getAssets().list("imagebackground");
        } catch (IOException e) {
            // An unreadable asset folder gives an empty grid instead of a crash.
            names = new String[0];
        }
        // For example, a 1080-pixel-wide screen gives 360-pixel cells, and the same size is passed
        // to BitmapLoader so each thumbnail is sampled down close to its cell.
        final int size = getResources().getDisplayMetrics().widthPixels / 3;
        GridView grid = findViewById(R.id.gallery_grid);
        grid.setAdapter(new ArrayAdapter<String>(this, 0, names) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView image = new ImageView(GalleryBackground.this);
                image.setLayoutParams(new AbsListView.LayoutParams(size, size));
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // getItem returns the bare file name, so the folder prefix is added here; a null
                // bitmap from an unreadable asset leaves the cell blank.
                image.setImageBitmap(BitmapLoader.fromAsset(GalleryBackground.this, "imagebackground/" + getItem(position), size, size));
                return image;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> {
            // Only the file name is stored, not the asset path; commit writes synchronously before
            // finish runs.
            getSharedPreferences("MY_PREFS", MODE_PRIVATE).edit().putString("imagebackground", names[position]).commit();
            PreferenceManager.getDefaultSharedPreferences(this).edit().remove("deviceimagebackground").commit();
            finish();
        });
    }
}
