/*
 * Checks the device list opened from the drawer: the five starting devices and their row text, the
 * status filter in the toolbar, and how a mixed selection narrows the actions before a delete that
 * the server must reflect. Results are read from adapter counts and screen text, not from fragment
 * state, so the checks follow what a person would see.
 */
package com.google.android.apps.enterprise.cpanel.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.Spinner;
import com.google.android.apps.enterprise.cpanel.AppHarness;
import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.fragments.DeviceListFragment;
import java.util.Arrays;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The device list, its status filter and the actions a selection allows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp")
public class DeviceListTest {

  /**
   * One rule per test method.
   */
  @Rule
  public final AppHarness harness = new AppHarness();

  /** The drawer's "Mobile devices" lists every device with its user and status. */
  @Test
  public void listShowsEveryDevice() {
    Activity home = DeviceScreens.openDevices(harness);

    DeviceListFragment list = DeviceScreens.fragment(home, DeviceListFragment.class);
    // Five starting devices; the filter and delete tests count down from this.
    assertEquals(5, list.getListAdapter().getCount());
    String screen = AppHarness.text(home);
    assertTrue(screen, screen.contains("Galaxy S23\nbob@example.com\nBlocked\n"));
    assertTrue(screen, screen.contains("iPhone 15\ncarol@example.com\nPending\n"));
    assertTrue(screen, screen.contains("Pixel 8\nann@example.com\nLast sync: "));
  }

  /** Choosing "Pending" in the toolbar's spinner lists the pending devices alone. */
  @Test
  public void filterShowsOneStatus() {
    Activity home = DeviceScreens.openDevices(harness);
    DeviceListFragment list = DeviceScreens.fragment(home, DeviceListFragment.class);
    // Takes the spinner as the toolbar's first child; another toolbar layout would break this
    // cast.
    Spinner filter = (Spinner) ((ViewGroup) list.getView().findViewById(R.id.toolbar))
        .getChildAt(0);

    // Position 2 is expected to be Pending, and the label check below fails if the order changes.
    filter.setSelection(2);
    AppHarness.settle();

    assertEquals("Pending", filter.getSelectedItem());
    // One pending device.
    assertEquals(1, list.getListAdapter().getCount());
    String screen = AppHarness.text(home);
    assertTrue(screen, screen.contains("iPhone 15\ncarol@example.com\n"));
  }

  /**
   * A selection offers the actions that every selected status allows: approved and pending
   * devices can only be blocked or deleted, and a device in any other status (here unprovisioned,
   * with no model) only deleted. The dialog lists each device, the one without a model too.
   */
  @Test
  public void selectedStatusesDecideTheActions() throws Exception {
    Activity home = DeviceScreens.openDevices(harness);
    DeviceListFragment list = DeviceScreens.fragment(home, DeviceListFragment.class);

    DeviceScreens.select(home, "Pixel 8");
    DeviceScreens.select(home, "iPhone 15");
    Menu actions = DeviceScreens.actions(list);
    // Approved plus pending allows Block and Delete, the actions both statuses share.
    assertEquals(Arrays.asList("Block", "Delete"), DeviceScreens.titles(actions));

    // Selecting the pending row again toggles it off, leaving the approved one; the unprovisioned
    // row is then added.
    DeviceScreens.select(home, "iPhone 15");
    DeviceScreens.select(home, "Never synced");
    // Approved plus unprovisioned leaves only Delete; the same menu object is re-read after the
    // selection changed.
    assertEquals(Arrays.asList("Delete"), DeviceScreens.titles(actions));

    AppHarness.pickMenuItem(actions, R.id.menu_device_delete);
    String dialog = DeviceScreens.dialogText();
    assertTrue(dialog, dialog.contains("Pixel 8\nApproved\n"));
    assertTrue(dialog, dialog.contains("\nUnprovisioned\n"));
    DeviceScreens.tapInDialog("Delete");

    // serverDevice returns null on 404, so both devices are gone from the server.
    assertNull(DeviceScreens.serverDevice(harness, "AFiQxQ8aPixel8Ann"));
    assertNull(DeviceScreens.serverDevice(harness, "AFiQxQ8aNewCarol"));
    // Five minus the two deleted.
    assertEquals(3, list.getListAdapter().getCount());
  }
}
