/*
 * Runnable that ends the whole process with exit status zero.
 */
package com.valdaza.screenlock;

public final class ExitTask implements Runnable {
    @Override
    public final void run() {
        System.exit(0);
    }
}
