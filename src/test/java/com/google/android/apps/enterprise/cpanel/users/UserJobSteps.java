/*
 * Shared steps for the user tests: they drive the app through its views as a person would and
 * query the server directly. Most steps end in AppHarness.settle, so the next step sees the screen
 * after the action's work has run. row scrolls the list to an item before returning its child
 * view, which tapRow and tapAvatar then click. signIn and returnTo pass activities through
 * AppHarness.follow, so callers must go on with the activity they return, not the one they passed
 * in.
 */
package com.google.android.apps.enterprise.cpanel.users;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import com.google.android.apps.enterprise.cpanel.AppHarness;
import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.fragments.UserListFragment;
import com.google.android.apps.enterprise.cpanel.model.CpanelListItem;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Steps the user tests of usersA take on the app's screens as a person would: sign in, find and
 * tap list rows and avatars, pick menu items and filters, read dialogs; and a look at the
 * stand-in server.
 */
final class UserJobSteps {

  /**
   * Holds only static steps, so it is never instantiated.
   */
  private UserJobSteps() {}

  /**
   * Starts the app with the account active on the device, as after an earlier sign-in, and
   * passes the PIN screen (PIN 1234) or declines the PIN set-up prompt; returns the home screen.
   */
  static Activity signIn(AppHarness harness, String email) {
    Activity activity = harness.launchSignedIn(email);
    // A dialog right after launch is the PIN set-up prompt; declining it moves on to whatever
    // activity follows.
    Dialog prompt = AppHarness.dialog();
    if (prompt != null) {
      AppHarness.tap(prompt.getWindow().getDecorView(), "Decline");
      activity = AppHarness.follow(activity);
    }
    // Each pass types one digit only while the PIN screen, known by its Forgot PIN? text, still
    // shows. With no PIN screen the loop stops at once, and the launched activity is returned.
    for (String key : new String[] {"1", "2", "3", "4"}) {
      if (AppHarness.find(activity.getWindow().getDecorView(), "Forgot PIN?") == null) {
        break;
      }
      AppHarness.tap(activity.getWindow().getDecorView(), key);
      // follow runs after each digit because the screen changes once the last digit is entered.
      activity = AppHarness.follow(activity);
    }
    return activity;
  }

  /** The activity's fragment of the given type that is showing, or null. */
  static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
    for (Fragment fragment :
        ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
      // isInstance is false for null, so null entries in the manager's list are skipped, and
      // isVisible passes over fragments that are added but not showing.
      if (type.isInstance(fragment) && fragment.isVisible()) {
        return type.cast(fragment);
      }
    }
    return null;
  }

  /** The list's row showing the item whose title or lookup key (e-mail) is {@code label}. */
  static View row(ListView list, String label) {
    for (int position = 0; position < list.getCount(); position++) {
      Object item = list.getItemAtPosition(position);
      // Matching the lookup key as well lets callers name a user by e-mail instead of full name.
      if (item instanceof CpanelListItem && (label.equals(((CpanelListItem) item).getTitle())
          || label.equals(((CpanelListItem) item).getLookupKey()))) {
        // setSelection scrolls the item into view; after settle its child index is the position
        // minus the first visible position, so position 7 with 4 first visible is child 3.
        list.setSelection(position);
        AppHarness.settle();
        return list.getChildAt(position - list.getFirstVisiblePosition());
      }
    }
    // The list's text is included so a failing name can be compared with what was actually shown.
    throw new AssertionError("No row " + label + " in " + AppHarness.screenText(list));
  }

  /** The titles of the list's items (users: their full names), in list order. */
  static List<String> titles(ListView list) {
    List<String> titles = new ArrayList<>();
    for (int position = 0; position < list.getCount(); position++) {
      Object item = list.getItemAtPosition(position);
      // Items that are not CpanelListItem are left out of the titles.
      if (item instanceof CpanelListItem) {
        titles.add(((CpanelListItem) item).getTitle());
      }
    }
    return titles;
  }

  /** Chooses the entry {@code label} of the filter spinner in the list's toolbar. */
  static void chooseFilter(UserListFragment list, String label) {
    Toolbar toolbar = list.getToolbar();
    for (int i = 0; i < toolbar.getChildCount(); i++) {
      // Only Spinner children of the toolbar are searched, and the first entry equal to the label
      // is selected.
      if (toolbar.getChildAt(i) instanceof Spinner) {
        Spinner spinner = (Spinner) toolbar.getChildAt(i);
        for (int position = 0; position < spinner.getCount(); position++) {
          if (label.equals(spinner.getItemAtPosition(position))) {
            spinner.setSelection(position);
            AppHarness.settle();
            return;
          }
        }
      }
    }
    // Reached when no spinner in the toolbar has the entry.
    throw new AssertionError("No filter " + label);
  }

  /** Taps the row of {@code label}, as a finger on its text does. */
  static void tapRow(ListView list, String label) {
    // Clicking the row itself opens the item, unlike tapAvatar, which clicks only the icon.
    AppHarness.tapRow(row(list, label));
    AppHarness.settle();
  }

  /** Taps the avatar of the row of {@code label}, which checks or unchecks it. */
  static void tapAvatar(ListView list, String label) {
    // The click goes to the icon view inside the row, not to the row; that is what separates
    // selecting from opening.
    row(list, label).findViewById(R.id.icon_listEntity).performClick();
    AppHarness.settle();
  }

  /**
   * Taps the text or picture {@code label} shown under {@code root}: the click goes to it or to
   * the nearest clickable view that holds it, as a finger's does.
   */
  static void tap(View root, String label) {
    View view = AppHarness.find(root, label);
    if (view == null) {
      throw new AssertionError("No " + label + " in " + AppHarness.screenText(root));
    }
    // Climbs the parents until one is clickable; if none is, the click goes to the topmost View
    // reached.
    while (!view.isClickable() && view.getParent() instanceof View) {
      view = (View) view.getParent();
    }
    view.performClick();
    AppHarness.settle();
  }

  /** Picks the toolbar's menu item, as a tap on it (or on its overflow entry) does. */
  static void pick(Toolbar toolbar, int itemId) {
    // Checked first, so a missing item fails here with its id.
    if (toolbar.getMenu().findItem(itemId) == null) {
      throw new AssertionError("No menu item " + itemId);
    }
    AppHarness.pickMenuItem(toolbar.getMenu(), itemId);
  }

  /** The ids of the menu's visible items. */
  static Set<Integer> items(Menu menu) {
    Set<Integer> ids = new HashSet<>();
    for (int i = 0; i < menu.size(); i++) {
      // Hidden items are skipped, so the set holds only what a person could pick; order is not
      // kept.
      if (menu.getItem(i).isVisible()) {
        ids.add(menu.getItem(i).getItemId());
      }
    }
    return ids;
  }

  /**
   * Hands the result of {@code finished}, which the app finished, to the activity that started it
   * for a result, as the system does when the screen closes; returns the caller.
   */
  static Activity returnTo(Activity caller, Activity finished) {
    // An activity that has not finished has no result to hand back, so calling this on it is an
    // error.
    if (!finished.isFinishing()) {
      throw new AssertionError(finished.getClass().getSimpleName() + " is still open");
    }
    // The finished activity's starting intent, result code and result intent go to the caller, as
    // the system delivers them.
    shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
        shadowOf(finished).getResultIntent());
    return AppHarness.follow(caller);
  }

  /**
   * The dialog's text as screenText gives it, read from the dialog's decor view.
   */
  static String text(Dialog dialog) {
    return AppHarness.screenText(dialog.getWindow().getDecorView());
  }

  /**
   * Sends a request to the stand-in server's directory API as the domain's super admin, as
   * another admin console would; returns the body, or the HTTP status as text for an error.
   */
  static String server(AppHarness harness, String method, String path) throws IOException {
    HttpURLConnection connection =
        harness.adminRequest(method, "/admin/directory/v1/" + path, null);
    int status = connection.getResponseCode();
    // Statuses of 400 and up return their number as text, for example "404", so a test can tell an
    // error from a body.
    return status >= 400 ? String.valueOf(status) : AppHarness.body(connection);
  }
}
