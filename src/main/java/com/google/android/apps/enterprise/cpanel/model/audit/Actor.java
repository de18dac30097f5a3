/*
 * Wraps the actor object of an audit log entry, reading caller type and email with an empty-string
 * fallback; AuditLogObj builds a new one from its actor field on each call.
 */
package com.google.android.apps.enterprise.cpanel.model.audit;

import com.google.android.apps.enterprise.cpanel.model.JsonModel;

import org.json.JSONObject;

public class Actor extends JsonModel {

  private static final String CALLER_TYPE = "callerType";
  public static final String EMAIL = "email";
  private static final String PROFILE_ID = "profileId";
  private static final String KEY = "key";

  public Actor(JSONObject mainData) {
    super(mainData);
  }

  public String getCallerType() {
    return getString(CALLER_TYPE, "");
  }

  public String getEmail() {
    return getString(EMAIL, "");
  }

}
