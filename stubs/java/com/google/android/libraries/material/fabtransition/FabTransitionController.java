// Stand-in for the material fab-transition library's FabTransitionController: turns the FAB into
// a floating sheet, such as a speed dial, and back.
package com.google.android.libraries.material.fabtransition;

import android.view.View;

import javax.annotation.Nullable;

/**
 * Swaps a FAB for a floating sheet shown over a scrim, and back.
 */
public class FabTransitionController {

  private final View fab;
  /** The sheet and scrim of the expansion; null while collapsed. */
  @Nullable private View sheet;
  @Nullable private View scrim;

  public FabTransitionController(View fab) {
    this.fab = fab;
  }

  /**
   * Hides the FAB and fades the sheet in over the scrim, which covers the content behind and
   * takes its touches.
   */
  public void expandToFloatingSheet(View sheet, View scrim) {
    this.sheet = sheet;
    this.scrim = scrim;
    fab.setVisibility(View.INVISIBLE);
    scrim.setVisibility(View.VISIBLE);
    sheet.setVisibility(View.VISIBLE);
    sheet.setAlpha(0f);
    sheet.animate().alpha(1f);
  }

  /** Hides the sheet and the scrim and shows the FAB again; does nothing while collapsed. */
  public void collapse() {
    if (sheet == null) {
      return;
    }
    sheet.animate().cancel();
    sheet.setVisibility(View.GONE);
    scrim.setVisibility(View.GONE);
    fab.setVisibility(View.VISIBLE);
    sheet = null;
    scrim = null;
  }
}
