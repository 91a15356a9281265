package unnamed;

import android.os.IInterface;

/**
 * Binder interface that exposes an int state and a listener wrapper.
 */
public interface StatusInterface extends IInterface
{
  public abstract int getState();

  public abstract IObjectWrapper getListener();
}
