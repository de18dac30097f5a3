/*
 * Drives the drawer's account switcher through the harness: each test signs in the admin with a
 * second device account on hand, opens the drawer and taps names or actions inside the switcher
 * view. Checks read the stored active account, the dialog on screen, the switcher's text in order,
 * and the intents the app starts.
 */
package com.google.android.apps.enterprise.cpanel.signin;

import static com.google.android.apps.enterprise.cpanel.signin.SignInSteps.dialogMessage;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import com.google.android.apps.enterprise.cpanel.AppHarness;
import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.util.Preference;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The account switcher at the top of the drawer. */
@RunWith(RobolectricTestRunner.class)
public class AccountSwitcherTest {

  /**
   * The rule supplies the harness whose device accounts, sign-in and server the helper and the
   * tests below use.
   */
  @Rule
  public final AppHarness harness = new AppHarness();

  /** Signs in the super admin with a second account on the device; returns the opened drawer. */
  private View openSwitcher() {
    // The second account must exist before sign-in so that the switcher lists two entries.
    harness.addAccount("helpdesk@example.com");
    Activity home = harness.signIn("admin@example.com");
    ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START);
    // Settles after opening the drawer so the switcher's rows are present before the first tap.
    AppHarness.settle();
    return home.findViewById(R.id.sidebar_accounts);
  }

  /** Picking the other account makes it the active one, which passes its own PIN gate. */
  @Test
  public void pickingAnotherAccountSwitchesToIt() {
    View switcher = openSwitcher();
    AppHarness.tap(switcher, "helpdesk@example.com");
    AppHarness.settle();
    // The switch shows in the stored preference. The new account meets its own PIN set-up prompt
    // because it has no PIN, so the gate runs again for the switched-to account.
    assertEquals("helpdesk@example.com", Preference.ACTIVE_ACCOUNT.get());
    assertEquals("Set up a PIN for helpdesk@example.com to protect this app?", dialogMessage());
  }

  /** The header shows each account once, before a switch and after it. */
  @Test
  public void headerShowsEachAccountOnce() {
    View switcher = openSwitcher();
    // The active account comes first, and every line ends in a newline: admin, then helpdesk
    // before the switch, and the order reversed after it.
    assertEquals("admin@example.com\nhelpdesk@example.com\n", AppHarness.screenText(switcher));
    AppHarness.tap(switcher, "helpdesk@example.com");
    AppHarness.settle();
    assertEquals("helpdesk@example.com\nadmin@example.com\n", AppHarness.screenText(switcher));
  }

  /** The expanded switcher opens the device's add-account and account settings. */
  @Test
  public void addAndManageAccountsOpenTheDeviceSettings() {
    View switcher = openSwitcher();
    // Tapping the active account expands the switcher so that the Add and Manage rows appear.
    AppHarness.tap(switcher, "admin@example.com");
    AppHarness.tap(switcher, "Add account");
    Intent add = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals("android.settings.ADD_ACCOUNT_SETTINGS", add.getAction());
    // The add flow is limited to the com.google account type, passed as a one-element string array
    // extra.
    assertArrayEquals(new String[] {"com.google"}, add.getStringArrayExtra("account_types"));
    AppHarness.tap(switcher, "Manage accounts");
    // getNextStartedActivity takes the intent off the queue, so this reads the second intent
    // rather than the add one again.
    Intent manage = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(Settings.ACTION_SYNC_SETTINGS, manage.getAction());
  }
}
