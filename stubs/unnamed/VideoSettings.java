// Stand-in for the Google Mobile Ads SDK's VideoOptions (+Builder).
package unnamed;

/**
 * Video options for native ads.
 */
public final class VideoSettings {
    /**
     * Builder is ignored here; the SDK's VideoOptions keeps the builder's settings, such as
     * startMuted.
     */
    public VideoSettings(Builder builder) {
    }

    public static final class Builder {
        public boolean startMuted = true;
    }
}
