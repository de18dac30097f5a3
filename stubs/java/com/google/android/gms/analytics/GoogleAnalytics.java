// Stand-in for Google Play services' GoogleAnalytics: makes trackers and feeds them activity
// starts and stops. Hits stay on the device (see internal.AnalyticsBackend).
package com.google.android.gms.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.android.gms.analytics.internal.AnalyticsContext;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Per-process analytics entry point.
 */
public class GoogleAnalytics {

  /** Told when an activity starts or stops, once activity reports are enabled. */
  public interface ActivityLifespanListener {
    void activityStarted(Activity activity);

    void activityStopped(Activity activity);
  }

  private static final String PREFS_NAME = "gms_analytics";
  private static final String PREF_CLIENT_ID = "client_id";
  private static GoogleAnalytics instance;

  private final Context context;
  private final AnalyticsContext analyticsContext;
  private final Set<ActivityLifespanListener> lifespanListeners = new CopyOnWriteArraySet<>();
  private boolean activityReportsEnabled;

  private GoogleAnalytics(Context context) {
    this.context = context;
    this.analyticsContext = new AnalyticsContext(context, this);
  }

  public static synchronized GoogleAnalytics getInstance(Context context) {
    if (instance == null) {
      Context appContext = context.getApplicationContext();
      instance = new GoogleAnalytics(appContext != null ? appContext : context);
    }
    return instance;
  }

  /** A new, initialized tracker that sends its hits with {@code trackingId}. */
  public Tracker newTracker(String trackingId) {
    Tracker tracker = new Tracker(analyticsContext, trackingId, null);
    tracker.initialize();
    return tracker;
  }

  /** Passes the starts and stops of {@code application}'s activities to the listeners. */
  public synchronized void enableAutoActivityReports(Application application) {
    if (activityReportsEnabled) {
      return;
    }
    activityReportsEnabled = true;
    application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
      @Override
      public void onActivityStarted(Activity activity) {
        for (ActivityLifespanListener listener : lifespanListeners) {
          listener.activityStarted(activity);
        }
      }

      @Override
      public void onActivityStopped(Activity activity) {
        for (ActivityLifespanListener listener : lifespanListeners) {
          listener.activityStopped(activity);
        }
      }

      @Override
      public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

      @Override
      public void onActivityResumed(Activity activity) {}

      @Override
      public void onActivityPaused(Activity activity) {}

      @Override
      public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

      @Override
      public void onActivityDestroyed(Activity activity) {}
    });
  }

  public void registerActivityLifespanListener(ActivityLifespanListener listener) {
    lifespanListeners.add(listener);
  }

  public void unregisterActivityLifespanListener(ActivityLifespanListener listener) {
    lifespanListeners.remove(listener);
  }

  /** The app offers no opt-out switch, so its hits are never suppressed here. */
  public boolean getAppOptOut() {
    // In Play services this returns whatever setAppOptOut last set, rather than a fixed false.
    return false;
  }

  /** Hits go to the local backend, which sends nothing anyway, so dry run is not needed. */
  public boolean isDryRunEnabled() {
    // In Play services this returns whatever setDryRun last set, rather than a fixed false.
    return false;
  }

  /** A random id for this installation, made on first use and kept in private preferences. */
  public synchronized String getClientId() {
    SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    String clientId = prefs.getString(PREF_CLIENT_ID, null);
    if (clientId == null) {
      clientId = UUID.randomUUID().toString();
      prefs.edit().putString(PREF_CLIENT_ID, clientId).apply();
    }
    return clientId;
  }
}
