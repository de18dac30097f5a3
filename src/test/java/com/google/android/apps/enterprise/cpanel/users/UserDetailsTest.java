/*
 * Checks what a user's details pane shows and which intents its e-mail, phone and SMS controls
 * start, plus the member card that a group's member list opens. openDetails taps a row in the
 * visible user list and returns the view of the details fragment that then shows. started takes
 * the next activity the application was asked to start, so each tap must be followed by one read,
 * in order. address rebuilds an intent's data URI as scheme and scheme-specific part for
 * comparison. Every test opens Ann Lee.
 */
package com.google.android.apps.enterprise.cpanel.users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import com.google.android.apps.enterprise.cpanel.AppHarness;
import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.fragments.BaseListFragment;
import com.google.android.apps.enterprise.cpanel.fragments.MemberListFragment;
import com.google.android.apps.enterprise.cpanel.fragments.UserDetailsFragment;
import com.google.android.apps.enterprise.cpanel.fragments.UserListFragment;
import java.io.IOException;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A user's details, the e-mail, call and SMS links and the user card. */
@RunWith(RobolectricTestRunner.class)
public class UserDetailsTest {

  @Rule
  public final AppHarness harness = new AppHarness();
  private Activity home;

  @Before
  public void setUp() throws IOException {
    home = UserJobSteps.signIn(harness, "admin@example.com");
  }

  /**
   * If no details fragment is visible after the tap, fragment returns null and getView throws
   * NullPointerException.
   */
  private View openDetails(String name) {
    UserJobSteps.tapRow(UserJobSteps.fragment(home, UserListFragment.class).getListView(), name);
    return UserJobSteps.fragment(home, UserDetailsFragment.class).getView();
  }

  private static Intent started() {
    // Robolectric queues started activities and each call removes the oldest, so reads have to
    // match taps one for one.
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  private static String address(Intent intent) {
    // The scheme-specific part comes back decoded, so a tel URI reads as "tel:+1 650 555 0102"
    // with plain spaces.
    return intent.getData().getScheme() + ":" + intent.getData().getSchemeSpecificPart();
  }

  /** The details show the user's address, its groups with the role in each, its devices. */
  @Test
  public void detailsShowGroupsWithRolesAndDevices() {
    // screenText puts the user's name first, which is why the heading is checked with startsWith.
    String text = AppHarness.screenText(openDetails("Ann Lee"));
    assertTrue(text, text.startsWith("Ann Lee\n"));
    assertTrue(text, text.contains("22 Oak Avenue, Springfield"));
    // Each group shows its name, its address, then a role line where the user holds one: Sales
    // shows Owner, and Support goes straight on to its address.
    assertTrue(text,
        text.contains("Sales\nsales@example.com\nOwner\nSupport\nsupport@example.com\n"));
    assertTrue(text, text.contains("Pixel 8\n"));
  }

  /** The e-mail row writes a mail, the phone row calls, the message icon sends an SMS. */
  @Test
  public void contactRowsStartMailCallAndSms() {
    View details = openDetails("Ann Lee");
    UserJobSteps.tap(details, "ann@example.com");
    Intent mail = started();
    assertEquals(Intent.ACTION_SENDTO, mail.getAction());
    assertEquals("mailto:ann@example.com", address(mail));

    // The row shows the number with hyphens, but the call and SMS URIs are expected with spaces.
    UserJobSteps.tap(details, "+1 650-555-0102");
    Intent call = started();
    assertEquals(Intent.ACTION_CALL, call.getAction());
    assertEquals("tel:+1 650 555 0102", address(call));

    // The SMS icon has no text, so it is found by its content description.
    UserJobSteps.tap(details, home.getString(R.string.cd_send_sms));
    Intent sms = started();
    assertEquals(Intent.ACTION_SENDTO, sms.getAction());
    assertEquals("smsto:+1 650 555 0102", address(sms));
  }

  /** A group member's card shows the user's name, e-mail and phone, with member actions. */
  @Test
  public void memberCardShowsTheUser() {
    View root = home.getWindow().getDecorView();
    // The drawer button is found by its content description; the Groups entry can be tapped only
    // once the drawer is open.
    UserJobSteps.tap(root, home.getString(R.string.open_drawer));
    UserJobSteps.tap(root, "Groups");
    // The group list is reached as BaseListFragment, the type that fragment looks for.
    UserJobSteps.tapRow(UserJobSteps.fragment(home, BaseListFragment.class).getListView(), "Sales");
    UserJobSteps.tapRow(UserJobSteps.fragment(home, MemberListFragment.class).getListView(),
        "Ann Lee");
    // Tapping a member opens a dialog card instead of a details pane.
    Dialog card = AppHarness.dialog();
    String text = UserJobSteps.text(card);
    assertTrue(text, text.startsWith("Ann Lee\n"));
    assertTrue(text, text.contains("ann@example.com\n"));
    assertTrue(text, text.contains("+1 650-555-0102\n"));
    // The change-role control, found by its content description, shows that the card carries
    // member actions.
    assertTrue(text, text.contains(home.getString(R.string.cd_change_role)));
  }
}
