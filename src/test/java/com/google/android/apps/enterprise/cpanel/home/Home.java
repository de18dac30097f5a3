package com.google.android.apps.enterprise.cpanel.home;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AbsListView;
import com.google.android.apps.enterprise.cpanel.AppHarness;
import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.util.Preference;

/** Steps of the home-frame tests: sign-in to home, the drawer and taps on rows, as a person. */
final class Home {

  private Home() {}

  /**
   * Puts the account on the device, makes it active as a past sign-in did, launches the app and
   * enters the PIN 1234; returns the home screen.
   */
  static Activity signIn(AppHarness harness, String email) {
    harness.addAccount(email);
    Preference.ACTIVE_ACCOUNT.set(email);
    Activity activity = AppHarness.launch();
    for (String key : new String[] {"1", "2", "3", "4"}) {
      AppHarness.tap(root(activity), key);
      activity = AppHarness.follow(activity);
    }
    return activity;
  }

  static View root(Activity activity) {
    return activity.getWindow().getDecorView();
  }

  /** Opens the drawer with the toolbar's navigation button. */
  static void openDrawer(Activity activity) {
    AppHarness.tap(root(activity), "Open navigation drawer");
    AppHarness.settle();
  }

  /** Opens the drawer and taps the entry with this label; returns the activity on top. */
  static Activity drawerEntry(Activity activity, String label) {
    openDrawer(activity);
    if (!tapClickable(root(activity), label)) {
      throw new AssertionError("No drawer entry " + label);
    }
    return AppHarness.follow(activity);
  }

  /** Whether the drawer shows an entry with this label. */
  static boolean hasDrawerEntry(Activity activity, String label) {
    return AppHarness.find(activity.findViewById(R.id.left_drawer), label) != null;
  }

  /** Taps the label where a finger would land: on its nearest clickable ancestor. */
  static boolean tapClickable(View root, String label) {
    View view = AppHarness.find(root, label);
    while (view != null && !view.isClickable()) {
      view = view.getParent() instanceof View ? (View) view.getParent() : null;
    }
    return view != null && view.performClick();
  }

  /** Taps the row of a list (list screen, settings, dialog) that shows this label. */
  static void tapRow(View root, String label) {
    View row = AppHarness.find(root, label);
    while (row != null && !(row.getParent() instanceof AbsListView)) {
      row = row.getParent() instanceof View ? (View) row.getParent() : null;
    }
    if (row == null) {
      throw new AssertionError("No row " + label);
    }
    AbsListView list = (AbsListView) row.getParent();
    int position = list.getPositionForView(row);
    list.performItemClick(row, position, list.getItemIdAtPosition(position));
  }

  static Fragment fragmentIn(Activity activity, int frameId) {
    return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(frameId);
  }

  static boolean shown(Activity activity, int viewId) {
    return activity.findViewById(viewId).getVisibility() == View.VISIBLE;
  }
}
