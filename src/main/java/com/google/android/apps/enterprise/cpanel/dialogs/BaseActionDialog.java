package com.google.android.apps.enterprise.cpanel.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.messageformat.MessageFormat;
import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.common.CPanelApplication;
import com.google.android.apps.enterprise.cpanel.common.CpanelInjector;
import com.google.android.apps.enterprise.cpanel.common.ParentActivity;
import com.google.android.apps.enterprise.cpanel.model.ActionDialogParameters;
import com.google.android.apps.enterprise.cpanel.model.CpanelListItem;
import com.google.android.apps.enterprise.cpanel.net.ErrorCode;
import com.google.android.apps.enterprise.cpanel.util.BatchRequestProcessor;
import com.google.android.apps.enterprise.cpanel.util.ClearcutManager;
import com.google.android.apps.enterprise.cpanel.util.FrameworkUtil;
import com.google.android.apps.enterprise.cpanel.util.TextViewUtil;
import com.google.android.apps.enterprise.cpanel.view.AutoHideSnackbar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base class for a dialog that shows warning, sends a collection of requests in
 * a batch, processes responses for each separate request, and in the case of
 * failure, utilizes UI to show failed requests and asks user to try again.
 *
 * @see BatchRequestProcessor
 */
public abstract class BaseActionDialog<T extends CpanelListItem> extends AlertDialog {
  /**
   * Modified in place when some requests fail: the contents are replaced by the failed entities.
   * The list passed in must therefore be modifiable, and the caller sees the change.
   */
  protected List<T> entities;
  protected final Callback callback;
  protected final Fragment fragment;
  protected final Activity activity;
  protected final View fab;
  // Map entities for which actual operation failed with corresponding
  // error code.
  private Map<T, ErrorCode> entityToErrorMap;
  private BatchRequestProcessor<T> processor;
  /**
   * Set when OK is clicked. The delete latency metrics are measured from this time to the batch
   * callback.
   */
  private long clearCutStartTime;

  /**
   * Named argument for the ICU plural in the progress message.
   */
  private static final String ICU_COUNT = "COUNT";

  public interface Callback {
    /**
     * Callback used to notify activity if operation has been successfully
     * completed.
     */
    void onActionSuccessfullyCompleted();
  }

  ViewGroup dialogView;

  /**
   * The fragment must be attached to an activity. That activity supplies the dialog context, the
   * strings and the layout inflater.
   */
  public BaseActionDialog(Fragment fragment, List<T> entities, Callback callback, View fab) {
    super(fragment.getActivity());
    this.entities = entities;
    this.callback = callback;
    this.fragment = fragment;
    this.activity = fragment.getActivity();
    this.fab = fab;
    this.entityToErrorMap = new HashMap<T, ErrorCode>();
    // Empty container that is kept for the dialog's lifetime. initAndShow clears it and inflates
    // the real layout into it each time.
    dialogView = (ViewGroup)
        activity.getLayoutInflater().inflate(R.layout.base_action_dialog_empty, null);
  }

  public BaseActionDialog(Fragment fragment, ActionDialogParameters<T> params) {
    this(fragment, params.entities, params.callback, params.fab);
  }

  /**
   * Gets the dialog layout resource id. BaseActionDialog uses
   * base_action_dialog layout
   *
   * @param showFailures Indicates if we are showing failures
   * @return Layout resource id
   */
  protected int getLayoutResource(boolean showFailures) {
    return R.layout.base_action_dialog;
  }

  /**
   * Returns the parameters needed to recreate the dialog, or null if it is
   * not showing.
   */
  public ActionDialogParameters<T> getParameters() {
    // Null when the dialog is not showing, so there is nothing to restore.
    if (isShowing()) {
      return new ActionDialogParameters<T>(entities, callback, fab);
    }
    return null;
  }

  /**
   * Shows the top level dialog.
   */
  public void initAndShow(String title, String buttonText) {
    initAndShow(title, buttonText, false, false);
  }

  public void initAndShow() {
    initAndShow(activity.getString(R.string.action_confirmation_title), getButtonText(),
        false, false);
  }

  /**
   * With displayErrors set, the list is shown and each row's second line holds that entity's
   * error. With partialFailure set, Cancel still reports success, because part of the batch
   * already went through.
   */
  private void initAndShow(
      String title, String buttonText, final boolean displayErrors, final boolean partialFailure) {
    // Retry calls this again on the same container. Without the clear, a second layout would be
    // stacked under the first.
    dialogView.removeAllViews();
    activity.getLayoutInflater().inflate(getLayoutResource(displayErrors), dialogView);
    setTitle(title);

    if (displayErrors) {
      ((TextView) dialogView.findViewById(R.id.main_text)).setText("");
    } else {
      ((TextView) dialogView.findViewById(R.id.main_text)).setText(
          Html.fromHtml(FrameworkUtil.unescapeHtml(
              activity.getResources().getQuantityString(getWarningMessageId(), entities.size(),
                  entities.size()))));
    }
    ((LinearLayout) dialogView.findViewById(R.id.list_view)).removeAllViews();
    // A single entity with no errors gets no list, because the warning text already covers it.
    // Error views always list the entities, even when there is only one.
    if (entities.size() > 1 || displayErrors) {
      for (T item : entities) {
        View entityView = activity.getLayoutInflater().inflate(R.layout.entity_list_item, null);
        ImageView icon = (ImageView) entityView.findViewById(R.id.icon_listEntity);
        TextView mainText = (TextView) entityView.findViewById(R.id.txt_firstLine);
        TextView subText = (TextView) entityView.findViewById(R.id.txt_secondLine);
        populateListItem(item, icon, mainText, subText);
        // Null for entities that are not in the error map. It is only used when errors are
        // displayed.
        ErrorCode errorCode = entityToErrorMap.get(item);
        if (displayErrors) {
          TextViewUtil.showHideText(subText, getErrorMessage(errorCode));
        }
        // The third line is not used here.
        TextViewUtil.showHideText(entityView, R.id.txt_thirdLine, null);
        ((LinearLayout) dialogView.findViewById(R.id.list_view)).addView(entityView);
      }
    }
    setView(dialogView);
    // With the extra button, OK moves to the negative slot and Cancel to the neutral slot. This
    // leaves the positive slot free.
    boolean showingExtraButton = showExtraButton();
    setButton(showingExtraButton ? DialogInterface.BUTTON_NEGATIVE : DialogInterface.BUTTON_POSITIVE,
        buttonText, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            onOkButtonClick();
          }
        });
    setButton(showingExtraButton ? DialogInterface.BUTTON_NEUTRAL : DialogInterface.BUTTON_NEGATIVE,
        activity.getString(R.string.msg_cancel), new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            if (partialFailure) {
              // Some of the actions have succeeded, so the caller is notified.
              callback.onActionSuccessfullyCompleted();
            }
            dismiss();
          }
        });
    // Buttons and view are set before show(). On retry the same dialog is shown again with new
    // contents.
    show();
    // The button views take their labels on the first show only, so a retry relabels its button.
    getButton(showingExtraButton ? DialogInterface.BUTTON_NEGATIVE
        : DialogInterface.BUTTON_POSITIVE).setText(buttonText);
  }

  protected boolean showExtraButton() {
    return false;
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

  /**
   * Builds the requests for the action which has to be performed for the
   * corresponding entities.
   *
   * @return A list of wrapper objects containing request and entity.
   */
  protected abstract List<BatchRequestProcessor.RequestWrapper<?>> getRequestList();

  /**
   * Gets the Id of the plural warning message displayed in the dialog.
   *
   * @return The plural message Id
   */
  protected abstract int getWarningMessageId();

  /**
   * Gets the Id of the progress message shown while the requests are
   * processed.
   *
   * @return The resource id
   */
  protected abstract int getProgressMessageId();

  /**
   * Gets the title Id of the partial failure message shown in the dialog for a
   * failed batch request.
   *
   * @return The resource id
   */
  protected abstract int getPartialFailureTitleMessageId();

  /**
   * Gets the Id of the plural success message.
   *
   * @return The resource Id
   */
  protected abstract int getSuccessMessageId();

  /**
   * Gets the Id of the failure message shown in the dialog when all the
   * requests specified in the batch have failed.
   *
   * @return the resource id
   */
  protected abstract int getAllFailedMessageId();

  /**
   * Gets the text to be displayed for the Ok button
   *
   * @return the button text
   */
  protected abstract String getButtonText();

  /**
   * Gets the error message corresponding to the error code.
   *
   * @return The error message
   */
  protected abstract String getErrorMessage(ErrorCode errorCode);

  /**
   * Populates the listItem associated with the action being performed in the
   * dialog.
   *
   * @param entity Entity corresponding to the API call
   * @param icon ImageView for the list item Icon
   * @param mainText Main text view for the list item
   * @param secondaryText Secondary text view for the list item
   */
  protected abstract void populateListItem(
      T entity, ImageView icon, TextView mainText, TextView secondaryText);

  protected abstract T parseResponse(String httpResponse);

  /**
   * Gets a new processor for every click, so dismissProgressDialog acts on the latest batch.
   */
  void onOkButtonClick() {
    clearCutStartTime = System.currentTimeMillis();
    processor = CpanelInjector.getInstance().getBatchRequestProcessor(activity);

    final List<BatchRequestProcessor.RequestWrapper<?>> requestList = getRequestList();
    // Captured before the batch runs. It is the success count and the bound that separates partial
    // from total failure. Example: 5 requests with 2 failures gives a partial-failure title for 2
    // and a retry list of 2.
    final int initialRequests = requestList.size();

    String progressMessage = MessageFormat.formatNamedArgs(
        activity, getProgressMessageId(), ICU_COUNT, requestList.size());

    processor.execute(progressMessage, fragment.getClass(),
        requestList, new BatchRequestProcessor.Callback<T>() {
      @Override
      public void onActionsComplete(Map<T, ErrorCode> failedEntities) {
        if (failedEntities.size() == 0) {
          String message = activity.getResources().getQuantityString(
              getSuccessMessageId(), initialRequests, initialRequests);
          closeDialogWithSnackbarMessage(message);

          // Latency is logged only for the user-delete and group-delete success messages.
          if (getSuccessMessageId() == R.plurals.user_delete_success) {
            ClearcutManager.getInstance(CPanelApplication.getCPanelApplicationContext())
              .logDeleteUserLatencyMetrics(
                  (System.currentTimeMillis() - clearCutStartTime), initialRequests);
          } else if (getSuccessMessageId() == R.plurals.group_delete_success) {
            ClearcutManager.getInstance(CPanelApplication.getCPanelApplicationContext())
              .logDeleteGroupLatencyMetrics(
                  (System.currentTimeMillis() - clearCutStartTime), initialRequests);
          }
          postExecute();
        } else {
          // Narrows entities to the failed ones, so the retry dialog and its parameters cover only
          // those. The order follows the map's key set.
          entities.clear();
          entities.addAll(failedEntities.keySet());
          entityToErrorMap = failedEntities;
          String title;
          // Fewer failures than requests means some succeeded. Only this case calls
          // postExecute(failedEntities) and makes Cancel notify the callback.
          if (failedEntities.size() < initialRequests) {
            title = activity.getResources().getQuantityString(
                getPartialFailureTitleMessageId(), failedEntities.size(), failedEntities.size());
            initAndShow(title, activity.getString(R.string.try_again), true, true);
            postExecute(failedEntities);
          } else {
            // All the requests have failed.
            title = activity.getString(getAllFailedMessageId());
            // Nothing succeeded, so Cancel does not notify the callback.
            initAndShow(title, activity.getString(R.string.try_again), true, false);
          }
        }
      }
    });
  }

  /**
   * Called after the dialog completed processing without failure messages.
   */
  void postExecute() {}

  /**
   * Called with the failed entities when dialog completed processing with
   * failure messages.
   */
  protected void postExecute(Map<T, ErrorCode> failedEntities) {}

  /**
   * The activity must be a ParentActivity, or this cast throws. The callback is notified whether
   * or not the dialog was still showing.
   */
  private void closeDialogWithSnackbarMessage(String message) {
    AutoHideSnackbar snackbar = ((ParentActivity) activity).getSnackbar();
    FrameworkUtil.showSnackbar(snackbar, message, null, fab, null);
    if (isShowing()) {
      dismiss();
    }
    callback.onActionSuccessfullyCompleted();
  }
}
