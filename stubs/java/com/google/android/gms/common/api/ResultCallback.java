// Stand-in for Google Play services' ResultCallback.
package com.google.android.gms.common.api;

/**
 * Receives the result of a {@link PendingResult} on the main thread.
 */
public interface ResultCallback<R extends Result> {
  void onResult(R result);
}
