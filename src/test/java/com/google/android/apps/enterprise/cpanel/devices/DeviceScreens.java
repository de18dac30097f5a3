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
import com.google.android.apps.enterprise.cpanel.util.Preference;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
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

  private DeviceScreens() {}

  /** Puts the admin's account on the device, launches the app and enters the PIN: home. */
  static Activity signIn(AppHarness harness) {
    harness.addAccount("admin@example.com");
    Preference.ACTIVE_ACCOUNT.set("admin@example.com");
    Activity activity = AppHarness.launch();
    for (String key : new String[] {"1", "2", "3", "4"}) {
      AppHarness.tap(root(activity), key);
      activity = AppHarness.follow(activity);
    }
    return activity;
  }

  /** Signs in, opens the drawer and taps "Mobile devices". */
  static Activity openDevices(AppHarness harness) {
    Activity activity = signIn(harness);
    ((HomeActivity) activity).showDrawer(true);
    AppHarness.settle();
    tap(activity, "Mobile devices");
    return AppHarness.follow(activity);
  }

  static View root(Activity activity) {
    return activity.getWindow().getDecorView();
  }

  static String text(Activity activity) {
    return AppHarness.screenText(root(activity));
  }

  /**
   * Taps the view showing {@code label}: the nearest clickable view around it, or the list row
   * that holds it.
   */
  static void tap(Activity activity, String label) {
    View view = AppHarness.find(root(activity), label);
    if (view == null) {
      throw new AssertionError("Not on screen: " + label + "\n" + text(activity));
    }
    while (!view.isClickable() && !(view.getParent() instanceof AbsListView)) {
      view = (View) view.getParent();
    }
    if (view.isClickable()) {
      view.performClick();
    } else {
      AbsListView list = (AbsListView) view.getParent();
      int position = list.getPositionForView(view);
      list.performItemClick(view, position, list.getItemIdAtPosition(position));
    }
    AppHarness.settle();
  }

  /** Taps the letter tile of the list row showing {@code label}, which selects the row. */
  static void select(Activity activity, String label) {
    View view = AppHarness.find(root(activity), label);
    if (view == null) {
      throw new AssertionError("Not on screen: " + label + "\n" + text(activity));
    }
    while (!(view.getParent() instanceof AbsListView)) {
      view = (View) view.getParent();
    }
    view.findViewById(R.id.icon_listEntity).performClick();
    AppHarness.settle();
  }

  /** The added fragment of the given type, or null. */
  static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
    for (Fragment fragment :
        ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
      if (type.isInstance(fragment) && fragment.isAdded()) {
        return type.cast(fragment);
      }
    }
    return null;
  }

  /** The menu of the toolbar in the fragment's view. */
  static Menu actions(Fragment fragment) {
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

  /** Chooses a menu item, as a tap on it, or on its overflow entry, does. */
  static void choose(Menu menu, int itemId) {
    menu.performIdentifierAction(itemId, 0);
    AppHarness.settle();
  }

  /** The dialog shown last. */
  static Dialog dialog() {
    return ShadowDialog.getLatestDialog();
  }

  static String dialogText() {
    return AppHarness.screenText(dialog().getWindow().getDecorView());
  }

  /** Taps a button of the dialog shown last. */
  static void tapInDialog(String label) {
    if (!AppHarness.tap(dialog().getWindow().getDecorView(), label)) {
      throw new AssertionError("Not in the dialog: " + label + "\n" + dialogText());
    }
    AppHarness.settle();
  }

  /** The device as the server keeps it, or null once it is gone. */
  static JSONObject serverDevice(AppHarness harness, String resourceId)
      throws IOException, JSONException {
    HttpURLConnection connection = open(harness, resourceId, "GET");
    if (connection.getResponseCode() == 404) {
      return null;
    }
    try (InputStream in = connection.getInputStream()) {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      in.transferTo(out);
      return new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
    }
  }

  /** Deletes the device on the server behind the app's back, as another admin would. */
  static void deleteOnServer(AppHarness harness, String resourceId) throws IOException {
    HttpURLConnection connection = open(harness, resourceId, "DELETE");
    if (connection.getResponseCode() != 204) {
      throw new IOException("Delete failed: " + connection.getResponseCode());
    }
  }

  private static HttpURLConnection open(AppHarness harness, String resourceId, String method)
      throws IOException {
    HttpURLConnection connection = (HttpURLConnection) new URL(harness.server.getBaseUrl()
        + "/admin/directory/v1/customer/my_customer/devices/mobile/" + resourceId)
        .openConnection();
    connection.setRequestMethod(method);
    connection.setRequestProperty(
        "Authorization", "Bearer " + harness.server.issueToken("admin@example.com"));
    return connection;
  }
}
