// Stand-in for the material speed-dial library's FloatingSheetSpeedDialViewHolder: holds the view
// of one speed-dial item.
package com.google.android.libraries.material.speeddial;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The view holder of one item of a {@link SpeedDialCardView}.
 */
public abstract class FloatingSheetSpeedDialViewHolder extends RecyclerView.ViewHolder {

  protected FloatingSheetSpeedDialViewHolder(View itemView) {
    super(itemView);
  }
}
