// Compile scaffolding standing in for the ad SDK's ConfigHolder.
package unnamed;

import java.util.Map;

public final class ConfigHolder {
    public Map mergers;
}
