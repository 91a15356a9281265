// Compile scaffolding standing in for the ad SDK's AdPlaybackFactory.
package unnamed;

import android.content.Context;

import java.util.function.Supplier;

public final class AdPlaybackFactory {
    public Supplier handle;

    public AdPlaybackFactory(ServiceComponents components, Context context, IH5AdsEventListener listener) {
    }
}
