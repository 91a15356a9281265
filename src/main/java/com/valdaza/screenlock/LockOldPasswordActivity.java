/*
 * Asks the user to redraw the current unlock pattern before it can be edited. Touch events from
 * LockPatternView arrive through the PatternListener callbacks. While the user draws, each
 * progress update recolours the pattern by its strength score. When the finger lifts, the drawn
 * cells are compared in order with the pattern stored inside a CloudFileInfo object. A match opens
 * LockScreenEditActivity and closes this screen, and a mismatch shows an error. A screen on/off
 * receiver stays registered for the activity's lifetime.
 */
package com.valdaza.screenlock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.valdaza.screenlock.LockPatternView.DisplayMode;
import com.valdaza.screenlock.LockPatternView.PatternCell;
import com.valdaza.screenlock.LockPatternView.PatternListener;
import com.valdaza.screenlock.receiver.ReceiverUnLockScreen;

import java.util.List;

import unnamed.ObjectPreferences;
import unnamed.StrengthLevel;

public class LockOldPasswordActivity extends Activity implements PatternListener {

    public LockPatternView patternView;

    public TextView messageView;

    public SharedPreferences preferences;

    public StrengthEvaluator strengthMeter;

    public ReceiverUnLockScreen screenReceiver;

    public LockOldPasswordActivity() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.main_passwords);
        setTitle(R.string.old_title);
        patternView = findViewById(R.id.patternss);
        messageView = findViewById(R.id.resultss);

        strengthMeter = new StrengthEvaluator();

        patternView.setOnPatternListener(this);

        // Called directly so the view starts red, with an empty, unstyled message, before any
        // touch.
        onPatternCleared();

        // Initialize Screen off/on broad cast
        final IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        screenReceiver = new ReceiverUnLockScreen();
        // Registered here and unregistered in onDestroy. The two calls must stay paired, or the
        // receiver leaks or unregistering throws.
        registerReceiver(screenReceiver, filter);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregister the screen on/off receiver
        unregisterReceiver(screenReceiver);

    }

    @Override
    public final void onResume() {
        super.onResume();
        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        boolean displayPattern = preferences.getBoolean("displayPattern", true);
        patternView.setInStealthMode(!displayPattern);
        // Writing back the value just read stores the default of true the first time, so later
        // readers of this key see it. The same is done for tactileFeedback below.
        preferences.edit().putBoolean("displayPattern", displayPattern).commit();

        boolean tactileFeedback = preferences.getBoolean("tactileFeedback", true);
        patternView.setTactileFeedbackEnabled(tactileFeedback);
        preferences.edit().putBoolean("tactileFeedback", tactileFeedback).commit();
    }

    public final void onPause() {
        super.onPause();
    }

    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onPatternStarted() {
        messageView.setText("");
    }

    @Override
    public final void onPatternCleared() {
        messageView.setText("");
        patternView.setDrawingColor(DisplayMode.RED);
        messageView.setBackgroundResource(0);
    }

    @Override
    public final void onPatternDetected(List<PatternCell> pattern) {
        updatePatternColor(pattern);
        List<PatternCell> savedPattern = loadSavedPattern(getApplicationContext());
        // When no pattern is stored, nothing happens: the drawn pattern stays on screen and no
        // message is shown.
        if (savedPattern != null) {

            // Two patterns match only if they have the same length and the same row and column at
            // every index. For example, (0,0),(0,1) does not match (0,1),(0,0).
            boolean same = (pattern.size() == savedPattern.size());
            if (same) {
                for (int i = 0; i < savedPattern.size(); i++) {
                    int savedRow = savedPattern.get(i).row;
                    int savedColumn = savedPattern.get(i).column;
                    int drawnRow = pattern.get(i).row;
                    int drawnColumn = pattern.get(i).column;
                    if (savedRow != drawnRow || savedColumn != drawnColumn) {
                        same = false;
                        break;
                    }
                }
            }

            if (same) {
                final Intent passwordIntent = new Intent(LockOldPasswordActivity.this, LockScreenEditActivity.class);
                startActivity(passwordIntent);
                // Finishing removes this check from the back stack, so pressing Back on the edit
                // screen does not return here.
                finish();

            } else {
                messageView.setVisibility(View.VISIBLE);
                messageView.setText(R.string.error_password);
            }
        }
    }

    @Override
    public final void onPatternProgress(List<PatternCell> pattern) {
        updatePatternColor(pattern);
    }

    public final void updatePatternColor(List<PatternCell> pattern) {
        DisplayMode mode;

        int strength = strengthMeter.calculateStrength(pattern);
        // Strength levels 0 to 3 map from red up to green; any other level leaves the mode null.
        switch (StrengthLevel.ordinal(strength)) {
            case 0:
                mode = DisplayMode.RED;
                break;
            case 1:
                mode = DisplayMode.ORANGE;
                break;
            case 2:
                mode = DisplayMode.YELLOW;
                break;
            case 3:
                mode = DisplayMode.GREEN;
                break;
            default:
                mode = null;
        }
        patternView.setDrawingColor(mode);
    }

    public final List<PatternCell> loadSavedPattern(Context context) {
        List<PatternCell> old;
        // The stored pattern is read from the object saved under these two keys. A missing object
        // yields null rather than an empty list.
        CloudFileInfo cloudFileInfo = (CloudFileInfo) ObjectPreferences.getInstance(context, "PREFERENCE_LIST_SHARE_CLOUD_FILE_KEY")
                .getObject("PREFERENCE_LIST_SHARE_CLOUD_FILE_VALUE");
        if (cloudFileInfo == null) {
            old = null;
        } else {
            old = cloudFileInfo.pattern;
        }
        return old;
    }
}
