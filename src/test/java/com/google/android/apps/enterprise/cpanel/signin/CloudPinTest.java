/*
 * Exercises the cloud PIN gate from a signed-in launch: entering PINs on the keypad, the wrong-PIN
 * message, the lock after repeated failures, and the set-up prompt for an account with no PIN.
 * Each step moves on to the activity now on top, through enterPin or follow, and the checks read
 * its screen text or the dialog on screen. The admin account has a PIN and the help desk account
 * has none, and that decides which path each test takes.
 */
package com.google.android.apps.enterprise.cpanel.signin;

import static com.google.android.apps.enterprise.cpanel.AppHarness.dialog;
import static com.google.android.apps.enterprise.cpanel.AppHarness.enterPin;
import static com.google.android.apps.enterprise.cpanel.AppHarness.text;
import static com.google.android.apps.enterprise.cpanel.signin.SignInSteps.dialogMessage;
import static com.google.android.apps.enterprise.cpanel.signin.SignInSteps.tapDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.google.android.apps.enterprise.cpanel.AppHarness;
import com.google.android.apps.enterprise.cpanel.activities.ResetPinActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The cloud PIN gate in front of the admin screens. */
@RunWith(RobolectricTestRunner.class)
public class CloudPinTest {

  @Rule
  public final AppHarness harness = new AppHarness();

  /** The right PIN on the keypad opens the admin screens. */
  @Test
  public void rightPinOnTheKeypadOpensHome() {
    Activity activity = harness.launchSignedIn("admin@example.com");
    assertTrue(text(activity).contains("Enter your PIN"));
    // enterPin returns the activity on top afterwards. Reassigning keeps the later check on the
    // screen that replaced the gate.
    activity = enterPin(activity, "1234");
    assertTrue(text(activity).contains("All users"));
  }

  /** A wrong PIN is refused and asked for again. */
  @Test
  public void wrongPinIsAskedForAgain() {
    Activity activity = enterPin(harness.launchSignedIn("admin@example.com"), "9999");
    // The account name and the error are consecutive lines of the screen text.
    assertTrue(text(activity).contains("admin@example.com\nWrong PIN. Try again."));
    assertTrue(text(activity).contains("Forgot PIN?"));
  }

  /** The fifth wrong PIN locks it; the warning's OK leads to the reset page. */
  @Test
  public void lockedPinLeadsToTheReset() {
    Activity activity = harness.launchSignedIn("admin@example.com");
    // Five wrong entries in a row, reassigning the activity each time because each attempt may
    // leave a different one on top.
    for (int i = 0; i < 5; i++) {
      activity = enterPin(activity, "9999");
    }
    assertEquals("Your PIN is locked. Reset it to continue.", dialogMessage());
    tapDialog("OK");
    // follow returns the activity that the OK button started, which must be the reset page.
    assertTrue(AppHarness.follow(activity) instanceof ResetPinActivity);
  }

  /** Accepting the set-up prompt of an account without a PIN leads to the PIN page. */
  @Test
  public void acceptingTheSetupPromptLeadsToThePinPage() {
    Activity activity = harness.launchSignedIn("helpdesk@example.com");
    assertEquals("Set up a PIN for helpdesk@example.com to protect this app?", dialogMessage());
    // Accept leads to the same reset page that the locked path reaches.
    tapDialog("Accept");
    assertTrue(AppHarness.follow(activity) instanceof ResetPinActivity);
  }

  /** Declining the set-up prompt opens the app, and later starts ask for no PIN again. */
  @Test
  public void decliningTheSetupPromptIsNeverAskedAgain() {
    Activity activity = harness.launchSignedIn("helpdesk@example.com");
    tapDialog("Decline");
    assertTrue(text(AppHarness.follow(activity)).contains("All users"));
    // A second launch acts as a later start of the app. A null dialog shows that the decline was
    // remembered.
    activity = AppHarness.launch();
    assertNull(dialog());
    assertTrue(text(activity).contains("All users"));
  }
}
