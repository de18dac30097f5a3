package com.google.android.apps.enterprise.cpanel.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.android.apps.enterprise.cpanel.model.UserPhoto;
import com.google.android.apps.enterprise.cpanel.util.CpanelLogger;
import com.google.android.apps.enterprise.cpanel.util.FrameworkUtil;
import com.google.api.client.util.Base64;
import com.google.common.base.Preconditions;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;

/**
 * This class contains methods and parsing routines to provide a
 * BitmapContentHandler with authentication support
 *
 */
public abstract class AuthenticatedBitmapContentHandler extends BitmapContentHandler {
  /**
   * Static and shared by every handler, so each load uses whichever token was set most recently.
   */
  private static String currentAuthToken;

  // Content Handler for user photos.
  public static AuthenticatedBitmapContentHandler getUserBitmapContentHandler() {
    return new UserAuthenticatedBitmapContentHandler();
  }

  // Content Handler for shared contact photos.
  public static AuthenticatedBitmapContentHandler getSharedContactsBitmapContentHandler() {
    return new SharedContactAuthenticatedBitmapContentHandler();
  }

  /**
   * The auth token is handed to this class directly through setCurrentAuthToken and
   * is added to the request properties of the connection.
   *
   * The proper auth token must be set prior to calling this!
   */
  @Override
  public Bitmap getContent(URLConnection connection) throws IOException {
    // Runs outside the try, so a missing token fails with NullPointerException rather than
    // IOException.
    Preconditions.checkNotNull(currentAuthToken);
    try {
      // Assumes an HTTPS URL; any other connection fails the cast and surfaces as IOException.
      HttpsURLConnection httpsConnection = (HttpsURLConnection) connection;
      httpsConnection.setRequestMethod("GET");
      FrameworkUtil.setRequestPropertiesForImage(connection, currentAuthToken);

      connection.connect();
      connection.getContentLength();
      return getContentFromStream(connection, connection.getInputStream());
    } catch (Exception ex) {
      CpanelLogger.logv(ex.toString());
      throw new IOException();
    }
  }

  protected abstract Bitmap getContentFromStream(URLConnection connection, InputStream in) throws IOException;

  public static void setCurrentAuthToken(String authToken) {
    currentAuthToken = authToken;
  }

  // Reads the user photo response and decodes its base64 photo data.
  static private class UserAuthenticatedBitmapContentHandler extends AuthenticatedBitmapContentHandler {
    @Override
    protected Bitmap getContentFromStream(URLConnection connection, InputStream in) throws IOException {
      InputStream is = in;
      final String contentEncoding = connection.getContentEncoding();
      // Only the exact value "gzip" is unwrapped; any other encoding is read as is.
      if (contentEncoding != null && contentEncoding.equals("gzip")) {
        is = new GZIPInputStream(is);
      }
      String parsedResponseAsString = FrameworkUtil.readStream(is);
      UserPhoto photo = UserPhoto.parse(parsedResponseAsString);
      // The body is a text photo record, and its photo data field is base64 image bytes.
      byte[] photoBytes = Base64.decodeBase64(photo.getPhotoData());
      Bitmap photoBmp = BitmapFactory.decodeByteArray(photoBytes, 0, photoBytes.length);
      // decodeByteArray gives null for bytes it cannot decode; an exception lets the caller record
      // the error.
      if (photoBmp == null) {
        throw new IOException();
      }
      return photoBmp;
    }
  }

  // Reads images for shared contacts directly from the stream.
  static private class SharedContactAuthenticatedBitmapContentHandler extends AuthenticatedBitmapContentHandler {

    @Override
    protected Bitmap getContentFromStream(URLConnection connection, InputStream in) {
      // One skip call may skip fewer bytes than asked. This keeps skipping until n bytes are
      // skipped or the stream skips nothing.
      InputStream is = new FilterInputStream(in) {
        @Override
        public long skip(long n) throws IOException {
          long m = 0L;
          while (m < n) {
            long _m = in.skip(n - m);
            if (_m == 0L)
              break;
            m += _m;
          }
          return m;
        }
      };
      // Returns null rather than throwing when the data is not a decodable image.
      final Bitmap photoBmp = BitmapFactory.decodeStream(is);
      return photoBmp;
    }
  }
}
