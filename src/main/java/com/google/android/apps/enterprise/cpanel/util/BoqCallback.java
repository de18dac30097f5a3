package com.google.android.apps.enterprise.cpanel.util;

import android.app.Activity;
import android.app.ProgressDialog;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.net.HttpCallback;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpResponse;

/**
 * Callback class which performs BOQ-specific HTTP client callback code, to facilitate easy BOQ
 * calls.
 *
 * @param <T> returned by the HTTP Client so that the custom callback can use the BOQ-parsed data
 */
public abstract class BoqCallback<T> extends HttpCallback<T> {

  /**
   * Anchors the progress dialog and resolves its text.
   */
  private final Activity activity;
  private ProgressDialog progressDialog;

  public BoqCallback(Activity activity) {
    this.activity = activity;
  }

  /**
   * Not reached through onResponseReceived, which hands the raw bytes to the abstract byte[]
   * overload instead. Any caller that does use it gets null.
   */
  @Override
  protected T parseResponse(String httpResponse) throws ParseException {
    // we override onResponseReceived so we won't need this method
    return null;
  }

  /**
   * Shows the progress dialog unless a subclass turns it off through showProgressDialog.
   */
  public void beforeCall() {
    if (showProgressDialog()) {
      progressDialog = ProgressDialog.show(activity, "",
          activity.getString(getProgressDialogTextId()));
    }
  }

  protected int getProgressDialogTextId() {
    return R.string.pd_fetching_data;
  }

  protected boolean showProgressDialog() {
    return true;
  }

  /**
   * Nulling the field makes a second afterCall, or one without a prior beforeCall, do nothing.
   */
  public void afterCall() {
    if (progressDialog != null) {
      progressDialog.dismiss();
      progressDialog = null;
    }
  }

  @Override
  protected boolean onResponseReceived(HttpResponse httpResponse) {
    // Cleared because this class parses bytes, not text. The response is stored before reading, so
    // it is kept even when parsing fails.
    parsedResponseAsString = "";
    receivedResponse = httpResponse;
    boolean failedParse = false;
    InputStream is = null;
    try {
      if (httpResponse.getEntity() != null) {
        is = httpResponse.getEntity().getContent();
        // Check if the response is compressed
        Header encodingHeader =
            httpResponse.getFirstHeader("Content-Encoding");
        // The match is exact and case-sensitive. Any other encoding value is read as plain bytes.
        if (encodingHeader != null
            && encodingHeader.getValue().equals("gzip")) {
          is = new GZIPInputStream(is);
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        int nextByte;
        while ((nextByte = is.read()) != -1) {
          bos.write(nextByte);
        }
        // InvalidProtocolBufferException is an IOException, so a parse failure lands in the catch
        // below and the method returns false.
        parsedResponse = parseResponse(bos.toByteArray());
      } else {
        // A response without an entity counts as a failure.
        failedParse = true;
      }
    } catch (IOException e) {
      failedParse = true;
      e.printStackTrace();
    } finally {
      try {
        // When gzip was applied, closing the outer stream also closes the wrapped entity stream.
        if (is != null) is.close();
      } catch (IOException e) {
        // Failed to close the stream.
        e.printStackTrace();
      }
    }
    // True only when an entity was fully read and parseResponse returned without throwing.
    return !failedParse;
  }

  /**
   * Parses the server response given by the raw byte array data, and returns the object that is
   * actually parsed. This will be called by the {@link #onResponseReceived(HttpResponse)} method
   * after reading the HTTP response, so this raw data can be parsed into a protocol buffer.
   * 
   * @param data The raw bytes received from the server in byte[] form.
   * @return The newly parsed object.
   * @throws IOException Thrown when the raw byte array fails to parse.
   */
  protected abstract T parseResponse(byte[] data) throws IOException;
}
