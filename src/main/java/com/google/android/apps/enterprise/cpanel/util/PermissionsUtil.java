/*
 * Runs a runtime-permission request for whichever host it was built with: an activity, a support
 * fragment or a framework fragment. requestPermissions finds the missing permissions and may show
 * a rationale dialog first. It then asks through the host, so the system result lands in the
 * host's onRequestPermissionsResult. The host must pass that result to checkPermissionStatus,
 * which reports to the same CallBack. Every path ends in exactly one CallBack call, unless the
 * host never forwards the result.
 */
package com.google.android.apps.enterprise.cpanel.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

import com.google.android.apps.enterprise.cpanel.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions on behalf of an activity or a fragment, and tells its CallBack
 * whether they were granted. The host passes its onRequestPermissionsResult for the request code
 * on to checkPermissionStatus.
 */
public class PermissionsUtil {

  /** Told the outcome of a request. */
  public interface CallBack {
    /** All the permissions are granted, perhaps already before the request. */
    void onRequestAccepted();

    /** At least one permission was refused. */
    void onRequestDeclined();
  }

  /** Exactly one of the three hosts is set. */
  private final Activity activity;
  private final Fragment supportFragment;
  private final android.app.Fragment frameworkFragment;
  /**
   * The host must check that this code matches before it forwards a result to
   * checkPermissionStatus.
   */
  private final int requestCode;
  private final CallBack callBack;

  public PermissionsUtil(Activity activity, int requestCode, CallBack callBack) {
    this(activity, null, null, requestCode, callBack);
  }

  public PermissionsUtil(Fragment fragment, int requestCode, CallBack callBack) {
    this(null, fragment, null, requestCode, callBack);
  }

  public PermissionsUtil(android.app.Fragment fragment, int requestCode, CallBack callBack) {
    this(null, null, fragment, requestCode, callBack);
  }

  /**
   * Each public constructor sets exactly one host, so the helpers below test the two fragments and
   * otherwise fall back to the activity.
   */
  private PermissionsUtil(Activity activity, Fragment supportFragment,
      android.app.Fragment frameworkFragment, int requestCode, CallBack callBack) {
    this.activity = activity;
    this.supportFragment = supportFragment;
    this.frameworkFragment = frameworkFragment;
    this.requestCode = requestCode;
    this.callBack = callBack;
  }

  /**
   * @return whether every one of the permissions is granted to the app.
   */
  public static boolean havePermissions(Context context, List<String> permissions) {
    // Stops at the first permission not granted; an empty list returns true.
    for (String permission : permissions) {
      if (ContextCompat.checkSelfPermission(context, permission)
          != PackageManager.PERMISSION_GRANTED) {
        return false;
      }
    }
    return true;
  }

  /**
   * Asks for the permissions not yet granted. If all are granted already, the callback is told at
   * once. If the system advises to explain a permission first (the user refused it before), a
   * dialog shows the rationale texts and asks again on OK, or declines on Cancel.
   *
   * @param rationaleStringIds texts that explain why the permissions are needed
   */
  public void requestPermissions(List<String> permissions, List<Integer> rationaleStringIds) {
    // For a fragment host the activity is read now, and it is null while the fragment is detached.
    Activity hostActivity = getHostActivity();
    final List<String> missing = new ArrayList<String>();
    boolean showRationale = false;
    for (String permission : permissions) {
      if (ContextCompat.checkSelfPermission(hostActivity, permission)
          != PackageManager.PERMISSION_GRANTED) {
        missing.add(permission);
        // If any missing permission wants a rationale, the dialog is shown for the whole request.
        showRationale |= shouldShowRationale(permission);
      }
    }
    if (missing.isEmpty()) {
      // Nothing is asked of the system here, so checkPermissionStatus will not be called for this
      // request.
      callBack.onRequestAccepted();
      return;
    }
    if (!showRationale) {
      // Only the missing permissions are requested; the outcome arrives later through
      // checkPermissionStatus.
      askSystem(missing);
      return;
    }
    StringBuilder rationale = new StringBuilder();
    // Texts are joined one per line: ids for "A" and "B" give "A\nB".
    for (int stringId : rationaleStringIds) {
      if (rationale.length() > 0) {
        rationale.append('\n');
      }
      rationale.append(hostActivity.getString(stringId));
    }
    // The dialog cannot be dismissed without a choice, so either OK asks the system or Cancel
    // tells the callback.
    new AlertDialog.Builder(hostActivity)
        .setMessage(rationale)
        .setPositiveButton(R.string.msg_ok, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            // Asks for every missing permission, not only those that wanted a rationale.
            askSystem(missing);
          }
        })
        .setNegativeButton(R.string.msg_cancel, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            callBack.onRequestDeclined();
          }
        })
        .setCancelable(false)
        .show();
  }

  /**
   * Tells the callback the outcome of the request, from the host's onRequestPermissionsResult. An
   * empty result (the request was interrupted) counts as refused.
   */
  public void checkPermissionStatus(String[] permissions, int[] grantResults) {
    // An empty array starts false and stays false; {GRANTED, DENIED} also ends false, and only
    // all-GRANTED with at least one entry is accepted.
    boolean granted = grantResults.length > 0;
    for (int grantResult : grantResults) {
      granted &= grantResult == PackageManager.PERMISSION_GRANTED;
    }
    if (granted) {
      callBack.onRequestAccepted();
    } else {
      callBack.onRequestDeclined();
    }
  }

  private Activity getHostActivity() {
    // Checks the fields in the same order as the other helpers, so each always resolves to the
    // same host.
    if (supportFragment != null) {
      return supportFragment.getActivity();
    }
    if (frameworkFragment != null) {
      return frameworkFragment.getActivity();
    }
    return activity;
  }

  private boolean shouldShowRationale(String permission) {
    if (supportFragment != null) {
      return supportFragment.shouldShowRequestPermissionRationale(permission);
    }
    if (frameworkFragment != null) {
      return frameworkFragment.shouldShowRequestPermissionRationale(permission);
    }
    // ActivityCompat returns false on platforms without runtime permissions, so the rationale
    // dialog never shows there.
    return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
  }

  /** Asks through the host, so that the result reaches the host's onRequestPermissionsResult. */
  private void askSystem(List<String> permissions) {
    // toArray with an empty array allocates a new array of the right size.
    String[] permissionArray = permissions.toArray(new String[0]);
    // Asking through a fragment routes the result to that fragment's onRequestPermissionsResult
    // instead of the activity's.
    if (supportFragment != null) {
      supportFragment.requestPermissions(permissionArray, requestCode);
    } else if (frameworkFragment != null) {
      frameworkFragment.requestPermissions(permissionArray, requestCode);
    } else {
      ActivityCompat.requestPermissions(activity, permissionArray, requestCode);
    }
  }
}
