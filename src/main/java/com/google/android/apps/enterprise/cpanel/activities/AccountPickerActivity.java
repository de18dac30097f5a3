/*
 * Signs the user in by showing the Google account chooser and checking that the chosen account
 * belongs to an admin. onStart opens the chooser unless the static accountPickerShowing flag says
 * it is already up. The chosen name flows from onActivityResult to verifyAccount, which rejects
 * accounts AccountUtil flags as invalid and otherwise fetches the user's directory record with an
 * authenticated GET. An admin record leads to the home activity, and anything else leads to the
 * account error screen. Play Services availability is checked first unless a test auth service is
 * in use.
 */
package com.google.android.apps.enterprise.cpanel.activities;

import android.accounts.AccountManager;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.common.AnalyticsUtil;
import com.google.android.apps.enterprise.cpanel.common.CPanelApplication;
import com.google.android.apps.enterprise.cpanel.common.CpanelInjector;
import com.google.android.apps.enterprise.cpanel.model.UserObj;
import com.google.android.apps.enterprise.cpanel.net.ErrorCode;
import com.google.android.apps.enterprise.cpanel.net.HttpCallback;
import com.google.android.apps.enterprise.cpanel.util.AccountUtil;
import com.google.android.apps.enterprise.cpanel.util.CpanelLogger;
import com.google.android.apps.enterprise.cpanel.util.FrameworkUtil;
import com.google.android.apps.enterprise.cpanel.util.GooglePlayServicesUtilWrapper;
import com.google.android.apps.enterprise.cpanel.util.Preference;
import com.google.android.gms.common.AccountPicker;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.libraries.performance.primes.metrics.startup.StartupMeasure;

import org.apache.http.client.methods.HttpGet;

/**
 * Shows the account picker and verifies that the selected account belongs to an admin.
 */
public class AccountPickerActivity extends BaseActivity {

  /**
   * Request code for the chooser. Results for 5002 and 5003 reopen it with their own code, which
   * only changes the analytics label, since the chooser is always launched with this code.
   */
  protected static final int REQUEST_ACCOUNT_NAME = 5000;
  
  /**
   * True iff the account picker has been shown and the user has not yet acknowledged it (e.g. by
   * selecting an account or cancelling the dialog).
   */
  protected static boolean accountPickerShowing = false;
  
  private ProgressDialog progressDialog;

  /**
   * Static and non-final, so the object used for the Play Services checks can be replaced.
   */
  static GooglePlayServicesUtilWrapper googlePlayServicesUtil = new GooglePlayServicesUtilWrapper();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Reset before super.onCreate so the first onStart of a new instance opens the chooser.
    accountPickerShowing = false;
    super.onCreate(savedInstanceState);
    StartupMeasure.get().onActivityInit();
  }

  // Opens the account picker dialog unless it is already showing.
  @Override
  public void onStart() {
    super.onStart();
    // onStart runs again when the chooser returns, before onActivityResult, and the still-set flag
    // stops a second chooser from opening.
    if (!accountPickerShowing) {
      showAccountPicker(REQUEST_ACCOUNT_NAME);
    }
  }

  /**
   * Show account picker dialog.
   */
  void showAccountPicker(int requestCode) {
    // Since this may be after a signout, reset the FrameworkUtil state
    FrameworkUtil.resetAll();
    CpanelLogger.logd("Showing AccountPicker");
    // Logs a login attempt labelled with the request code that caused this showing, for example
    // "-5000" on first launch.
    AnalyticsUtil.trackEvent(AnalyticsUtil.Categories.LOGIN.getCategory(), AnalyticsUtil.Actions.GET.getAction(),
        AnalyticsUtil.Labels.ATTEMPT.getLabel() + "-" + requestCode, Long.valueOf(1));
    if (!CPanelApplication.getEnvironment().isTestAuthServiceUsed()) {
      int resultCode = googlePlayServicesUtil.isGooglePlayServicesAvailable(this);
      // Either failure path returns without opening the chooser. The recoverable case shows Play
      // Services' own dialog with code 5001, whose result falls into the default branch and
      // finishes this activity.
      if (resultCode != ConnectionResult.SUCCESS) {
        if (googlePlayServicesUtil.isUserRecoverableError(resultCode)) {
          CpanelLogger.logd("Google Play Services not available.");
          googlePlayServicesUtil.getErrorDialog(resultCode, this, 5001).show();
        } else {
          CpanelLogger.logd("Non-recoverable error from Google Play Services.");
          Toast.makeText(this, R.string.error_google_play_service, Toast.LENGTH_LONG).show();
          finish();
        }
        return;
      }
    }
    // Limits the chooser to Google accounts and prompts even when only one account exists.
    Intent intent = AccountPicker.newChooseAccountIntent(null, null, new String[] {"com.google"},
        true, getString(R.string.msg_select_admin_account), null, null, null);
    // Set just before launching so that onStart will not launch the chooser again while it is up.
    accountPickerShowing = true;
    startActivityForResult(intent, REQUEST_ACCOUNT_NAME);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    switch (requestCode) {
      case REQUEST_ACCOUNT_NAME:
        String accountName = null;
        if (data != null) {
          accountName = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
        }
        if (resultCode == RESULT_OK) {
          verifyAccount(accountName);
        } else {
          // User cancelled account picker dialog or account picker has error.
          accountPickerShowing = false;
          // do not invoke error activity. Just go away.
          finish();
        }
        break;
      case 5002:
        accountPickerShowing = false;
        showAccountPicker(5002);
        break;
      case 5003:
        accountPickerShowing = false;
        showAccountPicker(5003);
        break;
      // Any other request code, including the Play Services dialog's 5001, clears the flag and
      // closes the activity.
      default:
        accountPickerShowing = false;
        finish();
    }
  }

  private void verifyAccountWithGApps(final String accountName) {
    String url = FrameworkUtil.makeCloudDirectoryUrl("users", accountName);
    // Stored as the active account before the GET is made, whatever the outcome.
    Preference.ACTIVE_ACCOUNT.set(accountName);

    HttpCallback<UserObj> callback = new HttpCallback<UserObj>() {
      @Override
      public UserObj parseResponse(String httpResponse) {
        return UserObj.parse(httpResponse);
      }

      @Override
      public void onSuccess() {
        UserObj user = getResponse();
        // Only a parsed record with the admin flag passes; a failed parse or a non-admin leads to
        // INVALID_ADMIN_ID.
        if (user != null && user.isAdmin()) {
          CpanelLogger.logd("Successfully verified that user is admin");
          AccountUtil.invokeHomeActivityOnSuccess(AccountPickerActivity.this, user);
        } else {
          AccountUtil.invokeAccountErrorIntent(AccountPickerActivity.this, accountName,
              ErrorCode.INVALID_ADMIN_ID);
        }
      }

      @Override
      public void onError(ErrorCode errorCode) {
        AccountUtil.invokeAccountErrorIntent(AccountPickerActivity.this, accountName, errorCode);
      }
      
      @Override
      public void onPreExecute() {
        // Rotation stays locked while the progress dialog is up; onPostExecute unlocks it and
        // dismisses the dialog.
        FrameworkUtil.lockScreenRotation();
        AccountPickerActivity.this.progressDialog = ProgressDialog.show(AccountPickerActivity.this, "",
            AccountPickerActivity.this.getString(R.string.msg_signing_in));
      }
      
      @Override
      public void onPostExecute() {
        // Clearing the flag lets the next onStart open the chooser again.
        accountPickerShowing = false;
        if (AccountPickerActivity.this.progressDialog != null) {
          AccountPickerActivity.this.progressDialog.dismiss();
          AccountPickerActivity.this.progressDialog = null;
        }
        FrameworkUtil.unlockScreenRotation();
      }
    };
    CpanelInjector.getInstance()
        .getAuthenticatedHttpClient(new HttpGet(url), callback, this)
        .execute();
  }

  /**
   * Test call to cloud services to verify that user has access to Enterprise Control Panel.
   *
   * @param accountName Account name of user.
   */
  protected void verifyAccount(final String accountName) {
    // Accounts rejected locally skip the network call and go straight to the error screen.
    if (AccountUtil.isInvalidGAppsAccount(accountName)) {
      accountPickerShowing = false;
      AccountUtil.invokeAccountErrorIntent(AccountPickerActivity.this, accountName,
          ErrorCode.INVALID_ADMIN_ID);
      return;
    } else {
      verifyAccountWithGApps(accountName);
    }
  }
}
