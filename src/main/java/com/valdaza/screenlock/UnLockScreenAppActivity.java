/*
 * Runs a full-screen pattern lock that sits over other apps. onCreate adds a second copy of its
 * layout as a system overlay window, loads a background image and an optional banner ad, and
 * forces a short screen-off timeout. onPatternDetected compares the drawn pattern with the one
 * saved through ObjectPreferences. A match restores the old timeout, records the unlock and closes
 * the lock; a miss shows an error that ClearErrorTask wipes later. Key handlers, onPause and a
 * delayed restart in onDestroy keep the lock on screen, and skipRelaunch is the shared flag the
 * intended exits set so that the restart is skipped.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

import androidx.core.content.ContextCompat;

import unnamed.AdLoadRequest;
import unnamed.AdSizeHelper;
import unnamed.BannerAdListener;
import unnamed.BitmapLoader;
import unnamed.DialogHolder;
import unnamed.ObjectPreferences;

/**
 * Receives the drawing events of LockPatternView through the PatternListener methods below.
 */
public class UnLockScreenAppActivity extends Activity implements LockPatternView.PatternListener {

    public ImageView unlockImage;
    public TextView resultText;
    public TextView dateText;
    /**
     * Cleared in onCreate when a required permission is missing, which skips all of the lock setup
     * there.
     */
    public boolean lockEnabled = true;
    /**
     * A random value from 0 to 29, drawn at the end of onCreate.
     */
    public int adRoll;
    /**
     * Read from count_unlock in onCreate. Each correct unlock stores unlockCount + 1 while
     * unlockCount is at most unlockCountLimit, so with a limit of 500 the stored count stops at
     * 501.
     */
    public int unlockCount = 0;
    public int unlockCountLimit = 500;
    public ActivityManager activityManager;

    public WindowManager windowManager;
    /**
     * A separate inflation of the lock layout that is added to windowManager as the overlay. The
     * pattern, result and image views are all looked up in this copy, not in the activity's own
     * content view.
     */
    public View rootView;
    public SharedPreferences prefs;


    public ExitRunnable exitTask = new ExitRunnable();
    public ClearErrorTask clearErrorTask = new ClearErrorTask();
    /**
     * Read by the delayed restart in onDestroy. Each path that closes the lock on purpose sets it,
     * so the activity is not started again.
     */
    public boolean skipRelaunch;

    /**
     * Created after the lock setup in onCreate, even when lockEnabled is false.
     */
    public LockController lockController;
    public DialogHolder dialogHolder;

    @Override
    public final void onPatternStarted() {
        // onCreate also calls this once, to set the initial drawing mode.
        resultText.setText("");
        patternView.setDrawingColor(LockPatternView.DisplayMode.RED);
    }

    @Override
    public final void onPatternDetected(List<LockPatternView.PatternCell> pattern) {
        // Stays null only when no pattern is saved; otherwise it is set to true or false below.
        Boolean passwordCorrect = null;
        List<LockPatternView.PatternCell> savedPattern = loadSavedPattern(getApplicationContext());
        if (savedPattern != null) {
            // Cells must match in count and, in order, in both row and column. Saved
            // (0,0),(0,1),(1,1) against drawn (0,0),(1,1),(0,1) fails at index 1.
            if (pattern.size() == savedPattern.size()) {
                passwordCorrect = true;
                for (int i = 0; i < savedPattern.size(); ++i) {
                    LockPatternView.PatternCell savedCell = savedPattern.get(i);
                    LockPatternView.PatternCell drawnCell = pattern.get(i);
                    if (!(savedCell.column == drawnCell.column && savedCell.row == drawnCell.row)) {
                        passwordCorrect = false;
                        break;
                    }
                }
            } else {
                passwordCorrect = false;
            }

            if (Boolean.TRUE.equals(passwordCorrect)) {
                // password match
                patternView.setDrawingColor(LockPatternView.DisplayMode.YELLOW);
                // MY_PREFS holds the saved screen timeout and the unlock count used below.
                prefs = this.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE);

                Calendar calendar = Calendar.getInstance();
                int hourOfDay = calendar.get(Calendar.HOUR);
                int minute = calendar.get(Calendar.MINUTE);
                int seconds = calendar.get(Calendar.SECOND);
                // Calendar.HOUR runs 0 to 11, so this counts seconds within the 12-hour clock:
                // 2:05:30 PM gives 2*3600 + 5*60 + 30 = 7530.
                int unlockSum = (hourOfDay * 3600) + (60 * minute) + seconds;
                SharedPreferences sharedPref = getSharedPreferences("com.securesolution.app.lockscreen_preferences", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPref.edit();
                // The unlocked state goes into a second preference file. commit writes
                // synchronously, before the activity closes.
                editor.putString("current_state", "unlock");
                editor.putBoolean("incomming_state", false);
                editor.putInt("recent_unlock", unlockSum);
                editor.commit();


                // 12000 is both the default here and the value onCreate forces, so any other
                // stored value is the user's own timeout to put back. For example, 60000 saved in
                // onCreate is restored here. Failures to write the setting are ignored.
                int savedTimeout = prefs.getInt("system_turn_off_time", 12000);
                if (savedTimeout != 12000) {
                    try {
                        Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, savedTimeout);
                    } catch (Exception ignored) {
                    }
                }

                if (unlockCount <= unlockCountLimit) {
                    SharedPreferences.Editor editor1 = prefs.edit();
                    editor1.putInt("count_unlock", unlockCount + 1);
                    editor1.commit();
                }

                // onDestroy is also called directly so the overlay window is removed at once.
                // Setting skipRelaunch right afterwards still stops the restart, because onDestroy
                // only reads the flag 500 ms later on the handler.
                finish();
                onDestroy();
                skipRelaunch = true;

                // Both values are in MiB. With a 256 MiB maximum and 220 MiB allocated, 36 is
                // below 256/6 = 42, so the process exits 300 ms later.
                long currentMemory = Runtime.getRuntime().maxMemory() / 1024L / 1024L;
                long usedMemory = Runtime.getRuntime().totalMemory() / 1024L / 1024L;
                // exit the process when little memory is left
                if (currentMemory - usedMemory < (currentMemory / 6)) {
                    new Handler().postDelayed(exitTask, 300);

                } else if (adRoll == 5) { // show interstitial on about one unlock in 30
                    try {
                        // Any exception from building or showing RateDialogLauncher with a new
                        // LockEventHandler is ignored.
                        new RateDialogLauncher(this, new LockEventHandler()).show();

                    } catch (Exception ignored) {
                    }
                }

            } else {
                // The error text stays for 1.5 s; then ClearErrorTask wipes it along with the
                // drawn pattern.
                new Handler().postDelayed(clearErrorTask, 1500L);
                resultText.setText(R.string.error_password);
            }
        } else {
            // With no saved pattern there is nothing to check, so the lock closes at once without
            // a relaunch.
            finish();
            skipRelaunch = true;
            onDestroy();
        }
    }

    @Override
    public final void onPatternProgress(List<LockPatternView.PatternCell> pattern) {
    }

    @Override
    public final void onPatternCleared() {
        resultText.setText("");
    }

    public LockPatternView patternView;

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // HOME and BACK are consumed on both press and release. All other keys fall through to the
        // default dispatch.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_HOME:
                case KeyEvent.KEYCODE_BACK:
                    return true;
            }
        } else if (event.getAction() == KeyEvent.ACTION_UP) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_HOME:
                    event.isCanceled();
                    return true;
                case KeyEvent.KEYCODE_BACK:
                    event.isCanceled();
                    return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    public final List<LockPatternView.PatternCell> loadSavedPattern(Context context) {
        // The pattern lives in a CloudFileInfo object stored through ObjectPreferences. A null
        // result means nothing is saved, which onPatternDetected treats as no lock.
        CloudFileInfo cloudFileInfo = (CloudFileInfo) ObjectPreferences.getInstance(context, "PREFERENCE_LIST_SHARE_CLOUD_FILE_KEY").getObject("PREFERENCE_LIST_SHARE_CLOUD_FILE_VALUE");
        if (cloudFileInfo != null) {
            return cloudFileInfo.pattern;
        } else {
            return null;
        }
    }




    @SuppressLint("NewApi")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and up, a missing permission sends the user to MainActivity and marks the
            // lock disabled. finish does not return, so the rest of onCreate checks lockEnabled
            // instead.
            if (!(Settings.System.canWrite(this) && Settings.canDrawOverlays(this))) {
                // Missing write-settings or overlay permission
                Intent intent = new Intent(this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                this.lockEnabled = false;
                skipRelaunch = true;
                finish();

            }
            // Needs both the phone-state grant and the external-storage grant; if either is
            // missing, the effect is the same as above.
            if (!(ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
                Intent intent = new Intent(this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                this.lockEnabled = false;
                skipRelaunch = true;
                finish();
            }
        }

        if (this.lockEnabled) {

            prefs = getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE);

            int screenOffTime = Settings.System.getInt(this.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, -1);
            SharedPreferences.Editor editor = this.prefs.edit();
            // Keeps the user's current timeout, skipping -1 (the setting could not be read) and
            // 12000 (the lock's own value, which would otherwise overwrite the real one). The
            // timeout is then set to 12000 ms while the lock is up.
            if (screenOffTime != -1 && screenOffTime != 12000) {
                editor.putInt("system_turn_off_time", screenOffTime);
                editor.commit();
            }
            if (screenOffTime != -1) {
                try {
                    Settings.System.putInt(this.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 12000);

                } catch (Exception ignored) {

                }
            }
            // requestWindowFeature must come before setContentView below, or the framework throws.
            requestWindowFeature(Window.FEATURE_NO_TITLE);

            decorView = getWindow().getDecorView();

            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);

            KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
            KeyguardManager.KeyguardLock keyguardLock = keyguardManager.newKeyguardLock("keyguard");
            // Turns off the system keyguard so this activity stands in its place.
            keyguardLock.disableKeyguard();

            // Inflated separately from the content view that is set next. This copy is the one
            // later added as the overlay window.
            rootView = View.inflate(this, R.layout.activity_unlock_pattern, null);

            setContentView(R.layout.activity_unlock_pattern);
            activityManager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
            windowManager = ((WindowManager) getApplicationContext().getSystemService(WINDOW_SERVICE));


            patternView = rootView.findViewById(R.id.pattern);
            resultText = rootView.findViewById(R.id.result);
            unlockImage = rootView.findViewById(R.id.img_unlock);

            patternView.setOnPatternListener(this);
            patternView.setVisibility(View.VISIBLE);
            onPatternStarted();

            // These params are first applied to the activity window. They are then adjusted and
            // used to add rootView as a separate full-screen portrait overlay.
            WindowManager.LayoutParams mParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.TYPE_SYSTEM_ALERT, 262176, PixelFormat.TRANSLUCENT);

            windowManager = (WindowManager) getApplicationContext().getSystemService(WINDOW_SERVICE);
            this.getWindow().setAttributes(mParams);

            mParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            mParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            mParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            mParams.format = PixelFormat.OPAQUE;

            // Window type by API level: TYPE_SYSTEM_ALERT before 21, TYPE_PHONE from 21 to 25, and
            // from 26 on TYPE_APPLICATION_OVERLAY, the only overlay type apps may use there.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                mParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                mParams.type = WindowManager.LayoutParams.TYPE_PHONE;
            } else {
                mParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            }

            // On API 21 and up the flags are replaced rather than combined, and the status bar is
            // drawn in the transfer color. Older versions add a translucent status bar instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;

                Window window = this.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.setStatusBarColor(this.getResources().getColor(R.color.transfer));
            } else {
                mParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            }

            // Needs the overlay permission checked at the top of onCreate; onDestroy removes the
            // view.
            windowManager.addView(rootView, mParams);

            String paththeme = prefs.getString("imagebackground", "");
            String devicepaththeme = PreferenceManager.getDefaultSharedPreferences(this).getString("deviceimagebackground", "");
            try {
                // Frees any previous bitmap before a new one is decoded.
                if (this.backgroundBitmap != null) {
                    this.backgroundBitmap.recycle();
                    this.backgroundBitmap = null;
                }
                // If only a bundled theme name is set, decode that asset. If only a device path is
                // set, decode that file and fall back to bg1a.jpg if it fails. If neither or both
                // are set, use bg1a.jpg. Each decode is sized to the display. Any exception or
                // out-of-memory error leaves the image without a background instead of stopping
                // setup.
                if (!paththeme.equals("") && devicepaththeme.equalsIgnoreCase("")) {
                    WindowManager wm = (WindowManager) this.getSystemService(WINDOW_SERVICE);
                    Display display = wm.getDefaultDisplay();

                    int w = display.getWidth();
                    int h = display.getHeight();
                    this.backgroundBitmap = BitmapLoader.fromAsset(this, "imagebackground/" + paththeme, w, h);

                } else if (!devicepaththeme.equalsIgnoreCase("") && paththeme.equals("")) {
                    WindowManager wm = (WindowManager) this.getSystemService(WINDOW_SERVICE);
                    Display display = wm.getDefaultDisplay();

                    int w = display.getWidth();
                    int h = display.getHeight();
                    try {
                        this.backgroundBitmap = BitmapLoader.fromUri(this, Uri.fromFile(new File(devicepaththeme)), w, h);
                    } catch (Exception e) {
                        this.backgroundBitmap = BitmapLoader.fromAsset(this, "imagebackground/bg1a.jpg", w, h);
                    }

                } else {
                    WindowManager wm = (WindowManager) this.getSystemService(WINDOW_SERVICE);
                    Display display = wm.getDefaultDisplay();

                    int w = display.getWidth();
                    int h = display.getHeight();
                    this.backgroundBitmap = BitmapLoader.fromAsset(this, "imagebackground/bg1a.jpg", w, h);
                }

                if (this.backgroundBitmap != null) {
                    this.unlockImage.setImageBitmap(this.backgroundBitmap);
                }
            } catch (Exception e2) {
            } catch (OutOfMemoryError ome) {
            }

            // Touching the background shows the pattern view again. Returning false leaves the
            // touch to other handlers.
            this.unlockImage.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    patternView.setVisibility(View.VISIBLE);
                    return false;
                }
            });
            // Sets skipRelaunch before finishing, so onDestroy does not bring the lock back over
            // LostPassActivity.
            rootView.findViewById(R.id.forgot_pattern).setOnClickListener(v -> {
                skipRelaunch = true;
                finish();
                startActivity(new Intent(this, LostPassActivity.class));
            });

            dateText = rootView.findViewById(R.id.datetime);

            // Found in the activity's own content view, not in the overlay, and hidden there.
            RelativeLayout layout_screen = this.findViewById(R.id.layout_screen);

            layout_screen.setVisibility(View.GONE);
            Calendar calendar = Calendar.getInstance();

            // Weekday, year, abbreviated month and day, formatted in the default locale.
            SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, yyyy MMM dd");

            String date = dateFormat.format(calendar.getTime());
            dateText.setText(date);

            DisplayMetrics metrics = new DisplayMetrics();
            this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int widthPixels = metrics.widthPixels;
            int heightPixels = metrics.heightPixels;
            // get count unlock
            unlockCount = prefs.getInt("count_unlock", 0);
            Log.d("coung_unlock", "count_unlock: " + unlockCount);

            // The banner appears only on screens of at least 480x800 px and after ten recorded
            // unlocks.
            if (widthPixels >= 480 && heightPixels >= 800 && unlockCount >= 10) {
                FrameLayout adContainerView = rootView.findViewById(R.id.adView);
                AdView adView = new AdView(this);
                adView.setAdUnitId(getString(R.string.admob_banner_id));
                adContainerView.removeAllViews();
                adContainerView.addView(adView);
                Display display = this.getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);
                float density = outMetrics.density;
                float adWidthPixels = outMetrics.widthPixels;
                // Width in dp: 1080 px at density 2.75 gives 392 dp, which is passed to
                // AdSizeHelper.
                int adWidth = (int) (adWidthPixels / density);
                adView.setAdSize(AdSizeHelper.forWidth(this, adWidth));
                AdLoadRequest.Builder builder = new AdLoadRequest.Builder();

                AdLoadRequest adRequest = new AdLoadRequest(builder);
                adView.a(adRequest);
                adView.setAdListener(new BannerAdListener(adContainerView));
            }
        }

        // Runs even when lockEnabled is false. The listener and receiver are assigned before
        // register() is called.
        lockController = new LockController(this);
        lockController.listener = new LockEventListener(this);
        lockController.receiver = lockController.new ScreenEventReceiver();
        lockController.register();
        dialogHolder = new DialogHolder();
        // Errors while attaching are ignored; onDestroy dismisses any dialog the holder has.
        try {
            dialogHolder.attach(this);
        } catch (Exception ignored) {
        }

        // Gives a value from 0 to 29, which onPatternDetected compares with 5.
        adRoll = new Random().nextInt(30);
    }

    @Override
    public final void onDestroy() {
        // Each teardown step is wrapped on its own, so one failure does not skip the rest.
        try {
            if (rootView != null && windowManager != null)
                windowManager.removeView(rootView);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            Dialog dialog = dialogHolder.dialog;
            if (dialog != null) {
                dialog.dismiss();
                dialogHolder.dialog = null;
            }
        } catch (Exception ignored) {
        }

        // Stops the call-state updates that onResume registers.
        try {
            ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        } catch (Exception ignored) {
        }

        // relaunch the lock screen unless it was closed on purpose
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Restarts with the same intent and no transition animation. The flag is read when
                // this runs, 500 ms after onDestroy.
                if (!skipRelaunch) {
                    startActivity(getIntent());
                    overridePendingTransition(0, 0);
                }
            }
        }, 500);

        super.onDestroy();
    }

    /**
     * The decoded background, recycled before onCreate decodes a replacement.
     */
    public Bitmap backgroundBitmap = null;
    /**
     * Set only when lockEnabled is true; onWindowFocusChanged uses it.
     */
    public View decorView;
    public final PhoneCallListener phoneStateListener = new PhoneCallListener();

    public UnLockScreenAppActivity() {
    }


    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The package of the top activity in the most recent task. When it belongs to another app,
        // the incoming intent is sent again as a broadcast with the custom action.
        String s = activityManager.getRunningTasks(1).get(0).topActivity.getPackageName();
        if (!s.equals(getPackageName())) {    intent.setAction("com.securesolution.app.lockscreen.receiver.CUSTOM_INTENT");
            sendBroadcast(intent);
            Log.d("OnPause", "OK" );
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        ActivityManager am = (ActivityManager) getApplicationContext().getSystemService(ACTIVITY_SERVICE);
        // Asks the system to move this task back to the front as soon as the activity pauses.
        am.moveTaskToFront(getTaskId(), 0);
    }

    @Override
    public final void onResume() {
        super.onResume();
        TelephonyManager telephonyManager = (TelephonyManager) this.getSystemService(TELEPHONY_SERVICE);
        // The one call listener is registered again on every resume and removed in onDestroy.
        telephonyManager.listen(phoneStateListener,
                PhoneStateListener.LISTEN_CALL_STATE);
        // The overlay permission can be revoked while the lock runs. If it is, the user goes to
        // MainActivity and the lock closes without a relaunch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                Intent intent = new Intent(this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

                finish();
                skipRelaunch = true;
                Log.d("HNV3456", "onCreate:2 " );
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
        Log.d("onpause", "ok" );
    }

    @Override
    public final void onUserLeaveHint() {
        super.onUserLeaveHint();
    }



    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        // Applies the immersive full-screen flags again each time focus returns, hiding the status
        // and navigation bars. If decorView was never set, the exception is ignored.
        if (hasFocus) {
            try {
                int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE;
                decorView.setSystemUiVisibility(uiOptions);
                getWindow().getDecorView().setSystemUiVisibility(uiOptions | 8);
            } catch (Exception ignored) {
            }
        }
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // HOME, BACK and MENU presses are consumed. Any other key returns false without calling
        // the superclass.
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            Log.d("Back", "ok");
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {

            return true;
        }

        return false;

    }


    /**
     * Runs 1.5 s after a wrong pattern to clear the drawn pattern and the error message in
     * resultText.
     */
    public final class ClearErrorTask implements Runnable {
        ClearErrorTask() {
        }

        @Override
        public final void run() {
            String resultTextString = (String) resultText.getText();
            if (resultTextString != "") {
                patternView.clearPattern();
                resultText.setText("");
            }

        }
    }

    /**
     * Closes the lock without a relaunch while a call is ringing or active. onResume registers it
     * and onDestroy unregisters it.
     */
    public final class PhoneCallListener extends PhoneStateListener {
        PhoneCallListener() {
        }

        @Override
        public final void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            if (state == TelephonyManager.CALL_STATE_RINGING || state == TelephonyManager.CALL_STATE_OFFHOOK) {
                UnLockScreenAppActivity.this.finish();
                skipRelaunch = true;

                UnLockScreenAppActivity.this.onDestroy();
            }
        }
    }
}
