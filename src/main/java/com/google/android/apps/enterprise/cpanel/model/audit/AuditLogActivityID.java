/*
 * Reads the time, unique qualifier, application name and customer id from an audit entry's id
 * object, each with an empty string as fallback.
 */
package com.google.android.apps.enterprise.cpanel.model.audit;

import com.google.android.apps.enterprise.cpanel.model.JsonModel;

import org.json.JSONObject;

/**
 * Representation of the id part of an audit log json response.
 */
public class AuditLogActivityID extends JsonModel {
  public static final String TIME = "time";
  private static final String UNIQ_QUALIFIER = "uniqQualifier";
  private static final String APPLICATION_NAME = "applicationName";
  private static final String CUSTOMER_ID = "customerId";

  public AuditLogActivityID(JSONObject maindata) {
    super(maindata);
  }

  /**
   * AuditLogObj reads this value both for its own getTime and for the time text shown in each list
   * row.
   */
  public String getTime() {
    return getString(TIME, "");
  }

  public String getUniqQualifier() {
    return getString(UNIQ_QUALIFIER, "");
  }

  public String getApplicationName() {
    return getString(APPLICATION_NAME, "");
  }

  public String getCustomerId() {
    return getString(CUSTOMER_ID, "");
  }
}
