// Compile scaffolding standing in for the ad SDK's NativeAdViewHolder.
package unnamed;

import android.view.View;

import java.util.HashMap;

public final class NativeAdViewHolder {
    public NativeAdViewHolder(View view, HashMap first, HashMap second) {
    }
}
