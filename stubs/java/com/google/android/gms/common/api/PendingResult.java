// Stand-in for Google Play services' PendingResult: delivers an API call's result to a callback.
package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

/**
 * The result of a call made through a connected {@link GoogleApiClient}. The callback runs later
 * on the main thread, and not at all if the client has been disconnected by then.
 */
public class PendingResult<R extends Result> {
  private final GoogleApiClient client;
  private final R result;

  public PendingResult(GoogleApiClient client, R result) {
    this.client = client;
    this.result = result;
  }

  public void setResultCallback(final ResultCallback<R> callback) {
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        if (client.isConnected()) {
          callback.onResult(result);
        }
      }
    });
  }
}
