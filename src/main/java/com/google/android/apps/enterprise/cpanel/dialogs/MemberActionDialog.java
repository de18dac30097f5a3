/*
 * Confirmation dialog for removing the selected members from one group. Each member is listed with
 * a letter tile from its email; users that are also found in the loaded user lists additionally
 * get a profile bitmap request. Every member becomes one DELETE request against the group's
 * removal URL for that member id. Pressing OK logs one analytics event before BaseActionDialog
 * runs the batch.
 */
package com.google.android.apps.enterprise.cpanel.dialogs;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.common.Action;
import com.google.android.apps.enterprise.cpanel.common.AnalyticsUtil;
import com.google.android.apps.enterprise.cpanel.common.CpanelInjector;
import com.google.android.apps.enterprise.cpanel.common.LetterTileDrawable;
import com.google.android.apps.enterprise.cpanel.model.ActionDialogParameters;
import com.google.android.apps.enterprise.cpanel.model.GroupObj;
import com.google.android.apps.enterprise.cpanel.model.MemberObj;
import com.google.android.apps.enterprise.cpanel.model.UserObj;
import com.google.android.apps.enterprise.cpanel.net.ErrorCode;
import com.google.android.apps.enterprise.cpanel.net.HttpCallback;
import com.google.android.apps.enterprise.cpanel.util.BatchRequestProcessor;
import com.google.android.apps.enterprise.cpanel.util.FrameworkUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.methods.HttpDelete;

/**
 * Dialog class that facilitates the performing of actions (remove user) on the
 * members selected in the memberlist
 */
public class MemberActionDialog extends BaseActionDialog<MemberObj> {
  /**
   * Set by both constructors; getRequestList dereferences it to build each removal URL.
   */
  private GroupObj group;

  /**
   * The group is stored separately from the base parameters, and both constructors require it to
   * build the removal URLs.
   */
  public MemberActionDialog(Fragment fragment, List<MemberObj> members, Callback callback,
      GroupObj group, View fab) {
    super(fragment, members, callback, fab);
    this.group = group;
  }

  /**
   * The restoring constructor also takes the group explicitly, because ActionDialogParameters
   * carries only the members, callback and fab.
   */
  public MemberActionDialog(Fragment fragment, ActionDialogParameters<MemberObj> parameters,
      GroupObj group) {
    super(fragment, parameters);
    this.group = group;
  }

  /** Method to set the title of the dialog and trigger the dialog */
  @Override
  public void initAndShow() {
    initAndShow(activity.getString(R.string.member_remove), getButtonText());
  }

  /** Method to populate the member details in the listview item */
  @Override
  protected void populateListItem(MemberObj item, ImageView avatarView, TextView firstLineView,
      TextView secondLineView) {
    LetterTileDrawable drawable = new LetterTileDrawable(activity.getResources());
    // The letter comes from the first character of the email, so an empty email would throw here.
    drawable.setLetter(item.getEmail().charAt(0));
    // Only USER members are looked up. The search goes through the user list adapters by email,
    // and a null result means no bitmap is requested.
    if (item.getType() == MemberObj.MemberType.USER) {
      UserObj userObj =
          CpanelInjector.getInstance().getUserListAdapterUtil().searchInAdapters(item.getEmail());
      if (userObj != null) {
        // The avatar view and the golden dimension size are handed to
        // FrameworkUtil.createUserBitmap for the found user.
        FrameworkUtil.createUserBitmap(activity, avatarView, userObj,
            activity.getResources().getDimensionPixelSize(R.dimen.golden));
      }
    }
    // The letter tile is set on the avatar for every member, whatever the result of the user
    // lookup.
    avatarView.setImageDrawable(drawable);
    firstLineView.setText(item.getEmail());
    secondLineView.setText(item.getDescription());
  }

  @Override
  protected int getWarningMessageId() {
    return R.plurals.delete_member_warning;
  }

  @Override
  protected String getButtonText() {
    return activity.getString(R.string.member_remove_short);
  }

  @Override
  protected int getProgressMessageId() {
    return R.string.deleting_members;
  }

  @Override
  protected List<BatchRequestProcessor.RequestWrapper<?>> getRequestList() {
    List<BatchRequestProcessor.RequestWrapper<?>> requests =
        new ArrayList<BatchRequestProcessor.RequestWrapper<?>>();
    for (final MemberObj member : entities) {
      BatchRequestProcessor.RequestWrapper<MemberObj> memberRequest =
          new BatchRequestProcessor.RequestWrapper<MemberObj>(AnalyticsUtil.Categories.MEMBER,
              Action.ActionType.DELETE, new HttpDelete(group.getMemberRemoveUrl(member.getId())), member) {
            @Override
            public MemberObj parseResponse(String response) throws HttpCallback.ParseException {
              // Parses each per-member response into a MemberObj.
              return MemberObj.parse(response);
            }
          };
      requests.add(memberRequest);
    }
    return requests;
  }

  @Override
  protected MemberObj parseResponse(String response) {
    return MemberObj.parse(response);
  }

  @Override
  protected int getSuccessMessageId() {
    return R.plurals.member_remove_success;
  }

  @Override
  protected int getAllFailedMessageId() {
    return R.string.member_remove_failure;
  }

  @Override
  protected int getPartialFailureTitleMessageId() {
    return R.plurals.member_remove_partial_failure;
  }

  @Override
  protected String getErrorMessage(ErrorCode errorCode) {
    // A member that is already gone gets the member-specific text; other errors use the code's own
    // message.
    if (errorCode == ErrorCode.ENTITY_NOT_FOUND) {
      return getContext().getResources().getString(R.string.member_not_found);
    }
    return errorCode.getErrorMessage();
  }

  @Override
  protected void onOkButtonClick() {
    // Logs the removal as a DELETE in the member category, with the number of selected members as
    // the value.
    AnalyticsUtil.trackEvent(AnalyticsUtil.Categories.MEMBER.getCategory(),
        AnalyticsUtil.Actions.DELETE.getAction(), AnalyticsUtil.Labels.BULK_OPERATION.getLabel(),
        Long.valueOf(entities.size()));
    super.onOkButtonClick();
  }
}
