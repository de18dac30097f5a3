/*
 * Builds a group that stands for every member of the admin's domain by filling a JSON template
 * with the stored domain and the localized name and description, then handing the result to
 * GroupObj.
 */
package com.google.android.apps.enterprise.cpanel.model;

import android.content.Context;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.util.Preference;

import java.util.Locale;

/**
 * A group standing for all members of the domain, built from localized JSON content.
 */
public class DomainGroupObj extends GroupObj {
    /**
     * Placeholders are filled in order: email, name, description.
     */
    private static final String JSON_CONTENT =
            "{ \"kind\": \"directory#group\","
                    + "\"id\": \"11111\","
                    + "\"email\": \"%s\","
                    + "\"name\": \"%s\","
                    + "\"description\": \"%s\","
                    + "\"adminCreated\": \"true\""
                    + "}";

    public DomainGroupObj(Context context) {
        super(parseSafe(getJsonContent(context)));
    }

    private static String getJsonContent(Context context) {
        // The stored domain is used as the group email and is inserted into both localized
        // strings; Locale.US keeps the formatting independent of the device locale.
        final String domain = (String) Preference.DOMAIN.get();
        return String.format(Locale.US, JSON_CONTENT, domain,
                context.getString(R.string.all_domain_members, domain),
                context.getString(R.string.all_domain_members_desc, domain));
    }
}
