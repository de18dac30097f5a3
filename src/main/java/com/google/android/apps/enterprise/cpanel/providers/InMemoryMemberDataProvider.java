/*
 * Backs InMemoryDataProvider with one list of member objects; the base class carries out storage,
 * keyed lookup, paging and locking.
 */
package com.google.android.apps.enterprise.cpanel.providers;

import com.google.android.apps.enterprise.cpanel.common.CustomList;
import com.google.android.apps.enterprise.cpanel.model.MemberObj;

public class InMemoryMemberDataProvider extends InMemoryDataProvider<MemberObj>
{

  private final CustomList<MemberObj> members = new CustomList<MemberObj>();
  
  @Override
  protected CustomList<MemberObj> getObjs()
  {
    return members;
  }

}
