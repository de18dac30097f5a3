/*
 * Paints a filled circle in its bounds, colored by the tile's uppercase character, with that
 * character drawn in translucent white at the center. Background colors come from resources: A to
 * Z are cached in a static array after first use, digits are fetched on every lookup, and anything
 * else uses a default color shared by all instances. The alpha set on the drawable is multiplied
 * into each paint only while drawing, and the text size follows the bounds width.
 */
package com.google.android.apps.enterprise.cpanel.common;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.google.android.apps.enterprise.cpanel.R;

public class LetterTileDrawable extends Drawable {

  /** The scale of the small letter tile down to the normal tile */
  private static final float LETTER_SIZE_RATIO = 0.6f;

  /** The letter alpha */
  private static final float LETTER_ALPHA = 0.6f;

  /**
   * Indexed by letter - 'A', so the entries must stay in A to Z order.
   */
  private static final int[] BACKGROUND_COLOR_LETTER_RES_ID_MAP = {
    R.color.bt_letter_tile_a,
    R.color.bt_letter_tile_b,
    R.color.bt_letter_tile_c,
    R.color.bt_letter_tile_d,
    R.color.bt_letter_tile_e,
    R.color.bt_letter_tile_f,
    R.color.bt_letter_tile_g,
    R.color.bt_letter_tile_h,
    R.color.bt_letter_tile_i,
    R.color.bt_letter_tile_j,
    R.color.bt_letter_tile_k,
    R.color.bt_letter_tile_l,
    R.color.bt_letter_tile_m,
    R.color.bt_letter_tile_n,
    R.color.bt_letter_tile_o,
    R.color.bt_letter_tile_p,
    R.color.bt_letter_tile_q,
    R.color.bt_letter_tile_r,
    R.color.bt_letter_tile_s,
    R.color.bt_letter_tile_t,
    R.color.bt_letter_tile_u,
    R.color.bt_letter_tile_v,
    R.color.bt_letter_tile_w,
    R.color.bt_letter_tile_x,
    R.color.bt_letter_tile_y,
    R.color.bt_letter_tile_z,
  };

  private static final int[] BACKGROUND_COLOR_NUMBER_RES_ID_MAP = {
    R.color.bt_letter_tile_0,
    R.color.bt_letter_tile_1,
    R.color.bt_letter_tile_2,
    R.color.bt_letter_tile_3,
    R.color.bt_letter_tile_4,
    R.color.bt_letter_tile_5,
    R.color.bt_letter_tile_6,
    R.color.bt_letter_tile_7,
    R.color.bt_letter_tile_8,
    R.color.bt_letter_tile_9,
  };

  /**
   * Shared by all instances; 0 means not loaded yet, so the first constructor reads it from
   * resources.
   */
  private static int backgroundColorDefault = 0;
  /**
   * One slot per letter; a slot holding 0 has not been read from resources yet.
   */
  private static final int[] backgroundColorCache =
      new int[BACKGROUND_COLOR_LETTER_RES_ID_MAP.length];

  /**
   * Static scratch rectangle that draw fills with the glyph bounds; it is shared by every
   * instance.
   */
  private static final Rect rect = new Rect();
  private final Resources resources;
  private final Paint backgroundPaint = new Paint();
  private final Paint letterPaint = new Paint();
  private int alpha = 255;
  private char letter;

  public LetterTileDrawable(Resources res) {
    resources = res;
    if (backgroundColorDefault == 0) {
      backgroundColorDefault = res.getColor(R.color.bt_letter_tile_default);
    }

    backgroundPaint.setColor(backgroundColorDefault);
    backgroundPaint.setStyle(Paint.Style.FILL);
    backgroundPaint.setAntiAlias(true);

    letterPaint.setColor(Color.WHITE);
    letterPaint.setAlpha((int) (LETTER_ALPHA * 255));
    letterPaint.setAntiAlias(true);
    letterPaint.setTextAlign(Paint.Align.CENTER);
  }

  /** Set initials letter */
  public void setLetter(char ch) {
    // Uppercasing makes 'b' and 'B' share a color: 'b' becomes 'B', index 1, bt_letter_tile_b. The
    // color is reset on every call, but a redraw is requested only when the letter changes.
    char tmpLetter = Character.toUpperCase(ch);
    boolean changed = (letter != tmpLetter);
    letter = tmpLetter;
    backgroundPaint.setColor(getColorForLetter(letter));
    if (changed) {
      invalidateSelf();
    }
  }

  private int getColorForLetter(char letter) {
    if ('A' <= letter && letter <= 'Z') {
      int backgroundColorcolorIndex = letter - 'A';
      int cachedColor = backgroundColorCache[backgroundColorcolorIndex];
      if (cachedColor != 0) {
        return cachedColor;
      } else {
        int color =
            resources.getColor(BACKGROUND_COLOR_LETTER_RES_ID_MAP[backgroundColorcolorIndex]);
        backgroundColorCache[backgroundColorcolorIndex] = color;
        return color;
      }
    } else if ('0' <= letter && letter <= '9') {
      // Digits index by value, so '7' gives slot 7; these colors are not cached.
      return resources.getColor(BACKGROUND_COLOR_NUMBER_RES_ID_MAP[letter - '0']);
    }

    return backgroundColorDefault;
  }

  @Override
  public void draw(Canvas canvas) {
    final Rect bounds = getBounds();
    if (!bounds.isEmpty()) {
      // Draw background
      int oldAlpha = backgroundPaint.getAlpha();
      // Scales the paint's own alpha by the drawable alpha, so 255 at alpha 128 gives 128.
      // Restoring it afterwards keeps repeated draws from compounding.
      backgroundPaint.setAlpha((int) (oldAlpha * (alpha / 255f)));
      canvas.drawCircle(
          bounds.exactCenterX(),
          bounds.exactCenterY(),
          bounds.width() / 2f,
          backgroundPaint);
      backgroundPaint.setAlpha(oldAlpha);

      // Draw letter/digit
      String displayLetter = Character.toString(letter);
      letterPaint.getTextBounds(displayLetter, 0, 1, rect);
      oldAlpha = letterPaint.getAlpha();
      letterPaint.setAlpha((int) (oldAlpha * (alpha / 255f)));
      // drawText takes a baseline, so half the glyph height is added to center the glyph: a center
      // of 50 and a glyph height of 40 put the baseline at 70.
      canvas.drawText(displayLetter, bounds.exactCenterX(),
          bounds.exactCenterY() + rect.height() / 2f, letterPaint);
      letterPaint.setAlpha(oldAlpha);
    }
  }

  @Override
  protected void onBoundsChange(Rect bounds) {
    super.onBoundsChange(bounds);
    // Text is 0.6 of the width, so 100 px bounds give 60 px text.
    letterPaint.setTextSize(bounds.width() * LETTER_SIZE_RATIO);
  }

  @Override
  public void setAlpha(int alpha) {
    boolean changed = this.alpha != alpha;
    this.alpha = alpha;
    if (changed) {
      invalidateSelf();
    }
  }

  @Override
  public void setColorFilter(ColorFilter cf) {
    backgroundPaint.setColorFilter(cf);
    letterPaint.setColorFilter(cf);
    invalidateSelf();
  }

  @Override
  public int getOpacity() {
    // Pixels outside the circle are left transparent.
    return PixelFormat.TRANSLUCENT;
  }
}
