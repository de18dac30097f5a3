/*
 * Tests deleting users from the details pane and from a multi-selection on the list, checking both
 * the dialogs the app shows and what the server then holds. setUp signs in and keeps the home
 * activity and its visible UserListFragment, which every test starts from. tap presses a dialog
 * button by its label and returns whichever dialog shows next, so a null return means the flow
 * ended with no further dialog. The partial-failure test deletes a user directly on the server
 * behind the list's back, which produces the not-found error the app must report.
 */
package com.google.android.apps.enterprise.cpanel.users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import com.google.android.apps.enterprise.cpanel.AppHarness;
import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.fragments.UserDetailsFragment;
import com.google.android.apps.enterprise.cpanel.fragments.UserListFragment;
import java.io.IOException;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Deleting users, with the errors the server gives and the retry of the failed ones. */
@RunWith(RobolectricTestRunner.class)
public class UserDeleteTest {

  /**
   * Supplies the app each test signs in to and the server that UserJobSteps.server queries.
   */
  @Rule
  public final AppHarness harness = new AppHarness();
  private Activity home;
  private UserListFragment list;

  @Before
  public void setUp() throws IOException {
    home = UserJobSteps.signIn(harness, "admin@example.com");
    list = UserJobSteps.fragment(home, UserListFragment.class);
  }

  /** Taps the dialog's button with the label; returns the dialog showing afterwards, or null. */
  private static Dialog tap(Dialog dialog, String label) {
    // The decor view holds the dialog's whole content, buttons included, so the label can be
    // searched anywhere in it.
    UserJobSteps.tap(dialog.getWindow().getDecorView(), label);
    // Read right after the tap, so it returns the dialog the button's action opened, or null if
    // none.
    return AppHarness.dialog();
  }

  /** Deleting a user from its details removes it from the domain and from the list. */
  @Test
  public void deleteFromDetails() throws IOException {
    // Opening the row shows UserDetailsFragment, whose toolbar carries the delete item.
    UserJobSteps.tapRow(list.getListView(), "Ann Lee");
    UserJobSteps.pick(UserJobSteps.fragment(home, UserDetailsFragment.class).getToolbar(),
        R.id.menu_user_delete);
    Dialog confirm = AppHarness.dialog();
    // Quantity 1 because a single user is being deleted; the newline ends the heading before the
    // user lines.
    assertTrue(UserJobSteps.text(confirm).startsWith(
        home.getResources().getQuantityString(R.plurals.user_delete, 1) + "\n"));
    // No dialog after confirming means the delete ended with no error report.
    assertEquals(null, tap(confirm, home.getString(R.string.user_delete_short)));

    // server returns the status as text for errors, so "404" shows that Ann is gone.
    assertEquals("404", UserJobSteps.server(harness, "GET", "users/ann@example.com"));
    assertFalse(UserJobSteps.titles(list.getListView()).contains("Ann Lee"));
    // The details pane is no longer showing once its user is deleted.
    assertEquals(null, UserJobSteps.fragment(home, UserDetailsFragment.class));
  }

  /**
   * A user deleted meanwhile shows "not found", one's own account "can't delete yourself"; the
   * others are deleted, and a retry of the failed two fails as a whole.
   */
  @Test
  public void partialFailureShowsEachErrorAndRetries() throws IOException {
    // Avatar taps check rows without opening them, so three users end up selected: the signed-in
    // admin, Ann and Carol.
    UserJobSteps.tapAvatar(list.getListView(), "Alex Admin");
    UserJobSteps.tapAvatar(list.getListView(), "Ann Lee");
    UserJobSteps.tapAvatar(list.getListView(), "Carol Diaz");
    // Another admin deletes Carol while she is still listed here.
    UserJobSteps.server(harness, "DELETE", "users/carol@example.com");
    UserJobSteps.pick(list.getToolbar(), R.id.menu_user_delete);

    // The first dialog is the confirmation; the dialog that shows after the tap is the failure
    // report.
    Dialog failed = tap(AppHarness.dialog(), home.getString(R.string.user_delete_short));
    String text = UserJobSteps.text(failed);
    // Quantity 2 with argument 2, because two of the three deletes fail.
    assertTrue(text, text.startsWith(home.getResources()
        .getQuantityString(R.plurals.user_delete_partial_failure, 2, 2) + "\n"));
    assertTrue(text, text.contains("Carol Diaz\n" + home.getString(R.string.user_not_found)));
    assertTrue(text, text.contains(
        "Alex Admin\n" + home.getString(R.string.admin_cannot_delete_self)));
    // Ann's delete succeeded, so she is absent from the report and from the server.
    assertFalse(text, text.contains("Ann Lee"));
    assertEquals("404", UserJobSteps.server(harness, "GET", "users/ann@example.com"));

    // Try again resends only the two failed users; both fail again, so the heading becomes
    // user_delete_failure with no count.
    text = UserJobSteps.text(tap(failed, home.getString(R.string.try_again)));
    assertTrue(text, text.startsWith(home.getString(R.string.user_delete_failure) + "\n"));
    assertTrue(text, text.contains("Carol Diaz\n") && text.contains("Alex Admin\n"));
  }
}
