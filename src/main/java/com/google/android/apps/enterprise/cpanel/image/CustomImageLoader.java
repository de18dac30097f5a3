package com.google.android.apps.enterprise.cpanel.image;

import android.graphics.Bitmap;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * Loads bitmaps asynchronously into image views through a shared
 * {@link ImageLoader}.
 */
public class CustomImageLoader {
  /**
   * Shared by all instances; uses a plain content handler that adds no auth token.
   */
  private static ImageLoader imageLoader = new ImageLoader(new BitmapContentHandler());

  /**
   * Binds the image at imageUrl to the image view, using defaultBitmap while
   * it is not available.
   */
  public void asyncLoad(final BaseAdapter adapter, final ImageView imageView, final String imageUrl,
      Bitmap defaultBitmap) {
    imageLoader.bind(adapter, imageView, imageUrl, defaultBitmap);
  }

  public void asyncLoad(final ImageView imageView, final String imageUrl, Bitmap defaultBitmap,
      final ImageLoader.Callback callback) {
    // This overload reports through callback instead of refreshing an adapter.
    imageLoader.bind(imageView, imageUrl, callback);
  }
}
