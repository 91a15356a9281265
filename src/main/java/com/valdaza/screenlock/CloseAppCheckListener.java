package com.valdaza.screenlock;

import android.widget.CompoundButton;

/**
 * Listener for the "don't show again" box in the close dialog.
 */
public final class CloseAppCheckListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // the checked state is not used
    }
}
