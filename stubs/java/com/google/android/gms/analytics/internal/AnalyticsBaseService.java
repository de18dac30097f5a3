// Stand-in for Google Play services' analytics internal AnalyticsBaseService: base of the
// analytics services, with access to the shared collaborators and local logging.
package com.google.android.gms.analytics.internal;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.common.util.Clock;

/**
 * A service that must be {@link #initialize initialized} before use.
 */
public abstract class AnalyticsBaseService {
  private static final String TAG = "Analytics";

  private final AnalyticsContext analyticsContext;
  private volatile boolean initialized;

  protected AnalyticsBaseService(AnalyticsContext analyticsContext) {
    this.analyticsContext = analyticsContext;
  }

  /** Runs {@link #onInitialize} once. */
  public synchronized void initialize() {
    if (initialized) {
      return;
    }
    onInitialize();
    initialized = true;
  }

  public void shutdown() {
    onShutdown();
  }

  protected abstract void onInitialize();

  protected void onShutdown() {}

  /** @throws IllegalStateException if the service has not been initialized */
  protected void checkInitialized() {
    if (!initialized) {
      throw new IllegalStateException("Not initialized");
    }
  }

  protected Context getContext() {
    return analyticsContext.getContext();
  }

  protected Clock getClock() {
    return analyticsContext.getClock();
  }

  protected GoogleAnalytics getGoogleAnalytics() {
    return analyticsContext.getGoogleAnalytics();
  }

  protected Monitor getMonitor() {
    return analyticsContext.getMonitor();
  }

  protected XmlConfig getXmlConfig() {
    return analyticsContext.getXmlConfig();
  }

  protected AnalyticsService getService() {
    return analyticsContext.getService();
  }

  protected ClientIdFields getClientIdFields() {
    return analyticsContext.getClientIdFields();
  }

  protected DeviceFields getDeviceFields() {
    return analyticsContext.getDeviceFields();
  }

  protected AppFields getAppFields() {
    return analyticsContext.getAppFields();
  }

  protected AdvertiserIdProvider getAdvertiserIdFields() {
    return analyticsContext.getAdvertiserIdProvider();
  }

  protected AnalyticsBackend getBackend() {
    return analyticsContext.getBackend();
  }

  protected void logVerbose(String message) {
    Log.v(TAG, message);
  }

  protected void logVerbose(String message, Object arg) {
    Log.v(TAG, message + ": " + arg);
  }

  protected void logDebug(String message) {
    Log.d(TAG, message);
  }

  protected void logDebug(String message, Object arg) {
    Log.d(TAG, message + ": " + arg);
  }

  protected void logWarn(String message) {
    Log.w(TAG, message);
  }
}
