/*
 * Confirmation dialog for deleting the selected groups in a single batch. Each group is shown with
 * a letter tile from its email and becomes one HTTP DELETE request in the batch. Fixed resource
 * ids supply the delete title, warning, progress and result messages. Pressing OK logs one
 * analytics event with the group count before BaseActionDialog runs the requests.
 */
package com.google.android.apps.enterprise.cpanel.dialogs;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.common.Action;
import com.google.android.apps.enterprise.cpanel.common.AnalyticsUtil;
import com.google.android.apps.enterprise.cpanel.common.LetterTileDrawable;
import com.google.android.apps.enterprise.cpanel.model.ActionDialogParameters;
import com.google.android.apps.enterprise.cpanel.model.GroupObj;
import com.google.android.apps.enterprise.cpanel.net.ErrorCode;
import com.google.android.apps.enterprise.cpanel.net.HttpCallback;
import com.google.android.apps.enterprise.cpanel.util.BatchRequestProcessor;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.methods.HttpDelete;

/**
 * Dialog class that facilitates the performing of actions (delete) - on the
 * group selected on the groupsList
 */
public class GroupActionDialog extends BaseActionDialog<GroupObj> {
  /**
   * The fab view is passed to the base dialog and included in the parameters saved for restoring
   * the dialog.
   */
  public GroupActionDialog(Fragment fragment, List<GroupObj> groups, Callback callback, View fab) {
    super(fragment, groups, callback, fab);
  }

  /**
   * Restores a dialog from saved parameters; unlike the device dialog, there is no action type to
   * recover because delete is the only action.
   */
  public GroupActionDialog(Fragment fragment, ActionDialogParameters<GroupObj> parameters) {
    super(fragment, parameters);
  }

  /** Method to set the title of the dialog and trigger the dialog */
  @Override
  public void initAndShow() {
    initAndShow(activity.getString(R.string.group_delete), getButtonText());
  }

  /** Method to populate the group details in the listview item */
  @Override
  protected void populateListItem(GroupObj item, ImageView avatarView, TextView firstLineView,
      TextView secondLineView) {
    LetterTileDrawable drawable = new LetterTileDrawable(activity.getResources());
    // charAt(0) needs a non-empty email; an empty one would throw StringIndexOutOfBoundsException
    // while the list is drawn.
    drawable.setLetter(item.getEmail().charAt(0));
    avatarView.setImageDrawable(drawable);
    firstLineView.setText(item.getName());
    secondLineView.setText(item.getEmail());
  }

  @Override
  protected int getWarningMessageId() {
    return R.plurals.delete_group_warning;
  }

  @Override
  protected String getButtonText() {
    return activity.getString(R.string.group_delete_short);
  }

  @Override
  protected int getProgressMessageId() {
    return R.string.deleting_groups;
  }

  @Override
  protected List<BatchRequestProcessor.RequestWrapper<?>> getRequestList() {
    List<BatchRequestProcessor.RequestWrapper<?>> requests =
        new ArrayList<BatchRequestProcessor.RequestWrapper<?>>();
    // Each selected group becomes one DELETE request to its own delete URL, tagged with the group
    // category for analytics. Five groups mean five independent requests, so some can fail while
    // others succeed, which the partial-failure message covers.
    for (final GroupObj group : entities) {
      BatchRequestProcessor.RequestWrapper<GroupObj> groupRequest =
          new BatchRequestProcessor.RequestWrapper<GroupObj>(AnalyticsUtil.Categories.GROUP,
              Action.ActionType.DELETE, new HttpDelete(group.getDeleteUrl()), group) {
            @Override
            public GroupObj parseResponse(String response) throws HttpCallback.ParseException {
              // Parses each per-group response into a GroupObj.
              return GroupObj.parse(response);
            }
          };
      requests.add(groupRequest);
    }
    return requests;
  }

  @Override
  protected GroupObj parseResponse(String response) {
    return GroupObj.parse(response);
  }

  @Override
  protected int getSuccessMessageId() {
    return R.plurals.group_delete_success;
  }

  @Override
  protected int getAllFailedMessageId() {
    return R.string.group_delete_failure;
  }

  @Override
  protected int getPartialFailureTitleMessageId() {
    return R.plurals.group_delete_partial_failure;
  }

  @Override
  protected String getErrorMessage(ErrorCode errorCode) {
    // A group that no longer exists gets the group-specific text; any other error uses the error
    // code's message.
    if (errorCode == ErrorCode.ENTITY_NOT_FOUND) {
      return getContext().getResources().getString(R.string.group_not_found);
    }
    return errorCode.getErrorMessage();
  }

  @Override
  protected void onOkButtonClick() {
    // Logs the bulk delete with the number of selected groups as the value before the base class
    // sends the requests.
    AnalyticsUtil.trackEvent(AnalyticsUtil.Categories.GROUP.getCategory(),
        AnalyticsUtil.Actions.DELETE.getAction(), AnalyticsUtil.Labels.BULK_OPERATION.getLabel(),
        Long.valueOf(entities.size()));
    super.onOkButtonClick();
  }
}
