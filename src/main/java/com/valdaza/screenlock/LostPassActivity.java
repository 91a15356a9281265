/*
 * Lets a locked-out user prove who they are by typing up to five phone numbers on an on-screen
 * keypad and checking them against a comma-separated list of called numbers kept in the app's
 * private preferences. Focus listeners on the five fields keep one set of shared flags marking the
 * active field, and every digit and delete handler reads those flags to decide which field to
 * edit. OK compares the last six characters of each field with the stored list and, on enough
 * distinct matches, starts LockScreenEditActivity; Cancel returns to the unlock screen chosen by
 * Android version. Home, back and menu keys are swallowed, a ringing or answered call closes the
 * screen, and any pause not caused by OK or Cancel finishes it and brings up the home launcher.
 */
package com.valdaza.screenlock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.Popups;
import unnamed.TextAppender;
import unnamed.CursorHelper;

public class LostPassActivity extends Activity {

    /**
     * The five entry fields, bound in onCreate. The keypad handlers below edit whichever one the
     * focus flags mark.
     */
    public EditText num1Edit;
    public EditText num2Edit;
    public EditText num3Edit;
    public EditText num4Edit;
    public EditText num5Edit;
    public Button cancelButton;
    /**
     * The keypad handlers read these flags in order num1 to num5, and the first true one wins.
     * Only num1Focused starts set. The other four stay null until some field gains focus, and then
     * that field's listener assigns all five. num1Focused is checked first and stays true until
     * another field takes focus, so the handlers never unbox one of the null flags.
     */
    public Boolean num1Focused = true;
    public Boolean num2Focused;
    public Boolean num3Focused;
    public Boolean num4Focused;
    public Boolean num5Focused;

    /**
     * Holds the most recent toast shown for a wrong answer.
     */
    public Toast toast;
    /**
     * Kept in a field so that onDestroy can unregister the same instance that onCreate registered
     * with the telephony service.
     */
    public CallStateListener phoneState;
    /** Set when OK or Cancel starts the next screen, so onPause does not cover it with home. */
    public boolean handedOn;
    /**
     * Assigned on each OK press rather than in onCreate, so it is null until OK is first pressed.
     */
    public SharedPreferences prefs;

    /**
     * Consumes home and back on both press and release, so neither key reaches the default
     * dispatch. All other keys and actions go through super.
     */
    @Override
    public final boolean dispatchKeyEvent(final KeyEvent event) {

        if (event.getAction() == KeyEvent.ACTION_DOWN) {

            final int keyCode = event.getKeyCode();

            if (keyCode == KeyEvent.KEYCODE_HOME) {
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                return true;
            }
        }else if(event.getAction() == KeyEvent.ACTION_UP ) {
            final int keyCodeUp = event.getKeyCode();
            if(keyCodeUp == KeyEvent.KEYCODE_HOME){

                return true;

            }else if(keyCodeUp == KeyEvent.KEYCODE_BACK){

                return true;
            }

        }

        // Anything not matched above goes to the normal dispatch, which passes it on to the
        // focused view and then to onKeyDown.
        return super.dispatchKeyEvent(event);
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lost_password);

        // The popup is shown once per creation, before the views are looked up and their listeners
        // are set.
        new Popups.Popup(this).show();

        // Call-state changes are delivered to CallStateListener, which closes this screen when a
        // call rings or is answered. The listener is registered here and unregistered in
        // onDestroy.
        phoneState = new CallStateListener();
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        telephonyManager.listen(phoneState,PhoneStateListener.LISTEN_CALL_STATE);
        // Every view is bound before any listener is set. The handlers dereference these fields,
        // so an id missing from the layout would throw at its first setOnClickListener call.
        this.num1Edit = this.findViewById(R.id.num1);
        this.num2Edit = this.findViewById(R.id.num2);
        this.num3Edit = this.findViewById(R.id.num3);
        this.num4Edit = this.findViewById(R.id.num4);
        this.num5Edit = this.findViewById(R.id.num5);
        this.okButton = this.findViewById(R.id.ok);
        this.oneButton = this.findViewById(R.id.one_btn);
        this.twoButton = this.findViewById(R.id.two_btn);
        this.threeButton = this.findViewById(R.id.three_btn);
        this.fourButton = this.findViewById(R.id.four_btn);
        this.fiveButton = this.findViewById(R.id.five_btn);
        this.sixButton = this.findViewById(R.id.six_btn);
        this.sevenButton = this.findViewById(R.id.seven_btn);
        this.eightButton = this.findViewById(R.id.eight_btn);
        this.nineButton = this.findViewById(R.id.nine_btn);
        this.zeroButton = this.findViewById(R.id.zero_btn);
        this.deleteButton = this.findViewById(R.id.delete_btn);
        this.cancelButton = this.findViewById(R.id.cancel);

        // Each field's focus listener marks that field as the only active one. Losing focus does
        // nothing, because the field that gains focus resets all five flags.
        num1Edit.setOnFocusChangeListener(new OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    Log.d("lost", "num1 click");
                    num1Focused = true;
                    num2Focused = false;
                    num3Focused = false;
                    num4Focused = false;
                    num5Focused = false;

                }
            }
        });

        num2Edit.setOnFocusChangeListener(new OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    Log.d("lost", "num2 click");
                    num1Focused = false;
                    num2Focused = true;
                    num3Focused = false;
                    num4Focused = false;
                    num5Focused = false;

                }
            }
        });

        num3Edit.setOnFocusChangeListener(new OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    num1Focused = false;
                    num2Focused = false;
                    num3Focused = true;
                    num4Focused = false;
                    num5Focused = false;

                }
            }
        });

        num4Edit.setOnFocusChangeListener(new OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    num1Focused = false;
                    num2Focused = false;
                    num3Focused = false;
                    num4Focused = true;
                    num5Focused = false;

                }
            }
        });

        // Field five is checked last by the keypad handlers, so it receives digits only when the
        // four flags before it are false.
        num5Edit.setOnFocusChangeListener(new OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    num1Focused = false;
                    num2Focused = false;
                    num3Focused = false;
                    num4Focused = false;
                    num5Focused = true;

                }
            }
        });

        // Cancel leaves recovery and returns to an unlock screen without checking any input.
        cancelButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Set before startActivity, because the new screen causes this one to pause and
                // onPause reads the flag at that moment.
                handedOn = true;
                // Android 8 (O) and later start UnLockScreenAndroid8Activity as a new task.
                // Earlier versions start UnLockScreenAppActivity in the current task. Both
                // branches finish this screen afterwards.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                    Intent intent = new Intent(LostPassActivity.this, UnLockScreenAndroid8Activity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                }else {
                    Intent intent = new Intent(LostPassActivity.this, UnLockScreenAppActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        });

        // OK checks the five fields against the stored list and either opens the edit screen or
        // shows a toast.
        this.okButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads all five fields as they stand, including empty ones. The trimming and
                // scoring below run on every field.
                String num1 = num1Edit.getText().toString();
                String num2 = num2Edit.getText().toString();
                String num3 = num3Edit.getText().toString();
                String num4 = num4Edit.getText().toString();
                String num5 = num5Edit.getText().toString();

                // Opens the private preferences file that holds the stored list under the key
                // phone_number_called.
                prefs = getSharedPreferences("com.securesolution.app.lockscreen_preferences", Context.MODE_PRIVATE);
                // Keeps only the last six characters of each entry. For example, 0123456789 has
                // length 10 and becomes substring(4, 10), which is 456789. Entries that differ
                // only before their last six characters therefore compare equal, and fields of six
                // or fewer characters stay as they are.
                if (num1.length() > 6) {
                    num1 = num1.substring(num1.length() - 6, num1.length());
                }
                if (num2.length() > 6) {
                    num2 = num2.substring(num2.length() - 6, num2.length());
                }
                if (num3.length() > 6) {
                    num3 = num3.substring(num3.length() - 6, num3.length());
                }
                if (num4.length() > 6) {
                    num4 = num4.substring(num4.length() - 6, num4.length());
                }
                if (num5.length() > 6) {
                    num5 = num5.substring(num5.length() - 6, num5.length());
                }
                // The stored value is split on commas into a list. Entries are compared exactly,
                // with no trimming of spaces, so a stored entry with a leading space will not
                // match a field that has none.
                String calledNumbers = prefs.getString("phone_number_called", "");
                List<String> numbersList = new ArrayList<>(Arrays.asList(calledNumbers.split(",")));
                int correctNumbers = 0;
                boolean valid = false;

                // A field scores one if it is in the list and differs from every earlier field, so
                // the same number repeated in two fields counts once. Example: fields 111111,
                // 222222, 111111 with both numbers stored score two, not three.
                if (numbersList.contains(num1)){
                    correctNumbers += 1;
                }
                if (numbersList.contains(num2) && !num2.equals(num1)){
                    correctNumbers += 1;
                }
                if (numbersList.contains(num3) && !num3.equals(num1) && !num3.equals(num2)){
                    correctNumbers += 1;
                }
                if (numbersList.contains(num4) && !num4.equals(num1) && !num4.equals(num2)&& !num4.equals(num3)){
                    correctNumbers += 1;
                }
                if (numbersList.contains(num5) && !num5.equals(num1) && !num5.equals(num2)&& !num5.equals(num3)&& !num5.equals(num4)){
                    correctNumbers += 1;
                }

                // Four or more distinct matches always pass. Exactly three pass only when the
                // stored list has five or fewer entries. For example, three matches pass against a
                // list of 5 entries but fail against a list of 8. Fewer than three never pass.
                if (correctNumbers >=4) {
                    valid = true;
                }else if (correctNumbers >=3){
                    if (numbersList.size() <= 5){
                        valid = true;
                    }
                }

                // On success, handedOn is set before the edit screen starts so that the pause
                // which follows does not launch home. This screen is not finished here; onPause
                // finishes it. On failure, a toast is shown and the fields keep their text so it
                // can be corrected.
                if (valid) {
                    Intent intent = new Intent(LostPassActivity.this, LockScreenEditActivity.class);
                    handedOn = true;
                    startActivity(intent);
                } else {
                    toast = Toast.makeText(LostPassActivity.this, getString(R.string.lostpass_incorrect), Toast.LENGTH_SHORT);
                    toast.show();
                }
            }
        });

        // Each digit key edits only the first field whose flag is true. It passes that field's
        // text, the digit and the field to TextAppender.append, then gives the field focus and
        // calls CursorHelper.moveToEnd on it. Requesting focus on the field that is already marked
        // leaves the flags unchanged.
        this.oneButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (num1Focused) {
                    Log.d("lost", "num1 active");
                    TextAppender.append(num1Edit.getText(), "1", num1Edit);
                    num1Edit.requestFocus();
                    CursorHelper.moveToEnd(num1Edit);
                }else if (num2Focused) {
                    Log.d("lost", "num2 active");
                    TextAppender.append(num2Edit.getText(), "1", num2Edit);
                    num2Edit.requestFocus();
                    CursorHelper.moveToEnd(num2Edit);
                }else if (num3Focused) {
                    TextAppender.append(num3Edit.getText(), "1", num3Edit);
                    num3Edit.requestFocus();
                    CursorHelper.moveToEnd(num3Edit);
                }else if (num4Focused) {
                    TextAppender.append(num4Edit.getText(), "1", num4Edit);
                    num4Edit.requestFocus();
                    CursorHelper.moveToEnd(num4Edit);
                }else if (num5Focused) {
                    TextAppender.append(num5Edit.getText(), "1", num5Edit);
                    num5Edit.requestFocus();
                    CursorHelper.moveToEnd(num5Edit);
                }
            }
        });

        // The remaining digit keys repeat this handler with their own digit and the same field
        // order.
        this.twoButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (num1Focused) {
                    Log.d("lost", "num1 active");
                    TextAppender.append(num1Edit.getText(), "2", num1Edit);
                    num1Edit.requestFocus();
                    CursorHelper.moveToEnd(num1Edit);
                }else if (num2Focused) {
                    Log.d("lost", "num2 active");
                    TextAppender.append(num2Edit.getText(), "2", num2Edit);
                    num2Edit.requestFocus();
                    CursorHelper.moveToEnd(num2Edit);
                }else if (num3Focused) {
                    TextAppender.append(num3Edit.getText(), "2", num3Edit);
                    num3Edit.requestFocus();
                    CursorHelper.moveToEnd(num3Edit);
                }else if (num4Focused) {
                    TextAppender.append(num4Edit.getText(), "2", num4Edit);
                    num4Edit.requestFocus();
                    CursorHelper.moveToEnd(num4Edit);
                }else if (num5Focused) {
                    TextAppender.append(num5Edit.getText(), "2", num5Edit);
                    num5Edit.requestFocus();
                    CursorHelper.moveToEnd(num5Edit);
                }
            }
        });

        this.threeButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (num1Focused) {
                    Log.d("lost", "num1 active");
                    TextAppender.append(num1Edit.getText(), "3", num1Edit);
                    num1Edit.requestFocus();
                    CursorHelper.moveToEnd(num1Edit);
                }else if (num2Focused) {
                    Log.d("lost", "num2 active");
                    TextAppender.append(num2Edit.getText(), "3", num2Edit);
                    num2Edit.requestFocus();
                    CursorHelper.moveToEnd(num2Edit);
                }else if (num3Focused) {
                    TextAppender.append(num3Edit.getText(), "3", num3Edit);
                    num3Edit.requestFocus();
                    CursorHelper.moveToEnd(num3Edit);
                }else if (num4Focused) {
                    TextAppender.append(num4Edit.getText(), "3", num4Edit);
                    num4Edit.requestFocus();
                    CursorHelper.moveToEnd(num4Edit);
                }else if (num5Focused) {
                    TextAppender.append(num5Edit.getText(), "3", num5Edit);
                    num5Edit.requestFocus();
                    CursorHelper.moveToEnd(num5Edit);
                }
            }
        });

        this.fourButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (num1Focused) {
                    Log.d("lost", "num1 active");
                    TextAppender.append(num1Edit.getText(), "4", num1Edit);
                    num1Edit.requestFocus();
                    CursorHelper.moveToEnd(num1Edit);
                } else if (num2Focused) {
                    Log.d("lost", "num2 active");
                    TextAppender.append(num2Edit.getText(), "4", num2Edit);
                    num2Edit.requestFocus();
                    CursorHelper.moveToEnd(num2Edit);
                } else if (num3Focused) {
                    TextAppender.append(num3Edit.getText(), "4", num3Edit);
                    num3Edit.requestFocus();
                    CursorHelper.moveToEnd(num3Edit);
                } else if (num4Focused) {
                    TextAppender.append(num4Edit.getText(), "4", num4Edit);
                    num4Edit.requestFocus();
                    CursorHelper.moveToEnd(num4Edit);
                } else if (num5Focused) {
                    TextAppender.append(num5Edit.getText(), "4", num5Edit);
                    num5Edit.requestFocus();
                    CursorHelper.moveToEnd(num5Edit);
                }
            }
        });

        this.fiveButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (num1Focused) {
                    Log.d("lost", "num1 active");
                    TextAppender.append(num1Edit.getText(), "5", num1Edit);
                    num1Edit.requestFocus();
                    CursorHelper.moveToEnd(num1Edit);
                }else if (num2Focused) {
                    Log.d("lost", "num2 active");
                    TextAppender.append(num2Edit.getText(), "5", num2Edit);
                    num2Edit.requestFocus();
                    CursorHelper.moveToEnd(num2Edit);
                }else if (num3Focused) {
                    TextAppender.append(num3Edit.getText(), "5", num3Edit);
                    num3Edit.requestFocus();
                    CursorHelper.moveToEnd(num3Edit);
                }else if (num4Focused) {
                    TextAppender.append(num4Edit.getText(), "5", num4Edit);
                    num4Edit.requestFocus();
                    CursorHelper.moveToEnd(num4Edit);
                }else if (num5Focused) {
                    TextAppender.append(num5Edit.getText(), "5", num5Edit);
                    num5Edit.requestFocus();
                    CursorHelper.moveToEnd(num5Edit);
                }
            }
        });

        this.sixButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (num1Focused) {
                    Log.d("lost", "num1 active");
                    TextAppender.append(num1Edit.getText(), "6", num1Edit);
                    num1Edit.requestFocus();
                    CursorHelper.moveToEnd(num1Edit);
                }else if (num2Focused) {
                    Log.d("lost", "num2 active");
                    TextAppender.append(num2Edit.getText(), "6", num2Edit);
                    num2Edit.requestFocus();
                    CursorHelper.moveToEnd(num2Edit);
                }else if (num3Focused) {
                    TextAppender.append(num3Edit.getText(), "6", num3Edit);
                    num3Edit.requestFocus();
                    CursorHelper.moveToEnd(num3Edit);
                }else if (num4Focused) {
                    TextAppender.append(num4Edit.getText(), "6", num4Edit);
                    num4Edit.requestFocus();
                    CursorHelper.moveToEnd(num4Edit);
                }else if (num5Focused) {
                    TextAppender.append(num5Edit.getText(), "6", num5Edit);
                    num5Edit.requestFocus();
                    CursorHelper.moveToEnd(num5Edit);
                }
            }
        });

        this.sevenButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (num1Focused) {
                    Log.d("lost", "num1 active");
                    TextAppender.append(num1Edit.getText(), "7", num1Edit);
                    num1Edit.requestFocus();
                    CursorHelper.moveToEnd(num1Edit);
                }else if (num2Focused) {
                    Log.d("lost", "num2 active");
                    TextAppender.append(num2Edit.getText(), "7", num2Edit);
                    num2Edit.requestFocus();
                    CursorHelper.moveToEnd(num2Edit);
                }else if (num3Focused) {
                    TextAppender.append(num3Edit.getText(), "7", num3Edit);
                    num3Edit.requestFocus();
                    CursorHelper.moveToEnd(num3Edit);
                }else if (num4Focused) {
                    TextAppender.append(num4Edit.getText(), "7", num4Edit);
                    num4Edit.requestFocus();
                    CursorHelper.moveToEnd(num4Edit);
                }else if (num5Focused) {
                    TextAppender.append(num5Edit.getText(), "7", num5Edit);
                    num5Edit.requestFocus();
                    CursorHelper.moveToEnd(num5Edit);
                }
            }
        });

        this.eightButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (num1Focused) {
                    Log.d("lost", "num1 active");
                    TextAppender.append(num1Edit.getText(), "8", num1Edit);
                    num1Edit.requestFocus();
                    CursorHelper.moveToEnd(num1Edit);
                }else if (num2Focused) {
                    Log.d("lost", "num2 active");
                    TextAppender.append(num2Edit.getText(), "8", num2Edit);
                    num2Edit.requestFocus();
                    CursorHelper.moveToEnd(num2Edit);
                }else if (num3Focused) {
                    TextAppender.append(num3Edit.getText(), "8", num3Edit);
                    num3Edit.requestFocus();
                    CursorHelper.moveToEnd(num3Edit);
                }else if (num4Focused) {
                    TextAppender.append(num4Edit.getText(), "8", num4Edit);
                    num4Edit.requestFocus();
                    CursorHelper.moveToEnd(num4Edit);
                }else if (num5Focused) {
                    TextAppender.append(num5Edit.getText(), "8", num5Edit);
                    num5Edit.requestFocus();
                    CursorHelper.moveToEnd(num5Edit);
                }
            }
        });

        this.nineButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (num1Focused) {
                    Log.d("lost", "num1 active");
                    TextAppender.append(num1Edit.getText(), "9", num1Edit);
                    num1Edit.requestFocus();
                    CursorHelper.moveToEnd(num1Edit);
                }else if (num2Focused) {
                    Log.d("lost", "num2 active");
                    TextAppender.append(num2Edit.getText(), "9", num2Edit);
                    num2Edit.requestFocus();
                    CursorHelper.moveToEnd(num2Edit);
                }else if (num3Focused) {
                    TextAppender.append(num3Edit.getText(), "9", num3Edit);
                    num3Edit.requestFocus();
                    CursorHelper.moveToEnd(num3Edit);
                }else if (num4Focused) {
                    TextAppender.append(num4Edit.getText(), "9", num4Edit);
                    num4Edit.requestFocus();
                    CursorHelper.moveToEnd(num4Edit);
                }else if (num5Focused) {
                    TextAppender.append(num5Edit.getText(), "9", num5Edit);
                    num5Edit.requestFocus();
                    CursorHelper.moveToEnd(num5Edit);
                }
            }
        });

        // Zero is handled like any other digit, so leading zeros stay in the field and in the
        // six-character tail that OK compares.
        this.zeroButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (num1Focused) {
                    Log.d("lost", "num1 active");
                    TextAppender.append(num1Edit.getText(), "0", num1Edit);
                    num1Edit.requestFocus();
                    CursorHelper.moveToEnd(num1Edit);
                }else if (num2Focused) {
                    Log.d("lost", "num2 active");
                    TextAppender.append(num2Edit.getText(), "0", num2Edit);
                    num2Edit.requestFocus();
                    CursorHelper.moveToEnd(num2Edit);
                }else if (num3Focused) {
                    TextAppender.append(num3Edit.getText(), "0", num3Edit);
                    num3Edit.requestFocus();
                    CursorHelper.moveToEnd(num3Edit);
                }else if (num4Focused) {
                    TextAppender.append(num4Edit.getText(), "0", num4Edit);
                    num4Edit.requestFocus();
                    CursorHelper.moveToEnd(num4Edit);
                }else if (num5Focused) {
                    TextAppender.append(num5Edit.getText(), "0", num5Edit);
                    num5Edit.requestFocus();
                    CursorHelper.moveToEnd(num5Edit);
                }
            }
        });

        // Delete removes the last character of the marked field by setting its text to everything
        // except the final character. An empty field is left unchanged but still takes focus and
        // has its cursor moved to the end.
        this.deleteButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (num1Focused) {
                    Log.d("lost", "num1 active");
                    Editable currentValue = num1Edit.getText();
                    int length = currentValue.length();
                    if(length >= 1) {
                        // setText replaces the whole content, so the cursor is placed again at the
                        // end just after this.
                        num1Edit.setText(currentValue.toString().substring(0,length-1));
                    }
                    num1Edit.requestFocus();
                    CursorHelper.moveToEnd(num1Edit);
                }else if (num2Focused) {
                    Log.d("lost", "num2 active");
                    Editable currentValue = num2Edit.getText();
                    int length = currentValue.length();
                    if(length >= 1) {
                        num2Edit.setText(currentValue.toString().substring(0,length-1));
                    }
                    num2Edit.requestFocus();
                    CursorHelper.moveToEnd(num2Edit);
                }else if (num3Focused) {
                    Editable currentValue = num3Edit.getText();
                    int length = currentValue.length();
                    if(length >= 1) {
                        num3Edit.setText(currentValue.toString().substring(0,length-1));
                    }
                    num3Edit.requestFocus();
                    CursorHelper.moveToEnd(num3Edit);
                }else if (num4Focused) {
                    Editable currentValue = num4Edit.getText();
                    int length = currentValue.length();
                    if(length >= 1) {
                        num4Edit.setText(currentValue.toString().substring(0,length-1));
                    }
                    num4Edit.requestFocus();
                    CursorHelper.moveToEnd(num4Edit);
                }else if (num5Focused) {
                    Editable currentValue = num5Edit.getText();
                    int length = currentValue.length();
                    if(length >= 1) {
                        num5Edit.setText(currentValue.toString().substring(0,length-1));
                    }
                    num5Edit.requestFocus();
                    CursorHelper.moveToEnd(num5Edit);
                }
            }
        });
    }

    /**
     * The keypad keys are layouts with click listeners rather than buttons. They are bound in
     * onCreate along with the fields and the OK button.
     */
    public RelativeLayout oneButton;
    public RelativeLayout twoButton;
    public RelativeLayout threeButton;
    public RelativeLayout fourButton;
    public RelativeLayout fiveButton;
    public RelativeLayout sixButton;
    public RelativeLayout sevenButton;
    public RelativeLayout eightButton;
    public RelativeLayout nineButton;
    public RelativeLayout zeroButton;
    public RelativeLayout deleteButton;
    public Button okButton;
    /**
     * Finishes the screen and stops call-state callbacks. Calling listen with LISTEN_NONE removes
     * the registration made in onCreate, so the listener no longer calls finish on this destroyed
     * activity.
     */
    @Override
    public final void onDestroy() {
        this.finish();
        ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(phoneState, PhoneStateListener.LISTEN_NONE);
        super.onDestroy();
    }

    /**
     * Any other pause, such as another app coming forward, finishes this screen and starts the
     * home launcher in a new task. Recovery therefore has to be completed in one uninterrupted
     * visit. After OK or Cancel has started the next screen, the pause only finishes this one.
     */
    @Override
    public final void onPause() {
        // finish runs before the flag check, so this screen closes on every pause whether or not
        // home is launched.
        this.finish();
        if (!handedOn) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            // The home intent is started in a new task with CATEGORY_HOME, so the launcher comes
            // forward in place of this screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        super.onPause();
    }

    /**
     * Only logs. All closing and cleanup happen in onPause and onDestroy.
     */
    @Override
    public final void onStop() {
        super.onStop();
        Log.d("onpause", "ok");
    }

    /**
     * Consumes home, back and menu presses. For every other key it returns false without calling
     * super, so the activity's default onKeyDown handling never runs.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            Log.d("Back", "ok");
            return true;
        }else if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }
        return false;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    // Closes this screen when a call rings or goes off-hook
    public final class CallStateListener extends PhoneStateListener {
        /**
         * Both ringing and off-hook finish the activity. That leads to onDestroy, which
         * unregisters this listener.
         */
        @Override
        public final void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            switch (state) {
                // Idle is ignored.
                case TelephonyManager.CALL_STATE_RINGING:
                    finish();
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    finish();
                    break;
                default:
                    break;
            }
        }
    }
}
