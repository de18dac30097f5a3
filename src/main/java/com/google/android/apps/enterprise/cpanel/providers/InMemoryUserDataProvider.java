/*
 * Supplies InMemoryDataProvider with one in-memory list of user objects, and the base class does
 * the storing, lookup, paging and locking.
 */
package com.google.android.apps.enterprise.cpanel.providers;

import com.google.android.apps.enterprise.cpanel.common.CustomList;
import com.google.android.apps.enterprise.cpanel.model.UserObj;

/**
 * In memory list of users.
 * 
 */
public class InMemoryUserDataProvider extends InMemoryDataProvider<UserObj>
{
  private final CustomList<UserObj> users = new CustomList<UserObj>();

  @Override
  protected CustomList<UserObj> getObjs()
  {
    return users;
  }
}
