/*
 * Loads a setup page into the inherited web view and watches where it navigates. The page URL
 * comes from the launching intent. Any loaded URL that carries a non-empty pvitoken query
 * parameter has that value kept in pviToken. When navigation reaches a googleadmin scheme, the
 * activity opens HomeActivity on EnterPinFragment, passes the kept token in the fragment
 * arguments, and finishes. A progress dialog is shown for each page load and hidden when the page
 * finishes or fails.
 */
package com.google.android.apps.enterprise.cpanel.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.fragments.EnterPinFragment;
import com.google.android.apps.enterprise.cpanel.util.CpanelLogger;
import com.google.android.libraries.performance.primes.metrics.startup.StartupMeasure;
import com.google.common.base.Strings;

public class ResetPinActivity extends BaseWebActivity {

  public static final String SETUP_URL_KEY = "setup_url";
  private String setupUrl;
  private String pviToken;
  public static final String PVI_TOKEN = "pvitoken";

  @Override
  public void onCreate(Bundle savedInstanceState) {
    StartupMeasure.get().onActivityInit(); // Primes should be initialized first
    // Read before super.onCreate so setupUrl is already set when inherited startup code runs;
    // getExtras() returns null for an intent with no extras, which makes this line throw.
    setupUrl = getIntent().getExtras().getString(SETUP_URL_KEY);
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void showPage() {
    // Cleared on every showPage so a token from an earlier load cannot reach EnterPinFragment.
    pviToken = null;
    web.setWebViewClient(new WebViewClient() {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        String logTag = "shouldOverrideUrlLoading:";
        CpanelLogger.logv(String.valueOf(url).length() != 0 ? logTag + url : new String(logTag));
        try {
          Uri uri = Uri.parse(url);
          // A value is stored only when it is non-empty, so a later URL without the parameter
          // keeps the earlier token: "?pvitoken=abc" stores "abc", and a following URL without it
          // leaves "abc" in place.
          if (url.contains(PVI_TOKEN) && !Strings.isNullOrEmpty(uri.getQueryParameter(PVI_TOKEN))) {
            pviToken = uri.getQueryParameter(PVI_TOKEN);
          }
          if (uri.getScheme().startsWith("googleadmin")) {
            startHomeActivity();
            // Returning true stops the WebView from trying to load the custom-scheme URL itself.
            return true;
          }
        } catch (IllegalArgumentException e) {
          // ignore the illegal argument exception
        }
        showProgressDialog(getString(R.string.pd_fetching_data));
        // Returning false lets the WebView load the URL normally; onPageFinished or
        // onReceivedError hides the dialog.
        return false;
      }

      @Override
      public void onPageFinished(WebView view, String url) {
        String logTag = "onPageFinished:";
        CpanelLogger.logv(String.valueOf(url).length() != 0 ? logTag + url : new String(logTag));
        hideProgressDialog();
      }

      @Override
      public void onReceivedError(WebView view, int errorCode, String description,
          String failingUrl) {
        hideProgressDialog();
        Uri uri = Uri.parse(failingUrl);
        if (!Strings.isNullOrEmpty(uri.getScheme())
            && uri.getScheme().startsWith("googleadmin")) {
          // Ignore page loading errors caused by redirection to googleadmin scheme
          return;
        }
        showNetworkErrorAlertDialog();
        // Replaces the WebView's own error page with a blank document behind the alert.
        view.loadData("", "text/html", "utf-8");
        CpanelLogger.loge(String.valueOf(errorCode) + ":" + description + ":" + failingUrl);
      }
    });
    web.loadUrl(setupUrl);
  }

  private void startHomeActivity() {
    Intent claimIntent = new Intent(this, HomeActivity.class);
    Bundle args = new Bundle(); // Bundle for fragment arguments
    claimIntent.putExtra("main_fragment_bundle_key", args);
    claimIntent.putExtra("main_fragment_name_key", EnterPinFragment.class.getName());
    // The key is added only for a non-empty token, so EnterPinFragment sees no pvitoken argument
    // at all otherwise.
    if (!Strings.isNullOrEmpty(pviToken)) {
      args.putString(PVI_TOKEN, pviToken);
    }
    startActivity(claimIntent);
    // Removes this page from the back stack so Back does not return to the reset flow.
    finish();
  }
}
