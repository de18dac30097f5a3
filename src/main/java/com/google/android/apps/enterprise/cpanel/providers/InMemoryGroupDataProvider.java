/*
 * Backs InMemoryDataProvider with one list of group objects, on which the base class performs
 * every lookup, change and paging step.
 */
package com.google.android.apps.enterprise.cpanel.providers;

import com.google.android.apps.enterprise.cpanel.common.CustomList;
import com.google.android.apps.enterprise.cpanel.model.GroupObj;

public class InMemoryGroupDataProvider extends InMemoryDataProvider<GroupObj>
{
  private final CustomList<GroupObj> groups = new CustomList<GroupObj>();

  @Override
  protected CustomList<GroupObj> getObjs()
  {
    return groups;
  }

}
