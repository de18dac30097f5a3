package com.google.android.apps.enterprise.cpanel.jamboardapi.legacy.callback;

import com.google.android.apps.enterprise.cpanel.jamboardapi.JamboardAdminApi;

import java.io.IOException;
import java.io.InputStream;

/**
 * Callback for license count requests. The response body is not parsed yet; the count is always
 * zero.
 */
public class LicenseCountRequestCallback extends RequestCallback<Integer> {

  public static final String MSG_MISSING_LICENSE_INFO =
      "CustomerLicenseInformationResponse proto missing license_information field";
  public static final String MSG_MISSING_COUNT_FIELDS =
      "license_information field missing license count fields";

  /**
   * Lifecycle and error events pass straight through RequestCallback to externalCallback.
   */
  public LicenseCountRequestCallback(JamboardAdminApi.Callback<Integer> externalCallback) {
    super(externalCallback);
  }

  @Override
  protected Integer parseStream(InputStream httpResponseStream) throws IOException {
    return 0;
  }
}
