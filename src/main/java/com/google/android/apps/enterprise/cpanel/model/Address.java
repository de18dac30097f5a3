/*
 * Wraps a JSON address record with a formatted text, a fallback street address and a type string.
 * It maps that type between its JSON name, the AddressType enum and the localized names in the
 * address_types string array. The primary flag lives only in a field, not in the JSON, so
 * addresses built from JSON always report false.
 */
package com.google.android.apps.enterprise.cpanel.model;

import android.content.res.Resources;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.common.CpanelInjector;
import com.google.common.base.Strings;

import org.json.JSONObject;

/**
 * Address data class
 */

public class Address extends JsonModel {

    private static final String STREET_ADDRESS = "streetAddress";

    private static final String FORMATTED = "formatted";

    private static final String TYPE = "type";

    private boolean isPrimary;

    /**
     * parseLocalized and getDisplayAddressType both read the array by these indexes, so the array
     * order and these numbers must change together.
     */
    public static enum AddressType {
        // the index of each value is its position in the
        // address_types string array
        WORK("work", 0),
        HOME("home", 1),
        OTHER("other", 2);

        private final String jsonStringName;
        public final int index;

        AddressType(String jsonStringName, int index) {
            this.jsonStringName = jsonStringName;
            this.index = index;
        }

        /**
         * Matches case-insensitively, so "Work" or "WORK" give WORK; null, empty or any other text
         * gives null.
         */
        public static AddressType parse(String typeAsString) {
            if (Strings.isNullOrEmpty(typeAsString)) {
                return null;
            }
            if (typeAsString.equalsIgnoreCase(WORK.jsonStringName)) {
                return WORK;
            } else if (typeAsString.equalsIgnoreCase(OTHER.jsonStringName)) {
                return OTHER;
            } else if (typeAsString.equalsIgnoreCase(HOME.jsonStringName)) {
                return HOME;
            }
            return null;
        }

        /*
         * Transforms a localized address type value to the enum value. The
         * localized value is represented by the index in the array of values
         * returned by getStringArray(R.array.address_types)
         */
        public static AddressType parseLocalized(String typeAsString) {
            Resources res = CpanelInjector.getInstance().getCurrentResources();
            // The array is loaded before the empty check, so current resources are needed even for
            // a null argument.
            String[] addressTypes = res.getStringArray(R.array.address_types);
            if (Strings.isNullOrEmpty(typeAsString)) {
                return null;
            }
            // these values are compared to the localized values in the
            // string array "address_types"
            if (typeAsString.equalsIgnoreCase(addressTypes[WORK.index])) {
                return WORK;
            } else if (typeAsString.equalsIgnoreCase(addressTypes[HOME.index])) {
                return HOME;
            } else if (typeAsString.equalsIgnoreCase(addressTypes[OTHER.index])) {
                return OTHER;
            }
            return null;
        }

        /**
         * Returns "" for null; for example, HOME reads element 1 of address_types. The trailing
         * null is reached only if a constant had no case.
         */
        public static String getDisplayAddressType(AddressType type) {
            if (type == null) {
                return "";
            }
            Resources res = CpanelInjector.getInstance().getCurrentResources();
            String[] addressTypes = res.getStringArray(R.array.address_types);
            switch (type) {
                case WORK:
                    return addressTypes[WORK.index];
                case HOME:
                    return addressTypes[HOME.index];
                case OTHER:
                    return addressTypes[OTHER.index];
            }
            return null;
        }
    }

    public Address(String formattedAddress, AddressType type, boolean isPrimary) {
        // Starts from an empty JSON object and writes the formatted text and type into it, so
        // getAddress and getType read them back like parsed data. The type must not be null, since
        // setType dereferences it.
        super(new JSONObject());
        setFormattedAddress(formattedAddress);
        setType(type);
        this.isPrimary = isPrimary;
    }

    public Address(JSONObject jsonObject) {
        super(jsonObject);
    }

    public String getAddress() {
        // Falls back to the street address when the formatted text is null or empty; the result
        // can still be null if both are missing.
        return Strings.isNullOrEmpty(getFormattedAddress()) ? getStreetAddress() :
                getFormattedAddress();
    }

    public String getFormattedAddress() {
        return getString(FORMATTED, null);
    }

    private String getStreetAddress() {
        return getString(STREET_ADDRESS, null);
    }

    private void setFormattedAddress(String formattedAddress) {
        setString(FORMATTED, formattedAddress);
    }

    private void setType(AddressType type) {
        setString(TYPE, type.jsonStringName);
    }

    public AddressType getType() {
        return AddressType.parse(getString(TYPE, null));
    }

    public boolean isPrimary() {
        return isPrimary;
    }

    public String getInfoToDisplay() {
        // Returns the address, or an empty string when it is null or empty.
        StringBuilder b = new StringBuilder();
        if (!Strings.isNullOrEmpty(getAddress())) {
            b.append(getAddress());
        }

        return b.toString();
    }
}
