package com.google.android.apps.enterprise.cpanel.receiver;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

import com.google.android.apps.enterprise.cpanel.accounts.AccountSwitchHelper;
import com.google.android.apps.enterprise.cpanel.common.CPanelApplication;
import com.google.android.apps.enterprise.cpanel.util.CpanelLogger;
import com.google.android.apps.enterprise.cpanel.util.Preference;
import com.google.android.apps.enterprise.cpanel.util.PreferenceUtil;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.common.collect.Sets;

import java.util.HashSet;

/**
 * Broadcast receiver for watching accounts that get deleted when the user removes
 * them from the phone.  If we find that the currently active account has been deleted, 
 * then we need to clean up our preferences since the activate account no longer exists
 * and the user does not have access to it anymore
 *
 */
public class AccountChangedReceiver extends BroadcastReceiver {
  /**
   * Find out which accounts are no longer on the device
   * and clear any preferences around them.  If the account is
   * the currently active account, then clean up user information
   * from our shared preferences.
   */
  @SuppressWarnings("deprecation")
  @Override
  public void onReceive(final Context context, Intent intent) {
    CpanelLogger.logd("onReceive: received broadcast for account changed");
    String action = intent.getAction();
    if (!AccountManager.LOGIN_ACCOUNTS_CHANGED_ACTION.equals(action)) {
      return;
    }
    CpanelLogger.logi("Start to remove deleted accounts from the app");
    // Without an active account there is nothing to compare, so the device account lookup is
    // skipped.
    if (!Preference.ACTIVE_ACCOUNT.exists()) {
      CpanelLogger.logd("No accounts configured in the app as active account");
      return;
    }
    // If the lookup fails this set is empty, so the active account counts as removed below.
    final HashSet<String> accounts = getAccounts(context);
    AccountSwitchHelper.removeStaleAccounts(accounts, context);
    if (!accounts.contains(Preference.ACTIVE_ACCOUNT.get())) {
      CpanelLogger.logd("The account used in the app was removed, clearing preferences.");
      // With Google accounts enabled only the active pointer is cleared, keeping other stored
      // accounts; otherwise every preference is wiped.
      if (CPanelApplication.getEnvironment().isGoogleAccountsEnabled()) {
        Preference.ACTIVE_ACCOUNT.clear();
      } else {
        PreferenceUtil.clearPreferences();
      }
    }
  }

  /**
   * Read the set of current accounts on the device.
   */
  private static HashSet<String> getAccounts(Context context) {
    // Never returns null. Only "com.google" accounts are collected, and an error yields an empty
    // set.
    HashSet<String> accounts = Sets.newHashSet();
    try {
      Account[] accountsList = GoogleAuthUtil.getAccounts(context, "com.google");
      for (Account account : accountsList) {
        accounts.add(account.name);
      }
    } catch (RemoteException | GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException e) {
      CpanelLogger.loge("Unable to get accounts", e);
    }
    return accounts;
  }
}
