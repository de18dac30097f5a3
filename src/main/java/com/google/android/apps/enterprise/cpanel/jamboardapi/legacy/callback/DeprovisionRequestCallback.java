/*
 * Adapts a deprovision HTTP response to the caller's Callback<Void>: RequestCallback forwards
 * lifecycle, success and errors, and parseStream returns null without reading the body.
 */
package com.google.android.apps.enterprise.cpanel.jamboardapi.legacy.callback;

import com.google.android.apps.enterprise.cpanel.jamboardapi.JamboardAdminApi;

import java.io.IOException;
import java.io.InputStream;

/**
 * Callback for deprovision requests. The response body is ignored.
 */
public class DeprovisionRequestCallback extends RequestCallback<Void> {

  public DeprovisionRequestCallback(JamboardAdminApi.Callback<Void> externalCallback) {
    super(externalCallback);
  }

  @Override
  protected Void parseStream(InputStream httpResponseStream) throws IOException {
    return null;
  }
}
