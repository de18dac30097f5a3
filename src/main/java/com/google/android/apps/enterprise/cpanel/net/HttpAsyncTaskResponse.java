/*
 * Pairs a status code with the parsed error, which may be null, for HttpAsyncTask.onPostExecute.
 */
package com.google.android.apps.enterprise.cpanel.net;

import javax.annotation.Nullable;

public class HttpAsyncTaskResponse {

  private final int httpResponseCode;
  @Nullable private final com.google.android.apps.enterprise.cpanel.model.Error error;

  public HttpAsyncTaskResponse(int httpResponseCode,
      @Nullable com.google.android.apps.enterprise.cpanel.model.Error error) {
    this.httpResponseCode = httpResponseCode;
    this.error = error;
  }

  public int getHttpResponseCode() {
    return httpResponseCode;
  }

  public com.google.android.apps.enterprise.cpanel.model.Error getError() {
    return error;
  }

  public boolean isSuccess() {
    // Any code below 400 counts as success, e.g. 204 passes and 404 fails.
    return httpResponseCode < 400;
  }
}
