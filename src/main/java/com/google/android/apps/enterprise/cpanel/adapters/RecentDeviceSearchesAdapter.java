package com.google.android.apps.enterprise.cpanel.adapters;

import android.content.Context;

import com.google.android.apps.enterprise.cpanel.common.CpanelInjector;
import com.google.android.apps.enterprise.cpanel.model.DeviceObj;

/**
 * RecentDeviceSearchesAdapter extends {@link DeviceSearchListAdapter}. It serves the recent
 * device searches held by its data provider instead of fetching from the server.
 */
public class RecentDeviceSearchesAdapter extends DeviceSearchListAdapter {
  public RecentDeviceSearchesAdapter(Context context, String account) {
    super(context, CpanelInjector.getInstance().createRecentDeviceSearchesDataProvider(context, account));
  }

  @Override
  public void fetchMore() {
    // Nothing is fetched from the server. The provider's current size is reported straight away as
    // a successful fetch.
    handleFetchSuccess(dataProvider.size());
  }

  @Override
  public void update(DeviceObj object) {
    // An update goes through the provider's add and then refreshes the list, rather than using the
    // base update.
    dataProvider.add(object);
    notifyDataSetChanged();
  }
}
