/*
 * Covers what device details show and how they survive a rebuilt activity. save and recreate run
 * the system's cycle: save collects the activity's saved state through the instrumentation.
 * recreate builds a new activity of the same class and intent from that bundle, then follows any
 * change of screen. Resetting CpanelInjector between the two leaves no device lists loaded, as a
 * new process would. The other tests read the details pane, the user dialog and the menus a status
 * allows.
 */
package com.google.android.apps.enterprise.cpanel.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import androidx.test.platform.app.InstrumentationRegistry;
import com.google.android.apps.enterprise.cpanel.AppHarness;
import com.google.android.apps.enterprise.cpanel.common.CpanelInjector;
import com.google.android.apps.enterprise.cpanel.dialogs.DeviceDetailsDialog;
import com.google.android.apps.enterprise.cpanel.dialogs.UserDetailsDialog;
import com.google.android.apps.enterprise.cpanel.fragments.DeviceDetailsFragment;
import com.google.android.apps.enterprise.cpanel.fragments.UserDetailsFragment;
import java.util.Arrays;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPopupMenu;

/**
 * A device's details, its user, the read-only details dialog and a user's devices.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp")
public class DeviceDetailsTest {

  @Rule
  public final AppHarness harness = new AppHarness();

  private static Bundle save(Activity activity) {
    Bundle state = new Bundle();
    // Fills the bundle as if the system were about to destroy the activity; fragments and dialogs
    // write their state into it.
    InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(activity, state);
    return state;
  }

  /** The activity as the system builds it again from its saved state. */
  private static Activity recreate(Activity activity, Bundle state) {
    // setup(state) runs create, start, restore, post-create, resume and visible with the bundle,
    // in that order.
    return AppHarness.follow(
        Robolectric.buildActivity(activity.getClass(), activity.getIntent()).setup(state).get());
  }

  /** Tapping a device in the list shows its details and the actions its status allows. */
  @Test
  public void detailsShowTheDevice() {
    Activity home = DeviceScreens.openDevices(harness);

    DeviceScreens.tap(home, "Galaxy S23");

    String screen = AppHarness.text(home);
    assertTrue(screen, screen.contains("Galaxy S23\nBlocked\nLast sync: "));
    assertTrue(screen, screen.contains("Bob Stone\nName\nAndroid 13\nOS\n"));
    assertTrue(screen, screen.contains("a4:6c:f1:00:00:03\nWiFi MAC Address\n"));
    DeviceDetailsFragment details = DeviceScreens.fragment(home, DeviceDetailsFragment.class);
    // A blocked device offers Approve but not Block; the menu's order is checked too.
    assertEquals(Arrays.asList("Approve", "Wipe accounts", "Wipe devices", "Delete"),
        DeviceScreens.titles(DeviceScreens.actions(details)));
  }

  /** Tapping the user's name in a device's details shows that user. */
  @Test
  public void userNameShowsTheUser() {
    Activity home = DeviceScreens.openDevices(harness);
    DeviceScreens.tap(home, "Galaxy S23");

    DeviceScreens.tap(home, "Bob Stone");

    // The name opens a dialog, not a new screen.
    assertTrue(DeviceScreens.dialog() instanceof UserDetailsDialog);
    String dialog = DeviceScreens.dialogText();
    assertTrue(dialog, dialog.contains("Bob Stone\nUser\nSuspended\n"));
    assertTrue(dialog, dialog.contains("bob@example.com\nPrimary\n"));
  }

  /**
   * The device dialog open over a user's details is shown again when the screen is built
   * again from its saved state (the only way the app opens it).
   */
  @Test
  public void deviceDialogOutlivesRecreation() {
    Activity home = harness.signIn("admin@example.com");
    DeviceScreens.tap(home, "Ann Lee");
    // The device is looked up by resource id among the adapters loaded for the user's details;
    // settle lets the dialog show.
    CpanelInjector.getInstance().getDeviceListAdapterUtil().searchInAdapters("AFiQxQ8aPixel8Ann")
        .showDeviceDetailsDialog();
    AppHarness.settle();

    // Saves and rebuilds straight away; the old activity is left as it is.
    Activity again = recreate(home, save(home));

    assertNotNull(DeviceScreens.fragment(again, UserDetailsFragment.class));
    assertTrue(DeviceScreens.dialog() instanceof DeviceDetailsDialog);
    // The restored dialog is also showing, not just created.
    assertTrue(DeviceScreens.dialog().isShowing());
    String dialog = DeviceScreens.dialogText();
    assertTrue(dialog, dialog.contains("Pixel 8\nApproved\nLast sync: "));
    assertTrue(dialog, dialog.contains("ann@example.com\nEmail\nAnn Lee\nName\nClose\n"));
  }

  /**
   * A user's details list the user's devices with their status, and a device's menu offers
   * what its status allows (a pending device can't be wiped).
   */
  @Test
  public void userDetailsListTheDevices() {
    Activity home = harness.signIn("admin@example.com");

    DeviceScreens.tap(home, "Carol Diaz");

    String screen = AppHarness.text(home);
    assertTrue(screen, screen.contains("iPhone 15\nLast sync: "));
    // Starts with a space because the OS follows other text on the same line.
    assertTrue(screen, screen.contains(" iOS 17.4\nPending\n"));
    assertTrue(screen, screen.contains("Unprovisioned\n"));
    DeviceScreens.tap(home, "More options");
    // A pending device's menu offers neither wipe.
    assertEquals(Arrays.asList("Approve", "Block", "Delete"),
        DeviceScreens.titles(ShadowPopupMenu.getLatestPopupMenu().getMenu()));
  }

  /**
   * Details whose device is in no list, as after the app's process was ended, close without
   * offering actions.
   */
  @Test
  public void detailsOfAnUnknownDeviceClose() {
    Activity home = DeviceScreens.openDevices(harness);
    DeviceScreens.tap(home, "Galaxy S23");
    Bundle state = save(home);
    // Drops the injector instance, so the loaded device lists are gone, as after a new process.
    CpanelInjector.resetInstance();

    Activity again = recreate(home, state);

    // No details fragment comes back; the list shows in its place with the device's row.
    assertNull(DeviceScreens.fragment(again, DeviceDetailsFragment.class));
    String screen = AppHarness.text(again);
    assertTrue(screen, screen.contains("Galaxy S23\nbob@example.com\nBlocked\n"));
  }
}
