// Compile scaffolding standing in for the ad SDK's IAdSettingsProvider.
package unnamed;

import android.content.Context;

import java.util.function.Supplier;

public interface IAdSettingsProvider {
    void setContext(Context context);

    Settings getSettings();

    final class Settings {
        public Supplier settingsResultProvider;
    }
}
