// Compile scaffolding standing in for the ad SDK's AdSettingsResult.
package unnamed;

public interface AdSettingsResult {
}
