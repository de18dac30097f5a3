/*
 * Tests the audit log both through the app and on its own. The screen tests first make changes
 * directly on the server, which the server records as events. They then open the log from the
 * drawer and read its items, month separators and texts through Screens. The last two tests build
 * ReadableAuditLogEvent from JSON and check its message, type and description.
 */
package com.google.android.apps.enterprise.cpanel.audit;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import com.google.android.apps.enterprise.cpanel.AppHarness;
import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.model.audit.AuditLogEvent;
import com.google.android.apps.enterprise.cpanel.model.audit.AuditLogSeparatorObj;
import com.google.android.apps.enterprise.cpanel.model.audit.ReadableAuditLogEvent;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The audit log against the stand-in server, and the rules it rests on. */
@RunWith(RobolectricTestRunner.class)
public class AuditLogTest {

  /**
   * The rule gives every test a fresh server and fresh app state.
   */
  @Rule
  public final AppHarness harness = new AppHarness();

  private Activity openAuditLog() {
    return Screens.openFromDrawer(Screens.signIn(harness), R.id.sidebar_audit_logs);
  }

  /**
   * Only separators are kept, in list order.
   */
  private static List<String> monthHeaders(Activity activity) {
    List<String> months = new ArrayList<>();
    for (Object item : Screens.items(activity)) {
      if (item instanceof AuditLogSeparatorObj) {
        months.add(((AuditLogSeparatorObj) item).getMonthAsString(activity));
      }
    }
    return months;
  }

  /**
   * Month headers, readable names and descriptions, and a second page at the end, after
   * which the list is complete (the server's last page has an empty page token).
   */
  @Test
  public void auditLogShowsMonthsReadableEventsAndPages() throws Exception {
    // 51 changes from another console: a full first page of this month and one more.
    for (int i = 0; i < 51; i++) {
      // Alternating true and false gives suspend and restore events; 51 changes fill a 50-event
      // first page with one left over.
      Screens.serverChange(harness, "PUT", "/admin/directory/v1/users/carol@example.com",
          "{\"suspended\": " + (i % 2 == 0) + "}");
    }
    Activity home = openAuditLog();
    // "LLLL" is the standalone month name in the default locale; the current month's header
    // carries no year, unlike the seed's older months.
    String thisMonth = new SimpleDateFormat("LLLL", Locale.getDefault()).format(new Date());
    assertThat(Screens.listText(home), containsString(
        thisMonth + "\nSuspend user\ncarol@example.com suspended\n"));
    assertThat(Screens.listText(home), containsString("Restore user\ncarol@example.com restored"));
    // First page: one month header plus 50 events.
    assertEquals(1 + 50, Screens.items(home).size());

    // Loads the next page: the 51st change plus the seed's events.
    Screens.scrollToEnd(home);
    assertEquals(List.of(thisMonth, "May 2025", "January 2024"), monthHeaders(home));
    // 3 month headers + 51 new events + 3 seed events = 57 items.
    assertEquals(3 + 51 + 3, Screens.items(home).size());
    Screens.scrollToEnd(home);
    // Still 57 after another scroll, because the last page's empty token stops further loads.
    assertEquals(3 + 51 + 3, Screens.items(home).size());
  }

  /** Tapping an event opens its details. */
  @Test
  public void tappingEventOpensItsDetails() {
    Activity home = Screens.tapRow(openAuditLog(),
        "ann@example.com added to group support@example.com");
    String details = Screens.detailsText(home);
    for (String shown : new String[] {"Event details",
        "ann@example.com added to group support@example.com", "helpdesk@example.com",
        "192.0.2.11", "Group settings", "Add group member", "May 28, 2025"}) {
      assertThat(details, containsString(shown));
    }
  }

  /** Month headers: a refresh starts the grouping afresh, one header per month. */
  @Test
  public void refreshGroupsMonthsAfresh() {
    Activity home = openAuditLog();
    Screens.refresh(home);
    // After a refresh only the seed's events remain: two months, each with one header.
    assertEquals(List.of("May 2025", "January 2024"), monthHeaders(home));
    // 2 headers + 3 seed events = 5 items.
    assertEquals(2 + 3, Screens.items(home).size());
  }

  private static ReadableAuditLogEvent readable(String event) throws Exception {
    // The test JSON uses unquoted names and single quotes, which org.json reads leniently.
    return new ReadableAuditLogEvent(new AuditLogEvent(new JSONObject(event)));
  }

  /** Descriptions: values fill the template in its placeholder order, not the event's. */
  @Test
  public void descriptionFollowsTemplateOrder() throws Exception {
    // NEW_VALUE comes before OLD_VALUE in the event, while the expected text names the old value
    // first.
    ReadableAuditLogEvent event = readable("{type: 'USER_SETTINGS',"
        + " name: 'CHANGE_PASSWORD_ON_NEXT_LOGIN', parameters: [{name: 'NEW_VALUE', value: 'true'},"
        + " {name: 'OLD_VALUE', value: 'false'}, {name: 'USER_EMAIL', value: 'ann@example.com'}]}");
    assertEquals("Require password change", event.getMessage());
    assertEquals("User settings", event.getType());
    assertEquals("Password change at next sign-in for ann@example.com changed from false to true",
        event.getDescription());
  }

  /** Descriptions: an unknown event lists its parameters, known names made readable. */
  @Test
  public void unknownEventListsParameters() throws Exception {
    ReadableAuditLogEvent event = readable("{type: 'NEW_SETTINGS', name: 'NEW_EVENT',"
        + " parameters: [{name: 'GROUP_EMAIL', value: 'sales@example.com'},"
        + " {name: 'NEW_PARAMETER', value: '7'}]}");
    assertEquals("NEW_EVENT", event.getMessage());
    assertEquals("NEW_SETTINGS", event.getType());
    // GROUP_EMAIL is shown as Group, while an unknown name stays as it is; pairs print as "name :
    // value", one per line, in event order.
    assertEquals("Group : sales@example.com\nNEW_PARAMETER : 7", event.getDescription());
  }
}
