/*
 * Gathers the steps the user tests drive screens with, all on Robolectric views and shadows.
 * Almost every step ends with AppHarness.settle(), so the next step sees the screen after the
 * action. The result steps go in order: startedForResult takes the intent the caller started, open
 * runs it when it names an app activity, and answer delivers a result back to the caller.
 * serverGet and serverCall check server state with their own admin request.
 */
package com.google.android.apps.enterprise.cpanel.users;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import com.google.android.apps.enterprise.cpanel.AppHarness;
import com.google.android.apps.enterprise.cpanel.R;
import javax.net.ssl.HttpsURLConnection;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/**
 * Steps the user-job tests (usersB) share: pick rows and menu items, press dialog buttons, answer
 * screens started for a result, and read the stand-in server's state over its own API.
 */
final class UserScreens {

  private UserScreens() {}

  /** The row of the list on screen that shows the text, scrolled into view if need be. */
  static View row(Activity activity, String text) {
    ListView list = (ListView) AppHarness.root(activity).findViewById(android.R.id.list);
    // Each outer pass checks the rows now laid out, then selects the next position and idles the
    // main looper so the list lays out rows around it. After getCount passes without a match it
    // fails. For example, with 40 users and 10 rows on screen, a match at position 30 is found
    // once the selection nears it.
    for (int position = 0; position < list.getCount(); position++) {
      for (int i = 0; i < list.getChildCount(); i++) {
        if (AppHarness.find(list.getChildAt(i), text) != null) {
          // The returned child is valid only while the list keeps this layout; a later scroll can
          // reuse that view for another row.
          return list.getChildAt(i);
        }
      }
      list.setSelection(position);
      ShadowLooper.idleMainLooper();
    }
    throw new AssertionError("No row " + text + " in\n" + AppHarness.screenText(list));
  }

  /** Taps the avatar of the row, which selects the user in the list. */
  static void select(Activity activity, String name) {
    row(activity, name).findViewById(R.id.icon_listEntity).performClick();
    AppHarness.settle();
  }

  /** Taps the row itself. */
  static void open(Activity activity, String name) {
    AppHarness.tapRow(row(activity, name));
    AppHarness.settle();
  }

  /**
   * Taps the text as a finger would: the tap reaches the nearest view around the text that takes
   * clicks (a row of a list or sheet).
   */
  static void tapText(View container, String text) {
    View view = AppHarness.find(container, text);
    if (view == null) {
      throw new AssertionError("No " + text + " in\n" + AppHarness.screenText(container));
    }
    // Climbs from the text's view to the first ancestor with a click listener; if none has one,
    // the loop stops at the topmost view and the click goes there.
    while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
      view = (View) view.getParent();
    }
    view.performClick();
    AppHarness.settle();
  }

  /** Picks the menu item from the toolbar's menu that holds it, as a tap on it does. */
  static void menu(Activity activity, int itemId) {
    // Settle first, so that a menu the last step changed is current before the search.
    AppHarness.settle();
    Toolbar toolbar = toolbarWith(AppHarness.root(activity), itemId);
    if (toolbar == null) {
      throw new AssertionError("No menu item " + activity.getResources().getResourceEntryName(
          itemId) + " on screen");
    }
    AppHarness.pickMenuItem(toolbar.getMenu(), itemId);
  }

  /** Whether a toolbar on screen offers the menu item. */
  static boolean hasMenu(Activity activity, int itemId) {
    return toolbarWith(AppHarness.root(activity), itemId) != null;
  }

  /**
   * Searches depth first. A view that is not visible cuts off its whole subtree, and a toolbar
   * counts only if the item exists and is visible, so hasMenu is false for hidden items.
   */
  private static Toolbar toolbarWith(View view, int itemId) {
    if (view.getVisibility() != View.VISIBLE) {
      return null;
    }
    if (view instanceof Toolbar && ((Toolbar) view).getMenu().findItem(itemId) != null
        && ((Toolbar) view).getMenu().findItem(itemId).isVisible()) {
      return (Toolbar) view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        Toolbar found = toolbarWith(((ViewGroup) view).getChildAt(i), itemId);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /** The dialog on top, which must be showing. */
  static Dialog dialog() {
    Dialog dialog = AppHarness.dialog();
    if (dialog == null) {
      throw new AssertionError("No dialog is showing");
    }
    return dialog;
  }

  /** The visible text of the dialog on top: title, content and buttons. */
  static String dialogText() {
    return AppHarness.screenText(dialog().getWindow().getDecorView());
  }

  /** Presses the button of the dialog on top with this label. */
  static void press(String label) {
    View button = AppHarness.find(dialog().getWindow().getDecorView(), label);
    if (button == null) {
      throw new AssertionError("No button " + label + " in\n" + dialogText());
    }
    button.performClick();
    AppHarness.settle();
  }

  /**
   * Takes the activity the caller last started for a result off the device's lists, so that the
   * test can answer it (as the other app or screen would) with {@link #answer}.
   */
  static ShadowActivity.IntentForResult startedForResult(Activity caller) {
    AppHarness.settle();
    ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
    if (started == null) {
      throw new AssertionError("Nothing was started for a result");
    }
    // The start is popped from the caller's queue above, and the same start is also queued with
    // the application's started activities; popping it here too keeps a later read of that queue
    // from seeing it again.
    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    return started;
  }

  /** Starts the app's own screen that the caller started for a result. */
  static Activity open(ShadowActivity.IntentForResult started) {
    try {
      // Needs an explicit component in the intent, as the app's own screens have; implicit intents
      // such as the camera or gallery ones are answered with the four-argument answer instead.
      // setup() takes the activity through create, start and resume.
      Activity activity = Robolectric.buildActivity(Class.forName(
          started.intent.getComponent().getClassName()).asSubclass(Activity.class),
          started.intent).setup().get();
      AppHarness.settle();
      return activity;
    } catch (ClassNotFoundException e) {
      throw new AssertionError(e);
    }
  }

  /** Hands the result of the finished screen back to the caller. */
  static void answer(Activity caller, ShadowActivity.IntentForResult started, Activity finished) {
    AppHarness.settle();
    // The screen must already have called finish(), since its result code and intent are only read
    // here, not waited for.
    if (!finished.isFinishing()) {
      throw new AssertionError(finished.getClass().getSimpleName() + " did not finish");
    }
    answer(caller, started, shadowOf(finished).getResultCode(),
        shadowOf(finished).getResultIntent());
  }

  /** Hands a result back to the caller, as the started app would. */
  static void answer(Activity caller, ShadowActivity.IntentForResult started, int resultCode,
      Intent data) {
    // receiveResult finds the request code from the started intent and calls the caller's
    // onActivityResult with it.
    shadowOf(caller).receiveResult(started.intent, resultCode, data);
    AppHarness.settle();
  }

  /** GETs a resource of the stand-in server as the super admin, for checking its state. */
  static JSONObject serverGet(AppHarness harness, String path) throws Exception {
    return serverCall(harness, "GET", path);
  }

  /**
   * Sends a request without a body to the stand-in server as the super admin, as another admin's
   * console would; answers the JSON reply with its HTTP status under "status".
   */
  static JSONObject serverCall(AppHarness harness, String method, String path) throws Exception {
    HttpsURLConnection connection =
        (HttpsURLConnection) harness.adminRequest(method, path, null);
    int status = connection.getResponseCode();
    String body = AppHarness.body(connection);
    // An empty body becomes {} so that the status is still reported; a reply with no body and
    // status 200 gives {"status":200}.
    return new JSONObject(body.isEmpty() ? "{}" : body).put("status", status);
  }
}
