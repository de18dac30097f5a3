/*
 * Holds the user-list adapters that the screens share and spreads refresh, lookup, removal and
 * update calls across them. The main list adapter is built in the constructor and then reused. The
 * search-results adapter is created on first use and reused after that with new search parameters.
 * The selection and recent-searches adapters are replaced each time they are created. Lookups
 * check the adapters in a fixed order and return the first match.
 */
package com.google.android.apps.enterprise.cpanel.adapters;

import android.content.Context;
import android.os.Bundle;

import com.google.android.apps.enterprise.cpanel.common.CPanelApplication;
import com.google.android.apps.enterprise.cpanel.model.UserObj;
import com.google.android.apps.enterprise.cpanel.providers.InMemoryUserDataProvider;

public class UserListAdapterUtil {
  private UserListAdapter userListAdapter;
  private UserListAdapter selectUserListAdapter;
  private UserListAdapter searchResultsUserListAdapter;
  private RecentUserSearchesAdapter recentUserSearchesAdapter;

  /**
   * Building the main adapter here means later getUserListAdapter calls usually only rebind the
   * context.
   */
  public UserListAdapterUtil(Context context) {
    this.userListAdapter = getUserListAdapter(context);
  }

  public UserListAdapter getUserListAdapter(final Context context) {
    // Reusing the existing adapter keeps its loaded users; a null context keeps the previously set
    // one.
    if (userListAdapter == null) {
      userListAdapter = new UserListAdapter(context, new InMemoryUserDataProvider());
    } else if (context != null) {
      userListAdapter.setContext(context);
    }

    return userListAdapter;
  }

  /**
   * Each call replaces the previous recent-searches adapter, so searchInAdapters only looks in the
   * most recent one.
   */
  public UserListAdapter createRecentUserSearchesListAdapter(final String predicate) {
    recentUserSearchesAdapter =
        new RecentUserSearchesAdapter(CPanelApplication.getCPanelApplicationContext(), predicate);
    return recentUserSearchesAdapter;
  }

  public UserListAdapter createUserSelectionListAdapter(final Context context) {
    selectUserListAdapter = new UserListAdapter(context, new InMemoryUserDataProvider());
    return selectUserListAdapter;
  }

  public void notifyDataSetChanged() {
    if (userListAdapter != null) {
      userListAdapter.notifyDataSetChanged();
    }

    if (searchResultsUserListAdapter != null) {
      searchResultsUserListAdapter.notifyDataSetChanged();
    }

    if (selectUserListAdapter != null) {
      selectUserListAdapter.notifyDataSetChanged();
    }
  }

  /**
   * Order is main, search results, recent searches, then selection, so a key held by several
   * adapters returns the main list's copy; null when no adapter has it.
   */
  public UserObj searchInAdapters(final String key) {
    UserObj selectedUser = null;

    if (userListAdapter != null) {
      selectedUser = userListAdapter.get(key);
    }

    if ((selectedUser == null) && (searchResultsUserListAdapter != null)) {
      selectedUser = searchResultsUserListAdapter.get(key);
    }

    if ((selectedUser == null) && (recentUserSearchesAdapter != null)) {
      selectedUser = recentUserSearchesAdapter.get(key);
    }

    if ((selectedUser == null) && (selectUserListAdapter != null)) {
      selectedUser = selectUserListAdapter.get(key);
    }
    return selectedUser;
  }

  /**
   * This method returns a lazily created instance of the {@link UserListAdapter} to be used for only the
   * search results list view.
   */
  public UserListAdapter getSearchResultsListAdapter(final Bundle searchBundle) {
    // Built with the application context rather than a caller's context.
    if (searchResultsUserListAdapter == null) {
      searchResultsUserListAdapter = new UserListAdapter(CPanelApplication.getCPanelApplicationContext(),
          new InMemoryUserDataProvider());
    }

    searchResultsUserListAdapter.setSearchParameters(searchBundle);
    return searchResultsUserListAdapter;
  }

  /**
   * Only the main and search-results adapters are touched; selection and recent-search adapters
   * keep the entry.
   */
  public void removeFromAdapters(String key) {
    if (userListAdapter != null) {
      userListAdapter.remove(key);
    }
    if (searchResultsUserListAdapter != null) {
      searchResultsUserListAdapter.remove(key);
    }
  }

  /**
   * Updates the user in the main {@link UserListAdapter}, and in the search results adapter if it
   * already contains that user.
   *
   * @param user the updated {@link UserObj}
   */
  public synchronized void updateAdapters(UserObj user) {
    if (userListAdapter != null) {
      userListAdapter.update(user);
    }

    if (searchResultsUserListAdapter != null &&
        searchResultsUserListAdapter.get(user.getLookupKey()) != null) {
      searchResultsUserListAdapter.update(user);
    }
  }

  /**
   * Replaces the main adapter, so later getUserListAdapter calls return this one.
   */
  public void setUserListAdapter(final UserListAdapter adapter) {
    this.userListAdapter = adapter;
  }

}
