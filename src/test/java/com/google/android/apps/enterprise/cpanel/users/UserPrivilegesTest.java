/*
 * Signs in as a delegated admin and compares the menu items offered for a plain user and for an
 * admin. It checks the list toolbar after an avatar tap, then the details toolbar after a row tap.
 * All screens stay in the home activity, and back plus settle returns to the list between steps.
 */
package com.google.android.apps.enterprise.cpanel.users;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import com.google.android.apps.enterprise.cpanel.AppHarness;
import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.fragments.UserDetailsFragment;
import com.google.android.apps.enterprise.cpanel.fragments.UserListFragment;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The privileges of a delegated admin decide which user actions the screens offer. */
@RunWith(RobolectricTestRunner.class)
public class UserPrivilegesTest {

  @Rule
  public final AppHarness harness = new AppHarness();

  /**
   * The help desk may suspend and reset passwords: the list and the details offer just those for
   * a user, nothing for an admin, and no add button.
   */
  @Test
  public void delegatedAdminGetsOnlyItsActions() {
    Activity home = UserJobSteps.signIn(harness, "helpdesk@example.com");
    UserListFragment list = UserJobSteps.fragment(home, UserListFragment.class);
    assertEquals(View.GONE,
        list.getView().findViewById(R.id.floating_action_button).getVisibility());
    // Compared as sets, so the order of the menu items does not matter, but any extra or missing
    // item fails.
    Set<Integer> userActions =
        new HashSet<>(Arrays.asList(R.id.menu_user_suspend, R.id.menu_reset_password));

    UserJobSteps.tapAvatar(list.getListView(), "Ann Lee");
    assertEquals(userActions, UserJobSteps.items(list.getToolbar().getMenu()));
    UserJobSteps.tapAvatar(list.getListView(), "Alex Admin");
    assertEquals(Collections.emptySet(), UserJobSteps.items(list.getToolbar().getMenu()));
    // Back, then settle, comes before the row taps, so the details checks start from the list
    // rather than from the selection made above.
    home.onBackPressed();
    AppHarness.settle();

    UserJobSteps.tapRow(list.getListView(), "Ann Lee");
    assertEquals(userActions, UserJobSteps.items(
        UserJobSteps.fragment(home, UserDetailsFragment.class).getToolbar().getMenu()));
    // Back closes the first user's details so that the second row can be tapped in the list.
    home.onBackPressed();
    AppHarness.settle();
    UserJobSteps.tapRow(list.getListView(), "Alex Admin");
    assertEquals(Collections.emptySet(), UserJobSteps.items(
        UserJobSteps.fragment(home, UserDetailsFragment.class).getToolbar().getMenu()));
  }
}
