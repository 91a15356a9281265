// Compile scaffolding standing in for the ad SDK's ExperimentFlags.
package unnamed;

import java.util.Map;

public final class ExperimentFlags {
    public static ExperimentFlags instance;
    public Map store;
    public Map flagValues;
}
