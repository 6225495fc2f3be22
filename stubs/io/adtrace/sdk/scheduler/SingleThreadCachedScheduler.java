// Stand-in for the AdTrace SDK's single-thread task queue (the SDK is not rebuilt here): the queue,
// its two flags and the guarded run of one task, which the app's task runner (kind 1) drains.
package io.adtrace.sdk.scheduler;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class SingleThreadCachedScheduler {
  public final List<Runnable> queue = new ArrayList<>();
  public boolean isThreadProcessing;
  public boolean isTeardown;

  /** Runs one task unless the scheduler was torn down; a failing task is logged, not rethrown. */
  public void tryExecuteRunnable(Runnable runnable) {
    try {
      if (isTeardown) {
        return;
      }
      runnable.run();
    } catch (Throwable t) {
      Log.w("AdTrace", "Execution failed: " + t.getMessage());
    }
  }
}
