/*
 * Converts density-independent sizes to pixels for a context's screen; stateless, and the private
 * constructor prevents instances.
 */
package com.google.android.apps.enterprise.cpanel.util;

import android.content.Context;
import android.util.TypedValue;

/**
 * Small helpers for sizing views.
 */
public class UiUtil {

  private UiUtil() {}

  /**
   * Converts density-independent pixels into pixels for the given context's screen, e.g. 24 dp is
   * 48 px at density 2.
   */
  public static float convertDpToPixels(int dp, Context context) {
    // Scales by the display's density, so the same dp gives a different float on each screen;
    // callers needing whole pixels must round.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
  }
}
