/*
 * Shows an injected WebView as the whole screen, clears cookies, then lets the subclass load its
 * page through showPage during onCreate. Subclasses also get a blocking network-error dialog that
 * logs a login failure event to analytics and closes the activity. They get a show/hide pair for a
 * progress dialog that locks screen rotation while it is up. The two progress methods share the
 * progressDialog field, so a second show while one is up does nothing.
 */
package com.google.android.apps.enterprise.cpanel.activities;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.common.AnalyticsUtil;
import com.google.android.apps.enterprise.cpanel.common.CpanelInjector;
import com.google.android.apps.enterprise.cpanel.net.ErrorCode;
import com.google.android.apps.enterprise.cpanel.util.FrameworkUtil;

/**
 * Base Activity for all Activities that contain a WebView
 */
public abstract class BaseWebActivity extends BaseActivity {

  protected WebView web;
  ProgressDialog progressDialog;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    web = CpanelInjector.getInstance().getWebView(this);
    setContentView(web);
    CookieManager cm = CookieManager.getInstance();
    // Cookies are wiped before showPage runs, so the first page load starts with no stored
    // cookies.
    cm.removeAllCookie();
    // Runs after web is the content view, so subclasses can use web here; fields a subclass
    // assigns after its own super.onCreate call are not yet set.
    showPage();
  }

  protected abstract void showPage();

  /**
   * Shows network not available error and tracks login error using Analytics.
   */
  protected void showNetworkErrorAlertDialog() {
    AnalyticsUtil.trackEvent(AnalyticsUtil.Categories.LOGIN.getCategory(),
        AnalyticsUtil.Actions.GET.getAction(),
        AnalyticsUtil.Labels.FAILURE.getLabel(ErrorCode.NETWORK_NOT_AVAILABLE), 1L);

    AlertDialog alertDialog = new AlertDialog.Builder(this).create();
    alertDialog.setMessage(ErrorCode.NETWORK_NOT_AVAILABLE.getErrorMessage());
    // With both outside touches and Back disabled, the close button, which finishes the activity,
    // is the only way to leave the dialog.
    alertDialog.setCanceledOnTouchOutside(false);
    alertDialog.setCancelable(false);
    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.msg_close),
        new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface arg0, int arg1) {
            finish();
          }
        });

    alertDialog.show();
  }

  /**
   * Hide progress dialog if present.
   */
  protected void hideProgressDialog() {
    if (progressDialog != null) {
      progressDialog.dismiss();
      progressDialog = null;
    }
    // Rotation is unlocked even when no dialog was showing.
    FrameworkUtil.unlockScreenRotation();
  }

  /**
   * Show progress dialog.
   */
  protected void showProgressDialog(String message) {
    // A null check keeps at most one dialog, so rotation is locked once per show.
    if (progressDialog == null) {
      FrameworkUtil.lockScreenRotation();
      progressDialog = ProgressDialog.show(this, "", message);
    }
  }
}
