/*
 * Draws a bitmap clipped to a circle, scaled to fit and centered in a width by height area of the
 * canvas.
 */
package com.google.android.apps.enterprise.cpanel.common;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

public class ImageUtils {

  public static void drawBitmapWithCircleOnCanvas(
      Bitmap mBitmap, Canvas canvas, int width, int height) {
    RectF mBitmapSrcRect = new RectF();
    RectF mBitmapDestRect = new RectF();
    Matrix mMatrix = new Matrix();
    Paint paint = new Paint();
    paint.setAntiAlias(true);
    paint.setFilterBitmap(true);
    paint.setDither(true);

    // Size both rectangles according to the bitmap size.
    mBitmapSrcRect.set(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
    mBitmapDestRect.set(0, 0, width, height);
    BitmapShader mShader = new BitmapShader(mBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
    mMatrix.reset();
    // Scale the bitmap to fit into the destination, centered.
    mMatrix.setRectToRect(mBitmapSrcRect, mBitmapDestRect, Matrix.ScaleToFit.CENTER);
    mShader.setLocalMatrix(mMatrix);

    paint.setShader(mShader);
    // The radius is half the width, so the circle fills a square area. For example, a 200x100
    // bitmap drawn into 50x50 scales by 0.25 to 50x25 and sits 12.5 down; CLAMP repeats its edge
    // pixels above and below.
    canvas.drawCircle(mBitmapDestRect.centerX(), mBitmapDestRect.centerY(),
        mBitmapDestRect.width() / 2, paint);
  }
}
