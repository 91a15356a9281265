// Compile scaffolding standing in for the ad SDK's ServiceLocator.
package unnamed;

public final class ServiceLocator {
    public static ServiceLocator instance;
    public ConfigSource configSource;

    public interface ConfigSource {
        ConfigHolder getConfig();
    }
}
