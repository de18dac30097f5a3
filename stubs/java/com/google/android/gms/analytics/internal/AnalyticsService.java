// Stand-in for Google Play services' analytics internal service: runs hit processing off the
// caller's thread.
package com.google.android.gms.analytics.internal;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * One daemon worker thread that processes hits in the order they were sent.
 */
public class AnalyticsService {
  private final ExecutorService worker = Executors.newSingleThreadExecutor(new ThreadFactory() {
    @Override
    public Thread newThread(Runnable runnable) {
      Thread thread = new Thread(runnable, "analytics-worker");
      thread.setDaemon(true);
      return thread;
    }
  });

  AnalyticsService() {}

  public void runOnWorkerThread(Runnable runnable) {
    worker.execute(runnable);
  }
}
