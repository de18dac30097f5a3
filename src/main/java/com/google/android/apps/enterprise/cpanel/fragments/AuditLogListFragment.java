/*
 * Lists audit log entries by date, either all of them or the results of a search. The fragment's
 * arguments become searchParameters, and whether they are null picks the adapter and the title.
 * The instance is retained across configuration changes. The toolbar's navigation button opens the
 * drawer.
 */
package com.google.android.apps.enterprise.cpanel.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.activities.DrawerToggleHandler;
import com.google.android.apps.enterprise.cpanel.adapters.BaseListAdapter;
import com.google.android.apps.enterprise.cpanel.common.AnalyticsUtil;
import com.google.android.apps.enterprise.cpanel.model.audit.AuditLogObj;

public class AuditLogListFragment extends DateOrderedListFragment<AuditLogObj> {

  private Bundle searchParameters;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Null arguments mean the plain audit log; any bundle, even an empty one, switches to search
    // mode.
    this.searchParameters = getArguments();
    // Retaining the instance keeps searchParameters across configuration changes.
    setRetainInstance(true);
    super.onCreate(savedInstanceState);
  }

  @Override
  public void setupToolbar(final boolean isTopLevelFragment) {
    super.setupToolbar(isTopLevelFragment);
    // Replaces the navigation listener with one that opens the drawer; the cast requires the host
    // activity to implement DrawerToggleHandler.
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ((DrawerToggleHandler) getActivity()).showDrawer(true);
      }
    });
  }

  @Override
  protected BaseListAdapter<AuditLogObj> getOrCreateAdapter() {
    // Search mode passes the stored parameters to the injector's search adapter.
    return isShowingSearchResults()
        ? injector.getAuditLogListAdapterForSearch(getActivity(), searchParameters)
        : injector.getAuditLogListAdapter(getActivity());
  }

  @Override
  public String getTitle() {
    return isShowingSearchResults() ? getString(R.string.title_search_results_filtered)
        : getString(R.string.title_audit_logs);
  }

  @Override
  protected int getEmptyMessageId() {
    return R.string.audit_log_empty;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View v = super.onCreateView(inflater, container, savedInstanceState);
    // Dividers are removed only after super.onCreateView has returned.
    listView.setDivider(null);
    listView.setDividerHeight(0);
    return v;
  }

  @Override
  protected boolean isShowingSearchResults() {
    return searchParameters != null;
  }

  @Override
  protected String getCategory() {
    return AnalyticsUtil.Categories.AUDIT.getCategory();
  }
}
