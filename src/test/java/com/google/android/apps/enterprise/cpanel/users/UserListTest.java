package com.google.android.apps.enterprise.cpanel.users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Instrumentation;
import android.widget.ListView;
import androidx.test.platform.app.InstrumentationRegistry;
import com.google.android.apps.enterprise.cpanel.AppHarness;
import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.domain.DomainPropertyName;
import com.google.android.apps.enterprise.cpanel.fragments.UserListFragment;
import com.google.android.apps.enterprise.cpanel.model.UserObj;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The user list: its filters and count, transfer lists and multi-select. */
@RunWith(RobolectricTestRunner.class)
public class UserListTest {

  @Rule
  public final AppHarness harness = new AppHarness();
  private Activity home;
  private UserListFragment list;

  @Before
  public void setUp() throws IOException {
    home = UserJobSteps.signIn(harness, "admin@example.com");
    list = UserJobSteps.fragment(home, UserListFragment.class);
  }

  /** Every user with its status, the domain's user count, and a filter that narrows. */
  @Test
  public void listShowsUsersCountAndFilters() {
    ListView users = list.getListView();
    assertEquals(Arrays.asList("Alex Admin", "Ann Lee", "Bob Stone", "Carol Diaz", "Dana Desk"),
        UserJobSteps.titles(users));
    assertTrue(AppHarness.screenText(list.getView())
        .contains(home.getString(R.string.domain_user_count, "5")));
    assertTrue(AppHarness.screenText(UserJobSteps.row(users, "Bob Stone")).contains("Suspended"));
    assertTrue(AppHarness.screenText(UserJobSteps.row(users, "Dana Desk")).contains("Admin"));

    UserJobSteps.chooseFilter(list, "Suspended users");
    assertEquals(Collections.singletonList("Bob Stone"), UserJobSteps.titles(users));
    UserJobSteps.chooseFilter(list, "Active users");
    assertEquals(Arrays.asList("Alex Admin", "Ann Lee", "Carol Diaz", "Dana Desk"),
        UserJobSteps.titles(users));
    // The count's property element may also come with its own end tag.
    assertEquals("5", DomainPropertyName.CURRENT_COUNT_OF_USERS.parse(
        "<entry><apps:property name='currentNumberOfUsers' value='5'></apps:property></entry>")
        .getValue());
  }

  /** The transfer filters list the users whose data transfer is running or has failed. */
  @Test
  public void transferFiltersListTheirSourceUsers() {
    UserJobSteps.chooseFilter(list, home.getString(R.string.data_transfer_progress));
    assertEquals(Collections.singletonList("Carol Diaz"),
        UserJobSteps.titles(list.getListView()));
    UserJobSteps.chooseFilter(list, home.getString(R.string.data_transfer_failed));
    assertEquals(Collections.singletonList("Bob Stone"), UserJobSteps.titles(list.getListView()));
  }

  /** Avatars select users; the toolbar offers the actions that fit all of them. */
  @Test
  public void selectedUsersGetTheActionsThatFit() {
    UserJobSteps.tapAvatar(list.getListView(), "Ann Lee");
    UserJobSteps.tapAvatar(list.getListView(), "Bob Stone");
    assertEquals("2", String.valueOf(list.getToolbar().getTitle()));
    // Ann is active and Bob suspended: neither suspend nor restore fits both; no password reset
    // for two users.
    assertEquals(set(R.id.menu_user_delete, R.id.menu_user_transfer_data),
        UserJobSteps.items(list.getToolbar().getMenu()));

    UserJobSteps.tapAvatar(list.getListView(), "Ann Lee");
    assertEquals(set(R.id.menu_user_delete, R.id.menu_user_restore, R.id.menu_reset_password,
        R.id.menu_user_transfer_data), UserJobSteps.items(list.getToolbar().getMenu()));

    home.onBackPressed();
    AppHarness.settle();
    assertTrue(UserJobSteps.items(list.getToolbar().getMenu()).contains(R.id.menu_user_search));
    assertFalse(UserJobSteps.items(list.getToolbar().getMenu()).contains(R.id.menu_user_delete));
  }

  /** Two panes: the user whose details show stays highlighted when the app comes back. */
  @Test
  @Config(qualifiers = "w1024dp-h768dp-land")
  public void openedUserStaysHighlightedAfterResume() {
    ListView users = list.getListView();
    UserJobSteps.tapRow(users, "Ann Lee");
    Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
    instrumentation.callActivityOnPause(home);
    instrumentation.callActivityOnResume(home);
    AppHarness.settle();
    assertEquals("ann@example.com",
        ((UserObj) users.getItemAtPosition(users.getCheckedItemPosition())).getEmail());
  }

  private static Set<Integer> set(Integer... ids) {
    return new HashSet<>(Arrays.asList(ids));
  }
}
