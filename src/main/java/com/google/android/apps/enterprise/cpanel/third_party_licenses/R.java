package com.google.android.apps.enterprise.cpanel.third_party_licenses;

/**
 * Resource IDs of the raw resources in the third_party_licenses library.
 */
public final class R {
    public static final class raw {
        public static final int keep_third_party_licenses=0x7f110007;
        public static final int third_party_license_metadata=0x7f11000d;
        public static final int third_party_licenses=0x7f11000e;
    }
}
