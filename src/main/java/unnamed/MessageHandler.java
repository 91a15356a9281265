package unnamed;

import java.util.Map;

/**
 * Callback that receives a source object and a raw Map of parameters.
 */
public interface MessageHandler
{
  public abstract void handle(Object source, Map params);
}
