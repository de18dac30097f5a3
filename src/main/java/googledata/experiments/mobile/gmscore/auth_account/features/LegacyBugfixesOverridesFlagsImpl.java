/*
 * Provides an alternative LegacyBugfixesFlags implementation over the same three flag names and
 * factory settings as LegacyBugfixesFlagsImpl. Every default passed to the factory is true,
 * including useBuildConstantGmscoreVersion, which the other implementation defaults to false.
 * Flags are created once in the static initializer and shared. Each getter reads its flag on every
 * call.
 */
package googledata.experiments.mobile.gmscore.auth_account.features;

import com.google.android.libraries.phenotype.client.PhenotypeConstants;
import com.google.android.libraries.phenotype.client.PhenotypeFlag;

import javax.inject.Inject;

/**
 * An implementation of LegacyBugfixesFlags backed by PhenotypeFlags.
 */
public final class LegacyBugfixesOverridesFlagsImpl implements LegacyBugfixesFlags {
    public static final PhenotypeFlag<Boolean> loginAccountsChangedServiceInitInPersistent;
    public static final PhenotypeFlag<Boolean> useBuildConstantGmscoreVersion;
    public static final PhenotypeFlag<Boolean> useLocaleLanguageTag;

    static {
        // Same URI and options as LegacyBugfixesFlagsImpl, so only the defaults distinguish the
        // two classes.
        PhenotypeFlag.Factory factory = new PhenotypeFlag.Factory(
                PhenotypeConstants.getContentProviderUri("com.google.android.gms.auth_account"))
                .skipGservices()
                .disableBypassPhenotypeForDebug();
        loginAccountsChangedServiceInitInPersistent = factory.createFlagRestricted(
                "LegacyBugfixes__login_accounts_changed_service_init_in_persistent",
                true);
        // Defaults to true here, unlike the false default in LegacyBugfixesFlagsImpl.
        useBuildConstantGmscoreVersion = factory.createFlagRestricted(
                "LegacyBugfixes__use_build_constant_gmscore_version",
                true);
        useLocaleLanguageTag = factory.createFlagRestricted(
                "LegacyBugfixes__use_locale_language_tag",
                true);
    }

    @Inject
    public LegacyBugfixesOverridesFlagsImpl() {
    }

    @Override
    public boolean compiled() {
        return true;
    }

    @Override
    public boolean loginAccountsChangedServiceInitInPersistent() {
        return loginAccountsChangedServiceInitInPersistent.get().booleanValue();
    }

    @Override
    public boolean useBuildConstantGmscoreVersion() {
        return useBuildConstantGmscoreVersion.get().booleanValue();
    }

    @Override
    public boolean useLocaleLanguageTag() {
        return useLocaleLanguageTag.get().booleanValue();
    }
}
