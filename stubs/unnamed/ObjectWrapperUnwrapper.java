// Compile scaffolding standing in for the ad SDK's ObjectWrapperUnwrapper.
package unnamed;

public final class ObjectWrapperUnwrapper {
    public static Object unwrap(IObjectWrapper wrapper) {
        return null;
    }
}
