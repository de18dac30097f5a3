// Stand-in for Google Play services' analytics data.AppInfo: the app fields of a hit.
package com.google.android.gms.analytics.data;

/**
 * Name, version, package and installer of the app, as hits report them.
 */
public class AppInfo {
  private final String appName;
  private final String appVersion;
  private final String appId;
  private final String appInstallerId;

  public AppInfo(String appName, String appVersion, String appId, String appInstallerId) {
    this.appName = appName;
    this.appVersion = appVersion;
    this.appId = appId;
    this.appInstallerId = appInstallerId;
  }

  public String getAppName() {
    return appName;
  }

  public String getAppVersion() {
    return appVersion;
  }

  public String getAppId() {
    return appId;
  }

  public String getAppInstallerId() {
    return appInstallerId;
  }
}
