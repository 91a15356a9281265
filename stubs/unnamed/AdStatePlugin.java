// Compile scaffolding standing in for the ad SDK's AdStatePlugin.
package unnamed;

public interface AdStatePlugin {
}
