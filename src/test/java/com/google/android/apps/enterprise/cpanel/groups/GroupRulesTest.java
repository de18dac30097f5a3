/*
 * Drives the group screens end to end under Robolectric. Each test acts on views, menus and
 * dialogs through the GroupScreens helpers. It then checks two things: what the screen shows
 * (toasts, dialog text, snackbar, list text), and what the fake server holds afterwards, read back
 * with GET requests. Forms are reached by following the intent that home just started. Where a
 * form returns a result, that request intent is captured first so deliverResult can hand the
 * result back to home. Some tests change server state mid-flow with a DELETE. Two tests save and
 * rebuild the activity to check what survives recreation.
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
import static com.google.android.apps.enterprise.cpanel.groups.GroupScreens.optionsMenu;
import static com.google.android.apps.enterprise.cpanel.groups.GroupScreens.pickOption;
import static com.google.android.apps.enterprise.cpanel.groups.GroupScreens.server;
import static com.google.android.apps.enterprise.cpanel.AppHarness.snackbar;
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
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.test.platform.app.InstrumentationRegistry;
import com.google.android.apps.enterprise.cpanel.AppHarness;
import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.activities.HomeActivity;
import com.google.android.apps.enterprise.cpanel.common.CpanelInjector;
import com.google.android.apps.enterprise.cpanel.model.MemberObj;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The rules and error paths that the group jobs rest on, through the app's screens. */
@RunWith(RobolectricTestRunner.class)
public class GroupRulesTest {

  /**
   * JUnit builds a new test instance for every test method, so each test gets its own harness.
   */
  @Rule
  public final AppHarness harness = new AppHarness();

  /**
   * The add form offers Done only with a name and an address, and refuses a name of blanks
   * without sending anything.
   */
  @Test
  public void addFormRefusesEmptyNameOrEmail() throws Exception {
    Activity home = openGroups(harness);
    tap(root(home), "Add group");
    // follow returns the activity that home just started, here the add form.
    Activity form = AppHarness.follow(home);
    ((EditText) form.findViewById(R.id.editText_name)).setText("Operations");
    // With a name but no address, Done is absent from the options menu; the address is filled next
    // so that Done appears.
    assertNull(optionsMenu(form).findItem(R.id.menu_done));
    ((EditText) form.findViewById(R.id.edit_user_name)).setText("ops");
    ((EditText) form.findViewById(R.id.editText_name)).setText("   ");
    // Done is picked with the name set to three blanks, so the refusal must come from a trimmed
    // check rather than a plain empty test.
    pickOption(form, R.id.menu_done);
    assertEquals("Enter a name for the group.", ShadowToast.getTextOfLatestToast());
    assertFalse(form.isFinishing());
    // A GET for the would-be address still reports notFound, showing that the refused form sent no
    // create request.
    assertTrue(server(harness, "GET", "groups/ops@example.com", null).contains("notFound"));
  }

  /** Done on the edit form without a change closes it at once and sends no request. */
  @Test
  public void editWithoutChangeSendsNothing() {
    Activity home = openGroup(harness, "Support");
    menu(memberList(home), R.id.menu_group_edit);
    Activity form = AppHarness.follow(home);
    // Clearing earlier dialogs means the null check below sees only a dialog raised by this Done,
    // such as one for a request.
    ShadowDialog.reset();
    // Done is sent straight to onOptionsItemSelected with no field touched.
    form.onOptionsItemSelected(optionsMenu(form).findItem(R.id.menu_done));
    assertTrue(form.isFinishing());
    // The form reports RESULT_OK even though nothing changed, so the caller handles it like a
    // finished edit.
    assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
    assertNull(ShadowDialog.getLatestDialog());
  }

  /** Renaming a group of a secondary domain keeps its address in that domain. */
  @Test
  public void editKeepsAddressOfSecondaryDomain() throws Exception {
    Activity home = openGroup(harness, "Team");
    menu(memberList(home), R.id.menu_group_edit);
    // The start request is captured before following the form, so deliverResult can pair the
    // form's result with it.
    Intent request = startedForResult(home);
    Activity form = AppHarness.follow(home);
    ((EditText) form.findViewById(R.id.editText_name)).setText("Team two");
    pickOption(form, R.id.menu_done);
    deliverResult(home, request, form);
    // After the rename the group is still found at its example.org address, and that reply carries
    // the new name.
    assertTrue(server(harness, "GET", "groups/team@example.org", null).contains("Team two"));
  }

  /** Roles: the API's names map to the app's roles (a missing one is MEMBER) and their labels. */
  @Test
  public void roleMapping() {
    openGroups(harness);
    assertEquals(MemberObj.Role.OWNER, MemberObj.parse("{\"role\":\"OWNER\"}").getRole());
    assertEquals(MemberObj.Role.MANAGER, MemberObj.parse("{\"role\":\"MANAGER\"}").getRole());
    assertEquals(MemberObj.Role.MEMBER, MemberObj.parse("{\"role\":\"MEMBER\"}").getRole());
    // An object without a role field maps to MEMBER.
    assertEquals(MemberObj.Role.MEMBER, MemberObj.parse("{}").getRole());
    // Matching is case-sensitive: lower-case owner gives UNKNOWN, not OWNER.
    assertEquals(MemberObj.Role.UNKNOWN, MemberObj.parse("{\"role\":\"owner\"}").getRole());
    assertEquals("Member", MemberObj.Role.MEMBER.getDisplayName());
    assertEquals("Manager", MemberObj.Role.MANAGER.getDisplayName());
    assertEquals("Owner", MemberObj.Role.OWNER.getDisplayName());
  }

  /**
   * Not found: a search for a missing group tells so once, and a member that another admin
   * removed first is reported as not found.
   */
  @Test
  public void notFoundMapping() throws Exception {
    Activity home = openGroups(harness);
    menu(groupList(home), R.id.menu_group_search);
    ((EditText) dialog().findViewById(R.id.edit_user_name)).setText("nosuch");
    clickButton(DialogInterface.BUTTON_POSITIVE);
    // Exactly one toast is shown, so the missing group is reported once, not repeated.
    assertEquals(1, ShadowToast.shownToastCount());
    assertEquals("Not found. It may have been deleted.", ShadowToast.getTextOfLatestToast());
    tapRow(home, "Sales");
    tapIcon(home, "Carol Diaz");
    // Carol is deleted on the server after being selected in the app, so the remove below targets
    // a member that no longer exists.
    server(harness, "DELETE", "groups/sales@example.com/members/carol@example.com", null);
    menu(memberList(home), R.id.remove_member);
    clickButton(DialogInterface.BUTTON_POSITIVE);
    // dialogText is passed as the message so a failing assertion prints the whole dialog.
    assertTrue(dialogText(), dialogText().contains("Couldn't remove the members."));
    // Each failed address is followed on the next line by its reason.
    assertTrue(dialogText(), dialogText().contains("carol@example.com\nMember not found"));
  }

  /**
   * A role change that fails for some members names them in the dialog's title, and choosing a
   * role again retries only those, again naming them when all fail.
   */
  @Test
  public void roleChangeFailureIsShownAndRetried() throws Exception {
    Activity home = openGroup(harness, "Sales");
    tapIcon(home, "Carol Diaz");
    tapIcon(home, "partner@partner.example");
    // Two members are selected and one of them is deleted on the server, so exactly one of the two
    // role changes fails.
    server(harness, "DELETE", "groups/sales@example.com/members/partner@partner.example", null);
    menu(memberList(home), R.id.change_membership);
    dialog().findViewById(R.id.member_role_manager).performClick();
    // settle lets the role requests complete before the dialog text is read.
    AppHarness.settle();
    assertTrue(dialogText(), dialogText().contains("Couldn't change the role of 1 member"));
    // Choosing Owner now retries only the failed member; since it is gone, the retry fails too and
    // the dialog stays open, naming it again.
    dialog().findViewById(R.id.member_role_owner).performClick();
    AppHarness.settle();
    assertTrue(dialog().isShowing());
    assertTrue(dialogText(), dialogText().contains("Couldn't change the role of 1 member"));
    // Carol still holds MANAGER from the first pass, showing the Owner retry left members that had
    // already succeeded untouched.
    assertTrue(server(harness, "GET", "groups/sales@example.com/members/carol@example.com", null)
        .contains("\"MANAGER\""));
  }

  /** Typed addresses that the server refuses are named with the reason. */
  @Test
  public void addByTypedAddressShowsFailures() {
    Activity home = openGroup(harness, "Support");
    tap(root(home), "Add members");
    tap(root(home), "Email address");
    Intent request = startedForResult(home);
    Activity form = AppHarness.follow(home);
    // The typed addresses sit in rows of a LinearLayout; the first two rows get one address each.
    LinearLayout rows = (LinearLayout) form.findViewById(R.id.list_view);
    ((EditText) rows.getChildAt(0).findViewById(R.id.main_text)).setText("ann@example.com");
    ((EditText) rows.getChildAt(1).findViewById(R.id.main_text)).setText("carol@example.com");
    pickOption(form, R.id.menu_done);
    // Only the refused address is toasted, followed by the server's reason.
    assertEquals("ann@example.com: That address is already in use.",
        ShadowToast.getTextOfLatestToast());
    deliverResult(home, request, form);
    // Carol, who was accepted, appears once the result reaches home, so one refusal does not block
    // the rest.
    assertTrue(text(home), text(home).contains("Carol Diaz"));
  }

  /** A group picked that is already a member is named with the reason, not reported added. */
  @Test
  public void addFromPickerShowsFailures() {
    Activity home = openGroup(harness, "Sales");
    tap(root(home), "Add members");
    tap(root(home), "Group");
    Intent request = startedForResult(home);
    Activity picker = AppHarness.follow(home);
    tapRow(picker, "Support");
    // The selection is confirmed from the picker's menu, which returns it to home.
    menu(groupList(picker), R.id.menu_group_selection_done);
    deliverResult(home, request, picker);
    assertEquals("support@example.com: That address is already in use.",
        ShadowToast.getTextOfLatestToast());
    // The snackbar makes no claim that anything was added, since the only pick failed.
    assertFalse(snackbar(home), snackbar(home).contains("added"));
  }

  /** A member list that the system restores in a new process shows its group again. */
  @Test
  public void memberListRestoredInNewProcess() {
    Activity home = openGroup(harness, "Sales");
    Bundle saved = new Bundle();
    Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
    // Saves state as the system would before the process goes away.
    instrumentation.callActivityOnSaveInstanceState(home, saved);
    // Resetting the injector drops the app-wide instance, so the rebuilt activity must work only
    // from its intent and the saved bundle.
    CpanelInjector.resetInstance();
    Activity restored =
        Robolectric.buildActivity(HomeActivity.class, home.getIntent()).setup(saved).get();
    AppHarness.settle();
    // The restored screen shows the group's name and address on two lines.
    assertTrue(text(restored), text(restored).contains("Sales\nsales@example.com"));
  }

  /** The remove dialog that the recreated screen shows again still removes the member. */
  @Test
  public void removeDialogOutlivesRecreation() throws Exception {
    Activity home = openGroup(harness, "Sales");
    tapIcon(home, "Carol Diaz");
    menu(memberList(home), R.id.remove_member);
    Bundle saved = new Bundle();
    Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
    // Pause comes before the save, the order the system uses before recreating an activity.
    instrumentation.callActivityOnPause(home);
    instrumentation.callActivityOnSaveInstanceState(home, saved);
    // The rebuilt activity itself is not kept; the click below goes to the remove dialog it shows
    // again.
    Robolectric.buildActivity(HomeActivity.class, home.getIntent()).setup(saved);
    AppHarness.settle();
    clickButton(DialogInterface.BUTTON_POSITIVE);
    // The member listing no longer contains the checked value, so the remove confirmed from the
    // restored dialog went through.
    assertFalse(server(harness, "GET", "groups/sales@example.com/members", null)
        .contains("100000000000000000005"));
  }
}
