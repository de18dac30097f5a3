// Stand-in for Google Play services' analytics internal app fields.
package com.google.android.gms.analytics.internal;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.android.gms.analytics.data.AppInfo;

/**
 * The app fields of hits, read from the package manager.
 */
public class AppFields {
  private final Context context;

  AppFields(Context context) {
    this.context = context;
  }

  public AppInfo getAppInfo() {
    PackageManager packageManager = context.getPackageManager();
    String packageName = context.getPackageName();
    String version = null;
    try {
      PackageInfo info = packageManager.getPackageInfo(packageName, 0);
      version = info.versionName;
    } catch (PackageManager.NameNotFoundException e) {
      // Not installed under its own name: the version stays unknown.
    }
    String installer = null;
    try {
      installer = packageManager.getInstallerPackageName(packageName);
    } catch (IllegalArgumentException e) {
      // Unknown package: no installer.
    }
    CharSequence label = context.getApplicationInfo().loadLabel(packageManager);
    return new AppInfo(label == null ? null : label.toString(), version, packageName, installer);
  }
}
