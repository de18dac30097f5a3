/*
 * Covers the first launch. Next on the startup screen signs in a device account, opens the
 * add-account flow when there is no account, or shows the not-managed-domain error for a consumer
 * account. tapNext launches the app, taps Next and returns the activity on top. Each test prepares
 * the device accounts before calling it, because Next reads them at that moment. A manifest check
 * confirms that the launcher activity keeps no history.
 */
package com.google.android.apps.enterprise.cpanel.signin;

import static com.google.android.apps.enterprise.cpanel.AppHarness.root;
import static com.google.android.apps.enterprise.cpanel.AppHarness.text;
import static com.google.android.apps.enterprise.cpanel.signin.SignInSteps.dialogMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import com.google.android.apps.enterprise.cpanel.AppHarness;
import com.google.android.apps.enterprise.cpanel.activities.EntryPointActivity;
import com.google.android.apps.enterprise.cpanel.activities.HomeActivity;
import com.google.android.apps.enterprise.cpanel.activities.StartupScreenActivity;
import com.google.android.apps.enterprise.cpanel.util.Preference;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** "Next" on the startup screen signs in with a device account. */
@RunWith(RobolectricTestRunner.class)
public class StartupSignInTest {

  @Rule
  public final AppHarness harness = new AppHarness();

  /** Taps Next on the startup screen; returns the activity on top afterwards. */
  private static Activity tapNext() {
    Activity activity = AppHarness.launch();
    // Guards the precondition: with no active account the launch lands on the startup screen,
    // where Next is.
    assertTrue(activity instanceof StartupScreenActivity);
    AppHarness.tap(root(activity), "Next");
    return AppHarness.follow(activity);
  }

  /** The device's hosted account is signed in and meets its PIN screen. */
  @Test
  public void nextSignsInWithTheDeviceAccount() {
    // Added before the launch so that Next finds it.
    harness.addAccount("admin@example.com");
    Activity activity = tapNext();
    assertTrue(activity instanceof HomeActivity);
    // Signing in stores the device account as the active one.
    assertEquals("admin@example.com", Preference.ACTIVE_ACCOUNT.get());
    assertTrue(text(activity).contains("admin@example.com\nEnter your PIN"));
  }

  /** The launcher screen leaves no history, so Back from the next screen leaves the app. */
  @Test
  public void entryPointKeepsNoHistory() throws Exception {
    // Reads the entry activity's flags from the manifest. Flags 0 asks for no extra metadata.
    ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(
        new ComponentName(RuntimeEnvironment.getApplication(), EntryPointActivity.class), 0);
    // FLAG_NO_HISTORY is a bit in the flags, so it is tested by masking.
    assertTrue((info.flags & ActivityInfo.FLAG_NO_HISTORY) != 0);
  }

  /** With no account on the device, Next opens the add-account flow and signs in its result. */
  @Test
  public void nextWithoutAccountsOpensAddAccount() {
    // Registers the com.google authenticator so that the add-account flow can start even though no
    // account exists.
    shadowOf(AccountManager.get(RuntimeEnvironment.getApplication()))
        .addAuthenticator("com.google");
    Activity activity = tapNext();
    // With the add-account flow started, the app stays on the startup screen and waits for its
    // result.
    assertTrue(activity instanceof StartupScreenActivity);
    // The person adds an account in the device's flow the app opened.
    harness.addAccount("admin@example.com");
    // Once the account exists, follow reaches home, signed in with the added account and showing
    // its PIN screen.
    activity = AppHarness.follow(activity);
    assertTrue(activity instanceof HomeActivity);
    assertTrue(text(activity).contains("admin@example.com\nEnter your PIN"));
  }

  /** A consumer (gmail) account is not a hosted account: its error, and the offer to add one. */
  @Test
  public void gmailAccountGetsTheNotHostedError() {
    harness.addAccount("someone@gmail.com");
    Activity activity = tapNext();
    // The consumer account is named on the error screen together with the reason and a retry.
    assertTrue(text(activity).contains(
        "someone@gmail.com\nThis account does not belong to a managed domain.\nTry again"));
    // The dialog offering to add a managed account shows over the error screen.
    assertEquals("There is no account of a managed domain on this device. Add one to continue.",
        dialogMessage());
  }
}
