package com.google.android.apps.enterprise.cpanel.stubserver;

import com.google.android.apps.enterprise.cpanel.stubserver.StubServer.ApiError;
import com.google.android.apps.enterprise.cpanel.stubserver.StubServer.Call;
import com.google.android.apps.enterprise.cpanel.stubserver.StubServer.Reply;

import java.time.Instant;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the outside servers, for the app's start command and tests: the Directory API's
 * admin notifications of customer/{id}/notifications and the app's unregistration there, and the
 * Reports API's admin activities (the audit log that every change on this server adds to).
 */
final class NotificationsAuditApi {

  private final Domain domain;

  NotificationsAuditApi(Domain domain) {
    this.domain = domain;
  }

  /**
   * notifications (newest first, with the unread count, which is left out like any unset field
   * when it is zero) and notifications/{id}.
   */
  Reply notifications(Call call, List<String> p) throws JSONException {
    domain.requireAdmin(call.actor);
    if (p.size() == 1 && call.method.equals("GET")) {
      List<JSONObject> sorted = new ArrayList<>();
      int unread = 0;
      for (JSONObject notification : domain.notifications) {
        sorted.add(resource(notification));
        unread += notification.optBoolean("isUnread") ? 1 : 0;
      }
      sorted.sort((a, b) -> b.optString("sendTime").compareTo(a.optString("sendTime")));
      JSONObject page = Domain.page(sorted, call, "items", "admin#directory#notifications", 100);
      return Reply.json(unread > 0 ? page.put("unreadNotificationsCount", unread) : page);
    }
    JSONObject notification = null;
    for (JSONObject each : domain.notifications) {
      if (p.size() == 2 && each.optString("notificationId").equals(p.get(1))) {
        notification = each;
      }
    }
    if (notification == null) {
      throw ApiError.notFound("Resource Not Found: notificationId");
    }
    switch (call.method) {
      case "GET":
        return Reply.json(resource(notification));
      case "PUT":
      case "PATCH":
        JSONObject body = call.json();
        if (body.has("isUnread")) {
          notification.put("isUnread", body.getBoolean("isUnread"));
        }
        return Reply.json(resource(notification));
      case "DELETE":
        domain.notifications.remove(notification);
        return Reply.empty();
      default:
        throw ApiError.notFound("Resource Not Found: notifications");
    }
  }

  private static JSONObject resource(JSONObject notification) throws JSONException {
    return new JSONObject(notification.toString()).put("kind", "admin#directory#notification");
  }

  /** user/{email}/device/{id}/unregisterCpanelApp: the app stops getting this admin's alerts. */
  Reply unregisterApp(Call call, List<String> p) throws JSONException {
    if (p.size() != 5 || !p.get(2).equals("device") || !p.get(4).equals("unregisterCpanelApp")
        || !call.method.equals("POST")) {
      throw ApiError.notFound("Resource Not Found: " + String.join("/", p));
    }
    // Only the admin check and the user lookup happen here, and no registration is kept, so the
    // call changes nothing that later requests could see.
    domain.requireAdmin(call.actor);
    domain.user(p.get(1));
    return Reply.empty();
  }

  /**
   * activity/users/{all|email}/applications/{name}: the admin events, newest first, filtered by
   * eventName, startTime, endTime and actorIpAddress. The last page carries an empty
   * nextPageToken.
   */
  Reply activities(Call call, String userKey, String application) throws JSONException {
    domain.require(call.actor, Domain.REPORTS);
    Instant start = time(call, "startTime");
    Instant end = time(call, "endTime");
    List<JSONObject> found = new ArrayList<>();
    for (JSONObject activity : domain.activities) {
      JSONObject id = activity.getJSONObject("id");
      JSONObject event = activity.getJSONArray("events").getJSONObject(0);
      Instant at = Instant.parse(id.getString("time"));
      if (id.getString("applicationName").equals(application)
          && (userKey.equals("all")
              || activity.getJSONObject("actor").getString("email").equalsIgnoreCase(userKey))
          && (call.param("eventName").isEmpty()
              || event.getString("name").equals(call.param("eventName")))
          && (call.param("actorIpAddress").isEmpty()
              || activity.getString("ipAddress").equals(call.param("actorIpAddress")))
          && (start == null || !at.isBefore(start)) && (end == null || at.isBefore(end))) {
        found.add(activity);
      }
    }
    found.sort((a, b) -> b.optJSONObject("id").optString("time")
        .compareTo(a.optJSONObject("id").optString("time")));
    JSONObject page = Domain.page(found, call, "items", "admin#reports#activities", 1000);
    return Reply.json(page.has("nextPageToken") ? page : page.put("nextPageToken", ""));
  }

  private static Instant time(Call call, String name) {
    try {
      return call.param(name).isEmpty() ? null : Instant.parse(call.param(name));
    } catch (DateTimeParseException e) {
      throw ApiError.invalid("Invalid value for: " + name);
    }
  }
}
