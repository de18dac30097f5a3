/*
 * Prepares each test's app on the Robolectric device against a local StubServer and drives it the
 * way a user would. before clears process-wide state, starts the server and publishes its base URL
 * in a system property; after, or stop, shuts the server down and clears that property, so one
 * harness must stop before the next starts. Accounts get tokens issued by that same server, so the
 * app's requests are accepted. The navigation helpers share one loop: settle drains the looper and
 * background tasks, follow builds every activity the app queued, and tap, find and screenText walk
 * only visible views.
 */
package com.google.android.apps.enterprise.cpanel;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;
import com.google.android.apps.enterprise.cpanel.common.AppConstants;
import com.google.android.apps.enterprise.cpanel.stubdevice.ContactsProvider;
import com.google.android.apps.enterprise.cpanel.stubserver.StubServer;
import com.google.common.base.Joiner;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Joins the app on the Robolectric device to the stand-in server, for the start command and the
 * tests: starts the server on loopback, points the app at it, puts accounts with tokens on the
 * device, and follows the activities the app starts as a phone would. As a JUnit rule
 * ({@code @Rule public final AppHarness harness = new AppHarness();}) it does so around each test.
 */
public final class AppHarness extends ExternalResource {

  /** The token types the app asks AccountManager for. */
  private static final String[] TOKEN_TYPES = {
      "oauth2:" + Joiner.on(" ").join(AppConstants.API_SCOPES),
      "oauth2:https://www.googleapis.com/auth/apps.dasher",
      "oauth2:https://www.googleapis.com/auth/accounts.reauth"};

  /** The support page that Support asks the device account to sign in to. */
  public static final String SUPPORT_PAGE = "https://apps.google.com/supportwidget/helphome?"
      + "product_name=Admin+Console&trigger_context=ac_android_mobile";

  /**
   * Null until before has run; public so tests can issue tokens or build URLs against it.
   */
  public StubServer server;

  /**
   * Starts a server with a fresh copy of the seed and points the app at it; drops what the app
   * keeps for its whole process (cached preferences, token, singletons), so that each test is a
   * new start of the app.
   */
  public static AppHarness start() throws IOException {
    // Used where no JUnit rule wraps the code; the caller must call stop itself.
    AppHarness harness = new AppHarness();
    harness.before();
    return harness;
  }

  @Override
  protected void before() throws IOException {
    // The cached preferences are cleared through reflection so the next read loads this test's
    // values instead of the previous test's.
    org.robolectric.util.ReflectionHelpers.setStaticField(
        com.google.android.apps.enterprise.cpanel.util.PreferenceUtil.class, "sharedPreferences",
        null);
    com.google.android.apps.enterprise.cpanel.accounts.AccountSwitchHelper.reset();
    com.google.android.apps.enterprise.cpanel.common.PrivilegesManager.setInstance(null);
    com.google.android.apps.enterprise.cpanel.common.CpanelInjector.resetInstance();
    com.google.android.apps.enterprise.cpanel.net.AuthTokenFactory.reset();
    com.google.android.apps.enterprise.cpanel.net.AuthTokenFactory.setOauthToken("");
    com.google.android.apps.enterprise.cpanel.net.AuthTokenFactory.resetRefreshTokenAttempts();
    // A relative path, resolved against the working directory, so the run must start from the
    // project root.
    server = StubServer.start(new File("stubs/server/seed.json"));
    // stop clears this property again, so the address never outlives the server it names.
    System.setProperty("debug.cpanel.server", server.getBaseUrl());
    // The person on the phone allows what the app asks for.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        android.Manifest.permission.GET_ACCOUNTS, android.Manifest.permission.CALL_PHONE,
        android.Manifest.permission.READ_CONTACTS, android.Manifest.permission.CAMERA,
        android.Manifest.permission.READ_EXTERNAL_STORAGE,
        android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
  }

  @Override
  protected void after() {
    // JUnit runs after even when the test fails, so the server stops in every case.
    stop();
  }

  public void stop() {
    server.stop();
    System.clearProperty("debug.cpanel.server");
  }

  /**
   * Puts a device account with a server-issued token for each oauth2 token type the app asks for,
   * and the web sign-in address for Support.
   */
  public Account addAccount(String email) {
    Account account = new Account(email, "com.google");
    AccountManager accountManager = AccountManager.get(RuntimeEnvironment.getApplication());
    shadowOf(accountManager).addAccount(account);
    // One token per email, reused for every type, so the server sees the same identity whichever
    // scope the app asks for.
    String token = server.issueToken(email);
    // The tokens are preset, so the app's token requests for these exact type strings find an
    // answer without a prompt.
    for (String type : TOKEN_TYPES) {
      accountManager.setAuthToken(account, type, token);
    }
    // As a phone's account does, it answers the web sign-in request with a sign-in address that
    // continues to the requested page.
    accountManager.setAuthToken(account, "weblogin:service=CPanel&continue=" + SUPPORT_PAGE,
        "https://accounts.example/weblogin?continue=" + Uri.encode(SUPPORT_PAGE));
    return account;
  }

  /**
   * Registers the device's contacts app with two saved contacts, one in full and one with a name
   * only; returns their addresses by name.
   */
  public static Map<String, Uri> putContacts() {
    Map<String, Uri> contacts = new HashMap<>();
    // The contacts provider is registered under the real contacts authority, so the app's
    // ContactsContract queries reach it.
    Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
    ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
    // Each array is one data row: its MIME type first, then its values. The first contact has
    // name, email, phone and postal rows; the second has only a name, which covers a contact with
    // nothing else.
    contacts.put("Eve Marsh", ContactsProvider.addContact(resolver, "0r1-eve",
        new String[] {CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, "Eve Marsh", "Eve",
            "Marsh"},
        new String[] {CommonDataKinds.Email.CONTENT_ITEM_TYPE, "eve@home.example",
            String.valueOf(CommonDataKinds.Email.TYPE_HOME)},
        new String[] {CommonDataKinds.Phone.CONTENT_ITEM_TYPE, "+1 650 555 0177",
            String.valueOf(CommonDataKinds.Phone.TYPE_MOBILE)},
        new String[] {CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE,
            "9 Pine Road, Springfield", String.valueOf(CommonDataKinds.StructuredPostal.TYPE_WORK)}));
    contacts.put("Finn Ross", ContactsProvider.addContact(resolver, "0r2-finn",
        new String[] {CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, "Finn Ross", "Finn",
            "Ross"}));
    return contacts;
  }

  /** Starts the launcher activity and follows the activities it starts; returns the last. */
  public static Activity launch() {
    // setup takes the activity through create, start and resume to visible before any of its
    // starts are followed.
    return follow(Robolectric.buildActivity(
        com.google.android.apps.enterprise.cpanel.activities.EntryPointActivity.class,
        new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get());
  }

  /**
   * Lets the main looper and background requests finish, then starts each activity the app asked
   * for, until it asks for none; returns the activity on top.
   */
  public static Activity follow(Activity activity) {
    // Every round settles first, so activities started from background results are also picked up.
    while (true) {
      settle();
      Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
      // An implicit intent ends the loop as well; getNextStartedActivity has already removed it
      // from the queue, so a caller never sees it again.
      if (next == null || next.getComponent() == null) {
        return activity;
      }
      try {
        // The class is loaded by name, so any activity can be built without a lookup table; a
        // class that is not an Activity fails asSubclass with ClassCastException.
        Class<? extends Activity> type =
            Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        activity = Robolectric.buildActivity(type, next).setup().get();
      } catch (ClassNotFoundException e) {
        throw new IllegalStateException(e);
      }
    }
  }

  /**
   * Runs the main looper until background tasks (requests) have finished and posted back, then
   * lets five seconds pass on the device clock (timed UI such as the first-launch drawer), then
   * draws each window once as the display would, which runs animations driven by drawing (the
   * drawer's slide) to their end.
   */
  public static void settle() {
    // First drains the requests the current screen has already started.
    runUntilIdle();
    // Moves the clock on five seconds and runs the posts due in that time; the next drain then
    // handles requests those posts started.
    ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
    runUntilIdle();
    // Windows with zero width or height are skipped, because createBitmap throws
    // IllegalArgumentException for a zero size.
    for (View root : android.view.WindowManagerGlobal.getInstance().getWindowViews()) {
      if (root.getWidth() > 0 && root.getHeight() > 0) {
        root.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
            root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
      }
    }
    // Runs what drawing itself posted, such as the next animation frame.
    ShadowLooper.idleMainLooper();
  }

  private static void runUntilIdle() {
    // Bounded to 100 rounds of about 20 ms, so a stuck background task delays the test by a few
    // seconds instead of hanging it.
    for (int i = 0; i < 100; i++) {
      ShadowLooper.idleMainLooper();
      try {
        // A real sleep gives worker threads time to finish; the looper then runs what they posted
        // back.
        Thread.sleep(20);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
      ShadowLooper.idleMainLooper();
      // An idle count is trusted only from the fourth round (i > 2), since a task just submitted
      // may not yet count as active; if the executor is not a ThreadPoolExecutor, all 100 rounds
      // always run.
      if (android.os.AsyncTask.THREAD_POOL_EXECUTOR instanceof java.util.concurrent.ThreadPoolExecutor
          && ((java.util.concurrent.ThreadPoolExecutor) android.os.AsyncTask.THREAD_POOL_EXECUTOR)
              .getActiveCount() == 0
          && i > 2) {
        ShadowLooper.idleMainLooper();
        return;
      }
    }
  }

  /**
   * Clicks the visible view whose text or content description is {@code label}, or its nearest
   * clickable parent, as a finger would.
   */
  public static boolean tap(View root, String label) {
    View view = find(root, label);
    // Climbs from a label, such as a TextView in a clickable row, to its first clickable ancestor;
    // with none, it stops at the root and performClick returns false unless a listener is set
    // there.
    while (view != null && !view.isClickable() && view.getParent() instanceof View) {
      view = (View) view.getParent();
    }
    return view != null && view.performClick();
  }

  /** The visible view whose text or content description is {@code label}, or null. */
  public static View find(View view, String label) {
    // A view that is INVISIBLE or GONE hides its whole subtree, as on screen.
    if (view.getVisibility() != View.VISIBLE) {
      return null;
    }
    // The view is checked before its children, and children are checked in order, so the first
    // match depth-first wins.
    if ((view instanceof TextView && label.contentEquals(((TextView) view).getText()))
        || label.contentEquals(String.valueOf(view.getContentDescription()))) {
      return view;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        View found = find(group.getChildAt(i), label);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /** The visible text of the screen, one line per text view. */
  public static String screenText(View view) {
    StringBuilder text = new StringBuilder();
    collect(view, text);
    return text.toString();
  }

  private static void collect(View view, StringBuilder text) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    // Empty texts add no blank lines; a parent's text comes before its children's texts.
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      text.append(((TextView) view).getText()).append('\n');
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        collect(group.getChildAt(i), text);
      }
    }
  }

  /** The activity's window, where taps and screen text start. */
  public static View root(Activity activity) {
    return activity.getWindow().getDecorView();
  }

  /** The visible text of the activity's window. */
  public static String text(Activity activity) {
    return screenText(root(activity));
  }

  /** The last message of the activity's snackbar, shown or already hidden again. */
  public static String snackbar(Activity activity) {
    ViewGroup snackbar = (ViewGroup) activity.findViewById(R.id.snackbar);
    // Only the first TextView child is read; a hidden snackbar keeps its views, so the last
    // message stays readable after it disappears.
    for (int i = 0; i < snackbar.getChildCount(); i++) {
      if (snackbar.getChildAt(i) instanceof TextView) {
        return ((TextView) snackbar.getChildAt(i)).getText().toString();
      }
    }
    return "";
  }

  /** Taps the keys of the PIN on the keypad; returns the activity on top afterwards. */
  public static Activity enterPin(Activity activity, String pin) {
    // Each digit is tapped by its one-character label, and follow runs after every key because the
    // last digit can open the next screen.
    for (char key : pin.toCharArray()) {
      tap(root(activity), String.valueOf(key));
      activity = follow(activity);
    }
    return activity;
  }

  /** Starts the app with the account on the device and active, as after an earlier sign-in. */
  public Activity launchSignedIn(String email) {
    addAccount(email);
    // The preference names an account that is already on the device; a saved account missing from
    // the device leads to the startup screen instead, as EntryPointActivityTest checks.
    com.google.android.apps.enterprise.cpanel.util.Preference.ACTIVE_ACCOUNT.set(email);
    return launch();
  }

  /** Starts the app as after an earlier sign-in and enters PIN 1234; returns the home screen. */
  public Activity signIn(String email) {
    // The four digits are tapped in order through enterPin.
    return enterPin(launchSignedIn(email), "1234");
  }

  /** The dialog on screen, or null. */
  public static Dialog dialog() {
    Dialog dialog = ShadowDialog.getLatestDialog();
    // getLatestDialog keeps returning a dialog after it is dismissed, so isShowing filters that
    // out.
    return dialog != null && dialog.isShowing() ? dialog : null;
  }

  /** Clicks the row (a direct child of its list) as a finger on the row does. */
  public static void tapRow(View row) {
    AbsListView list = (AbsListView) row.getParent();
    // The position and id come from the list, so the click carries what the adapter's item
    // listener expects.
    int position = list.getPositionForView(row);
    list.performItemClick(row, position, list.getItemIdAtPosition(position));
  }

  /** Chooses a menu item, as a tap on it, or on its overflow entry, does. */
  public static void pickMenuItem(Menu menu, int itemId) {
    // Flag 0 asks for no special handling; settle then lets the work the item started finish.
    menu.performIdentifierAction(itemId, 0);
    settle();
  }

  /**
   * Opens a request of the seed's super admin to the server at {@code path} (sent with a JSON
   * body unless {@code json} is null), as another admin's console would send it.
   */
  public HttpURLConnection adminRequest(String method, String path, String json)
      throws IOException {
    // Goes straight to the server, not through the app, so a test can change data the app has not
    // seen.
    HttpURLConnection connection =
        (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
    connection.setRequestMethod(method);
    connection.setRequestProperty(
        "Authorization", "Bearer " + server.issueToken("admin@example.com"));
    if (json != null) {
      // setDoOutput must come before getOutputStream, which otherwise throws; the exchange
      // completes only when the caller reads the response, for example through body.
      connection.setDoOutput(true);
      connection.setRequestProperty("Content-Type", "application/json");
      try (OutputStream out = connection.getOutputStream()) {
        out.write(json.getBytes(StandardCharsets.UTF_8));
      }
    }
    return connection;
  }

  /** The body of the server's answer, or of its error; empty when there is none. */
  public static String body(HttpURLConnection connection) throws IOException {
    // For codes of 400 and up the body is on the error stream, and getInputStream would throw an
    // IOException for them.
    InputStream in = connection.getResponseCode() < 400
        ? connection.getInputStream() : connection.getErrorStream();
    // getErrorStream is null when the server sent no body.
    if (in == null) {
      return "";
    }
    // try-with-resources closes whichever stream was chosen.
    try (InputStream body = in) {
      return new String(body.readAllBytes(), StandardCharsets.UTF_8);
    }
  }
}
