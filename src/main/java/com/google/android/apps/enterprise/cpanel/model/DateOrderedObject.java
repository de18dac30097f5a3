/*
 * Adds date display to list items. Subclasses supply a time string through getTime, which
 * getMonthAsString turns into a relative date. getFormattedDate shows a clock time for today's
 * dates and a relative day with an abbreviated month otherwise.
 */
package com.google.android.apps.enterprise.cpanel.model;

import android.content.Context;

import com.google.android.apps.enterprise.cpanel.util.CpanelLogger;
import com.google.android.apps.enterprise.cpanel.util.DateUtils;
import com.google.common.base.Strings;

import java.text.ParseException;
import java.util.Date;

import org.json.JSONObject;

/**
 * Contains methods specific to objects that should be sorted by Date.
 */
public abstract class DateOrderedObject extends AbstractCpanelListItem {

  public DateOrderedObject(JSONObject data) {
    super(data);
  }

  abstract protected String getTime();

  /*
   * Returns the relative date of this object's time as a string.
   */
  public String getMonthAsString(Context context) {
    return DateUtils.getRelativeDate(context, getTime()).toString();
  }

  public CharSequence getFormattedDate(String date) {
    if (Strings.isNullOrEmpty(date)) {
      return null;
    }
    // Only today's dates are parsed here, as RFC 3339; a parse failure logs a warning and yields
    // null, like an empty input.
    if (DateUtils.isToday(date)) {
      try {
        Date d = DateUtils.RFC3339FORMAT.parse(date);
        return DateUtils.TIME_FORMAT.format(d);
      } catch (ParseException e) {
        CpanelLogger.logw(e.toString());
        return null;
      }
    }
    return DateUtils.getRelativeDayAbbreviateMonth(date);
  }
}
