/*
 * Replaces the text path of HttpCallback with a stream path. onResponseReceived records the
 * response and status in inherited fields, then passes the body stream to the subclass's
 * parseStream and stores the result. Its boolean return reports whether the body was read,
 * whatever the HTTP status.
 */
package com.google.android.apps.enterprise.cpanel.net;

import com.google.android.apps.enterprise.cpanel.util.CpanelLogger;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;

/**
 * An HttpCallback for bodies that are not text, such as protocol buffers: the body is handed to
 * parseStream as a stream, and no string form is kept (getParsedResponseAsString stays null).
 */
public abstract class HttpStreamCallback<T> extends HttpCallback<T> {

  /**
   * Runs on the worker thread. The status is recorded for every response, errors included. A
   * response without a body parses to null.
   */
  @Override
  protected boolean onResponseReceived(HttpResponse response) {
    receivedResponse = response;
    if (response.getStatusLine() != null) {
      statusCode = response.getStatusLine().getStatusCode();
    }

    HttpEntity entity = response.getEntity();
    if (entity == null) {
      parsedResponse = null;
      return true;
    }
    // try-with-resources closes the body stream after parsing, even when parseStream throws.
    try (InputStream in = entity.getContent()) {
      parsedResponse = parseStream(in);
      return true;
    } catch (IOException e) {
      CpanelLogger.logw("Unable to read the response", e);
      // false marks a read or parse failure; parsedResponse keeps whatever it held before.
      return false;
    }
  }

  /**
   * Not used: the body reaches parseStream instead.
   */
  @Override
  protected final T parseResponse(String stringResponse) throws ParseException {
    // Final, so subclasses cannot bring the text path back.
    throw new ParseException("A stream callback parses streams only");
  }

  /**
   * Reads the response body.
   *
   * @throws IOException when the body cannot be read or parsed
   */
  protected abstract T parseStream(InputStream httpResponseStream) throws IOException;
}
