// Compile scaffolding standing in for the ad SDK's JavascriptEngineFactory.
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbzu;

public final class JavascriptEngineFactory {
    public Context context;
    public zzbzu versionInfo;
    public String script;
}
