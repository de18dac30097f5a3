// Stand-in for Google Play services' ConnectionResult: the outcome of a Play-services check or
// of a GoogleApiClient connection, reduced to the codes the app and the other stand-ins use.
package com.google.android.gms.common;

/**
 * Result code of a connection attempt; {@link #SUCCESS} means the services are usable.
 */
public class ConnectionResult {
  /** The services are present and usable. */
  public static final int SUCCESS = 0;
  /** The services are not installed. */
  public static final int SERVICE_MISSING = 1;
  /** The installed services are too old. */
  public static final int SERVICE_VERSION_UPDATE_REQUIRED = 2;
  /** The services are installed but disabled. */
  public static final int SERVICE_DISABLED = 3;

  private final int errorCode;

  public ConnectionResult(int errorCode) {
    this.errorCode = errorCode;
  }

  public int getErrorCode() {
    return errorCode;
  }

  @Override
  public String toString() {
    return "ConnectionResult{" + errorCode + "}";
  }
}
