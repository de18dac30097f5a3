/*
 * Represents one phone entry of a user as a JSON object holding value, type and primary. PhoneType
 * converts between three forms: the lowercase JSON name, the localized label from the phone_types
 * string array, and a fixed index. parse accepts a JSON object only when its type is one of the
 * three known JSON names and returns null otherwise; the public constructor builds a new entry
 * from parts.
 */
package com.google.android.apps.enterprise.cpanel.model;

import android.content.res.Resources;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.common.CpanelInjector;
import com.google.common.base.Strings;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Encapsulates logic for a single phone number.
 */
public class Phone extends JsonModel {

  private static final String VALUE = "value";
  private static final String TYPE = "type";
  private static final String PRIMARY = "primary";

  public enum PhoneType {
    WORK("work", 0),
    HOME("home", 1),
    MOBILE("mobile", 2);

    private final String jsonStringName;
    /**
     * Position of this type's label in phone_types, matching the order parseLocalized and
     * getDisplayPhoneType use.
     */
    public final int index;

    PhoneType(String jsonStringName, int index) {
      this.jsonStringName = jsonStringName;
      this.index = index;
    }

    String getJsonName() {
      return jsonStringName;
    }

    /**
     * Maps a label shown to the user back to a type by comparing it, ignoring case, with
     * phone_types entries 0, 1 and 2; empty or unmatched text gives null.
     */
    public static PhoneType parseLocalized(String phone) {
      Resources resources = CpanelInjector.getInstance().getCurrentResources();
      String[] types = resources.getStringArray(R.array.phone_types);
      if (Strings.isNullOrEmpty(phone)) {
        return null;
      }
      if (phone.equalsIgnoreCase(types[0])) {
        return WORK;
      } else if (phone.equalsIgnoreCase(types[1])) {
        return HOME;
      } else if (phone.equalsIgnoreCase(types[2])) {
        return MOBILE;
      } else {
        return null;
      }
    }

    public static String getDisplayPhoneType(PhoneType type) {
      // A missing type displays as the empty string rather than null.
      if (type == null) {
        return "";
      }
      Resources resources = CpanelInjector.getInstance().getCurrentResources();
      String[] types = resources.getStringArray(R.array.phone_types);
      switch (type) {
        case WORK:
          return types[0];
        case HOME:
          return types[1];
        case MOBILE:
          return types[2];
        default:
          return null;
      }
    }

    private static PhoneType parseJson(String phone) {
      if (Strings.isNullOrEmpty(phone)) {
        return null;
      }
      if (phone.equalsIgnoreCase(WORK.jsonStringName)) {
        return WORK;
      } else if (phone.equalsIgnoreCase(HOME.jsonStringName)) {
        return HOME;
      } else if (phone.equalsIgnoreCase(MOBILE.jsonStringName)) {
        return MOBILE;
      } else {
        return null;
      }
    }
  }

  public static Phone parse(JSONObject mainData) {
    try {
      // JSONObject.getString throws JSONException when the type key is absent; this turns that
      // into null, the same result as an unknown type such as "fax".
      if (PhoneType.parseJson(mainData.getString(TYPE)) == null) {
        return null;
      }
      return new Phone(mainData);
    } catch (JSONException e) {
      return null;
    }
  }

  private Phone(JSONObject mainData) {
    super(mainData);
  }

  public Phone(String value, PhoneType type, boolean primary) {
    super(new JSONObject());
    setValue(value);
    setType(type);
    setPrimary(primary);
  }

  public String getValue() {
    return getString(VALUE, null);
  }

  public PhoneType getType() {
    return PhoneType.parseJson(getString(TYPE, null));
  }

  private void setValue(String value) {
    setString(VALUE, value);
  }

  private void setPrimary(boolean isPrimary) {
    setBoolean(PRIMARY, isPrimary);
  }

  private void setType(PhoneType type) {
    // type must be non-null, since getJsonName is called on it.
    setString(TYPE, type.getJsonName());
  }

  public String getNumberToDisplay() {
    return getValue();
  }
}
