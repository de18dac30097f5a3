package com.google.android.apps.enterprise.cpanel.net;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.widget.Toast;

import com.google.android.apps.enterprise.cpanel.util.CpanelLogger;
import com.google.android.apps.enterprise.cpanel.util.FrameworkUtil;

/**
 * {@link HttpCallback} implementation specifically for dealing with UI
 * elements.
 * 
 */
public abstract class UiHttpCallback<T> extends HttpCallback<T> implements DialogInterface.OnCancelListener
{
  /**
   * May be null or finishing; onPreExecute then shows no dialog but still locks rotation.
   */
  private final Activity activity;
  private final boolean isCancelable;
  private final int progressMessageId;
  private final boolean showDialog;
  private ProgressDialog dialog;
  private boolean canceled = false;

  /**
   * Standard constructor.
   * 
   * @param activity
   * @param progressMessageId
   * @param isCancelable
   * @param showDialog
   */
  public UiHttpCallback(Activity activity, int progressMessageId, boolean isCancelable,
      boolean showDialog)
  {
    this.activity = activity;
    this.isCancelable = isCancelable;
    this.progressMessageId = progressMessageId;
    this.showDialog = showDialog;
  }

  /**
   * Less showDialog argument.
   * 
   * @param activity
   * @param progressMessageId
   * @param isCancelable
   */
  public UiHttpCallback(Activity activity, int progressMessageId, boolean isCancelable)
  {
    this(activity, progressMessageId, isCancelable, true);
  }

  /**
   * Constructor with isCancelable defaulted to false.
   * 
   * @param activity
   * @param progressMessageId
   */
  public UiHttpCallback(Activity activity, int progressMessageId)
  {
    this(activity, progressMessageId, false);
  }

  /**
   * Rotation is locked even when no dialog is shown, so onPostExecute or onCancel must release it.
   */
  @Override
  public void onPreExecute()
  {
    // Lock orientation
    FrameworkUtil.lockScreenRotation();

    // We may not have an activity if we not have been assigned yet or if the
    // activity has finished (rotation, etc.):
    if (activity != null && !activity.isFinishing())
    {
      if (showDialog)
      {
        // Indeterminate dialog with this object as its cancel listener; when isCancelable is true,
        // cancelling it reaches onCancel.
        dialog = ProgressDialog.show(activity, null, activity.getText(progressMessageId), true,
            isCancelable, this);
        dialog.setCanceledOnTouchOutside(isCancelable);
      }
    }
  }

  @Override
  public void onPostExecute()
  {
    if (null != dialog && dialog.isShowing())
    {
      try
      {
        dialog.dismiss();
        // Cleared only when dismissal succeeds.
        dialog = null;
      }
      catch (IllegalArgumentException e)
      {
        // Dismissing after the window is detached can throw. Logging it lets the rotation unlock
        // below still run.
        CpanelLogger.loge(e.toString());
      }

    }

    // Release orientation lock
    FrameworkUtil.unlockScreenRotation();
  }

  /**
   * Dismiss the dialog and mark the request as canceled.
   */
  @Override
  public void onCancel(DialogInterface dialog)
  {
    // Rotation is released here as well as in onPostExecute.
    canceled = true;
    dialog.dismiss();
    FrameworkUtil.unlockScreenRotation();
  }

  @Override
  public void onError(ErrorCode error)
  {
    String errorMessage = error.getErrorMessage();
    // Shows the error text briefly; this does not touch the progress dialog.
    if (activity != null)
    {
      Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show();
    }
  }
}
