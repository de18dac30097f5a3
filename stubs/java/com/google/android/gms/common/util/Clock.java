// Stand-in for Google Play services' common.util.Clock: a source of the current time.
package com.google.android.gms.common.util;

/**
 * Wall-clock and monotonic time, replaceable so that timing code can be driven by a fake clock.
 */
public interface Clock {
  /** Milliseconds since the epoch, as {@link System#currentTimeMillis}. */
  long currentTimeMillis();

  /** Milliseconds since boot, as {@link android.os.SystemClock#elapsedRealtime}. */
  long elapsedRealtime();
}
