/*
 * Lists users from recent searches, held in a data provider the injector builds for the given
 * cache key. Nothing is fetched over the network, and update appends a user and redraws the list.
 */
package com.google.android.apps.enterprise.cpanel.adapters;

import android.content.Context;

import com.google.android.apps.enterprise.cpanel.common.CpanelInjector;
import com.google.android.apps.enterprise.cpanel.model.UserObj;

/**
 * An adapter for tracking recent searches.
 *
 */

public class RecentUserSearchesAdapter extends UserListAdapter {

  public RecentUserSearchesAdapter(Context context, String cacheKey) {
    super(context, CpanelInjector.getInstance().createRecentUserSearchesDataProvider(
        context, cacheKey));
  }

  @Override
  public void fetchMore() {
    // Reports the provider's current size as already loaded, so paging just ends at what is
    // stored.
    handleFetchSuccess(dataProvider.size());
  }

  @Override
  public void update(UserObj obj) {
    dataProvider.add(obj);
    notifyDataSetChanged();
  }
}
