/*
 * Drives the add-user flow that starts from a device contact. Each test signs in, opens the form
 * through the floating button's import entry in pickContact, and lets the contact picker answer
 * with a chosen contact URI or with nothing. The test then submits the form and reads the created
 * user back from the server. pickContact keeps the form's start request in started; a test needs
 * that request later to hand the form's result back to the list. Only the unusable-contact test
 * does that, because only the list shows its outcome.
 */
package com.google.android.apps.enterprise.cpanel.users;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;
import android.widget.EditText;
import com.google.android.apps.enterprise.cpanel.AppHarness;
import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.stubdevice.ContactsProvider;
import java.util.Map;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Add a user from a contact of the device. */
@RunWith(RobolectricTestRunner.class)
public class UserContactTest {

  /**
   * Gives each test the app to sign in to and the server that serverGet reads back from.
   */
  @Rule
  public final AppHarness harness = new AppHarness();

  /** The device's contacts, by name. */
  private Map<String, Uri> contacts;

  @Before
  public void setUp() throws Exception {
    // Refilled before each test; tests look contacts up by display name, so a name missing from
    // the map gives a null URI.
    contacts = AppHarness.putContacts();
  }

  /** The add form started from the list for a contact. */
  private ShadowActivity.IntentForResult started;

  /** Opens the add form from a contact; the contact picker answers with {@code picked}. */
  private Activity pickContact(Activity home, Intent picked) {
    // The button only opens the floating sheet; settle lets the sheet's views appear before the
    // import entry is searched for in it.
    home.findViewById(R.id.floating_action_button).performClick();
    AppHarness.settle();
    UserScreens.tapText(home.findViewById(R.id.floating_sheet),
        home.getString(R.string.fab_import));
    // Kept in the field because the unusable-contact test must pass the form's result back through
    // this same request.
    started = UserScreens.startedForResult(home);
    Activity form = UserScreens.open(started);
    // The form asks for the contact picker on its own as it opens, so its first request for a
    // result is the pick; the assert pins it to the contacts table.
    ShadowActivity.IntentForResult pick = UserScreens.startedForResult(form);
    assertEquals(ContactsContract.Contacts.CONTENT_URI, pick.intent.getData());
    // RESULT_OK with the given intent acts as the person's choice; the intent's data URI names the
    // contact the form reads, and an intent without data gives it no contact.
    UserScreens.answer(form, pick, Activity.RESULT_OK, picked);
    return form;
  }

  /** A contact that can't be used closes the form, and the list says so. */
  @Test
  public void unusableContactIsReportedOnTheList() throws Exception {
    Activity home = harness.signIn("admin@example.com");
    // An empty intent carries no contact URI, so the form has nothing to read and is expected to
    // finish at once.
    Activity form = pickContact(home, new Intent());
    // The list shows the snackbar only after the finished form's result reaches it through the
    // recorded request.
    UserScreens.answer(home, started, form);
    assertEquals(home.getString(R.string.invalid_contact), AppHarness.snackbar(home));
  }

  /** The contact's names, e-mail, phone and address fill the form and reach the server. */
  @Test
  public void addUserFromContact() throws Exception {
    Activity home = harness.signIn("admin@example.com");
    // Eve Marsh's structured name fills both name fields, so only the user name has to be typed
    // before Done.
    Activity form = pickContact(home, new Intent().setData(contacts.get("Eve Marsh")));
    assertEquals("Eve", ((EditText) form.findViewById(R.id.editText_first_name)).getText()
        .toString());
    assertEquals("Marsh", ((EditText) form.findViewById(R.id.editText_last_name)).getText()
        .toString());
    ((EditText) form.findViewById(R.id.edit_user_name)).setText("eve");
    UserScreens.menu(form, R.id.menu_done);

    JSONObject eve = UserScreens.serverGet(harness, "/admin/directory/v1/users/eve@example.com");
    assertEquals("Eve Marsh", eve.getJSONObject("name").getString("fullName"));
    // The contact's e-mail is expected at index 1 of emails, not first.
    JSONObject email = eve.getJSONArray("emails").getJSONObject(1);
    assertEquals("eve@home.example", email.getString("address"));
    assertEquals("home", email.getString("type"));
    JSONObject phone = eve.getJSONArray("phones").getJSONObject(0);
    assertEquals("+1 650 555 0177", phone.getString("value"));
    assertEquals("mobile", phone.getString("type"));
    JSONObject address = eve.getJSONArray("addresses").getJSONObject(0);
    // The postal data arrives as one formatted line, typed work.
    assertEquals("9 Pine Road, Springfield", address.getString("formatted"));
    assertEquals("work", address.getString("type"));
  }

  /** A contact's phone and address without a type are taken as a home phone and other address. */
  @Test
  public void contactRowsWithoutTypeAreKept() throws Exception {
    // Added here instead of through putContacts because its phone and postal rows carry no type.
    // Each array is a MIME type followed by that row's values.
    Uri gail = ContactsProvider.addContact(RuntimeEnvironment.getApplication().getContentResolver(),
        "0r3-gail",
        new String[] {CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, "Gail Park", "Gail", "Park"},
        new String[] {CommonDataKinds.Phone.CONTENT_ITEM_TYPE, "+1 650 555 0123"},
        new String[] {CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE, "3 Elm Street"});
    Activity home = harness.signIn("admin@example.com");
    // The picker answers with the URI of the contact just added.
    Activity form = pickContact(home, new Intent().setData(gail));
    ((EditText) form.findViewById(R.id.edit_user_name)).setText("gail");
    UserScreens.menu(form, R.id.menu_done);

    JSONObject user = UserScreens.serverGet(harness, "/admin/directory/v1/users/gail@example.com");
    // Each list holds a single entry from the contact, so index 0 is the untyped row.
    assertEquals("home", user.getJSONArray("phones").getJSONObject(0).getString("type"));
    assertEquals("other", user.getJSONArray("addresses").getJSONObject(0).getString("type"));
  }
}
