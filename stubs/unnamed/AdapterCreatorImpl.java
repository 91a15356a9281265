// Compile scaffolding standing in for the ad SDK's AdapterCreatorImpl.
package unnamed;

public final class AdapterCreatorImpl extends AdapterCreatorStub {
    public final Adapter createAdapter(String adUnitId) {
        return null;
    }

    public final boolean hasAdapter(String adUnitId) {
        return false;
    }

    public final RtbAdapter createRtbAdapter(String adUnitId) {
        return null;
    }

    public final boolean hasRtbAdapter(String adUnitId) {
        return false;
    }
}
