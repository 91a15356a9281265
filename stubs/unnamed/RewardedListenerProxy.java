// Compile scaffolding standing in for the ad SDK's RewardedListenerProxy.
package unnamed;

import android.os.IBinder;

public final class RewardedListenerProxy implements RewardedVideoListener {
    public RewardedListenerProxy(IBinder binder) {
    }
}
