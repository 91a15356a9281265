// Compile scaffolding standing in for the ad SDK's AdManagerFactory.
package unnamed;

import android.content.Context;

public class AdManagerFactory {
    public static AdManagerFactory create(Context context, AdapterCreator adapterCreator, int clientVersion) {
        return null;
    }

    public IAdSettingsProvider getAdSettingsProvider() {
        return null;
    }
}
