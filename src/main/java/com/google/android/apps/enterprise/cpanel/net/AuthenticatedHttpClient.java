/*
 * Binds one HTTP request to a token: every token received starts a fresh HttpAsyncTask carrying
 * that token in its headers, and the task points back here so a 401 can call retry, which brings a
 * new token and so a new task.
 */
package com.google.android.apps.enterprise.cpanel.net;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.apps.enterprise.cpanel.common.CpanelInjector;

import org.apache.http.client.methods.HttpRequestBase;

public class AuthenticatedHttpClient extends AbstractHttpRequestExecutor {

  private final HttpRequestBase request;
  private final HttpCallback<?> callback;

  public AuthenticatedHttpClient(HttpRequestBase request,
      HttpCallback<?> callback, Context context) {
    super(context);
    this.request = request;
    this.callback = callback;
  }

  @Override
  public void onTokenReceived(String token) {
    super.onTokenReceived(token);
    HttpAsyncTask task = CpanelInjector.getInstance().getHttpAsyncTask(request, callback);
    task.addOrUpdateRequestHeaders(token);
    task.setAuthenticatedHttpClient(this);
    task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
  }

  @Override
  public void onError(final ErrorCode code) {
    // Errors go to the HTTP callback, not to the context's Notifiable.
    callback.onError(code);
  }
}
