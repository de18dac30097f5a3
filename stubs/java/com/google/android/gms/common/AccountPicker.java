// Stand-in for Google Play services' AccountPicker: hands the request to the system's account
// chooser.
package com.google.android.gms.common;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * Builds the intent of the account chooser. Its result carries
 * {@link AccountManager#KEY_ACCOUNT_NAME} and {@link AccountManager#KEY_ACCOUNT_TYPE}.
 */
public final class AccountPicker {

  private AccountPicker() {}

  /** The arguments have the meaning of {@link AccountManager#newChooseAccountIntent}. */
  @SuppressWarnings("deprecation")
  public static Intent newChooseAccountIntent(Account selectedAccount,
      ArrayList<Account> allowableAccounts, String[] allowableAccountTypes,
      boolean alwaysPromptForAccount, String descriptionOverrideText,
      String addAccountAuthTokenType, String[] addAccountRequiredFeatures,
      Bundle addAccountOptions) {
    return AccountManager.newChooseAccountIntent(selectedAccount, allowableAccounts,
        allowableAccountTypes, alwaysPromptForAccount, descriptionOverrideText,
        addAccountAuthTokenType, addAccountRequiredFeatures, addAccountOptions);
  }
}
