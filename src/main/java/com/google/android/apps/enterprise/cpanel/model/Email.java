/*
 * Wraps one email entry of a user record (address, primary flag, type and custom type) over a JSON
 * object. EmailType converts the type between the JSON names, the localized labels and the enum.
 * The localized conversions rely on the email_types resource array listing WORK, HOME and OTHER at
 * positions 0, 1 and 2.
 */
package com.google.android.apps.enterprise.cpanel.model;

import android.content.res.Resources;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.common.CpanelInjector;
import com.google.common.base.Strings;

import org.json.JSONObject;

public class Email extends JsonModel {

    private static final String ADDRESS = "address";
    private static final String PRIMARY = "primary";
    private static final String TYPE = "type";
    private static final String CUSTOM_TYPE = "customType";

    /**
     * index matches each type's position in the email_types resource array.
     */
    public enum EmailType {
        WORK("work", 0),
        HOME("home", 1),
        OTHER("other", 2);

        private final String jsonStringName;
        public final int index;

        EmailType(String jsonStringName, int index) {
            this.jsonStringName = jsonStringName;
            this.index = index;
        }

        String getJsonName() {
            return jsonStringName;
        }

        /**
         * Matching ignores case, so "Home" gives HOME; null, empty or any other text gives null.
         */
        public static EmailType parseJson(String type) {
            if (Strings.isNullOrEmpty(type)) {
                return null;
            }
            if (type.equalsIgnoreCase(WORK.getJsonName())) {
                return WORK;
            }
            if (type.equalsIgnoreCase(HOME.getJsonName())) {
                return HOME;
            }
            if (type.equalsIgnoreCase(OTHER.getJsonName())) {
                return OTHER;
            }
            return null;
        }

        /**
         * Matches against the localized labels instead of the JSON names; the resources are read
         * before the empty check, so even a null input touches them.
         */
        public static EmailType parseLocalized(String email) {
            Resources resources = CpanelInjector.getInstance().getCurrentResources();
            String[] types = resources.getStringArray(R.array.email_types);

            if (Strings.isNullOrEmpty(email)) {
                return null;
            }
            if (email.equalsIgnoreCase(types[0])) {
                return WORK;
            }
            if (email.equalsIgnoreCase(types[1])) {
                return HOME;
            }
            if (email.equalsIgnoreCase(types[2])) {
                return OTHER;
            }
            return null;
        }

        /**
         * A null type gives "" rather than null, so callers can show it directly.
         */
        public static String getDisplayEmailType(EmailType emailType) {
            if (emailType == null) {
                return "";
            }
            Resources resources = CpanelInjector.getInstance().getCurrentResources();
            String[] types = resources.getStringArray(R.array.email_types);
            switch (emailType) {
            case WORK:
                return types[0];
            case HOME:
                return types[1];
            case OTHER:
                return types[2];
            default:
                return null;
            }
        }
    }

    public Email(JSONObject json) {
        super(json);
    }

    /**
     * Starts from an empty JSON object; the type must not be null because setType calls
     * getJsonName on it.
     */
    public Email(String address, EmailType type, boolean isPrimary) {
        super(new JSONObject());
        setAddress(address);
        setPrimary(isPrimary);
        setType(type);
    }

    public String getAddress() {
        return getString(ADDRESS, null);
    }

    public boolean isPrimary() {
        return getBoolean(PRIMARY, false);
    }

    /**
     * Returns null when the type is missing or unrecognized, e.g. "custom".
     */
    public EmailType getType() {
        return EmailType.parseJson(getString(TYPE, null));
    }

    private void setAddress(String address) {
        setString(ADDRESS, address);
    }

    private void setPrimary(boolean primary) {
        setBoolean(PRIMARY, primary);
    }

    private void setType(EmailType type) {
        setString(TYPE, type.getJsonName());
    }

    public void setCustomType(String type) {
        setString(CUSTOM_TYPE, type);
    }
}
