// Stand-in for Firebase Analytics: keeps user properties and writes events to the device log.
// Nothing is sent off the device.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Per-process event logger.
 */
public final class FirebaseAnalytics {
  private static final String TAG = "FirebaseAnalytics";
  private static FirebaseAnalytics instance;

  private final Map<String, String> userProperties = new HashMap<>();
  private boolean collectionEnabled = true;

  private FirebaseAnalytics() {}

  public static synchronized FirebaseAnalytics getInstance(Context context) {
    if (instance == null) {
      instance = new FirebaseAnalytics();
    }
    return instance;
  }

  /** While disabled, events are dropped. */
  public synchronized void setAnalyticsCollectionEnabled(boolean enabled) {
    collectionEnabled = enabled;
  }

  /** Sets a property that goes with every later event; a null value removes it. */
  public synchronized void setUserProperty(String name, String value) {
    if (value == null) {
      userProperties.remove(name);
    } else {
      userProperties.put(name, value);
    }
  }

  /** Writes the event, its parameters and the user properties to the device log. */
  public synchronized void logEvent(String name, Bundle params) {
    // Unlike Firebase Analytics, which uploads logged events, this stub only prints them, and only
    // when verbose logging is on for the tag.
    if (!collectionEnabled || !Log.isLoggable(TAG, Log.VERBOSE)) {
      return;
    }
    StringBuilder event = new StringBuilder(name).append(' ');
    if (params != null) {
      for (String key : params.keySet()) {
        event.append(key).append('=').append(params.get(key)).append(' ');
      }
    }
    Log.v(TAG, event.append(userProperties).toString());
  }
}
