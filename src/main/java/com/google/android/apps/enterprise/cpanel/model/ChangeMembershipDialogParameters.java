/*
 * Holds, in public final fields set once by the constructor, the members, the group, the callback
 * and the floating button that a change-membership dialog needs, so they pass as one argument.
 */
package com.google.android.apps.enterprise.cpanel.model;

import android.view.View;

import com.google.android.apps.enterprise.cpanel.dialogs.BaseActionDialog;

import java.util.List;

/**
 * Bundles parameters([Group] item) and callback object for a Change Membership Dialog.
 */
public class ChangeMembershipDialogParameters {
  public final List<MemberObj> memberList;
  public final GroupObj group;
  public final BaseActionDialog.Callback callback;
  public final View fab;

  public ChangeMembershipDialogParameters(List<MemberObj> memberList, GroupObj group,
      BaseActionDialog.Callback callback, View fab) {
    this.memberList = memberList;
    this.group = group;
    this.callback = callback;
    this.fab = fab;
  }
}
