/*
 * Wraps one group record from a directory JSON response and adapts it to the shared list-item
 * interface. The email drives sorting, lookup and the subtitle, the name is the title, and a third
 * line shows the member count. Static and instance helpers build directory URLs for fetching and
 * deleting the group and for managing its members; the instance versions fill in this group's own
 * id. A click opens the member list fragment and hands it the full group JSON.
 */
package com.google.android.apps.enterprise.cpanel.model;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.android.messageformat.MessageFormat;
import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.common.ParentActivity;
import com.google.android.apps.enterprise.cpanel.fragments.MemberListFragment;
import com.google.android.apps.enterprise.cpanel.util.FrameworkUtil;
import com.google.android.apps.enterprise.cpanel.util.TextViewUtil;

import org.json.JSONObject;

public class GroupObj extends AbstractCpanelListItem {

  public static final String DESCRIPTION_KEY = "description";
  public static final String EMAIL_KEY = "email";
  public static final String NAME_KEY = "name";
  public static final String ADMIN_CREATED_KEY = "adminCreated";
  private static final String MEMBERS_COUNT_KEY = "directMembersCount";
  private static final String ICU_COUNT = "COUNT";

  /**
   * Malformed input yields a group over an empty object, so every getter returns its default
   * instead of throwing.
   */
  public static GroupObj parse(String json) {
    return new GroupObj(parseSafe(json));
  }

  public static String getGroupSearchUrl(String nameOrId) {
    return FrameworkUtil.makeCloudDirectoryUrl("groups", nameOrId);
  }

  public GroupObj(JSONObject mainData) {
    super(mainData);
  }

  @Override
  public String getSortKey() {
    return getEmail();
  }

  @Override
  public String getLookupKey() {
    return getEmail();
  }

  @Override
  public String getTitle() {
    return getName();
  }

  @Override
  public String getSubtitle() {
    return getEmail();
  }

  @Override
  public String getDescription() {
    return getString(DESCRIPTION_KEY, "");
  }

  public String getMemberCount() {
    return getString(MEMBERS_COUNT_KEY, "");
  }

  /**
   * Parses the text count. A missing key gives "" and non-numeric text fails to parse, so both
   * come back as 0, while "12" gives 12.
   */
  public int getMemberCountInt() {
    int count = 0;
    try {
      count = Integer.parseInt(getMemberCount());
    } catch (NumberFormatException e) {
      // No member count available; treat as zero.
    }
    return count;
  }

  @Override
  public View getView(Context context, LayoutInflater inflater, View convertView, Bundle args) {
    View view = super.getView(context, inflater, convertView, args);
    String numMembersString = getNumMembersString(context);
    TextViewUtil.showHideText(view, R.id.txt_thirdLine, numMembersString);
    return view;
  }

  /**
   * Passes the integer count under the named argument COUNT for the group_member_count pattern, so
   * a missing count still formats as zero.
   */
  public String getNumMembersString(Context context) {
    return MessageFormat.formatNamedArgs(context, R.string.group_member_count, ICU_COUNT,
        getMemberCountInt());
  }

  public ImageView getImageView(View view) {
    ImageView iconView = (ImageView) view.findViewById(R.id.icon_listEntity);
    return iconView;
  }

  @Override
  public void onClick(ParentActivity activity) {
    showDetailsFragment(activity);
  }

  /**
   * Lowercased so that sorting and lookup by email do not depend on the case the server sent.
   */
  public String getEmail() {
    return getString(EMAIL_KEY, "").toLowerCase();
  }

  public String getName() {
    return getString(NAME_KEY, "");
  }

  /**
   * @return boolean True if this is an admin created group False if user created group
   */
  public boolean isAdminCreated() {
    return getBoolean(ADMIN_CREATED_KEY, false);
  }

  /**
   * The token picks which page of members to return, and each page holds at most 50.
   */
  public String getMembershipUrl(String token) {
    return FrameworkUtil.makeCloudDirectoryUrl("groups", getId(), "members",
        "customer=my_customer", "pageToken=" + token, "maxResults=50");
  }

  public String getDeleteUrl() {
    return FrameworkUtil.makeCloudDirectoryUrl("groups", getId());
  }

  public String getMemberAddUrl() {
    return getMemberAddUrl(getId());
  }

  public static String getMemberAddUrl(String groupId) {
    return FrameworkUtil.makeCloudDirectoryUrl("groups", groupId, "members");
  }

  public String getMemberRemoveUrl(String memberId) {
    return getMemberRemoveUrl(memberId, getId());
  }

  public static String getMemberRemoveUrl(String memberId, String groupId) {
    return FrameworkUtil.makeCloudDirectoryUrl("groups", groupId, "members", memberId);
  }

  /**
   * Displays the member list in a new fragment.
   *
   * @param activity The parent activity
   */
  public void showDetailsFragment(ParentActivity activity) {
    // The whole group is serialized into the arguments under GROUP_JSON_KEY instead of being
    // passed as an object.
    Bundle args = new Bundle();
    args.putString(MemberListFragment.GROUP_JSON_KEY, getJsonString());
    activity.showFragment(MemberListFragment.class, args);
  }

  public String getMemberUpdateUrl(String memberId) {
    return getMemberUpdateUrl(memberId, getId());
  }

  /**
   * Produces the same path as getMemberRemoveUrl for the same member and group.
   */
  public static String getMemberUpdateUrl(String memberId, String groupId) {
    return FrameworkUtil.makeCloudDirectoryUrl("groups", groupId, "members", memberId);
  }

}
