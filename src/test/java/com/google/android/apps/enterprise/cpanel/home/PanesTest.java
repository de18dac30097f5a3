/*
 * Checks where the home activity puts the details pane: the default qualifiers give the one-pane
 * layout, and TABLET_LANDSCAPE gives the two-pane one. Tests tap a user row, then read the
 * visibility of main_container, details_container and the divider. The last test builds
 * HomeActivity itself so it can recreate the activity after changing qualifiers. That requires the
 * account and the active-account preference to be set first.
 */
package com.google.android.apps.enterprise.cpanel.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.google.android.apps.enterprise.cpanel.AppHarness;
import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.activities.HomeActivity;
import com.google.android.apps.enterprise.cpanel.fragments.UserDetailsFragment;
import com.google.android.apps.enterprise.cpanel.util.Preference;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The details pane in the one-pane layout (phones) and the two-pane layout (R.bool
 * dual_pane_layout, from values-sw600dp-land), opening and closing it with back and up, and the
 * switch between the layouts when a tablet turns.
 */
@RunWith(RobolectricTestRunner.class)
public class PanesTest {

  /**
   * Robolectric qualifiers for 960 by 600 dp in landscape.
   */
  private static final String TABLET_LANDSCAPE = "w960dp-h600dp-land";

  @Rule
  public final AppHarness harness = new AppHarness();

  /** One pane: the details replace the list; up, then back, return to the list. */
  @Test
  public void onePaneDetailsCloseWithUpAndBack() {
    Activity home = harness.signIn("admin@example.com");
    // Runs the same open-and-close cycle twice, once for each way of closing. The second pass also
    // shows that closing leaves the list able to open details again.
    for (String close : new String[] {"up", "back"}) {
      Home.tapRow(AppHarness.root(home), "Ann Lee");
      AppHarness.settle();
      assertTrue(Home.fragmentIn(home, R.id.details_container) instanceof UserDetailsFragment);
      assertTrue(Home.shown(home, R.id.details_container));
      assertFalse(Home.shown(home, R.id.main_container));
      if (close.equals("up")) {
        assertTrue(AppHarness.tap(AppHarness.root(home), "Navigate up"));
      } else {
        home.onBackPressed();
      }
      AppHarness.settle();
      // After closing, the details fragment is removed, not just hidden.
      assertNull(close, Home.fragmentIn(home, R.id.details_container));
      assertTrue(close, Home.shown(home, R.id.main_container));
      assertFalse(close, Home.shown(home, R.id.details_container));
    }
  }

  /** Two panes: the list stays beside the details of the tapped row, with the divider. */
  @Test
  @Config(qualifiers = TABLET_LANDSCAPE)
  public void twoPanesShowListBesideDetails() {
    Activity home = harness.signIn("admin@example.com");
    Home.tapRow(AppHarness.root(home), "Ann Lee");
    AppHarness.settle();
    assertTrue(Home.shown(home, R.id.main_container));
    assertTrue(Home.shown(home, R.id.vertical_pane_divider));
    assertTrue(Home.shown(home, R.id.details_container));
    assertNotNull(AppHarness.find(home.findViewById(R.id.details_container), "Ann Lee"));
  }

  /** Turning a tablet to portrait keeps the open details and hides the list until back. */
  @Test
  @Config(qualifiers = TABLET_LANDSCAPE)
  public void turningToOnePaneKeepsOnlyTheDetails() {
    // Sets up the account state that signIn would, because this test needs its own
    // ActivityController in order to recreate the activity.
    harness.addAccount("admin@example.com");
    Preference.ACTIVE_ACCOUNT.set("admin@example.com");
    ActivityController<HomeActivity> controller =
        Robolectric.buildActivity(HomeActivity.class).setup();
    AppHarness.settle();
    // Types the PIN on the PIN screen key by key, because this launch skipped signIn's steps.
    for (String key : new String[] {"1", "2", "3", "4"}) {
      AppHarness.tap(AppHarness.root(controller.get()), key);
      AppHarness.settle();
    }
    Home.tapRow(AppHarness.root(controller.get()), "Ann Lee");
    AppHarness.settle();

    // "+port" changes only the orientation and keeps the rest of TABLET_LANDSCAPE.
    RuntimeEnvironment.setQualifiers("+port");
    // recreate goes through the configuration-change path, so the restored fragments meet the
    // portrait layout.
    controller.recreate();
    AppHarness.settle();
    Activity home = controller.get();
    assertTrue(Home.shown(home, R.id.details_container));
    assertFalse(Home.shown(home, R.id.main_container));
    // On the recreated activity, back must close the kept details and reveal the list.
    home.onBackPressed();
    AppHarness.settle();
    assertTrue(Home.shown(home, R.id.main_container));
    assertFalse(Home.shown(home, R.id.details_container));
  }
}
