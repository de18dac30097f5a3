/*
 * Keeps three kinds of entries under string keys. Bitmaps fetched for URLs and bitmaps rendered
 * from resources share one LruCache, while load failures sit in a separate map that has no size
 * limit. A successful update clears the URL's error, and removeFromCache or clearCache drop both
 * kinds of entry; these are the only ways a failed URL becomes loadable again. Resource entries
 * use "res:" keys, so they share the memory budget with URL images and may be evicted and rebuilt.
 */
package com.google.android.apps.enterprise.cpanel.image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.LruCache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * In-memory cache of the app's images: bitmaps loaded from URLs, the errors of failed loads (so a
 * failing URL is not fetched again until it is removed or the cache is cleared), and bitmaps made
 * from drawable resources. Safe to use from the image loading threads.
 */
public class BitmapImageCache {

  /** Bitmaps take at most an eighth of the memory the app may use; sizes are counted in KiB. */
  private final LruCache<String, Bitmap> bitmaps =
      new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 1024 / 8)) {
        @Override
        protected int sizeOf(String key, Bitmap bitmap) {
          // Counted in KiB to match the limit; the minimum of 1 keeps small bitmaps from costing
          // nothing. A 100x100 ARGB_8888 bitmap (40000 bytes) counts as 39, and a 10x10 one counts
          // as 1.
          return Math.max(1, bitmap.getByteCount() / 1024);
        }
      };

  /**
   * A concurrent map lets the loader threads record and read errors without locking.
   */
  private final Map<String, Throwable> errors = new ConcurrentHashMap<String, Throwable>();

  /** @return the cached bitmap for url, or null */
  public Bitmap getBitmap(String url) {
    return bitmaps.get(url);
  }

  /** @return the error of the last failed load of url, or null */
  public Throwable getError(String url) {
    return errors.get(url);
  }

  /**
   * Stores the bitmap for url and forgets any earlier error for it. A null bitmap removes the
   * entry.
   */
  public void updateBitmap(String url, Bitmap bitmap) {
    // The error is cleared first, so a URL that once failed is served normally after a good load.
    errors.remove(url);
    if (bitmap == null) {
      bitmaps.remove(url);
    } else {
      bitmaps.put(url, bitmap);
    }
  }

  /** Records that loading url failed. */
  public void updateError(String url, Throwable error) {
    errors.put(url, error);
  }

  /** Drops every bitmap and error. */
  public void clearCache() {
    bitmaps.evictAll();
    errors.clear();
  }

  /** Drops the bitmap and error of url, so the next request loads it again. */
  public void removeFromCache(String url) {
    bitmaps.remove(url);
    errors.remove(url);
  }

  /** @return the drawable resource as a bitmap at its own size, made once and then cached */
  public Bitmap getOrCreateBitmap(Resources resources, int resId) {
    return getOrCreateBitmap(resources, resId, -1, -1);
  }

  /**
   * @return the drawable resource as a bitmap of width x height pixels (its own size where a
   *     value is not positive), made once and then cached
   */
  public Bitmap getOrCreateBitmap(Resources resources, int resId, int width, int height) {
    // The size is part of the key, so one resource at 48x48 and at its own size (-1x-1) are
    // separate entries.
    String key = "res:" + resId + ":" + width + "x" + height;
    Bitmap bitmap = bitmaps.get(key);
    if (bitmap == null) {
      bitmap = createBitmap(resources.getDrawable(resId), width, height);
      bitmaps.put(key, bitmap);
    }
    return bitmap;
  }

  private static Bitmap createBitmap(Drawable drawable, int width, int height) {
    // A bitmap resource wanted at its own size is returned as it is, without drawing; if only one
    // of width and height is given, it is drawn into a new bitmap.
    if (drawable instanceof BitmapDrawable && width <= 0 && height <= 0) {
      return ((BitmapDrawable) drawable).getBitmap();
    }
    // Drawables without an own size (e.g. plain shapes) get one pixel.
    int w = width > 0 ? width : Math.max(1, drawable.getIntrinsicWidth());
    int h = height > 0 ? height : Math.max(1, drawable.getIntrinsicHeight());
    // A shape with no size of its own, requested at (64, -1), becomes a 64x1 bitmap.
    Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    // The bounds must cover the whole bitmap, or draw would fill only part of it or nothing.
    drawable.setBounds(0, 0, w, h);
    drawable.draw(new Canvas(bitmap));
    return bitmap;
  }
}
