package unnamed;

import com.valdaza.screenlock.InterstitialAds;
import com.valdaza.screenlock.LockScreenConfirmActivity;

/**
 * After the interstitial, saves the confirmed pattern and turns the lock service on.
 */
public final class ConfirmAdCallback implements InterstitialAds.Callback {
    public final LockScreenConfirmActivity activity;

    public ConfirmAdCallback(LockScreenConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFinished() {
        // Saving comes first, so the pattern is stored by the time the service is turned on.
        activity.savePattern(activity.getApplicationContext(), activity.pattern);
        activity.enableServiceAndFinish();
    }
}
