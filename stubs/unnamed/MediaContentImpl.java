// Stand-in for the Google Mobile Ads SDK's MediaContent implementation class.
package unnamed;

import android.os.RemoteException;

/**
 * A native ad's media: its remote source and the video controller wrapping it.
 */
public final class MediaContentImpl {
    public Source source;
    public final AdVideoController videoController = new AdVideoController();

    /**
     * The remote media content.
     */
    public interface Source {
        Object getVideoController() throws RemoteException;
    }
}
