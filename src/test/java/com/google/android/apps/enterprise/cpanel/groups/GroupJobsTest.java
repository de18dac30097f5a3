/*
 * Runs each group task through the real activities under Robolectric, with static helpers from
 * GroupScreens and AppHarness doing the taps, menu picks and dialog clicks. Screens are checked as
 * newline-joined text. The server helper both changes data behind the app's back, as another admin
 * would, and reads back what the app sent, so each job is checked on screen and on the server.
 * Jobs that open a form keep a fixed order: capture the request with startedForResult, follow into
 * the form, fill it, pick Done, then deliverResult hands the form's result back to home, where the
 * lists update.
 */
package com.google.android.apps.enterprise.cpanel.groups;

import static com.google.android.apps.enterprise.cpanel.AppHarness.root;
import static com.google.android.apps.enterprise.cpanel.AppHarness.text;
import static com.google.android.apps.enterprise.cpanel.groups.GroupScreens.clickButton;
import static com.google.android.apps.enterprise.cpanel.groups.GroupScreens.deliverResult;
import static com.google.android.apps.enterprise.cpanel.groups.GroupScreens.dialog;
import static com.google.android.apps.enterprise.cpanel.groups.GroupScreens.dialogText;
import static com.google.android.apps.enterprise.cpanel.groups.GroupScreens.groupList;
import static com.google.android.apps.enterprise.cpanel.groups.GroupScreens.memberList;
import static com.google.android.apps.enterprise.cpanel.groups.GroupScreens.menu;
import static com.google.android.apps.enterprise.cpanel.groups.GroupScreens.openGroup;
import static com.google.android.apps.enterprise.cpanel.groups.GroupScreens.openGroups;
import static com.google.android.apps.enterprise.cpanel.groups.GroupScreens.pickOption;
import static com.google.android.apps.enterprise.cpanel.groups.GroupScreens.server;
import static com.google.android.apps.enterprise.cpanel.groups.GroupScreens.startedForResult;
import static com.google.android.apps.enterprise.cpanel.groups.GroupScreens.tap;
import static com.google.android.apps.enterprise.cpanel.groups.GroupScreens.tapIcon;
import static com.google.android.apps.enterprise.cpanel.groups.GroupScreens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import com.google.android.apps.enterprise.cpanel.AppHarness;
import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.activities.EntitySelectionActivity;
import com.google.android.apps.enterprise.cpanel.activities.GroupAddActivity;
import com.google.android.apps.enterprise.cpanel.activities.GroupAddMemberActivity;
import com.google.android.apps.enterprise.cpanel.activities.GroupEditActivity;
import com.google.android.apps.enterprise.cpanel.adapters.BaseListAdapter;
import com.google.android.apps.enterprise.cpanel.common.CpanelInjector;
import com.google.android.apps.enterprise.cpanel.fragments.UserListFragment;
import com.google.android.apps.enterprise.cpanel.model.GroupObj;
import java.util.Arrays;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The group jobs, each from the start through the app's real screens. */
@RunWith(RobolectricTestRunner.class)
public class GroupJobsTest {

  /**
   * JUnit applies this instance rule around each test method.
   */
  @Rule
  public final AppHarness harness = new AppHarness();

  /** The drawer's Groups entry lists the domain's groups with their member counts. */
  @Test
  public void listsGroups() {
    String screen = text(openGroups(harness));
    // Counts read "1 member" in the singular and "N members" otherwise.
    assertTrue(screen, screen.contains("Everyone\neveryone@example.com\n1 member\n"));
    assertTrue(screen, screen.contains("Sales\nsales@example.com\n4 members\n"));
    assertTrue(screen, screen.contains("Support\nsupport@example.com\n2 members\n"));
  }

  /** Tapping a group opens its member list under a header with the group. */
  @Test
  public void opensMemberList() {
    Activity home = openGroup(harness, "Sales");
    String screen = text(home);
    // The header comes before the rows: group name, address, then the Members heading and the
    // count.
    assertTrue(screen, screen.contains("Sales\nsales@example.com\nMembers\n4 members\n"));
    // Ann's row carries her Owner role after the address.
    assertTrue(screen, screen.contains("Ann Lee\nann@example.com\nOwner\n"));
    assertTrue(screen, screen.contains("Carol Diaz\ncarol@example.com\n"));
  }

  /** Pulling the member list down shows what changed on the server since. */
  @Test
  public void refreshShowsServerChanges() throws Exception {
    Activity home = openGroup(harness, "Support");
    // Adds Carol on the server only, so the list the app already shows is stale until refreshed.
    server(harness, "POST", "groups/support@example.com/members",
        "{\"email\":\"carol@example.com\",\"role\":\"MEMBER\"}");
    // The refresh must reload both the rows and the count: Support goes from 2 to 3 members.
    GroupScreens.pullToRefresh(memberList(home));
    String screen = text(home);
    assertTrue(screen, screen.contains("Carol Diaz"));
    assertTrue(screen, screen.contains("3 members"));
  }

  /** Searching an address that the list doesn't hold yet finds it and opens its members. */
  @Test
  public void searchByEmailOpensTheGroup() throws Exception {
    Activity home = openGroups(harness);
    // The group exists only on the server, so the search must ask the server rather than filter
    // the loaded list.
    server(harness, "POST", "groups", "{\"email\":\"ops@example.com\",\"name\":\"Operations\"}");
    menu(groupList(home), R.id.menu_group_search);
    ((EditText) dialog().findViewById(R.id.edit_user_name)).setText("ops");
    clickButton(DialogInterface.BUTTON_POSITIVE);
    // "No members" is the empty wording for the new group's pane.
    assertTrue(text(home), text(home).contains("Operations\nops@example.com\nNo members"));
  }

  /** The add-group form creates the group and opens it. */
  @Test
  public void addGroup() throws Exception {
    Activity home = openGroups(harness);
    tap(root(home), "Add group");
    // The request is captured before following, so deliverResult can answer it with the form's
    // result.
    Intent request = startedForResult(home);
    Activity form = AppHarness.follow(home);
    assertTrue(form instanceof GroupAddActivity);
    ((EditText) form.findViewById(R.id.editText_name)).setText("Operations");
    ((EditText) form.findViewById(R.id.edit_user_name)).setText("ops");
    ((EditText) form.findViewById(R.id.editText_description)).setText("Runs things");
    // Done saves the form. The description is checked on the server below, because it isn't on
    // this screen.
    pickOption(form, R.id.menu_done);
    // Without this delivery home never learns of the new group; the result is what opens it.
    deliverResult(home, request, form);
    assertTrue(text(home), text(home).contains("Operations\nops@example.com\nNo members"));
    assertTrue(server(harness, "GET", "groups/ops@example.com", null).contains("Runs things"));
  }

  /** Opens Support's edit form, puts the text in the field and saves; returns home. */
  private Activity editSupport(int fieldId, String value) {
    // Shared by the edit tests: fieldId picks the one field that changes, and the rest stay as the
    // form loaded them.
    Activity home = openGroup(harness, "Support");
    menu(memberList(home), R.id.menu_group_edit);
    Intent request = startedForResult(home);
    Activity form = AppHarness.follow(home);
    assertTrue(form instanceof GroupEditActivity);
    assertEquals("support", ((EditText) form.findViewById(R.id.edit_user_name)).getText()
        .toString());
    ((EditText) form.findViewById(fieldId)).setText(value);
    pickOption(form, R.id.menu_done);
    // Returns home rather than the form, so callers check the lists once the result has landed.
    deliverResult(home, request, form);
    return home;
  }

  /** The edit form saves a new name, and the group reopens with it. */
  @Test
  public void editGroup() throws Exception {
    Activity home = editSupport(R.id.editText_name, "Help desk");
    // The pane reopens under the new name, with the address unchanged.
    assertTrue(text(home), text(home).contains("Help desk\nsupport@example.com\nMembers"));
    assertTrue(server(harness, "GET", "groups/support@example.com", null).contains("Help desk"));
  }

  /**
   * After a new address, the group list holds the group under that address only, and the open
   * pane still shows that group.
   */
  @Test
  public void newAddressReplacesTheListEntry() throws Exception {
    Activity home = editSupport(R.id.edit_user_name, "helpteam");
    // Reads the group list adapter through the injector, since only it can show that an address is
    // absent from the list.
    BaseListAdapter<GroupObj> groups = CpanelInjector.getInstance().getGroupListAdapter(home);
    assertTrue(groups.contains("helpteam@example.com"));
    // The old entry must be gone, not kept beside the new one.
    assertFalse(groups.contains("support@example.com"));
    String pane = AppHarness.screenText(memberList(home).getView());
    // Only the address changed, so the pane keeps the name Support.
    assertTrue(pane, pane.contains("Support\nhelpteam@example.com\nMembers"));
  }

  /**
   * Deleting selected groups when another admin deleted one of them first: the dialog names
   * the one that failed and why, and its retry sends only that one again.
   */
  @Test
  public void deleteSelectedWithPartialFailureAndRetry() throws Exception {
    Activity home = openGroups(harness);
    // tapIcon selects a row for a bulk action, unlike tapRow, which opens it.
    tapIcon(home, "Sales");
    tapIcon(home, "Support");
    // Support is deleted on the server first, so the app's delete of it fails while Sales
    // succeeds.
    server(harness, "DELETE", "groups/support@example.com", null);
    menu(groupList(home), R.id.menu_group_delete);
    clickButton(DialogInterface.BUTTON_POSITIVE);
    String failed = dialogText();
    assertTrue(failed, failed.contains("Couldn't delete 1 group"));
    assertTrue(failed, failed.contains("Support\nGroup not found"));
    // Sales succeeded, so the failure dialog names only Support.
    assertFalse(failed, failed.contains("Sales"));
    // The retry sends Support alone again. It is still gone, so the retry also fails and the
    // general message shows.
    clickButton(DialogInterface.BUTTON_POSITIVE);
    assertTrue(dialogText(), dialogText().contains("Couldn't delete the groups."));
    // The negative button dismisses the retry dialog.
    clickButton(DialogInterface.BUTTON_NEGATIVE);
    // Sales really went in the first pass; "notFound" is what the server answers for a missing
    // group.
    assertTrue(server(harness, "GET", "groups/sales@example.com", null).contains("notFound"));
  }

  /** Deleting the open group closes its member list and drops it from the group list. */
  @Test
  public void deleteThisGroup() throws Exception {
    Activity home = openGroup(harness, "Sales");
    menu(memberList(home), R.id.menu_group_delete);
    clickButton(DialogInterface.BUTTON_POSITIVE);
    // With the open group gone, its member pane is closed and memberList finds none.
    assertNull(memberList(home));
    assertFalse(text(home), text(home).contains("sales@example.com"));
    // Other groups remain, so the list was not simply cleared.
    assertTrue(text(home), text(home).contains("support@example.com"));
    assertTrue(server(harness, "GET", "groups/sales@example.com", null).contains("notFound"));
  }

  /** The info item shows the group's description under its name. */
  @Test
  public void description() {
    Activity home = openGroup(harness, "Sales");
    menu(memberList(home), R.id.menu_group_info);
    // The dialog shows the name, then the description on its own line.
    assertTrue(dialogText(), dialogText().contains("Sales\nEveryone who sells\n"));
  }

  /** A member's row opens the user card, the group card or the outside-domain card. */
  @Test
  public void memberDetails() {
    Activity home = openGroup(harness, "Sales");
    // Three rows open three kinds of card: a domain user, a group that is a member, and an address
    // outside the domain.
    tapRow(home, "Ann Lee");
    assertTrue(dialogText(), dialogText().contains("ann@example.com"));
    // Each card is dismissed before the next tap, so dialogText reads the new one.
    dialog().dismiss();
    tapRow(home, "support@example.com");
    assertTrue(dialogText(), dialogText().contains("Support"));
    assertTrue(dialogText(), dialogText().contains("Help desk team"));
    dialog().dismiss();
    tapRow(home, "partner@partner.example");
    assertTrue(dialogText(), dialogText().contains("External user"));
    assertTrue(dialogText(), dialogText().contains("This member is outside"));
  }

  /** Removing a selected member takes it out of the group. */
  @Test
  public void removeMember() throws Exception {
    Activity home = openGroup(harness, "Sales");
    // Selects Carol; the remove item acts on the selection.
    tapIcon(home, "Carol Diaz");
    menu(memberList(home), R.id.remove_member);
    clickButton(DialogInterface.BUTTON_POSITIVE);
    assertFalse(text(home), text(home).contains("Carol Diaz"));
    // Sales goes from 4 to 3 members.
    assertTrue(text(home), text(home).contains("3 members"));
    // Checked against the server's member listing too, so a row that was only hidden on screen
    // would fail here.
    assertFalse(server(harness, "GET", "groups/sales@example.com/members", null)
        .contains("100000000000000000005"));
  }

  /** Choosing a role for a selected member changes it at once. */
  @Test
  public void changeMemberRole() throws Exception {
    Activity home = openGroup(harness, "Sales");
    tapIcon(home, "Carol Diaz");
    menu(memberList(home), R.id.change_membership);
    // Choosing a role applies it at once, with no separate confirm.
    dialog().findViewById(R.id.member_role_manager).performClick();
    // settle runs the queued request and its callback before the checks.
    AppHarness.settle();
    // On success the dialog closes by itself.
    assertFalse(dialog().isShowing());
    assertTrue(text(home), text(home).contains("Carol Diaz\ncarol@example.com\nManager\n"));
    // The server now holds MANAGER for Carol.
    assertTrue(server(harness, "GET", "groups/sales@example.com/members/carol@example.com", null)
        .contains("\"MANAGER\""));
  }

  /** Members added by typed address, with the role chosen beside each. */
  @Test
  public void addMembersByTypedAddress() throws Exception {
    Activity home = openGroup(harness, "Support");
    tap(root(home), "Add members");
    // "Add members" offers a source; "Email address" opens the typed-address form.
    tap(root(home), "Email address");
    Intent request = startedForResult(home);
    Activity form = AppHarness.follow(home);
    assertTrue(form instanceof GroupAddMemberActivity);
    // The form holds a row per address, and the test fills the first two.
    LinearLayout rows = (LinearLayout) form.findViewById(R.id.list_view);
    ((EditText) rows.getChildAt(0).findViewById(R.id.main_text)).setText("carol@example.com");
    ((Spinner) rows.getChildAt(0).findViewById(R.id.text_spinner)).setSelection(2);
    ((EditText) rows.getChildAt(1).findViewById(R.id.main_text)).setText("guest@outside.example");
    // Row 0's spinner was set to position 2, shown below as Owner. Row 1's spinner is left as
    // loaded. Done sends both rows.
    pickOption(form, R.id.menu_done);
    deliverResult(home, request, form);
    String screen = text(home);
    assertTrue(screen, screen.contains("Carol Diaz\ncarol@example.com\nOwner\n"));
    assertTrue(screen, screen.contains("guest@outside.example"));
    // Support goes from 2 to 4 members, one per filled row.
    assertTrue(screen, screen.contains("4 members"));
  }

  /** Groups chosen in the group picker are added as members. */
  @Test
  public void addExistingGroupsAsMembers() throws Exception {
    Activity home = openGroup(harness, "Support");
    tap(root(home), "Add members");
    tap(root(home), "Group");
    Intent request = startedForResult(home);
    Activity picker = AppHarness.follow(home);
    assertTrue(picker instanceof EntitySelectionActivity);
    // Picks Everyone as the group to hand back.
    tapRow(picker, "Everyone");
    // Done on the picker's group list ends the pick and sets its result.
    menu(groupList(picker), R.id.menu_group_selection_done);
    deliverResult(home, request, picker);
    // The snackbar counts what was added, in the singular for one.
    assertEquals("1 group added", AppHarness.snackbar(home));
    assertTrue(text(home), text(home).contains("everyone@example.com"));
    // Checks on the server that the group really joined Support.
    assertTrue(server(harness, "GET", "groups/support@example.com/members", null)
        .contains("200000000000000000003"));
  }

  /** Users chosen in the user picker are added as members with the role chosen there. */
  @Test
  public void addExistingUsersAsMembers() throws Exception {
    Activity home = openGroup(harness, "Support");
    tap(root(home), "Add members");
    tap(root(home), "User");
    Intent request = startedForResult(home);
    Activity picker = AppHarness.follow(home);
    assertTrue(picker instanceof EntitySelectionActivity);
    tapRow(picker, "Carol Diaz");
    // The user list lives in the picker's main container, and the Done item is in that fragment's
    // menu.
    UserListFragment users = (UserListFragment) ((EntitySelectionActivity) picker)
        .getSupportFragmentManager().findFragmentById(R.id.main_container);
    menu(users, R.id.menu_user_selection_done);
    deliverResult(home, request, picker);
    assertEquals("1 user added", AppHarness.snackbar(home));
    assertTrue(text(home), text(home).contains("Carol Diaz\ncarol@example.com\n"));
    // No role was chosen in the picker, and the server holds Carol as MEMBER.
    assertTrue(server(harness, "GET", "groups/support@example.com/members/carol@example.com",
        null).contains("\"MEMBER\""));
  }

  /**
   * The group picker offers the groups under its own title, and its search hands back the
   * typed address as the choice, without searching it too.
   */
  @Test
  public void groupPickerSearchReturnsTypedAddress() {
    Activity home = openGroup(harness, "Support");
    tap(root(home), "Add members");
    tap(root(home), "Group");
    Activity picker = AppHarness.follow(home);
    // The picker's own title sets it apart from the plain group list.
    assertTrue(text(picker), text(picker).contains("Add groups as members"));
    assertTrue(text(picker), text(picker).contains("sales@example.com"));
    // The same search dialog as on the group list, but here it answers the pick.
    menu(groupList(picker), R.id.menu_group_search);
    ((EditText) dialog().findViewById(R.id.edit_user_name)).setText("newteam");
    clickButton(DialogInterface.BUTTON_POSITIVE);
    // The picker finishes straight after the dialog's OK.
    assertTrue(picker.isFinishing());
    // The typed name comes back completed to an address in the domain, as the only selected
    // entity.
    assertEquals(Arrays.asList("newteam@example.com"), shadowOf(picker).getResultIntent()
        .getStringArrayListExtra(EntitySelectionActivity.SELECTED_ENTITIES));
    // No toast was shown, which fits with no search having run.
    assertEquals(0, ShadowToast.shownToastCount());
  }
}
