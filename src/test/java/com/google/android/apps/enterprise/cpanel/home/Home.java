/*
 * Helpers shared by the home tests, built on AppHarness. They open the drawer with the toolbar
 * button, tap drawer entries and list rows found by their shown text, and report which fragment or
 * pane is showing. drawerEntry follows to the activity now on top; tapRow leaves settling to the
 * caller.
 */
package com.google.android.apps.enterprise.cpanel.home;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AbsListView;
import com.google.android.apps.enterprise.cpanel.AppHarness;
import com.google.android.apps.enterprise.cpanel.R;

/** Steps of the home-frame tests: the drawer and taps on rows, as a person. */
final class Home {

  private Home() {}

  /** Opens the drawer with the toolbar's navigation button. */
  static void openDrawer(Activity activity) {
    // Matches the navigation button by its content description.
    AppHarness.tap(AppHarness.root(activity), "Open navigation drawer");
    AppHarness.settle();
  }

  /** Opens the drawer and taps the entry with this label; returns the activity on top. */
  static Activity drawerEntry(Activity activity, String label) {
    openDrawer(activity);
    if (!AppHarness.tap(AppHarness.root(activity), label)) {
      throw new AssertionError("No drawer entry " + label);
    }
    // May return the same activity when the entry only swaps a fragment.
    return AppHarness.follow(activity);
  }

  /** Whether the drawer shows an entry with this label. */
  static boolean hasDrawerEntry(Activity activity, String label) {
    // Searches only inside the drawer view, so the same label elsewhere on screen does not count.
    return AppHarness.find(activity.findViewById(R.id.left_drawer), label) != null;
  }

  /** Taps the row of a list (list screen, settings, dialog) that shows this label. */
  static void tapRow(View root, String label) {
    View row = AppHarness.find(root, label);
    // Climbs to the list's direct child. The result becomes null if the climb leaves the view tree
    // without meeting a list, for example for a label on a plain button.
    while (row != null && !(row.getParent() instanceof AbsListView)) {
      row = row.getParent() instanceof View ? (View) row.getParent() : null;
    }
    if (row == null) {
      throw new AssertionError("No row " + label);
    }
    // Unlike GroupScreens.tapRow this does not settle, so callers settle themselves.
    AppHarness.tapRow(row);
  }

  static Fragment fragmentIn(Activity activity, int frameId) {
    return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(frameId);
  }

  static boolean shown(Activity activity, int viewId) {
    // Only VISIBLE counts as shown; INVISIBLE and GONE both read as hidden.
    return activity.findViewById(viewId).getVisibility() == View.VISIBLE;
  }
}
