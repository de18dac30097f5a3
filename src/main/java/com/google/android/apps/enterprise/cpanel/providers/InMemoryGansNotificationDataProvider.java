/*
 * Gives InMemoryDataProvider a private list of GansNotification objects, and the base class does
 * all storing, lookup, paging and locking on it.
 */
package com.google.android.apps.enterprise.cpanel.providers;

import com.google.android.apps.enterprise.cpanel.common.CustomList;
import com.google.android.apps.enterprise.cpanel.model.GansNotification;

public class InMemoryGansNotificationDataProvider extends InMemoryDataProvider<GansNotification>
{
  private CustomList<GansNotification> logs = new CustomList<GansNotification>();
  
  @Override
  protected CustomList<GansNotification> getObjs()
  {
    return logs;
  }

}
