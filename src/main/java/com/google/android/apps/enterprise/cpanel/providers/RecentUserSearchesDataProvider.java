/*
 * Stores recent user searches for one account through BaseRecentSearchesDataProvider. It uses a
 * preferences file named "recent_user_searches_" plus the account, slot keys user0, user1 and so
 * on, and the key "count".
 */
package com.google.android.apps.enterprise.cpanel.providers;

import android.content.Context;

import com.google.android.apps.enterprise.cpanel.model.UserObj;

public class RecentUserSearchesDataProvider extends BaseRecentSearchesDataProvider<UserObj>
{
  private static final String RECENT_USER_SEARCHES_SHARED_PREF_NAME = "recent_user_searches_";
  private static final String USER_KEY_PREFIX = "user";
  private static final String USER_COUNT_KEY = "count";

  public RecentUserSearchesDataProvider(Context context, String account)
  {
    super(context, account);
  }

  @Override
  protected String getKey(int i)
  {
    return USER_KEY_PREFIX + i;
  }

  @Override
  protected String getCountKey()
  {
    return USER_COUNT_KEY;
  }

  @Override
  protected String getSharedPrefName()
  {
    return RECENT_USER_SEARCHES_SHARED_PREF_NAME;
  }

  @Override
  protected UserObj getObjectFromPreferences(String key)
  {
    // Reads the slot's JSON string, or null if the key is absent, and passes it to UserObj.parse.
    return UserObj.parse(sharedPreferences.getString(key, null));
  }
}
