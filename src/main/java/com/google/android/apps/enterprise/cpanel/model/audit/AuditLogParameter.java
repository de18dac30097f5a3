/*
 * Wraps one name and value pair from an event's parameters array; ReadableAuditLogEvent keys
 * values by getName and shows getValue, with an empty-string fallback for both.
 */
package com.google.android.apps.enterprise.cpanel.model.audit;

import com.google.android.apps.enterprise.cpanel.model.JsonModel;

import org.json.JSONObject;

public class AuditLogParameter extends JsonModel {

  private static final String NAME = "name";
  private static final String VALUE = "value";

  public AuditLogParameter(JSONObject mainData) {
    super(mainData);
  }

  public String getName() {
    return getString(NAME, "");
  }

  public String getValue() {
    return getString(VALUE, "");
  }
}
