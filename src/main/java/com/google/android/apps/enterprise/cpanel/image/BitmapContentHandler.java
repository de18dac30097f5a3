/*
 * Turns an opened URL connection into a decoded Bitmap and throws IOException rather than
 * returning null, so callers handle a single failure path.
 */
package com.google.android.apps.enterprise.cpanel.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.ContentHandler;
import java.net.URLConnection;

/**
 * Reads an image from a URL connection without authentication. Subclasses add request headers or
 * parse other response formats.
 */
public class BitmapContentHandler extends ContentHandler {

  /**
   * Decodes the connection's response body as an image.
   *
   * @throws IOException if the request fails or the body is not an image
   */
  @Override
  public Bitmap getContent(URLConnection connection) throws IOException {
    InputStream in = connection.getInputStream();
    try {
      Bitmap bitmap = BitmapFactory.decodeStream(in);
      // decodeStream returns null for a body it cannot decode; the URL in the message shows which
      // load failed.
      if (bitmap == null) {
        throw new IOException("Not an image: " + connection.getURL());
      }
      return bitmap;
    } finally {
      // Closed in finally so that the stream is released whether decoding succeeds or throws.
      in.close();
    }
  }
}
