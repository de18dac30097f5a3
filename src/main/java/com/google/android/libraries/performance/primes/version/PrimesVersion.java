package com.google.android.libraries.performance.primes.version;

/** Primes version. */
@SuppressWarnings("CheckReturnValue")
public final class PrimesVersion {
  private static final long LATEST_CL = 432481669L;

  /** The base changelist for Primes. */
  public static long getBaselineChangelist() {
    return LATEST_CL;
  }

  /**
   * Never instantiated; the class only exposes a static getter.
   */
  private PrimesVersion() {}
}
