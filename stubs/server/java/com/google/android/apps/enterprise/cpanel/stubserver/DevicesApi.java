/*
 * Serves the mobile-device routes from the device list in Domain, once the caller is shown to hold
 * the devices privilege. directory picks a handler by path length and HTTP method. The list
 * filters with matches, can sort by a lower-cased field and hands the result to Domain.page. A
 * single read returns a copy tagged with its kind, while deletes and actions change the shared
 * device objects in place and write an audit event. An unknown resourceId or path is answered as
 * not found, and an unknown action as invalid input.
 */
package com.google.android.apps.enterprise.cpanel.stubserver;

import com.google.android.apps.enterprise.cpanel.stubserver.StubServer.ApiError;
import com.google.android.apps.enterprise.cpanel.stubserver.StubServer.Call;
import com.google.android.apps.enterprise.cpanel.stubserver.StubServer.Reply;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the outside servers, for the app's start command and tests: the Directory API's
 * mobile devices of customer/{id}/devices/mobile, with their search and actions.
 */
final class DevicesApi {

  private final Domain domain;

  DevicesApi(Domain domain) {
    this.domain = domain;
  }

  /** devices/mobile, devices/mobile/{resourceId}, devices/mobile/{resourceId}/action. */
  Reply directory(Call call, List<String> p) throws JSONException {
    domain.require(call.actor, Domain.DEVICES);
    if (p.size() < 2 || !p.get(1).equals("mobile")) {
      throw ApiError.notFound("Resource Not Found: " + String.join("/", p));
    }
    if (p.size() == 2 && call.method.equals("GET")) {
      return list(call);
    }
    JSONObject device = find(p.get(2));
    if (p.size() == 3 && call.method.equals("GET")) {
      return Reply.json(resource(device));
    }
    if (p.size() == 3 && call.method.equals("DELETE")) {
      domain.devices.remove(device);
      audit(call, "MOBILE_DEVICE_DELETE", device);
      return Reply.empty();
    }
    if (p.size() == 4 && p.get(3).equals("action") && call.method.equals("POST")) {
      act(call, device, call.json().optString("action"));
      return Reply.empty();
    }
    throw ApiError.notFound("Resource Not Found: " + String.join("/", p));
  }

  private JSONObject find(String resourceId) {
    for (JSONObject device : domain.devices) {
      if (device.optString("resourceId").equals(resourceId)) {
        return device;
      }
    }
    throw ApiError.notFound("Resource Not Found: resourceId");
  }

  private static JSONObject resource(JSONObject device) throws JSONException {
    return new JSONObject(device.toString()).put("kind", "admin#directory#mobiledevice");
  }

  private Reply list(Call call) throws JSONException {
    List<JSONObject> found = new ArrayList<>();
    for (JSONObject device : domain.devices) {
      if (matches(device, call.param("query"))) {
        found.add(resource(device));
      }
    }
    String orderBy = call.param("orderBy");
    if (!orderBy.isEmpty()) {
      if (!orderBy.matches("name|email|model|os|status|type|deviceId|lastSync")) {
        throw ApiError.invalid("Invalid value for: orderBy");
      }
      Comparator<JSONObject> order = Comparator.comparing(device -> field(device, orderBy));
      found.sort(call.param("sortOrder").equals("DESCENDING") ? order.reversed() : order);
    }
    return Reply.json(Domain.page(found, call, "mobiledevices", "admin#directory#mobiledevices",
        100));
  }

  /** A field as text, lower-cased; the first entry of the name and email lists. */
  private static String field(JSONObject device, String name) {
    JSONArray list = device.optJSONArray(name);
    String value = list != null ? list.optString(0) : device.optString(name);
    return value.toLowerCase();
  }

  /**
   * The API's device query: terms field:value (status, email, name, model, os, type), where the
   * value may follow the colon as the next word, all of which must hold; an email is matched from
   * its start, other fields anywhere; a bare word may appear in any of them.
   */
  private static boolean matches(JSONObject device, String query) {
    String[] words = query.trim().split("\\s+");
    for (int i = 0; i < words.length; i++) {
      String word = words[i].toLowerCase();
      if (word.isEmpty()) {
        continue;
      }
      int colon = word.indexOf(':');
      String name = colon < 0 ? "" : word.substring(0, colon);
      String value = colon < 0 ? word : word.substring(colon + 1);
      if (colon >= 0 && value.isEmpty() && i + 1 < words.length) {
        value = words[++i].toLowerCase();
      }
      boolean holds;
      switch (name) {
        case "status":
        case "type":
          holds = field(device, name).equals(value);
          break;
        case "email":
          holds = anyStartsWith(device.optJSONArray("email"), value);
          break;
        case "name":
        case "model":
        case "os":
          holds = field(device, name).contains(value);
          break;
        default:
          holds = field(device, "name").contains(value) || field(device, "model").contains(value)
              || field(device, "os").contains(value)
              || anyStartsWith(device.optJSONArray("email"), value);
      }
      if (!holds) {
        return false;
      }
    }
    return true;
  }

  private static boolean anyStartsWith(JSONArray list, String value) {
    for (int i = 0; list != null && i < list.length(); i++) {
      if (list.optString(i).toLowerCase().startsWith(value)) {
        return true;
      }
    }
    return false;
  }

  /** approve, block, admin_remote_wipe, admin_account_wipe and the two cancel-wipe actions. */
  private void act(Call call, JSONObject device, String action) throws JSONException {
    switch (action) {
      case "approve":
        device.put("status", "APPROVED");
        audit(call, "MOBILE_DEVICE_APPROVE", device);
        break;
      case "block":
        device.put("status", "BLOCKED");
        audit(call, "MOBILE_DEVICE_BLOCK", device);
        break;
      case "admin_remote_wipe":
        device.put("status", "WIPING");
        audit(call, "MOBILE_DEVICE_WIPE", device);
        break;
      case "admin_account_wipe":
        device.put("status", "WIPING");
        domain.audit(call, "MOBILE_SETTINGS", "MOBILE_ACCOUNT_WIPE", "USER_EMAIL",
            field(device, "email"), "DEVICE_ID", deviceId(device));
        break;
      case "cancel_remote_wipe_then_approve":
        device.put("status", "APPROVED");
        audit(call, "MOBILE_DEVICE_CANCEL_WIPE_THEN_APPROVE", device);
        break;
      case "cancel_remote_wipe_then_block":
        device.put("status", "BLOCKED");
        audit(call, "MOBILE_DEVICE_CANCEL_WIPE_THEN_BLOCK", device);
        break;
      default:
        throw ApiError.invalid("Invalid Input: action");
    }
  }

  private void audit(Call call, String event, JSONObject device) throws JSONException {
    domain.audit(call, "MOBILE_SETTINGS", event, "DEVICE_ID", deviceId(device), "USER_EMAIL",
        field(device, "email"));
  }

  private static String deviceId(JSONObject device) {
    return device.optString("deviceId", device.optString("resourceId"));
  }
}
