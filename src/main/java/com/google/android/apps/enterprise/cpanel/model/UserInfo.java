package com.google.android.apps.enterprise.cpanel.model;

import org.json.JSONObject;

/**
 * Contains user information for an active account.
 */

public class UserInfo extends JsonModel {
  private static final String ID_KEY = "id";
  private static final String EMAIL_KEY = "email";
  /**
   * The domain is read from the "hd" key.
   */
  private static final String DOMAIN_KEY = "hd";

  public String getEmail() {
    return getString(EMAIL_KEY, "");
  }

  public String getId() {
    return getString(ID_KEY, "");
  }

  public String getDomain() {
    return getString(DOMAIN_KEY, "");
  }

  /**
   * Private, so instances only come from parse.
   */
  private UserInfo(JSONObject mainData) {
    super(mainData);
  }

  /**
   * Safely parses a JSON String into a valid UserInfo object.
   */
  public static UserInfo parse(String json) {
    return new UserInfo(parseSafe(json));
  }
}
