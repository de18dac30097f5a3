/*
 * Drives the group screens the way a person would, using Robolectric. openGroups resets the
 * injector, signs in through AppHarness and opens Groups from the drawer. The other helpers then
 * find rows, menus, dialogs and result-returning screens on the activity it returns. Every helper
 * that acts ends with AppHarness.settle, so the next lookup sees the screen after the tap's queued
 * work has run. The group list must sit in main_container and the member list in
 * details_container. The dialog helpers all act on the latest dialog Robolectric recorded, so a
 * test must open a dialog just before using them.
 */
package com.google.android.apps.enterprise.cpanel.groups;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import com.google.android.apps.enterprise.cpanel.AppHarness;
import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.common.CpanelInjector;
import com.google.android.apps.enterprise.cpanel.fragments.GroupListFragment;
import com.google.android.apps.enterprise.cpanel.fragments.MemberListFragment;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

/**
 * The steps the group tests share: sign in as the seed's admin, open the group list from the
 * drawer, and reach rows, menus, dialogs and other screens as a person would.
 */
final class GroupScreens {

  private GroupScreens() {}

  /** Signs in with PIN 1234 and opens Groups from the drawer; returns the home activity. */
  static Activity openGroups(AppHarness harness) {
    // Clears the injector's shared instance before sign-in, so objects built during an earlier
    // test are not reused by this test's activity.
    CpanelInjector.resetInstance();
    Activity activity = harness.signIn("admin@example.com");
    // Clicks the drawer entry by its id rather than through the navigation button, so the drawer
    // need not be opened first.
    activity.findViewById(R.id.sidebar_groups).performClick();
    AppHarness.settle();
    return activity;
  }

  /** Opens the group list, then the member list of the group with this name. */
  static Activity openGroup(AppHarness harness, String name) {
    Activity home = openGroups(harness);
    tapRow(home, name);
    return home;
  }

  /**
   * The cast assumes the group list is in main_container; any other category's fragment there
   * throws a ClassCastException.
   */
  static GroupListFragment groupList(Activity activity) {
    return (GroupListFragment) ((FragmentActivity) activity).getSupportFragmentManager()
        .findFragmentById(R.id.main_container);
  }

  /** The member list in the details frame, or null. */
  static MemberListFragment memberList(Activity activity) {
    Fragment fragment = ((FragmentActivity) activity).getSupportFragmentManager()
        .findFragmentById(R.id.details_container);
    // An empty frame also yields null, because instanceof is false for null.
    return fragment instanceof MemberListFragment ? (MemberListFragment) fragment : null;
  }

  /** Taps the list row that shows {@code label}, as a finger on the row does. */
  static void tapRow(Activity activity, String label) {
    View row = row(activity, label);
    AppHarness.tapRow(row);
    AppHarness.settle();
  }

  /** Taps the icon of the list row that shows {@code label}, which selects the row. */
  static void tapIcon(Activity activity, String label) {
    row(activity, label).findViewById(R.id.icon_listEntity).performClick();
    AppHarness.settle();
  }

  /** The row that shows {@code label}, scrolling the lists until it shows. */
  private static View row(Activity activity, String label) {
    // Looks once without scrolling; the loops below run only while the label has not been found.
    View view = AppHarness.find(AppHarness.root(activity), label);
    for (AbsListView list : lists(AppHarness.root(activity))) {
      // Stops as soon as the view appears; setSelection brings item i into view so the adapter
      // builds its row. For example, a wanted row at index 24 is found right after
      // setSelection(24), with indexes 0 to 23 tried before it.
      for (int i = 0; view == null && i < list.getCount(); i++) {
        list.setSelection(i);
        AppHarness.settle();
        view = AppHarness.find(AppHarness.root(activity), label);
      }
    }
    // On failure, the message carries the whole screen's text, so it shows what was on screen
    // instead.
    assertTrue(label + " not on screen:\n" + AppHarness.text(activity), view != null);
    // Climbs from the matching text view to the list's direct child, which is the row the list's
    // click handling works with.
    while (!(view.getParent() instanceof AbsListView)) {
      view = (View) view.getParent();
    }
    return view;
  }

  private static List<AbsListView> lists(View view) {
    List<AbsListView> lists = new ArrayList<>();
    // isShown also checks ancestors, so lists in hidden panes are skipped. Recursion stops at the
    // first shown list, so a list nested inside it is not collected.
    if (view instanceof AbsListView && view.isShown()) {
      lists.add((AbsListView) view);
    } else if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        lists.addAll(lists(((ViewGroup) view).getChildAt(i)));
      }
    }
    return lists;
  }

  /** Taps the view that shows {@code label}, or the clickable view it sits in. */
  static void tap(View root, String label) {
    View view = AppHarness.find(root, label);
    assertTrue(label + " not on screen:\n" + AppHarness.screenText(root), view != null);
    // Climbs to the first ancestor with a click listener, so a label inside a clickable container
    // clicks the container.
    while (!view.hasOnClickListeners()) {
      view = (View) view.getParent();
    }
    view.performClick();
    AppHarness.settle();
  }

  /** Picks a shown item of the fragment's toolbar menu, as a tap on it does. */
  static void menu(Fragment fragment, int itemId) {
    Toolbar toolbar = (Toolbar) fragment.getView().findViewById(R.id.toolbar);
    // Requires the item to exist and be visible, so a hidden item fails the test instead of being
    // fired.
    assertTrue("menu item not shown", toolbar.getMenu().findItem(itemId) != null
        && toolbar.getMenu().findItem(itemId).isVisible());
    AppHarness.pickMenuItem(toolbar.getMenu(), itemId);
  }

  /** Pulls the list down to refresh, as the swipe's end does. */
  static void pullToRefresh(Fragment fragment) throws ReflectiveOperationException {
    SwipeRefreshLayout layout =
        (SwipeRefreshLayout) fragment.getView().findViewById(R.id.swipe_refresh_layout);
    // The swipe's animation never ends under Robolectric; its end calls this listener.
    Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
    // The field is private, so access must be opened first. If no listener was set, get returns
    // null and the call throws a NullPointerException.
    listener.setAccessible(true);
    ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    AppHarness.settle();
  }

  /** The request intent of the screen that {@code from} started last for a result. */
  static Intent startedForResult(Activity from) {
    // peek leaves the entry in Robolectric's queue, so later calls return the same request until
    // it is consumed.
    return shadowOf(from).peekNextStartedActivityForResult().intent;
  }

  /** Hands the finished screen's result back to {@code parent}, which started it by request. */
  static void deliverResult(Activity parent, Intent request, Activity finished) {
    // A result exists only once the screen has called finish; this assertion catches a screen that
    // never did.
    assertTrue("screen still open", finished.isFinishing());
    // Robolectric's receiveResult matches the request to the earlier startActivityForResult and
    // hands the finished screen's code and data to the parent's onActivityResult.
    shadowOf(parent).receiveResult(request, shadowOf(finished).getResultCode(),
        shadowOf(finished).getResultIntent());
    AppHarness.settle();
  }

  /** The options menu the activity makes, as the action bar asks for it. */
  static Menu optionsMenu(Activity activity) {
    // Builds a fresh menu on each call, so it reflects the activity's state at that moment.
    Menu menu = new RoboMenu(activity);
    activity.onCreateOptionsMenu(menu);
    return menu;
  }

  /** Picks a shown item of the activity's options menu. */
  static void pickOption(Activity activity, int itemId) {
    MenuItem item = optionsMenu(activity).findItem(itemId);
    assertTrue("option not shown", item != null && item.isVisible());
    // Calls the handler directly, skipping the menu's own dispatch.
    activity.onOptionsItemSelected(item);
    AppHarness.settle();
  }

  static Dialog dialog() {
    // Robolectric's most recently shown dialog, which may already be dismissed.
    return ShadowDialog.getLatestDialog();
  }

  static String dialogText() {
    return AppHarness.screenText(dialog().getWindow().getDecorView());
  }

  /** Taps a button (DialogInterface.BUTTON_*) of the latest dialog. */
  static void clickButton(int which) {
    Dialog dialog = dialog();
    // Accepts both support-library and platform AlertDialogs; any other Dialog type fails the
    // cast.
    View button = dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(which)
        : ((android.app.AlertDialog) dialog).getButton(which);
    assertTrue("button not shown", button.getVisibility() == View.VISIBLE);
    button.performClick();
    AppHarness.settle();
  }

  /**
   * Sends a Directory API request to the stand-in server as another admin's console would, and
   * returns the answer's body, e.g. to change a group behind the app's back.
   */
  static String server(AppHarness harness, String method, String path, String json)
      throws IOException {
    // Prefixes the Directory API base path, so path "groups" is sent as
    // "/admin/directory/v1/groups".
    return AppHarness.body(harness.adminRequest(method, "/admin/directory/v1/" + path, json));
  }
}
