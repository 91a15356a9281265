// Stand-in for the Google Mobile Ads SDK's AdLoader (+Builder) for native ads.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbdz;

/**
 * Native ad loader; every load answers "no fill" on the main looper.
 */
public final class NativeAdLoader {
    public final Delegate delegate;

    /**
     * The loader's listener and options, set through the builder.
     */
    public static final class Delegate {
        public NativeAdListenerAdapter listener;

        public final void addNativeAdListener(NativeAdListenerAdapter listener) throws RemoteException {
            this.listener = listener;
        }

        /**
         * Options are ignored here, unlike the real loader, which applies them.
         */
        public final void setNativeAdOptions(zzbdz options) throws RemoteException {
        }
    }

    public static final class Builder {
        public final Delegate delegate = new Delegate();

        public Builder(Context context, String adUnitId) {
        }

        public final NativeAdLoader build() {
            return new NativeAdLoader(delegate);
        }
    }

    public NativeAdLoader(Delegate delegate) {
        this.delegate = delegate;
    }

    public final void loadAd(AdLoadRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (delegate.listener != null) {
                delegate.listener.onAdFailedToLoad();
            }
        });
    }
}
