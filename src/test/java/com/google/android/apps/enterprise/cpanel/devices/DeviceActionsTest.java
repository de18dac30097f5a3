/*
 * Tests each device action end to end. A test selects or opens a device, picks the action from a
 * toolbar or popup menu and confirms it in the dialog. It then reads the device's status back from
 * the server and checks the text now on screen. Every test runs on a screen 900dp tall. The last
 * test changes the server between picking the action and confirming it, to check how a partial
 * failure is reported and retried.
 */
package com.google.android.apps.enterprise.cpanel.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.PopupMenu;
import com.google.android.apps.enterprise.cpanel.AppHarness;
import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.fragments.DeviceDetailsFragment;
import com.google.android.apps.enterprise.cpanel.fragments.DeviceListFragment;
import java.util.Arrays;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPopupMenu;

/**
 * Approve, block, delete and the two wipes, from the list, the details and a user's devices,
 * and what the dialog does when some of them fail. (Delete from the list: DeviceListTest.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp")
public class DeviceActionsTest {

  /**
   * A new rule for every test method, as JUnit makes a new instance per test.
   */
  @Rule
  public final AppHarness harness = new AppHarness();

  private String serverStatus(String resourceId) throws Exception {
    // serverDevice returns null for a deleted device, so this throws NullPointerException for one.
    return DeviceScreens.serverDevice(harness, resourceId).getString("status");
  }

  /** A pending device selected in the list is approved. */
  @Test
  public void approveFromList() throws Exception {
    Activity home = DeviceScreens.openDevices(harness);
    DeviceListFragment list = DeviceScreens.fragment(home, DeviceListFragment.class);
    // select taps the row's letter tile, which selects the row without opening its details.
    DeviceScreens.select(home, "iPhone 15");

    AppHarness.pickMenuItem(DeviceScreens.actions(list), R.id.menu_device_approve);
    String dialog = DeviceScreens.dialogText();
    // The title and the question follow each other on separate lines.
    assertTrue(dialog, dialog.contains("Approve devices\nApprove this device?"));
    DeviceScreens.tapInDialog("Approve");

    assertEquals("APPROVED", serverStatus("AFiQxQ8aIphoneCarol"));
    String screen = AppHarness.text(home);
    // The row now shows a last sync time where it showed Pending.
    assertTrue(screen, screen.contains("iPhone 15\ncarol@example.com\nLast sync: "));
    // The selection is cleared once the action completes.
    assertFalse(list.isAnyObjectSelected());
  }

  /** A full wipe from the details leaves the device wiping, with only Delete to offer. */
  @Test
  public void fullWipeFromDetails() throws Exception {
    Activity home = DeviceScreens.openDevices(harness);
    DeviceScreens.tap(home, "Pixel 8");
    DeviceDetailsFragment details = DeviceScreens.fragment(home, DeviceDetailsFragment.class);

    AppHarness.pickMenuItem(DeviceScreens.actions(details), R.id.menu_device_full_wipe);
    String dialog = DeviceScreens.dialogText();
    assertTrue(dialog, dialog.contains("Wipe devices\nErase all data on this device"));
    DeviceScreens.tapInDialog("Wipe");

    assertEquals("WIPING", serverStatus("AFiQxQ8aPixel8Ann"));
    String screen = AppHarness.text(home);
    assertTrue(screen, screen.contains("Pixel 8\nWiping\n"));
    // A wiping device offers Delete and nothing else.
    assertEquals(Arrays.asList("Delete"), DeviceScreens.titles(DeviceScreens.actions(details)));
  }

  /** An account wipe from the device's menu in its user's details. */
  @Test
  public void accountWipeFromUsersDevices() throws Exception {
    Activity home = harness.signIn("admin@example.com");
    DeviceScreens.tap(home, "Ann Lee");
    DeviceScreens.tap(home, "More options");
    // More options opens the device's popup in the user's details; the shadow returns the popup
    // shown last.
    PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();

    AppHarness.pickMenuItem(popup.getMenu(), R.id.menu_device_account_wipe);
    String dialog = DeviceScreens.dialogText();
    assertTrue(dialog, dialog.contains("Wipe accounts\nRemove the account and its data"));
    DeviceScreens.tapInDialog("Wipe");

    assertEquals("WIPING", serverStatus("AFiQxQ8aPixel8Ann"));
    String screen = AppHarness.text(home);
    assertTrue(screen, screen.contains("Pixel 8\nLast sync: "));
    assertTrue(screen, screen.contains(" Android 14\nWiping\n"));
  }

  /**
   * When a device was deleted meanwhile, the others are still blocked, the dialog lists the
   * missing one as not found, and Try again sends it alone.
   */
  @Test
  public void failedDevicesAreListedAndRetriedAlone() throws Exception {
    Activity home = DeviceScreens.openDevices(harness);
    DeviceListFragment list = DeviceScreens.fragment(home, DeviceListFragment.class);
    DeviceScreens.select(home, "Pixel 7");
    DeviceScreens.select(home, "Pixel 8");
    AppHarness.pickMenuItem(DeviceScreens.actions(list), R.id.menu_device_block);
    // Deleted after the dialog opens but before confirming, so the block request for it finds no
    // device.
    DeviceScreens.deleteOnServer(harness, "AFiQxQ8aPixel8Ann");

    DeviceScreens.tapInDialog("Block");

    // The other device is blocked regardless of the failure.
    assertEquals("BLOCKED", serverStatus("AFiQxQ8aPixel7Alex"));
    String dialog = DeviceScreens.dialogText();
    // The title counts only failed devices (one here), and the device that succeeded is not
    // listed.
    assertTrue(dialog, dialog.startsWith("Couldn't block 1 device\nPixel 8\nDevice not found\n"));
    assertFalse(dialog, dialog.contains("Pixel 7"));

    // Resends only the failed device. It fails again, and the dialog then uses a different title.
    DeviceScreens.tapInDialog("Try again");

    dialog = DeviceScreens.dialogText();
    assertTrue(dialog,
        dialog.startsWith("Couldn't block the devices.\nPixel 8\nDevice not found\n"));
  }
}
