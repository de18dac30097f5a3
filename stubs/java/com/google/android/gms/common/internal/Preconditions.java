// Stand-in for Google Play services' common.internal.Preconditions: argument checks.
package com.google.android.gms.common.internal;

/**
 * Null checks that throw {@link NullPointerException}.
 */
public final class Preconditions {

  private Preconditions() {}

  public static <T> T checkNotNull(T reference) {
    if (reference == null) {
      throw new NullPointerException("null reference");
    }
    return reference;
  }

  public static <T> T checkNotNull(T reference, Object errorMessage) {
    if (reference == null) {
      throw new NullPointerException(String.valueOf(errorMessage));
    }
    return reference;
  }
}
