// Stand-in for Google Play services' analytics internal AnalyticsContext: holds the services that
// trackers use.
package com.google.android.gms.analytics.internal;

import android.content.Context;
import android.os.SystemClock;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.common.util.Clock;

/**
 * The shared collaborators of every {@link AnalyticsBaseService} of one {@link GoogleAnalytics}.
 */
public class AnalyticsContext {
  private final Context context;
  private final GoogleAnalytics googleAnalytics;
  private final Clock clock = new Clock() {
    @Override
    public long currentTimeMillis() {
      return System.currentTimeMillis();
    }

    @Override
    public long elapsedRealtime() {
      return SystemClock.elapsedRealtime();
    }
  };
  private final Monitor monitor = new Monitor();
  private final XmlConfig xmlConfig;
  private final AnalyticsService service = new AnalyticsService();
  private final ClientIdFields clientIdFields;
  private final DeviceFields deviceFields;
  private final AppFields appFields;
  private final AdvertiserIdProvider advertiserIdProvider = new AdvertiserIdProvider();
  private final AnalyticsBackend backend = new AnalyticsBackend();

  public AnalyticsContext(Context context, GoogleAnalytics googleAnalytics) {
    this.context = context;
    this.googleAnalytics = googleAnalytics;
    this.xmlConfig = new XmlConfig(context);
    this.clientIdFields = new ClientIdFields(googleAnalytics);
    this.deviceFields = new DeviceFields(context);
    this.appFields = new AppFields(context);
  }

  Context getContext() {
    return context;
  }

  GoogleAnalytics getGoogleAnalytics() {
    return googleAnalytics;
  }

  Clock getClock() {
    return clock;
  }

  Monitor getMonitor() {
    return monitor;
  }

  XmlConfig getXmlConfig() {
    return xmlConfig;
  }

  AnalyticsService getService() {
    return service;
  }

  ClientIdFields getClientIdFields() {
    return clientIdFields;
  }

  DeviceFields getDeviceFields() {
    return deviceFields;
  }

  AppFields getAppFields() {
    return appFields;
  }

  AdvertiserIdProvider getAdvertiserIdProvider() {
    return advertiserIdProvider;
  }

  AnalyticsBackend getBackend() {
    return backend;
  }
}
