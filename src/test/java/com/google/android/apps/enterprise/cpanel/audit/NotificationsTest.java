/*
 * Drives the notifications screen through Robolectric and checks each result twice: once on screen
 * and again after a refresh or a fresh sign-in, which shows what the server now holds. Every test
 * expects the same starting data: three notifications, two of them unread. The private helpers
 * turn views into plain values (the drawer label, the list rows, whether a row is bold, the
 * details HTML), so assertions compare strings and booleans. System and push notifications reach
 * the app through GcmBroadcastReceiver and the messaging service, not through the screens. In both
 * cases a tap must pass the PIN screen before the list shows.
 */
package com.google.android.apps.enterprise.cpanel.audit;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.webkit.WebView;
import android.widget.TextView;
import com.google.android.apps.enterprise.cpanel.AppHarness;
import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.model.GansNotification;
import com.google.android.apps.enterprise.cpanel.model.GansNotificationSeparatorObject;
import com.google.android.apps.enterprise.cpanel.receiver.GcmBroadcastReceiver;
import com.google.android.apps.enterprise.cpanel.service.GansNotificationIntentService;
import com.google.android.apps.enterprise.cpanel.service.GoogleAdminFirebaseMessagingService;
import com.google.android.apps.enterprise.cpanel.util.Preference;
import com.google.android.apps.enterprise.cpanel.util.PreferenceUtil;
import com.google.firebase.messaging.FirebaseMessagingService;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Admin notifications against the stand-in server, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

  /**
   * Subjects of the starting notifications. rows(), isBold() and Screens.tapRow all match on this
   * exact text, so changing the data means changing these too.
   */
  private static final String LIMIT = "Your domain is close to its user limit";
  private static final String UNREAD = "Suspicious sign-in prevented";
  private static final String READ = "Welcome to your admin console";

  /**
   * The application Robolectric runs the activities in; it sends the broadcasts, resolves string
   * resources and gives the notification manager.
   */
  private final Application app = RuntimeEnvironment.getApplication();
  /**
   * JUnit makes a new test class instance, and so a new rule, for every test method.
   */
  @Rule
  public final AppHarness harness = new AppHarness();

  /**
   * Returns whatever activity is in front after the tap, so later lookups search the screen that
   * actually shows the list.
   */
  private Activity openNotifications() {
    return Screens.openFromDrawer(Screens.signIn(harness), R.id.sidebar_notifications);
  }

  /** The drawer's notifications entry, as it reads once the drawer is opened. */
  private static String drawerEntry(Activity home) {
    ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(Gravity.START);
    // Settles before reading; otherwise the text may predate the drawer opening.
    AppHarness.settle();
    return ((TextView) home.findViewById(R.id.sidebar_text_notifications)).getText().toString();
  }

  /** The list's rows: month headers and subjects. */
  private static List<String> rows(Activity home) {
    List<String> rows = new ArrayList<>();
    // Screens.items has already dropped null items such as the footer, so each item left is
    // expected to be a notification or a separator; anything else would throw ClassCastException
    // below.
    for (Object item : Screens.items(home)) {
      // Separators are GansNotification too, so the instanceof check decides the row's text: a
      // header gives its month label, a notification its subject.
      GansNotification row = (GansNotification) item;
      rows.add(row instanceof GansNotificationSeparatorObject
          ? row.getMonthAsString(home) : row.getTitle());
    }
    return rows;
  }

  private static boolean isBold(Activity home, String subject) {
    // rowView scrolls until it finds the subject and returns null when no row shows it, so an
    // unknown subject throws NullPointerException here.
    Typeface typeface = ((TextView) Screens.rowView(home, subject)).getTypeface();
    // A null typeface counts as not bold. Masking with BOLD also accepts BOLD_ITALIC, since style
    // 3 & 1 is 1.
    return typeface != null && (typeface.getStyle() & Typeface.BOLD) != 0;
  }

  /** The notification's page in the details pane. */
  private static String page(Activity home) {
    WebView page = (WebView) home.findViewById(R.id.notification_content);
    // The pane fills its WebView through loadDataWithBaseURL, so the shadow's last recorded call
    // holds the HTML. That record is null if the pane never loaded anything.
    return shadowOf(page).getLastLoadDataWithBaseURL().data;
  }

  /** Taps Delete in the details toolbar, then OK in the confirmation. */
  private static Activity delete(Activity home) {
    // The search starts from the details container so that the details toolbar is found, not
    // another pane's view with the same id.
    Toolbar toolbar =
        (Toolbar) home.findViewById(R.id.details_container).findViewById(R.id.toolbar);
    // Runs the menu item's action as a tap would; flag 0 asks for no extra behaviour.
    toolbar.getMenu().performIdentifierAction(R.id.menu_notification_delete, 0);
    // The confirmation is the dialog shown last, and tapping OK in it sends the delete.
    AppHarness.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK");
    return AppHarness.follow(home);
  }

  /** The list shows subjects and bodies, newest first under month headers. */
  @Test
  public void listShowsNotificationsByMonth() {
    Activity home = openNotifications();
    // Each month header comes before that month's notifications, newest month first. Three
    // notifications under three months give six rows.
    assertEquals(List.of("June 2025", LIMIT, "May 2025", UNREAD, "February 2023", READ),
        rows(home));
    // Relies on screenText putting each text view on its own line: subject, formatted date, then
    // the body as plain text.
    assertThat(Screens.listText(home), containsString(
        UNREAD + "\nMay 29, 2025\nA sign-in attempt for bob@example.com was blocked."));
  }

  /** Opening an unread notification shows it and marks it read on the server. */
  @Test
  public void openingUnreadNotificationMarksItRead() {
    Activity home = Screens.tapRow(openNotifications(), UNREAD);
    assertThat(page(home), containsString("<h3>" + UNREAD + "</h3>"));
    assertThat(page(home), containsString("<b>bob@example.com</b> was blocked"));
    // Back leaves the details; follow picks up the activity in front afterwards.
    home.onBackPressed();
    home = AppHarness.follow(home);
    // The refresh reloads from the server, so the boldness checked next reflects the server's read
    // flag.
    Screens.refresh(home);
    // LIMIT staying bold shows the bold check still finds unread rows.
    assertTrue(!isBold(home, UNREAD) && isBold(home, LIMIT));
    // Down from two to one.
    assertEquals("Notifications (1)", drawerEntry(home));
  }

  /** Deleting a notification removes it from the list and the server. */
  @Test
  public void deletingNotificationRemovesIt() {
    Activity home = delete(Screens.tapRow(openNotifications(), READ));
    // Checked before any refresh: the row is gone locally.
    assertTrue(!rows(home).contains(READ));
    Screens.refresh(home);
    // After the reload, the header that held only READ is gone as well.
    assertEquals(List.of("June 2025", LIMIT, "May 2025", UNREAD), rows(home));
  }

  /** The drawer shows the unread count. */
  @Test
  public void drawerShowsUnreadCount() {
    // No list is opened first, so the count is shown straight after sign-in.
    assertEquals("Notifications (2)", drawerEntry(Screens.signIn(harness)));
  }

  /** A dismissed system notification opens nothing; a tapped one the list, after the PIN. */
  @Test
  public void systemNotificationTapOpensListAfterPin() {
    Activity home = Screens.signIn(harness);
    // An explicit intent to the receiver class carries the cancel action.
    app.sendBroadcast(new Intent(app, GcmBroadcastReceiver.class)
        .setAction(GansNotificationIntentService.NOTIFICATION_CANCELLED));
    AppHarness.settle();
    // Returns null because nothing was started.
    assertNull(shadowOf(app).peekNextStartedActivity());
    // The click carries the account under the key named by Preference.ACCOUNT_NAME.
    app.sendBroadcast(new Intent(app, GcmBroadcastReceiver.class)
        .setAction(GansNotificationIntentService.NOTIFICATION_CLICKED)
        .putExtra(Preference.ACCOUNT_NAME.name(), "admin@example.com"));
    home = AppHarness.follow(home);
    // The PIN is asked again even though the test signed in moments before.
    assertThat(AppHarness.screenText(home.getWindow().getDecorView()),
        containsString("Enter your PIN"));
    assertThat(Screens.listText(Screens.enterPin(home)), containsString(UNREAD));
  }

  /** Hands the push service a message with the unread notification's text; returns its post. */
  private Notification pushMessage() {
    // Creates the real messaging service and hands it a messaging event with title and body
    // payload keys; startCommand gets no flags and start id 1.
    Robolectric.buildService(GoogleAdminFirebaseMessagingService.class,
        new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
            .putExtra("gcm.notification.title", "Example Organization")
            .putExtra("gcm.notification.body", UNREAD))
        .create().startCommand(0, 1);
    NotificationManager manager =
        (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    // Each test calls this once, so index 0 is the notification just posted; an empty list throws
    // IndexOutOfBoundsException.
    return shadowOf(manager).getAllNotifications().get(0);
  }

  /** A push message posts a notification; its tap opens the list, after the PIN. */
  @Test
  public void pushMessageNotificationOpensList() throws Exception {
    Activity home = Screens.signIn(harness);
    Notification posted = pushMessage();
    assertEquals(UNREAD, posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    // Fires the content intent as a tap on the notification would.
    posted.contentIntent.send();
    home = AppHarness.follow(home);
    assertThat(AppHarness.screenText(home.getWindow().getDecorView()),
        containsString("Enter your PIN"));
    assertThat(Screens.listText(Screens.enterPin(home)), containsString(UNREAD));
  }

  /** With vibration turned off in the settings, a push message's notification doesn't vibrate. */
  @Test
  public void pushMessageKeepsVibrationOff() {
    Screens.signIn(harness);
    // Turns the vibration switch off under its settings key. commit writes synchronously, so the
    // service sees the value.
    PreferenceUtil.getPrefs().edit()
        .putBoolean(app.getString(R.string.pref_settings_notification_vibrate_switch), false)
        .commit();
    Notification posted = pushMessage();
    // defaults is a bit mask; only the DEFAULT_VIBRATE bit must be clear, whatever else is set.
    assertEquals(0, posted.defaults & Notification.DEFAULT_VIBRATE);
  }

  /** Unread: unread rows are bold; opening a read one sends nothing and keeps the count. */
  @Test
  public void openingReadNotificationKeepsCount() {
    Activity home = Screens.tapRow(openNotifications(), READ);
    // Checked while READ is open; the list in the main container still has both rows.
    assertTrue(isBold(home, UNREAD) && !isBold(home, READ));
    home.onBackPressed();
    // Still two: opening a notification that was already read changes nothing.
    assertEquals("Notifications (2)", drawerEntry(AppHarness.follow(home)));
  }

  /** Unread: with none unread the server leaves the count out; the drawer shows no count. */
  @Test
  public void noUnreadNotificationsShowsNoCount() throws Exception {
    // Both changes go to the server before sign-in, so the app's first load already sees them.
    for (String id : new String[] {"300000000000000000001", "300000000000000000002"}) {
      Screens.serverChange(harness, "PUT",
          "/admin/directory/v1/customer/my_customer/notifications/" + id, "{\"isUnread\": false}");
    }
    // With nothing unread the label has no count at all, not "(0)".
    assertEquals("Notifications", drawerEntry(Screens.signIn(harness)));
  }

  /** Not found: deleting a notification another console deleted says it is gone. */
  @Test
  public void deletingNotificationAlreadyGoneSaysNotFound() throws Exception {
    Activity home = Screens.tapRow(openNotifications(), READ);
    // Deleted on the server after the app opened the row, so the app's own delete arrives second.
    Screens.serverChange(harness, "DELETE",
        "/admin/directory/v1/customer/my_customer/notifications/300000000000000000003", null);
    delete(home);
    // The server's not-found reply reaches the user as a toast.
    assertEquals("Not found. It may have been deleted.", ShadowToast.getTextOfLatestToast());
  }
}
