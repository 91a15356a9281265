/*
 * Answers the rate dialog's choice callback by doing nothing.
 */
package com.valdaza.screenlock;

public final class LockEventHandler implements RateDialogLauncher.RateDialogListener {

    @Override
    public final void onRateChoice() {
    }
}
