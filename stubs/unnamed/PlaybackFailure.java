// Compile scaffolding standing in for the media player's PlaybackFailure.
package unnamed;

public final class PlaybackFailure extends Exception {
}
