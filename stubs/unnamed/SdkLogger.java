// Compile scaffolding standing in for the ad SDK's SdkLogger.
package unnamed;

public final class SdkLogger {
    public static void error(String message, Throwable t) {
    }
}
