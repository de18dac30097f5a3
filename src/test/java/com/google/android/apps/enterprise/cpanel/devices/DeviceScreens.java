/*
 * Collects the steps the device tests repeat. tap and select both find a view by its text from the
 * activity's root and then climb its parents: tap stops at the first clickable view or at the list
 * row, while select stops at the row and clicks its letter tile. Each action settles afterwards,
 * so callers can read the screen at once. serverDevice and deleteOnServer send GET and DELETE
 * straight to the server through the harness. A missing device comes back as null, and a failed
 * delete throws an exception.
 */
package com.google.android.apps.enterprise.cpanel.devices;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.AbsListView;
import com.google.android.apps.enterprise.cpanel.AppHarness;
import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.activities.HomeActivity;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowDialog;

/**
 * The steps the device tests share: signing in as the seed's admin, opening the device list from
 * the drawer, tapping rows, menu items and dialog buttons, and asking the stand-in server, as
 * another admin would, about a device.
 */
final class DeviceScreens {

  /** Where the server keeps a device, before its resource id. */
  private static final String DEVICES = "/admin/directory/v1/customer/my_customer/devices/mobile/";

  private DeviceScreens() {}

  /** Signs in, opens the drawer and taps "Mobile devices". */
  static Activity openDevices(AppHarness harness) {
    Activity activity = harness.signIn("admin@example.com");
    ((HomeActivity) activity).showDrawer(true);
    AppHarness.settle();
    tap(activity, "Mobile devices");
    return AppHarness.follow(activity);
  }

  /**
   * Taps the view showing {@code label}: the nearest clickable view around it, or the list row
   * that holds it.
   */
  static void tap(Activity activity, String label) {
    View view = AppHarness.find(AppHarness.root(activity), label);
    if (view == null) {
      throw new AssertionError("Not on screen: " + label + "\n" + AppHarness.text(activity));
    }
    // Climbs until it reaches a clickable view or a direct child of a list; a ListView handles
    // taps on its rows through its item click listener, so rows go to tapRow.
    while (!view.isClickable() && !(view.getParent() instanceof AbsListView)) {
      view = (View) view.getParent();
    }
    // A button's text view is not clickable, so the climb reaches the button and clicks it; a
    // row's title reaches the row, which goes to tapRow.
    if (view.isClickable()) {
      view.performClick();
    } else {
      AppHarness.tapRow(view);
    }
    AppHarness.settle();
  }

  /** Taps the letter tile of the list row showing {@code label}, which selects the row. */
  static void select(Activity activity, String label) {
    View view = AppHarness.find(AppHarness.root(activity), label);
    if (view == null) {
      throw new AssertionError("Not on screen: " + label + "\n" + AppHarness.text(activity));
    }
    // Unlike tap, clickable views on the way are skipped; the climb always stops at the row that
    // holds the tile.
    while (!(view.getParent() instanceof AbsListView)) {
      view = (View) view.getParent();
    }
    // Clicking the tile toggles selection, so a second select on the same row unselects it.
    view.findViewById(R.id.icon_listEntity).performClick();
    AppHarness.settle();
  }

  /** The added fragment of the given type, or null. */
  static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
    for (Fragment fragment :
        ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
      // Requires isAdded, so a removed fragment the manager still lists is skipped; the first
      // match wins.
      if (type.isInstance(fragment) && fragment.isAdded()) {
        return type.cast(fragment);
      }
    }
    return null;
  }

  /** The menu of the toolbar in the fragment's view. */
  static Menu actions(Fragment fragment) {
    // getView is null before the fragment builds its view, which would throw here.
    return ((Toolbar) fragment.getView().findViewById(R.id.toolbar)).getMenu();
  }

  /** The titles of the menu's items, in order. */
  static List<String> titles(Menu menu) {
    List<String> titles = new ArrayList<>();
    for (int i = 0; i < menu.size(); i++) {
      titles.add(menu.getItem(i).getTitle().toString());
    }
    return titles;
  }

  /** The dialog shown last. */
  static Dialog dialog() {
    return ShadowDialog.getLatestDialog();
  }

  static String dialogText() {
    // The text of the dialog shown last, one view's text per line.
    return AppHarness.screenText(dialog().getWindow().getDecorView());
  }

  /** Taps a button of the dialog shown last. */
  static void tapInDialog(String label) {
    // tap returns false when no view has the label; the error then prints what the dialog does
    // show.
    if (!AppHarness.tap(dialog().getWindow().getDecorView(), label)) {
      throw new AssertionError("Not in the dialog: " + label + "\n" + dialogText());
    }
    AppHarness.settle();
  }

  /** The device as the server keeps it, or null once it is gone. */
  static JSONObject serverDevice(AppHarness harness, String resourceId)
      throws IOException, JSONException {
    HttpURLConnection connection = harness.adminRequest("GET", DEVICES + resourceId, null);
    // Only 404 means gone. For any other error code getInputStream throws IOException.
    if (connection.getResponseCode() == 404) {
      return null;
    }
    try (InputStream in = connection.getInputStream()) {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      // Copies the whole body until end of stream, then decodes it as UTF-8 before parsing.
      in.transferTo(out);
      return new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
    }
  }

  /** Deletes the device on the server behind the app's back, as another admin would. */
  static void deleteOnServer(AppHarness harness, String resourceId) throws IOException {
    HttpURLConnection connection = harness.adminRequest("DELETE", DEVICES + resourceId, null);
    // Only 204 counts as success, so even a 200 reply throws here.
    if (connection.getResponseCode() != 204) {
      throw new IOException("Delete failed: " + connection.getResponseCode());
    }
  }
}
