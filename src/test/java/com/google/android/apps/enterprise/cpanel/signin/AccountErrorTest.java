/*
 * Checks that the account error screen retries the account check. The test first suspends a
 * delegated admin on the server using another admin's token, then launches the app as the
 * suspended admin. It then restores the account, taps Try again and expects the PIN setup prompt.
 * SignInSteps.request sends raw HTTP requests to the harness server from outside the app.
 */
package com.google.android.apps.enterprise.cpanel.signin;

import static com.google.android.apps.enterprise.cpanel.AppHarness.root;
import static com.google.android.apps.enterprise.cpanel.AppHarness.text;
import static com.google.android.apps.enterprise.cpanel.signin.SignInSteps.dialogMessage;
import static com.google.android.apps.enterprise.cpanel.signin.SignInSteps.request;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.google.android.apps.enterprise.cpanel.AppHarness;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The account error screen. */
@RunWith(RobolectricTestRunner.class)
public class AccountErrorTest {

  @Rule
  public final AppHarness harness = new AppHarness();

  /**
   * A suspended admin gets the account error screen; once another admin restores the
   * account, "Try again" checks it anew and it goes on to its PIN gate.
   */
  @Test
  public void tryAgainChecksTheAccountAnew() throws Exception {
    String user = harness.server.getBaseUrl() + "/admin/directory/v1/users/helpdesk@example.com";
    // A different admin's token, so the changes come from outside the app's signed-in session.
    String otherAdmin = harness.server.issueToken("admin@example.com");
    request("PUT", user, otherAdmin, "application/json", "{\"suspended\":true}");
    Activity home = harness.launchSignedIn("helpdesk@example.com");
    // The trailing newline checks that the account name ends its own line of the error screen.
    assertTrue(text(home).contains("helpdesk@example.com\n"));
    assertTrue(text(home).contains("Try again"));
    request("PUT", user, otherAdmin, "application/json", "{\"suspended\":false}");
    AppHarness.tap(root(home), "Try again");
    AppHarness.settle();
    // This admin has no PIN, so once the account check passes the next gate is the PIN setup
    // question.
    assertEquals("Set up a PIN for helpdesk@example.com to protect this app?", dialogMessage());
  }
}
