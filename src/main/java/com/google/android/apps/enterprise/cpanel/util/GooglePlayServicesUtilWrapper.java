/*
 * Forwards each call unchanged to the static GooglePlayServicesUtil, so callers hold an instance
 * that a subclass can stand in for.
 */
package com.google.android.apps.enterprise.cpanel.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface.OnCancelListener;

import com.google.android.gms.common.GooglePlayServicesUtil;

/**
 * Instance methods over the static GooglePlayServicesUtil, so that tests can replace the
 * availability check.
 */
public class GooglePlayServicesUtilWrapper {

  /**
   * The status code returned here is the errorCode that the other methods take.
   */
  public int isGooglePlayServicesAvailable(Context context) {
    return GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
  }

  public boolean isUserRecoverableError(int errorCode) {
    return GooglePlayServicesUtil.isUserRecoverableError(errorCode);
  }

  public Dialog getErrorDialog(int errorCode, Activity activity, int requestCode) {
    return GooglePlayServicesUtil.getErrorDialog(errorCode, activity, requestCode);
  }

  /**
   * Same as the three-argument form, plus a listener that runs when the dialog is cancelled.
   */
  public Dialog getErrorDialog(int errorCode, Activity activity, int requestCode,
      OnCancelListener cancelListener) {
    return GooglePlayServicesUtil.getErrorDialog(errorCode, activity, requestCode,
        cancelListener);
  }
}
