/*
 * Displays one group's name, description, email and a letter tile in a details dialog, then passes
 * the view to BaseDetailsDialog. The callback given to the constructor goes to the base class, and
 * getMemberEmail exposes the group email to it.
 */
package com.google.android.apps.enterprise.cpanel.dialogs;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.common.LetterTileDrawable;
import com.google.android.apps.enterprise.cpanel.model.GroupObj;
import com.google.common.base.Strings;

/**
 * Dialog Fragment to display group details
 */
public class GroupDetailsDialog extends BaseDetailsDialog {
  private GroupObj group;

  public GroupDetailsDialog(Activity activity, GroupObj group, CallBack callBack) {
    super(activity, callBack);
    this.group = group;
  }

  /**
   * Method to set details of the selected group in appropriate fields of the Dialog
   */
  public void initAndShow() {
    View v = activity.getLayoutInflater().inflate(R.layout.group_details_dialog, null);
    TextView groupName = (TextView) v.findViewById(R.id.title);
    TextView groupText = (TextView) v.findViewById(R.id.sub_text);
    TextView descriptionText = (TextView) v.findViewById(R.id.group_description);
    TextView email = (TextView) v.findViewById(R.id.group_email);
    ImageView imageView = (ImageView) v.findViewById(R.id.entity_photo);

    groupName.setText(group.getName());
    groupText.setText(R.string.fab_group);
    // A null or empty description hides the whole description row instead of showing a blank
    // field.
    if (Strings.isNullOrEmpty(group.getDescription())) {
      v.findViewById(R.id.group_description_parent).setVisibility(View.GONE);
    } else {
      descriptionText.setText(group.getDescription());
    }
    email.setText(group.getEmail());
    LetterTileDrawable drawable = new LetterTileDrawable(activity.getResources());
    // An empty email falls back to the letter 'U', so the tile is never left without a letter
    // here.
    if (group.getEmail().length() > 0) {
      drawable.setLetter(group.getEmail().charAt(0));
    } else {
      drawable.setLetter('U');
    }
    imageView.setImageDrawable(drawable);
    super.initAndShow(v);
  }

  @Override
  public String getMemberEmail() {
    // The group's email is what the base class receives as the member email.
    return group.getEmail();
  }
}
