/*
 * Reuses the GroupObj row view and adapts it for one user's membership: the third line is hidden
 * and the status text shows the memberType stored in the JSON. setRole writes the same key that
 * getView and getRole read.
 */
package com.google.android.apps.enterprise.cpanel.model;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.common.base.Strings;

import org.json.JSONObject;

/**
 * Uses most of GroupObj's logic, but also shows the user's role in the group.
 */
public class UserGroupObj extends GroupObj {

  private TextView memberText;
  private static final String MEMBER_TYPE = "memberType";

  public UserGroupObj(JSONObject mainData) {
    super(mainData);
  }

  public static UserGroupObj parse(String json) {
    return new UserGroupObj(parseSafe(json));
  }

  @Override
  public View getView(
      Context context, LayoutInflater inflater, View convertView, Bundle params) {
    View v = super.getView(context, inflater, convertView, params);

    View view = v.findViewById(R.id.txt_thirdLine);
    view.setVisibility(View.GONE);

    memberText = (TextView) v.findViewById(R.id.txt_secondLine_status);
    // Setting "" explicitly clears any role a reused convertView may still show from an earlier
    // row.
    if (!Strings.isNullOrEmpty(getString(MEMBER_TYPE, ""))) {
      memberText.setText(getString(MEMBER_TYPE, ""));
    } else {
      memberText.setText("");
    }
    return v;
  }

  public void setRole(String role) {
    setString(MEMBER_TYPE, role);
  }

  public String getRole() {
    // With no stored memberType the role reads as the MEMBER constant's name, while getView shows
    // empty text in that case.
    return getString(MEMBER_TYPE, MemberObj.Role.MEMBER.name());
  }
}
