package com.google.android.apps.enterprise.cpanel.jamboardapi.legacy.callback;

import com.google.android.apps.enterprise.cpanel.jamboardapi.JamboardAdminApi;
import com.google.android.apps.enterprise.cpanel.net.ErrorCode;
import com.google.android.apps.enterprise.cpanel.net.HttpStreamCallback;

/**
 * A generic implementation of HttpStreamCallback, intended for HttpStreamCallback
 * implementations fronting results with external callbacks. Some methods have default
 * implementations that are overridden on a per-callback basis.
 */
public abstract class RequestCallback<T> extends HttpStreamCallback<T> {

  public final JamboardAdminApi.Callback<T> externalCallback;

  /**
   * externalCallback is not null-checked here; a null value fails only when the first event is
   * forwarded.
   */
  public RequestCallback(JamboardAdminApi.Callback<T> externalCallback) {
    this.externalCallback = externalCallback;
  }

  @Override
  public void onPreExecute() {
    externalCallback.onPreExecute();
  }

  @Override
  public void onPostExecute() {
    externalCallback.onPostExecute();
  }

  @Override
  public void onSuccess() {
    externalCallback.onSuccess(getResponse());
  }

  @Override
  public void onError(ErrorCode errorCode) {
    // The default error path sends no message. Subclasses such as ProvisionRequestCallback
    // override this to attach one.
    externalCallback.onError(errorCode, null);
  }
}
