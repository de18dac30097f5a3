// Stand-in for Google Play services' analytics internal AdvertiserIdProvider: the advertising id
// of the device.
package com.google.android.gms.analytics.internal;

/**
 * Advertising id fields of a hit. The device has no advertising-id provider, so there is no id and
 * ad targeting is off.
 */
public class AdvertiserIdProvider {

  AdvertiserIdProvider() {}

  public boolean isAdTargetingEnabled() {
    return false;
  }

  /** Null: there is no advertising id. */
  public String getAdId() {
    return null;
  }
}
