/*
 * Watches the system close-dialogs broadcast and turns its reason extra into home or recent-apps
 * callbacks on a HomeKeyListener. The receiver and listener fields are public and start null:
 * register does nothing until receiver is assigned, and onReceive calls back only once listener is
 * assigned. The inner receiver shares lastHomeTime with its enclosing controller to collapse quick
 * repeated home presses.
 */
package com.valdaza.screenlock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;

public final class LockController {
    public Context context;
    public IntentFilter filter;
    public HomeKeyListener listener;
    public ScreenEventReceiver receiver;
    /**
     * Time in milliseconds of the last home press passed on to the listener; the starting 0 lets
     * the first press through.
     */
    public long lastHomeTime = 0L;

    public LockController(Context context) {
        this.context = context;
        filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    }

    /**
     * Does nothing while receiver is null, so receiver must be assigned before this is called.
     */
    public final void register() {
        if (receiver != null) {
            // On API 26 and up the receiver is registered with the not-exported flag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(receiver, filter);
            }
        }
    }

    /**
     * Not static, so it can read listener and lastHomeTime on the enclosing controller.
     */
    public final class ScreenEventReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra("reason");
                if (reason != null) {
                    Log.e("hg", "action:" + action + ",reason:" + reason);
                    if (listener != null) {
                        // "homekey" maps to onHomePressed and "recentapps" to onHomeLongPressed;
                        // any other reason is ignored.
                        if (reason.equals("homekey")) {
                            // Ignore repeated home presses within 500 ms
                            if (System.currentTimeMillis() - lastHomeTime > 500L) {
                                // Example: a press at 1000 ms is delivered and stored; one at 1300
                                // ms is dropped (300 is not over 500) and leaves the stored time
                                // unchanged; one at 1600 ms is delivered.
                                lastHomeTime = System.currentTimeMillis();
                                listener.onHomePressed();
                            }
                        } else if (reason.equals("recentapps")) {
                            listener.onHomeLongPressed();
                        }
                    }
                }
            }
        }
    }

    public interface HomeKeyListener {
        void onHomePressed();

        void onHomeLongPressed();
    }
}
