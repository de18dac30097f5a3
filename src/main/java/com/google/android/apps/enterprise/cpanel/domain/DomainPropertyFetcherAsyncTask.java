/*
 * Fetches a list of domain properties from the GData domain feed on a background thread and hands
 * the collected map to a callback on the UI thread. Each property is requested with its own GET
 * carrying the auth token. Its map entry holds either the parsed value or the failing
 * HttpAsyncTaskResponse, and a property whose request threw is left out. When any entry reports
 * 401, the request executor is asked to retry, and the callback fires only if that retry is
 * declined. setRequestExecutor must be called before execution for that path to work.
 */
package com.google.android.apps.enterprise.cpanel.domain;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.common.CpanelInjector;
import com.google.android.apps.enterprise.cpanel.net.AbstractHttpRequestExecutor;
import com.google.android.apps.enterprise.cpanel.net.HttpAsyncTaskResponse;
import com.google.android.apps.enterprise.cpanel.util.AccessibilityUtil;
import com.google.android.apps.enterprise.cpanel.util.CpanelLogger;
import com.google.android.apps.enterprise.cpanel.util.FrameworkUtil;
import com.google.android.apps.enterprise.cpanel.util.GoogleApisUtil;
import com.google.android.apps.enterprise.cpanel.util.Preference;

import java.io.IOException;
import java.util.HashMap;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpRequestBase;

/**
 * Fetches domain properties from the server
 */
public class DomainPropertyFetcherAsyncTask
    extends AsyncTask<DomainPropertyName, Integer, HashMap<DomainPropertyName, Object>> {
  private HttpAsyncTaskResponse taskResponse;
  private ProgressDialog progressDialog;  // Indicates loading "dialog" when fetching data
  private final Activity activity;
  private final String domainName;
  private final boolean enableProgressDialog;
  private DomainPropertyFetcherCallback callback;
  private AbstractHttpRequestExecutor requestExecutor;
  private final String authToken;

  public DomainPropertyFetcherAsyncTask(Activity activity,
      DomainPropertyFetcherCallback callback, boolean enableProgressDialog,
      String authToken) {
    this.activity = activity;
    // The domain is read once at construction, so a later preference change does not affect this
    // task.
    this.domainName = (String) Preference.DOMAIN.get();
    this.enableProgressDialog = enableProgressDialog;
    this.callback = callback;
    this.authToken = authToken;
  }

  public void setRequestExecutor(AbstractHttpRequestExecutor requestExecutor) {
    this.requestExecutor = requestExecutor;
  }

  @Override
  protected HashMap<DomainPropertyName, Object> doInBackground(DomainPropertyName... properties) {
    taskResponse = null;
    HashMap<DomainPropertyName, Object> result = new HashMap<DomainPropertyName, Object>();
    // One client serves every property request, and its connections are shut down after the loop.
    HttpClient httpClient = CpanelInjector.getInstance().getHttpcClientFactory().getHttpClient();
    HttpResponse response = null;
    int done = 1;
    for (DomainPropertyName property : properties) {
      String url = FrameworkUtil.makeUrl(
          String.valueOf(GoogleApisUtil.getGDATAApiHostName()) + "/a/feeds/domain/2.0",
          domainName, property.getValue());
      HttpRequestBase request = new HttpGet(url);
      addOrUpdateRequestHeaders(request);
      response = null;
      // An IOException leaves response null, which processResponse skips, so that property gets no
      // entry in the result.
      try {
        response = httpClient.execute(request);
      } catch (IOException e) {
        CpanelLogger.loge("HTTP request failed", e);
      }
      processResponse(response, property, result);
      publishProgress((int) (100 * (double) done++));
    }
    httpClient.getConnectionManager().shutdown();
    return result;
  }

  @Override
  protected void onPostExecute(HashMap<DomainPropertyName, Object> result) {
    // Undoes the rotation lock and the dialog only when onPreExecute created them, that is when
    // the flag is set.
    if (enableProgressDialog) {
      progressDialog.dismiss();
      FrameworkUtil.unlockScreenRotation();
    }

    for (Object value : result.values()) {
      if (value instanceof HttpAsyncTaskResponse) {
        HttpAsyncTaskResponse taskResponse = (HttpAsyncTaskResponse) value;
        // The first 401 entry ends the scan. If retry() returns true the callback is not invoked
        // here; otherwise the partial map is delivered anyway.
        if (taskResponse.getHttpResponseCode() == HttpStatus.SC_UNAUTHORIZED) {
          // Try to get a new token
          if (!requestExecutor.retry()) {
            callback.onPropertyReceived(result);
          }
          return;
        }

      }
    }
    callback.onPropertyReceived(result);
  }

  @Override
  protected void onPreExecute() {
    super.onPreExecute();
    if (enableProgressDialog) {
      FrameworkUtil.lockScreenRotation();
      setProgressDialog(activity);
      progressDialog.show();
    }
  }

  private void addOrUpdateRequestHeaders(HttpRequestBase request) {
    FrameworkUtil.addOrUpdateRequestHeaders(request, authToken);
  }

  private void processResponse(HttpResponse response, DomainPropertyName property,
      HashMap<DomainPropertyName, Object> result) {
    if (response == null) {
      return;
    }

    String parsedResponseAsString = null;
    try {
      parsedResponseAsString = FrameworkUtil.parseResponseToString(response);
    } catch (Exception e) {
      CpanelLogger.loge("Parse failed", e);
    }
    // A null string, whether from a thrown parse or from the parser itself, counts as a parse
    // failure.
    boolean isParsedSuccessfully = parsedResponseAsString == null ? false : true;

    taskResponse = FrameworkUtil.getHttpAsyncTaskResponse(response, isParsedSuccessfully,
        parsedResponseAsString);
    // A failure is stored as the response object, which DomainPropertyName.extractValue turns into
    // a null value.
    if (taskResponse.isSuccess()) {
      result.put(property, property.parse(parsedResponseAsString));
    } else {
      result.put(property, taskResponse);
    }
  }

  private void setProgressDialog(Context context) {
    progressDialog = new ProgressDialog(context);
    progressDialog.setMessage(context.getText(R.string.pd_fetching_data));

    AccessibilityUtil.makeAnnouncement(activity.getCurrentFocus(),
        context.getString(R.string.cd_fetching_data));
    // The dialog cannot be cancelled, so it closes only when onPostExecute dismisses it.
    progressDialog.setCancelable(false);
  }

}
