// Compile scaffolding standing in for the ad SDK's AdLoadCoordinator.
package unnamed;

import com.google.android.gms.ads.internal.client.zze;

public final class AdLoadCoordinator {
    public Listeners listeners;

    public static final class Listeners {
        public FailureListener listener;
    }

    public interface FailureListener {
        void onAdFailed(zze error);
    }
}
