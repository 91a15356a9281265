/*
 * Builds a Cache from a location resolved from the context and namespace, and execute processes
 * the stored asset through it.
 */
package unnamed;

import android.content.Context;

public final class CacheTask extends BaseTask {
    public final Cache cache;
    public final String asset;

    public CacheTask(Context context, String namespace, String asset) {
        this.cache = new Cache(AppGlobals.instance.utils.resolve(context, namespace));
        this.asset = asset;
    }

    @Override
    public final void execute() {
        this.cache.process(this.asset);
    }
}
