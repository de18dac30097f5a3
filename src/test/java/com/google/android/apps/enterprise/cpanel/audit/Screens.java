/*
 * Each step returns the activity in front afterwards, so tests can chain them, as in
 * tapRow(openFromDrawer(signIn(...))). Every list helper starts from the ListView inside the main
 * container. Rows off screen are reached by moving the selection one position at a time.
 * serverChange goes past the app to the server and fails the test on any reply of 300 or more.
 */
package com.google.android.apps.enterprise.cpanel.audit;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import com.google.android.apps.enterprise.cpanel.AppHarness;
import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.fragments.BaseListFragment;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * What the audit and notification tests do on the screens: sign in, open a drawer entry, tap,
 * scroll, refresh and read a list, and make a change on the server as another admin's console
 * would.
 */
final class Screens {

  private Screens() {}

  /** Puts the seed admin on the device, signs in with PIN 1234; returns the home screen. */
  static Activity signIn(AppHarness harness) {
    // The account has to exist before launch; the first screen's Next then carries on with it.
    harness.addAccount("admin@example.com");
    Activity activity = AppHarness.launch();
    AppHarness.tap(activity.getWindow().getDecorView(), "Next");
    activity = AppHarness.follow(activity);
    return enterPin(activity);
  }

  /** Taps PIN 1234 on the PIN screen; returns the screen that follows. */
  static Activity enterPin(Activity activity) {
    // Every test uses PIN 1234. settle lets the screen behind the PIN finish loading.
    activity = AppHarness.enterPin(activity, "1234");
    AppHarness.settle();
    return activity;
  }

  /** Taps a drawer entry by its view id; returns the screen that follows. */
  static Activity openFromDrawer(Activity activity, int entryId) {
    activity.findViewById(entryId).performClick();
    return AppHarness.follow(activity);
  }

  /** The list's text (main frame). */
  static String listText(Activity activity) {
    return AppHarness.screenText(activity.findViewById(R.id.main_container));
  }

  /** The details pane's text. */
  static String detailsText(Activity activity) {
    return AppHarness.screenText(activity.findViewById(R.id.details_container));
  }

  private static ListView list(Activity activity) {
    return (ListView) activity.findViewById(R.id.main_container).findViewById(android.R.id.list);
  }

  /** The view in the list that shows {@code label}, scrolled into sight. */
  static View rowView(Activity activity, String label) {
    ListView list = list(activity);
    View view = AppHarness.find(list, label);
    // A ListView only builds views for visible rows, so each position is tried in turn until the
    // label appears. Returns null if no position shows it.
    for (int position = 0; view == null && position < list.getCount(); position++) {
      list.setSelection(position);
      AppHarness.settle();
      view = AppHarness.find(list, label);
    }
    return view;
  }

  /** Taps the list row that shows {@code label}; returns the screen that follows. */
  static Activity tapRow(Activity activity, String label) {
    View row = rowView(activity, label);
    // Climbs from the text view to the row that is a direct child of the list, which is what
    // AppHarness.tapRow is given. A label outside the list ends in an exception.
    while (!(row.getParent() instanceof ListView)) {
      row = (View) row.getParent();
    }
    AppHarness.tapRow(row);
    return AppHarness.follow(activity);
  }

  /** Scrolls the list to its last row, as a person flinging down would. */
  static void scrollToEnd(Activity activity) {
    ListView list = list(activity);
    list.setSelection(list.getCount() - 1);
    AppHarness.settle();
  }

  /** Pulls the list down to refresh it. */
  static void refresh(Activity activity) {
    ((BaseListFragment<?>) ((FragmentActivity) activity).getSupportFragmentManager()
        .findFragmentById(R.id.main_container)).performRefresh();
    // Lets the reload triggered by performRefresh finish before the caller reads the list.
    AppHarness.settle();
  }

  /** The list's items (rows and month headers), footer left out. */
  static List<Object> items(Activity activity) {
    ListAdapter adapter = list(activity).getAdapter();
    List<Object> items = new ArrayList<>();
    for (int i = 0; i < adapter.getCount(); i++) {
      // Null items, such as the footer's, are left out.
      if (adapter.getItem(i) != null) {
        items.add(adapter.getItem(i));
      }
    }
    return items;
  }

  /** A request of the seed admin's, sent straight to the server (another console). */
  static void serverChange(AppHarness harness, String method, String path, String json)
      throws IOException {
    // Statuses below 300 pass (204 passes, 404 fails). The message names the request so a failure
    // shows which one was refused.
    assertTrue(method + " " + path,
        harness.adminRequest(method, path, json).getResponseCode() < 300);
  }
}
