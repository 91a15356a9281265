// Compile scaffolding standing in for the media player's PlayerLog.
package unnamed;

public final class PlayerLog {
    public static void error(String tag, String message, Throwable t) {
    }
}
