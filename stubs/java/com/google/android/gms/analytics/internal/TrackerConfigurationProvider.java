// Stand-in for Google Play services' analytics internal TrackerConfigurationProvider: the values
// a tracker configuration may set.
package com.google.android.gms.analytics.internal;

import android.app.Activity;

/**
 * A tracker configuration; each {@code hasX} says whether the value of {@code getX} is set.
 */
public interface TrackerConfigurationProvider {
  boolean hasTrackingId();

  String getTrackingId();

  boolean hasSampleFrequency();

  double getSampleFrequency();

  boolean hasSessionTimeout();

  int getSessionTimeout();

  boolean hasAutoActivityTracking();

  boolean getAutoActivityTracking();

  boolean hasAnonymizeIp();

  boolean getAnonymizeIp();

  boolean getReportUncaughtExceptions();

  /** The screen name to report for {@code activity}. */
  String getActivityAlias(Activity activity);
}
