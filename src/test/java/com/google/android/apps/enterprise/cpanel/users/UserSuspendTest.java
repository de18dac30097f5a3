/*
 * Drives suspend and restore from the home list's selection menu, confirming each in a dialog and
 * then reading the user's suspended flag from the server. The partial-failure test selects a user
 * that can be suspended and the signed-in admin itself, so exactly one of two requests is refused.
 * The retry then sends only the refused user, whose request fails again.
 */
package com.google.android.apps.enterprise.cpanel.users;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.google.android.apps.enterprise.cpanel.AppHarness;
import com.google.android.apps.enterprise.cpanel.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Suspend and restore users from the list, with partial failure and retry. */
@RunWith(RobolectricTestRunner.class)
public class UserSuspendTest {

  @Rule
  public final AppHarness harness = new AppHarness();

  /**
   * getBoolean throws JSONException when the reply has no suspended field, rather than reading it
   * as false.
   */
  private boolean suspended(String email) throws Exception {
    return UserScreens.serverGet(harness, "/admin/directory/v1/users/" + email)
        .getBoolean("suspended");
  }

  /**
   * Of two users one is suspended and one (the admin itself) refused; the dialog lists the
   * refused one with the reason, and trying again sends only that one.
   */
  @Test
  public void suspendWithPartialFailureAndRetry() throws Exception {
    Activity home = harness.signIn("admin@example.com");
    UserScreens.select(home, "Ann Lee");
    UserScreens.select(home, "Alex Admin");
    UserScreens.menu(home, R.id.menu_user_suspend);
    UserScreens.press(home.getString(R.string.user_suspend_short));

    String text = UserScreens.dialogText();
    // Count 1 picks the one-failure wording and fills it in with 1, matching one refused user.
    assertTrue(text, text.contains(home.getResources().getQuantityString(
        R.plurals.user_suspend_partial_failure, 1, 1)));
    assertTrue(text, text.contains("Alex Admin")
        && text.contains(home.getString(R.string.admin_cannot_suspend_self)));
    assertFalse(text, text.contains("Ann Lee"));
    // The refusal of the other user did not hold this one back.
    assertTrue(suspended("ann@example.com"));

    UserScreens.press(home.getString(R.string.try_again));
    text = UserScreens.dialogText();
    // With the only user sent refused again, the dialog shows the plain failure text instead of
    // the partial one.
    assertTrue(text, text.contains(home.getString(R.string.user_suspend_failure)));
    assertFalse(suspended("admin@example.com"));
  }

  /** Restoring a suspended user; the list then shows it active. */
  @Test
  public void restoreUser() throws Exception {
    Activity home = harness.signIn("admin@example.com");
    UserScreens.select(home, "Bob Stone");
    // For a user who is already suspended, the selection offers restore, not suspend.
    assertFalse(UserScreens.hasMenu(home, R.id.menu_user_suspend));
    UserScreens.menu(home, R.id.menu_user_restore);
    UserScreens.press(home.getString(R.string.user_unsuspend_short));

    assertFalse(suspended("bob@example.com"));
    String row = AppHarness.screenText(UserScreens.row(home, "Bob Stone"));
    assertFalse(row, row.contains(home.getString(R.string.user_status_suspended)));
  }
}
