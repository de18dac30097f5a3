/*
 * Drives the add-user form end to end: sign in, open the form from the list's speed dial, fill
 * fields and more-info rows, pick a group in the picker, and press Done. It then checks the
 * new-user card, the server's records and the list. Other tests cover the form's checks, a user
 * name already taken, deleting a row's text, and screens started by an unknown caller. The form is
 * started for a result, so openForm keeps home and the started intent in fields, which lets a test
 * answer home when the form closes.
 */
package com.google.android.apps.enterprise.cpanel.users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.apps.enterprise.cpanel.AppHarness;
import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.activities.AbstractUserEditActivity;
import com.google.android.apps.enterprise.cpanel.activities.EntryPointActivity;
import com.google.android.apps.enterprise.cpanel.activities.GroupAddActivity;
import com.google.android.apps.enterprise.cpanel.activities.PreferenceSettingsActivity;
import com.google.android.apps.enterprise.cpanel.activities.UserAddActivity;
import com.google.android.apps.enterprise.cpanel.activities.UserEditActivity;
import java.util.Arrays;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Add a user with more info and groups, and the new-user card; the form's checks. */
@RunWith(RobolectricTestRunner.class)
public class UserAddTest {

  @Rule
  public final AppHarness harness = new AppHarness();
  /**
   * Set by openForm or by the test itself. addUserWithMoreInfo answers it with the form's result.
   */
  private Activity home;
  /**
   * The intent home used to start the form. UserScreens.answer needs it to deliver the form's
   * result back to home.
   */
  private ShadowActivity.IntentForResult started;

  @Before
  public void setUp() throws Exception {
  }

  /** Signs in and opens the add screen from the list's speed dial. */
  private Activity openForm() {
    home = harness.signIn("admin@example.com");
    // The speed dial opens a sheet, and settling lets the sheet appear before its add entry is
    // tapped.
    home.findViewById(R.id.floating_action_button).performClick();
    AppHarness.settle();
    UserScreens.tapText(home.findViewById(R.id.floating_sheet), home.getString(R.string.fab_add));
    // Captures the started intent before opening the form, so that it can be answered later.
    started = UserScreens.startedForResult(home);
    return UserScreens.open(started);
  }

  private static void type(Activity form, int id, String text) {
    ((EditText) form.findViewById(id)).setText(text);
  }

  /** Adds a section through "Add more info" and types into its blank row. */
  private static void addRow(Activity form, int addId, int listId, String text) {
    // Opens the more-info dialog, whose button adds the section to the form.
    form.findViewById(R.id.add_more_info).performClick();
    UserScreens.dialog().findViewById(addId).performClick();
    // The section's last child is the row to type into. The row-deletion test relies on a blank
    // row following a filled one.
    LinearLayout list = (LinearLayout) form.findViewById(listId);
    ((EditText) list.getChildAt(list.getChildCount() - 1).findViewById(R.id.main_text))
        .setText(text);
  }

  private static boolean offersDone(Activity form) {
    // Settles so the check sees the menu as it is after the last edit.
    AppHarness.settle();
    return UserScreens.hasMenu(form, R.id.menu_done);
  }

  private static void done(Activity form) {
    UserScreens.menu(form, R.id.menu_done);
  }

  /** A user with an alias, a secondary e-mail, a phone, an address and a group. */
  @Test
  public void addUserWithMoreInfo() throws Exception {
    Activity form = openForm();
    type(form, R.id.editText_first_name, "Dan");
    type(form, R.id.editText_last_name, "Park");
    type(form, R.id.edit_user_name, "dan");
    addRow(form, R.id.add_alias, R.id.alias_list, "danny");
    addRow(form, R.id.add_email, R.id.email_list, "dan@home.example");
    addRow(form, R.id.add_phone, R.id.phone_list, "+1 650 555 0199");
    addRow(form, R.id.add_address, R.id.address_list, "5 Elm Street, Springfield");
    // The group section is added through the same dialog, but it is filled from a picker rather
    // than typed.
    form.findViewById(R.id.add_more_info).performClick();
    UserScreens.dialog().findViewById(R.id.add_group).performClick();
    form.findViewById(R.id.group_section).findViewById(R.id.add_group).performClick();
    // The picker is started for a result. Opening it, choosing Sales and answering the form
    // delivers the pick.
    ShadowActivity.IntentForResult groupPick = UserScreens.startedForResult(form);
    Activity picker = UserScreens.open(groupPick);
    UserScreens.open(picker, "Sales");
    UserScreens.menu(picker, R.id.menu_group_selection_done);
    UserScreens.answer(form, groupPick, picker);
    done(form);

    String card = UserScreens.dialogText();
    assertTrue(card, card.contains("Dan Park was added.") && card.contains("dan@example.com"));
    UserScreens.press(form.getString(R.string.menu_done));
    // Closing the card finishes the form, and its result is handed back to home.
    UserScreens.answer(home, started, form);

    JSONObject dan = UserScreens.serverGet(harness, "/admin/directory/v1/users/dan@example.com");
    assertEquals("[\"danny@example.com\"]", dan.getJSONArray("aliases").toString());
    // The typed secondary e-mail is at index 2 of the emails array, after two entries the record
    // already holds.
    assertEquals("dan@home.example", dan.getJSONArray("emails").getJSONObject(2)
        .getString("address"));
    assertEquals("+1 650 555 0199", dan.getJSONArray("phones").getJSONObject(0)
        .getString("value"));
    assertEquals("5 Elm Street, Springfield", dan.getJSONArray("addresses").getJSONObject(0)
        .getString("formatted"));
    assertEquals(200, UserScreens.serverGet(harness,
        "/admin/directory/v1/groups/sales@example.com/members/dan@example.com").getInt("status"));
    // Home's screen text, once the result is answered, lists the new user and the group.
    String screen = AppHarness.screenText(AppHarness.root(home));
    assertTrue(screen, screen.contains("Dan Park") && screen.contains("Sales"));
  }

  /**
   * Done is offered only with a user name and a first name; a missing last name, a malformed
   * secondary e-mail and passwords that differ each stop the form with the reason, and nothing is
   * sent.
   */
  @Test
  public void formChecks() throws Exception {
    Activity form = openForm();
    type(form, R.id.editText_first_name, "Dan");
    // A first name alone is not enough: Done appears only with a user name as well.
    assertFalse(offersDone(form));
    type(form, R.id.edit_user_name, "dan");
    // With a user name but an empty first name, Done is withheld again.
    type(form, R.id.editText_first_name, "");
    assertFalse(offersDone(form));
    type(form, R.id.editText_first_name, "Dan");
    assertTrue(offersDone(form));

    // Done with no last name is refused with a toast rather than a field error.
    done(form);
    assertEquals(form.getString(R.string.user_last_name_invalid),
        ShadowToast.getTextOfLatestToast());

    type(form, R.id.editText_last_name, "Park");
    // A value with no @ is a malformed secondary e-mail, so its row's error view shows.
    addRow(form, R.id.add_email, R.id.email_list, "dan.home.example");
    done(form);
    TextView emailError = (TextView) ((LinearLayout) form.findViewById(R.id.email_list))
        .getChildAt(0).findViewById(R.id.error_message);
    assertEquals(View.VISIBLE, emailError.getVisibility());

    // findViewById returns the first main_text in the form, which is the e-mail row's field.
    type(form, R.id.main_text, "dan@home.example");
    // The box is clicked before the passwords are typed, and the two are then compared on Done.
    form.findViewById(R.id.chkAutoPopulatePassword).performClick();
    type(form, R.id.editText_pass1, "Secret-pass-1");
    type(form, R.id.editText_pass2, "Secret-pass-2");
    done(form);
    // The mismatch shows in the password error view, and the e-mail, now valid, has cleared its
    // earlier error.
    assertEquals(form.getString(R.string.user_reset_password_err_match),
        ((TextView) form.findViewById(R.id.password_error)).getText().toString());
    assertEquals(View.GONE, emailError.getVisibility());

    // Nothing was sent: the form is still open and the server has no user dan.
    assertFalse(form.isFinishing());
    assertEquals(404, UserScreens.serverGet(harness,
        "/admin/directory/v1/users/dan@example.com").getInt("status"));
  }

  /**
   * The add and edit screens, the group add screen and settings, started by a caller they don't
   * know (such as one of another run of the app), close and send the person to the start screen.
   */
  @Test
  public void unknownCallerIsSentToStart() throws Exception {
    home = harness.signIn("admin@example.com");
    for (Class<? extends Activity> screen : Arrays.<Class<? extends Activity>>asList(
        UserAddActivity.class, UserEditActivity.class, GroupAddActivity.class,
        PreferenceSettingsActivity.class)) {
      // Caller 1 is one the screens don't know. The user JSON is supplied so that the screens
      // which read it can be created.
      Intent intent = new Intent(home, screen).putExtra(UserAddActivity.PARAM_CALLER, 1)
          .putExtra(AbstractUserEditActivity.PARAM_USER_JSON, new JSONObject()
              .put("primaryEmail", "ann@example.com").toString());
      // A screen that finishes in onCreate goes no further on a device.
      Activity form = Robolectric.buildActivity(screen, intent).create().get();
      // Only create runs, so the screen must already be finishing by then.
      assertTrue(screen.getSimpleName(), form.isFinishing());
      // Each pass takes one started intent, which must be the entry point for that screen.
      assertEquals(EntryPointActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
          .getNextStartedActivity().getComponent().getClassName());
    }
  }

  /** Deleting the first character of a row that keeps other text leaves the rows as they are. */
  @Test
  public void deletingARowsFirstCharacterKeepsTheRows() {
    Activity form = openForm();
    addRow(form, R.id.add_phone, R.id.phone_list, "+1 650 555 0199");
    LinearLayout list = (LinearLayout) form.findViewById(R.id.phone_list);
    // The count after addRow includes the filled row and the blank row after it.
    int rows = list.getChildCount();
    ((EditText) list.getChildAt(rows - 2).findViewById(R.id.main_text)).getText().delete(0, 1);
    // Deleting one character of text that keeps other text must neither remove a row nor add one.
    assertEquals(rows, list.getChildCount());
  }

  /** A user name already in use (duplicate) is shown above the field; the form stays open. */
  @Test
  public void duplicateUserName() throws Exception {
    Activity form = openForm();
    type(form, R.id.editText_first_name, "Ann");
    type(form, R.id.editText_last_name, "Other");
    type(form, R.id.edit_user_name, "ann.lee");
    done(form);

    // The server's duplicate reply for ann.lee shows the error above the field, and the form does
    // not close.
    assertEquals(View.VISIBLE, form.findViewById(R.id.user_name_error).getVisibility());
    assertFalse(form.isFinishing());
    type(form, R.id.edit_user_name, "ann.other");
    // Editing the user name hides the error again.
    assertEquals(View.GONE, form.findViewById(R.id.user_name_error).getVisibility());
  }
}
