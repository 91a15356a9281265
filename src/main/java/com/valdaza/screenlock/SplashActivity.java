/*
 * Shows a loading screen, then opens MainActivity and closes itself, attempting an interstitial ad
 * on the way out. A task delayed 3.5 seconds launches unless the activity has been destroyed. On
 * API 23 and above, onCreate may also launch right away, depending on which settings and
 * permissions are granted.
 */
package com.valdaza.screenlock;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import unnamed.AdManager;

public class SplashActivity extends Activity {

    /**
     * Set in onDestroy and read by the delayed task posted in onCreate.
     */
    public boolean isDestroyed;

    /**
     * Starts MainActivity with no transition and finishes, then lazily creates the shared
     * NativeAdManager instance; a loaded interstitial is shown with a listener attached, otherwise
     * a new one is requested.
     */
    public final void launchMainActivity() {
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        overridePendingTransition(0, 0);
        finish();

        // Get the ad cache instance and show ad if available or load new one
        if (NativeAdManager.instance == null) {
            NativeAdManager.instance = new NativeAdManager();
        }
        NativeAdManager adCache = NativeAdManager.instance;
        AdManager adManager = adCache.interstitial;
        if (adManager != null) {
            adManager.setCallback(new InterstitialListener(adCache, SplashActivity.this));
            adCache.interstitial.show(SplashActivity.this);
        } else {
            adCache.loadInterstitial(SplashActivity.this);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        TextView txtLoading = findViewById(R.id.txt_loading);
        txtLoading.setText(getString(R.string.loading) + "....");

        // The splash page will show 3.5 seconds before starting the MainActivity
        new Handler().postDelayed(() -> {
            // Skips the launch if onDestroy has already run before the delay expires.
            if (!isDestroyed) {
                launchMainActivity();
            }
        }, 3500);
        // On API 23+, launches at once unless write-settings, overlay, phone-state and storage are
        // all granted; with all four granted, only the delayed launch runs. Below API 23, only the
        // delayed launch runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.System.canWrite(this) && Settings.canDrawOverlays(this)) {
                if (ContextCompat.checkSelfPermission(SplashActivity.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(SplashActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    launchMainActivity();
                }
            } else {
                launchMainActivity();
            }
        }
    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
        isDestroyed = true;
    }
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }
}
