/*
 * Lets the user draw a new lock pattern, showing its strength as text and as the drawing colour
 * while it is drawn. When the pattern is finished the save button appears; tapping it stores the
 * pattern under the confirm key and opens LockScreenConfirmActivity to have it redrawn. An options
 * menu toggles whether the pattern is shown and whether touch feedback is used, and each toggle is
 * applied to the view and committed to default preferences. Back returns to MainActivity instead
 * of the previous screen.
 */
package com.valdaza.screenlock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ObjectPreferences;
import unnamed.StrengthLevel;

public class LockScreenEditActivity extends Activity implements LockPatternView.PatternListener {
	public TextView resultText;
	public LockPatternView patternView;
	public SharedPreferences prefs;
	public Button saveButton;
	public StrengthEvaluator strengthMeter;
	public ArrayList pattern;

	public LockScreenEditActivity() {
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_edit);
		setTitle(R.string.change_password);
		patternView = findViewById(R.id.patternedit);
		resultText = findViewById(R.id.resultedit);
		saveButton = findViewById(R.id.btn_save);
		strengthMeter = new StrengthEvaluator();
		patternView.setOnPatternListener(this);
		// The save handler checks this reference before storing it.
		pattern = patternView.pattern;
		onPatternStarted();
		saveButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View view) {
				if (pattern != null) {
					final Context context = getApplicationContext();
					final List<LockPatternView.PatternCell> pattern = LockScreenEditActivity.this.pattern;
					final CloudFileInfo cloudFileInfo = new CloudFileInfo();
					cloudFileInfo.pattern = pattern;

					// This is the same key LockScreenConfirmActivity reads in verifyPattern.
					final ObjectPreferences store = ObjectPreferences
							.getInstance(context,
									"PREFERENCE_LIST_SHARE_CLOUD_FILE__CONFIRM_KEY");
					store.putObject(
							"PREFERENCE_LIST_SHARE_CLOUD_FILE_VALUE_CONFIRM",
							cloudFileInfo);
					store.editor.commit();
					Intent confirmIntent = new Intent(LockScreenEditActivity.this,
							LockScreenConfirmActivity.class);
					LockScreenEditActivity.this.startActivity(confirmIntent);
					// Finishing here means Back on the confirm screen does not return to this one.
					LockScreenEditActivity.this.finish();
				}				
			}

		});
	}
	@Override
	public final void onBackPressed() {
		Intent switchApp = new Intent(LockScreenEditActivity.this, MainActivity.class);
		// Clears any activities above an existing MainActivity so it comes to the front.
		switchApp.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		LockScreenEditActivity.this.startActivity(switchApp);
		LockScreenEditActivity.this.finish();
	}
	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main_options, menu);
		return true;
	}
	@Override
	public final void onResume() {
		super.onResume();
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// prefs is assigned here and read again by onPrepareOptionsMenu to set the menu check
		// marks.
		setStealthOption(prefs.getBoolean("displayPattern", true));
		setTactileOption(prefs.getBoolean("tactileFeedback", true));
	}
	@Override
	public final boolean onPrepareOptionsMenu(Menu menu) {
		updateMenuItem(menu.findItem(R.id.toggle_display), prefs.getBoolean(
				"displayPattern", true));
		updateMenuItem(menu.findItem(R.id.toggle_tactile), prefs.getBoolean(
				"tactileFeedback", true));
		return true;
	}
	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		// Checkable items flip their state; others keep the current one, so the option is
		// re-applied unchanged.
		boolean checked = item.isChecked();

		if (item.isCheckable()) {
			checked = !checked;
			updateMenuItem(item, checked);
		}

		switch (item.getItemId()) {
		case R.id.toggle_display:
			setStealthOption(checked);
			break;

		case R.id.toggle_tactile:
			setTactileOption(checked);
			break;

		default:
			break;
		}

		return true;
	}
	public final void updateMenuItem(MenuItem item, boolean checked) {
		item.setChecked(checked);
		// Uses the platform on/off indicators so the icon matches the check state.
		item.setIcon(checked ? android.R.drawable.button_onoff_indicator_on
				: android.R.drawable.button_onoff_indicator_off);
	}

	public final void setStealthOption(boolean checked) {
		// Showing the pattern means turning stealth mode off, so the flag is inverted.
		patternView.setInStealthMode(!checked);
		prefs.edit().putBoolean("displayPattern", checked).commit();
	}

	public final void setTactileOption(boolean checked) {
		patternView.setTactileFeedbackEnabled(checked);
		prefs.edit().putBoolean("tactileFeedback", checked).commit();
	}
	@Override
	public final void onPatternStarted() {
		// Clears the previous strength label as a new drawing starts.
		resultText.setText("");
		patternView.setDrawingColor(LockPatternView.DisplayMode.RED);
	}
	@Override
	public final void onPatternDetected(List<LockPatternView.PatternCell> pattern) {
		updateStrength(pattern);
		// The save button appears only once a whole pattern has been detected; clearing the
		// pattern hides it again.
		saveButton.setVisibility(View.VISIBLE);
	}
	@Override
	public final void onPatternProgress(List<LockPatternView.PatternCell> pattern) {
		updateStrength(pattern);
	}
	@Override
	public final void onPatternCleared() {
		saveButton.setVisibility(View.GONE);
	}
	public final void updateStrength(List<LockPatternView.PatternCell> pattern) {
		final int strength = strengthMeter.calculateStrength(pattern);
		int strengthResId;
		LockPatternView.DisplayMode displayMode;
		// For example a pattern whose score falls in level 3 shows the excellent label and draws
		// green.
		switch (StrengthLevel.ordinal(strength)) {
		case 0:
			strengthResId = R.string.strength_weak;
			displayMode = LockPatternView.DisplayMode.RED;
			break;
		case 1:
			strengthResId = R.string.strength_average;
			displayMode = LockPatternView.DisplayMode.ORANGE;
			break;
		case 2:
			strengthResId = R.string.strength_good;
			displayMode = LockPatternView.DisplayMode.YELLOW;
			break;
		case 3:
			strengthResId = R.string.strength_excellent;
			displayMode = LockPatternView.DisplayMode.GREEN;
			break;
		default:
			// Any other level falls back to resource 0 and a null colour.
			strengthResId = 0;
			displayMode = null;
			break;
		}
		this.resultText.setText(strengthResId);
		patternView.setDrawingColor(displayMode);
	}
}
