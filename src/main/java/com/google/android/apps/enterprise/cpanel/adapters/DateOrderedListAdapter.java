/*
 * Inserts a month separator item before each run of items from one month as pages are added, so
 * headers and entries share one data provider. addAll routes every page through addDateSeparators,
 * and previousSeparator carries the last month across pages until clear resets it. getItemViewType
 * tells separators from entries, and getView tags each view with that type. Subclasses supply the
 * separator objects through getNewSeparatorObject.
 */
package com.google.android.apps.enterprise.cpanel.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.common.CPanelApplication;
import com.google.android.apps.enterprise.cpanel.model.DateOrderedObject;
import com.google.android.apps.enterprise.cpanel.model.GansNotificationSeparatorObject;
import com.google.android.apps.enterprise.cpanel.model.audit.AuditLogSeparatorObj;
import com.google.android.apps.enterprise.cpanel.providers.DataProvider;
import com.google.common.collect.Lists;

import java.util.List;

import org.json.JSONObject;

/**
 * An abstract Base Adapter class which holds the base API used in all adapters that contains
 * lists that are ordered temporarily (eg, by date added, received, etc).
 * This adapter contains handling to append date separator objects.
 *
 * @param <T> type of the entity supported by the list
 */

public abstract class DateOrderedListAdapter<T extends DateOrderedObject> extends
    BaseListAdapter<T> {

  /**
   * Enum to define the view types for the list
   */
  enum Entry {
    /**
     * Type values 0 and 1 stay below getViewTypeCount (2), as the list view's recycling requires.
     */
    ITEM_ENTRY(0),
    ITEM_HEADER(1),;

    private final int itemType;

    Entry(int itemType) {
      this.itemType = itemType;
    }

    public int getItemType() {
      return itemType;
    }
  }
  
  /**
   * Last separator added, kept across pages. If one page ends in March and the next starts in
   * March, no new header is added; if it starts in April, one is.
   */
  private T previousSeparator = null;
  
  public DateOrderedListAdapter(Context context, DataProvider<T> dataProvider) {
    super(context, dataProvider);
  }
  
  @Override
  public void addAll(List<T> objects) {
    // When addDateSeparators returns null, super.addAll only marks the provider loaded and adds
    // nothing.
    List<T> objectsWithSeparators = addDateSeparators(objects);
    super.addAll(objectsWithSeparators);
  }
  
  @Override
  public void clear() {
    super.clear();
    // Reset so the first item after a refresh always gets a header.
    previousSeparator = null;
  }
  
  @Override
  public int getViewTypeCount() {
    return Entry.values().length;
  }
  
  @Override
  public int getItemViewType(int position) {
    // Either separator class counts as a header row; anything else is an entry.
    if (dataProvider.get(position) instanceof AuditLogSeparatorObj ||
        dataProvider.get(position) instanceof GansNotificationSeparatorObject) {
      return Entry.ITEM_HEADER.getItemType();
    }
    return Entry.ITEM_ENTRY.getItemType();
  }
  
  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    preloadDataIfNeeded(position);
    LayoutInflater inflater =
        (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    int entryType = getItemViewType(position);
    boolean createNewView = (convertView != null && !convertView.getTag().equals(entryType)) ?
        false : true;
    T listItem = getItem(position);
    View view = listItem.getView(context, inflater, createNewView ? null : convertView, null);
    // The top row gets small top padding on its month text, if that view exists and a parent is
    // given for resources.
    if (position == 0) {
      View firstSeparator = view.findViewById(R.id.txt_month);
      if (firstSeparator != null && parent != null) {
        firstSeparator.setPadding(firstSeparator.getPaddingLeft(), parent.getResources()
            .getDimensionPixelSize(R.dimen.padding_small), firstSeparator.getPaddingRight(),
            firstSeparator.getPaddingBottom());
      }
    }
    // Stores the type as the tag, so a recycled view carries its type.
    view.setTag(entryType);
    return view;
  }
  
  private List<T> addDateSeparators(List<T> objects) {
    List<T> mixedObjects = Lists.newArrayList();
    Context context = CPanelApplication.getCPanelApplicationContext();
    for (T object : objects) {
      String month = object.getMonthAsString(context);
      // One item with no month drops the whole page: null is returned and nothing is added.
      if (month == null) {
        return null;
      }
      if (previousSeparator == null || !previousSeparator.getMonthAsString(context).equals(month)) {
        // The separator is built from the first item of its month and stored in the list ahead of
        // that item.
        T separator = getNewSeparatorObject(object.getJson(), month);
        mixedObjects.add(separator);
        previousSeparator = separator;
      }
      mixedObjects.add(object);
    }
    return mixedObjects;
  }

  protected abstract T getNewSeparatorObject(JSONObject json, String month);
}
