// Stand-in for the material speed-dial library's SpeedDialCardView: a card holding the list of a
// speed dial's items, shown over the FAB by FabTransitionController.
package com.google.android.libraries.material.speeddial;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * A card with a vertical list of speed-dial items.
 */
public class SpeedDialCardView extends CardView {

  private final RecyclerView list;

  public SpeedDialCardView(Context context, AttributeSet attrs) {
    super(context, attrs);
    list = new RecyclerView(context);
    list.setLayoutManager(new LinearLayoutManager(context));
    addView(
        list,
        new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
  }

  public void setAdapter(FloatingSheetSpeedDialAdapter<?> adapter) {
    list.setAdapter(adapter);
  }
}
