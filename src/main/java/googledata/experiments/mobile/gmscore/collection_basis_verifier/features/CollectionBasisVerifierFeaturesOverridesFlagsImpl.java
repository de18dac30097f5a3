/*
 * Supplies collection basis verifier feature values by implementing
 * CollectionBasisVerifierFeaturesFlags over ten static flags. The static initializer builds every
 * flag from one factory bound to the consentverifier package with auto-subpackaging. It calls
 * createFlagRestricted with each flag's name and default. Each interface method other than
 * compiled just calls get on its flag. Because the flags are static, every instance, including
 * those created by injection, reads the same flags.
 */
package googledata.experiments.mobile.gmscore.collection_basis_verifier.features;

import com.google.android.libraries.phenotype.client.stable.ProcessStablePhenotypeFlag;
import com.google.android.libraries.phenotype.client.stable.ProcessStablePhenotypeFlagFactory;

import javax.inject.Inject;

public final class CollectionBasisVerifierFeaturesOverridesFlagsImpl implements CollectionBasisVerifierFeaturesFlags {
  /**
   * Public and static, so code can read a flag directly without the interface. Each field is
   * assigned exactly once in the static initializer below.
   */
  public static final ProcessStablePhenotypeFlag<Boolean> enableAllFeatures;
  public static final ProcessStablePhenotypeFlag<Boolean> enableLogging;
  public static final ProcessStablePhenotypeFlag<Boolean> enableLoggingFieldNotAnnotated;
  public static final ProcessStablePhenotypeFlag<Boolean> enableUsingLogVerifierResult;
  public static final ProcessStablePhenotypeFlag<Long> failureLogCooldownPeriodMs;
  public static final ProcessStablePhenotypeFlag<Long> maxStackTraceSize;
  public static final ProcessStablePhenotypeFlag<Long> minAppVersionCodeToLog;
  public static final ProcessStablePhenotypeFlag<Boolean> testPropagationSpeedCollectionBasis;
  public static final ProcessStablePhenotypeFlag<Boolean> testPropagationSpeedCollectionBasisV2;
  public static final ProcessStablePhenotypeFlag<Boolean> usePackedProto;

  /**
   * The injectable no-arg constructor sets nothing, since all values live in the static flags.
   */
  @Inject
  public CollectionBasisVerifierFeaturesOverridesFlagsImpl() {
  }

  /**
   * Always returns true; unlike the other methods, it reads no flag.
   */
  @Override
  public boolean compiled() {
    return true;
  }

  @Override
  public boolean enableAllFeatures() {
    return enableAllFeatures.get();
  }

  @Override
  public boolean enableLogging() {
    return enableLogging.get();
  }

  @Override
  public boolean enableLoggingFieldNotAnnotated() {
    return enableLoggingFieldNotAnnotated.get();
  }

  @Override
  public boolean enableUsingLogVerifierResult() {
    return enableUsingLogVerifierResult.get();
  }

  @Override
  public long failureLogCooldownPeriodMs() {
    return failureLogCooldownPeriodMs.get();
  }

  @Override
  public long maxStackTraceSize() {
    return maxStackTraceSize.get();
  }

  @Override
  public long minAppVersionCodeToLog() {
    return minAppVersionCodeToLog.get();
  }

  @Override
  public boolean testPropagationSpeedCollectionBasis() {
    return testPropagationSpeedCollectionBasis.get();
  }

  @Override
  public boolean testPropagationSpeedCollectionBasisV2() {
    return testPropagationSpeedCollectionBasisV2.get();
  }

  @Override
  public boolean usePackedProto() {
    return usePackedProto.get();
  }

  static {
    // Every flag below comes from this one factory, so all of them share the consentverifier
    // package and its auto-subpackage setting.
    ProcessStablePhenotypeFlagFactory factory = new ProcessStablePhenotypeFlagFactory(
        "com.google.android.libraries.consentverifier")
        .autoSubpackage();
    // Most boolean defaults are true; only enableLoggingFieldNotAnnotated and
    // testPropagationSpeedCollectionBasisV2 default to false.
    enableAllFeatures = factory
        .createFlagRestricted("CollectionBasisVerifierFeatures__enable_all_features", true);
    enableLogging = factory
        .createFlagRestricted("CollectionBasisVerifierFeatures__enable_logging", true);
    enableLoggingFieldNotAnnotated = factory
        .createFlagRestricted("CollectionBasisVerifierFeatures__enable_logging_field_not_annotated",
        false);
    enableUsingLogVerifierResult = factory
        .createFlagRestricted("CollectionBasisVerifierFeatures__enable_using_log_verifier_result",
        true);
    // The default of 86400000 ms is 24 hours: 86400000 / 1000 = 86400 s, and 86400 / 3600 = 24.
    failureLogCooldownPeriodMs = factory
        .createFlagRestricted("CollectionBasisVerifierFeatures__failure_log_cooldown_period_ms",
        (long) 86400000);
    // The (long) cast makes the int literal a long, matching the Long type of the field; both
    // other numeric defaults are cast the same way.
    maxStackTraceSize = factory
        .createFlagRestricted("CollectionBasisVerifierFeatures__max_stack_trace_size",
        (long) 1000);
    // The default is -1, cast to long like the other numeric defaults.
    minAppVersionCodeToLog = factory
        .createFlagRestricted("CollectionBasisVerifierFeatures__min_app_version_code_to_log",
        (long) -1);
    testPropagationSpeedCollectionBasis = factory
        .createFlagRestricted(
        "CollectionBasisVerifierFeatures__test_propagation_speed_collection_basis", true);
    testPropagationSpeedCollectionBasisV2 = factory
        .createFlagRestricted(
        "CollectionBasisVerifierFeatures__test_propagation_speed_collection_basis_v2", false);
    usePackedProto = factory
        .createFlagRestricted("CollectionBasisVerifierFeatures__use_packed_proto", true);
  }
}
