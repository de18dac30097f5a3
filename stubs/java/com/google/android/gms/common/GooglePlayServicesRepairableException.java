// Stand-in for Google Play services' GooglePlayServicesRepairableException.
package com.google.android.gms.common;

/**
 * Thrown when the services are unusable but the user can repair them. The stand-ins never need
 * repair, so nothing throws it; callers catch it.
 */
public class GooglePlayServicesRepairableException extends Exception {

  /**
   * Carries no status code or repair intent, unlike Play services' repairable exception.
   */
  public GooglePlayServicesRepairableException(String message) {
    super(message);
  }
}
