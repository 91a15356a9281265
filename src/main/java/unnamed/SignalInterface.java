package unnamed;

/**
 * Signal contract that adds reset, an activity check and a result accessor.
 */
public abstract interface SignalInterface
  extends SignalBase
{
  public abstract void reset();

  public abstract boolean isActive();

  public abstract SignalResult getResult();
}
