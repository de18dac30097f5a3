/*
 * Singleton parser that turns each element of the "items" array into a GansNotification; it also
 * reads the unread count from the response root.
 */
package com.google.android.apps.enterprise.cpanel.model;

import com.google.android.apps.enterprise.cpanel.util.CpanelLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonGansNotificationListParser extends JsonListParser<GansNotification> {

  public static final JsonGansNotificationListParser INSTANCE =
      new JsonGansNotificationListParser();

  private JsonGansNotificationListParser() {
    super("items");
  }

  @Override
  protected GansNotification getEntity(JSONObject jsonObject) {
    return new GansNotification(jsonObject);
  }

  public int getUnreadNotificationsCount(JSONObject jsonRoot) {
    try {
      return jsonRoot.getInt("unreadNotificationsCount");
    } catch (JSONException e) {
      CpanelLogger.logw(e.toString());
    }
    // -1 marks a missing or non-integer count, which keeps it distinct from a real count of zero.
    return -1;
  }

}
