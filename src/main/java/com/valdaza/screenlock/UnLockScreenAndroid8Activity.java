/*
 * Shows a full-screen pattern lock as an overlay window and keeps it in front until the user draws
 * the stored pattern. On API 23 and later, onCreate first sends the user to MainActivity when the
 * overlay, settings-write, phone-state or image permission is missing. Otherwise it shortens the
 * screen timeout, adds the overlay, loads a background bitmap and may add a banner ad.
 * onPatternDetected compares the drawn cells with the pattern from loadSavedPattern; a match
 * restores the timeout and records the unlock. The finished flag is set on the exit paths, and
 * onDestroy reads it 500 ms later to decide whether to start the activity again.
 */
package com.valdaza.screenlock;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import unnamed.BannerAdListener;
import unnamed.DialogHolder;
import unnamed.AdLoadRequest;
import unnamed.AdSizeHelper;
import unnamed.ObjectPreferences;
import unnamed.BitmapLoader;

public class UnLockScreenAndroid8Activity extends Activity implements LockPatternView.PatternListener {

    /**
     * Cleared when a permission check fails, so onCreate skips the overlay setup.
     */
    public boolean active = true;
    public LockPatternView patternView;
    public TextView resultText;
    public View decorView;
    public ImageView unlockImage;
    public TextView dateTimeText;
    public SharedPreferences prefs;
    public WindowManager windowManager;
    public TelephonyManager telephonyManager;
    public CallStateListener phoneListener;
    /**
     * Read from "count_unlock" in onCreate and used to gate the banner ad at 10 unlocks.
     */
    public int unlockCount = 0;
    /**
     * The count is only stored while it is at most this limit: at 500 it becomes 501, and after
     * that it no longer grows.
     */
    public int unlockLimit = 500;
    /**
     * Recycled and released before a new background is decoded, so only one bitmap is held at a
     * time.
     */
    public Bitmap background = null;
    /**
     * When true, the delayed relaunch posted by onDestroy does nothing, so every intended exit
     * must set it.
     */
    public boolean finished;
    public View rootView;
    public DialogHolder dialogHolder;
    public LockController lockHelper;

    public ExitTask exitTask = new ExitTask();

    /**
     * Posted 1500 ms after a wrong pattern, so the error message stays visible for a moment before
     * the pattern and text are cleared.
     */
    public Runnable resetPatternTask = new Runnable() {
        public void run() {
            if ((String) UnLockScreenAndroid8Activity.this.resultText.getText() != "") {
                UnLockScreenAndroid8Activity.this.patternView.clearPattern();
                UnLockScreenAndroid8Activity.this.resultText.setText("");
            }

        }
    };

    public UnLockScreenAndroid8Activity() {
    }

    @SuppressLint("NewApi")
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both checks below can fire in one call; finish() does not leave onCreate, so the active
        // flag is what stops the rest of the setup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.System.canWrite(this) || !Settings.canDrawOverlays(this)) {
                Intent i = new Intent(this, MainActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.startActivity(i);
                finished = true;
                this.active = false;
                this.finish();
                Log.d("HNV3456", "onCreate:2 ");
            }
            // From API 33 the image permission replaces the general storage one for this check.
            String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                permission = Manifest.permission.READ_MEDIA_IMAGES;
            int storageState = ContextCompat.checkSelfPermission(this, permission);
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED || storageState != PackageManager.PERMISSION_GRANTED) {
                Intent i = new Intent(this, MainActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.startActivity(i);
                finished = true;
                this.active = false;
                this.finish();
                Log.d("HNV3456", "onCreate:3 ");
            }
        }
        // Everything here is skipped after a failed permission check, but the lock controller and
        // dialog setup after this block still run.
        if (this.active) {
            this.telephonyManager = (TelephonyManager) this.getSystemService(TELEPHONY_SERVICE);
            this.phoneListener = new CallStateListener();
            // Registered here and unregistered in onDestroy with LISTEN_NONE.
            this.telephonyManager.listen(this.phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
            this.prefs = this.getSharedPreferences("MY_PREFS", MODE_PRIVATE);
            int screenOffTime = Settings.System.getInt(this.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, -1);
            SharedPreferences.Editor editor = this.prefs.edit();
            // The current timeout is saved only when it is readable (-1 means not) and is not
            // already the lock's own 12000 ms. A user value of 60000 is saved and replaced by
            // 12000; on a later launch that reads 12000, the saved 60000 is kept.
            if (screenOffTime != -1 && screenOffTime != 12000) {
                editor.putInt("system_turn_off_time", screenOffTime);
                editor.commit();
            }
            if (screenOffTime != -1) {
                try {
                    // Writing can fail if the settings permission was withdrawn; the lock then
                    // keeps the system timeout.
                    Settings.System.putInt(this.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 12000);
                } catch (Exception ignored) {
                }
            }
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
            this.decorView = this.getWindow().getDecorView();
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            KeyguardManager km = (KeyguardManager) this.getSystemService(KEYGUARD_SERVICE);
            KeyguardManager.KeyguardLock kl = km.newKeyguardLock("keyguard");
            // Hides the system keyguard so that only this overlay lock is shown.
            kl.disableKeyguard();
            this.rootView = View.inflate(this, R.layout.activity_unlock_pattern, null);
            // These params are first applied to the activity window, then changed below and passed
            // to addView for the overlay.
            WindowManager.LayoutParams localLayoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.TYPE_SYSTEM_ALERT, 262176, PixelFormat.TRANSLUCENT);
            this.windowManager = (WindowManager) this.getApplicationContext().getSystemService(WINDOW_SERVICE);
            this.getWindow().setAttributes(localLayoutParams);
            localLayoutParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            localLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            localLayoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            localLayoutParams.format = PixelFormat.OPAQUE;
            // The overlay window type depends on the platform level. TYPE_APPLICATION_OVERLAY is
            // used from API 26, when the older overlay types stop being accepted for such windows.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                localLayoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                localLayoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
            } else
                localLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                localLayoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // On API 21 and later the flags are replaced outright, dropping those given to the
                // constructor; below API 21, translucent status is added to them instead.
                localLayoutParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
                Window w = getWindow();
                w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                int colorStatusBar = getResources().getColor(R.color.transfer);
                w.setStatusBarColor(colorStatusBar);

            } else {
                localLayoutParams.flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags;
            }
            // The overlay is attached through the application's window manager and removed in
            // onDestroy; the views below are looked up in it, not in the activity's content.
            this.windowManager.addView(this.rootView, localLayoutParams);
            this.patternView = this.rootView.findViewById(R.id.pattern);
            this.resultText = this.rootView.findViewById(R.id.result);
            this.unlockImage = this.rootView.findViewById(R.id.img_unlock);
            this.patternView.setOnPatternListener(this);
            this.patternView.setVisibility(View.VISIBLE);
            // Starts with an empty message and the initial drawing colour.
            this.onPatternCleared();
            // An asset name comes from MY_PREFS and a file path from the default preferences.
            String customPic = this.prefs.getString("imagebackground", "");
            String deviceCustomPic = PreferenceManager.getDefaultSharedPreferences(this).getString("deviceimagebackground", "");

            try {
                if (this.background != null) {
                    this.background.recycle();
                    this.background = null;
                }

                int width;
                int height;
                // Only an asset name set loads that asset. Only a file path set loads the file, or
                // bg1a.jpg if loading throws. Both set, or neither, loads bg1a.jpg.
                if (!customPic.equals("") && deviceCustomPic.equalsIgnoreCase("")) {
                    WindowManager wm = (WindowManager) this.getSystemService(Activity.WINDOW_SERVICE);
                    Display display = wm.getDefaultDisplay();
                    width = display.getWidth();
                    height = display.getHeight();
                    this.background = BitmapLoader.fromAsset(this, "imagebackground/" + customPic, width, height);
                } else if (!deviceCustomPic.equalsIgnoreCase("") && customPic.equals("")) {
                    WindowManager wm = (WindowManager) this.getSystemService(Activity.WINDOW_SERVICE);
                    Display display = wm.getDefaultDisplay();
                    width = display.getWidth();
                    height = display.getHeight();

                    try {
                        this.background = BitmapLoader.fromUri(this, Uri.fromFile(new File(deviceCustomPic)), width, height);
                    } catch (Exception ignored) {
                        this.background = BitmapLoader.fromAsset(this, "imagebackground/" + "bg1a.jpg", width, height);
                    }
                } else {
                    WindowManager wm = (WindowManager) this.getSystemService(Activity.WINDOW_SERVICE);
                    Display display = wm.getDefaultDisplay();
                    this.background = BitmapLoader.fromAsset(this, "imagebackground/" + "bg1a.jpg", display.getWidth(), display.getHeight());
                }

                if (this.background != null) {
                    this.unlockImage.setImageBitmap(this.background);
                }
            } catch (Exception | OutOfMemoryError ignored) {
            }

            this.unlockImage.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View view, MotionEvent event) {
                    UnLockScreenAndroid8Activity.this.patternView.setVisibility(View.VISIBLE);
                    // Returning false lets the touch continue to other handlers.
                    return false;
                }
            });
            this.rootView.findViewById(R.id.forgot_pattern).setOnClickListener(v -> {
                // Set before finish so the relaunch from onDestroy is skipped and the recovery
                // screen can open.
                this.finished = true;
                this.finish();
                this.startActivity(new Intent(this, LostPassActivity.class));
            });
            this.dateTimeText = this.rootView.findViewById(R.id.datetime);
            Calendar calendar = Calendar.getInstance();
            // Weekday and month abbreviations in the default locale, with the year between them.
            SimpleDateFormat sdf = new SimpleDateFormat("EEE, yyyy MMM dd");
            String dateTime = sdf.format(calendar.getTime());
            this.dateTimeText.setText(dateTime);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int width = displayMetrics.widthPixels;
            int height = displayMetrics.heightPixels;
            this.unlockCount = this.prefs.getInt("count_unlock", 0);
            Log.d("coung_unlock", "count_unlock: " + this.unlockCount);
            // The ad is shown only on screens of at least 480x800 px after at least 10 recorded
            // unlocks; a 720x1280 screen with a count of 9 gets no ad.
            if (width >= 480 && height >= 800 && this.unlockCount >= 10) {
                FrameLayout adContainerView = this.rootView.findViewById(R.id.adView);
                BaseAdView adView = new AdView(this);
                adView.setAdUnitId(this.getString(R.string.admob_banner_id));
                adContainerView.removeAllViews();
                adContainerView.addView(adView);
                Display display = this.getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);
                float widthPixels = outMetrics.widthPixels;
                float density = outMetrics.density;
                // Width in dp, e.g. 1080 px at density 2.75 gives (int) 392.7 = 392.
                int adWidth = (int) (widthPixels / density);
                adView.setAdSize(AdSizeHelper.forWidth(this, adWidth));
                AdLoadRequest.Builder builder = new AdLoadRequest.Builder();
                AdLoadRequest adRequest = new AdLoadRequest(builder);
                adView.a(adRequest);
                adView.setAdListener(new BannerAdListener(adContainerView));
            }
        }

        this.lockHelper = new LockController(this);
        this.lockHelper.listener = new ActivityCallbacks(this);
        this.lockHelper.receiver = this.lockHelper.new ScreenEventReceiver();
        this.lockHelper.register();
        this.dialogHolder = new DialogHolder();

        try {
            this.dialogHolder.attach(this);
        } catch (Exception ignored) {
        }

    }

    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Home and Back are consumed on both ACTION_DOWN and ACTION_UP, so the
        // activity never handles them.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            int keyCode = event.getKeyCode();
            if (keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_BACK) {
                return true;
            }
        } else if (event.getAction() == KeyEvent.ACTION_UP) {
            int keyCode = event.getKeyCode();
            if (keyCode == KeyEvent.KEYCODE_HOME) {
                event.isCanceled();
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                event.isCanceled();
                return true;
            }
        }

        // All other keys take the default path, which reaches onKeyDown.
        return super.dispatchKeyEvent(event);

    }

    @Override
    public final void onPatternDetected(List<LockPatternView.PatternCell> pattern) {
        List<LockPatternView.PatternCell> savedPattern = this.loadSavedPattern(this.getApplicationContext());
        // With no saved pattern, the lock closes without checking anything.
        if (savedPattern != null) {

            boolean selected = true;
            // A match needs the same length and the same row and column at each index, so order
            // matters: saved (0,0),(0,1) against drawn (0,1),(0,0) fails at index 0.
            if (pattern.size() != savedPattern.size()) {
                selected = false;
            } else {
                for (int i = 0; i < savedPattern.size(); ++i) {
                    if (savedPattern.get(i).column != pattern.get(i).column || savedPattern.get(i).row != pattern.get(i).row) {
                        selected = false;
                        break;
                    }
                }
            }

            if (selected) {
                this.prefs = this.getSharedPreferences("MY_PREFS", MODE_PRIVATE);
                Calendar c = Calendar.getInstance();
                int hours = c.get(Calendar.HOUR);
                int minutes = c.get(Calendar.MINUTE);
                int seconds = c.get(Calendar.SECOND);
                // Calendar.HOUR runs from 0 to 11, so this counts seconds within the current
                // half-day: 3:25:10 PM gives 3*3600 + 25*60 + 10 = 12310.
                int unlockSeconds = hours * 3600 + minutes * 60 + seconds;
                // The unlock state is written to a separate preferences file from MY_PREFS.
                SharedPreferences prefs = this.getSharedPreferences("com.securesolution.app.lockscreen_preferences", MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("current_state", "unlock");
                editor.putBoolean("incomming_state", false);
                editor.putInt("recent_unlock", unlockSeconds);
                editor.commit();
                // The default of 12000 means no timeout was saved, so nothing is restored.
                int savedTimeout = this.prefs.getInt("system_turn_off_time", 12000);
                if (savedTimeout != 12000) {
                    try {
                        Settings.System.putInt(this.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, savedTimeout);
                    } catch (Exception ignored) {
                    }
                }

                if (this.unlockCount <= this.unlockLimit) {
                    SharedPreferences.Editor countEditor = this.prefs.edit();
                    countEditor.putInt("count_unlock", this.unlockCount + 1);
                    countEditor.commit();
                }

                // finished is set after onDestroy posts its relaunch; the runnable checks the flag
                // only 500 ms later, so it still sees true.
                this.finish();
                this.onDestroy();
                this.finished = true;
                // Exit the process shortly after unlocking when the heap is nearly full
                long maxMemory = Runtime.getRuntime().maxMemory() / 1024L / 1024L;
                long totalMemory = Runtime.getRuntime().totalMemory() / 1024L / 1024L;
                // With 256 MB max and 220 MB in use, 36 MB free is below 256 / 6 = 42, so the
                // process exits 300 ms later.
                if (maxMemory - totalMemory < maxMemory / 6L) {
                    new Handler().postDelayed(this.exitTask, 300L);
                }
            } else {
                (new Handler()).postDelayed(this.resetPatternTask, 1500L);
                this.resultText.setText(R.string.error_password);
            }
        } else {
            this.finish();
            this.onDestroy();
            this.finished = true;
        }

    }

    /**
     * Reads a CloudFileInfo object stored in ObjectPreferences and returns its pattern, or null
     * when no object is stored.
     */
    public final List<LockPatternView.PatternCell> loadSavedPattern(Context applicationContext) {
        List<LockPatternView.PatternCell> listPattern;
        CloudFileInfo cloudFileInfo = (CloudFileInfo) ObjectPreferences.getInstance(applicationContext, "PREFERENCE_LIST_SHARE_CLOUD_FILE_KEY").getObject("PREFERENCE_LIST_SHARE_CLOUD_FILE_VALUE");
        if (cloudFileInfo == null) {
            listPattern = null;
        } else {
            listPattern = cloudFileInfo.pattern;
        }

        return listPattern;
    }

    public final class CallStateListener extends PhoneStateListener {
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            // Ringing and off-hook both close the lock screen so the call screen
            // is reachable. Idle does nothing.
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                default:
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    UnLockScreenAndroid8Activity.this.finish();
                    UnLockScreenAndroid8Activity.this.onDestroy();
                    // Set so the relaunch posted by onDestroy does not cover the call screen.
                    UnLockScreenAndroid8Activity.this.finished = true;
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    UnLockScreenAndroid8Activity.this.finish();
                    UnLockScreenAndroid8Activity.this.onDestroy();
                    UnLockScreenAndroid8Activity.this.finished = true;
            }

        }
    }

    /**
     * Runs when called directly by the unlock and call paths as well as from the system. Each step
     * has its own try, so a failure in one still lets the later cleanup run.
     */
    public final void onDestroy() {
        Log.d("HNV3456", "onDestroy:1 ");
        try {
            if (this.phoneListener != null) {
                this.telephonyManager.listen(this.phoneListener, PhoneStateListener.LISTEN_NONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (this.rootView != null && this.windowManager != null) {
                this.windowManager.removeView(this.rootView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Dialog dialog = this.dialogHolder.dialog;
            if (dialog != null) {
                dialog.dismiss();
                // Cleared after dismissing so a later call skips this step.
                this.dialogHolder.dialog = null;
            }
        } catch (Exception ignored) {
        }

        // Relaunch the lock screen unless it was unlocked
        (new Handler()).postDelayed(new Runnable() {
            // The flag is read when this runs, 500 ms after onDestroy, not when it was posted.
            public void run() {
                if (!UnLockScreenAndroid8Activity.this.finished) {
                    UnLockScreenAndroid8Activity.this.startActivity(UnLockScreenAndroid8Activity.this.getIntent());
                    UnLockScreenAndroid8Activity.this.overridePendingTransition(0, 0);
                }

            }
        }, 500);
        super.onDestroy();
    }


    /**
     * Home, Back and Menu are consumed; for other keys, returning false leaves the event
     * unhandled.
     */
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            Log.d("Back", "ok1");
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            Log.d("Back", "ok2");
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
            Log.d("Back", "ok3");
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void onPatternStarted() {
        this.resultText.setText("");
    }

    @Override
    public final void onPatternProgress(List<LockPatternView.PatternCell> pattern) {
    }

    @Override
    public final void onPatternCleared() {
        this.resultText.setText("");
        // Resets the pattern view's drawing mode after each clear.
        this.patternView.setDrawingColor(LockPatternView.DisplayMode.RED);
    }


    public final void onWindowFocusChanged(boolean hasFocus) {
        // Applied each time the window regains focus, not only once.
        if (hasFocus) {
            try {
                // 3846 combines the layout, hide-navigation, fullscreen and immersive system UI
                // flags. The next call on the same decor view adds 8 to them.
                this.decorView.setSystemUiVisibility(3846);

                this.getWindow().getDecorView().setSystemUiVisibility(3846 | 8);
            } catch (Exception ignored) {
            }
        }

        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public final void onResume() {
        super.onResume();
        Log.d("HNV3456", "onResum: ");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Only the overlay permission is checked here; losing it sends the user to
            // MainActivity and sets finished so no relaunch follows.
            if (!Settings.canDrawOverlays(this)) {
                Intent i = new Intent(this, MainActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.startActivity(i);
                finish();
                finished = true;
                Log.d("HNV3456", "onCreate:2 ");
            }
        }
    }

    public final void onPause() {
        super.onPause();
        ActivityManager currentActivityManager = (ActivityManager) getApplicationContext().getSystemService(ACTIVITY_SERVICE);
        // Brings this task back to the front whenever the activity is paused, so leaving it leaves
        // the lock on top.
        currentActivityManager.moveTaskToFront(this.getTaskId(), 0);
        Log.d("HNV3456", "onPause: " + getIntent());
    }

    public final void onStart() {
        super.onStart();
    }

    public final void onStop() {
        super.onStop();
    }

    public final void onUserLeaveHint() {
        super.onUserLeaveHint();
    }
}
