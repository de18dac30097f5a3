// Stand-in for Google Play services' analytics internal AnalyticsBackend: where hits end up.
// Nothing is sent off the device; each delivered hit is written to the device log.
package com.google.android.gms.analytics.internal;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Numbers properties and takes delivered hits.
 */
public class AnalyticsBackend {
  private static final String TAG = "Analytics";

  private final Map<String, Long> propertyIds = new HashMap<>();

  AnalyticsBackend() {}

  /** The id of the property (client id and tracking id), numbered from 1 in order of first use. */
  public synchronized long recordHitToProperty(AnalyticsProperty property) {
    String key = property.getClientId() + "|" + property.getTrackingId();
    Long id = propertyIds.get(key);
    if (id == null) {
      id = (long) propertyIds.size() + 1;
      propertyIds.put(key, id);
    }
    return id;
  }

  public void deliverHit(Hit hit) {
    if (Log.isLoggable(TAG, Log.VERBOSE)) {
      Log.v(TAG, "Hit kept on the device: " + hit);
    }
  }
}
