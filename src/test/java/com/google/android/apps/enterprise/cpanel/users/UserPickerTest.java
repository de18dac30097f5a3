/*
 * Follows a group's "add existing users" path from the navigation drawer into the user picker,
 * which runs as a separate activity reached through AppHarness.follow. Two users are checked
 * there, one row's role is changed and done is picked, then returnTo hands control back to home.
 * The group's member list is then read from the server, and each member's email is paired with its
 * role.
 */
package com.google.android.apps.enterprise.cpanel.users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Spinner;
import com.google.android.apps.enterprise.cpanel.AppHarness;
import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.fragments.BaseListFragment;
import com.google.android.apps.enterprise.cpanel.fragments.MemberListFragment;
import com.google.android.apps.enterprise.cpanel.fragments.UserListFragment;
import java.io.IOException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The user picker, as a group's "add existing users" opens it. */
@RunWith(RobolectricTestRunner.class)
public class UserPickerTest {

  @Rule
  public final AppHarness harness = new AppHarness();

  /** Checked users join the group with the role chosen on their row. */
  @Test
  public void pickedUsersJoinWithTheirChosenRoles() throws IOException, JSONException {
    Activity home = UserJobSteps.signIn(harness, "admin@example.com");
    View root = home.getWindow().getDecorView();
    UserJobSteps.tap(root, home.getString(R.string.open_drawer));
    UserJobSteps.tap(root, "Groups");
    UserJobSteps.tapRow(UserJobSteps.fragment(home, BaseListFragment.class).getListView(),
        "Support");
    View members = UserJobSteps.fragment(home, MemberListFragment.class).getView();
    members.findViewById(R.id.floating_action_button).performClick();
    AppHarness.settle();
    UserJobSteps.tap(members, home.getString(R.string.fab_existing));
    Activity picker = AppHarness.follow(home);

    UserListFragment users = UserJobSteps.fragment(picker, UserListFragment.class);
    UserJobSteps.tapAvatar(users.getListView(), "Carol Diaz");
    UserJobSteps.tapAvatar(users.getListView(), "Bob Stone");
    // Checking a user shows the role spinner on its row; the visibility check keeps setSelection
    // from acting on a hidden spinner.
    Spinner role = UserJobSteps.row(users.getListView(), "Carol Diaz")
        .findViewById(R.id.entity_spinner);
    assertEquals(View.VISIBLE, role.getVisibility());
    // Position 1 must give the manager role, per the check below; the other checked row keeps its
    // default, member.
    role.setSelection(1);
    AppHarness.settle();
    UserJobSteps.pick(users.getToolbar(), R.id.menu_user_selection_done);
    UserJobSteps.returnTo(home, picker);

    JSONArray list = new JSONObject(UserJobSteps.server(harness, "GET",
        "groups/support@example.com/members")).getJSONArray("members");
    // Each pair ends in a space, so the checks below match a whole role, and the full list appears
    // in the failure message.
    String roles = "";
    for (int i = 0; i < list.length(); i++) {
      roles += list.getJSONObject(i).getString("email") + "=" + list.getJSONObject(i)
          .getString("role") + " ";
    }
    assertTrue(roles, roles.contains("carol@example.com=MANAGER "));
    assertTrue(roles, roles.contains("bob@example.com=MEMBER "));
  }
}
