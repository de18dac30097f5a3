/*
 * Shows the startup screen, rendering the app description and learn-more text from HTML string
 * resources, and decides where Next leads. If Google accounts are disabled, the environment's
 * account picker opens. If they are enabled and the preconditions already hold, HomeActivity
 * opens. Otherwise AccountSwitchHelper is connected with rotation locked and a signing-in dialog
 * shown, and the onAccountChanged callback then undoes both and opens HomeActivity.
 */
package com.google.android.apps.enterprise.cpanel.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.accounts.AccountSwitchHelper;
import com.google.android.apps.enterprise.cpanel.common.CPanelApplication;
import com.google.android.apps.enterprise.cpanel.util.CpanelLogger;
import com.google.android.apps.enterprise.cpanel.util.FrameworkUtil;
import com.google.android.libraries.performance.primes.metrics.startup.StartupMeasure;

/**
 * Display a start up screen and check for google account on the device.
 */
public class StartupScreenActivity extends BaseActivity
    implements AccountSwitchHelper.OnAccountChangedListener {

  /**
   * Non-null only while a sign-in started by onNextClick is pending.
   */
  private ProgressDialog progressDialog;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    StartupMeasure.get().onActivityInit();
    setContentView(R.layout.startup_activity);

    TextView desc = (TextView) findViewById(R.id.txt_app_desc);
    // The resource text is unescaped first so its markup is rendered as HTML rather than shown
    // literally.
    FrameworkUtil.setHtmlForTextView(this, desc, FrameworkUtil.unescapeHtml(
          getText(R.string.msg_app_description).toString()));

    desc = (TextView) findViewById(R.id.txt_learn_more);
    FrameworkUtil.setHtmlForTextView(this, desc, FrameworkUtil.unescapeHtml(
        getText(R.string.learn_more).toString()));
  }

  @Override
  public void onResume() {
    super.onResume();
    AccountSwitchHelper.getInstance(this).resume();
  }

  public void onNextClick(View view) {
    if (CPanelApplication.getEnvironment().isGoogleAccountsEnabled()) {
      if (!AuthenticatedBaseActivity.applyPreconditions()) {
        AccountSwitchHelper.getInstance(this).connect(this);
        // Keeps orientation fixed while the sign-in dialog is up; onAccountChanged unlocks it.
        FrameworkUtil.lockScreenRotation();
        progressDialog = ProgressDialog.show(this, "", getString(R.string.msg_signing_in));
      } else {
        invokeNextActivity();
      }
    } else {
      Intent intent = new Intent(
          this, CPanelApplication.getEnvironment().getAccountPickerClass());
      startActivity(intent);
      finish();
    }
  }

  @Override
  public void onAccountChanged() {
    // dismiss() can throw IllegalArgumentException if the dialog's window is no longer attached;
    // that case is logged, and the field is then left set.
    if (progressDialog != null && progressDialog.isShowing()) {
      try {
        progressDialog.dismiss();
        progressDialog = null;
      } catch (IllegalArgumentException ex) {
        CpanelLogger.loge(ex.toString());
      }
    }
    // Runs even when no dialog was showing, so a lock from onNextClick is always released before
    // leaving.
    FrameworkUtil.unlockScreenRotation();
    invokeNextActivity();
  }

  private void invokeNextActivity() {
    AccountSwitchHelper.getInstance(this).disconnect(this);
    Intent intent = new Intent(this, HomeActivity.class);
    // CLEAR_TOP makes an existing HomeActivity come forward with the activities above it removed,
    // rather than a new one being stacked.
    intent.putExtra("FIRST_APP_LAUNCH", true);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(intent);
    finish();
  }
}
