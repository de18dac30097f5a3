/*
 * Shows notifications as a date-ordered list by supplying DateOrderedListFragment with an
 * injector-built adapter, an analytics category, an empty-state message and a title. Search
 * results are never shown.
 */
package com.google.android.apps.enterprise.cpanel.fragments;

import android.view.Menu;
import android.view.MenuInflater;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.adapters.BaseListAdapter;
import com.google.android.apps.enterprise.cpanel.common.AnalyticsUtil;
import com.google.android.apps.enterprise.cpanel.common.CpanelInjector;
import com.google.android.apps.enterprise.cpanel.model.GansNotification;

/**
 * Fragment to display Gans Notifications
 */
public class GansNotificationFragment extends DateOrderedListFragment<GansNotification> {

  @Override
  public String getTitle() {
    return getString(R.string.title_gans_notifications);
  }

  @Override
  protected BaseListAdapter<GansNotification> getOrCreateAdapter() {
    // The adapter comes from the injector for the current activity rather than being built here.
    return CpanelInjector.getInstance().getGansNotificationAdapter(getActivity());
  }

  @Override
  protected String getCategory() {
    return AnalyticsUtil.Categories.NOTIFICATION.getCategory();
  }

  @Override
  protected boolean isShowingSearchResults() {
    // Always false, so this list is never presented as search results.
    return false;
  }

  @Override
  protected int getEmptyMessageId() {
    return R.string.gans_notification_empty;
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    // The toolbar menu is cleared before the superclass inflates its items, so entries from
    // earlier screens do not remain.
    toolbar.getMenu().clear();
    super.onCreateOptionsMenu(menu, inflater);
  }

}
