/*
 * Stores recent device searches for one account through BaseRecentSearchesDataProvider. It uses a
 * preferences file named "recent_device_searches_" plus the account, slot keys device0, device1
 * and so on, and the key "count".
 */
package com.google.android.apps.enterprise.cpanel.providers;

import android.content.Context;

import com.google.android.apps.enterprise.cpanel.model.DeviceObj;

public class RecentDeviceSearchesDataProvider extends BaseRecentSearchesDataProvider<DeviceObj>
{
  private static final String RECENT_DEVICE_SEARCHES_SHARED_PREF_NAME = "recent_device_searches_";
  private static final String DEVICE_KEY_PREFIX = "device";
  private static final String DEVICE_COUNT_KEY = "count";

  public RecentDeviceSearchesDataProvider(Context context, String account)
  {
    super(context, account);
  }

  @Override
  protected String getKey(int i)
  {
    return DEVICE_KEY_PREFIX + i;
  }

  @Override
  protected String getCountKey()
  {
    return DEVICE_COUNT_KEY;
  }

  @Override
  protected String getSharedPrefName()
  {
    return RECENT_DEVICE_SEARCHES_SHARED_PREF_NAME;
  }

  @Override
  protected DeviceObj getObjectFromPreferences(String key)
  {
    // Reads the slot's JSON string, or null if the key is absent, and passes it to
    // DeviceObj.parse.
    return DeviceObj.parse(sharedPreferences.getString(key, null));
  }
}
