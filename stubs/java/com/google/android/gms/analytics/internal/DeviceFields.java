// Stand-in for Google Play services' analytics internal device fields.
package com.google.android.gms.analytics.internal;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen and language fields of hits.
 */
public class DeviceFields {
  private final Context context;

  DeviceFields(Context context) {
    this.context = context;
  }

  public DeviceInfo getDeviceInfo() {
    return new DeviceInfo(context.getResources().getConfiguration().locale);
  }

  /** The display size in pixels, e.g. "1080x1920". */
  public String getScreenResolution() {
    DisplayMetrics metrics = context.getResources().getDisplayMetrics();
    return metrics.widthPixels + "x" + metrics.heightPixels;
  }
}
