/*
 * Drives the app's main settings screen: it builds the preference list, asks for runtime and
 * special permissions, and starts or stops MainService as the user toggles the service_enabled
 * checkbox. Two preference files are shared across methods: lockPrefs holds the lock type, the
 * service_enabled flag and an open-time stamp, while prefs (MY_PREFS) holds a saved screen-off
 * timeout and an exit flag. onCreate has to run first, because it sets mainActivity,
 * serviceCheckBox, prefs and appUpdateManager, which the listeners and onResume use. A checkbox
 * toggle reaches prefChangeListener, which checks phone-state permission and a saved pattern
 * before calling enableService or disableService. Back presses show a rate dialog or a close
 * dialog; the screen also loads native and interstitial ads and runs a flexible in-app update, and
 * onDestroy releases the native ads and the update listener.
 */
package com.valdaza.screenlock;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.admin.DevicePolicyManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceClickListener;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.gun0912.tedpermission.TedPermissionActivity;
import com.gun0912.tedpermission.util.ObjectUtils;

import java.util.Calendar;
import java.util.List;

import unnamed.AppPreferences;
import unnamed.MainPermissionListener;
import unnamed.ObjectPreferences;
import unnamed.PermissionWatcher;
import unnamed.UnifiedAd;
import unnamed.UpdateInstallListener;

@SuppressLint("NewApi")
public class MainActivity extends PreferenceActivity {

    /**
     * Set in onCreate and reopened by several handlers; onResume reads moreapp_exit from it, so it
     * depends on onCreate having run.
     */
    public SharedPreferences prefs; // not change by admin
    public SharedPreferences lockPrefs; // will be change by admin
    /**
     * Static, so every instance shares one reference; onCreate and the change listener look it up
     * by key, but onResume's else branch relies on an earlier lookup.
     */
    public static CheckBoxPreference serviceCheckBox;
    /**
     * Self-reference set partway through onCreate; intents, the connectivity lookup and the toast
     * use it as their Context, so those paths need onCreate to have reached that point.
     */
    public MainActivity mainActivity;
    public DevicePolicyManager devicePolicyManager;
    public ComponentName adminComponent;
    /**
     * Read once in onCreate, where it decides whether the uninstall preferences and the
     * disableAdmin handler are added; it is not updated after the admin is removed.
     */
    public boolean isAdminActive;

    /**
     * Kept in a field because SharedPreferences holds registered listeners only weakly. The
     * checkbox persists to the default preferences, so each toggle arrives here and becomes a
     * service start or stop, a permission request, or a jump to the pattern editor.
     */
    public OnSharedPreferenceChangeListener prefChangeListener = new OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

            prefs = getSharedPreferences("MY_PREFS", MODE_PRIVATE);

            // Every other key that changes in the default preferences is ignored.
            if (key.equals("service_enabled")) {
                boolean final_enable = true;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // On Android 6 and later, READ_PHONE_STATE must be granted before the service
                    // may be enabled; the storage permissions are requested in the same dialog
                    // under request code 3.
                    if (ContextCompat.checkSelfPermission(mainActivity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {

                       ActivityCompat.requestPermissions(MainActivity.this,
                                new String[]{Manifest.permission.READ_PHONE_STATE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_EXTERNAL_STORAGE}, 3);
                       // Blocks enabling, so the else branch below unticks the box instead of
                       // starting the service.
                       final_enable = false;
                    }
                }
                Log.d("DEV090909", "onSharedPreferenceChanged: start");

                if (final_enable) {
                    // get checkbox value and enable or disable the service based on the value
                    boolean enabled = sharedPreferences.getBoolean(key, false);
                    if (enabled) {
                    	lockPrefs = getSharedPreferences("com.securesolution.app.lockscreen_preferences", MODE_PRIVATE);
                    	String value = lockPrefs.getString("typelock", "");
                    	// Lock type "4" needs no saved pattern, so the service starts at once; any
                    	// other type needs a pattern first.
                    	if(value.equals("4")) {
                            enableService();
                        } else {
                            // With no stored pattern, the user is sent to LockScreenEditActivity
                            // instead of starting the service; the box stays ticked, but
                            // lockPrefs' service_enabled is not written here.
                            if (loadSavedPattern(getApplicationContext()) == null) {
                                Intent intent = new Intent(mainActivity, LockScreenEditActivity.class);
                                startActivity(intent);
                                Log.d("DEV090909", "onSharedPreferenceChanged: ");
                            } else {
                                enableService();
                            }
                        }
                    } else {
                        disableService();
                    }
                } else {
                    serviceCheckBox = (CheckBoxPreference) findPreference("service_enabled");
                    // Unticking writes false to the default preferences, and that fires this
                    // listener again with false.
                    serviceCheckBox.setChecked(false);
                }
            }
        }
    };

    /**
     * Created with this activity; checkForUpdate registers it and onDestroy unregisters it.
     */
    public UpdateInstallListener installListener = new UpdateInstallListener(this);

    /**
     * Returns the pattern from the object stored under the cloud-file key in ObjectPreferences, or
     * null when no object is stored; the stored object's own pattern field may still be null.
     */
    public final List<LockPatternView.PatternCell> loadSavedPattern(Context context)
    {
        CloudFileInfo fileList = (CloudFileInfo) ObjectPreferences
                .getInstance(context, "PREFERENCE_LIST_SHARE_CLOUD_FILE_KEY")
                .getObject("PREFERENCE_LIST_SHARE_CLOUD_FILE_VALUE");
        if(fileList == null){ return null; }
        return fileList.pattern;
    }

    public AlertDialog closeDialog;
    public AppUpdateManager appUpdateManager;
    /**
     * Builds the close confirmation dialog but does not show it; onBackPressed shows it. It is
     * called in onCreate, and again from onBackPressed only if closeDialog is null.
     */
    public final void buildCloseDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_warning_close_app, null);
        FrameLayout frameLayoutAds = view.findViewById(R.id.native_ads);
        builder.setView(view);
        AppCompatCheckBox checkboxHide = view.findViewById(R.id.checkbox_hide_close_app);
        TextView tvNo = view.findViewById(R.id.tv_no);
        TextView tvYes = view.findViewById(R.id.tv_yes);

        // The listener ignores the checked state, so ticking the box changes nothing stored.
        checkboxHide.setOnCheckedChangeListener(new CloseAppCheckListener());

        tvNo.setOnClickListener(v -> closeDialog.dismiss());

        // "Yes" ends the activity and releases the dialog's native ad at once; onDestroy checks
        // nativeAd again, so both paths may run.
        tvYes.setOnClickListener(v -> {
            finish();
            if (nativeAd != null) {
                nativeAd.destroy();
            }
        });

        // The loaded ad is kept in nativeAd so that the "Yes" button and onDestroy can destroy it.
        NativeAdManager.loadNativeAd(this, frameLayoutAds, (nativeAd, nativeAdView) -> {
            NativeAdManager.populateNativeAd(nativeAd, nativeAdView);
            this.nativeAd = nativeAd;
        });

        // The dialog must exist before onBackPressed runs, because the "No" button dismisses
        // closeDialog directly.
        closeDialog = builder.create();
    }

    /**
     * The Restart action only completes the update when appUpdateManager is non-null; otherwise the
     * snackbar stays up with no effect.
     */
    public final void showUpdateCompletedSnackbar() {
        Log.e("dev4444444", "popupSnackbarForCompleteUpdate: " );
        // LENGTH_INDEFINITE keeps the message up until the user taps Restart or it is dismissed in
        // code.
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), getString(R.string.tv_update_app_completed),
                Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(R.string.tv_restart, v -> {
            if (appUpdateManager != null) {
                appUpdateManager.completeUpdate();
            }
        });
        snackbar.show();
    }

    /**
     * Enable the service
     */
    public final void enableService() {
    	lockPrefs = getSharedPreferences("com.securesolution.app.lockscreen_preferences", MODE_PRIVATE);
        // Writes service_enabled to lockPrefs, not to the default preferences the checkbox uses;
        // onResume reads this copy to set the box.
        SharedPreferences.Editor editor = lockPrefs.edit();
        editor.putBoolean("service_enabled", true);
        // commit writes synchronously, so the flag is stored before the service is started on the
        // next line.
        editor.commit();
        startService(new Intent(this, MainService.class));
    }

    /**
     * Disable the service
     */
    public final void disableService() {
    	lockPrefs = getSharedPreferences("com.securesolution.app.lockscreen_preferences", MODE_PRIVATE);
        SharedPreferences.Editor editor = lockPrefs.edit();
        editor.putBoolean("service_enabled", false);
        // The flag is cleared before stopService, mirroring enableService's order.
        editor.commit();
        stopService(new Intent(this, MainService.class));
    }

    @Override
    public final void onBackPressed() {
        boolean connected = false;
        ConnectivityManager connec = (ConnectivityManager) mainActivity
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        // Any active network counts as connected; offline, the back press just finishes with no
        // dialog.
        if (connec.getActiveNetworkInfo() != null) {
            connected = true;
        }

        if (connected) {
            // The rate dialog shows unless the user has opted out and only when more than 1800000
            // ms (30 minutes) have passed since pref_30_minute. With the default stamp of 0, the
            // difference is the whole epoch time, so the first back press on a fresh install shows
            // it.
            if (!AppPreferences.getInstance(this).preferences.getBoolean("PREF_DONT_SHOW_RATE", false)
                    && System.currentTimeMillis() - AppPreferences.getInstance(this).preferences.getLong("pref_30_minute", 0L) > 1800000L) {
                // The callback passed to the dialog finishes this activity.
                new RateDialogLauncher(this, () -> MainActivity.this.finish()).show();
            } else {
                if (closeDialog != null) {
                    closeDialog.show();
                } else {
                    // Builds the dialog again only if closeDialog is null when back is pressed.
                    buildCloseDialog();
                    closeDialog.show();
                }
            }
        } else {
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);

        setContentView(R.layout.main);
    	// The order of addPreferencesFromResource calls sets the order of items on screen: main
    	// preferences, then uninstall when an admin is active, then photo_collage last.
    	addPreferencesFromResource(R.xml.preferences);

        // build close dialog
        buildCloseDialog();

        // ---------------------------------------
        // 		setup device policy manager
        // ---------------------------------------
        devicePolicyManager = (DevicePolicyManager) getSystemService(Context.DEVICE_POLICY_SERVICE);
        adminComponent = new ComponentName(this, LockDeviceAdminReceiver.class);
        // Checked once here; the uninstall section and the disableAdmin handler further down exist
        // only when this is true.
        isAdminActive = devicePolicyManager.isAdminActive(adminComponent);
        if (isAdminActive){
        	addPreferencesFromResource(R.xml.uninstall);
        }

        // ---------------------------------------
        // 		check permissions
        // ---------------------------------------

        tedPermission = new MainPermissionListener(this);

        // get permissions
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.WRITE_EXTERNAL_STORAGE;

        String rationaleConfirm = this.getString(R.string.tedpermission_confirm);

        CharSequence closeText = this.getText(R.string.close);
        CharSequence settingText = this.getText(R.string.setting);
        String denyMessage = this.getString(R.string.request_permission1);

        // The storage permission depends on API level: READ_MEDIA_IMAGES on Android 13 and later,
        // WRITE_EXTERNAL_STORAGE before that.
        String[] permissions = {permission, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG};
        if (tedPermission == null) {
            throw new IllegalArgumentException("You must setPermissionListener() on TedPermission");
        }
        if (ObjectUtils.isEmpty(permissions)) {
            throw new IllegalArgumentException("You must setPermissions() on TedPermission");
        }

        // request permission
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Before Android 6, permissions are granted at install, so the granted callback runs
            // straight away with no request screen.
            tedPermission.onPermissionGranted();
        } else {
            Intent intent = new Intent(this, TedPermissionActivity.class);
            intent.putExtra("permissions", permissions);
            intent.putExtra("rationale_title", (CharSequence) null);
            intent.putExtra("rationale_message", (CharSequence) null);
            intent.putExtra("deny_title", (CharSequence) null);
            intent.putExtra("deny_message", (CharSequence) denyMessage);
            intent.putExtra("package_name", getPackageName());
            // The deny dialog gets a settings button, so the user can grant permissions from
            // system settings.
            intent.putExtra("setting_button", true);
            intent.putExtra("denied_dialog_close_text", closeText);
            intent.putExtra("rationale_confirm_text", (CharSequence) rationaleConfirm);
            intent.putExtra("setting_button_text", settingText);
            intent.putExtra("screen_orientation", ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);

            // TedPermissionActivity keeps the listener on its own stack and starts the request.
            TedPermissionActivity.startActivity(this, intent, tedPermission);

            // Marks each requested permission in PREFS_NAME_PERMISSION as already asked once.
            setFirstRequestPermissions(permissions);
        }

        mainActivity = this;

        Log.e("DEV1233131", "onCreateonCreateonCreateonCreate");

    	// Preference: register to listen for changes to the preferences
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The listener is registered only after mainActivity is set, so toggles never see it null.
        sharedPreferences.registerOnSharedPreferenceChangeListener(prefChangeListener);

        // button is for setting the digital lock screen type and password
        Preference button = findPreference("button");
        // service_enabled is for to enable the locker service
        serviceCheckBox = (CheckBoxPreference) findPreference("service_enabled");
        // wallpaper

        // put default value is set pattern type
        Preference wallpaper = findPreference("wallpaper");

        lockPrefs = getSharedPreferences("com.securesolution.app.lockscreen_preferences", MODE_PRIVATE);
        SharedPreferences.Editor editor = lockPrefs.edit();
        // Resets the lock type to "5" and clears incomming_state on every create, overwriting
        // whatever was stored before.
        editor.putString("typelock", "5");
        editor.putBoolean("incomming_state", false);
        editor.commit();

        // Starts the service again when a pattern exists and the stored flag says it was on.
        if(loadSavedPattern(getApplicationContext()) != null) {
            if(lockPrefs.getBoolean("service_enabled", false)) {
                enableService();
            }
        }

        String value = lockPrefs.getString("typelock", "");
        prefs = getSharedPreferences("MY_PREFS", MODE_PRIVATE);

        // Reads the system screen-off timeout in milliseconds, with 60000 when the setting is
        // missing.
        int screenOffTime = Settings.System.getInt(getContentResolver(),
                Settings.System.SCREEN_OFF_TIMEOUT, 60000);
        // Any value other than 12000 is saved as current_setting_screen_off; a value of exactly
        // 12000 leaves the saved value unchanged.
        if (screenOffTime != 12000) {
            SharedPreferences.Editor editor1 = prefs.edit();
            editor1.putInt("current_setting_screen_off", screenOffTime);
            editor1.commit();

            Log.d("screen_time_out", "putInt Main Activity");
        }
        if (value.equals("2") || value.equals("3")) {
            if ("".equals(prefs.getString("password", ""))) {
                serviceCheckBox.setChecked(false);
                disableService();
            }

            if (loadSavedPattern(getApplicationContext()) == null) {
                serviceCheckBox.setChecked(false);
                disableService();
            }
        }

        // button listener for menu screen creation
        button.setOnPreferenceClickListener(
            new OnPreferenceClickListener() {

                @Override
                public boolean onPreferenceClick(Preference preference) {

                    prefs = getSharedPreferences("MY_PREFS", MODE_PRIVATE);


                    lockPrefs = getSharedPreferences("com.securesolution.app.lockscreen_preferences", MODE_PRIVATE);

                    // With a saved pattern, an interstitial ad is shown first and the editor opens
                    // when the ad closes or fails to load; without a pattern the editor opens at
                    // once.
                    if(loadSavedPattern(getApplicationContext()) != null) {
                        InterstitialAds.getInstance().showAd(MainActivity.this, new InterstitialAds.ILoadAdsListener() {
                            @Override
                            public void onAdFailed() {
                                Intent intent = new Intent(mainActivity, LockScreenEditActivity.class);
                                startActivity(intent);
                                Log.d("DEV090909", "onPreferenceClick: ");
                            }

                            @Override
                            public void onAdsLoadSuccess() {

                            }

                            @Override
                            public void onAdShowing() {

                            }

                            @Override
                            public void onAdClosed() {
                                Intent intent = new Intent(mainActivity, LockScreenEditActivity.class);
                                startActivity(intent);
                                Log.d("DEV090909", "onPreferenceClick: ");
                            }

                            @Override
                            public void onAdImpression() {


                            }

                          });
                    } else {
                        // No saved pattern yet, so the editor opens directly with no ad.
                        Intent intent = new Intent(mainActivity, LockScreenEditActivity.class);
                        startActivity(intent);
                        Log.d("DEV090909", "onPreferenceClick: ");
                    }

                    // Returning true marks the click as handled, so the preference's default
                    // action does not run.
                    return true;
                }

    		});

        wallpaper.setOnPreferenceClickListener(new OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                // show ad
                InterstitialAds.getInstance().showAd(MainActivity.this, new InterstitialAds.ILoadAdsListener() {
                    @Override
                    public void onAdFailed() {

                    }

                    @Override
                    public void onAdsLoadSuccess() {

                    }

                    @Override
                    public void onAdShowing() {

                    }

                    @Override
                    public void onAdClosed() {

                    }

                    @Override
                    public void onAdImpression() {

                    }

                });

                // Returning false leaves the click unhandled, so the preference's own default
                // action still runs after the ad request.
                return false;
            }
        });

        if (isAdminActive){
        	Preference disableAdmin = findPreference("disableAdmin");

        	// Only reached when an admin is active, because the disableAdmin preference comes from
        	// the uninstall resource added above.
        	disableAdmin.setOnPreferenceClickListener(
                    new OnPreferenceClickListener() {
                        @Override
                        public boolean onPreferenceClick(Preference preference) {

                            DevicePolicyManager mgr = (DevicePolicyManager) getSystemService(Context.DEVICE_POLICY_SERVICE);
                            // Removes this app's device admin; isAdminActive and the preference
                            // list are not updated until the activity is created again.
                            mgr.removeActiveAdmin(adminComponent);

                            SharedPreferences.Editor editor = lockPrefs.edit();
                            // Records the removal in lockPrefs under uninstall.
                            editor.putBoolean("uninstall", true);
                            editor.commit();

                            // Returns false so the preference's default click action still runs.
                            return false;
                        }

            		});
        }

        // Added after the listeners above have been attached, so it appears last in the list.
        addPreferencesFromResource(R.xml.photo_collage);

        Preference privacyPolicy = findPreference("privacy_policy");
        privacyPolicy.setOnPreferenceClickListener(
                new OnPreferenceClickListener() {
                    @Override
                    public boolean onPreferenceClick(Preference preference) {
                        try{
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://screenlock-policy.example/policy"));
                            startActivity(intent);
                        }catch (ActivityNotFoundException e){
                            // no activity present to handle the action
                        }
                        return false;
                    }

                });

        Intent intent = getIntent();
    	// When launched with created_shorcut, asks the launcher to add a "Screen Off" shortcut
    	// that opens HomeActivity with a turn_off extra; duplicate set to true allows repeated
    	// shortcuts.
    	if(intent.getStringExtra("created_shorcut") != null) {
    		Intent shortcutIntent = new Intent(getApplicationContext(),
            HomeActivity.class);
    		shortcutIntent.putExtra("turn_off", "turn_off");
            shortcutIntent.setAction(Intent.ACTION_MAIN);
            Intent intentShortcut = new Intent();
            intentShortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
            intentShortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME ,"Screen Off");
            intentShortcut.putExtra("duplicate", true);
            Parcelable icon = Intent.ShortcutIconResource.fromContext(
                getApplicationContext(), R.drawable.turn_off);
            intentShortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, icon);
            intentShortcut.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
            getApplicationContext().sendBroadcast(intentShortcut);
    	}

    	// When launched with disable_policy, asks the launcher to remove the "Screen Off" shortcut
    	// by name and intent, then confirms with a toast.
    	if(intent.getStringExtra("disable_policy") != null) {
    		Intent shortcutIntentForDisable = new Intent(getApplicationContext(),
            HomeActivity.class);
    		shortcutIntentForDisable.setAction(Intent.ACTION_MAIN);
            Intent intentShortcutForDisable = new Intent();
            intentShortcutForDisable.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntentForDisable);
            intentShortcutForDisable.putExtra(Intent.EXTRA_SHORTCUT_NAME ,"Screen Off");
            intentShortcutForDisable.setAction("com.android.launcher.action.UNINSTALL_SHORTCUT");
            getApplicationContext().sendBroadcast(intentShortcutForDisable);

            Toast.makeText(this, mainActivity.getString(R.string.disableAdmin_sucess), Toast.LENGTH_SHORT).show();
    	}

    	// native ads
    	DisplayMetrics displayMetrics = new DisplayMetrics();
	    getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
	    int height = displayMetrics.heightPixels;
        // The main-screen native ad loads only on displays at least 1280 pixels tall; on shorter
        // screens mainNativeAd stays null.
        if (height >= 1280) {
            NativeAdManager.loadNativeAd(this, findViewById(R.id.native_ads), (nativeAd, nativeAdView) -> {
                NativeAdManager.populateNativeAd(nativeAd, nativeAdView);
                this.mainNativeAd = nativeAd;
            });
        }

        // Created at the end of onCreate; showUpdateCompletedSnackbar's null check covers calls
        // made before this point.
        appUpdateManager = AppUpdateManagerFactory.create(this);
        checkForUpdate();
    }

    /**
     * Registers the install listener and starts a flexible update when the store offers one.
     */
    public final void checkForUpdate() {
        // The listener is registered before the update info is requested, so progress from a
        // flexible download reaches it; onDestroy unregisters it.
        appUpdateManager.registerListener(installListener);
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(info -> {
            // Starts a flow only when an update is available and the store allows the flexible
            // type; in every other case nothing happens.
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                appUpdateManager.startUpdateFlow(info, this, AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE));
            }
        });
    }

    @Override
    public final void onDestroy() {

        // Unregisters the update callback, releases both ads and stops the permission watch before
        // teardown, so none is left holding a destroyed activity.
        if (appUpdateManager != null) {
            appUpdateManager.unregisterListener(installListener);
        }
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        if (mainNativeAd != null) {
            mainNativeAd.destroy();
        }
        if (permissionWatcher != null) {
            permissionWatcher.stop();
        }

        super.onDestroy();

    }

    private void setFirstRequestPermissions(String[] permissions) {
        // Each permission gets its own key, for example IS_FIRST_REQUEST_ followed by the
        // READ_CALL_LOG permission name, all set to false.
        for (String permission : permissions) {
            getSharedPreferences("PREFS_NAME_PERMISSION", MODE_PRIVATE).edit()
                    .putBoolean("IS_FIRST_REQUEST_" + permission, false)
                    .apply();
        }
    }

    @Override
    public final void onPause(){
    	Log.d("Dev", "Onpause");
		super.onPause();

	}

    @Override
    public final void onResume()
    {

        super.onResume();
        // Any watch started by an earlier resume is stopped first, so at most one watcher runs at
        // a time.
        if (permissionWatcher != null) {
            permissionWatcher.stop();
        }

        // The overlay check comes first and is skipped when the launching intent carries OVERLAY
        // set to true; at most one settings page opens per resume.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this) && !getIntent().getBooleanExtra("OVERLAY",false)) {
            startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())));
            final String TAG = "DEV7878";
            Log.i(TAG, "overlay");

            // watch for the overlay permission being granted
            PermissionWatcher wpOverlay = new PermissionWatcher(this, AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW);
            // Starts the app-ops watch for overlay changes on this package; the watcher is flagged
            // as watching and stored so the next resume or onDestroy can stop it.
            wpOverlay.appOpsManager.startWatchingMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, getPackageName(),
                    wpOverlay.opChangedListener);
            wpOverlay.watching = true;
            permissionWatcher = wpOverlay;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(this)) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + getPackageName()));
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

            // watch for the write settings permission being granted
            PermissionWatcher wp = new PermissionWatcher(this, AppOpsManager.OPSTR_WRITE_SETTINGS);
            wp.appOpsManager.startWatchingMode(AppOpsManager.OPSTR_WRITE_SETTINGS, getPackageName(),
                    wp.opChangedListener);
            wp.watching = true;
            permissionWatcher = wp;
        }

    // finish does not return early, so the flag is cleared and the rest of onResume still runs.
    if(prefs.getBoolean("moreapp_exit", false)) {
        finish();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("moreapp_exit", false);
        editor.commit();
    }

		lockPrefs = getSharedPreferences("com.securesolution.app.lockscreen_preferences", MODE_PRIVATE);

        Calendar calendar = Calendar.getInstance();
        // Seconds since the epoch, so the difference to the stamp does not wrap at noon or midnight.
        int current_second = (int) (calendar.getTimeInMillis() / 1000);

        // A stamp in epoch seconds; 0 means none is stored.
        int recent_open_banner = lockPrefs.getInt("recent_open_banner", 0);

        Log.d("recent_unlock", "recent_open_banner: " + recent_open_banner);
        Log.d("recent_unlock", "current_second: " + current_second);

        // Finishes when the stamp is less than 1800 s (30 minutes) old. The stamp is rewritten to
        // now minus 1798, so the window ends 2 s later. Example: stamp S, resume at S+500, new
        // stamp S-1298, and a resume at S+502 or later gives a difference of 1800 or more, so it
        // no longer finishes.
        if (recent_open_banner > 0 && (current_second - recent_open_banner) < 1800) {

            SharedPreferences.Editor editor = lockPrefs.edit();
            editor.putInt("recent_open_banner", current_second - 1800 + 2);
            editor.commit();

            finish();
        }

		// Keeps the checkbox in step with lockPrefs' service_enabled, which enableService and
		// disableService write.
		if (lockPrefs.getBoolean("service_enabled", false)) {
		    serviceCheckBox = (CheckBoxPreference) findPreference("service_enabled");
		    serviceCheckBox.setChecked(true);
		} else {
		    serviceCheckBox.setChecked(false);
		}
	}

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
        super.onActivityResult(requestCode, resultCode, resultIntent);

    }

    public MainPermissionListener tedPermission;
    public UnifiedAd nativeAd;
    public UnifiedAd mainNativeAd;
    /** The app-ops watch started by the last resume; the next resume and onDestroy stop it. */
    public PermissionWatcher permissionWatcher;
    public int retryCount = 3;
}
