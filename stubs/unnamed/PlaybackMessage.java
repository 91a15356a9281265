// Compile scaffolding standing in for the media player's PlaybackMessage.
package unnamed;

public final class PlaybackMessage {
}
