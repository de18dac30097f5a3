package com.google.android.apps.enterprise.cpanel.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.common.AnalyticsUtil;

/**
 * Dialog that shows member info.
 */
public abstract class BaseDetailsDialog extends AlertDialog {

  /**
   * Receives the member actions triggered from this dialog.
   */
  public interface CallBack {
    void changeMembership();

    void removeMember();

    void dialogDismissed();
  }

  /**
   * Its strings and context are used for the buttons.
   */
  protected final Activity activity;
  protected final CallBack callBack;

  /**
   * A null callBack gives a read-only dialog with only a Close button.
   */
  public BaseDetailsDialog(Activity activity, CallBack callBack) {
    super(activity);
    this.activity = activity;
    this.callBack = callBack;
  }

  /**
   * Builds the details view and shows it through {@link #initAndShow(View)}.
   */
  public abstract void initAndShow();

  /**
   * @return the email of the member this dialog shows, or null if it shows no member
   */
  public String getMemberEmail() {
    return null;
  }

  /**
   * @return the resource id of the device this dialog shows, or null if it shows no device
   */
  public String getResourceId() {
    return null;
  }

  public void initAndShow(View detailsView) {
    // Remove and the dismiss notification are wired only when there is a callBack. The null branch
    // therefore never calls into it.
    if (callBack != null) {
      setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.cd_remove_member),
          new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              performRemoveMember();
            }
          });
      setOnDismissListener(new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialogInterface) {
          callBack.dialogDismissed();
        }
      });
    } else {
      setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.msg_close),
          new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              dismiss();
            }
          });
    }
    setView(detailsView);
    show();
  }

  /**
   * Requires a non-null callBack. The analytics event is sent before the callback.
   */
  protected void performChangeMembership() {
    AnalyticsUtil.trackEvent(AnalyticsUtil.Categories.MEMBER.getCategory(),
        AnalyticsUtil.Actions.CLICK.getAction(), 
        AnalyticsUtil.Labels.CHANGE_ROLE_DIALOG.getLabel());
    callBack.changeMembership();
  }

  protected void performRemoveMember() {
    AnalyticsUtil.trackEvent(AnalyticsUtil.Categories.MEMBER.getCategory(),
        AnalyticsUtil.Actions.CLICK.getAction(), AnalyticsUtil.Labels.REMOVE_MEMBER_DIALOG.getLabel());
    callBack.removeMember();
  }
}
