/*
 * Runs one complete edit of an existing user. The test opens Ann's details, starts the edit form
 * for a result, and changes her name, user name, aliases and group rows. It then submits, returns
 * the form's result to home, and checks both the server and the screen. rowOf finds a row in one
 * of the form's LinearLayout lists by any text it shows, so aliases and groups are reached by
 * content, not by position.
 */
package com.google.android.apps.enterprise.cpanel.users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import com.google.android.apps.enterprise.cpanel.AppHarness;
import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.model.MemberObj;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Edit a user: rename, aliases and group memberships. */
@RunWith(RobolectricTestRunner.class)
public class UserEditTest {

  /**
   * Supplies the app the test signs in to and the server that serverGet reads back from.
   */
  @Rule
  public final AppHarness harness = new AppHarness();

  /** The row of the form's list that shows the text. */
  private static View rowOf(Activity form, int listId, String text) {
    // A LinearLayout, not a ListView, so every row is a direct child and the search is a flat
    // loop.
    LinearLayout list = (LinearLayout) form.findViewById(listId);
    for (int i = 0; i < list.getChildCount(); i++) {
      // find looks through the row's whole subtree, so a match on any descendant selects the row.
      if (AppHarness.find(list.getChildAt(i), text) != null) {
        return list.getChildAt(i);
      }
    }
    // Fails the test with the missing text instead of returning null for the caller to click.
    throw new AssertionError("No row " + text);
  }

  /**
   * Ann becomes Anne at anne@example.com, trades her alias for another, leaves Support and
   * becomes a manager of Sales. The list holds her under the new address only, and the open pane
   * shows her.
   */
  @Test
  public void editUser() throws Exception {
    Activity home = harness.signIn("admin@example.com");
    UserScreens.open(home, "Ann Lee");
    UserScreens.menu(home, R.id.menu_user_edit);
    // Kept so that answer can hand the form's result to home through this request.
    ShadowActivity.IntentForResult started = UserScreens.startedForResult(home);
    Activity form = UserScreens.open(started);
    ((EditText) form.findViewById(R.id.editText_first_name)).setText("Anne");
    ((EditText) form.findViewById(R.id.edit_user_name)).setText("anne");
    // The cross on the ann.lee row removes that alias.
    rowOf(form, R.id.alias_list, "ann.lee").findViewById(R.id.cross).performClick();
    // Read after the removal; the last child is taken to be the empty entry row, which receives
    // "annie".
    LinearLayout aliases = (LinearLayout) form.findViewById(R.id.alias_list);
    ((EditText) aliases.getChildAt(aliases.getChildCount() - 1).findViewById(R.id.main_text))
        .setText("annie");
    rowOf(form, R.id.group_list, "support@example.com").findViewById(R.id.cross).performClick();
    ((Spinner) rowOf(form, R.id.group_list, "sales@example.com").findViewById(R.id.text_spinner))
        .setSelection(MemberObj.Role.MANAGER.index);
    UserScreens.menu(form, R.id.menu_done);
    // The list and pane checks below depend on home receiving the form's result.
    UserScreens.answer(home, started, form);

    JSONObject anne = UserScreens.serverGet(harness, "/admin/directory/v1/users/anne@example.com");
    assertEquals("Anne Lee", anne.getJSONObject("name").getString("fullName"));
    assertEquals("[\"annie@example.com\"]", anne.getJSONArray("aliases").toString());
    assertEquals("MANAGER", UserScreens.serverGet(harness,
        "/admin/directory/v1/groups/sales@example.com/members/anne@example.com")
        .getString("role"));
    // For a missing membership serverGet gives an object with status, here 404 for Support.
    assertEquals(404, UserScreens.serverGet(harness,
        "/admin/directory/v1/groups/support@example.com/members/anne@example.com")
        .getInt("status"));
    String screen = AppHarness.screenText(AppHarness.root(home));
    assertTrue(screen, screen.contains("Anne Lee") && screen.contains("anne@example.com"));
    // The old address must be absent from the whole screen, not merely replaced in one place.
    assertFalse(screen, screen.contains("ann@example.com"));
    String pane = AppHarness.screenText(home.findViewById(R.id.details_container));
    assertTrue(pane, pane.contains("Anne Lee") && pane.contains("anne@example.com"));
  }
}
