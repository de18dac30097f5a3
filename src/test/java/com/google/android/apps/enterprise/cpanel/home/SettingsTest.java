/*
 * Exercises the settings screen reached from the drawer: the require-PIN switch saved on the
 * server, its rollback when saving fails, the change-PIN page, the notification preferences and
 * the Help menu item. setUp signs in and opens Settings. item finds a preference by title through
 * the list's adapter, and tap taps the row showing that title. Tests therefore act through rows
 * and read state back from Preference objects.
 */
package com.google.android.apps.enterprise.cpanel.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.preference.Preference;
import android.preference.TwoStatePreference;
import android.view.Menu;
import android.view.Window;
import android.widget.ListView;
import com.google.android.apps.enterprise.cpanel.AppHarness;
import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.activities.PreferenceSettingsActivity;
import com.google.android.apps.enterprise.cpanel.activities.ResetPinActivity;
import com.google.android.apps.enterprise.cpanel.fragments.UserListFragment;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The settings screen, opened from the drawer. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

  @Rule
  public final AppHarness harness = new AppHarness();
  private Activity settings;

  @Before
  public void setUp() throws Exception {
    settings = Home.drawerEntry(harness.signIn("admin@example.com"), "Settings");
    assertEquals(PreferenceSettingsActivity.class, settings.getClass());
  }

  /** The preference of the settings list with this title. */
  private Preference item(String title) {
    // The preference rows live in the standard android.R.id.list.
    ListView list = settings.findViewById(android.R.id.list);
    for (int i = 0; i < list.getAdapter().getCount(); i++) {
      Preference preference = (Preference) list.getAdapter().getItem(i);
      // Returns the first preference whose title matches exactly; contentEquals accepts any
      // CharSequence title.
      if (title.contentEquals(preference.getTitle())) {
        return preference;
      }
    }
    throw new AssertionError("No setting " + title);
  }

  private boolean isOn(String title) {
    // The cast fails for a preference that is not a two-state switch or checkbox.
    return ((TwoStatePreference) item(title)).isChecked();
  }

  private void tap(String title) {
    Home.tapRow(AppHarness.root(settings), title);
    AppHarness.settle();
  }

  /**
   * The require-PIN switch shows the server's setting; turned off, it is saved on the server,
   * so the next start of the app asks for no PIN.
   */
  @Test
  public void requirePinSwitchIsSavedOnServer() {
    // The switch starts on for the seeded admin.
    assertTrue(isOn("Require PIN"));
    tap("Require PIN");
    assertFalse(isOn("Require PIN"));

    // Starts the app anew; the user list in main_container shows that no PIN gate came first.
    Activity next = AppHarness.launch();
    assertTrue(Home.fragmentIn(next, R.id.main_container) instanceof UserListFragment);
  }

  /** A save the server does not take turns the switch back, with a message. */
  @Test
  public void requirePinSwitchTurnsBackWhenSaveFails() {
    // With the server stopped, the save request fails.
    harness.server.stop();
    tap("Require PIN");
    // After the failure the switch reads on again, which is the server's value.
    assertTrue(isOn("Require PIN"));
    assertEquals("Couldn't save the PIN setting.", ShadowToast.getTextOfLatestToast());
  }

  /** Change PIN opens the server's PIN setup page, which returns to the app. */
  @Test
  public void changePinOpensPinSetupPage() {
    tap("Change PIN");
    Activity reset = AppHarness.follow(settings);
    assertEquals(ResetPinActivity.class, reset.getClass());
    // The setup URL arrives in the intent extra under SETUP_URL_KEY.
    String url = reset.getIntent().getStringExtra(ResetPinActivity.SETUP_URL_KEY);
    assertTrue(url, url.startsWith(harness.server.getBaseUrl() + "/pinsetup/"));
    // The continue parameter points back into the app's own URL scheme.
    assertTrue(url, url.endsWith("?continue=googleadmin://"));
  }

  /** Alerts off turns vibrate off; a silent sound picked in the ringtone picker reads Silent. */
  @Test
  public void notificationSettings() {
    tap("Sound");
    // The picker is started for a result, so its request is taken from the settings activity's
    // shadow.
    IntentForResult picker = shadowOf(settings).getNextStartedActivityForResult();
    assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.intent.getAction());
    // An OK result with a null picked URI is how the ringtone picker reports the silent choice.
    shadowOf(settings).receiveResult(picker.intent, Activity.RESULT_OK,
        new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, (Uri) null));
    assertEquals("Silent", item("Sound").getSummary());

    assertTrue(isOn("Vibrate"));
    // Turning Notification alerts off must also clear Vibrate.
    tap("Notification alerts");
    assertFalse(isOn("Notification alerts"));
    assertFalse(isOn("Vibrate"));
  }

  /** The Help item of the settings menu opens help. */
  @Test
  public void helpItemOpensHelp() {
    // Robolectric's shadow keeps the options menu that the activity built.
    Menu menu = shadowOf(settings).getOptionsMenu();
    assertEquals("Help", menu.getItem(0).getTitle());
    // Dispatched as an options-panel selection, the way the framework delivers a menu tap.
    settings.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.getItem(0));
    AppHarness.settle();
    assertNotNull(AppHarness.find(
        ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Software notices"));
  }
}
