/*
 * Reads the three LegacyBugfixes settings from Phenotype flags that the static initializer creates
 * once and all instances share. The defaults given to the factory are true for two flags and false
 * for useBuildConstantGmscoreVersion. LegacyBugfixes builds one of these when no other supplier
 * has been set.
 */
package googledata.experiments.mobile.gmscore.auth_account.features;

import com.google.android.libraries.phenotype.client.PhenotypeConstants;
import com.google.android.libraries.phenotype.client.PhenotypeFlag;

import javax.inject.Inject;

/**
 * An implementation of LegacyBugfixesFlags backed by PhenotypeFlags.
 */
public final class LegacyBugfixesFlagsImpl implements LegacyBugfixesFlags {
    public static final PhenotypeFlag<Boolean> loginAccountsChangedServiceInitInPersistent;
    public static final PhenotypeFlag<Boolean> useBuildConstantGmscoreVersion;
    public static final PhenotypeFlag<Boolean> useLocaleLanguageTag;

    static {
        // All three flags inherit this URI and these options; the settings match the other flag
        // classes in this package.
        PhenotypeFlag.Factory factory = new PhenotypeFlag.Factory(
                PhenotypeConstants.getContentProviderUri("com.google.android.gms.auth_account"))
                .skipGservices()
                .disableBypassPhenotypeForDebug();
        // The name lacks the package prefix; LegacyBugfixesConstants holds the same name prefixed
        // with the package and a space.
        loginAccountsChangedServiceInitInPersistent = factory.createFlagRestricted(
                "LegacyBugfixes__login_accounts_changed_service_init_in_persistent",
                true);
        // This false default is the only one that differs from LegacyBugfixesOverridesFlagsImpl,
        // which uses true.
        useBuildConstantGmscoreVersion = factory.createFlagRestricted(
                "LegacyBugfixes__use_build_constant_gmscore_version",
                false);
        useLocaleLanguageTag = factory.createFlagRestricted(
                "LegacyBugfixes__use_locale_language_tag",
                true);
    }

    @Inject
    public LegacyBugfixesFlagsImpl() {
    }

    @Override
    public boolean compiled() {
        return true;
    }

    @Override
    public boolean loginAccountsChangedServiceInitInPersistent() {
        // get() is called on each read, so the result follows the flag's current value.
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
