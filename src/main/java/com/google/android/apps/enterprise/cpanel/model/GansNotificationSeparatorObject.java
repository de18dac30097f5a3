/*
 * A month header row in the notification list: it reuses the notification JSON but carries its own
 * month label, used as the display text, the month string and the lookup key. It cannot be clicked
 * and inflates the separator layout instead of the notification row.
 */
package com.google.android.apps.enterprise.cpanel.model;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.common.base.Preconditions;

import org.json.JSONObject;

public class GansNotificationSeparatorObject extends GansNotification {
    private String stringMonth;

    public GansNotificationSeparatorObject(JSONObject json, String mm) {
        super(json);
        // A null label throws NullPointerException here, so the lookup key and the header text are
        // never null.
        stringMonth = Preconditions.checkNotNull(mm);
    }
    
    @Override
    public String getMonthAsString(Context mContext) {
        return stringMonth;
    }

    @Override
    public boolean isClickable() {
        return false;
    }

    @Override
    public String getLookupKey() {
        // Because the inherited compareTo first checks lookup keys, two separators with the same
        // month compare equal.
        return stringMonth;
    }

    @Override
    public View getView(Context mContext, LayoutInflater mInflater, View oldView, Bundle args) {
        if (oldView == null) {
            oldView = mInflater.inflate(R.layout.audit_log_date_separator_item, null);
        }
        TextView txtMonth = (TextView) oldView.findViewById(R.id.txt_month);
        txtMonth.setText(stringMonth);
        return oldView;
    }
}
