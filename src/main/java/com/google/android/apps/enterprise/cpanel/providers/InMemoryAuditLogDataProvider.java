/*
 * Supplies InMemoryDataProvider with its own list of audit log objects, so all storage, paging and
 * locking come from the base class.
 */
package com.google.android.apps.enterprise.cpanel.providers;

import com.google.android.apps.enterprise.cpanel.common.CustomList;
import com.google.android.apps.enterprise.cpanel.model.audit.AuditLogObj;

/**
 * In memory list of audit logs.
 * 
 */
public class InMemoryAuditLogDataProvider extends InMemoryDataProvider<AuditLogObj>
{
  private CustomList<AuditLogObj> logs = new CustomList<AuditLogObj>();

  @Override
  protected CustomList<AuditLogObj> getObjs()
  {
    return logs;
  }
}
