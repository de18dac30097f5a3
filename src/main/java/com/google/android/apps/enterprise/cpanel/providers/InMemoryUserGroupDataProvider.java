/*
 * Hands InMemoryDataProvider a single list of UserGroupObj items, so this provider's storage,
 * keyed lookup, paging state and locking all come from the base class.
 */
package com.google.android.apps.enterprise.cpanel.providers;

import com.google.android.apps.enterprise.cpanel.common.CustomList;
import com.google.android.apps.enterprise.cpanel.model.UserGroupObj;

/**
 * A User group data provider.
 * 
 */
public class InMemoryUserGroupDataProvider extends InMemoryDataProvider<UserGroupObj>
{
  private final CustomList<UserGroupObj> groups = new CustomList<UserGroupObj>();

  @Override
  protected CustomList<UserGroupObj> getObjs()
  {
    return groups;
  }

}
