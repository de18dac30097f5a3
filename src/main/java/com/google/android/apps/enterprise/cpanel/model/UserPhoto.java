/*
 * Holds a user photo record read from JSON and builds the body for uploading a new photo. parse
 * wraps a JSON string, and each getter reads its field as a string with an empty default,
 * including height and width. getPhotoAsJson works the other way, turning a Bitmap into a JSON
 * object.
 */
package com.google.android.apps.enterprise.cpanel.model;

import android.graphics.Bitmap;

import com.google.android.apps.enterprise.cpanel.util.CpanelLogger;
import com.google.api.client.util.Base64;

import java.io.ByteArrayOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class UserPhoto extends JsonModel {
  private static final String ID_KEY = "id";

  /**
   * The email key here is primary_email, unlike the primaryEmail key read by UserObj.
   */
  private static final String PRIMARY_EMAIL_KEY = "primary_email";

  private static final String HEIGHT_KEY = "height";

  private static final String WIDTH_KEY = "width";

  private static final String PHOTO_DATA_KEY = "photoData";

  private static final String MIME_TYPE_KEY = "mimeType";

  private UserPhoto(JSONObject json) {
    super(json);
  }

  public String getEmail() {
    return getString(PRIMARY_EMAIL_KEY, "");
  }

  public String getID() {
    return getString(ID_KEY, "");
  }

  public String getHeight() {
    return getString(HEIGHT_KEY, "");
  }

  public String getWidth() {
    return getString(WIDTH_KEY, "");
  }

  public String getPhotoData() {
    return getString(PHOTO_DATA_KEY, "");
  }

  public static UserPhoto parse(String json) {
    return new UserPhoto(parseSafe(json));
  }

  public static JSONObject getPhotoAsJson(Bitmap image) {
    JSONObject bitmap = new JSONObject();
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    // The image is compressed as JPEG at quality 100, then URL-safe Base64 encoded and stored
    // under photoData; the returned object holds no other key.
    image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
    baos.toByteArray();
    String imageEncoded = Base64.encodeBase64URLSafeString(baos.toByteArray());
    try {
      bitmap.put(PHOTO_DATA_KEY, imageEncoded);
    } catch (JSONException e) {
      CpanelLogger.logw(e.toString());
    }
    return bitmap;
  }
}
