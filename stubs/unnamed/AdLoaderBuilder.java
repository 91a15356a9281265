// Compile scaffolding standing in for the ad SDK's AdLoaderBuilder.
package unnamed;

import android.content.Context;

public final class AdLoaderBuilder {
    public AdLoaderBuilder(AdManagerFactory factory, Context context, String adUnitId) {
    }
}
