/*
 * Checks the drawer entries that leave the app's own screens. Support starts the browser with a
 * sign-in URL obtained from the device account, while Status dashboard and Insights load fixed
 * pages in web views. Each test signs in through the harness and taps the drawer entry. It then
 * reads either the started intent or the web view shadow's last loaded URL.
 */
package com.google.android.apps.enterprise.cpanel.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import com.google.android.apps.enterprise.cpanel.AppHarness;
import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.activities.WebViewActivity;
import com.google.android.apps.enterprise.cpanel.fragments.InsightsFragment;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The drawer entries that open web pages: Support in the browser, the status dashboard
 * and Insights in the app's web view (the debug environment of this debuggable app shows the
 * last two).
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewsTest {

  @Rule
  public final AppHarness harness = new AppHarness();

  /**
   * Support asks the device account for a web sign-in token to the support page, and opens
   * the URL it gets in the browser.
   */
  @Test
  public void supportOpensSignedInSupportPageInBrowser() {
    Activity home = harness.signIn("admin@example.com");
    // The web sign-in URL that the device's account hands out for this token type.
    String signIn =
        "https://accounts.example/weblogin?continue=" + Uri.encode(AppHarness.SUPPORT_PAGE);

    Home.openDrawer(home);
    assertTrue(AppHarness.tap(AppHarness.root(home), "Support"));
    AppHarness.settle();
    // The application's shadow records activities started from any context, including the home
    // activity.
    Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, browser.getAction());
    assertEquals(signIn, browser.getDataString());
  }

  /** The status dashboard opens in a web view; up returns to home. */
  @Test
  public void statusDashboardOpensInWebView() {
    Activity page = Home.drawerEntry(harness.signIn("admin@example.com"), "Status dashboard");
    assertEquals(WebViewActivity.class, page.getClass());
    assertEquals("https://www.google.com/appsstatus",
        shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    // android.R.id.home is the up button's menu id; clicking it must finish the page activity.
    shadowOf(page).clickMenuItem(android.R.id.home);
    assertTrue(page.isFinishing());
  }

  /** Insights shows the admin console's insights page under its own toolbar. */
  @Test
  public void insightsShowsAdminConsolePage() {
    Activity home = Home.drawerEntry(harness.signIn("admin@example.com"), "Insights");
    // Insights stays inside the home activity as a fragment in main_container, whereas the status
    // dashboard gets its own activity.
    InsightsFragment insights = (InsightsFragment) Home.fragmentIn(home, R.id.main_container);
    assertEquals("https://admin.google.com/ac/insights",
        shadowOf((WebView) insights.getView().findViewById(R.id.web_view)).getLastLoadedUrl());
    // The fragment carries its own toolbar in its view, titled Insights.
    assertEquals("Insights", ((Toolbar) insights.getView().findViewById(R.id.toolbar)).getTitle());
  }
}
