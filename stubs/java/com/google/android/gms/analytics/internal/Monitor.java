// Stand-in for Google Play services' analytics internal Monitor: notes dropped hits and other
// events in the device log.
package com.google.android.gms.analytics.internal;

import android.util.Log;

import java.util.Map;

/**
 * Writes analytics diagnostics to the device log.
 */
public class Monitor {
  private static final String TAG = "Analytics";

  Monitor() {}

  public void recordDiscardedHit(Map<String, String> hit, String reason) {
    Log.w(TAG, "Discarded hit: " + reason + " " + hit);
  }

  public void logInfo(String message, Object arg) {
    Log.i(TAG, message + ": " + arg);
  }
}
