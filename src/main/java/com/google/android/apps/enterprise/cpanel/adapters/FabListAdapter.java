/*
 * Feeds a list of FabItem entries to a floating-sheet speed dial. Each created row gets one shared
 * click listener and a tag holding its own view holder, and each bind also tags the row with its
 * FabItem and sets its color, title, icon and tint. A click handler can therefore read both tags
 * from the clicked view to learn which item was chosen. The list is kept by reference, so the item
 * count and binding follow whatever the caller's list holds.
 */
package com.google.android.apps.enterprise.cpanel.adapters;

import android.view.View;
import android.view.ViewGroup;

import android.support.v4.content.ContextCompat;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.model.FabItem;
import com.google.android.libraries.material.speeddial.DefaultFloatingSheetSpeedDialViewHolder;
import com.google.android.libraries.material.speeddial.FloatingSheetSpeedDialAdapter;
import com.google.android.libraries.material.speeddial.FloatingSheetSpeedDialViewHolder;

import java.util.List;

/** Adapter for FAB speed dial. */
public class FabListAdapter extends FloatingSheetSpeedDialAdapter<FabItem> {

  private final List<FabItem> items;
  private final View.OnClickListener onClickListener;
  private View view;

  public FabListAdapter(View view, List<FabItem> items, View.OnClickListener onClickListener) {
    this.items = items;
    this.view = view;
    this.onClickListener = onClickListener;
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  /**
   * Together with getCallToActionCount, this marks one item, the one at position 1 of items, as
   * the call to action.
   */
  @Override
  protected int getCallToActionPosition() {
    return 1;
  }

  @Override
  protected int getCallToActionCount() {
    return 1;
  }

  @Override
  public FloatingSheetSpeedDialViewHolder onCreateViewHolder(ViewGroup parent, int itemViewType) {
    FloatingSheetSpeedDialViewHolder viewHolder =
        super.onCreateViewHolder(parent, itemViewType);
    viewHolder.itemView.setTag(R.id.speed_dial_view_holder_tag, viewHolder);
    viewHolder.itemView.setOnClickListener(onClickListener);

    return viewHolder;
  }

  @Override
  public void onBindViewHolder(FloatingSheetSpeedDialViewHolder viewHolder, int position) {
    FabItem item = items.get(position);

    // The cast relies on the superclass having created a default speed dial holder in
    // onCreateViewHolder.
    DefaultFloatingSheetSpeedDialViewHolder<?> dialViewHolder =
        (DefaultFloatingSheetSpeedDialViewHolder<?>) viewHolder;

    dialViewHolder.itemView.setTag(R.id.speed_dial_item_tag, item);

    // The icon drawable is resolved from the context of the view passed to the constructor.
    dialViewHolder.bind(
        item.backgroundColor,
        item.title,
        ContextCompat.getDrawable(view.getContext(), item.iconId),
        item.tintIcon);
  }
}
