// Stand-in for Google Play services' analytics internal XML configuration: app name and version
// that the app's resources may set.
package com.google.android.gms.analytics.internal;

import android.content.Context;

/**
 * Reads the string resources {@code ga_appName} and {@code ga_appVersion} of the app, if it has
 * them; they then replace the name and version taken from the package.
 */
public class XmlConfig {
  private final Context context;

  XmlConfig(Context context) {
    this.context = context;
  }

  public String getAppName() {
    return getString("ga_appName");
  }

  public String getAppVersion() {
    return getString("ga_appVersion");
  }

  private String getString(String name) {
    int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
    return id == 0 ? null : context.getString(id);
  }
}
