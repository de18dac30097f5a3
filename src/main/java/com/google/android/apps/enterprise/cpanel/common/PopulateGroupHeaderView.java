/*
 * Fills a group's header panel. The constructor looks up the title, email and member-count views
 * once from the given layout, and populateHeaderView then writes a GroupObj's title, email and
 * member count into them. The count header is hidden when the group has no members.
 */
package com.google.android.apps.enterprise.cpanel.common;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.model.GroupObj;

/**
 * Managing the fields in the group header view
 */
public class PopulateGroupHeaderView {

  private TextView groupTitleTextView;
  TextView emailTextView;
  private TextView listTitle;
  private TextView listCount;
  private View listCountHeader;

  public PopulateGroupHeaderView(View groupDetails) {

    groupTitleTextView = (TextView) groupDetails.findViewById(R.id.txt_group_title);
    emailTextView = (TextView) groupDetails.findViewById(R.id.txt_group_email);
    listTitle = (TextView) groupDetails.findViewById(R.id.count_title);
    listCount = (TextView) groupDetails.findViewById(R.id.count_value);
    listCountHeader = groupDetails.findViewById(R.id.list_count_header);
    // Shown at first; populateHeaderView hides it when a group has zero members.
    listCountHeader.setVisibility(View.VISIBLE);

  }

  /**
   * @param group The {@link GroupObj} that is being displayed
   * @param activity The associated activity the group is in
   */
  public void populateHeaderView(final GroupObj group, final Activity activity) {
    groupTitleTextView.setText(group.getTitle());
    emailTextView.setText(group.getEmail());

    listTitle.setText(R.string.title_fragment_members);
    listCount.setText(group.getNumMembersString(activity));
    // Each branch sets visibility, so calling this again for a group with members shows the header
    // again after an empty group hid it.
    if (group.getMemberCountInt() == 0) {
      listCountHeader.setVisibility(View.GONE);
    } else {
      listCountHeader.setVisibility(View.VISIBLE);
    }

  }

}
