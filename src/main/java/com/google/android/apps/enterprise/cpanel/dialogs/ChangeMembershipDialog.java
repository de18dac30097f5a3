/*
 * Shows a role picker for a list of group members and, as soon as a role is checked, sends one
 * update request per member through a batch processor. The radio group listener drives the whole
 * flow: onCheckedChanged builds the requests, the processor runs them behind its progress dialog,
 * and the completion callback either closes this dialog with a snackbar or reshows it titled with
 * the failure count. memberList is state shared by getParameters, onCheckedChanged and the retry
 * path, which clears and refills it in place, so the list passed to initAndShow must be mutable.
 * initAndShow must run before any selection, because onCheckedChanged reads memberList.
 */
package com.google.android.apps.enterprise.cpanel.dialogs;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.android.messageformat.MessageFormat;
import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.common.Action;
import com.google.android.apps.enterprise.cpanel.common.AnalyticsUtil;
import com.google.android.apps.enterprise.cpanel.common.CpanelInjector;
import com.google.android.apps.enterprise.cpanel.common.ParentActivity;
import com.google.android.apps.enterprise.cpanel.model.ChangeMembershipDialogParameters;
import com.google.android.apps.enterprise.cpanel.model.GroupObj;
import com.google.android.apps.enterprise.cpanel.model.MemberObj;
import com.google.android.apps.enterprise.cpanel.net.ErrorCode;
import com.google.android.apps.enterprise.cpanel.net.HttpCallback;
import com.google.android.apps.enterprise.cpanel.util.BatchRequestProcessor;
import com.google.android.apps.enterprise.cpanel.util.CpanelLogger;
import com.google.android.apps.enterprise.cpanel.util.FrameworkUtil;
import com.google.android.apps.enterprise.cpanel.view.AutoHideSnackbar;
import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import org.apache.http.client.methods.HttpPut;
import org.json.JSONException;

/**
 * Dialog that allows to change role of group members list.
 */
public class ChangeMembershipDialog extends AlertDialog implements RadioGroup.OnCheckedChangeListener {
  private final Activity activity;
  private final GroupObj group;
  /**
   * Notified only when every sent request succeeds; partial or total failure reshows the dialog
   * instead.
   */
  private final BaseActionDialog.Callback callback;
  private final Fragment fragment;
  private final View fab;

  /**
   * Inflated lazily on the first initAndShow; being non-null means setView has already been called
   * with it.
   */
  LinearLayout layout;
  private List<MemberObj> memberList;
  private RadioGroup radioGroup;

  /**
   * Replaced on each role selection and null until the first one; kept so dismissProgressDialog
   * can close the processor's progress dialog.
   */
  private BatchRequestProcessor<MemberObj> processor;

  private static final String ICU_COUNT = "COUNT";

  public ChangeMembershipDialog(Fragment fragment, GroupObj group, BaseActionDialog.Callback callback,
      View fab) {
    // The fragment must already be attached, since its activity is read here and used for every
    // inflation and string lookup.
    super(fragment.getActivity());
    this.fragment = fragment;
    this.activity = fragment.getActivity();
    this.group = group;
    this.callback = callback;
    this.fab = fab;
  }

  public ChangeMembershipDialog(Fragment fragment, ChangeMembershipDialogParameters params) {
    this(fragment, params.group, params.callback, params.fab);
  }

  /**
   * Returns the parameters needed to recreate the dialog, or null if it is
   * not showing.
   */
  @Nullable
  public ChangeMembershipDialogParameters getParameters() {
    if (isShowing()) {
      // Returns the same memberList object, so after a failed attempt it holds only the members
      // still to retry.
      return new ChangeMembershipDialogParameters(memberList, group, callback, fab);
    }
    return null;
  }

  public void initAndShow(List<MemberObj> memberList) {
    initAndShow(memberList, null);
  }

  /*
   * Initial dialog which has to be shown to change role of group of users.
   */
  private void initAndShow(List<MemberObj> memberList, @Nullable String errorTitle) {
    // Kept in the memberList field so that getParameters() can return it.
    this.memberList = memberList;
    // A dialog once shown keeps its first view, so later showings reuse that view with nothing
    // checked. Every selection submits at once, so after a failure choosing a role again retries.
    if (layout == null) {
      layout =
          (LinearLayout) activity.getLayoutInflater().inflate(R.layout.assign_role_dialog, null);
      setView(layout);
      radioGroup = (RadioGroup) layout.findViewById(R.id.member_change_role);
    }
    // The listener is detached first because clearCheck reports a change with id -1, which would
    // otherwise reach onCheckedChanged, map to MEMBER and submit at once.
    radioGroup.setOnCheckedChangeListener(null);
    radioGroup.clearCheck();
    radioGroup.setOnCheckedChangeListener(this);
    // The first showing passes a null title and gets the plain role prompt; a retry passes the
    // failure title.
    setTitle(Strings.isNullOrEmpty(errorTitle)
        ? activity.getString(R.string.assign_role_title) : errorTitle);
    show();
  }

  /*
   * Dismisses the progress dialog, if any, and this dialog.
   */
  public void dismissProgressDialog() {
    if (processor != null) {
      processor.dismissProgressDialog();
    }
    dismiss();
  }

  @Override
  public void onCheckedChanged(final RadioGroup radioGroup, final int checkedId) {
    AnalyticsUtil.trackEvent(AnalyticsUtil.Categories.MEMBER.getCategory(),
        AnalyticsUtil.Actions.CHANGE_ROLE.getAction(), 
        AnalyticsUtil.Labels.BULK_OPERATION.getLabel(), Long.valueOf(memberList.size()));
    // Any id outside the three radio buttons, including -1, falls through to MEMBER.
    MemberObj.Role newRole = MemberObj.Role.MEMBER;
    if (checkedId == R.id.member_role_manager) {
      newRole = MemberObj.Role.MANAGER;
    } else if (checkedId == R.id.member_role_member) {
      newRole = MemberObj.Role.MEMBER;
    } else if (checkedId == R.id.member_role_owner) {
      newRole = MemberObj.Role.OWNER;
    }

    final List<BatchRequestProcessor.RequestWrapper<?>> requestList =
        new ArrayList<BatchRequestProcessor.RequestWrapper<?>>();
    for (final MemberObj member : memberList) {
      HttpPut request = new HttpPut(group.getMemberUpdateUrl(member.getId()));
      // A member whose JSON payload cannot be built is logged and left out of requestList, so no
      // request or result exists for it.
      try {
        FrameworkUtil.addJsonPayload(request, FrameworkUtil.getUpdatedMember(newRole));
        requestList.add(new BatchRequestProcessor.RequestWrapper<MemberObj>(
            AnalyticsUtil.Categories.MEMBER, Action.ActionType.UPDATE, request, member) {

          @Override
          public MemberObj parseResponse(String httpResponse) throws HttpCallback.ParseException {
            // Each successful response body is parsed back into a MemberObj.
            return MemberObj.parse(httpResponse);
          }
        });
      } catch (JSONException e) {
        CpanelLogger.loge("Failed to get the update member object", e);
      }
    }

    // A fresh processor per selection, so each retry runs as its own batch.
    this.processor = CpanelInjector.getInstance().getBatchRequestProcessor(activity);
    String processingText = MessageFormat.formatNamedArgs(
        getContext(), R.string.changing_members_role_xx, ICU_COUNT, requestList.size());

    processor.execute(processingText,
        fragment.getClass(),
        requestList, new BatchRequestProcessor.Callback<MemberObj>() {
          @Override
          public void onActionsComplete(final Map<MemberObj, ErrorCode> failedMembers) {
            // Counts come from requestList, not memberList, so skipped members are not counted.
            // Example: 4 members, 1 skipped, 3 sent, 1 failed gives a failure title for 1, and
            // memberList becomes that one member. All failed gives the same title for all.
            if (failedMembers.size() == 0) {
              // Quantity and count are both requestList.size(); for example 3 sent and 0 failed
              // selects the plural form for 3.
              String message = FrameworkUtil.unescapeHtml(activity.getResources().getQuantityString(
                  R.plurals.role_update_success, requestList.size(), requestList.size()));
              closeDialogWithSnackbarMessage(message);
            } else {
              // Because the argument is the same list object, the call below only refreshes the
              // title and checks, and the next selection resends to just these members.
              memberList.clear();
              memberList.addAll(failedMembers.keySet());
              initAndShow(memberList, FrameworkUtil.unescapeHtml(activity.getResources()
                  .getQuantityString(R.plurals.role_update_partial_failure,
                      failedMembers.size(), failedMembers.size())));
            }
          }
        });
  }

  private void closeDialogWithSnackbarMessage(String message) {
    // The activity must be a ParentActivity, since the snackbar comes from it.
    AutoHideSnackbar snackbar = ((ParentActivity) activity).getSnackbar();
    FrameworkUtil.showSnackbar(snackbar, message, null, fab, null);
    // Dismissing only while showing; the callback below runs either way.
    if (isShowing()) {
      dismiss();
    }
    callback.onActionSuccessfullyCompleted();
  }
}
