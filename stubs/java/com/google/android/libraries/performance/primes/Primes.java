// Stand-in for the Primes performance library's entry point: only the global timers. It measures
// them and writes each duration to the log instead of sending it to a metrics server.
package com.google.android.libraries.performance.primes;

import android.os.SystemClock;
import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Named timers that may start and stop in different classes; each stopped timer's duration is
 * logged under the tag "Primes".
 */
public final class Primes {

  private static final String TAG = "Primes";
  private static final Primes INSTANCE = new Primes();

  /** Start times of the running timers by name, in {@link SystemClock#elapsedRealtime} ms. */
  private final Map<String, Long> startTimes = new ConcurrentHashMap<>();

  private Primes() {}

  public static Primes get() {
    return INSTANCE;
  }

  /** Starts the timer of this name, or starts it again if it runs. */
  public void startGlobalTimer(NoPiiString name) {
    startTimes.put(name.toString(), SystemClock.elapsedRealtime());
  }

  /** Stops the timer of this name and logs its duration; a timer that does not run is ignored. */
  public void stopGlobalTimer(NoPiiString name) {
    Long start = startTimes.remove(name.toString());
    if (start != null) {
      Log.i(TAG, name + ": " + (SystemClock.elapsedRealtime() - start) + " ms");
    }
  }
}
