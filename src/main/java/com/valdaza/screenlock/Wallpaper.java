/*
 * Lets the user choose where the lock wallpaper comes from. The gallery button opens a picker with
 * request code 1. onActivityResult sends the picked image to UCrop, with wallpaper_gallery_.png in
 * the app's external files directory as the target. cropLauncher starts the crop and passes its
 * result to CropResultCallback. The other two buttons open the HomeScreenBackground and
 * GalleryBackground screens, and Back leads to HomeActivity.
 */
package com.valdaza.screenlock;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.valdaza.screenlock.gallery.GalleryBackground;
import com.valdaza.screenlock.gallery.HomeScreenBackground;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;

import unnamed.CropResultCallback;

public class Wallpaper extends AppCompatActivity {
    /**
     * Registered as a field initializer because AndroidX requires registerForActivityResult to be
     * called before the activity is started. Crop results go to CropResultCallback.
     */
    public ActivityResultLauncher<Intent> cropLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CropResultCallback(this));
    public TextView galleryButton;
    public TextView simpleButton;
    public TextView homeButton;
    public Wallpaper activity;


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 belongs to the gallery chooser started below. A cancelled pick, a missing
        // intent or a missing URI does nothing.
        if (requestCode == 1) {
            if (data == null || data.getData() == null || resultCode != RESULT_OK) {
                return;
            }
            Uri picked = data.getData();
            // UCrop takes the picked URI as its source and the fixed PNG file as its destination;
            // the crop screen is started through cropLauncher.
            Intent intent = UCrop.of(picked, Uri.fromFile(new File(this.getExternalFilesDir(null).getAbsolutePath(), "wallpaper_gallery_.png"))).getCropIntent(this, UCropActivity.class);
            cropLauncher.launch(intent);
        }
    }


    @Override
    public final void onBackPressed() {

        // Back starts HomeActivity and then finishes this screen.
        Intent backIntent = new Intent(activity, HomeActivity.class);
        startActivity(backIntent);
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpaper);
        // The click listeners use this reference as the context for their intents.
        activity = this;
        getSharedPreferences("com.securesolution.app.lockscreen_preferences", MODE_PRIVATE);
        getSharedPreferences("MY_PREFS", MODE_PRIVATE);
        this.galleryButton = findViewById(R.id.tvgalleryr);
        this.simpleButton = findViewById(R.id.tvSimpleWallpaper);
        this.homeButton = findViewById(R.id.tvWallpaperHome);

        this.galleryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                // The choice comes back in onActivityResult with request code 1.
                Wallpaper.this.startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1);
            }
        });

        this.homeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // This screen stays underneath, since it is not finished here.
                Intent intent = new Intent(activity, HomeScreenBackground.class);
                startActivity(intent);
            }
        });

        this.simpleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, GalleryBackground.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
