// Stand-in for Google Play services' analytics internal AnalyticsProperty: the client and
// tracking id a hit belongs to.
package com.google.android.gms.analytics.internal;

import java.util.HashMap;
import java.util.Map;

/**
 * A property record: app instance, client id, tracking id and the identity fields of the hit.
 */
public class AnalyticsProperty {
  private final long appUid;
  private final String clientId;
  private final String trackingId;
  private final boolean adTargetingEnabled;
  private final long hitsCount;
  private final Map<String, String> params;

  public AnalyticsProperty(long appUid, String clientId, String trackingId,
      boolean adTargetingEnabled, long hitsCount, Map<String, String> params) {
    this.appUid = appUid;
    this.clientId = clientId;
    this.trackingId = trackingId;
    this.adTargetingEnabled = adTargetingEnabled;
    this.hitsCount = hitsCount;
    this.params = params == null ? new HashMap<String, String>() : new HashMap<>(params);
  }

  String getClientId() {
    return clientId;
  }

  String getTrackingId() {
    return trackingId;
  }

  @Override
  public String toString() {
    return "AnalyticsProperty{appUid=" + appUid + ", clientId=" + clientId + ", trackingId="
        + trackingId + ", adTargetingEnabled=" + adTargetingEnabled + ", hitsCount=" + hitsCount
        + ", params=" + params + "}";
  }
}
