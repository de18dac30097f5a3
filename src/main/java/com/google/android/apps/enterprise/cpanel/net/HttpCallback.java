/*
 * Base for per-request handlers: HttpAsyncTask calls onPreExecute, then onResponseReceived on the
 * background thread to parse the body into T, then onPostExecute and onSuccess or onError on the
 * main thread, where subclasses read the stored fields.
 */
package com.google.android.apps.enterprise.cpanel.net;

import com.google.android.apps.enterprise.cpanel.util.FrameworkUtil;

import org.apache.http.HttpResponse;

public abstract class HttpCallback<T> {

  protected HttpResponse receivedResponse;
  protected T parsedResponse;
  protected int statusCode;
  protected String parsedResponseAsString;

  public void onPreExecute() {}

  public void onPostExecute() {}

  protected boolean onResponseReceived(HttpResponse response) {
    receivedResponse = response;

    // Without a status line statusCode keeps its last value, 0 at first.
    if (response.getStatusLine() != null) {
      statusCode = response.getStatusLine().getStatusCode();
    }

    try {
      // The string is stored before parsing, so it stays available when parseResponse fails.
      parsedResponseAsString = FrameworkUtil.parseResponseToString(response);
      parsedResponse = parseResponse(parsedResponseAsString);
    } catch (ParseException e) {
      return false;
    }
    return true;
  }

  protected T getResponse() {
    return parsedResponse;
  }

  public String getParsedResponseAsString() {
    return parsedResponseAsString;
  }

  public int getHttpStatusCode() {
    return statusCode;
  }

  protected void onProgressUpdate(RequestProgress progress) {}

  protected abstract T parseResponse(String stringResponse) throws ParseException;

  public abstract void onSuccess();

  public abstract void onError(ErrorCode errorCode);

  public void setResponse(T parsedResponse) {
    this.parsedResponse = parsedResponse;
  }

  public void setAnyResponse(Object parsedResponse) {
    // Unchecked cast, so a wrong type only shows up where the value is used as T.
    this.parsedResponse = (T) parsedResponse;
  }

  public void setHttpStatusCode(int statusCode) {
    this.statusCode = statusCode;
  }

  public static class ParseException extends Exception {
    public ParseException(String message) {
      super(message);
    }
  }

}
