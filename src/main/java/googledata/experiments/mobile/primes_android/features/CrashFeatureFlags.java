/*
 * Declares the Crash flag reads that CrashFeature forwards to. Only compiled takes no Context;
 * every other read is per Context and returns either a boolean switch or the crash sampling
 * parameters proto. The annotation limits which code paths may implement it.
 */
package googledata.experiments.mobile.primes_android.features;

import android.content.Context;

import com.google.errorprone.annotations.RestrictedInheritance;

import javax.annotation.Generated;

import logs.proto.wireless.performance.mobile.SystemHealthProto;

/** Flags interface for Crash. */
@RestrictedInheritance(
    explanation = "Generated Phenotype Flags interface must only be implemented by the Phenotype"
        + " Code Generator",
    link = "go/phenotype-android-codegen",
    allowedOnPath =
        ".*java/com/google/android/apps/miphone/aiai/.*|.*third_party/java_src/android_app/live_channels/.*|.*javatests/com/google/android/apps/tasks/features/backup/.*",
    allowlistAnnotations = {Generated.class})
public interface CrashFeatureFlags {

  boolean compiled();

  // Returns a proto message rather than a primitive, so callers read the sampling settings from
  // its fields.
  SystemHealthProto.SamplingParameters crashSamplingParameters(Context context);

  boolean enableExceptionMessageLogging(Context context);

  boolean enableLifeboat(Context context);

  boolean enableSuppressedExceptionCollection(Context context);
}
