// Stand-in for Google Play services' analytics internal Hit: one hit ready for delivery.
package com.google.android.gms.analytics.internal;

import java.util.HashMap;
import java.util.Map;

/**
 * The parameters, time and transport choice of a hit.
 */
public class Hit {
  private final Map<String, String> params;
  private final long hitTimeMillis;
  private final boolean useSecure;

  public Hit(AnalyticsBaseService service, Map<String, String> params, long hitTimeMillis,
      boolean useSecure) {
    this.params = new HashMap<>(params);
    this.hitTimeMillis = hitTimeMillis;
    this.useSecure = useSecure;
  }

  @Override
  public String toString() {
    return "Hit{time=" + hitTimeMillis + ", secure=" + useSecure + ", params=" + params + "}";
  }
}
