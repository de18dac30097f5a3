/*
 * Shows a confirmation dialog that applies one device action (approve, block, delete, account wipe
 * or device wipe) to a list of selected devices. The single actionType chosen at construction
 * selects the title, the button label, the warning, the progress, success and failure messages,
 * and the HTTP request built for each device. When OK is pressed, onOkButtonClick records one
 * analytics event carrying the device count and then hands control to BaseActionDialog.
 * BaseActionDialog then sends the request list from getRequestList and reports the outcome with
 * the message ids supplied here.
 */
package com.google.android.apps.enterprise.cpanel.dialogs;

import android.support.v4.app.Fragment;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.common.Action;
import com.google.android.apps.enterprise.cpanel.common.AnalyticsUtil;
import com.google.android.apps.enterprise.cpanel.common.LetterTileDrawable;
import com.google.android.apps.enterprise.cpanel.model.ActionDialogParameters;
import com.google.android.apps.enterprise.cpanel.model.DeviceObj;
import com.google.android.apps.enterprise.cpanel.net.ErrorCode;
import com.google.android.apps.enterprise.cpanel.net.HttpCallback;
import com.google.android.apps.enterprise.cpanel.util.BatchRequestProcessor;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.methods.HttpDelete;

/**
 * Dialog class that facilitates the performing of actions (approve, block,
 * delete, account wipe, device wipe) on the devices selected in the devicelist
 */
public class DeviceActionDialog extends BaseActionDialog<DeviceObj> {
  /**
   * Fixed for the dialog's lifetime. Every switch below keys off it, and any value outside the
   * five handled cases falls through to the error_unknown resource.
   */
  public final Action.ActionType actionType;

  /**
   * This constructor passes no floating action button to the base dialog, so parameters saved from
   * a dialog built this way carry a null fab.
   */
  public DeviceActionDialog(Fragment fragment, List<DeviceObj> devices, Action.ActionType actionType,
      Callback callback) {
    super(fragment, devices, callback, null);
    this.actionType = actionType;
  }

  /**
   * Rebuilds the dialog from saved parameters, taking the action type back out of them so it
   * matches the saved entities and callback.
   */
  public DeviceActionDialog(Fragment fragment, ActionDialogParameters<DeviceObj> parameters) {
    super(fragment, parameters);
    this.actionType = parameters.getActionType();
  }

  @Override
  public ActionDialogParameters<DeviceObj> getParameters() {
    // Parameters are only captured while the dialog is visible; a hidden or dismissed dialog
    // returns null, so callers must treat null as having nothing to restore.
    if (isShowing()) {
      return new ActionDialogParameters<DeviceObj>(entities, actionType, callback, fab);
    }
    return null;
  }

  @Override
  protected DeviceObj parseResponse(String response) {
    return DeviceObj.parse(response);
  }

  @Override
  protected int getWarningMessageId() {
    switch (actionType) {
      case APPROVE:
        return R.plurals.approve_device_warning;
      case BLOCK:
        return R.plurals.block_device_warning;
      case DELETE:
        return R.plurals.delete_device_warning;
      case ACCOUNT_WIPE:
        return R.plurals.account_wipe_device_warning;
      case DEVICE_WIPE:
        return R.plurals.full_wipe_device_warning;
      default:
        return R.string.error_unknown;
    }
  }

  @Override
  public void initAndShow() {
    int titleResId;
    switch (actionType) {
      case APPROVE:
        titleResId = R.string.device_approve;
        break;
      case BLOCK:
        titleResId = R.string.device_block;
        break;
      case DELETE:
        titleResId = R.string.device_delete;
        break;
      case ACCOUNT_WIPE:
        titleResId = R.string.device_account_wipe;
        break;
      case DEVICE_WIPE:
        titleResId = R.string.device_full_wipe;
        break;
      default:
        titleResId = R.string.error_unknown;
        break;
    }
    // The title comes from the action type, while the confirm button reuses getButtonText, so both
    // stay in step with the same switch.
    initAndShow(activity.getString(titleResId), getButtonText());
  }

  @Override
  protected void populateListItem(DeviceObj item, ImageView avatarView, TextView firstLineView,
      TextView secondLineView) {
    LetterTileDrawable drawable = new LetterTileDrawable(activity.getResources());
    // An empty model leaves the tile without a letter.
    if (item.getModel().length() > 0) {
      drawable.setLetter(item.getModel().charAt(0));
    }
    avatarView.setImageDrawable(drawable);
    // The first line shows the model, the same string that supplies the tile letter, and the
    // second line shows the device status.
    firstLineView.setText(item.getModel());
    secondLineView.setText(item.getStatus());
  }

  @Override
  protected List<BatchRequestProcessor.RequestWrapper<?>> getRequestList() {
    List<BatchRequestProcessor.RequestWrapper<?>> requests =
        new ArrayList<BatchRequestProcessor.RequestWrapper<?>>();
    // Builds one request per selected device. DELETE is sent as an HTTP DELETE to the device's
    // delete URL, and every other action uses the request the device builds for that action type.
    // For example, three devices blocked together yield three wrappers, each built from
    // getActionRequest(BLOCK).
    for (final DeviceObj device : entities) {
      BatchRequestProcessor.RequestWrapper<DeviceObj> deviceRequest =
          new BatchRequestProcessor.RequestWrapper<DeviceObj>(AnalyticsUtil.Categories.DEVICE, actionType,
              actionType == Action.ActionType.DELETE ? new HttpDelete(device.getDeleteURL())
                  : device.getActionRequest(actionType), device) {
            // Each per-device response is parsed back into a DeviceObj, in the same way as the
            // dialog-level parseResponse.
            @Override
            public DeviceObj parseResponse(String response) throws HttpCallback.ParseException {
              return DeviceObj.parse(response);
            }
          };
      requests.add(deviceRequest);
    }
    return requests;
  }

  @Override
  protected String getButtonText() {
    switch (actionType) {
      case APPROVE:
        return activity.getString(R.string.device_approve_short);
      case BLOCK:
        return activity.getString(R.string.device_block_short);
      case DELETE:
        return activity.getString(R.string.device_delete_short);
      // Both wipe variants share one short button label; only the title, warning and result
      // messages tell them apart.
      case ACCOUNT_WIPE:
      case DEVICE_WIPE:
        return activity.getString(R.string.device_wipe_short);
      default:
        return activity.getString(R.string.error_unknown);
    }
  }

  @Override
  protected int getProgressMessageId() {
    switch (actionType) {
      case APPROVE:
        return R.string.approving_devices;
      case BLOCK:
        return R.string.blocking_devices;
      case DELETE:
        return R.string.deleting_devices;
      case ACCOUNT_WIPE:
        return R.string.wiping_accounts;
      case DEVICE_WIPE:
        return R.string.wiping_devices;
      default:
        return R.string.error_unknown;
    }
  }

  @Override
  protected int getSuccessMessageId() {
    switch (actionType) {
      case APPROVE:
        return R.plurals.device_approve_success;
      case BLOCK:
        return R.plurals.device_block_success;
      case DELETE:
        return R.plurals.device_delete_success;
      case ACCOUNT_WIPE:
        return R.plurals.device_account_wipe_success;
      case DEVICE_WIPE:
        return R.plurals.device_full_wipe_success;
      default:
        return R.string.error_unknown;
    }
  }

  @Override
  protected int getAllFailedMessageId() {
    switch (actionType) {
      case APPROVE:
        return R.string.device_approve_failure;
      case BLOCK:
        return R.string.device_block_failure;
      case DELETE:
        return R.string.device_delete_failure;
      case ACCOUNT_WIPE:
        return R.string.device_account_wipe_failure;
      case DEVICE_WIPE:
        return R.string.device_full_wipe_failure;
      default:
        return R.string.error_unknown;
    }
  }

  @Override
  protected int getPartialFailureTitleMessageId() {
    switch (actionType) {
      case APPROVE:
        return R.plurals.device_approve_partial_failure;
      case BLOCK:
        return R.plurals.device_block_partial_failure;
      case DELETE:
        return R.plurals.device_delete_partial_failure;
      case ACCOUNT_WIPE:
        return R.plurals.device_account_wipe_partial_failure;
      case DEVICE_WIPE:
        return R.plurals.device_full_wipe_partial_failure;
      default:
        return R.string.error_unknown;
    }
  }

  @Override
  protected String getErrorMessage(ErrorCode errorCode) {
    // A missing device gets a device-specific message; every other error code falls back to the
    // code's own text.
    if (errorCode == ErrorCode.ENTITY_NOT_FOUND) {
      return getContext().getResources().getString(R.string.device_not_found);
    }
    return errorCode.getErrorMessage();
  }

  @Override
  protected void onOkButtonClick() {
    /** Track analytics */
    switch (actionType) {
      case APPROVE:
        AnalyticsUtil.trackEvent(AnalyticsUtil.Categories.DEVICE.getCategory(),
            AnalyticsUtil.Actions.APPROVE.getAction(), AnalyticsUtil.Labels.BULK_OPERATION
                .getLabel(), Long.valueOf(entities.size()));
        break;
      case BLOCK:
        AnalyticsUtil.trackEvent(AnalyticsUtil.Categories.DEVICE.getCategory(),
            AnalyticsUtil.Actions.BLOCK.getAction(), AnalyticsUtil.Labels.BULK_OPERATION
                .getLabel(), Long.valueOf(entities.size()));
        break;
      case DELETE:
        AnalyticsUtil.trackEvent(AnalyticsUtil.Categories.DEVICE.getCategory(),
            AnalyticsUtil.Actions.DELETE.getAction(), AnalyticsUtil.Labels.BULK_OPERATION
                .getLabel(), Long.valueOf(entities.size()));
        break;
      case ACCOUNT_WIPE:
        AnalyticsUtil.trackEvent(AnalyticsUtil.Categories.DEVICE.getCategory(),
            AnalyticsUtil.Actions.ACCOUNT_WIPE.getAction(), AnalyticsUtil.Labels.BULK_OPERATION
                .getLabel(), Long.valueOf(entities.size()));
        break;
      case DEVICE_WIPE:
        AnalyticsUtil.trackEvent(AnalyticsUtil.Categories.DEVICE.getCategory(),
            AnalyticsUtil.Actions.DEVICE_WIPE.getAction(), AnalyticsUtil.Labels.BULK_OPERATION
                .getLabel(), Long.valueOf(entities.size()));
        break;
      default:
        break;
    }
    // Runs after tracking so the event is logged before the base dialog starts processing the
    // requests.
    super.onOkButtonClick();
  }
}
