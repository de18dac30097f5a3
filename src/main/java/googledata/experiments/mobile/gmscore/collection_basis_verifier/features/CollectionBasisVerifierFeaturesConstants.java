/*
 * Lists the full names of the collection basis verifier feature flags as string constants, so code
 * can refer to a flag by name without reading its value. Each value is the consentverifier config
 * package name, a single space, and then the flag name. That flag name matches the one that
 * CollectionBasisVerifierFeaturesOverridesFlagsImpl passes to createFlagRestricted.
 */
package googledata.experiments.mobile.gmscore.collection_basis_verifier.features;

public final class CollectionBasisVerifierFeaturesConstants {
  /**
   * Each constant must stay in step with the matching createFlagRestricted name in
   * CollectionBasisVerifierFeaturesOverridesFlagsImpl; renaming a flag in one place only leaves
   * the two out of step.
   */
  public static final String ENABLE_ALL_FEATURES
      = "com.google.android.libraries.consentverifier CollectionBasisVerifierFeatures__enable_all_features";
  public static final String ENABLE_LOGGING
      = "com.google.android.libraries.consentverifier CollectionBasisVerifierFeatures__enable_logging";
  public static final String ENABLE_LOGGING_FIELD_NOT_ANNOTATED
      = "com.google.android.libraries.consentverifier CollectionBasisVerifierFeatures__enable_logging_field_not_annotated";
  public static final String ENABLE_USING_LOG_VERIFIER_RESULT
      = "com.google.android.libraries.consentverifier CollectionBasisVerifierFeatures__enable_using_log_verifier_result";
  public static final String FAILURE_LOG_COOLDOWN_PERIOD_MS
      = "com.google.android.libraries.consentverifier CollectionBasisVerifierFeatures__failure_log_cooldown_period_ms";
  public static final String MAX_STACK_TRACE_SIZE
      = "com.google.android.libraries.consentverifier CollectionBasisVerifierFeatures__max_stack_trace_size";
  public static final String MIN_APP_VERSION_CODE_TO_LOG
      = "com.google.android.libraries.consentverifier CollectionBasisVerifierFeatures__min_app_version_code_to_log";
  public static final String TEST_PROPAGATION_SPEED_COLLECTION_BASIS
      = "com.google.android.libraries.consentverifier CollectionBasisVerifierFeatures__test_propagation_speed_collection_basis";
  public static final String TEST_PROPAGATION_SPEED_COLLECTION_BASIS_V2
      = "com.google.android.libraries.consentverifier CollectionBasisVerifierFeatures__test_propagation_speed_collection_basis_v2";
  public static final String USE_PACKED_PROTO
      = "com.google.android.libraries.consentverifier CollectionBasisVerifierFeatures__use_packed_proto";

  /**
   * Private, so the constant holder is never instantiated.
   */
  private CollectionBasisVerifierFeaturesConstants() {}
}
