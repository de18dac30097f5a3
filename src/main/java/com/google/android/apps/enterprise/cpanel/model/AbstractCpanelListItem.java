/*
 * Gives JSON-backed list items a shared base. The id comes from the "id" key, ordering comes from
 * each subclass's sort key, and getView fills a four-line row layout from getTitle plus three
 * optional hooks that subclasses override. Every item reports itself clickable.
 */
package com.google.android.apps.enterprise.cpanel.model;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.util.TextViewUtil;

import org.json.JSONObject;

/**
 * Abstract class implementation for {@link CpanelListItem}
 */
abstract public class AbstractCpanelListItem extends JsonModel implements CpanelListItem {
  public static final String ID_KEY = "id";
  public AbstractCpanelListItem(JSONObject data) {
    super(data);
  }

  @Override
  public int compareTo(CpanelListItem another) {
    // Equal sort keys return -1 rather than 0, so this method never reports two items as equal;
    // different keys fall back to String ordering.
    if (getSortKey().equals(another.getSortKey())) {
      return -1;
    }
    return getSortKey().compareTo(another.getSortKey());
  }

  @Override
  public String getId() {
    return getString(ID_KEY, "");
  }

  @Override
  public View getView(Context context, LayoutInflater inflater, View convertView, Bundle bundle) {
    View view = convertView;
    // A recycled row is reused as it is; only a missing one is inflated, with no parent.
    if (view == null) {
      view = inflater.inflate(R.layout.entity_list_item, null);
    }
    TextViewUtil.showHideText(view, R.id.txt_firstLine, getTitle());
    TextViewUtil.showHideText(view, R.id.txt_secondLine, getSubtitle());
    TextViewUtil.showHideUnscaptedHtml(view, R.id.txt_secondLine_status, getStatus());
    TextViewUtil.showHideUnscaptedHtml(view, R.id.txt_thirdLine, getDescription());
    return view;
  }

  @Override
  public boolean isClickable() {
    return true;
  }

  protected String getSubtitle() {
    return "";
  }

  protected String getStatus() {
    return "";
  }

  protected String getDescription() {
    return "";
  }
}
