/*
 * Turns taps and dismissals of the app's own notifications into app actions. A dismissal is only
 * logged and tracked in analytics. A tap is tracked, then the account name carried in the intent
 * is looked up through the auth service. If that lookup fails, a toast is shown and nothing else
 * happens. Otherwise the account becomes active, pending notifications are cleared from the
 * adapter, and HomeActivity opens on the notification list. Any other action is only logged.
 */
package com.google.android.apps.enterprise.cpanel.receiver;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.activities.HomeActivity;
import com.google.android.apps.enterprise.cpanel.common.AnalyticsUtil;
import com.google.android.apps.enterprise.cpanel.common.CPanelApplication;
import com.google.android.apps.enterprise.cpanel.common.CpanelInjector;
import com.google.android.apps.enterprise.cpanel.common.GoogleAuthService;
import com.google.android.apps.enterprise.cpanel.fragments.GansNotificationFragment;
import com.google.android.apps.enterprise.cpanel.service.GansNotificationIntentService;
import com.google.android.apps.enterprise.cpanel.util.CpanelLogger;
import com.google.android.apps.enterprise.cpanel.util.Preference;

/**
 * Receiver for processing GCM messages started by the GCM messaging service.
 */
public class GcmBroadcastReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {
    String action = intent.getAction();
    if (GansNotificationIntentService.NOTIFICATION_CANCELLED.equals(action)) {
      CpanelLogger.logw("Notification cancelled");
      AnalyticsUtil.trackEvent(AnalyticsUtil.Categories.NOTIFICATION.getCategory(),
          GansNotificationIntentService.NOTIFICATION_CANCELLED, AnalyticsUtil.Labels.SUCCESS.getLabel());
    } else if (GansNotificationIntentService.NOTIFICATION_CLICKED.equals(action)) {
      CpanelLogger.logw("Notification clicked");
      AnalyticsUtil.trackEvent(AnalyticsUtil.Categories.NOTIFICATION.getCategory(),
          GansNotificationIntentService.NOTIFICATION_CLICKED, AnalyticsUtil.Labels.SUCCESS.getLabel());
      // The name is read under the key Preference.ACCOUNT_NAME.name(), the same key both
      // notification builders use when they put the extra.
      String accountName = intent.getExtras().getString(Preference.ACCOUNT_NAME.name());
      // check this account is in our stored accounts
      GoogleAuthService googleAuthService = (GoogleAuthService) CPanelApplication.getEnvironment().getAuthService();
      AccountManager accountManager = AccountManager.get(context);
      Account account = googleAuthService.getAccount(accountName, accountManager);
      // An account that is no longer on the device leaves the active account unchanged and starts
      // no activity.
      if (account == null) {
        String errorMessage = context.getString(R.string.stale_account_issue, accountName);
        Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
        return;
      }
      // The tapped account is stored as active before HomeActivity is started.
      setActiveAccount(accountName);
      Intent homeActivityIntent = new Intent(context, HomeActivity.class);
      Bundle parameters = new Bundle();
      // The two bundle keys carry the fragment class to show and its arguments, which here are
      // empty.
      parameters.putString("main_fragment_name_key", GansNotificationFragment.class.getName());
      parameters.putBundle("main_fragment_bundle_key", new Bundle());
      homeActivityIntent.putExtras(parameters);
      // A receiver context is not an activity, so Android requires a new task to start an activity
      // from it.
      homeActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      // clear all the pending notifications in the notification handling adapter
      CpanelInjector.getInstance().getGansNotificationAdapter(context)
          .clear();
      context.startActivity(homeActivityIntent);
    } else {
      CpanelLogger.logw("Notification received");
    }
  }

  /**
   * Sets the tasks active account.
   * @see {@link Preference#ACTIVE_ACCOUNT} for details.
   */
  protected void setActiveAccount(String accountName) {
    Preference.ACTIVE_ACCOUNT.set(accountName);
  }

  /**
   * Marks the broadcast result as OK.
   */
  void setResultOk() {
    setResultCode(Activity.RESULT_OK);
  }

}
