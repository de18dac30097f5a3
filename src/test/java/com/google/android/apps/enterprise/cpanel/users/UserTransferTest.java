/*
 * Covers the data transfer dialog on its own and after a delete or a suspend, each started from
 * the home list's selection. pickReceiver fills the dialog's receiver through the user picker
 * activity, and transferDrive ticks the Drive box and confirms. The tests then read from the
 * server the transfers whose new owner is the receiver, along with the users' state. The refusal
 * cases read the dialogs left on screen for the users they name.
 */
package com.google.android.apps.enterprise.cpanel.users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import com.google.android.apps.enterprise.cpanel.AppHarness;
import com.google.android.apps.enterprise.cpanel.R;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Transfer data, delete and transfer, suspend and transfer. */
@RunWith(RobolectricTestRunner.class)
public class UserTransferTest {

  /**
   * User ids the server reports as old owners; they are kept as strings because they are compared
   * with getString values.
   */
  private static final String ANN_ID = "100000000000000000003";
  private static final String BOB_ID = "100000000000000000004";
  private static final String CAROL_ID = "100000000000000000005";

  @Rule
  public final AppHarness harness = new AppHarness();

  /** Picks the receiver in the transfer dialog through the user picker. */
  private static void pickReceiver(Activity home, String name) {
    // Tapping the receiver field starts the picker for a result from home. Tapping a row finishes
    // the picker, and answer hands its result back to home.
    UserScreens.dialog().findViewById(R.id.data_transfer_receiver).performClick();
    ShadowActivity.IntentForResult started = UserScreens.startedForResult(home);
    Activity picker = UserScreens.open(started);
    UserScreens.open(picker, name);
    UserScreens.answer(home, started, picker);
  }

  /** Ticks Drive in the transfer dialog and presses Transfer. */
  private static void transferDrive(Activity home) {
    UserScreens.dialog().findViewById(R.id.google_drive_checkbox).performClick();
    UserScreens.press(home.getString(R.string.transfer_data_dialog));
  }

  /** The transfers of the server whose data went to the user. */
  private JSONArray transfersTo(String userId) throws Exception {
    // optJSONArray gives null rather than throwing when the reply holds no dataTransfers.
    return UserScreens.serverGet(harness, "/admin/datatransfer/v1/transfers?newOwnerUserId="
        + userId).optJSONArray("dataTransfers");
  }

  /** The Drive data, private files too, of each selected user goes to the receiver. */
  @Test
  public void transferData() throws Exception {
    Activity home = harness.signIn("admin@example.com");
    UserScreens.select(home, "Ann Lee");
    UserScreens.select(home, "Bob Stone");
    UserScreens.menu(home, R.id.menu_user_transfer_data);
    pickReceiver(home, "Carol Diaz");
    UserScreens.dialog().findViewById(R.id.google_drive_checkbox).performClick();
    // Ticking private data as well as Drive is what puts PRIVATE into the privacy levels checked
    // below.
    UserScreens.dialog().findViewById(R.id.private_data).performClick();
    UserScreens.press(home.getString(R.string.transfer_data_dialog));

    JSONArray transfers = transfersTo(CAROL_ID);
    // One transfer per selected user, both going to the receiver.
    assertEquals(2, transfers.length());
    String from = "";
    for (int i = 0; i < transfers.length(); i++) {
      // Only the first application entry of each transfer is read.
      JSONObject drive = transfers.getJSONObject(i).getJSONArray("applicationDataTransfers")
          .getJSONObject(0);
      assertEquals("55656082996", drive.getString("applicationId"));
      // Each user's request names the privacy levels once, whatever went before it.
      assertEquals("[\"PRIVATE\",\"SHARED\"]", drive.getJSONArray("applicationTransferParams")
          .getJSONObject(0).getJSONArray("value").toString());
      // The server's order of transfers is not relied on: old owners are gathered with spaces
      // between them and checked with contains.
      from += transfers.getJSONObject(i).getString("oldOwnerUserId") + " ";
    }
    assertTrue(from, from.contains(ANN_ID) && from.contains(BOB_ID));
    // Once the transfer is done, no visible toolbar offers the transfer item.
    assertFalse(UserScreens.hasMenu(home, R.id.menu_user_transfer_data));
  }

  /** When the transfers fail, the error dialog names every user whose transfer failed. */
  @Test
  public void failedTransfersNameEachUser() throws Exception {
    Activity home = harness.signIn("admin@example.com");
    UserScreens.select(home, "Ann Lee");
    UserScreens.select(home, "Bob Stone");
    UserScreens.menu(home, R.id.menu_user_transfer_data);
    pickReceiver(home, "Carol Diaz");
    // Another admin deletes the receiver meanwhile.
    UserScreens.serverCall(harness, "DELETE", "/admin/directory/v1/users/carol@example.com");
    // The receiver no longer exists on the server, so both transfers are expected to fail.
    transferDrive(home);

    String text = UserScreens.dialogText();
    assertTrue(text, text.contains(home.getString(R.string.error_dialog_title)));
    assertTrue(text, text.contains("Ann Lee") && text.contains("Bob Stone"));
  }

  /** One call moves the data and deletes the user. */
  @Test
  public void deleteAndTransfer() throws Exception {
    Activity home = harness.signIn("admin@example.com");
    UserScreens.select(home, "Ann Lee");
    UserScreens.menu(home, R.id.menu_user_delete);
    UserScreens.press(home.getString(R.string.user_delete_transfer));
    pickReceiver(home, "Carol Diaz");
    transferDrive(home);

    // A 404 for the user plus a transfer from it together show that one action both deleted the
    // user and moved the data.
    assertEquals(404, UserScreens.serverGet(harness,
        "/admin/directory/v1/users/ann@example.com").getInt("status"));
    assertEquals(ANN_ID, transfersTo(CAROL_ID).getJSONObject(0).getString("oldOwnerUserId"));
    String list = AppHarness.screenText(AppHarness.root(home));
    // The text of the home list no longer holds the deleted user's email.
    assertFalse(list, list.contains("ann@example.com"));
  }

  /** A user the server refuses is listed with the reason it gives, and stays. */
  @Test
  public void deleteAndTransferShowsRefusedUser() throws Exception {
    Activity home = harness.signIn("admin@example.com");
    UserScreens.select(home, "Carol Diaz");
    UserScreens.menu(home, R.id.menu_user_delete);
    UserScreens.press(home.getString(R.string.user_delete_transfer));
    // This time the user being deleted is the one the server refuses, and the reason is shown as
    // the transfer_in_progress string.
    pickReceiver(home, "Ann Lee");
    transferDrive(home);

    String text = UserScreens.dialogText();
    assertTrue(text, text.contains("Carol Diaz")
        && text.contains(home.getString(R.string.transfer_in_progress)));
    // A 200 shows that the refused user was not deleted.
    assertEquals(200, UserScreens.serverGet(harness,
        "/admin/directory/v1/users/carol@example.com").getInt("status"));
  }

  /** The user is suspended, then its data moves to the receiver. */
  @Test
  public void suspendAndTransfer() throws Exception {
    Activity home = harness.signIn("admin@example.com");
    UserScreens.select(home, "Ann Lee");
    UserScreens.menu(home, R.id.menu_user_suspend);
    UserScreens.press(home.getString(R.string.user_suspend_transfer));
    pickReceiver(home, "Carol Diaz");
    transferDrive(home);

    // The suspend took effect, and the move followed from the same action.
    assertTrue(UserScreens.serverGet(harness, "/admin/directory/v1/users/ann@example.com")
        .getBoolean("suspended"));
    assertEquals(ANN_ID, transfersTo(CAROL_ID).getJSONObject(0).getString("oldOwnerUserId"));
  }

  /** When one suspend is refused, the suspended user's data still moves. */
  @Test
  public void suspendAndTransferAfterPartialFailure() throws Exception {
    Activity home = harness.signIn("admin@example.com");
    UserScreens.select(home, "Alex Admin");
    UserScreens.select(home, "Ann Lee");
    UserScreens.menu(home, R.id.menu_user_suspend);
    UserScreens.press(home.getString(R.string.user_suspend_transfer));
    pickReceiver(home, "Carol Diaz");
    transferDrive(home);

    // Only the first transfer is checked; it must come from the user whose suspend went through.
    assertEquals(ANN_ID, transfersTo(CAROL_ID).getJSONObject(0).getString("oldOwnerUserId"));
    // The suspend's failure dialog stays under the transfer's finished progress dialog.
    Dialog failure = ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing)
        .findFirst().get();
    // The failure dialog above is the first shown dialog that is still showing; get() throws
    // NoSuchElementException when there is none.
    String text = AppHarness.screenText(failure.getWindow().getDecorView());
    // It names only the refused user, not the one whose suspend succeeded.
    assertTrue(text, text.contains("Alex Admin") && !text.contains("Ann Lee"));
  }
}
