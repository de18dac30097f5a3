/*
 * Base for parsers that read one named array out of a JSON response and map each element through
 * the subclass's getEntity; it also reads the next page token.
 */
package com.google.android.apps.enterprise.cpanel.model;

import com.google.android.apps.enterprise.cpanel.util.CpanelLogger;
import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonListParser<T> {

  private final String key;

  public JsonListParser(String key) {
    this.key = key;
  }

  /**
   * Never returns null. A missing key yields an empty list. If the second of three elements is not
   * an object, parsing stops there, the list holds only the first element, and the error is
   * logged.
   */
  public List<T> parse(JSONObject jsonRoot) {
    final ArrayList<T> objList = new ArrayList<T>();
    try {
      JSONArray jsonArray = jsonRoot.getJSONArray(key);
      for (int i = 0; i < jsonArray.length(); i++) {
        JSONObject json_entity = jsonArray.getJSONObject(i);
        objList.add(getEntity(json_entity));
      }
    } catch (JSONException e) {
      CpanelLogger.logw(e.toString());
    }
    return objList;
  }

  protected abstract T getEntity(JSONObject jsonObject);

  public String getNextPageToken(JSONObject jsonRoot) {
    try {
      // Not all responses would contain this.
      return Strings.emptyToNull(jsonRoot.getString("nextPageToken"));
    } catch (JSONException e) {
      CpanelLogger.logw(e.toString());
    }
    return null;
  }
}
