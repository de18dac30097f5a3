/*
 * Wraps a JSON name object, reading and writing its given, family and full name keys; getFullName
 * builds a name from the given and family names when no full name is stored.
 */
package com.google.android.apps.enterprise.cpanel.model;

import com.google.common.base.Strings;

import org.json.JSONObject;

public class Name extends JsonModel {
  private static final String FAMILY_NAME = "familyName";
  private static final String KIND = "kind";
  private static final String FULL_NAME = "fullName";
  private static final String GIVEN_NAME = "givenName";

  public Name(JSONObject mainData) {
    super(mainData);
  }

  public String getGivenName() {
    return getString(GIVEN_NAME, "");
  }

  public String getFamilyName() {
    return getString(FAMILY_NAME, "");
  }

  public String getFullName() {
    // With no stored full name, given "Ada" and family "Lovelace" give "Ada Lovelace"; if both
    // parts are empty the result is a single space, never the empty string.
    String fullName = getString(FULL_NAME, "");
    if (Strings.isNullOrEmpty(fullName)) {
      String givenName = getGivenName();
      String familyName = getFamilyName();
      // Capacity is the two lengths plus one for the separating space.
      StringBuilder builder = new StringBuilder(
          String.valueOf(givenName).length() + String.valueOf(familyName).length() + 1);
      builder.append(givenName).append(" ").append(familyName);
      fullName = builder.toString();
    }
    return fullName;
  }

  public void setGivenName(String givenName) {
    setString(GIVEN_NAME, givenName);
  }

  public void setFamilyName(String familyName) {
    setString(FAMILY_NAME, familyName);
  }

  public void setFullName(String fullName) {
    setString(FULL_NAME, fullName);
  }
}
