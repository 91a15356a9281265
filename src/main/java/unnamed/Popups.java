package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

import com.valdaza.screenlock.R;

/**
 * Dialogs of the recovery screen.
 */
public final class Popups {
    /**
     * Tells how pattern recovery works, with an OK button.
     */
    public static final class Popup {
        public final Activity activity;

        public Popup(Activity activity) {
            this.activity = activity;
        }

        public final void show() {
            // This is built on the given activity, which must still be showing.
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.recovery_title)
                    .setMessage(R.string.recovery_message)
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        }
    }
}
