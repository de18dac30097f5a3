/*
 * A bulk-action dialog for a list of users that also runs an optional data-transfer flow. In the
 * plain flow it builds one request per user for delete, suspend or restore and hands them to the
 * base dialog's batch machinery. In the transfer flow it first fetches the transferable
 * applications, then rebuilds its own view with per-application checkboxes and a receiver picker.
 * After that it either sends a single transfer-and-delete mutation, or suspends the users and
 * transfers data for those whose suspend succeeded, or only transfers data. The flag isTransfer,
 * the chosen destination, the applications list and usersToSuspend carry state between these
 * steps.
 */
package com.google.android.apps.enterprise.cpanel.dialogs;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.activities.EntitySelectionActivity;
import com.google.android.apps.enterprise.cpanel.common.AnalyticsUtil;
import com.google.android.apps.enterprise.cpanel.common.CPanelApplication;
import com.google.android.apps.enterprise.cpanel.common.CpanelInjector;
import com.google.android.apps.enterprise.cpanel.common.ParentActivity;
import com.google.android.apps.enterprise.cpanel.common.PrivilegesManager;
import com.google.android.apps.enterprise.cpanel.fragments.UserListFragment;
import com.google.android.apps.enterprise.cpanel.model.ActionDialogParameters;
import com.google.android.apps.enterprise.cpanel.model.Applications;
import com.google.android.apps.enterprise.cpanel.model.DeleteTransferObj;
import com.google.android.apps.enterprise.cpanel.model.JSONApplicationListParser;
import com.google.android.apps.enterprise.cpanel.model.TransferDialogParameters;
import com.google.android.apps.enterprise.cpanel.model.TransferResource;
import com.google.android.apps.enterprise.cpanel.model.UserObj;
import com.google.android.apps.enterprise.cpanel.net.AuthenticatedHttpClient;
import com.google.android.apps.enterprise.cpanel.net.ErrorCode;
import com.google.android.apps.enterprise.cpanel.net.HttpCallback;
import com.google.android.apps.enterprise.cpanel.util.BatchRequestProcessor;
import com.google.android.apps.enterprise.cpanel.util.BoqMutateCallback;
import com.google.android.apps.enterprise.cpanel.util.CpanelLogger;
import com.google.android.apps.enterprise.cpanel.util.FrameworkUtil;
import com.google.android.apps.enterprise.cpanel.util.TextViewUtil;
import com.google.android.apps.enterprise.cpanel.view.AutoHideSnackbar;
import com.google.ccc.hosted.boq.adminconsole.datatransferdatakeys.TransferAndDeleteUserError;
import com.google.ccc.hosted.boq.adminconsole.datatransferdatakeys.TransferAndDeleteUserRequest;
import com.google.ccc.hosted.boq.adminconsole.datatransferdatakeys.TransferAndDeleteUserResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.client.methods.HttpDelete;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A dialog which enables admins to delete, suspend or restore a list of users.
 */
public class UserActionDialog extends BaseActionDialog<UserObj> {
  /**
   * TRANSFER has no case of its own in most switches below, so it takes their default branches
   * (for example the delete title and the restore success text).
   */
  public static enum Action {
    DELETE,
    SUSPEND,
    RESTORE,
    TRANSFER
  }

  /**
   * Fixed at construction; every title, message, analytics event and request type below branches
   * on it.
   */
  private final Action action;
  private CheckBox googlePlus;
  private CheckBox googleDrive;
  private SwitchCompat googleDrivePrivateData;
  private Button transferButton;
  private ProgressDialog transferProgressDialog;

  /**
   * Null until the applications fetch succeeds or a recreated dialog restores it. Each item's
   * checked state and transfer params are overwritten from the checkboxes before any transfer
   * request is built.
   */
  List<Applications> applications;
  /**
   * Matched against Applications.getApplicationId() to choose which transfer section to show and
   * which checkbox drives which application.
   */
  private static final String DRIVE_APPLICATION_ID = "55656082996";
  private static final String GOOGLE_PLUS_APPLICATION_ID = "553547912911";
  /**
   * Key in an application's transfer params whose value list is searched for PRIVATE_VALUE, and
   * the key written back when private data is requested.
   */
  private static final String PRIVACY_LEVEL = "PRIVACY_LEVEL";
  private static final String PRIVATE_VALUE = "PRIVATE";

  /**
   * The transfer receiver; set only through setReceiverUserDetails, and required before a transfer
   * can be sent.
   */
  UserObj destination;
  /**
   * Kept so dismissProgressDialog can also close the batch processor's own progress UI.
   */
  private BatchRequestProcessor<TransferResource> dialogProcessor;
  DataTransferErrorDialog errorDialog;

  /**
   * Filled by createIdToUserMap when the transfer view is built; the transfer-and-delete error
   * path uses it to turn failed user ids back into users.
   */
  Map<String, UserObj> idToUserMap;
  /**
   * Switches the layout, initAndShow and postExecute between the plain bulk action and the
   * transfer flow.
   */
  private boolean isTransfer = false;
  /**
   * Set when the dialog is rebuilt from saved TransferDialogParameters; it forces setView in
   * showApplicationsDialog.
   */
  private boolean isRecreated = false;
  /** The users sent to suspend-and-transfer, kept because a failure narrows entities. */
  private List<UserObj> usersToSuspend = new ArrayList<>();

  public UserActionDialog(Fragment fragment, List<UserObj> users,
      Action action, Callback callback, View fab) {
    // A TRANSFER action starts directly in transfer mode. DELETE and SUSPEND start in plain mode
    // and can switch later through the extra button.
    this(fragment, users, action, callback, fab, action == Action.TRANSFER);
  }

  public UserActionDialog(Fragment fragment, List<UserObj> users,
      Action action, Callback callback, View fab, boolean isTransfer) {
    super(fragment, users, callback, fab);
    this.action = action;
    this.isTransfer = isTransfer;
  }

  /**
   * isTransfer keeps its false default here. That matches getParameters, which produces these
   * parameters only for non-transfer dialogs.
   */
  public UserActionDialog(Fragment fragment, ActionDialogParameters<UserObj> parameters) {
    super(fragment, parameters.entities, parameters.callback, parameters.fab);
    this.action = parameters.getAction();
  }


  @Override
  protected int getLayoutResource(boolean showingFailures) {
    // The transfer layout is used only while the failure list is not being shown. A
    // partial-failure view falls back to the base layout even in transfer mode.
    return this.isTransfer && !showingFailures ? R.layout.transfer_data_dialog :
        super.getLayoutResource(showingFailures);
  }

  @Override
  public ActionDialogParameters<UserObj> getParameters() {
    // Transfer dialogs return null so they are never recreated through this path; their state is
    // saved through getTransferParameters instead.
    if (isShowing() && !isTransfer) {
      return new ActionDialogParameters<UserObj>(entities, action, callback, fab);
    }
    return null;
  }

  @Override
  public void initAndShow() {
    // In transfer mode nothing is shown yet. The non-cancelable spinner covers the applications
    // fetch, whose callback dismisses it and then builds the transfer view.
    if (isTransfer) {
      fetchApplicationsList();
      transferProgressDialog = ProgressDialog.show(activity, "", activity.
          getString(R.string.progress_dialog_applications), true, false);
    } else {
      int titleResourceId;
      switch (action) {
        case SUSPEND:
          titleResourceId = R.plurals.user_suspend;
          break;
        case RESTORE:
          titleResourceId = R.plurals.user_restore;
          break;
        case DELETE:
        default:
          titleResourceId = R.plurals.user_delete;
          break;
      }
      // The count is passed twice: once to pick the plural form and once as the format argument.
      // For example, three users select the plural text with "3" filled in.
      String title = activity.getResources().getQuantityString(titleResourceId,
          entities.size(), entities.size());
      initAndShow(title, getButtonText());
    }
  }

  /**
   * When two users share an id, the later one in entities replaces the earlier one.
   */
  private void createIdToUserMap() {
    idToUserMap = new HashMap<>();
    for (UserObj user : entities) {
      idToUserMap.put(user.getId(), user);
    }
  }

  @Override
  protected boolean showExtraButton() {
    // The extra button appears only when the environment enables delete-and-transfer, the action
    // is SUSPEND or DELETE, and the privilege manager grants that combined operation. It replaces
    // the positive button with one that reopens this dialog in transfer mode.
    if (CPanelApplication.getEnvironment().isDeleteAndTransferEnabled()) {
      int buttonTextId;
      switch (action) {
      case SUSPEND:
        if (!PrivilegesManager.getInstance().canPerformSuspendAndTransfer()) {
          return false;
      }
        buttonTextId = R.string.user_suspend_transfer;
        break;
      case DELETE:
        if (!PrivilegesManager.getInstance().canPerformTransferAndDelete()) {
          return false;
      }
        buttonTextId = R.string.user_delete_transfer;
        break;
      default:
        return false;
      }
      setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(buttonTextId),
          new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              showTransferDialog();
            }
          });
      return true;
    }
    return false;
  }

  /**
   * Dialogs restored from transfer parameters are forced into transfer mode, whatever action they
   * carry.
   */
  public UserActionDialog(Fragment fragment,
      TransferDialogParameters parameters) {
    this(fragment, parameters.transferUsers, parameters.action, parameters.callback,
        parameters.fab, true);
  }

  /**
   * The flag must be set before initAndShow, or the call would rebuild the plain confirmation
   * instead of starting the applications fetch.
   */
  private void showTransferDialog() {
    this.isTransfer = true;
    initAndShow();
  }

  public boolean isTransferRequest() {
    return isTransfer;
  }

  @Override
  protected int getWarningMessageId() {
    switch (action) {
      case SUSPEND:
        return R.plurals.suspend_user_warning;
      case RESTORE:
        return R.plurals.restore_user_warning;
      case DELETE:
      default:
        return R.plurals.delete_user_warning;
    }
  }

  @Override
  protected void populateListItem(UserObj user, ImageView image, TextView firstTextView,
      TextView secondTextView) {
    FrameworkUtil.createUserBitmap(activity, image, user,
        activity.getResources().getDimensionPixelSize(R.dimen.entity_list_icon_size) / 2);
    TextViewUtil.showHideText(firstTextView, user.getName().getFullName());
    TextViewUtil.showHideText(secondTextView, user.getEmail());
  }

  @Override
  protected String getButtonText() {
    switch(action) {
      case SUSPEND:
        return activity.getString(R.string.user_suspend_short);
      case RESTORE:
        return activity.getString(R.string.user_unsuspend_short);
      case DELETE:
      default:
        return activity.getString(R.string.user_delete_short);
    }
  }

  @Override
  protected int getProgressMessageId() {
    switch(action) {
      case SUSPEND:
        return R.string.suspending_users;
      case RESTORE:
        return R.string.restoring_users;
      case DELETE:
      default:
        return R.string.deleting_users;
    }
  }

  @Override
  protected List<BatchRequestProcessor.RequestWrapper<?>> getRequestList() {
    List<BatchRequestProcessor.RequestWrapper<?>> requests = new ArrayList<>();
    // DELETE sends an HTTP DELETE per user to the directory users URL. Every other action sends
    // the user's update request with the suspend flag true for SUSPEND and false otherwise, so
    // RESTORE unsuspends.
    if (action == Action.DELETE) {
      for (final UserObj user : entities) {
        HttpDelete deleteRequest =
            new HttpDelete(FrameworkUtil.makeCloudDirectoryUrl("users", user.getId()));
        requests.add(new BatchRequestProcessor.RequestWrapper<UserObj>(
            AnalyticsUtil.Categories.USER,
            com.google.android.apps.enterprise.cpanel.common.Action.ActionType.DELETE,
            deleteRequest, user) {
          @Override
          public UserObj parseResponse(String httpResponse) throws HttpCallback.ParseException {
            return UserObj.parse(httpResponse);
          }
        });
      }
    } else {
      for (final UserObj user : entities) {
        requests.add(new BatchRequestProcessor.RequestWrapper<UserObj>(
            AnalyticsUtil.Categories.USER,
            com.google.android.apps.enterprise.cpanel.common.Action.ActionType.UPDATE,
            user.getSuspendRequest(action == Action.SUSPEND), user) {
          @Override
          public UserObj parseResponse(String httpResponse) throws HttpCallback.ParseException {
            return UserObj.parse(httpResponse);
          }
        });
      }
    }
    return requests;
  }

  @Override
  protected UserObj parseResponse(String httpResponse) {
    return UserObj.parse(httpResponse);
  }

  @Override
  protected int getSuccessMessageId() {
    // RESTORE and TRANSFER both land on the default restore texts here and in the two
    // failure-message methods below.
    switch(action) {
      case SUSPEND:
        return R.plurals.user_suspend_success;
      case DELETE:
        return R.plurals.user_delete_success;
      default:
        return R.plurals.user_restore_success;
    }
  }

  @Override
  protected int getAllFailedMessageId() {
    switch(action) {
      case SUSPEND:
        return R.string.user_suspend_failure;
      case DELETE:
        return R.string.user_delete_failure;
      default:
        return R.string.user_restore_failure;
    }
  }

  @Override
  protected int getPartialFailureTitleMessageId() {
    switch(action) {
      case SUSPEND:
        return R.plurals.user_suspend_partial_failure;
      case DELETE:
        return R.plurals.user_delete_partial_failure;
      default:
        return R.plurals.user_restore_partial_failure;
    }
  }

  @Override
  protected String getErrorMessage(ErrorCode errorCode) {
    // A missing user gets a localized message; every other code uses the message carried by the
    // ErrorCode itself.
    if (errorCode == ErrorCode.ENTITY_NOT_FOUND) {
      return getContext().getResources().getString(R.string.user_not_found);
    } else {
      return errorCode.getErrorMessage();
    }
  }

  @Override
  protected void onOkButtonClick() {
    // One bulk-operation event is logged per action with the user count; TRANSFER logs nothing
    // here. The base class then runs the actual requests.
    switch (action) {
      case SUSPEND:
        AnalyticsUtil.trackEvent(AnalyticsUtil.Categories.USER.getCategory(),
            AnalyticsUtil.Actions.SUSPEND.getAction(),
            AnalyticsUtil.Labels.BULK_OPERATION.getLabel(), (long)entities.size());
        break;
      case RESTORE:
        AnalyticsUtil.trackEvent(AnalyticsUtil.Categories.USER.getCategory(),
            AnalyticsUtil.Actions.RESTORE.getAction(),
            AnalyticsUtil.Labels.BULK_OPERATION.getLabel(), (long)entities.size());
        break;
      case DELETE:
        AnalyticsUtil.trackEvent(AnalyticsUtil.Categories.USER.getCategory(),
            AnalyticsUtil.Actions.DELETE.getAction(),
            AnalyticsUtil.Labels.BULK_OPERATION.getLabel(), (long)entities.size());
    }
    // Reached from the suspend-and-transfer path as well. The base flow ends in postExecute(Map),
    // which starts the transfer for the users whose suspend succeeded.
    super.onOkButtonClick();
  }

  /**
   * Rebuilds a transfer dialog after recreation. Without saved applications it refetches them;
   * with them it rebuilds the view first, because the receiver views and checkboxes exist only
   * after showApplicationsDialog inflates them.
   */
  public void initAndShow(TransferDialogParameters parameters) {
    this.isRecreated = true;
    this.entities = parameters.transferUsers;
    if (parameters.applications == null) {
      initAndShow();
    } else {
      this.applications = parameters.applications;
      showApplicationsDialog();
      if (parameters.transferReceiver != null) {
        setReceiverUserDetails(parameters.transferReceiver);
      }
      // Setting a checkbox fires its listener when the state changes, which refreshes the transfer
      // button and the private-data switch.
      this.googlePlus.setChecked(parameters.googlePlus);
      this.googleDrive.setChecked(parameters.drive);
      this.googleDrivePrivateData.setChecked(parameters.privateData);
    }
  }

  public TransferDialogParameters getTransferParameters() {
    // googlePlus stays null until the transfer view has been built, so a dialog still waiting on
    // the applications fetch saves nothing.
    if (isShowing() && isTransfer && googlePlus != null) {
      return new TransferDialogParameters(destination, entities, action,
          googlePlus.isChecked(), googleDrive.isChecked(), googleDrivePrivateData.isChecked(),
          applications, callback, fab);
    }
    return null;
  }

  void showApplicationsDialog() {
    // Stops early if the fragment has been detached, since the inflater, strings and the later
    // receiver picker all need the activity.
    if (fragment == null || fragment.getActivity() == null) {
      return;
    }
    // The plain confirmation content is replaced in place, so the same dialog object switches from
    // the bulk list to the transfer form.
    dialogView.removeAllViews();
    activity.getLayoutInflater().inflate(R.layout.transfer_data_dialog, dialogView);
    // Built here so the transfer-and-delete error callback can map failed ids back to the users on
    // this screen.
    createIdToUserMap();
    int titleTextId;
    if (action == Action.DELETE) {
      titleTextId = R.string.user_delete_transfer;
    } else if (action == Action.SUSPEND) {
      titleTextId = R.string.user_suspend_transfer;
    } else {
      titleTextId = R.string.data_transfer_title;
    }
    setTitle(activity.getString(titleTextId));
    // Google Drive Checkbox.
    googleDrive = (CheckBox)dialogView.findViewById(R.id.google_drive_checkbox);
    // The private-data switch is usable only while the Drive box is checked.
    googleDrive.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        updateTransferButton();
        googleDrivePrivateData.setEnabled(isChecked);
      }
    });
    // Private Data of Google Drive switch.
    googleDrivePrivateData = (SwitchCompat) dialogView.findViewById(R.id.private_data);
    // Google Plus Checkbox.
    googlePlus = (CheckBox) dialogView.findViewById(R.id.google_plus_checkbox);
    googlePlus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        updateTransferButton();
      }
    });
    //show View For Applications Returned From Backend
    showAvailableApplications();

    // A null neutral button means the alert's buttons have not been created yet, so they can still
    // be declared with setButton. Otherwise the dialog is already on screen and its existing
    // buttons are relabeled and rewired.
    if (getButton(DialogInterface.BUTTON_NEUTRAL) == null) {
      setButton(DialogInterface.BUTTON_POSITIVE, activity.
          getString(R.string.transfer_data_dialog), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              UserActionDialog.this.onTransferClick();
            }
          });
      setButton(DialogInterface.BUTTON_NEGATIVE,
          activity.getString(R.string.msg_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              dismiss();
            }
          });
    } else {
      getButton(DialogInterface.BUTTON_NEUTRAL).setVisibility(View.GONE);
      transferButton = getButton(DialogInterface.BUTTON_POSITIVE);
      transferButton.setText(R.string.transfer_data_dialog);
      // Setting a View listener replaces the button's default handling, so pressing it runs
      // onTransferClick without the dialog closing itself. A missing receiver then leaves the form
      // open behind the toast.
      transferButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          UserActionDialog.this.onTransferClick();
        }
      });
      Button cancelButton = getButton(DialogInterface.BUTTON_NEGATIVE);
      cancelButton.setText(R.string.msg_cancel);
      cancelButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          dismiss();
        }
      });
    }

    // A new transfer dialog or a recreated one needs the view attached with setView. Otherwise
    // dialogView is already the dialog's content and only needs a redraw.
    if (action != Action.TRANSFER && !isRecreated) {
      dialogView.invalidate();
    } else {
      setView(dialogView);
    }
    populateUserDetails();
    show();

    // Starts disabled; updateTransferButton enables it once a receiver is set and at least one
    // application box is checked.
    transferButton = getButton(DialogInterface.BUTTON_POSITIVE);
    transferButton.setEnabled(false);
  }

  /**
   * Dispatches on action. SUSPEND runs the plain suspend first and defers the transfer to
   * postExecute(Map); DELETE sends one combined mutation; TRANSFER starts the batch transfer right
   * away.
   */
  public void onTransferClick(){
    if (destination == null) {
      Toast.makeText(activity,
          activity.getString(R.string.transfer_no_receiver), Toast.LENGTH_LONG).show();
      return;
    }
    if (action == Action.SUSPEND) {
      // Snapshot of the users sent to suspend. entities may shrink to the failed users after the
      // batch, so this list is what postExecute(Map) filters, and what the completion callback
      // compares against.
      usersToSuspend = new ArrayList<>(entities);
      onOkButtonClick();
      AnalyticsUtil.trackEvent(AnalyticsUtil.Categories.TRANSFER.getCategory(),
          AnalyticsUtil.Actions.SUSPEND.getAction(),
          AnalyticsUtil.Labels.ATTEMPT.getLabel(), (long)entities.size());
    } else if (action == Action.DELETE) {
      AnalyticsUtil.trackEvent(AnalyticsUtil.Categories.TRANSFER.getCategory(),
          AnalyticsUtil.Actions.DELETE.getAction(),
          AnalyticsUtil.Labels.ATTEMPT.getLabel(), (long)entities.size());
      DeleteTransferObj delete = new DeleteTransferObj(entities, destination, applications);
      // The checkbox state is written into applications before the request reads
      // delete.getApplications().
      setApplicationTransferParams(googlePlus.isChecked(), googleDrive.isChecked(),
          googleDrivePrivateData.isChecked());
      TransferAndDeleteUserRequest request = null;
      try {
        request = TransferAndDeleteUserRequest.newBuilder()
            .addAllApplication(Arrays.asList(delete.getApplications()))
            .setToUserId(destination.getId())
            .addAllFromUserId(Arrays.asList(delete.getSourceUserIds()))
            .build();
      } catch (Exception e) {
        // If building the request throws, nothing is sent and only a log line records it; the
        // dialog stays open.
        CpanelLogger.logw("request couldn't be created");
      }
      if (request != null) {
        transferProgressDialog = ProgressDialog.show(activity, "",
            activity.getString(R.string.transfer_delete_initiating), true, false);
        // The spinner shown just above is closed by either branch of getCallback.
        CpanelInjector.getInstance()
            .getBoqApiaryUtil()
            .mutate(TransferAndDeleteUserRequest.transferAndDeleteUserRequest,
                request,
                getCallback());
      }
    } else {
      AnalyticsUtil.trackEvent(AnalyticsUtil.Categories.TRANSFER.getCategory(),
          AnalyticsUtil.Actions.TRANSFER.getAction(), AnalyticsUtil.Labels.ATTEMPT.getLabel(),
          (long)entities.size());
      postExecute();
    }
  }

  @Override
  void postExecute() {
    if (this.isTransfer) {
      dialogProcessor = CpanelInjector.getInstance()
          .getBatchRequestProcessor(activity);
      // The list is built now, while entities holds the users to transfer, since postExecute(Map)
      // restores entities right after this call.
      List<BatchRequestProcessor.RequestWrapper<?>> requestList = getRequests();
      final String snackbarMessage = activity.getString(R.string.data_transfer_snackbar_message);
      dialogProcessor.execute(activity.getString(R.string.data_transfer_progress_message),
          fragment.getClass(), requestList,
          new BatchRequestProcessor.Callback<TransferResource>() {
            @Override
            public void onActionsComplete(Map<TransferResource, ErrorCode> failedEntities) {
              // The count logged is entities.size() when the batch reports back, which may differ
              // from the number of users sent.
              AnalyticsUtil.trackEvent(AnalyticsUtil.Categories.TRANSFER.getCategory(),
                  action == Action.SUSPEND ? AnalyticsUtil.Actions.SUSPEND.getAction()
                      : AnalyticsUtil.Actions.TRANSFER.getAction(),
                  failedEntities.size() == 0 ? AnalyticsUtil.Labels.SUCCESS.getLabel()
                      : AnalyticsUtil.Labels.FAILURE.getLabel(), (long) entities.size());
              if (failedEntities.size() == 0) {
                if (action == Action.TRANSFER) {
                  callback.onActionSuccessfullyCompleted();
                }
                // usersToSuspend is an empty list unless the SUSPEND path replaced it, so for a
                // plain transfer this test is false and the dialog closes. For example, after five
                // users are sent to suspend and two fail, entities holds two and the dialog stays
                // open.
                if (entities.size() < usersToSuspend.size()) {
                  // The users whose suspend failed stay on the open dialog for the retry.
                  FrameworkUtil.showSnackbar(((ParentActivity) activity).getSnackbar(),
                      snackbarMessage, null, null, null);
                } else {
                  closeDialogWithSnackbarMessage(snackbarMessage);
                }
              } else {
                // Any failed transfer opens a separate error dialog listing the failed resources;
                // this dialog is left as it is.
                errorDialog = new DataTransferErrorDialog(fragment.getActivity(), failedEntities);
                errorDialog.initAndShow();
              }
            }
          });
    }
  }

  /**
   * Callback for the single transfer-and-delete mutation. Success closes this dialog with a
   * snackbar and notifies the owner's callback.
   */
  private BoqMutateCallback<TransferAndDeleteUserResponse> getCallback() {
    return new BoqMutateCallback<TransferAndDeleteUserResponse>(
        activity, TransferAndDeleteUserResponse.transferAndDeleteUserResponse) {
      @Override
      protected int getProgressDialogTextId() {
        return R.string.transfer_delete_initiating;
      }
      @Override
      public void onSuccess() {
        dismissApplicationProgressDialog();
        AnalyticsUtil.trackEvent(AnalyticsUtil.Categories.TRANSFER.getCategory(),
            AnalyticsUtil.Actions.DELETE.getAction(), AnalyticsUtil.Labels.SUCCESS.getLabel(),
            (long)entities.size());
        String message = activity.getString(R.string.data_transfer_delete_initiated);
        closeDialogWithSnackbarMessage(message);
        callback.onActionSuccessfullyCompleted();
      }

      @Override
      public void onError(ErrorCode errorCode) {
        dismissApplicationProgressDialog();
        AnalyticsUtil.trackEvent(AnalyticsUtil.Categories.TRANSFER.getCategory(),
            AnalyticsUtil.Actions.DELETE.getAction(), AnalyticsUtil.Labels.FAILURE.getLabel(),
            (long)entities.size());
        CpanelLogger.logw("Boq error " + errorCode.getErrorMessage());
        // A data error carrying the transfer-and-delete extension opens the error dialog with the
        // failed users resolved through idToUserMap. A data error without it is only logged, and a
        // missing data error shows a toast with the code's message.
        if (getDataError() != null) {
          if (getDataError().hasExtension(TransferAndDeleteUserError.transferAndDeleteUserError)) {
            TransferAndDeleteUserError customError =
                getDataError().getExtension(TransferAndDeleteUserError.transferAndDeleteUserError);
            errorDialog = new DataTransferErrorDialog(activity,
                customError.getFailedUsersList(), idToUserMap);
            errorDialog.initAndShow();
          }
        } else {
          Toast.makeText(activity, "Unable to perform operation " + errorCode.getErrorMessage(),
              Toast.LENGTH_LONG).show();
        }
      }
    };
  }

  @Override
  protected void postExecute(Map<UserObj, ErrorCode> failedEntities) {
    if (action == Action.SUSPEND) {
      List<UserObj> usersToTransfer = new ArrayList<>();
      // containsKey depends on UserObj equality, because the failure map is keyed by the same user
      // objects. For example, of four suspended users with one failure, three go on to transfer.
      for (UserObj user : usersToSuspend) {
        if (!failedEntities.containsKey(user)) {
          usersToTransfer.add(user);
        }
      }
      // When every suspend failed, no transfer request is sent at all.
      if (!usersToTransfer.isEmpty()) {
        // The failed users stay in entities for the retry.
        List<UserObj> failedUsers = entities;
        // entities is swapped so getRequests, inside postExecute(), builds requests only for the
        // successfully suspended users.
        entities = usersToTransfer;
        postExecute();
        entities = failedUsers;
      }
    }
  }

  /**
   * The FAB is handed to the snackbar only for a TRANSFER action.
   */
  private void closeDialogWithSnackbarMessage(String message) {
    AutoHideSnackbar snackbar = ((ParentActivity) activity).getSnackbar();
    FrameworkUtil.showSnackbar(snackbar, message, null,
        action == Action.TRANSFER ? fab : null, null);
    // Guarded because a dialog that is no longer showing has nothing to dismiss.
    if (isShowing()) {
      dismiss();
    }
  }

  private void updateTransferButton() {
    // Needs a receiver and at least one application checked. Called from the checkbox listeners
    // and after a receiver is picked, so it assumes showApplicationsDialog has already set
    // transferButton.
    if (destination != null && (googleDrive.isChecked() || googlePlus.isChecked())) {
      transferButton.setEnabled(true);
    } else {
      transferButton.setEnabled(false);
    }
  }

  private void showAvailableApplications() {
    // Each known application reveals its own section; any other id is only logged.
    for (Applications application : applications) {
      switch (application.getApplicationId()) {
        case DRIVE_APPLICATION_ID:
          dialogView.findViewById(R.id.drive_transfer).setVisibility(View.VISIBLE);
          Map<String, List<String>> transferParams = application.getApplicationTransferParams();
          // The private-data row appears only when the Drive entry's PRIVACY_LEVEL values include
          // PRIVATE_VALUE.
          if (transferParams.containsKey(PRIVACY_LEVEL)) {
            if (transferParams.get(PRIVACY_LEVEL).contains(PRIVATE_VALUE)) {
              dialogView.findViewById(R.id.private_data_layout).setVisibility(View.VISIBLE);
            }
          }
          break;
        case GOOGLE_PLUS_APPLICATION_ID:
          dialogView.findViewById(R.id.google_plus_transfer).setVisibility(View.VISIBLE);
          break;
        default:
          CpanelLogger.logw("New application returned from backend with application name "
              + application.getApplicationName());
      }
    }
  }

  /**
   * Takes the user returned by the receiver picker. A null user is ignored silently, and a user
   * whose lookup key equals the first sender's is refused with a toast. Only entities.get(0) is
   * compared.
   */
  public void setReceiverUserDetails(UserObj user) {
    ImageView receiverImage = (ImageView) dialogView.findViewById(R.id.data_transfer_receiver);
    TextView receiverName = (TextView) dialogView.findViewById(R.id.transfer_receiver_name);
    if (user == null || user.getLookupKey().equals(entities.get(0).getLookupKey())) {
      if (user != null) {
        Toast.makeText(activity, activity.getString(R.string.message_invalid_user),
            Toast.LENGTH_SHORT).show();
      }
      return;
    }
    FrameworkUtil.createUserBitmap(activity, receiverImage, user,
        activity.getResources().getDimensionPixelSize(R.dimen.user_details_image_width) / 2);
    receiverName.setText(user.getName().getFullName());
    // The destination is set only after the checks pass, so a refused pick keeps any earlier
    // receiver.
    destination = user;
    updateChangeButton();
    updateTransferButton();
  }

  private void updateChangeButton() {
    // Shown once a receiver exists, so the layout can offer picking a different one.
    TextView change = (TextView) dialogView.findViewById(R.id.reciever_change);
    change.setVisibility(View.VISIBLE);
  }

  private void populateUserDetails() {
    ImageView senderImage = (ImageView) dialogView.findViewById(R.id.data_transfer_sender);
    TextView senderName = (TextView) dialogView.findViewById(R.id.transfer_sender_name);
    // Several senders show a counted text instead of a name, but the avatar still comes from the
    // first user.
    if (entities.size() > 1) {
      senderName.setText(activity.getString(R.string.multiple_users_data_transfer, entities.size()));
    } else {
      senderName.setText(entities.get(0).getName().getFullName());
    }
    FrameworkUtil.createUserBitmap(activity, senderImage, entities.get(0),
        activity.getResources().getDimensionPixelSize(R.dimen.user_details_image_width)/2);
    ImageView receiverImage = (ImageView) dialogView.findViewById(R.id.data_transfer_receiver);
    // Tapping the receiver avatar opens the picker; its result comes back through the fragment,
    // not this dialog.
    receiverImage.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        startUserSelectionActivity();
      }
    });
    // Syncs the switch with the current Drive box, since the listener fires only on later changes.
    googleDrivePrivateData.setEnabled(googleDrive.isChecked());
  }

  private void startUserSelectionActivity() {
    Intent entitySelectionIntent = new Intent(activity, EntitySelectionActivity.class);
    Bundle parameters = new Bundle();
    Bundle fragmentParams = new Bundle();
    // Opens the user list in single-select selection mode so exactly one receiver can be chosen.
    fragmentParams.putBoolean("selectionMode", true);
    fragmentParams.putBoolean("multiSelect", false);
    fragmentParams.putBoolean("disableSelections", true);
    parameters.putString("main_fragment_name_key", UserListFragment.class.getName());
    parameters.putBundle("main_fragment_bundle_key", fragmentParams);
    entitySelectionIntent.putExtras(parameters);
    // Request code for picking the transfer receiver.
    fragment.startActivityForResult(entitySelectionIntent, 400);
  }

  @Override
  public void dismissProgressDialog() {
    if (transferProgressDialog != null && transferProgressDialog.isShowing()) {
      transferProgressDialog.dismiss();
      transferProgressDialog = null;
    }
    if (dialogProcessor != null) {
      dialogProcessor.dismissProgressDialog();
    }
    super.dismissProgressDialog();
  }


  /**
   * Returns true at the first known application id, logging any unknown ids before it. An empty
   * list returns false, which onSuccess reports as nothing to transfer. For example, [unknown,
   * Drive] logs once and returns true.
   */
  private boolean checkClientApplications() {
    for (Applications application : applications) {
      String id = application.getApplicationId();
      switch (id) {
        case DRIVE_APPLICATION_ID:
          return true;
        case GOOGLE_PLUS_APPLICATION_ID:
          return true;
        default:
          CpanelLogger.logw("New application returned from backend with application name "
              + application.getApplicationName());
      }
    }
    return false;
  }

  private void fetchApplicationsList() {
    HttpCallback<JSONObject> callback = new HttpCallback<JSONObject>() {
      @Override
      protected JSONObject parseResponse(String httpResponse) throws HttpCallback.ParseException {
        try {
          return new JSONObject(httpResponse);
        } catch (JSONException e) {
          CpanelLogger.logw("Error parsing response " + httpResponse);
          CpanelLogger.logw(e.toString());
          return new JSONObject();
        }
      }

      @Override
      public void onSuccess() {
        // The spinner closes on both outcomes, before the list is checked or the form is shown.
        dismissApplicationProgressDialog();
        applications = JSONApplicationListParser.INSTANCE.parse(getResponse());
        if (!checkClientApplications()) {
          Toast.makeText(activity,
              activity.getString(R.string.applications_transfer_null), Toast.LENGTH_LONG).show();
        } else {
          showApplicationsDialog();
        }
      }

      @Override
      public void onError(ErrorCode errorCode) {
        dismissApplicationProgressDialog();
        Toast.makeText(activity, activity.getString(R.string.error_fetching_applications),
            Toast.LENGTH_LONG).show();
        CpanelLogger.logw(errorCode.getErrorMessage());
      }
    };

    // Uses the application context rather than the dialog's activity for the authenticated client.
    AuthenticatedHttpClient client = CpanelInjector.getInstance()
        .getAuthenticatedHttpClient(Applications.getApplicationFetchRequest(), callback,
            CPanelApplication.getCPanelApplicationContext());
    client.execute();
  }

  private void dismissApplicationProgressDialog() {
    if (transferProgressDialog != null && transferProgressDialog.isShowing()) {
      transferProgressDialog.dismiss();
      transferProgressDialog = null;
    }
  }


  /**
   * Copies the checkbox state onto each known application. Drive's privacy param is replaced only
   * while Drive is included.
   */
  private void setApplicationTransferParams(boolean includeGooglePlus,
      boolean includeGoogleDrive, boolean includePrivateData) {
    for (int i=0; i < applications.size() ; i++) {
      switch (applications.get(i).getApplicationId()) {
        case GOOGLE_PLUS_APPLICATION_ID: //Google Plus
          applications.get(i).setChecked(includeGooglePlus);
          break;
        case DRIVE_APPLICATION_ID:
          applications.get(i).setChecked(includeGoogleDrive);
          if (includeGoogleDrive) {
            Map<String, Boolean> transferKeys = new HashMap<>();
            transferKeys.put(PRIVACY_LEVEL, includePrivateData);
            applications.get(i).setTransferParams(transferKeys);
          }
          break;
        default:
          CpanelLogger.logw("New application found from backend with name " + applications.get(i)
              .getApplicationName());
      }
    }
  }

  private List<BatchRequestProcessor.RequestWrapper<?>> getRequests () {
    List<BatchRequestProcessor.RequestWrapper<?>> requests = new ArrayList<>();
    // Each user gets its own TransferResource, so a failed request reports its own source user.
    for (UserObj user : entities) {
      // Every resource shares the same destination and differs only by its source user.
      TransferResource resource = new TransferResource();
      resource.setDestinationUserId(destination);
      resource.setSourceUserId(user);
      // The checkbox state is copied into the shared applications list before each request is
      // built from it.
      setApplicationTransferParams(googlePlus.isChecked(), googleDrive.isChecked(),
          googleDrivePrivateData.isChecked());
      requests.add(new BatchRequestProcessor.RequestWrapper<TransferResource>(
          AnalyticsUtil.Categories.USER,
          com.google.android.apps.enterprise.cpanel.common.Action.ActionType.TRANSFER,
          resource.getTransferRequest(applications), resource) {
        @Override
        public TransferResource parseResponse(String httpResponse)
            throws HttpCallback.ParseException {
          return TransferResource.parse(httpResponse);
        }
      });
    }
    return requests;
  }

  /**
   * Checking the boxes fires their listeners, which re-evaluate the transfer button and enable the
   * private-data switch.
   */
  void setAllCheckboxes() {
    googlePlus.setChecked(true);
    googleDrive.setChecked(true);
    googleDrivePrivateData.setChecked(true);
  }
}
