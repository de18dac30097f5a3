package com.google.android.apps.enterprise.cpanel.activities;

import android.accounts.Account;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.apps.enterprise.cpanel.accounts.AccountSwitchHelper;
import com.google.android.apps.enterprise.cpanel.util.AccountUtil;

/**
 * Entry point for the app
 */
public class EntryPointActivity extends BaseDefaultActivity {

  /**
   * Launch next activity in a new task.
   * The startup screen is shown if no active account is present.
   */
  private void launchNextActivity() {
    // With no active account the startup screen opens. Otherwise the home screen opens.
    Account activeAdminAccount = AccountUtil.getActiveAccount(this);
    Class<? extends Activity> nextActivityClass;
    if (activeAdminAccount == null) {
      nextActivityClass = StartupScreenActivity.class;
    } else {
      nextActivityClass = HomeActivity.class;
    }
    Intent intent = new Intent(EntryPointActivity.this,
        nextActivityClass);
    // Started in a new task. This activity does not finish itself here.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivity(intent);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Account-switch state is reset before the next activity is chosen.
    AccountSwitchHelper.reset();
    launchNextActivity();
  }
}
