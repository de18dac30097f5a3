/*
 * Declares the read-only LegacyBugfixes settings: a compiled marker plus three boolean switches,
 * implemented by the flag-backed classes here.
 */
package googledata.experiments.mobile.gmscore.auth_account.features;

/**
 * An interface for typed PhenotypeFlags.
 */
public interface LegacyBugfixesFlags {
    boolean compiled();

    boolean loginAccountsChangedServiceInitInPersistent();

    boolean useBuildConstantGmscoreVersion();

    boolean useLocaleLanguageTag();
}
