// Compile scaffolding standing in for the ad SDK's PreferenceEntry.
package unnamed;

import java.util.Map;

public final class PreferenceEntry {
    public PreferenceOwner owner;
    public Map affectedKeys;
}
