package com.google.android.apps.enterprise.cpanel.users;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.ContactsContract;

/**
 * The device's contacts for the user tests (usersB): a provider under the contacts authority that
 * keeps contacts (lookup key, photo URI) and their data rows (MIME type, data1 to data6) in an
 * in-memory database, as the phone's contacts app would after the person saved a contact.
 */
public class ContactsProviderB extends ContentProvider {

  private SQLiteDatabase db;

  @Override
  public boolean onCreate() {
    db = SQLiteDatabase.create(null);
    db.execSQL("CREATE TABLE contacts (_id INTEGER PRIMARY KEY, lookup TEXT, photo_uri TEXT)");
    db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY, lookup TEXT, mimetype TEXT,"
        + " data1 TEXT, data2 TEXT, data3 TEXT, data4 TEXT, data5 TEXT, data6 TEXT)");
    return true;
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
    return db.query("contacts", projection, "_id = ?",
        new String[] {uri.getLastPathSegment()}, null, null, null);
  }

  @Override
  public String getType(Uri uri) {
    return ContactsContract.Contacts.CONTENT_ITEM_TYPE;
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    throw new UnsupportedOperationException();
  }

  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    throw new UnsupportedOperationException();
  }
}
