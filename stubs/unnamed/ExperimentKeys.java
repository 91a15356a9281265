// Compile scaffolding standing in for the ad SDK's ExperimentKeys.
package unnamed;

public final class ExperimentKeys {
    public static FlagKey jsEngineLoadTimeout;
    public static FlagKey ADDITIONAL_TIMING;
}
