package com.google.android.apps.enterprise.cpanel.model;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.apps.enterprise.cpanel.common.ParentActivity;

import javax.annotation.Nullable;

/**
 * Base interface for items that can be displayed in a list in a Cpanel
 * activity.
 */
public interface CpanelListItem extends Comparable<CpanelListItem> {
  /**
   * getSortKey drives the Comparable ordering in AbstractCpanelListItem. getId falls back to an
   * empty string there.
   */
  String getId();
  String getTitle();
  String getSortKey();
  boolean isClickable();
  String getLookupKey();
  /**
   * Receives the hosting activity, so a click can start navigation or dialogs from it.
   */
  void onClick(ParentActivity parent);
  
  /**
   * Get the view for a list item.
   * 
   * @param context Context for inflating this view.
   * @param inflater The LayoutInflater.
   * @param convertView The old view to reuse, if possible.
   * @param bundle optional extra data, if used
   */
  View getView(Context context, LayoutInflater inflater, View convertView, @Nullable Bundle bundle);  
}
