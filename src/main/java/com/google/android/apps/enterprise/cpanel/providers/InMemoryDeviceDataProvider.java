/*
 * Gives InMemoryDataProvider one list of device objects to hold; lookup, adding, paging and
 * locking all come from the base class.
 */
package com.google.android.apps.enterprise.cpanel.providers;

import com.google.android.apps.enterprise.cpanel.common.CustomList;
import com.google.android.apps.enterprise.cpanel.model.DeviceObj;

public class InMemoryDeviceDataProvider extends InMemoryDataProvider<DeviceObj>
{
  private final CustomList<DeviceObj> devices = new CustomList<>();

  @Override
  protected CustomList<DeviceObj> getObjs()
  {
    return devices;
  }
}
