// Compile scaffolding standing in for the ad SDK's MainThread.
package unnamed;

import android.os.Handler;

public final class MainThread {
    public static Handler handler;
}
