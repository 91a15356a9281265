// Compile scaffolding standing in for the media player's PlaybackInternals.
package unnamed;

public final class PlaybackInternals {
    public static void deliverMessage(PlaybackMessage message) throws PlaybackFailure {
    }
}
