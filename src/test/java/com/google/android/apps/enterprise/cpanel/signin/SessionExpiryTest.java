/*
 * Checks the session timeout. It pauses and stops the home screen, moves the Robolectric clock on
 * by 31 minutes and resumes the screen, then looks at what the app started. One test follows
 * through to the PIN screen, and the other reads the flags of the started intent.
 */
package com.google.android.apps.enterprise.cpanel.signin;

import static com.google.android.apps.enterprise.cpanel.AppHarness.text;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import androidx.test.platform.app.InstrumentationRegistry;
import com.google.android.apps.enterprise.cpanel.AppHarness;
import java.time.Duration;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The signed-in session ends after 30 minutes away. The app reads the time with
 * System.currentTimeMillis; instrumenting its classes puts that on the device clock the test moves.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.google.android.apps.enterprise.cpanel")
public class SessionExpiryTest {

  @Rule
  public final AppHarness harness = new AppHarness();

  /** Coming back to the app after more than 30 minutes asks for the PIN again. */
  @Test
  public void backAfterThirtyMinutesAsksForThePinAgain() {
    // 31 minutes is one past the 30-minute limit, so resuming must start the PIN screen, which
    // follow returns.
    Activity activity = AppHarness.follow(leaveForThirtyOneMinutes());
    assertTrue(text(activity).contains("admin@example.com\nEnter your PIN"));
  }

  /** The PIN screen after the expiry replaces the screens beneath, so Back reaches none. */
  @Test
  public void expiryClearsTheScreensOpenedBefore() {
    leaveForThirtyOneMinutes();
    // The next started activity is the PIN screen started on resume. FLAG_ACTIVITY_CLEAR_TASK
    // drops the screens below it, so Back reaches none of them.
    Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
  }

  /** Signs in; the admin leaves the app and comes back 31 minutes later. Returns home. */
  private Activity leaveForThirtyOneMinutes() {
    Activity home = harness.signIn("admin@example.com");
    assertTrue(text(home).contains("All users"));
    Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
    // The callbacks run in the order a device uses when the person leaves the app and returns, so
    // whichever callback records or checks the time sees that order.
    instrumentation.callActivityOnPause(home);
    instrumentation.callActivityOnStop(home);
    // Moves the device clock that the instrumented app classes read, while the activity is
    // stopped.
    ShadowSystemClock.advanceBy(Duration.ofMinutes(31));
    instrumentation.callActivityOnRestart(home);
    instrumentation.callActivityOnStart(home);
    instrumentation.callActivityOnResume(home);
    return home;
  }
}
