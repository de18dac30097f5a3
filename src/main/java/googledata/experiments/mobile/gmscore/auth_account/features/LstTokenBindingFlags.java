/*
 * Declares the read-only LstTokenBinding settings that LstTokenBinding exposes statically. They
 * are nine boolean switches, two string list messages, five long limits and two double sampling
 * fractions, plus the compiled marker. The inheritance annotation allows implementations only on
 * the listed source paths or in classes marked Generated.
 */
package googledata.experiments.mobile.gmscore.auth_account.features;

import com.google.errorprone.annotations.RestrictedInheritance;
import com.google.protos.experiments.proto.TypedFeatures;

import javax.annotation.Generated;

/**
 * An interface for typed PhenotypeFlags.
 */
@RestrictedInheritance(
        allowedOnPath = ".*java/com/google/android/apps/miphone/aiai/.*|"
                + ".*third_party/java_src/android_app/live_channels/.*|"
                + ".*javatests/com/google/android/apps/tasks/features/backup/.*",
        allowlistAnnotations = {Generated.class},
        explanation = "Generated Phenotype Flags interface must only be implemented by the Phenotype"
                + " Code Generator",
        link = "go/phenotype-android-codegen")
public interface LstTokenBindingFlags {
    boolean abandonUnrecoverableKeys();

    boolean compiled();

    boolean createSoftwareKeysInAccountManager();

    boolean decryptOauthMultiLoginResponse();

    // Both string lists are returned as TypedFeatures messages, not Java collections.
    TypedFeatures.StringListParam disableAssertionForPackages();

    TypedFeatures.StringListParam disableAssertionForScopes();

    boolean enableRegistration();

    boolean enableTokenBinding();

    long keyStoreOperationRetries();

    // Millisecond durations and counts are plain longs; the interface sets no unit check or range.
    long keyStoreRetryDelayMillis();

    boolean logBadCredentialsPrefix();

    long maximumConcurrentSignOperations();

    long maximumRetriesWithANewChallenge();

    long maximumSignLatencyMillis();

    boolean migrateLstToAccessToken();

    // Fractions come back as unrestricted doubles; nothing here limits them to between 0 and 1.
    double migrationEventLoggingSampleFraction();

    boolean recordAndroidKeyStoreAliases();

    double registrationLogsSampleFraction();

    boolean useOnlySoftwareBasedKeyStore();
}
