// Stand-in for Google Play services' GoogleAuthUtil: device accounts and auth tokens, taken from
// the device's AccountManager.
package com.google.android.gms.auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

/**
 * Reads accounts and auth tokens from {@link AccountManager}.
 */
public final class GoogleAuthUtil {
  /** Account type of Google accounts. */
  public static final String GOOGLE_ACCOUNT_TYPE = "com.google";

  private GoogleAuthUtil() {}

  /**
   * The device's accounts of {@code accountType}. The declared exceptions belong to the services
   * this stands in for; AccountManager raises none of them.
   */
  public static Account[] getAccounts(Context context, String accountType)
      throws RemoteException, GooglePlayServicesRepairableException,
      GooglePlayServicesNotAvailableException {
    return AccountManager.get(context).getAccountsByType(accountType);
  }

  /**
   * Blocks until the authenticator of the Google account {@code accountName} returns a token of
   * type {@code scope}, so it must not run on the main thread.
   *
   * @throws UserRecoverableAuthException if the authenticator needs the user first
   * @throws GoogleAuthException if the authenticator fails or refuses
   * @throws IOException on a transient failure worth retrying
   */
  public static String getToken(Context context, String accountName, String scope)
      throws IOException, GoogleAuthException {
    if (Looper.myLooper() == Looper.getMainLooper()) {
      throw new IllegalStateException("getToken blocks and must not be called on the main thread");
    }
    Account account = new Account(accountName, GOOGLE_ACCOUNT_TYPE);
    Bundle result;
    try {
      // Unlike Play services' GoogleAuthUtil, which asks the Play services app for the token, this
      // goes to AccountManager with the scope as the token type. With false, the authenticator
      // returns an intent in the result instead of posting a notification, and that intent becomes
      // the UserRecoverableAuthException below.
      result = AccountManager.get(context)
          .getAuthToken(account, scope, new Bundle(), false, null, null).getResult();
    } catch (OperationCanceledException e) {
      throw new GoogleAuthException("Token request cancelled", e);
    } catch (AuthenticatorException e) {
      throw new GoogleAuthException("Authenticator failed", e);
    }
    String token = result.getString(AccountManager.KEY_AUTHTOKEN);
    if (token != null) {
      return token;
    }
    Intent intent = result.getParcelable(AccountManager.KEY_INTENT);
    if (intent != null) {
      throw new UserRecoverableAuthException("User action needed", intent);
    }
    throw new GoogleAuthException("No token for " + accountName);
  }
}
