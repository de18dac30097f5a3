/*
 * Returns a fixed configuration package name; the Context argument is never read, so every caller
 * gets the same string.
 */
package googledata.experiments.mobile.gmscore.analytics;

import android.content.Context;

public final class GmscoreAnalytics {
  private static final String staticConfigPackageName = "com.google.android.gms.analytics";

  public static String getConfigPackageName(Context context) {
    return staticConfigPackageName;
  }

  private GmscoreAnalytics() {}
}
