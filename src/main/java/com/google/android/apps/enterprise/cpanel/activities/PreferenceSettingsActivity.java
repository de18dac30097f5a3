/*
 * Hosts the preference settings fragment, but only for callers that put the hash code of
 * CpanelCategory or DashboardFragment in the caller extra, or in the test environment; any other
 * launch is redirected to the entry point. On each resume it reapplies the authenticated screens'
 * preconditions and, if they fail, closes the screen and returns to the entry point. Back simply
 * finishes the screen.
 */
package com.google.android.apps.enterprise.cpanel.activities;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.common.CPanelApplication;
import com.google.android.apps.enterprise.cpanel.common.CpanelCategory;
import com.google.android.apps.enterprise.cpanel.fragments.DashboardFragment;
import com.google.android.apps.enterprise.cpanel.fragments.PreferenceSettingsFragment;
import com.google.android.libraries.performance.primes.metrics.startup.StartupMeasure;

/**
 * Activity hosting the preference settings fragment.
 */
public class PreferenceSettingsActivity extends BaseActivity {
  public static final String PARAM_CALLER = "param_caller";

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // A missing extra reads as 0, which matches neither class hash code.
    int caller = getIntent().getIntExtra(PARAM_CALLER, 0);

    boolean launchedFromWithinApp =
        caller == CpanelCategory.class.hashCode()
            || caller == DashboardFragment.class.hashCode();

    boolean consoleIsAvailable =
        CPanelApplication.getEnvironment().isTestEnvironment() || launchedFromWithinApp;

    // Unknown callers are sent back to the entry point.
    if (!consoleIsAvailable) {
      // The return after finish keeps a rejected launch from creating any layout or fragment.
      startActivity(new Intent(this, EntryPointActivity.class));
      finish();
      return;
    }

    // Measure delay to activity initialization
    StartupMeasure.get().onActivityInit();
    setContentView(R.layout.content_activity);
    // replace removes whatever fragment is already in the content container, so a recreated
    // activity ends up with one settings fragment rather than two.
    Fragment f =
        Fragment.instantiate(this, PreferenceSettingsFragment.class.getName(), null /* args */);
    FragmentTransaction transaction = getFragmentManager().beginTransaction();
    transaction.replace(R.id.content, f).commit();
    // Set custom background of the action bar.
    ActionBar actionBar = getSupportActionBar();
    actionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.edit_actionbar_bg));
  }

  @Override
  public void onResume() {
    // The checks run before the parent's onResume, on every return to this screen and not only at
    // creation.
    preconditionChecks();
    super.onResume();
  }

  /**
   * Closes the settings screen.
   */
  @Override
  public void onBackPressed() {
    // Back only finishes this activity, replacing the parent's handling.
    finish();
  }


  private void preconditionChecks() {
    // applyPreconditions is static, so the checks used by authenticated screens run here even
    // though this class extends BaseActivity.
    boolean checksPass = AuthenticatedBaseActivity.applyPreconditions();
    if (!checksPass) {
      // Finish this activity and send the user back to the entry point.
      finish();
      Intent i = new Intent(this, EntryPointActivity.class);
      startActivity(i);
    }
  }
}
