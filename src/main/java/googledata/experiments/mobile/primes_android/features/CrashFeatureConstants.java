/*
 * Holds the flag name strings for the Crash flags, each a package prefix followed by a space and a
 * number.
 */
package googledata.experiments.mobile.primes_android.features;

public final class CrashFeatureConstants {
  public static final String CRASH_SAMPLING_PARAMETERS =
      "com.google.android.libraries.performance.primes 14";
  public static final String ENABLE_EXCEPTION_MESSAGE_LOGGING =
      "com.google.android.libraries.performance.primes 37";
  public static final String ENABLE_LIFEBOAT =
      "com.google.android.libraries.performance.primes 33";
  public static final String ENABLE_SUPPRESSED_EXCEPTION_COLLECTION =
      "com.google.android.libraries.performance.primes 45362737";

  /**
   * Private, so this holder of constants is never instantiated.
   */
  private CrashFeatureConstants() {}
}
