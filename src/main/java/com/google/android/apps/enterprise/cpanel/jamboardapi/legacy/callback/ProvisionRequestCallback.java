/*
 * Adapts a provision HTTP response to the caller's Callback<Void>. The body is not read, and
 * onError replaces RequestCallback's null message with a localized string when an UNKNOWN_ERROR
 * comes with status 400 or 404.
 */
package com.google.android.apps.enterprise.cpanel.jamboardapi.legacy.callback;

import android.content.res.Resources;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.common.CpanelInjector;
import com.google.android.apps.enterprise.cpanel.jamboardapi.JamboardAdminApi;
import com.google.android.apps.enterprise.cpanel.net.ErrorCode;

import java.io.IOException;
import java.io.InputStream;

/**
 * Callback for provision requests. Maps known HTTP status codes to user-facing error messages.
 */
public class ProvisionRequestCallback extends RequestCallback<Void> {

  // HTTP status codes of the provision request that get a specific error message.
  static final int INVALID_PARAMETER_STATUS_CODE = 400;
  static final int UNRECOGNIZED_ACTIVATION_CODE_STATUS_CODE = 404;

  public ProvisionRequestCallback(JamboardAdminApi.Callback<Void> externalCallback) {
    super(externalCallback);
  }

  // The response body is ignored.
  @Override
  protected Void parseStream(InputStream httpResponseStream) throws IOException {
    return null;
  }

  @Override
  public void onError(ErrorCode errorCode) {
    // Resources are looked up before the status is checked, even on paths that end up passing a
    // null message.
    Resources res = CpanelInjector.getInstance().getCurrentResources();
    String toastMessage = null;

    // Only UNKNOWN_ERROR is matched against the HTTP status. For example, UNKNOWN_ERROR with
    // status 404 reports the unrecognized activation code string, while status 500 or any other
    // ErrorCode falls through with a null message.
    if (errorCode == ErrorCode.UNKNOWN_ERROR) {
      switch (getHttpStatusCode()) {
        case INVALID_PARAMETER_STATUS_CODE:
          toastMessage = res.getString(R.string.jamboard_invalid_parameter);
          externalCallback.onError(errorCode, toastMessage);
          // Returning here keeps externalCallback.onError to a single call per error.
          return;
        case UNRECOGNIZED_ACTIVATION_CODE_STATUS_CODE:
          toastMessage = res.getString(R.string.jamboard_unrecognized_activation_code);
          externalCallback.onError(errorCode, toastMessage);
          return;
      }
    }
    // Any other code or status reports the ErrorCode without a message.
    externalCallback.onError(errorCode, /* errorMessage= */ null);
  }
}
