/*
 * Every method that takes a string follows one path: parse turns the server text into a Date with
 * the shared UTC format. parse returns null for empty, malformed or non-positive times, and each
 * caller maps that null to "" or false. The methods that take a Date skip this check and format
 * directly in the default locale and time zone, so UTC is converted to local time only when
 * formatting.
 */
package com.google.android.apps.enterprise.cpanel.util;

import android.content.Context;
import android.text.format.DateFormat;

import com.google.android.apps.enterprise.cpanel.common.CPanelApplication;
import com.google.common.base.Strings;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.annotation.Nullable;

/**
 * Reads the times the server sends (RFC 3339 in UTC, such as "2015-03-01T17:04:05.000Z") and
 * formats dates for display in the device's locale and time zone.
 */
public final class DateUtils {

  /** Parses and formats server times. Not thread-safe, like every SimpleDateFormat. */
  public static final SimpleDateFormat RFC3339FORMAT = newRfc3339Format();

  /** Time of day, such as "5:04 PM". */
  public static final java.text.DateFormat TIME_FORMAT =
      java.text.DateFormat.getTimeInstance(java.text.DateFormat.SHORT);

  private DateUtils() {}

  private static SimpleDateFormat newRfc3339Format() {
    // The literal 'Z' and exactly three fraction digits are required: "2015-03-01T17:04:05Z",
    // without milliseconds, fails to parse, as does a time with an offset.
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
    // The pattern treats 'Z' as plain text, so the zone has to be set here or the time would be
    // read as local.
    format.setTimeZone(TimeZone.getTimeZone("UTC"));
    return format;
  }

  /**
   * @return the server time as a date, or null when it is empty, unparsable or at or before the
   *     epoch (the server's "never").
   */
  @Nullable
  private static Date parse(@Nullable String rfc3339Time) {
    if (Strings.isNullOrEmpty(rfc3339Time)) {
      return null;
    }
    try {
      Date date = RFC3339FORMAT.parse(rfc3339Time);
      // The epoch itself or earlier counts as no time, so a zero timestamp never shows as a 1970
      // date.
      return date.getTime() > 0 ? date : null;
    } catch (ParseException e) {
      CpanelLogger.logw(e.toString());
      return null;
    }
  }

  /**
   * A short date as a mail list shows it: the time for today, day and month for this year, else
   * the numeric date. "" when the time is empty, unparsable or the server's "never" (the epoch).
   */
  public static CharSequence formatShortDateLikeGmail(@Nullable String rfc3339Time) {
    Date date = parse(rfc3339Time);
    return date == null ? "" : formatShortDateLikeGmail(date);
  }

  public static CharSequence formatShortDateLikeGmail(Date date) {
    // Taken from the application, so this works without a screen context, but only after the
    // application has been created.
    Context context = CPanelApplication.getCPanelApplicationContext();
    long millis = date.getTime();
    int flags;
    // The cases are checked in the order today, this year, older; a time from today shows only the
    // clock, such as "5:04 PM".
    if (android.text.format.DateUtils.isToday(millis)) {
      flags = android.text.format.DateUtils.FORMAT_SHOW_TIME;
    } else if (isThisYear(date)) {
      flags = android.text.format.DateUtils.FORMAT_SHOW_DATE
          | android.text.format.DateUtils.FORMAT_ABBREV_MONTH
          | android.text.format.DateUtils.FORMAT_NO_YEAR;
    } else {
      // Older dates show day, month and year as digits, in the locale's order.
      flags = android.text.format.DateUtils.FORMAT_SHOW_DATE
          | android.text.format.DateUtils.FORMAT_NUMERIC_DATE
          | android.text.format.DateUtils.FORMAT_SHOW_YEAR;
    }
    return android.text.format.DateUtils.formatDateTime(context, millis, flags);
  }

  /** Date and time in full, such as "March 1, 2015, 5:04 PM". */
  public static CharSequence formatCompleteDate(Date date) {
    return java.text.DateFormat.getDateTimeInstance(
        java.text.DateFormat.LONG, java.text.DateFormat.SHORT).format(date);
  }

  /** Date and time, such as "Mar 1, 2015, 5:04 PM". */
  public static CharSequence formatMediumDateTime(Date date) {
    return java.text.DateFormat.getDateTimeInstance(
        java.text.DateFormat.MEDIUM, java.text.DateFormat.SHORT).format(date);
  }

  /** The date of a server time, such as "Mar 1, 2015"; "" when there is none. */
  public static CharSequence formatMediumDate(@Nullable String rfc3339Time) {
    Date date = parse(rfc3339Time);
    return date == null
        ? "" : java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM).format(date);
  }

  /**
   * The month of a server time, the heading of the lists that are ordered by date: the month
   * alone for this year, such as "March", else with the year, such as "March 2014". "" when there
   * is no time.
   */
  public static CharSequence getRelativeDate(Context context, @Nullable String rfc3339Time) {
    Date date = parse(rfc3339Time);
    if (date == null) {
      return "";
    }
    Locale locale = context.getResources().getConfiguration().locale;
    // A skeleton lists fields, not their order; getBestDateTimePattern orders and punctuates them
    // for the locale, so in English "MMMMyyyy" gives "March 2014".
    String skeleton = isThisYear(date) ? "MMMM" : "MMMMyyyy";
    return new SimpleDateFormat(DateFormat.getBestDateTimePattern(locale, skeleton), locale)
        .format(date);
  }

  /** Whether a server time falls on today. */
  public static boolean isToday(@Nullable String rfc3339Time) {
    Date date = parse(rfc3339Time);
    // A null date short-circuits, so an empty or "never" time is never today.
    return date != null && android.text.format.DateUtils.isToday(date.getTime());
  }

  /**
   * The day of a server time relative to today, such as "Yesterday" or "3 days ago", and for older
   * ones the day and short month, such as "Mar 1". "" when there is no time.
   */
  public static CharSequence getRelativeDayAbbreviateMonth(@Nullable String rfc3339Time) {
    Date date = parse(rfc3339Time);
    if (date == null) {
      return "";
    }
    // With day resolution the result is counted in whole days: a time from yesterday evening reads
    // "Yesterday", not a number of hours.
    return android.text.format.DateUtils.getRelativeTimeSpanString(date.getTime(),
        System.currentTimeMillis(), android.text.format.DateUtils.DAY_IN_MILLIS,
        android.text.format.DateUtils.FORMAT_ABBREV_MONTH);
  }

  private static boolean isThisYear(Date date) {
    Calendar then = Calendar.getInstance();
    then.setTime(date);
    // Compares calendar years in the device's time zone, so a time near New Year can fall in a
    // different year than it does in UTC.
    return then.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR);
  }
}
