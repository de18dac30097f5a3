/*
 * Builds and shows a popup of one user's details. It inflates the layout, resizes and pads the
 * header, fills the header, email and phone through PopulateUserDetailsDialog, and hands the
 * finished view to the base dialog.
 */
package com.google.android.apps.enterprise.cpanel.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.common.PopulateUserDetailsDialog;
import com.google.android.apps.enterprise.cpanel.model.UserObj;

/**
 * User details, shown as a popup
 */
public class UserDetailsDialog extends BaseDetailsDialog {

  private final UserObj user;

  public UserDetailsDialog(Activity activity, final UserObj user,
      BaseDetailsDialog.CallBack callBack) {
    super(activity, callBack);
    this.user = user;
  }

  public void initAndShow() {
    // get view for the custom dialog box and find the header inside it.
    View v = activity.getLayoutInflater().inflate(
        R.layout.user_details_dialog, null);
    LinearLayout head = (LinearLayout) v.findViewById(R.id.user_header);
    ViewGroup.LayoutParams params = head.getLayoutParams();
    // Header height comes from a dimension resource. Top and right padding become margin_24, while
    // left and bottom keep their layout values.
    params.height = activity.getResources().getDimensionPixelOffset(
        R.dimen.user_details_dialog_header_height);
    head.setPadding(head.getPaddingLeft(),
        activity.getResources().getDimensionPixelOffset(R.dimen.margin_24),
        activity.getResources().getDimensionPixelOffset(R.dimen.margin_24),
        head.getPaddingBottom());

    PopulateUserDetailsDialog populateUserDetailsDialog
        = new PopulateUserDetailsDialog(v, activity);
    populateUserDetailsDialog.populateHeaderView(user, head);
    populateUserDetailsDialog.populateSingleEmailAndPhone(user);
    // The change-role button is added only when a callback was given, so a dialog opened without
    // one has no such action.
    if (callBack != null) {
      this.setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(R.string.cd_change_role), new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
          performChangeMembership();
        }
      });
    }
    // The button has to be set before this call, since the view and buttons are handed to the base
    // dialog together here.
    super.initAndShow(v);
  }

  public String getMemberEmail() {
    return user.getEmail();
  }
}
