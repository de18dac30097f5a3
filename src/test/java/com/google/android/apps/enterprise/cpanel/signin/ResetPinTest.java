/*
 * Walks the Forgot PIN path. The PIN screen opens the reset activity, whose web view is given the
 * PIN page's address. The test posts that page's form itself and hands the redirect target to the
 * app's web view client, which leads back to the PIN screen, and that screen then accepts the new
 * PIN.
 */
package com.google.android.apps.enterprise.cpanel.signin;

import static com.google.android.apps.enterprise.cpanel.AppHarness.enterPin;
import static com.google.android.apps.enterprise.cpanel.AppHarness.root;
import static com.google.android.apps.enterprise.cpanel.AppHarness.text;
import static com.google.android.apps.enterprise.cpanel.signin.SignInSteps.request;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;
import com.google.android.apps.enterprise.cpanel.AppHarness;
import com.google.android.apps.enterprise.cpanel.activities.ResetPinActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Resetting the PIN on its web page. */
@RunWith(RobolectricTestRunner.class)
public class ResetPinTest {

  @Rule
  public final AppHarness harness = new AppHarness();

  /**
   * "Forgot PIN?" opens the PIN page in the web view; a new PIN chosen there brings the admin
   * back to the PIN screen, which then takes the new PIN.
   */
  @Test
  public void newPinSetInTheWebViewOpensThePinScreenAgain() throws Exception {
    Activity activity = harness.launchSignedIn("admin@example.com");
    AppHarness.tap(root(activity), "Forgot PIN?");
    activity = AppHarness.follow(activity);
    assertTrue(activity instanceof ResetPinActivity);
    // The reset activity's web view is the first child of android.R.id.content.
    WebView web = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    // The web view shows no page here, so the test sends the page's form as the browser would,
    // and hands the browser's next address (where the page sends it) to the app's web client.
    String reply = request("POST", shadowOf(web).getLastLoadedUrl(), null,
        "application/x-www-form-urlencoded", "pin=5678&confirm=5678&continue=googleadmin%3A%2F%2F");
    // request returns the status, a newline, then the Location, so index 1 is the address the
    // form's reply redirects to, built from its continue field.
    shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, reply.split("\n")[1]);
    // follow picks up the screen started once the web client handled that address.
    activity = AppHarness.follow(activity);
    assertTrue(text(activity).contains("admin@example.com\nEnter your PIN"));
    // The PIN 5678 set on the page must now open home.
    assertTrue(text(enterPin(activity, "5678")).contains("All users"));
  }
}
