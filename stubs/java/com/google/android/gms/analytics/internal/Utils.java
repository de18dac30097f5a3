// Stand-in for Google Play services' analytics internal Utils: parsing and map helpers for hits.
package com.google.android.gms.analytics.internal;

import android.text.TextUtils;

import java.util.Locale;
import java.util.Map;

/**
 * Helpers for hit parameter maps.
 */
public final class Utils {

  private Utils() {}

  /** "1"/"true" and "0"/"false" (any case); anything else gives {@code defaultValue}. */
  public static boolean safeParseBoolean(String value, boolean defaultValue) {
    if (value != null) {
      if (value.equalsIgnoreCase("true") || value.equals("1")) {
        return true;
      }
      if (value.equalsIgnoreCase("false") || value.equals("0")) {
        return false;
      }
    }
    return defaultValue;
  }

  public static double safeParseDouble(String value, double defaultValue) {
    if (value == null) {
      return defaultValue;
    }
    try {
      return Double.parseDouble(value);
    } catch (NumberFormatException e) {
      return defaultValue;
    }
  }

  /** 0 for null or a value that is not a number. */
  public static long safeParseLong(String value) {
    if (value == null) {
      return 0;
    }
    try {
      return Long.parseLong(value);
    } catch (NumberFormatException e) {
      return 0;
    }
  }

  /**
   * Whether a client falls outside a sample of {@code sampleRate} percent. The client id picks a
   * fixed bucket out of 10000, so a client is always in or always out at a given rate.
   */
  public static boolean isSampledOut(double sampleRate, String clientId) {
    if (sampleRate <= 0) {
      return true;
    }
    if (sampleRate >= 100) {
      return false;
    }
    int bucket = Math.floorMod(clientId == null ? 0 : clientId.hashCode(), 10000);
    return bucket >= sampleRate * 100;
  }

  /** Language tag in lower case, e.g. "en-us"; null when the locale has no language. */
  public static String getLanguage(Locale locale) {
    if (locale == null || TextUtils.isEmpty(locale.getLanguage())) {
      return null;
    }
    StringBuilder language = new StringBuilder(locale.getLanguage().toLowerCase(Locale.ROOT));
    if (!TextUtils.isEmpty(locale.getCountry())) {
      language.append('-').append(locale.getCountry().toLowerCase(Locale.ROOT));
    }
    return language.toString();
  }

  public static String booleanToString(boolean value) {
    return value ? "1" : "0";
  }

  /** Puts a non-null {@code value} unless {@code key} is present. */
  public static void putIfAbsent(Map<String, String> map, String key, String value) {
    if (value != null && !map.containsKey(key)) {
      map.put(key, value);
    }
  }

  public static void putIfAbsent(Map<String, String> map, String key, boolean value) {
    putIfAbsent(map, key, booleanToString(value));
  }

  /** Copies {@code key} from {@code source} unless it is already in {@code map}. */
  public static void putIfAbsent(Map<String, String> map, String key,
      Map<String, String> source) {
    putIfAbsent(map, key, source.get(key));
  }

  /** Puts a non-null {@code value} when {@code key} is missing or empty. */
  public static void putIfAbsentOrEmpty(Map<String, String> map, String key, String value) {
    if (value != null && TextUtils.isEmpty(map.get(key))) {
      map.put(key, value);
    }
  }
}
