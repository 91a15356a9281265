/*
 * Runs the second step of setting a lock pattern: the user redraws a pattern, which is compared
 * cell by cell with the one the edit screen stored under the confirm key. Pattern callbacks from
 * the view drive the screen, recolouring the drawing by strength as it grows and checking the
 * match once it is finished. A match hides the back button and shows an interstitial ad with a
 * confirm callback, while a mismatch shows an error message. The save button writes the pattern to
 * the main store, restarts MainService and marks the service enabled before closing.
 */
package com.valdaza.screenlock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ConfirmAdCallback;
import unnamed.ObjectPreferences;
import unnamed.StrengthLevel;

public class LockScreenConfirmActivity extends Activity implements LockPatternView.PatternListener {
	public static final int DEFAULT_FLAG = 0;
	public TextView resultText;
	/**
	 * Holds the list reference taken from the pattern view in onCreate; the save handler and the
	 * success branch of verifyPattern both require it to be non-null.
	 */
	public ArrayList pattern;
	public LockPatternView patternView;
	public SharedPreferences prefs;
	public Button saveButton;
	public Button backButton;
	public StrengthEvaluator strengthMeter;

	public LockScreenConfirmActivity() {
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_confirm);
		setTitle(R.string.lockpattern_confirm_button_text);
		patternView = findViewById(R.id.patternconfirm);
		resultText = findViewById(R.id.resultconfirm);
		saveButton = findViewById(R.id.btn_save_confirm);
		backButton = findViewById(R.id.btn_save_confirm_back);
		strengthMeter = new StrengthEvaluator();
		patternView.setOnPatternListener(this);
		pattern = patternView.pattern;
		// Called directly so the drawing starts red before the user touches the view.
		onPatternStarted();
		saveButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View view) {
				if (pattern != null) {
					final Context context = getApplicationContext();
					final List<LockPatternView.PatternCell> pattern = LockScreenConfirmActivity.this.pattern;
					// The pattern is committed before the service restarts in
					// enableServiceAndFinish.
					savePattern(context, pattern);
					enableServiceAndFinish();
				}
			}

		});
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View view) {
				finish();
			}

		});
	}

	@Override
	public final void onResume() {
		super.onResume();
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// The default is true, so a fresh install shows the pattern; stealth mode is the inverse
		// of this flag.
		boolean displayPattern = prefs.getBoolean("displayPattern", true);
		patternView.setInStealthMode(!displayPattern);
		// Writing the value straight back persists the default the first time, so later reads find
		// an explicit entry.
		prefs.edit().putBoolean("displayPattern", displayPattern).commit();
		boolean hasTactile = prefs.getBoolean("tactileFeedback", true);
		patternView.setTactileFeedbackEnabled(hasTactile);
		prefs.edit().putBoolean("tactileFeedback", hasTactile).commit();
	}
	@Override
	public final void onPatternStarted() {
		patternView.setDrawingColor(LockPatternView.DisplayMode.RED);		
	}
	@Override
	public final void onPatternDetected(List<LockPatternView.PatternCell> pattern) {
		verifyPattern(pattern);
	}
	@Override
	public final void onPatternProgress(List<LockPatternView.PatternCell> pattern) {
		updateStrengthColor(pattern);
	}
	@Override
	public final void onPatternCleared() {
		saveButton.setVisibility(View.GONE);
		backButton.setVisibility(View.GONE);
		resultText.setVisibility(View.GONE);
	}
	public final void updateStrengthColor(List<LockPatternView.PatternCell> pattern) {
		final int strength = strengthMeter.calculateStrength(pattern);
		LockPatternView.DisplayMode displayMode;
		// The strength score is bucketed into four levels, from weakest red to strongest green;
		// for example a score in level 2 draws yellow, and any level outside 0 to 3 passes null.
		switch (StrengthLevel.ordinal(strength)) {
		case 0:
			displayMode = LockPatternView.DisplayMode.RED;
			break;
		case 1:
			displayMode = LockPatternView.DisplayMode.ORANGE;
			break;
		case 2:
			displayMode = LockPatternView.DisplayMode.YELLOW;
			break;
		case 3:
			displayMode = LockPatternView.DisplayMode.GREEN;
			break;
		default:
			displayMode = null;
			break;
		}
		patternView.setDrawingColor(displayMode);
	}
	private void verifyPattern(List<LockPatternView.PatternCell> pattern) {
		updateStrengthColor(pattern);
		// Reads the pattern the edit screen committed under the confirm key, which is a separate
		// store from the one savePattern writes.
		final CloudFileInfo cloudFileInfo = (CloudFileInfo) ObjectPreferences.getInstance(getApplicationContext(), "PREFERENCE_LIST_SHARE_CLOUD_FILE__CONFIRM_KEY").getObject("PREFERENCE_LIST_SHARE_CLOUD_FILE_VALUE_CONFIRM");
		final List<LockPatternView.PatternCell> firstpattern = cloudFileInfo == null ? null : cloudFileInfo.pattern;
		boolean passwordVerified;
		// Comparing sizes first keeps the index loop within both lists.
		if (pattern.size() == firstpattern.size()) {
			passwordVerified = true;
			for (int i = 0; i < firstpattern.size(); i++) {
				LockPatternView.PatternCell savedCell = firstpattern.get(i);
				LockPatternView.PatternCell drawnCell = pattern.get(i);
				// Order matters: the same cells drawn in a different order fail at the first
				// differing position and end the loop.
				if ((savedCell.column == drawnCell.column) && (savedCell.row == drawnCell.row)) {
					continue;
				} else {
					passwordVerified = false;
					break;
				}
			}
		} else {
			passwordVerified = false;
		}
		if (passwordVerified) {
			backButton.setVisibility(View.GONE);
			if (LockScreenConfirmActivity.this.pattern != null) {
				InterstitialAds.getInstance().showAdThen(LockScreenConfirmActivity.this, new ConfirmAdCallback(this));
			}
		} else {
			// Only a mismatch reveals the result text; onPatternCleared hides it again when the
			// user starts over.
			resultText.setVisibility(View.VISIBLE);
	        resultText.setText(getString(R.string.error_password));
		}
	}
	public final void savePattern(Context context, List<LockPatternView.PatternCell> pattern2Save) {
		final CloudFileInfo cloudFileInfo = new CloudFileInfo();
		cloudFileInfo.pattern = pattern2Save;
		// This key is the main store, not the confirm key the edit screen uses.
		final ObjectPreferences store = ObjectPreferences.getInstance(context, "PREFERENCE_LIST_SHARE_CLOUD_FILE_KEY");
		store.putObject("PREFERENCE_LIST_SHARE_CLOUD_FILE_VALUE", cloudFileInfo);
		store.editor.commit();
	}
	public final void enableServiceAndFinish() {
		// Stopping before starting replaces any running instance with a fresh one.
		LockScreenConfirmActivity.this.stopService(new Intent(LockScreenConfirmActivity.this, MainService.class));
		LockScreenConfirmActivity.this.startService(new Intent(LockScreenConfirmActivity.this, MainService.class));
       // The enabled flag is written to both the named preference file and the default
       // preferences.
       SharedPreferences.Editor ed = getSharedPreferences("com.securesolution.app.lockscreen_preferences", MODE_PRIVATE).edit();
       ed.putBoolean("service_enabled", true);
       ed.commit();
       ed = PreferenceManager.getDefaultSharedPreferences(this).edit();
	   ed.putBoolean("service_enabled", true);
	   ed.commit();
       finish();
	}
	@Override
	public final void onBackPressed() {
		// Leaves without saving anything.
		LockScreenConfirmActivity.this.finish();
	}
}
