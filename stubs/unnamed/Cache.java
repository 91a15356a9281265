// Compile scaffolding standing in for the ad SDK's Cache.
package unnamed;

public final class Cache {
    public Cache(String name) {
    }

    public final void process(String asset) {
    }
}
