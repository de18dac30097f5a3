/*
 * Paints a bitmap as a circle by calling ImageUtils.drawBitmapWithCircleOnCanvas inside an
 * offscreen layer. The layer lets setAlpha and setColorFilter act on the finished circle as a
 * whole, since the helper receives no paint from this class.
 */
package com.google.android.apps.enterprise.cpanel.common;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Draws a bitmap clipped to a circle that fills the drawable's width, such as a user's photo in a
 * list row. Its intrinsic size is a square of twice the given radius.
 */
public class CircularDrawable extends Drawable {

  private final Bitmap bitmap;
  private final int radius;
  /** Applies alpha and color filter to the whole circle through a layer. */
  private final Paint layerPaint = new Paint();

  /**
   * @param bitmap the image to show; null draws nothing
   * @param radius the intrinsic radius in pixels
   */
  public CircularDrawable(Bitmap bitmap, int radius) {
    this.bitmap = bitmap;
    this.radius = radius;
  }

  @Override
  public void draw(Canvas canvas) {
    final Rect bounds = getBounds();
    if (bitmap == null || bounds.isEmpty()) {
      return;
    }
    // The layer is composited through layerPaint when it is restored, so alpha and color filter
    // are applied once, to the already clipped circle.
    int saveCount = canvas.saveLayer(bounds.left, bounds.top, bounds.right, bounds.bottom,
        layerPaint);
    // The helper draws from the origin at the given size, so the canvas is first moved to the
    // top-left corner of the bounds.
    canvas.translate(bounds.left, bounds.top);
    ImageUtils.drawBitmapWithCircleOnCanvas(bitmap, canvas, bounds.width(), bounds.height());
    // Restoring to the saved count pops the layer and the translation together, leaving the canvas
    // as the caller passed it.
    canvas.restoreToCount(saveCount);
  }

  @Override
  public int getIntrinsicWidth() {
    // A radius of 24 gives an intrinsic 48x48 square.
    return 2 * radius;
  }

  @Override
  public int getIntrinsicHeight() {
    return 2 * radius;
  }

  @Override
  public void setAlpha(int alpha) {
    layerPaint.setAlpha(alpha);
    invalidateSelf();
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    layerPaint.setColorFilter(colorFilter);
    invalidateSelf();
  }

  @Override
  public int getOpacity() {
    // The corners outside the circle stay transparent.
    return PixelFormat.TRANSLUCENT;
  }
}
