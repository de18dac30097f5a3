/*
 * Fetches OAuth2 tokens for a Google account through AccountManager and hands either the token or
 * an ErrorCode to a TokenCallback. The shorter getToken overloads supply defaults (the
 * active-account preference, prompting, and the space-joined AppConstants.API_SCOPES), and all of
 * them end in the four-argument one. That method first checks the name against the device's
 * current com.google accounts. The answer arrives asynchronously in a callback that maps each
 * failure to an error code, and refreshToken evicts the cached token before asking again.
 */
package com.google.android.apps.enterprise.cpanel.common;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;

import com.google.android.apps.enterprise.cpanel.net.AuthTokenFactory;
import com.google.android.apps.enterprise.cpanel.net.ErrorCode;
import com.google.android.apps.enterprise.cpanel.net.TokenCallback;
import com.google.android.apps.enterprise.cpanel.util.CpanelLogger;
import com.google.android.apps.enterprise.cpanel.util.Preference;
import com.google.android.apps.enterprise.cpanel.util.PreferenceUtil;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.common.base.Joiner;
import com.google.common.base.Strings;

import java.io.IOException;

/** Auth allows clients to obtain an authorization token. */
public class GoogleAuthService implements AuthService {

  @Override
  public void getToken(final TokenCallback callback) {
    // Uses the stored active account and passes true, so any sign-in prompt is shown through the
    // current activity.
    getToken((String) Preference.ACTIVE_ACCOUNT.get(), true,
        callback);
  }

  @Override
  public void getToken(final String accountName, boolean notifyAuthFailure,
      final TokenCallback callback, String scopeString) {
    AccountManager accountManager = AccountManager.get(getContext());
    final Account activeAccount = getAccount(accountName, accountManager);

    // An empty, unknown or no-longer-present account name ends here synchronously, without
    // contacting AccountManager.
    if (activeAccount == null) {
      callback.onError(ErrorCode.INVALID_ADMIN_ID);
      return;
    }

    AccountManagerCallback<Bundle> amCallback = new AccountManagerCallback<Bundle>() {
      @Override
      public void run(AccountManagerFuture<Bundle> result) {
        try {
          // getResult rethrows the request's failure as one of the three exceptions below; each is
          // logged and mapped to its own ErrorCode.
          Bundle bundle = result.getResult();
          String token = bundle.getString(AccountManager.KEY_AUTHTOKEN);
          callback.onTokenReceived(token);
        } catch (IOException e) {
          CpanelLogger.logAuthError(accountName, ErrorCode.NETWORK_ERROR);
          callback.onError(ErrorCode.NETWORK_ERROR);
        } catch (OperationCanceledException e) {
          // Remember that the user canceled this auth.
          PreferenceUtil.getPrefs().edit().putString(
              PreferenceUtil.getPrefKey(accountName, Preference.ACTIVE_ACCOUNT_ERROR),
              ErrorCode.OPERATION_CANCELED.toString()).apply();
          CpanelLogger.logAuthError(accountName, ErrorCode.OPERATION_CANCELED);
          callback.onError(ErrorCode.OPERATION_CANCELED);
        } catch (AuthenticatorException e) {
          CpanelLogger.logAuthError(accountName, ErrorCode.AUTH_TOKEN_ERROR);
          callback.onError(ErrorCode.AUTH_TOKEN_ERROR);
        }
      }
    };

    // Handler(Callback) binds to the calling thread's Looper, so this method must run on a thread
    // that has one, and AccountManager delivers amCallback on that thread.
    Handler handler = new Handler(new Handler.Callback() {
      @Override
      public synchronized boolean handleMessage(Message msg) {
        CpanelLogger.logAuthError(accountName, ErrorCode.AUTH_TOKEN_ERROR);
        callback.onError(ErrorCode.AUTH_TOKEN_ERROR);
        return true;
      }
    });

    // When false, AccountManager shows no prompt, and if the account needs user action it returns
    // an intent in the bundle rather than KEY_AUTHTOKEN; when true, the current activity is passed
    // so AccountManager can launch that prompt itself.
    if (!notifyAuthFailure) {
      String scopeAuthString = "oauth2:" + scopeString;
      accountManager.getAuthToken(activeAccount, scopeAuthString, new Bundle(),
          false, amCallback, handler);
    } else {
      String scopeAuthString = "oauth2:" + scopeString;
      accountManager.getAuthToken(activeAccount, scopeAuthString, new Bundle(),
          ((CPanelApplication) CPanelApplication.getCPanelApplicationContext())
              .getCurrentActivity(), amCallback, handler);
    }
  }

  @Override
  public void getToken(final String accountName, boolean notifyAuthFailure,
      final TokenCallback callback) {
    // Joiner puts one space between scopes, so [s1, s2] becomes "s1 s2", which the four-argument
    // overload turns into "oauth2:s1 s2".
    getToken(
        accountName, notifyAuthFailure, callback, Joiner.on(" ").join(AppConstants.API_SCOPES));
  }

  Context getContext() {
    return CPanelApplication.getCPanelApplicationContext();
  }

  /** @return The active account, or null if the account is not valid. */
  public Account getActiveAccount(AccountManager accountManager) {
    return getAccount((String) Preference.ACTIVE_ACCOUNT.get(), accountManager);
  }

  /** @return The account matching the account name, or null if the account is not valid. */
  public Account getAccount(String accountName, AccountManager accountManager) {
    // Null or empty names return null at once, the same result as an unknown account.
    if (Strings.isNullOrEmpty(accountName)) {
      return null;
    }

    try {
      // Ensure the account is still valid.
      for (Account account : getAccounts()) {
        if (account.name.equals(accountName)) {
          return account;
        }
      }
    } catch (RemoteException | GooglePlayServicesRepairableException
        | GooglePlayServicesNotAvailableException e) {
      // Failures to list accounts are only logged; the method then returns null, which getToken
      // reports as INVALID_ADMIN_ID.
      CpanelLogger.loge("Unable to get accounts", e);
    }

    return null;
  }

  /**
   * Returns the device's com.google accounts via Google Play services; getAccount accepts only
   * names found in this list.
   */
  protected Account[] getAccounts()
      throws GooglePlayServicesNotAvailableException, RemoteException,
      GooglePlayServicesRepairableException {
    return GoogleAuthUtil.getAccounts(CPanelApplication.getCPanelApplicationContext(),
        "com.google");
  }

  /**
   * Drops the token the server refused (the one AuthTokenFactory holds) from AccountManager's
   * cache, then asks as getToken(callback) does: active account, default scopes, prompting through
   * the current activity. Without the drop, AccountManager would hand back the same token.
   */
  @Override
  public void refreshToken(TokenCallback callback) {
    AccountManager.get(getContext()).invalidateAuthToken("com.google",
        AuthTokenFactory.getOauthToken());
    // Fetch a new token
    getToken(callback);
  }
}
