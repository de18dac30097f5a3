/*
 * Reads the status, setup URL and PIN length from the "pin" object nested in a reauthentication
 * response. A missing object or field reads as an empty string.
 */
package com.google.android.apps.enterprise.cpanel.model;

import com.google.android.apps.enterprise.cpanel.util.CpanelLogger;
import com.google.common.base.Strings;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonReauthResponseParser {
  /**
   * Holds no state, so the one shared instance serves every caller.
   */
  public static final JsonReauthResponseParser INSTANCE = new JsonReauthResponseParser();

  private static final String STATUS = "status";
  private static final String SETUP_URL = "setupUrl";
  private static final String LENGTH = "length";

  public static final int DEFAULT_PIN_LENGTH = 4;

  private JsonReauthResponseParser() {
  }

  public String getPinStatus(JSONObject jsonRoot) {
    return getField(jsonRoot, STATUS);
  }

  public String getSetupUrl(JSONObject jsonRoot) {
    return getField(jsonRoot, SETUP_URL);
  }

  public int getPinLength(JSONObject jsonRoot) {
    String len = getField(jsonRoot, LENGTH);
    // An empty length, including a missing one, falls back to DEFAULT_PIN_LENGTH of 4; "6" gives
    // 6.
    return Strings.isNullOrEmpty(len) ? DEFAULT_PIN_LENGTH : Integer.parseInt(len);
  }

  private String getField(JSONObject jsonRoot, String fieldName) {
    try {
      return jsonRoot.getJSONObject("pin").getString(fieldName);
    } catch (JSONException e) {
      CpanelLogger.logw(e.toString());
    }
    return "";
  }
}
