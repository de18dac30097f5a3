// Stand-in for Google Play services' analytics internal client-id fields.
package com.google.android.gms.analytics.internal;

import com.google.android.gms.analytics.GoogleAnalytics;

/**
 * The client id of this installation.
 */
public class ClientIdFields {
  private final GoogleAnalytics googleAnalytics;

  ClientIdFields(GoogleAnalytics googleAnalytics) {
    this.googleAnalytics = googleAnalytics;
  }

  /** Reads (or on first use makes) the client id; may touch storage, so it can block. */
  public String blockingGetClientId() {
    return googleAnalytics.getClientId();
  }
}
