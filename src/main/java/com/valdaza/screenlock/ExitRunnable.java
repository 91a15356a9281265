/*
 * Runnable that ends the whole process with exit status zero when run.
 */
package com.valdaza.screenlock;

public final class ExitRunnable implements Runnable {
    public ExitRunnable() {
    }

    @Override
    public final void run() {
        System.exit(0);
    }
}
