/*
 * Wraps another drawable and, following a three-value state, either delegates drawing to it or
 * paints a selection circle itself. State changes arrive through setCheckableState or
 * setInnerDrawable, and both invalidate so the view redraws. onBoundsChange keeps the inner
 * drawable's bounds and the cached check-mark path in step with the size, and draw only reads
 * them. Alpha and color filter are passed to the inner drawable and to all three paints, so the
 * icon and the circles fade together.
 */
package com.google.android.apps.enterprise.cpanel.common;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.google.android.apps.enterprise.cpanel.R;

/**
 * The selectable icon of a list row. It shows the row's own icon (a letter tile or a photo) until
 * selection starts; then every row shows an empty circle, and selected rows a filled circle with a
 * check mark.
 */
public class CheckableDrawable extends Drawable {

  /** What the drawable shows. */
  public enum CheckableState {
    /** The inner icon. */
    ICON,
    /** An empty circle: selectable but not selected. */
    UNCHECKED,
    /** A filled circle with a white check mark: selected. */
    CHECKED
  }

  /** Width of the empty circle's ring and of the check mark, as a fraction of the width. */
  private static final float STROKE_RATIO = 0.08f;

  private final Paint uncheckedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint checkedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint checkMarkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  /**
   * Rebuilt in onBoundsChange for the latest bounds, in absolute canvas coordinates; draw reuses
   * it unchanged.
   */
  private final Path checkMark = new Path();
  private Drawable innerDrawable;
  private CheckableState state;

  /**
   * @param innerDrawable the icon shown in the ICON state
   * @param resources used for the selection colors
   * @param state the initial state
   */
  public CheckableDrawable(Drawable innerDrawable, Resources resources, CheckableState state) {
    this.innerDrawable = innerDrawable;
    this.state = state;
    uncheckedPaint.setColor(resources.getColor(R.color.quantum_grey600));
    uncheckedPaint.setStyle(Paint.Style.STROKE);
    checkedPaint.setColor(resources.getColor(R.color.app_primary_color));
    checkedPaint.setStyle(Paint.Style.FILL);
    checkMarkPaint.setColor(resources.getColor(R.color.quantum_white_100));
    checkMarkPaint.setStyle(Paint.Style.STROKE);
    checkMarkPaint.setStrokeCap(Paint.Cap.ROUND);
    checkMarkPaint.setStrokeJoin(Paint.Join.ROUND);
  }

  public void setCheckableState(CheckableState state) {
    this.state = state;
    invalidateSelf();
  }

  /**
   * Replaces the icon, e.g. the letter tile by the loaded photo, and sets the state at once.
   */
  public void setInnerDrawable(Drawable innerDrawable, CheckableState state) {
    this.innerDrawable = innerDrawable;
    // The new icon gets the current bounds at once because onBoundsChange runs only when the
    // bounds change; without this a replacement icon would draw with its own, possibly empty,
    // bounds.
    innerDrawable.setBounds(getBounds());
    this.state = state;
    invalidateSelf();
  }

  @Override
  public void draw(Canvas canvas) {
    final Rect bounds = getBounds();
    // Before the first layout the bounds are empty; returning here avoids drawing circles with a
    // zero or negative radius.
    if (bounds.isEmpty()) {
      return;
    }
    // The circle uses the shorter side, so 48x40 bounds give a radius of 20 and a centered circle,
    // not an oval.
    float radius = Math.min(bounds.width(), bounds.height()) / 2f;
    switch (state) {
      case ICON:
        innerDrawable.draw(canvas);
        break;
      case UNCHECKED:
        // The ring is drawn inside the bounds, so half the stroke is taken off the radius.
        float strokeWidth = bounds.width() * STROKE_RATIO;
        // For square 48 px bounds the stroke is 3.84 px and the circle's radius is 24 - 1.92 =
        // 22.08, so the ring's outer edge just meets the bounds.
        uncheckedPaint.setStrokeWidth(strokeWidth);
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius - strokeWidth / 2,
            uncheckedPaint);
        break;
      case CHECKED:
        // The filled circle uses the full radius; the check mark is drawn after it so that it lies
        // on top.
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, checkedPaint);
        canvas.drawPath(checkMark, checkMarkPaint);
        break;
    }
  }

  @Override
  protected void onBoundsChange(Rect bounds) {
    super.onBoundsChange(bounds);
    // Kept in step so that the ICON state draws at this drawable's size.
    innerDrawable.setBounds(bounds);
    // The check mark runs from the left middle down to the lower center and up to the upper right.
    float w = bounds.width();
    float h = bounds.height();
    checkMark.reset();
    checkMark.moveTo(bounds.left + w * 0.28f, bounds.top + h * 0.52f);
    checkMark.lineTo(bounds.left + w * 0.43f, bounds.top + h * 0.67f);
    checkMark.lineTo(bounds.left + w * 0.72f, bounds.top + h * 0.36f);
    // The mark's stroke width is set here, not in draw, because it depends only on the width: a 48
    // px icon gets a 3.84 px mark.
    checkMarkPaint.setStrokeWidth(w * STROKE_RATIO);
  }

  @Override
  public int getIntrinsicWidth() {
    // The intrinsic size comes from the inner icon in every state, so switching states never
    // changes the layout.
    return innerDrawable.getIntrinsicWidth();
  }

  @Override
  public int getIntrinsicHeight() {
    return innerDrawable.getIntrinsicHeight();
  }

  @Override
  public void setAlpha(int alpha) {
    innerDrawable.setAlpha(alpha);
    uncheckedPaint.setAlpha(alpha);
    checkedPaint.setAlpha(alpha);
    checkMarkPaint.setAlpha(alpha);
    invalidateSelf();
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    innerDrawable.setColorFilter(colorFilter);
    uncheckedPaint.setColorFilter(colorFilter);
    checkedPaint.setColorFilter(colorFilter);
    checkMarkPaint.setColorFilter(colorFilter);
    invalidateSelf();
  }

  @Override
  public int getOpacity() {
    // Translucent because in the circle states the corners outside the circle stay clear.
    return PixelFormat.TRANSLUCENT;
  }
}
