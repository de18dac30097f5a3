/*
 * Holds the fully qualified names of the three LegacyBugfixes flags. Each name is the auth_account
 * package, one space, then the flag name passed to the factory in LegacyBugfixesFlagsImpl. This
 * lets other code refer to a flag without rebuilding the string.
 */
package googledata.experiments.mobile.gmscore.auth_account.features;

/**
 * Constants for the names of the {@link LegacyBugfixesFlags}.
 */
public final class LegacyBugfixesConstants {
    public static final String LOGIN_ACCOUNTS_CHANGED_SERVICE_INIT_IN_PERSISTENT = "com.google.android.gms.auth_account LegacyBugfixes__login_accounts_changed_service_init_in_persistent";
    public static final String USE_BUILD_CONSTANT_GMSCORE_VERSION = "com.google.android.gms.auth_account LegacyBugfixes__use_build_constant_gmscore_version";
    public static final String USE_LOCALE_LANGUAGE_TAG = "com.google.android.gms.auth_account LegacyBugfixes__use_locale_language_tag";

    private LegacyBugfixesConstants() { }
}
