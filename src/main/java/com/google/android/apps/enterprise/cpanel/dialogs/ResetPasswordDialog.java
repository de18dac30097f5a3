/*
 * Shows a password-reset dialog for one user, sends the new password to the directory API, and
 * then offers to email the user about it. showDialog builds the view and buttons through
 * ResetPasswordUtil, which holds the password fields and the force-change checkbox. resetPassword
 * validates those fields and issues an authenticated PUT. On success it closes the dialog and
 * shows a snackbar whose action either fetches a change-password link and mails it, or sends a
 * plain notification. getParameters and showDialog(params) let the typed state be captured while
 * the dialog is showing and restored into a new instance.
 */
package com.google.android.apps.enterprise.cpanel.dialogs;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.common.AnalyticsUtil;
import com.google.android.apps.enterprise.cpanel.common.CpanelInjector;
import com.google.android.apps.enterprise.cpanel.common.ParentActivity;
import com.google.android.apps.enterprise.cpanel.common.PrivilegesManager;
import com.google.android.apps.enterprise.cpanel.model.ResetPasswordDialogParameters;
import com.google.android.apps.enterprise.cpanel.model.UserObj;
import com.google.android.apps.enterprise.cpanel.net.ErrorCode;
import com.google.android.apps.enterprise.cpanel.net.HttpCallback;
import com.google.android.apps.enterprise.cpanel.util.BoqFetchCallback;
import com.google.android.apps.enterprise.cpanel.util.CpanelLogger;
import com.google.android.apps.enterprise.cpanel.util.FrameworkUtil;
import com.google.android.apps.enterprise.cpanel.util.Preference;
import com.google.android.apps.enterprise.cpanel.util.ResetPasswordUtil;
import com.google.android.apps.enterprise.cpanel.view.AutoHideSnackbar;
import com.google.ccc.hosted.boq.adminconsole.userdatakeys.GetChangePasswordLinkRequest;
import com.google.ccc.hosted.boq.adminconsole.userdatakeys.GetChangePasswordLinkResponse;
import com.google.common.base.Ascii;
import com.google.common.base.Strings;

import javax.annotation.Nullable;

import org.apache.http.client.methods.HttpPut;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class instantiates UI necessary for resetting a user password.
 */
public class ResetPasswordDialog extends AlertDialog {

  /**
   * Shared by the PUT and the link fetch. Each path sets it when it starts and clears it through
   * dismissProgressDialog, so only the latest spinner is tracked.
   */
  private ProgressDialog progressDialog;
  private final Activity activity;
  private final ResetPasswordUtil util;
  private final UserObj user;
  /**
   * May be null. When set, it is told about a successful reset before the snackbar appears.
   */
  @Nullable
  private BaseActionDialog.Callback callback;

  public ResetPasswordDialog(
      Activity activity, UserObj user, @Nullable BaseActionDialog.Callback callback) {
    super(activity);
    this.activity = activity;
    // The util is created once per dialog and bound to the inflated view only in showDialog, so
    // its getters hold field values only after that call.
    util = new ResetPasswordUtil(this.activity);
    this.user = user;
    this.callback = callback;
  }

  public ResetPasswordDialog(Activity activity, ResetPasswordDialogParameters params) {
    this(activity, params.user, params.callback);
  }

  /**
   * Returns a snapshot of the entered passwords and flags only while the dialog is visible. Once
   * it is dismissed this returns null, so callers must check before saving state.
   */
  @Nullable
  public ResetPasswordDialogParameters getParameters() {
    if (isShowing()) {
      return new ResetPasswordDialogParameters(user, callback,
          util.isAutoPopulated(), util.getPassword(),
          util.getPasswordReEntered(), util.changePasswordAtNextLogin());
    }
    return null;
  }

  public void showDialog() {
    setTitle(R.string.title_user_reset_password);
    View v = activity.getLayoutInflater().inflate(R.layout.password_edit_dialog,
        null);
    setView(v);
    util.onCreate(v, true);
    // The positive button gets an empty listener here so that it exists. Its real handler is
    // attached in onShow below.
    setButton(AlertDialog.BUTTON_POSITIVE, activity
        .getString(R.string.reset_password_short),
        new DialogInterface.OnClickListener() {

          @Override
          public void onClick(DialogInterface dialog, int which) {
          }
        });
    setButton(AlertDialog.BUTTON_NEGATIVE, activity
        .getString(R.string.msg_cancel),
        new DialogInterface.OnClickListener() {

          @Override
          public void onClick(DialogInterface dialog, int which) {
            ResetPasswordDialog.this.dismiss();
          }
        });
    setOnShowListener(new DialogInterface.OnShowListener() {
      @Override
      public void onShow(final DialogInterface dialogInterface) {
        Button button = getButton(DialogInterface.BUTTON_POSITIVE);
        // Replacing the button's own click listener after show bypasses AlertDialog's automatic
        // dismiss. A failed validation in resetPassword therefore leaves the dialog open for
        // correction.
        button.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            resetPassword(user);
          }
        });
      }
    });
    show();
  }

  public void showDialog(ResetPasswordDialogParameters params) {
    recreateDialog(params);
  }

  private void recreateDialog(ResetPasswordDialogParameters params) {
    // showDialog must run first so the util is bound to fresh views before saved values are
    // written back into them.
    showDialog();
    // When changePass is false, auto-population is switched off and the saved texts are restored.
    // A null or empty saved text is skipped, leaving that field as showDialog built it.
    if (!params.changePass) {
      util.setAutoPopulated(false);
      if (!Strings.isNullOrEmpty(params.passText1)) {
        util.setPassword1(params.passText1);
      }

      if (!Strings.isNullOrEmpty(params.passText2)) {
        util.setPassword2(params.passText2);
      }
    }

    // The force-change checkbox is only ever unchecked here. A saved true keeps whatever state
    // showDialog produced.
    if (!params.forcePassChange) {
      util.uncheckPass();
    }
  }

  void resetPassword(final UserObj user) {
    // Invalid input returns early with no request, and the dialog stays open because the positive
    // button does not auto-dismiss.
    if (!util.validateInput()) {
      return;
    }

    // Records whether the password was generated or typed, based on the util's auto-populate flag
    // at submit time.
    AnalyticsUtil.trackEvent(AnalyticsUtil.Categories.USER.getCategory(),
        AnalyticsUtil.Actions.RESET_PASSWORD.getAction(), util
        .isAutoPopulated() ? AnalyticsUtil.Labels.AUTO_GENERATED.getLabel()
        : AnalyticsUtil.Labels.MANUAL_ENTRY.getLabel());
    // The new password goes as a JSON body in a PUT to the user's directory resource, addressed by
    // user id.
    HttpPut request = new HttpPut(FrameworkUtil.makeCloudDirectoryUrl(
        "users", user.getId()));
    FrameworkUtil.addJsonPayload(request,
        getInputDataAsJson());
    progressDialog = ProgressDialog.show(activity, "", "");
    CpanelInjector.getInstance().getAuthenticatedHttpClient(
        request, new HttpCallback<UserObj>() {

          // The reply body is not read; nothing here needs the updated user.
          @Override
          protected UserObj parseResponse(String httpResponse) throws HttpCallback.ParseException {
            return null;
          }

          // Order: notify the caller, drop the spinner, show the snackbar, then close this dialog
          // if it is still up.
          @Override
          public void onSuccess() {
            // Dialog closes and returns control
            if (callback != null) {
              callback.onActionSuccessfullyCompleted();
            }
            dismissProgressDialog();
            // The hosting activity must be a ParentActivity, otherwise this cast throws.
            AutoHideSnackbar snackbar = (
                ((ParentActivity) activity).getSnackbar());
            FrameworkUtil.showSnackbar(
                snackbar,
                activity.getString(R.string.reset_password_success),
                activity.getString(R.string.notify), null,
                new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                    // A generated password, or a forced change at next login, gets a
                    // change-password link by email; otherwise a plain notice is sent. The util is
                    // read when the snackbar action is clicked, which is after the dialog has
                    // closed.
                    if (util.isAutoPopulated() || util.changePasswordAtNextLogin()) {
                      fetchResetPasswordLink(user);
                    } else {
                      sendNotification(user);
                    }
                  }
                }, false);

            if (ResetPasswordDialog.this.isShowing()) {
              ResetPasswordDialog.this.dismiss();
            }
          }

          @Override
          public void onError(ErrorCode code) {
            dismissProgressDialog();
            util.showError(code.getErrorMessage());
            // Compares messages case-insensitively. An access error shows the access text as a
            // toast, and any other error shows the user-not-found text; the dialog itself stays
            // open with the error shown by the util.
            if (Ascii.equalsIgnoreCase(code.getErrorMessage(),
                activity.getString(R.string.error_access))) {
              Toast.makeText(activity,
                  activity.getString(R.string.error_access), Toast.LENGTH_SHORT)
                  .show();
            } else {
              Toast.makeText(activity,
                  activity.getText(R.string.user_not_found), Toast.LENGTH_SHORT)
                  .show();
            }
          }
        }, activity).execute();
  }

  /**
   * The null check makes repeated calls harmless. Clearing the field stops a later call from
   * touching a spinner that is already closed.
   */
  private void dismissProgressDialog() {
    if (progressDialog != null) {
      progressDialog.dismiss();
      progressDialog = null;
    }
  }

  /**
   * Closing the dialog also closes any spinner it started, so none is left over the activity.
   */
  @Override
  public void dismiss() {
    dismissProgressDialog();
    super.dismiss();
  }

  /**
   * Fetches the link to the page where the user can change their password and sends it
   *
   * @param user the user
   */
  private void fetchResetPasswordLink(final UserObj user) {
    // Starts a new spinner in the shared field; both callbacks below clear it.
    progressDialog = ProgressDialog.show(activity, "", "");
    // The customer id comes from stored preferences and is cast to String, so it must have been
    // stored as one.
    GetChangePasswordLinkRequest request = GetChangePasswordLinkRequest.newBuilder()
        .setUserId(user.getId())
        .setCustomerId((String) Preference.CUSTOMER_ID.get())
        .build();

    CpanelInjector.getInstance().getBoqApiaryUtil().fetch(
        GetChangePasswordLinkRequest.getChangePasswordLinkRequest, request,
        new BoqFetchCallback<GetChangePasswordLinkResponse>(
            activity, GetChangePasswordLinkResponse.getChangePasswordLinkResponse) {

          @Override
          public void onSuccess() {
            dismissProgressDialog();
            // The link from the response is passed straight into the system-generated password
            // email.
            sendNotificationForSystemGeneratedPassword(user, getResponse().getChangePasswordLink());
          }

          @Override
          public void onError(ErrorCode errorCode) {
            // On failure the admin only sees a toast, and no email is sent.
            Toast.makeText(activity, activity.getText(R.string.reset_password_link_failed),
                Toast.LENGTH_SHORT).show();
            dismissProgressDialog();
          }
        });
  }

  /**
   * Sends email for reset password link
   *
   * @param user the user
   * @param resetPasswordLink the link where the user can change their password
   */
  private void sendNotificationForSystemGeneratedPassword(UserObj user,
      String resetPasswordLink) {
    // Both email paths log the same SHARE label, so analytics does not tell them apart.
    AnalyticsUtil.trackEvent(AnalyticsUtil.Categories.USER.getCategory(),
        AnalyticsUtil.Actions.RESET_PASSWORD.getAction(),
        AnalyticsUtil.Labels.SHARE.getLabel());
    CpanelInjector.getInstance().getEmailPasswordAction(activity).sendEmailForResetPasswordSystemGenerated(user.getEmail(),
        user.getDomain(), resetPasswordLink);
  }

  /**
   * Sends email which allows the admin send password to another user
   *
   * @param user the user
   */
  private void sendNotification(UserObj user) {
    AnalyticsUtil.trackEvent(AnalyticsUtil.Categories.USER.getCategory(),
        AnalyticsUtil.Actions.RESET_PASSWORD.getAction(),
        AnalyticsUtil.Labels.SHARE.getLabel());
    CpanelInjector.getInstance().getEmailPasswordAction(activity).sendEmailForResetPassword(user.getEmail(),
        user.getDomain());
  }

  private JSONObject getInputDataAsJson() {
    JSONObject inputDataAsJson = new JSONObject();
    try {
      inputDataAsJson.put("password", util.getPassword());
      // changePasswordAtNextLogin is sent only when the admin holds that privilege. Without it,
      // the body carries the password alone.
      if (PrivilegesManager.getInstance().canForcePasswordChange()) {
        inputDataAsJson.put("changePasswordAtNextLogin",
            util.changePasswordAtNextLogin());
      }
    } catch (JSONException e) {
      // A JSON failure is only logged, and the possibly incomplete object is still returned and
      // sent.
      CpanelLogger.logw(e.toString());
    }
    return inputDataAsJson;
  }
}
