/*
 * Device search screen on top of the search-filter base, with DeviceListFragment as the results
 * fragment and no navigation drawer. searchType starts at ALL, is restored from saved state by
 * index, and is written back as getIndex in onSaveInstanceState. Resume and action bar setup have
 * the left-frame fragment build its search view, and the action bar setup also builds its type
 * spinner. On a single pane while the right frame covers the list, resume hides the search view
 * and the action bar setup skips it. A Done click logs a device search analytics event before the
 * base runs the search.
 */
package com.google.android.apps.enterprise.cpanel.activities;

import android.os.Bundle;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.adapters.DeviceSearchListAdapter;
import com.google.android.apps.enterprise.cpanel.adapters.RecentDeviceSearchesAdapter;
import com.google.android.apps.enterprise.cpanel.common.AnalyticsUtil;
import com.google.android.apps.enterprise.cpanel.common.CpanelCategory;
import com.google.android.apps.enterprise.cpanel.fragments.DeviceListFragment;
import com.google.android.libraries.performance.primes.metrics.startup.StartupMeasure;

public class DeviceSearchFilterActivity
    extends BaseSearchFilterActivity<DeviceListFragment> {

  private static final String SEARCH_TYPE = "searchType";

  private DeviceSearchListAdapter.SearchType searchType;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    StartupMeasure.get().onActivityInit();
    setTitle(R.string.device_search_hint);
    searchType = DeviceSearchListAdapter.SearchType.ALL;
    if (savedInstanceState != null) {
      // Maps the index saved by onSaveInstanceState back to a type; without saved state ALL stays.
      searchType = DeviceSearchListAdapter.SearchType.getSearchType(
          savedInstanceState.getInt(SEARCH_TYPE));
    }
  }

  @Override
  protected Class<DeviceListFragment> getSearchResultsFragment() {
    return DeviceListFragment.class;
  }

  @Override
  protected boolean hasNavigationDrawer() {
    return false;
  }

  @Override
  public void onCheckedResume() {
    // The cast relies on the left frame holding a DeviceListFragment.
    DeviceListFragment deviceListFragment = (DeviceListFragment) getFragmentInFrame(leftFrame);
    deviceListFragment.setupSearchView(R.layout.search_actionbar_device);
    // Hide the search view while the right pane covers the single pane layout.
    if(!isTwoPaneLayout() && isRightFrameShowing()) {
      deviceListFragment.hideSearchView();
    }

    // The base resume runs last, so its setupSearchBox looks up the search box only after the
    // fragment has set up its search view.
    super.onCheckedResume();
  }

  public void setSearchType(DeviceSearchListAdapter.SearchType searchType) {
    this.searchType = searchType;
  }

  public DeviceSearchListAdapter.SearchType getSearchType() {
    return searchType;
  }

  @Override
  public void onDoneClicked() {
    AnalyticsUtil.trackEvent(AnalyticsUtil.Categories.DEVICE.getCategory(),
        AnalyticsUtil.Actions.SEARCH.getAction(), AnalyticsUtil.Labels.SUCCESS.getLabel());
    super.onDoneClicked();
  }

  @Override
  protected boolean shouldRemoveActionBar(CpanelCategory category) {
    // The action bar is removed only on a single-pane layout.
    return !isTwoPaneLayout();
  }

  @Override
  public void onBackPressed() {
    final DeviceListFragment fragment = (DeviceListFragment) getFragmentInFrame(leftFrame);
    // Refresh the list if it is showing recent searches
    if (fragment.getListAdapter() instanceof RecentDeviceSearchesAdapter) {
      // The refresh is posted to the list view's queue, so it runs after the back handling below
      // has hidden the right frame or finished.
      fragment.getListView().post(new Runnable() {
        @Override
        public void run() {
          fragment.performRefresh();
        }
      });
    }

    super.onBackPressed();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    outState.putInt(SEARCH_TYPE, searchType.getIndex());
    super.onSaveInstanceState(outState);
  }

  @Override
  protected void initActionBar() {
    DeviceListFragment deviceListFragment = (DeviceListFragment) getFragmentInFrame(leftFrame);
    super.initActionBar();
    // Example: a phone with the detail pane open skips this setup; a tablet always runs it, using
    // the white search layout.
    if (isTwoPaneLayout() || !isRightFrameShowing()) {
      deviceListFragment.setupSearchView(isTwoPaneLayout() ? R.layout.search_actionbar_device_white :
              R.layout.search_actionbar_device);
      setupSearchBox();
      deviceListFragment.initSpinnerForSearch(this, searchType);
    }
  }
}
