/*
 * Read-only view over one error entry, exposing domain, reason, message, location, location type,
 * extended help and send report. Each getter passes the empty string as the fallback, unlike
 * Organization and Phone, which pass null.
 */
package com.google.android.apps.enterprise.cpanel.model;

import org.json.JSONObject;

/**
 * Class holds information for a particular service-specific error message.
 */
public class ServiceSpecificError extends JsonModel {
  private static final String DOMAIN = "domain";
  private static final String REASON = "reason";
  private static final String MESSAGE = "message";
  private static final String LOCATION = "location";
  private static final String LOCATION_TYPE = "locationType";
  private static final String EXTENDED_HELP = "extendedHelp";
  private static final String SEND_REPORT = "sendReport";

  /**
   * There are no setters, so all content comes from the JSON object given here.
   */
  public ServiceSpecificError(JSONObject mainData) {
    super(mainData);
  }

  public String getDomain() {
    return getString(DOMAIN, "");
  }

  public String getReason() {
    return getString(REASON, "");
  }

  public String getMessage() {
    return getString(MESSAGE, "");
  }

  public String getLocation() {
    return getString(LOCATION, "");
  }

  public String getLocationType() {
    return getString(LOCATION_TYPE, "");
  }

  public String getExtendedHelp() {
    return getString(EXTENDED_HELP, "");
  }

  public String getSendReport() {
    return getString(SEND_REPORT, "");
  }
}
