/*
 * Maps each stored setting to a string-resource key, a value type (String or Boolean) and a
 * default, and reads or writes it through PreferenceUtil. Unless an entry opts out, every key is
 * prefixed with the account held in ACTIVE_ACCOUNT, so each signed-in account keeps its own copy;
 * ACTIVE_ACCOUNT and GCM_NOTIFICATION_ID opt out and are stored under the bare key. Writes through
 * set(String, Object) also tell BackupManager that data changed. Changing ACTIVE_ACCOUNT therefore
 * changes which stored values all other entries see.
 */
package com.google.android.apps.enterprise.cpanel.util;

import android.app.backup.BackupManager;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.common.CPanelApplication;
import com.google.android.apps.enterprise.cpanel.common.CpanelInjector;
import com.google.android.apps.enterprise.cpanel.net.AuthTokenFactory;

/**
 * Shared preferences used in CPanel.
 */
public enum Preference {

  /**
   * Preference containing the account we are logged in as.
   */
  ACTIVE_ACCOUNT(R.string.pref_active_account) {
    { setAccountPreference(false); }

    // Runs the resets before storing, so anything built afterwards is created for the new account
    // rather than the old one.
    @Override
    public void set(String account, Object value) {
      if (CPanelApplication.getEnvironment().isGoogleAccountsEnabled()) {
        // If the active account is updated, clean up the Token and the DI instance so they are
        // re-created for the updated account.
        AuthTokenFactory.reset();
        CpanelInjector.resetInstance();
      }
      // Stored without an account prefix because this entry opts out; getDefaultAccount of every
      // other entry reads this value back.
      super.set(account, value);
    }
  },

  /** Registration ID used for GCM push notifications. */
  GCM_NOTIFICATION_ID(R.string.pref_gcm_registration_id) {
    { setAccountPreference(false); }
  },

  /**
   * Stores the name under a key prefixed by the name itself, for example "123456___" plus the
   * resource string, and skips the null check and backup notification of set(String, Object).
   */
  ACCOUNT_NAME(R.string.pref_account_name) {
    @Override
    public void set(Object value) {
      PreferenceUtil.setString((String) value, getPreferenceKey(), (String) value);
    }
  },

  GCM_NOTIFICATION_LAST_SYNC_TIME(R.string.pref_gcm_notification_sync_time),

  ACTIVE_ACCOUNT_ERROR(R.string.pref_account_error),

  ACTIVE_ACCOUNT_ID(R.string.pref_account_id),

  CUSTOMER_ID(R.string.pref_customer_id),

  DOMAIN(R.string.pref_domain_name),

  ORG_NAME(R.string.pref_domain_org_name),

  CURRENT_USER_COUNT(R.string.pref_current_user_count),

  UNREAD_NOTIFICATION_COUNT(R.string.pref_unread_notification_count),

  COUNTRY_CODE(R.string.pref_country_code),

  SUPPORT_PIN(R.string.pref_support_pin),

  CUSTOMER_PIN(R.string.pref_customer_pin),

  DOMAIN_EDITION(R.string.pref_domain_edition),

  USER_SORT_KEY(R.string.pref_user_sort_key),

  /**
   * Boolean entries take their default from here; String entries use the one-argument constructor.
   */
  PURGE_DATA(R.string.pref_clear_data, true),

  IS_ACCOUNT_REGISTERED_WITH_GANS(R.string.pref_is_account_registered_with_gans, false),

  // Following preferences define the roles and privileges assigned to a role.
  // By default the privileges are granted but clients shall check the roles and
  // revoke capabilities.

  IS_SUPER_ADMIN(R.string.pref_is_super_admin, false),

  // User management.
  CAN_VIEW_USERS(R.string.pref_can_view_users, true),

  CAN_VIEW_GROUPS(R.string.pref_can_view_groups, true),

  CAN_MODIFY_DEVICES(R.string.pref_can_modify_devices, true),

  CAN_VIEW_AUDIT_LOGS(R.string.pref_can_view_audit_logs, true),

  // Whether a user can contact support.
  CAN_CONTACT_SUPPORT(R.string.pref_can_contact_support, true),

  // Specific user manipulation privileges.
  CAN_DELETE_USERS(R.string.pref_can_delete_users, true),

  CAN_ADD_USERS(R.string.pref_can_add_users, true),

  CAN_UPDATE_USERS(R.string.pref_can_update_users, true),

  CAN_RENAME_USERS(R.string.pref_can_rename_users, true),

  CAN_MOVE_USERS(R.string.pref_can_move_users, true),

  CAN_RESET_PASSWORD_USERS(R.string.pref_can_reset_password_users, true),

  CAN_FORCE_PASSWORD_CHANGE_USERS(R.string.pref_can_force_password_change_users, true),

  CAN_ADD_REMOVE_ALIAS_USERS(R.string.pref_can_add_remove_alias_users, true),

  CAN_SUSPEND_USERS(R.string.pref_can_suspend_users, true),

  CAN_PERFORM_DATA_TRANSFER(R.string.pref_can_transfer_data, true);

  /**
   * Decides whether set and get use the Boolean or the String path in PreferenceUtil.
   */
  final Class<?> clazz;
  /**
   * Only Boolean reads use this; String reads fall back to the empty string supplied by
   * PreferenceUtil.getString.
   */
  final Object defaultValue;
  private final int preferenceKey;
  /**
   * Constant bodies that call setAccountPreference(false) run after the enum constructor, so they
   * override this default.
   */
  private boolean isAccountPreference = true;

  Preference(int preferenceKey, Class<?> clazz, Object defaultValue) {
    this.preferenceKey = preferenceKey;
    this.clazz = clazz;
    this.defaultValue = defaultValue;
  }

  Preference(int preferenceKey) {
    this(preferenceKey, String.class, "");
  }

  Preference(int preferenceKey, Boolean defaultValue) {
    this(preferenceKey, Boolean.class, defaultValue);
  }

  int getPreferenceKey() {
    return preferenceKey;
  }

  public void set(Object value) {
    set(getDefaultAccount(), value);
  }

  /**
   * @param value the value to be set. If null nothing is stored.
   */
  public void set(String account, Object value) {
    // A null value leaves any stored value in place; clear() is the way to remove one.
    if (value == null) {
      return;
    }
    // The value must match clazz, otherwise the cast throws ClassCastException.
    if (clazz == Boolean.class) {
      PreferenceUtil.setBoolean(account, preferenceKey, (Boolean) value);
    } else {
      PreferenceUtil.setString(account, preferenceKey, (String) value);
    }
    BackupManager.dataChanged(CPanelApplication.getCPanelApplicationContext()
        .getPackageName());
  }

  public Object get() {
    return get(getDefaultAccount());
  }

  /**
   * Missing String keys read as "", and missing Boolean keys read as defaultValue.
   */
  public Object get(String account) {
    if (clazz == Boolean.class) {
      return PreferenceUtil.getBoolean(account, preferenceKey, (Boolean) defaultValue);
    } else {
      return PreferenceUtil.getString(account, preferenceKey);
    }
  }

  public boolean exists() {
    return exists(getDefaultAccount());
  }

  public boolean exists(String account) {
    return PreferenceUtil.getPrefs().contains(
        PreferenceUtil.getPrefKey(account, preferenceKey));
  }

  /**
   * Removes only the key for the current default account, not copies stored under other accounts.
   */
  public void clear() {
    PreferenceUtil.getPrefs().edit().remove(
        PreferenceUtil.getPrefKey(getDefaultAccount(), preferenceKey)).apply();
  }

  /**
   * ACTIVE_ACCOUNT is not an account preference, so it gets null here and its own get() does not
   * recurse. When the active account is empty, PreferenceUtil leaves the key unprefixed.
   */
  private String getDefaultAccount() {
    return isAccountPreference() ? (String) ACTIVE_ACCOUNT.get() : null;
  }

  void setAccountPreference(boolean isAccountPreference) {
    this.isAccountPreference = isAccountPreference;
  }

  public boolean isAccountPreference() {
    return isAccountPreference;
  }
}
