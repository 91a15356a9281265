// Compile scaffolding standing in for the ad SDK's AppOpenListener.
package unnamed;

public interface AppOpenListener {
}
