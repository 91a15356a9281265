// Compile scaffolding standing in for the ad SDK's PreferenceOwner.
package unnamed;

import java.util.ArrayList;

public final class PreferenceOwner {
    public ArrayList<PreferenceEntry> entries;
    public Sync sync;

    public static final class Sync {
        public Object target;
        public Object source;
    }
}
