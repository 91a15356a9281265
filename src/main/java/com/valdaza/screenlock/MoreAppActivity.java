/*
 * Shows a dialog-like screen promoting six apps, each slot an icon with a title, and opens the
 * store listing for whichever icon is tapped. onCreate fills all six slots with a default set. A
 * random draw may then overwrite every slot with one of two other sets, so each slot's package,
 * title and icon must always be changed together. Each icon listener copies its slot's package
 * into selectedPackage before building the store link. OK records a boolean flag in private
 * preferences and closes; Cancel only closes.
 */
package com.valdaza.screenlock;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Random;

/**
 * Views and per-slot package names are kept as fields, set once in onCreate and read later by the
 * click listeners.
 */
public class MoreAppActivity extends Activity {
    /**
     * Assigned only inside the OK listener, so it stays null until OK has been tapped.
     */
    public SharedPreferences prefs;
    /**
     * TextViews used as buttons; they only ever get click listeners.
     */
    public TextView okButton, cancelButton;
    /**
     * Slot N's icon, title and package field share the same number N, and the code below relies on
     * that pairing.
     */
    public ImageView appIcon1, appIcon2, appIcon3, appIcon4, appIcon5, appIcon6;
    public TextView appTitle1, appTitle2, appTitle3, appTitle4, appTitle5, appTitle6;
    /**
     * selectedPackage holds the package of the last tapped icon; the six slot fields end up
     * carrying whichever set onCreate picked.
     */
    public String firstAppPackage, secondAppPackage, thirdAppPackage, fourthAppPackage, fifthAppPackage, sixthAppPackage, selectedPackage;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.more_app_dialog);

        // These ids must exist in more_app_dialog, otherwise the setText and setOnClickListener
        // calls below throw NullPointerException.
        okButton = findViewById(R.id.btn_ok);
        cancelButton = findViewById(R.id.btn_cancel);


        appIcon1 = findViewById(R.id.more_app_1);
        appIcon2 = findViewById(R.id.more_app_2);
        appIcon3 = findViewById(R.id.more_app_3);
        appIcon4 = findViewById(R.id.more_app_4);
        appIcon5 = findViewById(R.id.more_app_5);
        appIcon6 = findViewById(R.id.more_app_6);

        appTitle1 = findViewById(R.id.text_app_1);
        appTitle2 = findViewById(R.id.text_app_2);
        appTitle3 = findViewById(R.id.text_app_3);
        appTitle4 = findViewById(R.id.text_app_4);
        appTitle5 = findViewById(R.id.text_app_5);
        appTitle6 = findViewById(R.id.text_app_6);

        // Default set, kept when the draw below returns 2; each slot gets its package string,
        // title and icon in the same step.
        firstAppPackage = "com.alphadev.alarmlock";
        appTitle1.setText(R.string.more_alarm);
        appIcon1.setImageResource(R.drawable.more_alarm);
        secondAppPackage = "com.alphadev.callrecording";
        appTitle2.setText(R.string.more_call_recorder);
        appIcon2.setImageResource(R.drawable.more_call_recorder);
        thirdAppPackage = "com.gammadev.calculator";
        appTitle3.setText(R.string.more_calculator);
        appIcon3.setImageResource(R.drawable.more_calculator);
        fourthAppPackage = "com.deltaapps.musicplayer";
        appTitle4.setText(R.string.more_mp3);
        appIcon4.setImageResource(R.drawable.more_mp3);
        fifthAppPackage = "com.deltastudio.patternphoto";
        appTitle5.setText(R.string.more_lock_photo);
        appIcon5.setImageResource(R.drawable.more_pattern_phoo);
        sixthAppPackage = "com.deltaapps.photoflower";
        appTitle6.setText(R.string.more_photo_frame);
        appIcon6.setImageResource(R.drawable.more_photo_frame);

        Random r = new Random();
        // nextInt(3) yields 0, 1 or 2 with equal chance, so each of the three sets shows about one
        // time in three; a draw of 2 matches neither branch and keeps the defaults.
        int ran = r.nextInt(3);
        // Set used when the draw is 0; it replaces all six slots, so no default entry is left
        // over.
        if (ran == 0) {
            firstAppPackage = "com.betadev.applocker";
            appTitle1.setText(R.string.more_lock_app);
            appIcon1.setImageResource(R.drawable.more_lockapp);
            secondAppPackage = "com.epsilondev.todolist";
            appTitle2.setText(R.string.more_todo_list);
            appIcon2.setImageResource(R.drawable.more_todo_list);
            thirdAppPackage = "com.gammadev.fractionplus";
            appTitle3.setText(R.string.more_calculator_fraction);
            appIcon3.setImageResource(R.drawable.more_calculator_fraction);
            fourthAppPackage = "com.epsilondev.audiorecorder";
            appTitle4.setText(R.string.more_voicerecorder);
            appIcon4.setImageResource(R.drawable.more_voice_recorder);
            fifthAppPackage = "com.gammadev.videoslide";
            appTitle5.setText(R.string.more_video_slide);
            appIcon5.setImageResource(R.drawable.more_video_slide);
            sixthAppPackage = "com.epsilondev.mp3player";
            appTitle6.setText(R.string.more_mp3);
            appIcon6.setImageResource(R.drawable.more_mp3_highsecure);
        } else if (ran == 1) {
            firstAppPackage = "com.alphadev.callrecording";
            appTitle1.setText(R.string.more_call_recorder);
            appIcon1.setImageResource(R.drawable.more_call_recorder);
            secondAppPackage = "com.gammadev.fractionplus";
            appTitle2.setText(R.string.more_calculator_fraction);
            appIcon2.setImageResource(R.drawable.more_calculator_fraction);
            thirdAppPackage = "com.alphadev.alarmlock";
            appTitle3.setText(R.string.more_alarm);
            appIcon3.setImageResource(R.drawable.more_alarm);
            fourthAppPackage = "com.betadev.applocker";
            appTitle4.setText(R.string.more_lock_app);
            appIcon4.setImageResource(R.drawable.more_lockapp);
            fifthAppPackage = "com.deltastudio.patternphoto";
            appTitle5.setText(R.string.more_lock_photo);
            appIcon5.setImageResource(R.drawable.more_pattern_phoo);
            sixthAppPackage = "com.deltaapps.photocollage";
            appTitle6.setText(R.string.more_photo_collage);
            appIcon6.setImageResource(R.drawable.more_photo_collage);
        }

        // All six icon listeners follow the same steps; they differ only in which slot field they
        // read.
        appIcon1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The package is read at tap time rather than when the listener is created, so it
                // reflects the set chosen above.
                selectedPackage = firstAppPackage;
                try {
                    // Tries the store app's market scheme first; startActivity throws
                    // ActivityNotFoundException when no installed app handles that URI.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri
                            .parse("market://details?id=" + selectedPackage)));
                } catch (ActivityNotFoundException anfe) {
                    // Falls back to the web details page for the same package; an exception from
                    // this second call is not caught and leaves onClick.
                    startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id="
                                    + selectedPackage)));
                }


            }
        });

        // Same steps as the first icon, reading the second slot's package.
        appIcon2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                selectedPackage = secondAppPackage;
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri
                            .parse("market://details?id=" + selectedPackage)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id="
                                    + selectedPackage)));
                }

            }
        });


        // Same steps as the first icon, reading the third slot's package.
        appIcon3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                selectedPackage = thirdAppPackage;
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri
                            .parse("market://details?id=" + selectedPackage)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id="
                                    + selectedPackage)));
                }

            }
        });

        // Same steps as the first icon, reading the fourth slot's package.
        appIcon4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                selectedPackage = fourthAppPackage;
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri
                            .parse("market://details?id=" + selectedPackage)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id="
                                    + selectedPackage)));
                }
            }
        });

        // Same steps as the first icon, reading the fifth slot's package.
        appIcon5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                selectedPackage = fifthAppPackage;
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri
                            .parse("market://details?id=" + selectedPackage)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id="
                                    + selectedPackage)));
                }

            }
        });

        // Same steps as the first icon, reading the sixth slot's package.
        appIcon6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                selectedPackage = sixthAppPackage;
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri
                            .parse("market://details?id=" + selectedPackage)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id="
                                    + selectedPackage)));
                }

            }
        });

        // Sets moreapp_exit to true in the MY_PREFS file and closes; nothing here resets it, so
        // once set it stays true on later openings.
        okButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // The prefs are only loaded when OK is tapped.
                prefs = getSharedPreferences("MY_PREFS", MODE_PRIVATE);
                SharedPreferences.Editor e = prefs.edit();
                e.putBoolean("moreapp_exit", true);
                // commit writes synchronously and returns whether it succeeded; that result is
                // ignored, so finish runs even if the write failed.
                e.commit();
                finish();
            }
        });

        // Cancel closes without touching preferences, so moreapp_exit keeps whatever value it had
        // before.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

    }

}
