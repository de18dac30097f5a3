/*
 * Declares the read-only key attestation check settings: a compiled marker, two boolean switches
 * and a list of 64-bit integer codes. The inheritance annotation allows implementations only on
 * the listed source paths or in classes marked with Generated.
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
public interface KeyAttestationCheckFlags {
    boolean compiled();

    boolean enableKaCheck();

    boolean includeDeviceProperties();

    // Returns the TypedFeatures list message itself rather than a Java list, so callers read the
    // codes out of the message.
    TypedFeatures.Int64ListParam kaWarningErrorCodes();
}
