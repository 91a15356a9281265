package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;

/**
 * Shows the banner's container when an ad loads and hides it when loading fails.
 */
public final class BannerAdListener extends AdListener {
    public final FrameLayout container;

    public BannerAdListener(FrameLayout container) {
        this.container = container;
    }

    @Override
    public final void onAdLoaded() {
        container.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAdFailedToLoad() {
        // GONE, not INVISIBLE, so the empty banner takes no layout space.
        container.setVisibility(View.GONE);
    }
}
