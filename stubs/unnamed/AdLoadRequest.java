// Stand-in for the Google Mobile Ads SDK's AdRequest (+Builder).
package unnamed;

/**
 * An ad request; it carries its builder's (empty) parameters.
 */
public final class AdLoadRequest {
    public final Builder request;

    public AdLoadRequest(Builder builder) {
        this.request = builder;
    }

    public static final class Builder {
    }
}
