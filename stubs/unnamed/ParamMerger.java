// Compile scaffolding standing in for the ad SDK's ParamMerger.
package unnamed;

public final class ParamMerger {
    public static ParamMerger defaultMerger;

    public final String merge(String oldValue, String newValue) {
        return null;
    }
}
