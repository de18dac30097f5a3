/*
 * Opens the Help dialog from the drawer before each test, then checks two of its rows. Software
 * notices starts the in-app licence screen, and Terms of service hands a view intent to the
 * browser. setUp keeps both the home activity and the dialog's decor view, because the tests tap
 * rows in the dialog and follow screens from home.
 */
package com.google.android.apps.enterprise.cpanel.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import com.google.android.apps.enterprise.cpanel.AppHarness;
import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.activities.OpenSourceLicenseActivity;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Help from the drawer, with its terms-of-service and software-notices items. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {

  @Rule
  public final AppHarness harness = new AppHarness();
  private Activity home;
  private View help;

  @Before
  public void setUp() throws Exception {
    home = Home.drawerEntry(harness.signIn("admin@example.com"), "Help");
    // Help shows as a dialog, so its rows are searched in the latest dialog's window, not in the
    // activity.
    help = ShadowDialog.getLatestDialog().getWindow().getDecorView();
  }

  /** Software notices opens the licences of the packages the app is built with. */
  @Test
  public void softwareNoticesShowLicences() {
    Home.tapRow(help, "Software notices");
    // follow returns the activity that the tap started on top of home.
    Activity licences = AppHarness.follow(home);
    assertEquals(OpenSourceLicenseActivity.class, licences.getClass());
    String text = AppHarness.screenText(licences.findViewById(R.id.license_notice_text));
    // The assertion message is the whole notice text, so a failure shows what was listed.
    assertTrue(text, text.contains("Guava") && text.contains("Apache HttpComponents"));
  }

  /** Terms of service opens the terms in the browser, in the device's language. */
  @Test
  public void termsOfServiceOpenInBrowser() {
    Home.tapRow(help, "Terms of service");
    // The application's shadow records activities started from any context, so the browser intent
    // is read there.
    Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, browser.getAction());
    // The hl parameter carries the default locale of the test run.
    assertEquals("https://m.google.com/tos?hl=en_US", browser.getDataString());
  }
}
