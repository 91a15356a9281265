package unnamed;

import android.os.Handler;

import com.google.android.gms.internal.ads.zzcbl;

public final class PeriodicTicker implements Runnable
{
  public final zzcbl callback;
  /**
   * The name is inverted. True means the ticker is stopped.
   */
  public boolean running = false;
  
  public PeriodicTicker(zzcbl callback)
  {
    this.callback = callback;
  }
  
  /**
   * Re-arms the ticker. Removing first ensures only one pending post, and the first tick comes
   * after 250 ms.
   */
  public final void restart()
  {
    running = false;
    Handler handler = MainThread.handler;
    handler.removeCallbacks(this);
    handler.postDelayed(this, 250L);
  }
  
  @Override
  public final void run()
  {
    // Each tick reschedules itself every 250 ms until stop sets the flag.
    if (!running)
    {
      callback.l();
      Handler handler = MainThread.handler;
      handler.removeCallbacks(this);
      handler.postDelayed(this, 250L);
    }
  }
  
  public final void stop()
  {
    // The flag is set before the final callback, so an already-posted tick does nothing.
    running = true;
    callback.l();
  }
}
