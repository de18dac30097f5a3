// Stand-in for Google Play services' GooglePlayServicesNotAvailableException.
package com.google.android.gms.common;

/**
 * Thrown when the services are missing and the user cannot repair them. The stand-ins never miss
 * them, so nothing throws it; callers catch it.
 */
public class GooglePlayServicesNotAvailableException extends Exception {
  /** A {@link ConnectionResult} code. */
  public final int errorCode;

  public GooglePlayServicesNotAvailableException(int errorCode) {
    this.errorCode = errorCode;
  }
}
