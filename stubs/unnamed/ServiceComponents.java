// Compile scaffolding standing in for the ad SDK's ServiceComponents.
package unnamed;

import java.util.function.Supplier;

public class ServiceComponents extends AdManagerFactory {
    public Supplier adSettingsInfoProvider;
    public Supplier adInfoHolderProvider;
    public ServiceComponents rootComponents;
}
