/*
 * Calls callback.l() every 250 ms on MainThread.handler until stop sets the flag, and stop then
 * calls l() once more. restart clears the flag and reschedules.
 */
package unnamed;

import android.os.Handler;

import com.google.android.gms.internal.ads.zzcbl;

public final class PeriodicTicker implements Runnable
{
  public final zzcbl callback;
  /**
   * True means the ticker is stopped.
   */
  public boolean stopped = false;
  
  public PeriodicTicker(zzcbl callback)
  {
    this.callback = callback;
  }
  
  public final void restart()
  {
    stopped = false;
    Handler handler = MainThread.handler;
    // Removing pending posts of this runnable before reposting keeps it from running twice per
    // period after repeated restarts.
    handler.removeCallbacks(this);
    handler.postDelayed(this, 250L);
  }
  
  @Override
  public final void run()
  {
    if (!stopped)
    {
      callback.l();
      Handler handler = MainThread.handler;
      handler.removeCallbacks(this);
      handler.postDelayed(this, 250L);
    }
  }
  
  public final void stop()
  {
    stopped = true;
    callback.l();
  }
}
