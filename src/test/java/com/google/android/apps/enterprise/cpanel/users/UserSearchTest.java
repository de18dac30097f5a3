/*
 * Checks the user search screen, a separate activity opened from the list toolbar of the home
 * activity that setUp signs in to. A query lists the matching users. A user opened from the
 * results is remembered, so the next search screen, before any query, lists recently opened users
 * newest first. openAndLeave also checks that the tapped row is marked and that the details show
 * that user.
 */
package com.google.android.apps.enterprise.cpanel.users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import com.google.android.apps.enterprise.cpanel.AppHarness;
import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.fragments.UserDetailsFragment;
import com.google.android.apps.enterprise.cpanel.fragments.UserListFragment;
import com.google.android.apps.enterprise.cpanel.model.CpanelListItem;
import java.io.IOException;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Searching users, and the recent searches the search screen starts with. */
@RunWith(RobolectricTestRunner.class)
public class UserSearchTest {

  @Rule
  public final AppHarness harness = new AppHarness();
  private Activity home;

  @Before
  public void setUp() throws IOException {
    home = UserJobSteps.signIn(harness, "admin@example.com");
  }

  private Activity openSearch() {
    UserJobSteps.pick(UserJobSteps.fragment(home, UserListFragment.class).getToolbar(),
        R.id.menu_user_search);
    // follow gives the activity home just started, so each call drives a new search screen.
    return AppHarness.follow(home);
  }

  /** Types the text in the search box and presses the keyboard's search key. */
  private static void search(Activity screen, String text) {
    EditText box = screen.findViewById(R.id.search_box);
    box.setText(text);
    box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    AppHarness.settle();
  }

  /**
   * Taps the user in the search screen's list, which marks that row, then goes back twice
   * (details, search).
   */
  private static void openAndLeave(Activity screen, String name) {
    ListView list = UserJobSteps.fragment(screen, UserListFragment.class).getListView();
    UserJobSteps.tapRow(list, name);
    assertEquals(name,
        ((CpanelListItem) list.getItemAtPosition(list.getCheckedItemPosition())).getTitle());
    String details =
        AppHarness.screenText(UserJobSteps.fragment(screen, UserDetailsFragment.class).getView());
    // The name followed by a newline means it is the first line of the details text, not merely
    // somewhere in it.
    assertTrue(details, details.startsWith(name + "\n"));
    screen.onBackPressed();
    AppHarness.settle();
    screen.onBackPressed();
    AppHarness.settle();
  }

  /** A search lists the matches; opened users come first in the recent searches. */
  @Test
  public void searchFindsUsersAndKeepsRecentOnes() {
    Activity screen = openSearch();
    search(screen, "a");
    // Compared as a whole list in order, so a missing, extra or reordered match fails.
    assertEquals(Arrays.asList("Alex Admin", "Ann Lee"), UserJobSteps.titles(
        UserJobSteps.fragment(screen, UserListFragment.class).getListView()));
    openAndLeave(screen, "Ann Lee");

    screen = openSearch();
    search(screen, "car");
    openAndLeave(screen, "Carol Diaz");

    screen = openSearch();
    // No query is typed, so the list holds the recent users, with the user opened last ahead of
    // the one opened first.
    assertEquals(Arrays.asList("Carol Diaz", "Ann Lee"), UserJobSteps.titles(
        UserJobSteps.fragment(screen, UserListFragment.class).getListView()));
    openAndLeave(screen, "Ann Lee");
    // After the second back, the search activity is finishing, so it does not stay on the stack.
    assertTrue(screen.isFinishing());
  }
}
