/*
 * Shows a read-only list of users whose data transfer failed, each row carrying the user's icon,
 * full name and a reason line, with a single Close button and no retry. One constructor supplies a
 * map from transfer resource to error code; the other supplies failed users from the transfer
 * response plus a lookup from id to user. Both inflate the shared action-dialog content into an
 * empty container, and initAndShow fills its list from whichever source was given, then shows it.
 * Rows are appended without clearing the list, so rows from an earlier call stay in place.
 */
package com.google.android.apps.enterprise.cpanel.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.model.TransferResource;
import com.google.android.apps.enterprise.cpanel.model.UserObj;
import com.google.android.apps.enterprise.cpanel.net.ErrorCode;
import com.google.android.apps.enterprise.cpanel.util.FrameworkUtil;
import com.google.android.apps.enterprise.cpanel.util.TextViewUtil;
import com.google.ccc.hosted.boq.adminconsole.datatransferdatakeys.TransferAndDeleteUserError;

import java.util.List;
import java.util.Map;

/**
 * Error dialog created when the data transfer fails
 */
public class DataTransferErrorDialog extends AlertDialog {

  private Activity activity;
  private Map<TransferResource, ErrorCode> failedEntities;
  private List<TransferAndDeleteUserError.FailedUser> failedUsers;
  /**
   * Keyed by the user ids that appear in failedUsers; only the second constructor sets it.
   */
  private Map<String, UserObj> idToUserMap;
  private ViewGroup dialogView;

  public DataTransferErrorDialog(Activity activity, Map<TransferResource, ErrorCode> failedEntities) {
    super(activity);
    this.activity = activity;
    this.failedEntities = failedEntities;
    dialogView = (ViewGroup)
        activity.getLayoutInflater().inflate(R.layout.base_action_dialog_empty, null);
    // The content is inflated into the empty container, so main_text and list_view can be found
    // through dialogView later.
    activity.getLayoutInflater().inflate(R.layout.base_action_dialog, dialogView);
  }

  public DataTransferErrorDialog(Activity activity,
        List<TransferAndDeleteUserError.FailedUser> failedUsers, Map<String, UserObj> idToUserMap) {
    super(activity);
    this.activity = activity;
    this.failedUsers = failedUsers;
    this.idToUserMap = idToUserMap;
    dialogView = (ViewGroup)
        activity.getLayoutInflater().inflate(R.layout.base_action_dialog_empty, null);
    activity.getLayoutInflater().inflate(R.layout.base_action_dialog, dialogView);
  }

  public void initAndShow() {
    setTitle(activity.getString(R.string.error_dialog_title));
    ((TextView) dialogView.findViewById(R.id.main_text)).setText(
        Html.fromHtml(FrameworkUtil.unescapeHtml(activity
            .getString(R.string.error_data_transfer))));

    // Depending on the constructor, either failedEntities or failedUsers is set.
    if (failedEntities != null) {
      // Each entry gives one row: the source user of the transfer and the error code's own
      // message.
      for (Map.Entry<TransferResource, ErrorCode> entry : failedEntities.entrySet()) {
        UserObj user = entry.getKey().getSourceUser();
        setDialogElements(user, entry.getValue().getErrorMessage());
      }
    } else {
      for (TransferAndDeleteUserError.FailedUser failedUser : failedUsers) {
        // Every failed user's id must be a key here, because the row needs a user object to draw
        // its icon and name.
        UserObj user = idToUserMap.get(failedUser.getId());
        setDialogElements(user, parseReason(failedUser.getReason()));
      }
    }
    setView(dialogView);
    // The only button is Close; nothing is resent from this dialog.
    setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(R.string.msg_close),
        new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            dismiss();
          }
        });
    show();
  }

  /**
   * Maps the two known reasons to their own strings; any other reason shows the generic
   * unknown-error text.
   */
  private String parseReason(TransferAndDeleteUserError.FailedUser.Reason reason) {
    switch (reason) {
      case TO_USER_SAME_AS_FROM:
        return activity.getString(R.string.to_user_same_as_from);
      case USER_TRANSFER_IN_PROGRESS:
        return activity.getString(R.string.transfer_in_progress);
      default:
        return activity.getString(R.string.error_unknown);
    }
  }

  private void setDialogElements(UserObj user, String errorMessage) {
    // Builds one row: icon and name through populateListItem, the error text on the second line,
    // then appends it to list_view in iteration order.
    View entityView = activity.getLayoutInflater().inflate(R.layout.entity_list_item, null);
    ImageView icon = (ImageView) entityView.findViewById(R.id.icon_listEntity);
    TextView mainText = (TextView) entityView.findViewById(R.id.txt_firstLine);
    TextView subText = (TextView) entityView.findViewById(R.id.txt_secondLine);
    populateListItem(user, icon, mainText);
    TextViewUtil.showHideText(subText, errorMessage);
    ((LinearLayout) dialogView.findViewById(R.id.list_view)).addView(entityView);
  }

  protected void populateListItem(UserObj user, ImageView icon, TextView mainText) {
    FrameworkUtil.createUserBitmap(activity, icon, user, activity.getResources()
        .getDimensionPixelSize(R.dimen.entity_list_icon_size) / 2);
    // Only the full name is shown on the first line; the user's email and other fields are not
    // used.
    TextViewUtil.showHideText(mainText, user.getName().getFullName());
  }
}
