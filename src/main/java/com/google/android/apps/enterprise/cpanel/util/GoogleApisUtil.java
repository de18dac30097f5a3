/*
 * Picks the host each request goes to: each public getter passes its production host through
 * getHostName, which returns the server from the system property instead when one is set. The
 * Google APIs host comes from the current environment's API base path, and the other two come from
 * fixed constants.
 */
package com.google.android.apps.enterprise.cpanel.util;

import com.google.android.apps.enterprise.cpanel.common.AppConstants;
import com.google.android.apps.enterprise.cpanel.common.CPanelApplication;
import com.google.common.base.Strings;

/**
 * Hosts of the servers the app talks to. When the server system property is set (see
 * AppConstants.getServerFromSystemProperty), it replaces every one of them, so that all requests
 * go to one server with their paths unchanged.
 */
public final class GoogleApisUtil {

  /** Host of the domain settings feed (GData). */
  static final String GDATA_API_HOST = "https://apps-apis.google.com";

  /** Host of the account service that rates password strength. */
  static final String ACCOUNTS_HOST = "https://accounts.google.com";

  private GoogleApisUtil() {}

  /**
   * @return the host of the Google APIs, as the environment chooses it (production or sandbox).
   */
  public static String getGoogleApisHostName() {
    // The environment is read on every call, so the host follows whichever environment is current
    // at that moment.
    return getHostName(CPanelApplication.getEnvironment().getApiBasePath());
  }

  public static String getGDATAApiHostName() {
    return getHostName(GDATA_API_HOST);
  }

  public static String getAccountsHostName() {
    return getHostName(ACCOUNTS_HOST);
  }

  /**
   * @return the server from the system property if set, else productionHost.
   */
  static String getHostName(String productionHost) {
    String server = AppConstants.getServerFromSystemProperty();
    // A null property and an empty one both fall back to productionHost; any other value is
    // returned as it stands.
    return Strings.isNullOrEmpty(server) ? productionHost : server;
  }
}
