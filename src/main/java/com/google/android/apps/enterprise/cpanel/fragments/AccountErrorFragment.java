/*
 * Shows the stored error for the active account, with a retry button and, only for
 * APIS_NOT_ENABLED, a button that opens the admin console's API management page in a browser.
 * onCreateView reads the error name from preferences and maps it to an ErrorCode. onClick handles
 * both buttons. The enable-API path sets a flag so that the next resume, reached through
 * BaseFragment.onResume and onCheckedResume, refreshes the selected account once. The fragment
 * inflates its own toolbar and titles it with the active account, so setupToolbar has nothing left
 * to do.
 */
package com.google.android.apps.enterprise.cpanel.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.accounts.AccountSwitchHelper;
import com.google.android.apps.enterprise.cpanel.common.AnalyticsUtil;
import com.google.android.apps.enterprise.cpanel.net.ErrorCode;
import com.google.android.apps.enterprise.cpanel.util.FrameworkUtil;
import com.google.android.apps.enterprise.cpanel.util.IntentUtil;
import com.google.android.apps.enterprise.cpanel.util.Preference;

public class AccountErrorFragment extends BaseFragment implements View.OnClickListener, ToolbarProvider {
  private Button enableApiButton;
  private Button tryAgainButton;
  private TextView errorMessage;
  private AccountSwitchHelper accountsHelper;
  /**
   * Set when the browser is launched and cleared in onCheckedResume right after the refresh, so
   * each launch causes exactly one refresh on return.
   */
  private boolean enableApiAccessBrowserLaunched = false;
  private ErrorCode errorCode;
  private Toolbar toolbar;
  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    accountsHelper = AccountSwitchHelper.getInstance(getActivity());
    View view = inflater.inflate(R.layout.account_error_details, container, false);
    errorMessage = (TextView) view.findViewById(R.id.title);

    try {
      // The stored string must match an enum constant name exactly, for example "APIS_NOT_ENABLED"
      // yields ErrorCode.APIS_NOT_ENABLED; any other name throws IllegalArgumentException.
      errorCode = ErrorCode.valueOf((String) Preference.ACTIVE_ACCOUNT_ERROR.get());
    } catch (IllegalArgumentException e) {
      errorCode = ErrorCode.UNKNOWN_ERROR;
      // An unrecognized name falls back to UNKNOWN_ERROR, and the raw stored string is sent as the
      // analytics label so the unmapped value can be seen.
      AnalyticsUtil.trackEvent(
          AnalyticsUtil.Categories.ERROR_CODE.getCategory(),
          AnalyticsUtil.Actions.UNKNOWN.getAction(),
          (String) Preference.ACTIVE_ACCOUNT_ERROR.get());
    }
    errorMessage.setText(errorCode.getErrorMessage());

    toolbar = (Toolbar) view.findViewById(R.id.toolbar);
    toolbar.setTitle(getTitle());

    enableApiButton = (Button) view.findViewById(R.id.enable_api);
    // For every other code the button is GONE, taking no layout space, and gets no listener, so
    // the enable-API branch of onClick cannot run.
    if (errorCode == ErrorCode.APIS_NOT_ENABLED) {
      enableApiButton.setVisibility(View.VISIBLE);
      enableApiButton.setOnClickListener(this);
    } else {
      enableApiButton.setVisibility(View.GONE);
    }

    tryAgainButton = (Button) view.findViewById(R.id.try_again);
    tryAgainButton.setOnClickListener(this);

    return view;
  }

  @Override
  public void onClick(View v) {
    // Compares by identity against the button fields assigned in onCreateView.
    if (v == enableApiButton) {
      AnalyticsUtil.trackEvent(
          AnalyticsUtil.Categories.AUTH.getCategory(),
          AnalyticsUtil.Actions.CLICK.getAction(),
          AnalyticsUtil.Labels.ENABLE_API.getLabel());
      // The domain comes from the active account name and is inserted into the console URL path.
      String domainName = FrameworkUtil.getDomainName((String) Preference.ACTIVE_ACCOUNT.get());
      Intent browserIntent = IntentUtil.getIntentToBrowse(
          String.format(
              "https://admin.google.com/%s/AdminHome?hf=SecuritySettings:flyout=apimanagement",
              domainName));
      startActivity(browserIntent);
      enableApiAccessBrowserLaunched = true;
    } else if (v == tryAgainButton) {
      // The label includes the current error code, so retries can be told apart by cause.
      AnalyticsUtil.trackEvent(
          AnalyticsUtil.Categories.AUTH.getCategory(),
          AnalyticsUtil.Actions.CLICK.getAction(),
          AnalyticsUtil.Labels.TRY_AGAIN.getLabel(errorCode));
      accountsHelper.refreshSelectedOwner();
    }
  }

  @Override
  public void onCheckedResume() {
    super.onCheckedResume();
    // Refresh the account once the user returns from the enable api web page
    if (enableApiAccessBrowserLaunched) {
      accountsHelper.refreshSelectedOwner();
      // Cleared so later resumes without a browser trip do not refresh again.
      enableApiAccessBrowserLaunched = false;
    }
  }

  @Override
  protected boolean isTopLevelFragment() {
    // Being top-level lets contributeToTitle pass even in a two-pane layout.
    return true;
  }

  @Override
  public String getTitle() {
    return (String) Preference.ACTIVE_ACCOUNT.get();
  }

  @Override
  public void setupToolbar(boolean isTopLevelFragment) {
    // Toolbar has already been set up.
  }

  @Override
  public Toolbar getToolbar() {
    return toolbar;
  }
}
