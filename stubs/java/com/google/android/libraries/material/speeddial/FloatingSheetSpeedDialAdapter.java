// Stand-in for the material speed-dial library's FloatingSheetSpeedDialAdapter: the adapter of a
// speed dial's items, whose rows are DefaultFloatingSheetSpeedDialViewHolders.
package com.google.android.libraries.material.speeddial;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * Adapter of the items of a {@link SpeedDialCardView}. Subclasses give the items and bind them;
 * the rows from {@link #getCallToActionPosition} on, {@link #getCallToActionCount} of them, are
 * emphasised as the main actions.
 *
 * @param <T> the type of the items
 */
public abstract class FloatingSheetSpeedDialAdapter<T>
    extends RecyclerView.Adapter<FloatingSheetSpeedDialViewHolder> {

  private static final int VIEW_TYPE_ITEM = 0;
  private static final int VIEW_TYPE_CALL_TO_ACTION = 1;

  /** The position of the first call-to-action item; none by default. */
  protected int getCallToActionPosition() {
    return -1;
  }

  /** The number of call-to-action items; none by default. */
  protected int getCallToActionCount() {
    return 0;
  }

  @Override
  public int getItemViewType(int position) {
    int first = getCallToActionPosition();
    return (position >= first && position < first + getCallToActionCount())
        ? VIEW_TYPE_CALL_TO_ACTION
        : VIEW_TYPE_ITEM;
  }

  @Override
  public FloatingSheetSpeedDialViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new DefaultFloatingSheetSpeedDialViewHolder<T>(
        parent, viewType == VIEW_TYPE_CALL_TO_ACTION);
  }
}
