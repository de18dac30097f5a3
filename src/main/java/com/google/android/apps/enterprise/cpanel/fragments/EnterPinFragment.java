/*
 * Gates the admin app behind a PIN check, or an account-password check in some environments,
 * before the host activity continues. On resume it first fetches the never-ask preference. If that
 * flag is set, authentication finishes at once. Otherwise it fetches PIN settings from the reauth
 * API, and the returned status picks the challenge screen, a locked-PIN warning or a setup prompt.
 * A submitted PIN is posted to create a reauth proof token. Success notifies the activity, while
 * failures re-prompt, offer a reset, or store the error and return home. The fetched status JSON
 * survives recreation through the saved-instance bundle, so it is not fetched twice.
 */
package com.google.android.apps.enterprise.cpanel.fragments;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import android.support.v4.app.ActivityCompat;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.activities.AuthenticatedBaseActivity;
import com.google.android.apps.enterprise.cpanel.activities.HomeActivity;
import com.google.android.apps.enterprise.cpanel.common.AnalyticsUtil;
import com.google.android.apps.enterprise.cpanel.common.CPanelApplication;
import com.google.android.apps.enterprise.cpanel.common.CpanelInjector;
import com.google.android.apps.enterprise.cpanel.model.JsonModel;
import com.google.android.apps.enterprise.cpanel.model.JsonReauthResponseParser;
import com.google.android.apps.enterprise.cpanel.net.ErrorCode;
import com.google.android.apps.enterprise.cpanel.net.HttpCallback;
import com.google.android.apps.enterprise.cpanel.util.AccountUtil;
import com.google.android.apps.enterprise.cpanel.util.BoqCallback;
import com.google.android.apps.enterprise.cpanel.util.BoqFetchCallback;
import com.google.android.apps.enterprise.cpanel.util.BoqMutateCallback;
import com.google.android.apps.enterprise.cpanel.util.CpanelLogger;
import com.google.android.apps.enterprise.cpanel.util.FrameworkUtil;
import com.google.android.apps.enterprise.cpanel.util.PermissionsUtil;
import com.google.android.apps.enterprise.cpanel.util.Preference;
import com.google.ccc.hosted.boq.adminconsole.securitydatakeys.CloudPinPreferenceRequest;
import com.google.ccc.hosted.boq.adminconsole.securitydatakeys.CloudPinPreferenceResponse;
import com.google.ccc.hosted.boq.adminconsole.securitydatakeys.SetCloudPinPreferenceRequest;
import com.google.ccc.hosted.boq.adminconsole.securitydatakeys.SetCloudPinPreferenceResponse;
import com.google.common.base.Strings;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment to verify PIN.
 */
public class EnterPinFragment extends BasePinFragment implements ActivityCompat.OnRequestPermissionsResultCallback,
    PermissionsUtil.CallBack {

  /**
   * Bundle key for the PIN status JSON saved as a string in onSaveInstanceState and parsed back in
   * onCreate.
   */
  private static final String BUNDLE_PIN_STATUS_OBJECT_KEY = "pin_status_object_key";
  /**
   * Version information of the server side PVI data saved as a token.
   */
  private static final String VERSION_INFO = "version_info";
  /**
   * credential type field
   */
  private static final String CREDENTIAL_TYPE = "credentialType";

  /**
   * Request code given to PermissionsUtil and matched in onRequestPermissionsResult; results with
   * any other code go to the superclass.
   */
  private static final int REQUEST_GET_ACCOUNTS = 1;

  /**
   * Appended by getSetupUrl to the server's setup URL so the reset flow can return to the app
   * through its own URI scheme.
   */
  private static final String CONTINUE_URL_SUFFIX = "?continue=googleadmin://";


  /**
   * Callback for the never-ask preference fetch; it is created in onCheckedResume, so
   * fetchPinStatus, onRequestAccepted and onRequestDeclined depend on a resume having run first.
   */
  private BoqFetchCallback<CloudPinPreferenceResponse> callbackForGetCloudPinRequest;
  private PermissionsUtil permissionsUtil;
  /**
   * Verification spinner shown in doAction; hideProgressDialog nulls it so a second dismiss is
   * skipped.
   */
  ProgressDialog progressDialog;
  private static final List<String> REQUIRED_PERMISSIONS = Arrays.asList(Manifest.permission.GET_ACCOUNTS);
  /**
   * Optional token from the fragment arguments; when non-empty it is sent as version_info both on
   * the settings fetch and in the PIN post.
   */
  private String pviToken;
  private int pinLength;
  /**
   * Set once GET_ACCOUNTS is declined, so requestPermissions does not ask again on later resumes.
   */
  private boolean permissionsDenied;
  /**
   * Last status JSON from the settings endpoint; when non-null, onCheckedResume replays it instead
   * of fetching again.
   */
  private JSONObject pinStatus;

  /**
   * Preference flag set when the PIN-to-password notice is acknowledged with OK, after which the
   * notice is skipped.
   */
  private static final String SHOWN_PIN_TO_PASSWORD_DIALOG_PREF = "shown_pin_to_password_dialog";
  /**
   * Kept so repeated resumes reuse the one notice instead of stacking new dialogs.
   */
  private AlertDialog dialog;

  /**
   * The most recently created Boq callback, either the preference fetch or a never-ask mutate;
   * onPause calls afterCall on whichever it is.
   */
  private BoqCallback<?> boqCallback;

  /**
   * Reauth API path for fetching the PIN settings
   */
  static final String SETTINGS_URL = "settings";

  /**
   * Reauth API path for creating a reauth proof token
   */
  static final String CREATE_RAPT_URL = "reauthProofTokens";

  /**
   * String indicating that the PIN is active (returned as part of getAdminSettings)
   */
  private static final String ACTIVE_PIN = "active";
  /**
   * String indicating that the PIN is locked (returned as part of getAdminSettings)
   */
  private static final String LOCKED_PIN = "locked";

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Restores only on recreation; a parse failure leaves pinStatus null, so the next resume
    // fetches afresh.
    if (savedInstanceState != null) {
      String pinStatusString = savedInstanceState.getString(BUNDLE_PIN_STATUS_OBJECT_KEY, null);

      if (!Strings.isNullOrEmpty(pinStatusString)) {
        try {
          pinStatus = new JSONObject(pinStatusString);
        } catch (JSONException e) {
          Log.e(getClass().getSimpleName(), "something has gone terribly wrong", e);
        }
      }
    }

    // The fragment is both the requesting host and the result listener, so onRequestAccepted and
    // onRequestDeclined land here.
    permissionsUtil = new PermissionsUtil(this, REQUEST_GET_ACCOUNTS, this);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // Nothing is saved before the first status arrives, so a fragment recreated early simply
    // fetches again.
    if (pinStatus != null) {
      outState.putString(BUNDLE_PIN_STATUS_OBJECT_KEY, pinStatus.toString());
    }

    super.onSaveInstanceState(outState);
  }

  @Override
  protected void onCheckedResume() {
    super.onCheckedResume();
    if (getArguments() != null) {
      if (getArguments().containsKey("pvitoken")) {
        pviToken = getArguments().getString("pvitoken");
      }
    }
    // Default length, reset on every resume and replaced by the server value when the status is
    // active or locked.
    pinLength = 4;
    BoqFetchCallback<CloudPinPreferenceResponse> callback = new BoqFetchCallback<CloudPinPreferenceResponse>(getActivity(),
        CloudPinPreferenceResponse.cloudPinPreferenceResponse) {

      @Override
      protected boolean showProgressDialog() {
        return false;
      }

      @Override
      public void onSuccess() {
        // A never-ask preference skips the PIN entirely; a false flag, or any error fetching it,
        // falls through to the PIN settings fetch.
        if (getResponse().getNeverAsk()) {
          onAccountAuthenticated();
        } else {
          continueFetchPinStatus();
        }
      }

      @Override
      public void onError(ErrorCode code) {
        continueFetchPinStatus();
      }

    };
    boqCallback = callback;
    callbackForGetCloudPinRequest = callback;

    // A restored status skips the network: the spinner is hidden and the status is dispatched as
    // if just fetched.
    if (pinStatus == null) {
      fetchPinStatus();
    } else {
      hideProgress();
      handlePinStatus(pinStatus);
    }
  }

  private void fetchPinStatus() {
    // The preference fetch needs GET_ACCOUNTS; without it the user is asked, and the
    // PermissionsUtil callbacks restart the fetch.
    if (PermissionsUtil.havePermissions(getActivity(), REQUIRED_PERMISSIONS)) {
      CloudPinPreferenceRequest request = CloudPinPreferenceRequest.getDefaultInstance();
      CpanelInjector.getInstance().getBoqApiaryUtil().fetch(CloudPinPreferenceRequest.cloudPinPreferenceRequest, request,
          callbackForGetCloudPinRequest);
    } else {
      requestPermissions();
    }
  }

  private void requestPermissions() {
    if (permissionsDenied) {
      return;
    }
    permissionsUtil.requestPermissions(REQUIRED_PERMISSIONS,
        Arrays.asList(R.string.get_accounts));
  }

  private void continueFetchPinStatus() {
    // This environment flag replaces the PIN challenge with an account password confirmation
    // through AccountManager.
    if (CPanelApplication.getEnvironment().usePasswordInsteadOfPin()) {
      maybeShowPasswordDialog();
    } else {
      HttpCallback<JSONObject> callback = new HttpCallback<JSONObject>() {
        @Override
        public JSONObject parseResponse(String response) {
          return JsonModel.parseSafe(response);
        }

        @Override
        public void onPreExecute() {
        }

        @Override
        public void onPostExecute() {
          // Runs on both success and error, so the spinner is hidden on either path.
          hideProgress();
        }

        @Override
        public void onSuccess() {
          // Skips handling if the fragment's activity is gone or finishing by the time the
          // response arrives.
          if (getActivity() == null || getActivity().isFinishing()) {
            return;
          }

          trackEvent(AnalyticsUtil.Actions.GET, AnalyticsUtil.Labels.SUCCESS);
          // Stored so onSaveInstanceState can persist it and a recreated fragment avoids
          // refetching.
          pinStatus = getResponse();
          handlePinStatus(pinStatus);
        }

        @Override
        public void onError(ErrorCode errorCode) {
          trackEvent(AnalyticsUtil.Actions.GET, AnalyticsUtil.Labels.FAILURE, errorCode);
          redirectToErrorFragment(errorCode);
        }
      };

      String url;
      // For example, token abc adds the query version_info=abc to the settings URL; a null or
      // empty token sends no query.
      if (!Strings.isNullOrEmpty(pviToken)) {
        url = FrameworkUtil.makeReauthApiUrl(SETTINGS_URL, VERSION_INFO + "=" + pviToken);
      } else {
        url = FrameworkUtil.makeReauthApiUrl(SETTINGS_URL);
      }
      HttpGet req = new HttpGet(url);
      // Executes the request
      CpanelInjector.getInstance()
          .getAuthenticatedHttpClient(req, callback, getActivity(), "https://www.googleapis.com/auth/accounts.reauth").execute();
    }
  }

  private void maybeShowPasswordDialog() {
    Activity activity = getActivity();
    if ((activity == null) || activity.isFinishing()) {
      return;
    }
    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
    // After the notice has been acknowledged, the password check starts directly; otherwise the
    // notice is shown first.
    if (sharedPreferences.getBoolean(SHOWN_PIN_TO_PASSWORD_DIALOG_PREF, false)) {
      requestPassword();
    } else {
      if (dialog == null) {
        dialog = new AlertDialog.Builder(activity)
            .setMessage(R.string.cloudpin_to_password)
            .setPositiveButton(
                R.string.msg_ok, new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialog, int which) {
                    // The flag is written before the check starts, so the notice stays hidden even
                    // if the password check then fails.
                    sharedPreferences.edit().putBoolean(SHOWN_PIN_TO_PASSWORD_DIALOG_PREF, true).apply();
                    requestPassword();
                  }
                })
            .setOnCancelListener(new DialogInterface.OnCancelListener() {
              @Override
              public void onCancel(DialogInterface dialog) {
                // Dismissing the notice without pressing OK is treated as an authentication
                // failure.
                redirectToErrorFragment(ErrorCode.AUTH_TOKEN_ERROR);
              }
            })
            .show();
      }
    }
  }

  private void requestPassword() {
    Activity activity = getActivity();
    if ((activity == null) || activity.isFinishing()) {
      return;
    }

    Account adminAccount = AccountUtil.getActiveAccount(activity);
    AccountManager accountManager = AccountManager.get(activity);
    // With an activity supplied, confirmCredentials shows the system credential prompt. Its
    // bundle's KEY_BOOLEAN_RESULT says whether the password matched. A false result, cancellation,
    // I/O error or authenticator error all map to AUTH_TOKEN_ERROR.
    accountManager.confirmCredentials(adminAccount, null, activity, new AccountManagerCallback<Bundle>() {
      @Override
      public void run(AccountManagerFuture<Bundle> future) {
        try {
          Bundle bundle = future.getResult();
          if (bundle.getBoolean(AccountManager.KEY_BOOLEAN_RESULT)) {
            onAccountAuthenticated();
          } else {
            redirectToErrorFragment(ErrorCode.AUTH_TOKEN_ERROR);
          }
        } catch (OperationCanceledException | IOException | AuthenticatorException e) {
          redirectToErrorFragment(ErrorCode.AUTH_TOKEN_ERROR);
        }
      }
    }, null);
  }

  private void handlePinStatus(JSONObject object) {
    String status = JsonReauthResponseParser.INSTANCE.getPinStatus(object);
    // completeUrl is set before branching so both the reset warning and the setup prompt can open
    // it.
    completeUrl = getSetupUrl(object);
    // Comparison ignores case. Active shows the challenge with the server's length, and locked
    // warns before offering a reset. Any other status is treated as no PIN set.
    if (status.equalsIgnoreCase(ACTIVE_PIN)) {
      pinLength = JsonReauthResponseParser.INSTANCE.getPinLength(object);
      showPinChallengeScreen(pinLength);
    } else if (status.equalsIgnoreCase(LOCKED_PIN)) {
      pinLength = JsonReauthResponseParser.INSTANCE.getPinLength(object);
      // display a warning about doing a reset
      showWarningBeforeResetPin(ErrorCode.PIN_LOCKED);
    } else {
      promptForSettingPin();
    }
  }

  private void showPinChallengeScreen(int pinLength) {
    show(getString(R.string.pin_enter_pin), pinLength);
  }

  /**
   * Static, so the setup URL can be built from a status JSON without a fragment instance; the
   * continue suffix is always appended.
   */
  public static String getSetupUrl(JSONObject object) {
    String setupUrl = JsonReauthResponseParser.INSTANCE.getSetupUrl(object);
    setupUrl += CONTINUE_URL_SUFFIX;
    return setupUrl;
  }

  @Override
  public void onPause() {
    super.onPause();
    // Dismisses any verification dialog so it does not outlive the pause, then lets the last Boq
    // callback run its after-call cleanup.
    hideProgressDialog();
    if (boqCallback != null) {
      boqCallback.afterCall();
    }
  }

  /**
   * Posts the entered PIN to the reauth proof-token endpoint; the callback decides among
   * authenticating, re-prompting, offering a reset or leaving.
   */
  @Override
  protected void doAction(String pin) {
    HttpCallback<JSONObject> callback = new HttpCallback<JSONObject>() {
      @Override
      public JSONObject parseResponse(String response) {
        return JsonModel.parseSafe(response);
      }

      @Override
      public void onPreExecute() {
        // The dialog is only shown while an activity is attached; otherwise the request still runs
        // without a spinner.
        if (getActivity() == null || getActivity().isFinishing()) {
          return;
        }

        progressDialog = ProgressDialog.show(getActivity(), "", getString(R.string.pd_verifying_pin));
        progressDialog.show();
      }

      @Override
      public void onPostExecute() {
        hideProgressDialog();
      }

      @Override
      public void onSuccess() {
        if (getActivity() == null || getActivity().isFinishing()) {
          return;
        }
        trackEvent(AnalyticsUtil.Actions.VERIFY_PIN, AnalyticsUtil.Labels.SUCCESS);
        onAccountAuthenticated();
      }

      @Override
      public void onError(ErrorCode errorCode) {
        trackEvent(AnalyticsUtil.Actions.VERIFY_PIN, AnalyticsUtil.Labels.FAILURE, errorCode);
        // INVALID_GRANT means a wrong PIN and re-shows the entry screen. A locked or unset PIN
        // offers the reset path. Every other code leaves through redirectToErrorFragment.
        if (errorCode == ErrorCode.INVALID_GRANT) {
          onWrongPinEntered();
        } else if (errorCode == ErrorCode.PIN_LOCKED || errorCode == ErrorCode.PIN_NOTSET) {
          // Tell the user that this is not really recommended behavior and such
          showWarningBeforeResetPin(errorCode);
        } else {
          // some other error, redirect to error fragment
          redirectToErrorFragment(errorCode);
        }
      }
    };

    String url = FrameworkUtil.makeReauthApiUrl(CREATE_RAPT_URL);

    JSONObject obj = new JSONObject();
    try {
      // The body becomes {"credentialType":"pin","pin":<entered>}, plus version_info only when the
      // token is non-empty.
      obj.put(CREDENTIAL_TYPE, "pin");
      obj.put("pin", pin);
      if (!Strings.isNullOrEmpty(pviToken)) {
        obj.put(VERSION_INFO, pviToken);
      }
    } catch (JSONException e) {
      Log.e(getClass().getSimpleName(), "something has gone terribly wrong", e);
    }

    HttpPost req = new HttpPost(url);
    FrameworkUtil.addJsonPayload(req, obj);
    CpanelInjector.getInstance()
        .getAuthenticatedHttpClient(req, callback, getActivity(), "https://www.googleapis.com/auth/accounts.reauth").execute();
  }

  /**
   * Logs an error message, stores the error code as the active account error and then redirects back to the
   * default fragment
   *
   * @param errorCode error code that was generated by an restful operation
   */
  private void redirectToErrorFragment(ErrorCode errorCode) {
    // The error is stored and logged before the activity check, so it is recorded even if the
    // fragment has already detached.
    Preference.ACTIVE_ACCOUNT_ERROR.set(errorCode.toString());
    CpanelLogger.logAuthError((String) Preference.ACTIVE_ACCOUNT.get(), errorCode);
    // The cast assumes the host is a HomeActivity.
    HomeActivity activity = (HomeActivity) getActivity();
    if (activity == null || activity.isFinishing()) {
      return;
    }
    activity.showDefaultCategory();
  }

  /**
   * Builds a mutate callback that only records analytics and shows a toast on failure. The
   * callback is also stored in boqCallback, so onPause runs afterCall on it. An empty beforeCall
   * means no pre-call work runs.
   */
  private BoqMutateCallback<SetCloudPinPreferenceResponse> getSetNACallback(final AnalyticsUtil.Actions action) {
    boqCallback = new BoqMutateCallback<SetCloudPinPreferenceResponse>(getActivity(),
        SetCloudPinPreferenceResponse.setCloudPinPreferenceResponse) {
      @Override
      public void onSuccess() {
        AnalyticsUtil.trackEvent(AnalyticsUtil.Categories.CLOUDPIN_NEVERASK.getCategory(), action.getAction(), AnalyticsUtil.Labels.SUCCESS.getLabel());
      }

      @Override
      public void onError(ErrorCode code) {
        AnalyticsUtil.trackEvent(AnalyticsUtil.Categories.CLOUDPIN_NEVERASK.getCategory(), action.getAction(), AnalyticsUtil.Labels.FAILURE.getLabel());
        Activity activity = EnterPinFragment.this.getActivity();
        if ((activity == null) || activity.isFinishing()) {
          return;
        }
        Toast.makeText(activity, R.string.pin_set_failure, Toast.LENGTH_LONG).show();
      }

      @Override
      public void beforeCall() {
      }
    };
    return (BoqMutateCallback<SetCloudPinPreferenceResponse>) boqCallback;
  }

  private void onAccountAuthenticated() {
    // Only an AuthenticatedBaseActivity host is notified; with any other host, nothing happens.
    if (getActivity() instanceof AuthenticatedBaseActivity) {
      AuthenticatedBaseActivity activity = (AuthenticatedBaseActivity) getActivity();
      activity.onAccountAuthenticated();
    }
  }

  private void onWrongPinEntered() {
    // Re-shows the entry screen with the wrong-PIN message.
    show(getString(R.string.pin_wrong_pin));
  }

  private void promptForSettingPin() {
    if (getActivity() != null && !getActivity().isFinishing()) {
      // Decline saves never-ask on the server and authenticates at once without waiting for the
      // mutate, whose failure only shows a toast. Accept opens the setup URL in the reset flow.
      AlertDialog dialog = CpanelInjector.getInstance().getDeclineAcceptAlertDialog(getActivity(),
          getString(R.string.pin_setup_prompt, Preference.ACTIVE_ACCOUNT.get()),
          new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
              trackEvent(AnalyticsUtil.Actions.SET, AnalyticsUtil.Labels.DECLINE);
              BoqMutateCallback<SetCloudPinPreferenceResponse> setNACallback = getSetNACallback(AnalyticsUtil.Actions.SETTRUE);
              SetCloudPinPreferenceRequest request = SetCloudPinPreferenceRequest.newBuilder().setNeverAsk(true).build();
              CpanelInjector.getInstance().getBoqApiaryUtil().mutate(SetCloudPinPreferenceRequest.setCloudPinPreferenceRequest, request,
                  setNACallback);
              onAccountAuthenticated();
            }
          }, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
              trackEvent(AnalyticsUtil.Actions.SET, AnalyticsUtil.Labels.ACCEPT);
              BasePinFragment.launchResetPinActivity(getActivity(), completeUrl);
            }
          });

      // Both outside-touch and back dismissal are disabled, so the user must pick one of the two
      // buttons.
      dialog.setCanceledOnTouchOutside(false);
      dialog.setCancelable(false);
      dialog.show();
    }
  }

  private void showWarningBeforeResetPin(final ErrorCode errorCode) {

    if (getActivity() != null && !getActivity().isFinishing()) {
      AlertDialog dialog = CpanelInjector.getInstance()
          .getOkCancelAlertDialog(getActivity(), errorCode.getErrorMessage(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
              // Reset opens the setup URL. Cancel returns to the challenge using the last known
              // pinLength, which is 4 unless the server supplied one.
              BasePinFragment.launchResetPinActivity(getActivity(), completeUrl);
            }
          }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
              showPinChallengeScreen(pinLength);
            }
          });
      dialog.setCancelable(false);
      dialog.setCanceledOnTouchOutside(false);
      dialog.show();
    }
  }

  private void hideProgressDialog() {
    if (progressDialog != null) {
      progressDialog.dismiss();
      progressDialog = null;
    }
  }

  private void hideProgress() {
    // Swaps the loading spinner for the PIN layout; skipped if the view has not been created yet.
    View view = getView();
    if (view != null) {
      view.findViewById(R.id.progress_bar).setVisibility(View.GONE);
      view.findViewById(R.id.cloud_pin_parent).setVisibility(View.VISIBLE);
    }
  }

  @Override
  public String getTitle() {
    return getString(R.string.app_name);
  }

  @Override
  public void onRequestAccepted() {
    // Once the permission is granted, this runs the same preference fetch that fetchPinStatus
    // would have started.
    CpanelInjector.getInstance().getBoqApiaryUtil().fetch(CloudPinPreferenceRequest.cloudPinPreferenceRequest,
        CloudPinPreferenceRequest.getDefaultInstance(), callbackForGetCloudPinRequest);
  }

  @Override
  public void onRequestDeclined() {
    permissionsDenied = true;
    // Fetch the CloudPin status to at least fail gracefully
    CpanelInjector.getInstance().getBoqApiaryUtil().fetch(CloudPinPreferenceRequest.cloudPinPreferenceRequest,
        CloudPinPreferenceRequest.getDefaultInstance(), callbackForGetCloudPinRequest);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    // Only this fragment's request code is routed to PermissionsUtil, which then calls
    // onRequestAccepted or onRequestDeclined.
    if (requestCode == REQUEST_GET_ACCOUNTS) {
      permissionsUtil.checkPermissionStatus(permissions, grantResults);
    } else {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
  }

}
