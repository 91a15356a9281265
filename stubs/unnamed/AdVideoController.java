// Stand-in for the Google Mobile Ads SDK's VideoController (+VideoLifecycleCallbacks).
package unnamed;

/**
 * Holds the remote video controller (null for ads without video); no video ever plays.
 */
public final class AdVideoController {
    public final Object lock = new Object();
    public Object internalController;

    public abstract static class LifecycleCallbacks {
        public void onVideoEnd() {
        }
    }

    public final void setInternalController(Object controller) {
        synchronized (lock) {
            internalController = controller;
        }
    }

    /**
     * Drops the callbacks; the real VideoController keeps them.
     */
    public final void setLifecycleCallbacks(LifecycleCallbacks callbacks) {
    }
}
