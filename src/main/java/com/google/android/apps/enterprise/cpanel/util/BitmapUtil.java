/*
 * Decodes in two passes: the first reads only the image's dimensions, then a power-of-two sample
 * size is chosen, and the second pass decodes at that reduced size to save memory.
 */
package com.google.android.apps.enterprise.cpanel.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes image files into bitmaps no larger than needed.
 */
public class BitmapUtil {

  private BitmapUtil() {}

  /**
   * Decodes the image file at path, subsampled by the largest power of two that keeps both sides
   * at least reqWidth x reqHeight. A 1600x1200 file decoded for 200x200 is read at 1/4, as
   * 400x300.
   *
   * @return the bitmap, or null if the file is missing or is not an image
   */
  public static Bitmap decodeBitmap(String path, int reqWidth, int reqHeight) {
    // First pass reads only the dimensions.
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    // With inJustDecodeBounds set, no pixels are allocated; only outWidth and outHeight are filled
    // in.
    BitmapFactory.decodeFile(path, options);

    int sampleSize = 1;
    // The test looks one doubling ahead, so the sample grows only while the halved image would
    // still cover the request on both sides.
    while (options.outWidth / (sampleSize * 2) >= reqWidth
        && options.outHeight / (sampleSize * 2) >= reqHeight) {
      sampleSize *= 2;
    }

    // Both fields are reset so that the second pass decodes pixels at the chosen sample size.
    options.inJustDecodeBounds = false;
    options.inSampleSize = sampleSize;
    return BitmapFactory.decodeFile(path, options);
  }
}
