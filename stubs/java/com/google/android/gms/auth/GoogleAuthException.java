// Stand-in for Google Play services' GoogleAuthException: a token request that failed for good.
package com.google.android.gms.auth;

/**
 * Thrown when an auth token cannot be had and retrying will not help.
 */
public class GoogleAuthException extends Exception {

  public GoogleAuthException(String message) {
    super(message);
  }

  public GoogleAuthException(String message, Throwable cause) {
    super(message, cause);
  }
}
