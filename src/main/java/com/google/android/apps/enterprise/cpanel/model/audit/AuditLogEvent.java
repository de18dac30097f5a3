/*
 * Wraps one entry of an audit log's events array, exposing its type and name strings and turning
 * its parameters array into AuditLogParameter wrappers; ReadableAuditLogEvent reads all three to
 * build display text.
 */
package com.google.android.apps.enterprise.cpanel.model.audit;

import com.google.android.apps.enterprise.cpanel.model.JsonModel;
import com.google.android.apps.enterprise.cpanel.util.CpanelLogger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AuditLogEvent extends JsonModel {

  public static final String EVENT_TYPE = "type";
  public static final String NAME = "name";
  private static final String PARAMETERS = "parameters";

  public AuditLogEvent(JSONObject mainData) {
    super(mainData);
  }

  public String getEventType() {
    return getString(EVENT_TYPE, "");
  }

  public String getName() {
    return getString(NAME, "");
  }

  public AuditLogParameter[] getParameters() {
    JSONArray parameters = getArrayObject(getJson(), PARAMETERS);
    int numberParams = parameters.length();
    AuditLogParameter[] eventParameters = new AuditLogParameter[numberParams];
    for (int i = 0; i < numberParams; i++) {
      try {
        JSONObject param = parameters.getJSONObject(i);
        // An element that is not a JSON object throws here, so its slot stays null while the array
        // keeps the JSON length; callers that iterate the result meet that null.
        eventParameters[i] = new AuditLogParameter(param);
      } catch (JSONException e) {
        CpanelLogger.logw(e.toString());
      }
    }
    return eventParameters;
  }
}
