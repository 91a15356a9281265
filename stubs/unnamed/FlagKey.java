// Compile scaffolding standing in for the ad SDK's FlagKey.
package unnamed;

public final class FlagKey {
}
