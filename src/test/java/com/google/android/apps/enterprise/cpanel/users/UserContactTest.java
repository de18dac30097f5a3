package com.google.android.apps.enterprise.cpanel.users;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;
import android.widget.EditText;
import com.google.android.apps.enterprise.cpanel.AppHarness;
import com.google.android.apps.enterprise.cpanel.R;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** U16 add a user from a contact of the device. */
@RunWith(RobolectricTestRunner.class)
public class UserContactTest {

  @Rule
  public final AppHarness harness = new AppHarness();

  @Before
  public void setUp() throws Exception {
    Robolectric.setupContentProvider(ContactsProviderB.class, ContactsContract.AUTHORITY);
  }

  private static void addData(ContentResolver resolver, String lookup, String mimeType,
      String... data) {
    ContentValues values = new ContentValues();
    values.put(ContactsContract.Data.LOOKUP_KEY, lookup);
    values.put(ContactsContract.Data.MIMETYPE, mimeType);
    for (int i = 0; i < data.length; i++) {
      values.put("data" + (i + 1), data[i]);
    }
    resolver.insert(ContactsContract.Data.CONTENT_URI, values);
  }

  /** U16: the contact's names, e-mail, phone and address fill the form and reach the server. */
  @Test
  public void addUserFromContact() throws Exception {
    Activity home = harness.signIn("admin@example.com");
    ContentResolver resolver = home.getContentResolver();
    ContentValues contact = new ContentValues();
    contact.put(ContactsContract.Contacts.LOOKUP_KEY, "0r1-eve");
    Uri contactUri = resolver.insert(ContactsContract.Contacts.CONTENT_URI, contact);
    addData(resolver, "0r1-eve", CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE,
        "Eve Marsh", "Eve", "Marsh");
    addData(resolver, "0r1-eve", CommonDataKinds.Email.CONTENT_ITEM_TYPE, "eve@home.example",
        String.valueOf(CommonDataKinds.Email.TYPE_HOME));
    addData(resolver, "0r1-eve", CommonDataKinds.Phone.CONTENT_ITEM_TYPE, "+1 650 555 0177",
        String.valueOf(CommonDataKinds.Phone.TYPE_MOBILE));
    addData(resolver, "0r1-eve", CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE,
        "9 Pine Road, Springfield", String.valueOf(CommonDataKinds.StructuredPostal.TYPE_WORK));

    home.findViewById(R.id.floating_action_button).performClick();
    AppHarness.settle();
    UserScreensB.tapText(home.findViewById(R.id.floating_sheet),
        home.getString(R.string.fab_import));
    ShadowActivity.IntentForResult started = UserScreensB.startedForResult(home);
    Activity form = UserScreensB.open(started);
    ShadowActivity.IntentForResult pick = UserScreensB.startedForResult(form);
    assertEquals(ContactsContract.Contacts.CONTENT_URI, pick.intent.getData());
    UserScreensB.answer(form, pick, Activity.RESULT_OK, new Intent().setData(contactUri));
    assertEquals("Eve", ((EditText) form.findViewById(R.id.editText_first_name)).getText()
        .toString());
    assertEquals("Marsh", ((EditText) form.findViewById(R.id.editText_last_name)).getText()
        .toString());
    ((EditText) form.findViewById(R.id.edit_user_name)).setText("eve");
    UserScreensB.menu(form, R.id.menu_done);

    JSONObject eve = UserScreensB.serverGet(harness, "/admin/directory/v1/users/eve@example.com");
    assertEquals("Eve Marsh", eve.getJSONObject("name").getString("fullName"));
    JSONObject email = eve.getJSONArray("emails").getJSONObject(1);
    assertEquals("eve@home.example", email.getString("address"));
    assertEquals("home", email.getString("type"));
    JSONObject phone = eve.getJSONArray("phones").getJSONObject(0);
    assertEquals("+1 650 555 0177", phone.getString("value"));
    assertEquals("mobile", phone.getString("type"));
    JSONObject address = eve.getJSONArray("addresses").getJSONObject(0);
    assertEquals("9 Pine Road, Springfield", address.getString("formatted"));
    assertEquals("work", address.getString("type"));
  }
}
