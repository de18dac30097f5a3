/*
 * Checks the home screen's drawer for different admins: switching between category screens, the
 * super admin's extra Support entry, a delegated admin's reduced set, and the PIN screen's empty
 * drawer. Each test signs in fresh through the AppHarness rule. The Home helpers read the drawer
 * and match entries by their shown labels.
 */
package com.google.android.apps.enterprise.cpanel.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.TextView;
import com.google.android.apps.enterprise.cpanel.AppHarness;
import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.fragments.AuditLogListFragment;
import com.google.android.apps.enterprise.cpanel.fragments.DeviceListFragment;
import com.google.android.apps.enterprise.cpanel.fragments.GansNotificationFragment;
import com.google.android.apps.enterprise.cpanel.fragments.GroupListFragment;
import com.google.android.apps.enterprise.cpanel.fragments.UserListFragment;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The drawer's categories, and the privileges that decide which of them show. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

  /**
   * The rule gives each test its own harness, sign-in state and server.
   */
  @Rule
  public final AppHarness harness = new AppHarness();

  /** Each drawer entry puts its category's screen in the list frame and closes the drawer. */
  @Test
  public void drawerSwitchesBetweenCategories() {
    Activity home = harness.signIn("admin@example.com");
    // The notifications entry shows the unread count.
    String notifications =
        ((TextView) home.findViewById(R.id.sidebar_text_notifications)).getText().toString();
    // Labels and screens are paired by index, so both arrays must keep the same order and length.
    String[] labels = {"Groups", "Mobile devices", "Audit log", notifications, "Users"};
    Class<?>[] screens = {GroupListFragment.class, DeviceListFragment.class,
        AuditLogListFragment.class, GansNotificationFragment.class, UserListFragment.class};
    for (int i = 0; i < labels.length; i++) {
      // Reassigned because drawerEntry returns whichever activity is now on top.
      home = Home.drawerEntry(home, labels[i]);
      assertEquals(screens[i], Home.fragmentIn(home, R.id.main_container).getClass());
      // Whether the drawer closed is read from left_drawer's visibility.
      assertFalse(labels[i], Home.shown(home, R.id.left_drawer));
    }
  }

  /**
   * The super admin's first sign-in: the drawer offers Support, which only super admins get, once
   * the admin's own record has told the app so.
   */
  @Test
  public void superAdminGetsSupportOnFirstSignIn() {
    Activity home = harness.signIn("admin@example.com");
    Home.openDrawer(home);
    assertTrue(Home.hasDrawerEntry(home, "Support"));
    assertTrue(Home.hasDrawerEntry(home, "Mobile devices"));
  }

  /** A delegated admin sees only the categories that the privilege list grants. */
  @Test
  public void delegatedAdminSeesOnlyGrantedCategories() {
    Activity home = harness.launchSignedIn("helpdesk@example.com");
    // No PIN is set for this admin: decline setting one up.
    View prompt = ShadowDialog.getLatestDialog().getWindow().getDecorView();
    // tap returns whether a matching view was found, so a prompt without a Decline button fails
    // here.
    assertTrue(AppHarness.tap(prompt, "Decline"));
    // follow picks up the activity that is on top after declining.
    home = AppHarness.follow(home);
    Home.openDrawer(home);
    assertTrue(Home.hasDrawerEntry(home, "Users"));
    assertTrue(Home.hasDrawerEntry(home, "Groups"));
    assertTrue(Home.hasDrawerEntry(home, "Audit log"));
    // Mobile devices and Support are both absent, because this admin's privileges do not grant
    // them.
    assertFalse(Home.hasDrawerEntry(home, "Mobile devices"));
    assertFalse(Home.hasDrawerEntry(home, "Support"));
  }

  /** The PIN screen's drawer offers no category, Settings and Help included. */
  @Test
  public void pinScreenDrawerOffersNoCategory() {
    Activity pin = harness.launchSignedIn("admin@example.com");
    assertTrue(AppHarness.text(pin).contains("Enter your PIN"));
    ((DrawerLayout) pin.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START);
    AppHarness.settle();
    // The account's own name is still listed, which shows the drawer did open and is being read.
    assertTrue(Home.hasDrawerEntry(pin, "admin@example.com"));
    assertFalse(Home.hasDrawerEntry(pin, "Users"));
    assertFalse(Home.hasDrawerEntry(pin, "Settings"));
    assertFalse(Home.hasDrawerEntry(pin, "Help"));
  }
}
