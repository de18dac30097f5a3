/*
 * Checks which screen the launcher activity opens, given the active-account preference and the
 * device's accounts: the startup screen with no saved account, home when the saved account is on
 * the device, and the startup screen again when it is not. Each test builds the activity and reads
 * the class of the first activity it started.
 */
package com.google.android.apps.enterprise.cpanel.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.Intent;
import com.google.android.apps.enterprise.cpanel.util.Preference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Launch routing from the launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class EntryPointActivityTest {

  private final Application app = RuntimeEnvironment.getApplication();

  private String launch() {
    Robolectric.buildActivity(EntryPointActivity.class).setup();
    // Expects an explicit start; none would end the test with a NullPointerException.
    Intent next = shadowOf(app).getNextStartedActivity();
    return next.getComponent().getClassName();
  }

  @Test
  public void noActiveAccountOpensStartupScreen() {
    assertEquals(StartupScreenActivity.class.getName(), launch());
  }

  @Test
  public void activeDeviceAccountOpensHome() {
    // The device account has the same address as the preference, which home requires.
    shadowOf(AccountManager.get(app)).addAccount(new Account("admin@example.com", "com.google"));
    Preference.ACTIVE_ACCOUNT.set("admin@example.com");
    assertEquals(HomeActivity.class.getName(), launch());
  }

  @Test
  public void activeAccountGoneFromDeviceOpensStartupScreen() {
    // Only the preference is set, as when the account was removed from the device.
    Preference.ACTIVE_ACCOUNT.set("admin@example.com");
    assertEquals(StartupScreenActivity.class.getName(), launch());
  }
}
