/*
 * Client-side binder proxy for a reward item. Each getter sends a request from obtainRequest under
 * the descriptor given to ProxyBase, using code 1 for the type and 2 for the amount.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class RewardItemProxy extends ProxyBase implements RewardItem {
    public RewardItemProxy(final IBinder rewardItem) {
        super(rewardItem, "com.google.android.gms.ads.internal.rewarded.client.IRewardItem");
    }
    
    @Override
    public final int getAmount() {
        final Parcel reply = this.transactAndRead(2, this.obtainRequest());
        final int amount = reply.readInt();
        // The reply is recycled only after its value has been read into a local, since reading a
        // recycled parcel is invalid.
        reply.recycle();
        return amount;
    }
    
    @Override
    public final String getType() {
        final Parcel reply = this.transactAndRead(1, this.obtainRequest());
        final String type = reply.readString();
        reply.recycle();
        return type;
    }
}
