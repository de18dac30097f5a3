package com.google.android.apps.enterprise.cpanel.model;

import com.google.android.apps.enterprise.cpanel.util.CpanelLogger;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps a JSONObject without copying it. getJson hands out the same live instance, so edits made
 * through either side are visible to both.
 */
public abstract class JsonModel {

  private final JSONObject mainData;

  /**
   * This model class is the representation of the JSON response returned by the server. The
   * subclasses of this class parse and provide getter methods to retrieve properties present inside
   * the JSON.
   */
  public JsonModel(JSONObject mainData) {
    this.mainData = mainData;
  }

  public String getJsonString() {
    return mainData.toString();
  }

  public JSONObject getJson() {
    return mainData;
  }

  /**
   * A null value removes the key rather than storing JSON null.
   */
  public void setString(String key, String value) {
    try {
      mainData.put(key, value);
    } catch (JSONException e) {
      CpanelLogger.loge("error in setting json field", e);
    }
  }

  public void setBoolean(String key, boolean value) {
    try {
      mainData.put(key, value);
    } catch (JSONException e) {
      CpanelLogger.loge("error in setting json field", e);
    }
  }

  /**
   * Absent keys, and values that cannot be read as a boolean, give defaultValue.
   */
  protected boolean getBoolean(String key, boolean defaultValue) {
    return JsonModel.getBoolean(mainData, key, defaultValue);
  }

  /**
   * Absent keys give defaultValue. Present values of other types come back converted to text.
   */
  protected String getString(String key, String defaultValue) {
    return JsonModel.getString(mainData, key, defaultValue);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o == null || o.getClass() != getClass()) {
      return false;
    }
    JsonModel obj = (JsonModel) o;
    // Equal key counts plus every key of this object being present in the other means the key sets
    // match. Values are then compared with their own equals.
    if (mainData.length() != obj.mainData.length()) {
      return false;
    }
    Iterator<String> iter = mainData.keys();
    try {
      while (iter.hasNext()) {
        String key = iter.next();
        if (!obj.mainData.has(key) ||
            !mainData.get(key).equals(obj.mainData.get(key))) {
          return false;
        }
      }
      return true;
    } catch (JSONException e) {
      return false;
    }
  }

  /** Get a particular JSON object from a small JSON object. */
  public static JSONObject getObject(JSONObject dataObject, String key) {
    // A missing key or a non-object value yields a new empty object. It is detached from
    // dataObject, so writes to it never reach dataObject.
    try {
      return dataObject.getJSONObject(key);
    } catch (JSONException e) {
      // Empty object.
      return new JSONObject();
    }
  }

  /** Get a particular JSON array object from a small JSON object. */
  protected static JSONArray getArrayObject(JSONObject dataObject, String key) {
    // Same rule as getObject: a new empty array that is not attached to dataObject.
    try {
      return dataObject.getJSONArray(key);
    } catch (JSONException e) {
      // Empty array
      return new JSONArray();
    }
  }

  /* Provide generic getter methods to parse the JSONObject */
  private static String getString(JSONObject dataObject, String key,
      String valueIfNotPresent) {
    try {
      return dataObject.getString(key);
    } catch (JSONException e) {
      // assume this is ok and keep going
    }
    return valueIfNotPresent;
  }

  private static boolean getBoolean(JSONObject dataObject, String key,
      boolean valueIfNotPresent) {
    try {
      return dataObject.getBoolean(key);
    } catch (JSONException e) {
      // assume this is ok and keep going
    }
    return valueIfNotPresent;
  }

  /**
   * Parses the data from a string.
   * @param dataString String that is a JSON encoded object.
   * @return A new json object built from the string, or an empty one if parsing fails.
   */
  public static JSONObject parseSafe(String dataString) {
    // Malformed input is logged with its raw text and yields an empty object, so callers always
    // get something to read from.
    try {
      return new JSONObject(dataString);
    } catch (JSONException e) {
      CpanelLogger.logw("Error parsing response " + dataString);
      CpanelLogger.logw(e.toString());
    }
    return new JSONObject(); // Return empty object
  }
}
