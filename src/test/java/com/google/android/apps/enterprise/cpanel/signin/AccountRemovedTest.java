/*
 * Removes the signed-in account from the device's AccountManager and broadcasts the
 * accounts-changed action. It then checks that the app cleared the preferences it kept for that
 * account. Finally it checks that the next launch begins at the startup screen.
 */
package com.google.android.apps.enterprise.cpanel.signin;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.Intent;
import com.google.android.apps.enterprise.cpanel.AppHarness;
import com.google.android.apps.enterprise.cpanel.activities.StartupScreenActivity;
import com.google.android.apps.enterprise.cpanel.util.Preference;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An account removed from the device. */
@RunWith(RobolectricTestRunner.class)
public class AccountRemovedTest {

  @Rule
  public final AppHarness harness = new AppHarness();

  /**
   * When the signed-in account is removed from the device, the app drops what it kept for
   * it, and its next start is the startup screen.
   */
  @Test
  public void removedAccountIsCleanedUp() {
    String email = "admin@example.com";
    harness.signIn(email);
    // Precondition: signing in stored the customer id under this account's key.
    assertTrue(Preference.CUSTOMER_ID.exists(email));
    Application app = RuntimeEnvironment.getApplication();
    // Removes the account through AccountManager directly, without going through the app.
    AccountManager.get(app).removeAccountExplicitly(new Account(email, "com.google"));
    // The broadcast is sent explicitly so the app's receiver runs; settle then lets its work
    // finish.
    app.sendBroadcast(new Intent(AccountManager.LOGIN_ACCOUNTS_CHANGED_ACTION));
    AppHarness.settle();
    // Both the global active-account entry and the per-account entries must be gone.
    assertFalse(Preference.ACTIVE_ACCOUNT.exists());
    assertFalse(Preference.CUSTOMER_ID.exists(email));
    assertFalse(Preference.ACCOUNT_NAME.exists(email));
    assertTrue(AppHarness.launch() instanceof StartupScreenActivity);
  }
}
