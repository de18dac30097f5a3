/*
 * Runs one prepared request off the main thread and routes the outcome to an HttpCallback.
 * doInBackground executes the request and lets the callback parse the body; on the main thread
 * onPostExecute chooses between onSuccess and onError, first from service specific errors and then
 * from the status code, where a 401 asks the linked AuthenticatedHttpClient for a new token.
 * Progress steps STARTING, ENDING and RETRYING reach the callback through onProgressUpdate, which
 * also aborts the request once the task is cancelled.
 */
package com.google.android.apps.enterprise.cpanel.net;

import static java.net.HttpURLConnection.HTTP_FORBIDDEN;
import static java.net.HttpURLConnection.HTTP_UNAUTHORIZED;

import android.os.AsyncTask;

import com.google.android.apps.enterprise.cpanel.util.CpanelLogger;
import com.google.android.apps.enterprise.cpanel.util.FrameworkUtil;
import com.google.android.apps.enterprise.cpanel.util.HttpClientFactory;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpRequestBase;

/**
 * Executes an Http request.
 */
public class HttpAsyncTask
    extends AsyncTask<Void, RequestProgress, HttpAsyncTaskResponse> {

  // Used only when HTTP call returns a 401 to save the end user from manually restarting the call.
  private AuthenticatedHttpClient authenticatedHttpClient;

  private final HttpClientFactory httpClientFactory;

  private final HttpRequestBase request;

  private final HttpCallback<?> httpCallback;

  public HttpAsyncTask(HttpRequestBase request,
      HttpCallback<?> httpCallback, HttpClientFactory httpClientFactory) {
    this.request = request;
    this.httpCallback = httpCallback;
    this.httpClientFactory = httpClientFactory;
  }

  public void setAuthenticatedHttpClient(AuthenticatedHttpClient authenticatedHttpClient) {
    this.authenticatedHttpClient = authenticatedHttpClient;
  }

  @Override
  protected HttpAsyncTaskResponse doInBackground(Void... params) {
    publishProgress(RequestProgress.STARTING);

    HttpClient httpClient = httpClientFactory.getHttpClient();
    HttpResponse response = null;
    boolean successfulParse = false;

    try {
      response = httpClient.execute(request);
      // Parsing happens here on the background thread; an IOException from either call leaves
      // response null and successfulParse false for the result builder.
      successfulParse = httpCallback.onResponseReceived(response);
    } catch (IOException e) {
      CpanelLogger.loge("HTTP request failed", e);
    } finally {
      // Always make sure the connection is shut down after execution.
      httpClient.getConnectionManager().shutdown();
    }
    return FrameworkUtil.getHttpAsyncTaskResponse(response, successfulParse,
        httpCallback.getParsedResponseAsString());
  }

  @Override
  protected void onPreExecute() {
    httpCallback.onPreExecute();
  }

  @Override
  protected void onPostExecute(HttpAsyncTaskResponse responseObject) {
    // The callback's onPostExecute runs even for a cancelled task, before the early return.
    this.publishProgress(RequestProgress.ENDING);
    httpCallback.onPostExecute();
    if (isCancelled()) {
      return;
    }

    if (responseObject.isSuccess()) {
      httpCallback.onSuccess();
    } else {
      com.google.android.apps.enterprise.cpanel.model.Error error = responseObject.getError();
      if(error != null) {
        // The error may carry service specific errors; report them when they are recognised.
        ErrorCode errorCode = ErrorCode
                .parseError(error.getErrors(), error.getMessage());
        // UNKNOWN_ERROR means no entry matched, so the decision falls to the status code.
        if(errorCode != ErrorCode.UNKNOWN_ERROR) {
          httpCallback.onError(errorCode);
          return;
        }
      }
      switch (responseObject.getHttpResponseCode()) {
        case HTTP_UNAUTHORIZED:
          // On refresh the token arrives in AuthenticatedHttpClient.onTokenReceived, which runs a
          // new task; this task only reports RETRYING. Needs setAuthenticatedHttpClient to have
          // been called.
          if (authenticatedHttpClient.retry()) {
            this.publishProgress(RequestProgress.RETRYING);
          } else {
            httpCallback.onError(ErrorCode.UNAUTHORIZED);
          }
          break;
        case HTTP_FORBIDDEN:
          httpCallback.onError(ErrorCode.ACCESS_FORBIDDEN);
          break;
        // Not HTTP statuses; both are at or above 400, so isSuccess is false for them.
        case 1000: // invalid response
          httpCallback.onError(ErrorCode.INVALID_RESPONSE);
          break;
        case 1001: // network not available
          httpCallback.onError(ErrorCode.NETWORK_NOT_AVAILABLE);
          break;
        default:
          httpCallback.onError(ErrorCode.UNKNOWN_ERROR);
      }
    }
  }

  @Override
  protected void onProgressUpdate(RequestProgress... progress) {
    if (progress != null && progress.length > 0) {
      httpCallback.onProgressUpdate(progress[0]);
      if(isCancelled()) {
        cancel();
      }
    }
  }

  public void cancel() {
    CpanelLogger.logw("Task cancelled");
    // Interrupts the background work, then aborts the request from another AsyncTask's background
    // thread rather than the calling thread.
    super.cancel(true);
    new AsyncTask<Void, Void, Void>() {
      @Override
      protected Void doInBackground(Void... params) {
        if (request != null) {
          request.abort();
        }
        return null;
      }
    }.execute();
  }

  /**
   * Called by AuthenticatedHttpClient with each new token before the task runs.
   */
  public void addOrUpdateRequestHeaders(String authToken) {
    FrameworkUtil.addOrUpdateRequestHeaders(request, authToken);
  }
}
