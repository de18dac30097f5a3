package com.google.android.apps.enterprise.cpanel.activities;

import android.os.Bundle;
import android.view.View;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.adapters.RecentUserSearchesAdapter;
import com.google.android.apps.enterprise.cpanel.common.CpanelCategory;
import com.google.android.apps.enterprise.cpanel.fragments.UserListFragment;
import com.google.android.libraries.performance.primes.metrics.startup.StartupMeasure;

/**
 * Activity managing a left panel with user list, the entries of which are
 * filterable by user input (through the search text box), and a right panel
 * with the details of the selected user
 */
public class UserSearchFilterActivity extends BaseSearchFilterActivity<UserListFragment> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StartupMeasure.get().onActivityInit();
        setTitle(R.string.user_search_hint);
    }

    @Override
    protected Class<UserListFragment> getSearchResultsFragment() {
        return UserListFragment.class;
    }

    @Override
    protected boolean hasNavigationDrawer() {
        return false;
    }

    @Override
    public void onCheckedResume() {
        // The search view is set up before super.onCheckedResume, then hidden on phones while
        // details are shown.
        UserListFragment userListFragment = (UserListFragment) getFragmentInFrame(leftFrame);
        userListFragment.setupSearchView(R.layout.search_actionbar);

        // On phones, we ensure searchview is invisible when showing user details.
        // On tablets, we ensure searchview is visible in any case.
        if (!isTwoPaneLayout() && isRightFrameShowing()) {
            userListFragment.hideSearchView();
        }
        super.onCheckedResume();
    }

    @Override
    protected boolean shouldRemoveActionBar(CpanelCategory category) {
        // The actionbar is removed only in the single pane layout.
        return !isTwoPaneLayout();
    }

    @Override
    public void onBackPressed() {
        UserListFragment fragment = (UserListFragment) getFragmentInFrame(leftFrame);
        // If the ListAdapter is RecentUserSearchesAdapter, then refresh it with recent search entries
        if (fragment.getListAdapter() instanceof RecentUserSearchesAdapter) {
            // post a refresh to be executed when our ListView is not busy
            fragment.getListView().post(new Runnable() {
                @Override
                public void run() {
                    // Refresh the list
                    fragment.performRefresh();
                }
            });
        }
        super.onBackPressed();
    }

    @Override
    protected void initActionBar() {
        UserListFragment userListFragment = (UserListFragment) getFragmentInFrame(leftFrame);
        // Hide the fragment's toolbar when the actionbar is kept.
        if (!shouldRemoveActionBar(getCategory())) {
            userListFragment.getToolbar().setVisibility(View.GONE);
        }
        super.initActionBar();

        // UserList contains only 1 entry; remove the right frame.
        if (userListFragment.getListView().getCount() == 1) {
            removeRightFrame();
        }

        if (isTwoPaneLayout() || !isRightFrameShowing()) {
            // Phones use the plain search layout and tablets the white one. The search box is
            // skipped on phones while details are showing.
            userListFragment.setupSearchView(!isTwoPaneLayout() ? R.layout.search_actionbar : R.layout.search_actionbar_white);
            setupSearchBox();
        }
    }
}
