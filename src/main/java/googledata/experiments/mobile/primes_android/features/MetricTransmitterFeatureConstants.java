/*
 * Holds the flag name strings for the metric transmitter flags, each a package prefix followed by
 * a space and a number.
 */
package googledata.experiments.mobile.primes_android.features;

public final class MetricTransmitterFeatureConstants {
  public static final String DISABLE_CLEARCUT_LOGGING_IN_TESTS =
      "com.google.android.libraries.performance.primes 45359218";
  public static final String ENABLE_DELPHI_COLLECTION_BASIS_LOG_VERIFIER =
      "com.google.android.libraries.performance.primes 45359255";
  public static final String USE_PACKED_HISTOGRAM_ENCODING_IN_CLEARCUT =
      "com.google.android.libraries.performance.primes 36";

  /**
   * Private, so this constants holder is never instantiated.
   */
  private MetricTransmitterFeatureConstants() {}
}
