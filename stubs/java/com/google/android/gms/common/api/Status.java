// Stand-in for Google Play services' Status: the status code of an API call.
package com.google.android.gms.common.api;

/**
 * Status of an API call. Code 0 is success; any other code is a failure.
 */
public final class Status {
  /** The status of a call that succeeded. */
  public static final Status RESULT_SUCCESS = new Status(0);

  private final int statusCode;

  public Status(int statusCode) {
    this.statusCode = statusCode;
  }

  public boolean isSuccess() {
    // Only 0 counts as success here, while Play services' Status also treats negative codes as
    // success.
    return statusCode == 0;
  }

  public int getStatusCode() {
    return statusCode;
  }

  @Override
  public String toString() {
    return "Status{" + statusCode + "}";
  }
}
