// Stand-in for the Primes performance library's NoPiiString: a name known to carry no personal
// data.
package com.google.android.libraries.performance.primes;

/**
 * A string that carries no personally identifiable information, such as a timer name.
 */
public final class NoPiiString {

  private final String value;

  private NoPiiString(String value) {
    this.value = value;
  }

  /** Wraps a compile-time constant. */
  public static NoPiiString fromConstant(String value) {
    return new NoPiiString(value);
  }

  @Override
  public String toString() {
    return value;
  }
}
