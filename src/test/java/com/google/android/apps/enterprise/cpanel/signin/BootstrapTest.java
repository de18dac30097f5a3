/*
 * Checks what sign-in stores from the admin's own user record (the customer ID, the domain and the
 * super-admin flag) and the unread count the drawer shows, read right after the harness signs in
 * past the PIN.
 */
package com.google.android.apps.enterprise.cpanel.signin;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;
import com.google.android.apps.enterprise.cpanel.AppHarness;
import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.util.Preference;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What the app learns right after the PIN. */
@RunWith(RobolectricTestRunner.class)
public class BootstrapTest {

  @Rule
  public final AppHarness harness = new AppHarness();

  /**
   * The admin's own user record gives the customer, domain and super-admin flag, and the
   * drawer shows the customer's unread notification count (two in the seed).
   */
  @Test
  public void pinLoadsTheAdminsRecordAndUnreadCount() {
    // signIn returns the home activity only after the PIN step, so the preferences read below are
    // already written by then.
    Activity home = harness.signIn("admin@example.com");
    assertEquals("C03az79cb", Preference.CUSTOMER_ID.get());
    assertEquals("example.com", Preference.DOMAIN.get());
    assertEquals(true, Preference.IS_SUPER_ADMIN.get());
    // The count is formatted into the label text, so this checks both the number and its wording.
    assertEquals("Notifications (2)",
        ((TextView) home.findViewById(R.id.sidebar_text_notifications)).getText().toString());
  }
}
