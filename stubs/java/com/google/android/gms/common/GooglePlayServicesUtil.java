// Stand-in for Google Play services' GooglePlayServicesUtil: the availability check and its
// error dialog.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface.OnCancelListener;

/**
 * Availability check for the services. The stand-ins do their work with the device's own
 * AccountManager and need no separate services app, so they are always available.
 */
public final class GooglePlayServicesUtil {

  private GooglePlayServicesUtil() {}

  /** Returns {@link ConnectionResult#SUCCESS}: nothing the stand-ins need can be missing. */
  public static int isGooglePlayServicesAvailable(Context context) {
    return ConnectionResult.SUCCESS;
  }

  /** Whether the user can cure the error by installing, updating or enabling the services. */
  public static boolean isUserRecoverableError(int errorCode) {
    return errorCode == ConnectionResult.SERVICE_MISSING
        || errorCode == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED
        || errorCode == ConnectionResult.SERVICE_DISABLED;
  }

  public static Dialog getErrorDialog(int errorCode, Activity activity, int requestCode) {
    return getErrorDialog(errorCode, activity, requestCode, null);
  }

  /**
   * A dialog that tells the user the services are unusable. There is no repair screen to start,
   * so {@code requestCode} is not used; cancelling the dialog calls {@code cancelListener}.
   */
  public static Dialog getErrorDialog(int errorCode, Activity activity, int requestCode,
      OnCancelListener cancelListener) {
    // A dialog is built for every code, SUCCESS included, while the real method gives null where
    // it has no dialog for the code.
    return new AlertDialog.Builder(activity)
        .setMessage("Google Play services are not available (error " + errorCode + ").")
        .setPositiveButton(android.R.string.ok, null)
        .setOnCancelListener(cancelListener)
        .create();
  }
}
