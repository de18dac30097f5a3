/*
 * Shown when APIs are not enabled for the signed-in domain. It places the domain from its intent
 * extra into the error text, and its enable button logs an analytics click and opens that domain's
 * API management page in a browser.
 */
package com.google.android.apps.enterprise.cpanel.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.common.AnalyticsUtil;
import com.google.android.libraries.performance.primes.metrics.startup.StartupMeasure;

/**
 * Displays an error message and a link to enable API access when APIs are not enabled for the
 * domain.
 */
public class ApiAccessActivity extends BaseActivity {

  public static final String LOGIN_USER_DOMAIN_NAME_KEY = "login_user_domain_name_key";
  private String domainName;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    StartupMeasure.get().onActivityInit();
    setContentView(R.layout.api_access_activity);
    final TextView errorMessage = (TextView) findViewById(R.id.error_messsage);
    domainName = getIntent().getStringExtra(LOGIN_USER_DOMAIN_NAME_KEY);
    // A missing domain extra formats as "null", both here and in the admin URL.
    errorMessage.setText(String.format(getString(R.string.apis_not_enabled), domainName));
  }

  public void onEnableApiClick(View v) {
    AnalyticsUtil.trackEvent(AnalyticsUtil.Categories.LOGIN.getCategory(), AnalyticsUtil.Actions.CLICK.getAction(),
        AnalyticsUtil.Labels.ATTEMPT.getLabel(), null);
    Intent browserIntent = new Intent(
        Intent.ACTION_VIEW,
        Uri.parse(String.format("https://admin.google.com/%s/AdminHome?hf=SecuritySettings:flyout=apimanagement",
            domainName)));
    // Finishes after launching the browser, so this screen is already gone when the user returns.
    startActivity(browserIntent);
    finish();
  }

  public void onTryAgainClick(View v) {
    finish();
  }
}
