// Stand-in for the Primes performance library's StartupMeasure: measures how long after the
// process started its first activity began to initialise, and logs it instead of sending it.
package com.google.android.libraries.performance.primes.metrics.startup;

import android.os.Build;
import android.os.Process;
import android.os.SystemClock;
import android.util.Log;

/**
 * Startup time of the app: from process start to the first activity's {@link #onActivityInit}.
 */
public final class StartupMeasure {

  private static final StartupMeasure INSTANCE = new StartupMeasure();

  private boolean measured;

  private StartupMeasure() {}

  public static StartupMeasure get() {
    return INSTANCE;
  }

  /**
   * Called first thing in an activity's onCreate. The first call in the process logs the startup
   * time under the tag "Primes"; later calls do nothing. Below API 24, which lacks the process
   * start time, no call does anything.
   */
  public synchronized void onActivityInit() {
    if (!measured && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      measured = true;
      long startupMs = SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime();
      Log.i("Primes", "first activity init " + startupMs + " ms after process start");
    }
  }
}
