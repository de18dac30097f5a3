package com.google.android.apps.enterprise.cpanel.util;

import android.os.Build;

/**
 * Checks the running device's SDK_INT.
 */
public class SdkUtils {

  /** Returns true if the current device is a Jelly Bean or later */
  public boolean isJellyBeanOrLater() {
    return supportsApi(Build.VERSION_CODES.JELLY_BEAN);
  }

  /**
   * Parameterized method to check if a version of the API is supported.
   */
  boolean supportsApi(int apiLevelNumber) {
    // An equal API level counts as supported.
    return Build.VERSION.SDK_INT >= apiLevelNumber;
  }
}
