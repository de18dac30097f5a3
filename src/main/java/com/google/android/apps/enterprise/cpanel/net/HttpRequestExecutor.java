package com.google.android.apps.enterprise.cpanel.net;

import android.content.Context;

import com.google.android.apps.enterprise.cpanel.common.CpanelInjector;

import org.apache.http.client.methods.HttpRequestBase;

/**
 * {@link android.app.Activity} independent object for making async tasks
 * 
 */
public class HttpRequestExecutor
{
  /**
   * The application level {@link Context} because there is no meaningful
   * {@link Context} to be used in this class.
   */
  private final Context context;

  public HttpRequestExecutor(Context context)
  {
    this.context = context;
  }

  public void execute(HttpRequestBase httpRequestBase, HttpCallback<?> httpCallback)
  {
    // Runs through the injector's authenticated client with the stored context. Nothing is
    // returned, so the caller keeps no handle on this request.
    CpanelInjector.getInstance()
        .getAuthenticatedHttpClient(httpRequestBase, httpCallback, context)
        .execute();
  }

  public HttpAsyncTask simpleExecute(HttpRequestBase httpRequestBase, HttpCallback<?> httpCallback)
  {
    // Uses the injector's plain async task rather than the authenticated client, and returns it so
    // the caller keeps a handle on it.
    HttpAsyncTask httpAsyncTask = CpanelInjector.getInstance()
        .getHttpAsyncTask(httpRequestBase, httpCallback);
    httpAsyncTask.execute(new Void[0]);
    return httpAsyncTask;
  }
}
