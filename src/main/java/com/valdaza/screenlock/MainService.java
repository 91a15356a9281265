package com.valdaza.screenlock;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.IBinder;

import androidx.core.content.ContextCompat;

import com.valdaza.screenlock.receiver.ReceiverUnLockScreen;

/**
 * Keeps a ReceiverUnLockScreen registered for screen off/on while lockPrefs has service_enabled.
 * From API 26 it runs in the foreground meanwhile, so the system does not stop it in the background.
 * When destroyed with the flag still on, it starts itself again.
 */
public class MainService extends Service {
    public ReceiverUnLockScreen receiver;

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        SharedPreferences lockPrefs = getSharedPreferences("com.securesolution.app.lockscreen_preferences", MODE_PRIVATE);
        // The null check keeps repeated start commands from registering a second receiver or
        // posting the notification again. With the flag off, the service runs with no receiver.
        if (receiver == null && lockPrefs.getBoolean("service_enabled", false)) {
            IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction(ReceiverUnLockScreen.CUSTOM_INTENT);
            receiver = new ReceiverUnLockScreen();
            // Screen off and on are system broadcasts, so they still arrive. CUSTOM_INTENT is
            // delivered only when this app sends it.
            ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel that already exists changes nothing, so repeating this is
                // harmless.
                getSystemService(NotificationManager.class).createNotificationChannel(
                        new NotificationChannel("lock", getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
                startForeground(1, new Notification.Builder(this, "lock").setContentTitle(getString(R.string.app_name))
                        .setSmallIcon(R.drawable.turn_off).build());
            }
        }
        // After a kill the system recreates the service with a null intent; the intent is never
        // read here.
        return START_STICKY;
    }

    @Override
    public final void onDestroy() {
        if (receiver != null) {
            // Unregistering before the restart check keeps a dead receiver from staying registered
            // while the next instance registers its own.
            unregisterReceiver(receiver);
            receiver = null;
        }
        super.onDestroy();
        // The callers clear the flag before stopService; if it is still on, the lock stays on.
        if (getSharedPreferences("com.securesolution.app.lockscreen_preferences", MODE_PRIVATE).getBoolean("service_enabled", false)) {
            startService(new Intent(this, MainService.class));
        }
    }
}
