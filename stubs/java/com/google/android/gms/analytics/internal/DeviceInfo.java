// Stand-in for Google Play services' analytics internal device info.
package com.google.android.gms.analytics.internal;

import java.util.Locale;

/**
 * The device's locale, as hits report it.
 */
public class DeviceInfo {
  private final Locale locale;

  DeviceInfo(Locale locale) {
    this.locale = locale;
  }

  /** e.g. "en-us". */
  public String getLanguage() {
    return Utils.getLanguage(locale);
  }
}
