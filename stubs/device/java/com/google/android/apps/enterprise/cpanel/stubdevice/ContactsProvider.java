package com.google.android.apps.enterprise.cpanel.stubdevice;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.ContactsContract;

/**
 * Stand-in for the device's contacts provider (the phone's contacts app), which Robolectric lacks:
 * a provider under the contacts authority that keeps contacts (lookup key, photo URI) and their
 * data rows (MIME type, data1 to data6) in an in-memory database, as the contacts app would after
 * the person saved a contact. The start and the users/ tests register it on the device.
 */
public class ContactsProvider extends ContentProvider {

  private SQLiteDatabase db;

  @Override
  public boolean onCreate() {
    db = SQLiteDatabase.create(null);
    db.execSQL("CREATE TABLE contacts (_id INTEGER PRIMARY KEY, lookup TEXT, photo_uri TEXT)");
    db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY, lookup TEXT, mimetype TEXT,"
        + " data1 TEXT, data2 TEXT, data3 TEXT, data4 TEXT, data5 TEXT, data6 TEXT)");
    return true;
  }

  /**
   * Saves a contact as the person would in the contacts app: its lookup key and one data row per
   * {MIME type, data1, data2, ...}; returns the contact's address.
   */
  public static Uri addContact(ContentResolver resolver, String lookupKey, String[]... rows) {
    ContentValues contact = new ContentValues();
    contact.put(ContactsContract.Contacts.LOOKUP_KEY, lookupKey);
    Uri contactUri = resolver.insert(ContactsContract.Contacts.CONTENT_URI, contact);
    for (String[] row : rows) {
      ContentValues values = new ContentValues();
      values.put(ContactsContract.Data.LOOKUP_KEY, lookupKey);
      values.put(ContactsContract.Data.MIMETYPE, row[0]);
      for (int i = 1; i < row.length; i++) {
        values.put("data" + i, row[i]);
      }
      resolver.insert(ContactsContract.Data.CONTENT_URI, values);
    }
    return contactUri;
  }

  /** contacts: a contact; data: a row of a contact, named by its lookup key. */
  @Override
  public Uri insert(Uri uri, ContentValues values) {
    String table = uri.getPathSegments().get(0);
    return ContentUris.withAppendedId(uri, db.insertOrThrow(table, null, values));
  }

  /** contacts/ID or contacts/lookup/KEY/ID: the contact; data: rows by the selection. */
  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
      String sortOrder) {
    if (uri.getPathSegments().get(0).equals("data")) {
      return db.query("data", projection, selection, selectionArgs, null, null, sortOrder);
    }
    // Any URI other than data is matched only by its last segment as _id, and selection and sort
    // order are ignored, which Android's contacts provider honours.
    return db.query("contacts", projection, "_id = ?",
        new String[] {uri.getLastPathSegment()}, null, null, null);
  }

  @Override
  public String getType(Uri uri) {
    // Every URI reports the single-contact type, unlike Android's provider, which gives each kind
    // of URI its own type.
    return ContactsContract.Contacts.CONTENT_ITEM_TYPE;
  }

  /**
   * Update and delete throw here, whereas Android's contacts provider supports both.
   */
  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    throw new UnsupportedOperationException();
  }

  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    throw new UnsupportedOperationException();
  }
}
