/*
 * Details dialog for a member whose email lies outside the organization's domain. It shows the
 * email as both title and body, explains that the member is external by naming the organization or
 * its domain, and draws a letter tile. When a callback is supplied, it adds a button that starts a
 * membership change before BaseDetailsDialog shows the view.
 */
package com.google.android.apps.enterprise.cpanel.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.common.LetterTileDrawable;
import com.google.android.apps.enterprise.cpanel.util.Preference;
import com.google.common.base.Strings;

/**
 * Dialog to display the exception when the member email id is not of the
 * primary domain of the organization
 */
public class MemberNotInDomainDialog extends BaseDetailsDialog {
  private final String memberEmail;

  public MemberNotInDomainDialog(Activity activity, String memberEmail, CallBack callBack) {
    super(activity, callBack);
    this.memberEmail = memberEmail;
  }

  @Override
  public void initAndShow() {
    View detailsView =
        activity.getLayoutInflater().inflate(R.layout.member_details_not_in_domain_dialog, null);
    ((TextView) detailsView.findViewById(R.id.email)).setText(memberEmail);
    ((TextView) detailsView.findViewById(R.id.title)).setText(memberEmail);
    ((TextView) detailsView.findViewById(R.id.sub_text)).setText(R.string.external_user);

    TextView txtMemberNotInDomain = (TextView) detailsView.findViewById(R.id.txt_member_external_to_domain);
    String orgName = (String) Preference.ORG_NAME.get();
    // A null or empty organization name falls back to the stored domain for the explanatory
    // message.
    if (Strings.isNullOrEmpty(orgName)) {
      orgName = (String) Preference.DOMAIN.get();
    }
    txtMemberNotInDomain.setText(activity.getString(R.string.member_outside_domain_message, orgName));

    ImageView imageView = (ImageView) detailsView.findViewById(R.id.entity_photo);
    LetterTileDrawable drawable = new LetterTileDrawable(activity.getResources());
    // memberEmail must be non-empty, or charAt(0) throws.
    drawable.setLetter(memberEmail.charAt(0));
    imageView.setImageDrawable(drawable);

    // The change-role button is only added when a callback exists; without one, the dialog only
    // displays information.
    if (callBack != null) {
      this.setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(R.string.cd_change_role),
          new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              // Clicking the negative button calls performChangeMembership.
              performChangeMembership();
            }
          });
    }
    super.initAndShow(detailsView);
  }

  @Override
  public String getMemberEmail() {
    // Returns the email given at construction, which the base class uses as the member's identity.
    return memberEmail;
  }
}
