package com.google.android.apps.enterprise.cpanel.activities;

import android.accounts.Account;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.Menu;

import com.google.android.apps.enterprise.cpanel.common.CPanelApplication;
import com.google.android.apps.enterprise.cpanel.common.CpanelInjector;
import com.google.android.apps.enterprise.cpanel.common.Environment;
import com.google.android.apps.enterprise.cpanel.common.GoogleAuthService;
import com.google.android.apps.enterprise.cpanel.util.Preference;

/**
 * Base activity, overridden by children, that centralizes basic Auth checks that need to run before
 * most activity lifecycle methods.
 */
public abstract class AuthenticatedBaseActivity extends BaseActivity {
  // Allow tests to run without a valid account
  public static boolean isTest = false;

  protected Menu menu;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Assigned before the checks, so the field is set even when they fail.
    cpanelApplication = (CPanelApplication) getApplicationContext();
    // finish() only schedules teardown, so the rest of onCreate still runs after a failed check.
    preconditionChecks();

    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setHomeButtonEnabled(true);
      actionBar.setDisplayHomeAsUpEnabled(true);
    }
  }

  @Override
  public final void onResume() {
    // The checks repeat on every resume, not only on creation.
    preconditionChecks();
    super.onResume();

    // If precondition checks failed, we don't want to run the rest of onResume(). We still must
    // call super.onResume(), which is why this method is final.
    if (applyPreconditions()) {
      onCheckedResume();
    }
  }

  // Override this to do any work to carry out for onResume() after precondition checks pass.
  protected void onCheckedResume() {}

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    super.onCreateOptionsMenu(menu);
    this.menu = menu;
    return true;
  }

  @Override
  public void onNewIntent(Intent intent) {
    // A new intent is checked too. On failure it is still handed to super.
    preconditionChecks();
    super.onNewIntent(intent);
  }

  // Finishes this activity and restarts from the entry point if the preconditions don't hold.
  private void preconditionChecks() {
    // On failure this activity finishes and the app restarts from EntryPointActivity.
    if (!applyPreconditions()) {
      finish();
      Intent startupIntent = new Intent(this, EntryPointActivity.class);
      startActivity(startupIntent);
    }
  }

  // Returns true iff an active account is stored and, outside device tests, the auth service has
  // an active account (or isTest is set).
  public static final boolean applyPreconditions() {
    Environment env = CPanelApplication.getEnvironment();
    // Device tests need only the stored preference; the auth service is never queried.
    if (env.isDeviceTestEnvironment()) {
      return Preference.ACTIVE_ACCOUNT.exists();
    }

    GoogleAuthService authService = (GoogleAuthService) env.getAuthService();
    Account activeAccount = authService.getActiveAccount(CpanelInjector.getInstance()
        .getAccountManager());
    // isTest waives only the auth service account. The stored preference must still exist.
    return Preference.ACTIVE_ACCOUNT.exists()
        && (isTest || activeAccount != null);
  }

  /**
   * Hook for subclasses; does nothing by default.
   */
  public void onAccountAuthenticated() {}
}
