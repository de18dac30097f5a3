// Stand-in for Firebase Cloud Messaging's RemoteMessage: a push message, read from the extras of
// the intent that delivers it.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A push message. Extras {@code gcm.notification.title} and {@code gcm.notification.body} make its
 * notification; every other string extra is data, except keys starting with {@code google.} or
 * {@code gcm.} and the keys {@code from} and {@code collapse_key}.
 */
public final class RemoteMessage {
  private static final String NOTIFICATION_PREFIX = "gcm.notification.";

  private final Bundle extras;

  public RemoteMessage(Bundle extras) {
    this.extras = extras == null ? new Bundle() : new Bundle(extras);
  }

  /** The data pairs; empty when there are none. */
  public Map<String, String> getData() {
    Map<String, String> data = new HashMap<>();
    for (String key : extras.keySet()) {
      Object value = extras.get(key);
      if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
          && !key.equals("from") && !key.equals("collapse_key")) {
        data.put(key, (String) value);
      }
    }
    return Collections.unmodifiableMap(data);
  }

  /** The notification, or null for a data-only message. */
  public Notification getNotification() {
    String title = extras.getString(NOTIFICATION_PREFIX + "title");
    String body = extras.getString(NOTIFICATION_PREFIX + "body");
    if (title == null && body == null) {
      return null;
    }
    // Only title and body are read here, while the library's Notification also carries fields such
    // as the icon, sound and click action.
    return new Notification(title, body);
  }

  /** The title and text a message asks to show. */
  public static class Notification {
    private final String title;
    private final String body;

    Notification(String title, String body) {
      this.title = title;
      this.body = body;
    }

    public String getTitle() {
      return title;
    }

    public String getBody() {
      return body;
    }
  }
}
