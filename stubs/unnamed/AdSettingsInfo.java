// Compile scaffolding standing in for the ad SDK's AdSettingsInfo.
package unnamed;

public interface AdSettingsInfo {
}
