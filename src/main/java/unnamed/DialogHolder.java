package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

/**
 * Keeps a transparent, non-cancelable dialog shown on an unlock screen; the screen dismisses
 * `dialog` in onDestroy.
 */
public final class DialogHolder {
    public Dialog dialog;

    public final void attach(Activity activity) {
        // The dialog is tied to the activity's window, so it has to be dismissed before the
        // activity is destroyed.
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back does not close it; only the screen's onDestroy does.
        dialog.setCancelable(false);
        dialog.show();
    }
}
