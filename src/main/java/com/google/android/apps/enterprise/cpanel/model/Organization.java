/*
 * Wraps one organization entry of a user as a JSON object: getters and setters map each field onto
 * a fixed JSON key, passing null as the fallback for strings and false for primary. The type is
 * written as its lowercase JSON name and read back without regard to case, so a missing or unknown
 * type reads as null. getInfoToDisplay joins title, name and a localized type label taken from the
 * organization_types string array of the current resources.
 */
package com.google.android.apps.enterprise.cpanel.model;

import android.content.res.Resources;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.common.CpanelInjector;
import com.google.common.base.Strings;

import org.json.JSONObject;

public class Organization extends JsonModel {

  private static final String TYPE = "type";
  private static final String NAME = "name";
  private static final String CUSTOM_TYPE = "customType";
  private static final String TITLE = "title";
  private static final String DEPARTMENT = "department";
  private static final String SYMBOL = "symbol";
  private static final String LOCATION = "location";
  private static final String DESCRIPTION = "description";
  private static final String PRIMARY = "primary";
  private static final String DOMAIN = "domain";

  /**
   * Known organization types; jsonStringName is the value stored under the type key.
   */
  public enum OrganizationType {
    WORK("work"),
    OTHER("other");

    private final String jsonStringName;

    OrganizationType(String jsonStringName) {
      this.jsonStringName = jsonStringName;
    }

    String getJsonName() {
      return jsonStringName;
    }

    /**
     * @param phone String representation of the organization type
     * @return Returns one of the known organization types, or null if none matches
     */
    public static OrganizationType parseJson(String phone) {
      // Null or empty input gives null rather than a type.
      if (Strings.isNullOrEmpty(phone)) {
        return null;
      }
      // Matching ignores case, so "Work" and "WORK" both give WORK; any other text, such as
      // "school", gives null.
      if (phone.equalsIgnoreCase(WORK.jsonStringName)) {
        return WORK;
      } else if (phone.equalsIgnoreCase(OTHER.jsonStringName)) {
        return OTHER;
      } else {
        return null;
      }
    }

    private static String getDisplayOrgType(OrganizationType type) {
      // Labels come from the resources CpanelInjector holds at call time, so they follow the
      // current locale; organization_types must list the WORK label first and OTHER second.
      Resources resources = CpanelInjector.getInstance().getCurrentResources();
      String[] types = resources.getStringArray(R.array.organization_types);
      switch (type) {
        case WORK:
          return types[0];
        case OTHER:
          return types[1];
        default:
          return null;
      }
    }
  }

  public Organization(JSONObject organization) {
    super(organization);
  }

  /**
   * Builds a new entry from parts; type must be non-null because setType calls getJsonName on it.
   */
  public Organization(String org, String title, OrganizationType type, boolean isPrimary) {
    super(new JSONObject());
    setName(org);
    setTitle(title);
    setType(type);
    setPrimary(isPrimary);
  }

  public String getName() {
    return getString(NAME, null);
  }

  public String getTitle() {
    return getString(TITLE, null);
  }

  public boolean isPrimary() {
    return getBoolean(PRIMARY, false);
  }

  public OrganizationType getType() {
    // Parses the stored text on each call, so any value other than work or other, and a missing
    // key, gives null.
    return OrganizationType.parseJson(getString(TYPE, null));
  }

  public String getCustomType() {
    return getString(CUSTOM_TYPE, null);
  }

  public String getDepartment() {
    return getString(DEPARTMENT, null);
  }

  public String getSymbol() {
    return getString(SYMBOL, null);
  }

  public String getLocation() {
    return getString(LOCATION, null);
  }

  public String getDescription() {
    return getString(DESCRIPTION, null);
  }

  public String getDomain() {
    return getString(DOMAIN, null);
  }

  public void setName(String name) {
    setString(NAME, name);
  }

  public void setTitle(String title) {
    setString(TITLE, title);
  }

  public void setPrimary(boolean isPrimary) {
    setBoolean(PRIMARY, isPrimary);
  }

  public void setType(OrganizationType type) {
    // Stores the lowercase JSON name, so WORK becomes "work"; a null type throws
    // NullPointerException.
    setString(TYPE, type.getJsonName());
  }

  public void setCustomType(String customerType) {
    setString(CUSTOM_TYPE, customerType);
  }

  public void setDepartment(String department) {
    setString(DEPARTMENT, department);
  }

  public void setSymbol(String symbol) {
    setString(SYMBOL, symbol);
  }

  public void setLocation(String location) {
    setString(LOCATION, location);
  }

  public void setDescription(String description) {
    setString(DESCRIPTION, description);
  }

  public void setDomain(String domain) {
    setString(DOMAIN, domain);
  }

  /**
   * Produces "title, name (label)", "title (label)", "name (label)", or " (label)" when both title
   * and name are empty. The label comes from organization_types; the space and parentheses are left
   * out when the type is absent or unknown.
   */
  public String getInfoToDisplay() {
    StringBuilder info = new StringBuilder();
    // The title and name getters read the JSON again on each use instead of being cached.
    if (!Strings.isNullOrEmpty(getTitle())) {
      info.append(getTitle());
      if (!Strings.isNullOrEmpty(getName())) {
        info.append(", ");
        info.append(getName());
      }
    } else if (!Strings.isNullOrEmpty(getName())) {
      // We have no title here, but name is present.
      info.append(getName());
    }
    // For a known type, the space and parenthesized type are appended even when title and name are
    // both empty.
    OrganizationType type = getType();
    if (type != null) {
      info.append(" ");
      info.append("(");
      info.append(OrganizationType.getDisplayOrgType(type));
      info.append(")");
    }
    return info.toString();
  }
}
