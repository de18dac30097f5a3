/*
 * Drives the device search screen end to end under Robolectric. Each test opens the device list
 * through DeviceScreens, taps Search and follows the started activity with AppHarness.follow, then
 * reads the whole screen as newline-joined text from AppHarness.text. The search helper stands in
 * for the keyboard: it fills the box, fires the IME search action and follows whatever activity
 * results. The last test depends on step order: a result must be opened before the search screen
 * is left, so that the next search screen lists it among recent searches.
 */
package com.google.android.apps.enterprise.cpanel.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Spinner;
import com.google.android.apps.enterprise.cpanel.AppHarness;
import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.activities.DeviceSearchFilterActivity;
import com.google.android.apps.enterprise.cpanel.fragments.DeviceDetailsFragment;
import com.google.android.apps.enterprise.cpanel.fragments.DeviceListFragment;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Device search: opening it, recent searches and running a search. */
@RunWith(RobolectricTestRunner.class)
public class DeviceSearchTest {

  /**
   * JUnit applies this instance rule around each test method.
   */
  @Rule
  public final AppHarness harness = new AppHarness();

  /** Types the text into the search box and presses the keyboard's search key. */
  private static Activity search(Activity activity, String text) {
    EditText box = (EditText) activity.findViewById(R.id.search_box);
    box.setText(text);
    // Fires the editor action on the view itself, so the box's action listener runs just as when
    // the keyboard's search key is pressed.
    box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    // Callers treat the returned activity as the screen that holds the results.
    return AppHarness.follow(activity);
  }

  /** The list's Search opens the search screen on the (empty) recent searches. */
  @Test
  public void searchOpensOnRecentSearches() {
    Activity home = DeviceScreens.openDevices(harness);

    DeviceScreens.tap(home, "Search");
    Activity search = AppHarness.follow(home);

    // The hint together with the "All fields" scope below shows the search screen in its default
    // state. "Nothing to show" is the empty recent list.
    assertTrue(search instanceof DeviceSearchFilterActivity);
    assertEquals("Search devices",
        ((EditText) search.findViewById(R.id.search_box)).getHint().toString());
    String screen = AppHarness.text(search);
    assertTrue(screen, screen.contains("All fields\nNothing to show\n"));
  }

  /** A search by model, for a text with a space, finds that device alone. */
  @Test
  public void searchByModelFindsThatDevice() {
    Activity home = DeviceScreens.openDevices(harness);
    DeviceScreens.tap(home, "Search");
    Activity search = AppHarness.follow(home);

    ((Spinner) search.findViewById(R.id.spinner_search)).setSelection(3);
    // Position 3 is the field that the result header later shows as Model. settle lets the
    // selection callback run before the text is typed.
    AppHarness.settle();
    // The space must survive as part of one term, since both the header and the single result show
    // the model whole.
    search = search(search, "Galaxy S23");

    DeviceListFragment results = DeviceScreens.fragment(search, DeviceListFragment.class);
    // Exactly one row, so no other device matches the model text.
    assertEquals(1, results.getListAdapter().getCount());
    String screen = AppHarness.text(search);
    // The header reads field, query, then Clear, followed by the row's model and its user.
    assertTrue(screen, screen.contains("Model\nGalaxy S23\nClear\nGalaxy S23\nbob@example.com\n"));
  }

  /**
   * A search result that was opened is the one highlighted, and the next search screen
   * offers it among the recent searches, from where it opens again.
   */
  @Test
  public void openedResultJoinsRecentSearches() {
    Activity home = DeviceScreens.openDevices(harness);
    DeviceScreens.tap(home, "Search");
    Activity search = search(AppHarness.follow(home), "pixel");
    DeviceListFragment results = DeviceScreens.fragment(search, DeviceListFragment.class);
    // Two devices match "pixel". The later check shows that Pixel 7 is row 0.
    assertEquals(2, results.getListAdapter().getCount());

    DeviceScreens.tap(search, "Pixel 7");
    // The opened row stays checked, which is the highlight.
    assertEquals(0, results.getListView().getCheckedItemPosition());
    assertNotNull(DeviceScreens.fragment(search, DeviceDetailsFragment.class));
    // Two presses are needed before the search activity is finishing, leaving home as the screen
    // to tap again.
    search.onBackPressed();
    search.onBackPressed();
    assertTrue(search.isFinishing());

    // home is still the earlier activity object, and tapping it starts a fresh search screen.
    DeviceScreens.tap(home, "Search");
    search = AppHarness.follow(home);
    String screen = AppHarness.text(search);
    // The opened result now sits under All fields among the recent searches.
    assertTrue(screen, screen.contains("All fields\nPixel 7\nadmin@example.com\n"));
    DeviceScreens.tap(search, "Pixel 7");
    screen = AppHarness.text(search);
    // Tapping the recent entry opens the device again, shown by its Approved status line.
    assertTrue(screen, screen.contains("Pixel 7\nApproved\n"));
  }
}
