/*
 * Builds and shows a non-cancelable rate dialog with rate, no and later buttons, each wired to a
 * click listener that is given this launcher. show fetches the preferences object and creates a
 * new dialog on every call, so the dialog, button and preferences fields hold values only after
 * show has run.
 */
package com.valdaza.screenlock;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;

import unnamed.AppPreferences;
import unnamed.LaterButtonClickListener;
import unnamed.NoButtonClickListener;
import unnamed.RateButtonClickListener;

public final class RateDialogLauncher {
    public Button lateButton;
    public Button rateButton;
    public RateDialogListener listener;
    public Context context;
    public Button noButton;
    public Dialog dialog;
    public AppPreferences preferences;

    public interface RateDialogListener {

        void onRateChoice();
    }

    public RateDialogLauncher(Context context, RateDialogListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public final void show() {
        preferences = AppPreferences.getInstance(context);
        dialog = new Dialog(context, R.style.Theme_AppCompat_Dialog_Alert);
        dialog.setContentView(R.layout.dialog_rate_style2);
        // A transparent window background lets the layout's own shape show instead of the dialog
        // frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Back presses and taps outside do not dismiss it.
        dialog.setCancelable(false);

        rateButton = dialog.findViewById(R.id.btnRate);
        noButton = dialog.findViewById(R.id.btnNo);
        lateButton = dialog.findViewById(R.id.btnLate);

        noButton.setOnClickListener(new NoButtonClickListener(this));

        lateButton.setOnClickListener(new LaterButtonClickListener(this));

        rateButton.setOnClickListener(new RateButtonClickListener(this));

        dialog.show();
    }
}
