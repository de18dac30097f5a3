// Stand-in for Google Play services' analytics internal AnalyticsConstants.
package com.google.android.gms.analytics.internal;

/**
 * Constants of hits.
 */
public final class AnalyticsConstants {
  /** The library name and version that hits carry; names this stand-in. */
  public static final String PLATFORM_AND_VERSION = "stubs-1";

  private AnalyticsConstants() {}
}
