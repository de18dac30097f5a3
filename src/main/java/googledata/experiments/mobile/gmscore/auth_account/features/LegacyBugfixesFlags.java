package googledata.experiments.mobile.gmscore.auth_account.features;

import com.google.errorprone.annotations.RestrictedInheritance;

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
public interface LegacyBugfixesFlags {
    // Both implementations shown return a constant true here.
    boolean compiled();

    // Each accessor returns the stored boolean or the default set in the implementing class.
    boolean loginAccountsChangedServiceInitInPersistent();

    boolean useBuildConstantGmscoreVersion();

    boolean useLocaleLanguageTag();
}
