/*
 * Reacts to phone-state broadcasts by recording call activity in a private preferences file. When
 * a call ends while that file's current_state is "lock", it reopens the unlock screen. Any
 * non-idle state that carries an incoming number first adds the number's tail to a comma list
 * without duplicates. Ringing and off-hook then store a flag and a time-of-day stamp, and idle
 * clears the flag. The stored keys are the only state this receiver shares with other screens.
 */
package com.valdaza.screenlock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.util.Arrays;
import java.util.Calendar;

public class GoingCallHandler extends BroadcastReceiver {

    public SharedPreferences prefs;

    public boolean incomingState;

    @Override
    public final void onReceive(Context context, Intent intent) {

        String state = intent.getExtras().getString(TelephonyManager.EXTRA_STATE);
        prefs = context.getSharedPreferences("com.securesolution.app.lockscreen_preferences", Context.MODE_PRIVATE);
        // A ringing or answered call adds its number's last six digits, once, to the comma list
        // that LostPassActivity checks.
        String number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
        if (number != null && !number.isEmpty() && !state.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
            String called = prefs.getString("phone_number_called", "");
            // Keeps at most the last six characters: "5551234567" gives "234567", while a
            // four-digit number is kept whole.
            String tail = number.substring(Math.max(0, number.length() - 6));
            // Splitting an empty list yields one empty entry, which never equals the non-empty
            // tail, so the first number is still added and gets no leading comma.
            if (!Arrays.asList(called.split(",")).contains(tail)) {
                prefs.edit().putString("phone_number_called", called.isEmpty() ? tail : called + "," + tail).commit();
            }
        }
        if (state.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
            final Calendar calendar = Calendar.getInstance();
            final int hour = calendar.get(Calendar.HOUR);
            final int minute = calendar.get(Calendar.MINUTE);
            final int second = calendar.get(Calendar.SECOND);
            // Calendar.HOUR is the 12-hour field, so the stamp counts seconds within the half-day,
            // from 0 to 43199; 3:25:10 gives 3*3600 + 25*60 + 10 = 12310.
            final int currentIncommingRecent = hour * 3600 + minute * 60 + second;
            incomingState = true;
            final SharedPreferences.Editor editor = this.prefs.edit();
            editor.putBoolean("incomming_state", incomingState);
            editor.putInt("incomming_recent", currentIncommingRecent);
            editor.commit();

        } else if (state.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) {
            // An answered call stores the same flag and stamp as a ringing one, so the stamp
            // reflects whichever of the two events came last.
            final Calendar calendar = Calendar.getInstance();
            final int hour = calendar.get(Calendar.HOUR);
            final int minute = calendar.get(Calendar.MINUTE);
            final int second = calendar.get(Calendar.SECOND);
            final int currentIncommingRecent = hour * 3600 + minute * 60 + second;
            incomingState = true;
            final SharedPreferences.Editor editor = this.prefs.edit();
            editor.putBoolean("incomming_state", incomingState);
            editor.putInt("incomming_recent", currentIncommingRecent);
            editor.commit();

        } else if (state.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
            incomingState = false;
            final SharedPreferences.Editor editor = this.prefs.edit();
            editor.putBoolean("incomming_state", incomingState);
            editor.commit();
            String action = prefs.getString("current_state", "");
            if (action.equals("lock")) {
                // On API 26 and above a separate unlock activity is started.
                // FLAG_ACTIVITY_NEW_TASK is required in both branches because a receiver's context
                // is not an activity.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    final Intent androidEightUnlockIntent = new Intent(context, UnLockScreenAndroid8Activity.class);
                    androidEightUnlockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(androidEightUnlockIntent);
                } else {
                    Intent unLockScreenIntent = new Intent(context, UnLockScreenAppActivity.class);
                    unLockScreenIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(unLockScreenIntent);
                }
            }
        }
    }
}
