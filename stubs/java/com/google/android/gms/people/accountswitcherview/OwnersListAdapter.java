// Stand-in for Google Play services' OwnersListAdapter: makes the account rows of the switcher.
package com.google.android.gms.people.accountswitcherview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.people.model.Owner;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of owner rows. With a row layout, each row is inflated from it, its views are found by
 * the {@link ViewHolderItemCreator}, the address is filled in and the {@link ViewDecorator} adds
 * the rest; without one, a row is a plain text line with the account name.
 */
public class OwnersListAdapter extends BaseAdapter {

  /** Finds the views of a row that was inflated from the row layout. */
  public interface ViewHolderItemCreator {
    ViewHolderItem createViewHolderItem(View accountItemView, boolean showsReauthIcon);
  }

  /** Fills in a row after its address has been set. */
  public interface ViewDecorator {
    void decorateView(ViewHolderItem viewHolderItem, Owner owner, boolean forceReauthenticate,
        int accountRowResourceId);
  }

  /** The views of one row. */
  public static class ViewHolderItem {
    public ImageView avatar;
    public TextView address;
  }

  private final Context context;
  private final int rowLayout;
  private final ViewHolderItemCreator creator;
  private final ViewDecorator decorator;
  private List<Owner> owners = new ArrayList<>();

  /** A {@code rowLayout} of 0 gives plain text rows. */
  OwnersListAdapter(Context context, int rowLayout, ViewHolderItemCreator creator,
      ViewDecorator decorator) {
    this.context = context;
    this.rowLayout = rowLayout;
    this.creator = creator;
    this.decorator = decorator;
  }

  void setOwners(List<Owner> owners) {
    this.owners = new ArrayList<>(owners);
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return owners.size();
  }

  @Override
  public Owner getItem(int position) {
    return owners.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    Owner owner = getItem(position);
    LayoutInflater inflater = LayoutInflater.from(context);
    if (rowLayout == 0 || creator == null) {
      TextView row = convertView instanceof TextView ? (TextView) convertView
          : (TextView) inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
      row.setText(owner.getAccountName());
      return row;
    }
    View row = convertView;
    ViewHolderItem holder = row == null ? null : (ViewHolderItem) row.getTag();
    if (holder == null) {
      row = inflater.inflate(rowLayout, parent, false);
      holder = creator.createViewHolderItem(row, false);
      row.setTag(holder);
    }
    if (holder.address != null) {
      holder.address.setText(owner.getAccountName());
    }
    if (decorator != null) {
      decorator.decorateView(holder, owner, false, rowLayout);
    }
    return row;
  }
}
