/*
 * Device list for one user: builds the directory mobile-devices URL filtered to that email, newest
 * sync first, 50 per page. setUserEmail changes the filter for later fetches.
 */
package com.google.android.apps.enterprise.cpanel.adapters;

import android.content.Context;

import com.google.android.apps.enterprise.cpanel.model.DeviceObj;
import com.google.android.apps.enterprise.cpanel.providers.DataProvider;
import com.google.android.apps.enterprise.cpanel.util.FrameworkUtil;

public class UserDeviceListAdapter extends BaseDeviceListAdapter {
  /**
   * Starts empty, so the query is just "email:" until a value is set.
   */
  String userEmail = "";

  public UserDeviceListAdapter(Context context, DataProvider<DeviceObj> dataProvider,
      String userEmail) {
    super(context, dataProvider);
    this.userEmail = userEmail;
  }

  @Override
  protected String getFetchUrl() {
    return FrameworkUtil.makeCloudDirectoryUrl(
        "customer/my_customer", "devices/mobile", "projection=BASIC",
        "query=email:" + userEmail, "orderBy=lastSync", "sortOrder=DESCENDING",
        "maxResults=50");
  }

  public void setUserEmail(String userEmail) {
    this.userEmail = userEmail;
  }
}
