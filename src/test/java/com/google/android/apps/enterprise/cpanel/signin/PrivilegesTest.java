/*
 * Checks that the signed-in account's privilege list decides which drawer entries are visible, and
 * that an account with no privilege gets the account error screen instead of home. The help desk
 * account has no PIN, so its test first declines the set-up prompt to reach home.
 */
package com.google.android.apps.enterprise.cpanel.signin;

import static com.google.android.apps.enterprise.cpanel.AppHarness.text;
import static com.google.android.apps.enterprise.cpanel.signin.SignInSteps.tapDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import com.google.android.apps.enterprise.cpanel.AppHarness;
import com.google.android.apps.enterprise.cpanel.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The privilege list decides what the admin may reach. */
@RunWith(RobolectricTestRunner.class)
public class PrivilegesTest {

  @Rule
  public final AppHarness harness = new AppHarness();

  /**
   * The help desk admin may read users, groups and the audit log, but not devices or
   * support; the drawer shows just those entries.
   */
  @Test
  public void privilegesDecideTheDrawerEntries() {
    Activity home = harness.launchSignedIn("helpdesk@example.com");
    // No PIN is set up for this account; the admin declines to set one.
    tapDialog("Decline");
    // Declining starts another screen, and follow moves on to it before the drawer's entries are
    // read.
    home = AppHarness.follow(home);
    assertEquals(View.VISIBLE, home.findViewById(R.id.sidebar_users).getVisibility());
    assertEquals(View.VISIBLE, home.findViewById(R.id.sidebar_groups).getVisibility());
    assertEquals(View.VISIBLE, home.findViewById(R.id.sidebar_audit_logs).getVisibility());
    // Device management and support are hidden with GONE rather than INVISIBLE, so they take no
    // space in the drawer.
    assertEquals(View.GONE, home.findViewById(R.id.sidebar_dm).getVisibility());
    assertEquals(View.GONE, home.findViewById(R.id.sidebar_support).getVisibility());
  }

  /** An account with no privilege at all gets the account error screen. */
  @Test
  public void accountWithoutPrivilegesGetsTheAccountErrorScreen() {
    Activity home = harness.launchSignedIn("ann@example.com");
    // The error screen shows the account, the message and a Try again action as consecutive lines.
    assertTrue(text(home).contains("ann@example.com\nChoose an administrator account\nTry again"));
  }
}
