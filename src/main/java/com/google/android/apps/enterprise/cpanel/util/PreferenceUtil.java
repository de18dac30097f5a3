package com.google.android.apps.enterprise.cpanel.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.android.apps.enterprise.cpanel.common.CPanelApplication;
import com.google.common.base.Strings;

import java.util.HashSet;
import java.util.Set;

import javax.annotation.Nullable;

/**
 * Storage helpers keyed by a preference's string resource. Account preferences get an account
 * prefix.
 */
public final class PreferenceUtil {
  private PreferenceUtil() {
  }

  // This is the separator used in account specific preference key.
  //
  // - Example: ACCOUNT_NAME is the preference for Account 123456
  // pref key : 123456___pref_account_name
  private static final String PREF_ACCOUNT_SEPARATOR = "___";

  private static SharedPreferences sharedPreferences;

  /**
   * Removes each preference's unprefixed key. Entries stored under an account prefix are left in
   * place.
   */
  public static void clearPreferences() {
    SharedPreferences.Editor prefEdits = PreferenceUtil.getPrefs().edit();
    for (Preference pref : Preference.values()) {
      prefEdits.remove(CPanelApplication.getCPanelApplicationContext().getString(
          pref.getPreferenceKey()));
    }
    prefEdits.apply();

    // Clear the active account preference.
    Preference.ACTIVE_ACCOUNT.clear();
  }

  public static SharedPreferences getPrefs() {
    if (sharedPreferences == null) {
      sharedPreferences = PreferenceManager.getDefaultSharedPreferences(
          CPanelApplication.getCPanelApplicationContext());
    }
    return sharedPreferences;
  }

  @Nullable
  public static String getAccountForKey(String key) {
    // Splits at the first separator, so "123456___pref_account_name" gives "123456". A key without
    // the separator gives null.
    int index = key.indexOf(PREF_ACCOUNT_SEPARATOR);
    if (index != -1) {
      return key.substring(0, index);
    } else {
      return null;
    }
  }

  /**
   * Returns the key of a particular account.
   */
  public static String getPrefKey(String account, Preference p) {
    return getPrefKey(account, p.getPreferenceKey());
  }

  /**
   * Returns the pref key of a particular account using the preference key.
   */
  public static String getPrefKey(String account, String prefKey) {
    // A null or empty account leaves the key unprefixed, which is how global preferences are
    // stored.
    if (!Strings.isNullOrEmpty(account)) {
      prefKey = account + PREF_ACCOUNT_SEPARATOR + prefKey;
    }
    return prefKey;
  }

  /**
   * Returns a set of accounts of which there exist stored data.
   */
  public static Set<String> getStoredAccounts() {
    Set<String> accounts = new HashSet<String>();
    for (String key : getPrefs().getAll().keySet()) {
      accounts.add(getAccountForKey(key));
    }
    // Unprefixed keys add null to the set; removing it leaves only account names.
    accounts.remove(null);
    return accounts;
  }

  /** Composes the pref key for the specific account using the preference's string resource id. */
  static String getPrefKey(String account, int prefKey) {
    String prefString = CPanelApplication.getCPanelApplicationContext().getString(prefKey);
    return getPrefKey(account, prefString);
  }

  static String getString(String account, int key) {
    // A missing key reads as "", never null.
    return getPrefs().getString(getPrefKey(account, key), "");
  }

  static void setString(String account, int key, String value) {
    getPrefs().edit().putString(getPrefKey(account, key), value).apply();
  }

  static boolean getBoolean(String account, int key, boolean defaultValue) {
    return getPrefs().getBoolean(getPrefKey(account, key), defaultValue);
  }

  static void setBoolean(String account, int key, boolean value) {
    getPrefs().edit().putBoolean(getPrefKey(account, key), value).apply();
  }
}
