package com.google.android.apps.enterprise.cpanel.model.audit;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.common.base.Preconditions;

import org.json.JSONObject;

/**
 * Date separator used to show the audit log in chronological order
 * 
 */
public class AuditLogSeparatorObj extends AuditLogObj {

  private String month;

  /**
   * 
   * Create the audit log separator object
   * 
   * @param monthName A human readable name for the month to separate this item
   */
  public AuditLogSeparatorObj(JSONObject json, String monthName) {
    super(json);
    // A null month name fails here at construction, not later when the row is drawn.
    this.month = Preconditions.checkNotNull(monthName);
  }
  @Override
  public String getMonthAsString(Context context) {
    return month;
  }

  @Override
  public boolean isClickable() {
    // Separators are headers only, so tapping one must not open the event details that
    // AuditLogObj.onClick shows.
    return false;
  }

  @Override
  public View getView(Context context, LayoutInflater inflater, View convertView, Bundle data) {
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.audit_log_date_separator_item, null);
    }

    TextView txtMonth = (TextView) convertView.findViewById(R.id.txt_month);

    txtMonth.setText(month);
    return convertView;
  }
}
