package com.google.android.apps.enterprise.cpanel.adapters;

import android.content.Context;
import android.os.Bundle;

import com.google.android.apps.enterprise.cpanel.common.CPanelApplication;
import com.google.android.apps.enterprise.cpanel.model.DeviceObj;
import com.google.android.apps.enterprise.cpanel.providers.InMemoryDeviceDataProvider;

/**
 * A class to provide {@link DeviceListAdapter} and
 * {@link DeviceSearchListAdapter} class objects to the required fragments &
 * activities.
 */
public class DeviceListAdapterUtil {
  private DeviceListAdapter deviceListAdapter;
  private DeviceSearchListAdapter searchResultsDeviceListAdapter;
  private UserDeviceListAdapter userDeviceListAdapter;
  private RecentDeviceSearchesAdapter recentDeviceSearchesAdapter;

  /**
   * Constructor which takes in a {@link Context} and it sets up the
   * {@link DeviceListAdapter} object for searchInAdapters, update, remove
   * operations
   *
   * @param context
   *          Context used to access the system service layout inflater
   */
  public DeviceListAdapterUtil(Context context) {
    // The constructor always builds the main device adapter, so it is non-null for the remove,
    // update and search methods unless setDeviceListAdapter later sets it to null.
    deviceListAdapter = getDeviceListAdapter(context);
  }

  /**
   * Returns a contact {@link DeviceListAdapter} object. Creates the object if
   * not already initialized.
   *
   * @param context
   *          {@code Context} used to access the system service layout inflater
   * @return Returns the contact {@link DeviceListAdapter} object
   */
  public DeviceListAdapter getDeviceListAdapter(Context context) {
    // Only the first call's context goes into the new adapter. Later calls with a non-null context
    // replace that adapter's context, and a null context keeps the current one.
    if (deviceListAdapter == null) {
      deviceListAdapter = new DeviceListAdapter(context,
          new InMemoryDeviceDataProvider());
    } else if (context != null) {
      deviceListAdapter.setContext(context);
    }
    return deviceListAdapter;
  }

  /**
   * Returns a contact {@link DeviceSearchListAdapter} object. Creates the object if
   * not already initialized.
   *
   * @return Returns the contact {@link DeviceSearchListAdapter} object
   */
  public DeviceSearchListAdapter getSearchResultsListAdapter(Bundle searchParameters) {
    if (searchResultsDeviceListAdapter == null) {
      searchResultsDeviceListAdapter = new DeviceSearchListAdapter(CPanelApplication
          .getCPanelApplicationContext(), new InMemoryDeviceDataProvider());
    }
    // The one shared search adapter takes the latest bundle on every call. The bundle must not be
    // null because setSearchParameters reads from it.
    searchResultsDeviceListAdapter.setSearchParameters(searchParameters);

    return searchResultsDeviceListAdapter;
  }

  /**
   * Returns a {@link UserDeviceListAdapter} object created with the given user
   * email.
   *
   * @param email
   *          The unique e-mail id representing the user
   * @return Returns the {@link UserDeviceListAdapter}
   */
  public UserDeviceListAdapter createUserDeviceListAdapter(String email) {
    // Each call replaces the stored user adapter, so only the newest one receives removals and
    // updates.
    userDeviceListAdapter = new UserDeviceListAdapter(CPanelApplication
        .getCPanelApplicationContext(),
        new InMemoryDeviceDataProvider(),
        email);
    return userDeviceListAdapter;
  }

  /**
   * Creates and returns a RecentDeviceSearchesAdapter.
   *
   * @return Returns RecentDeviceSearchesAdapter
   */
  public DeviceSearchListAdapter createRecentDeviceSearchesListAdapter(String account) {
    // This is also replaced on each call. searchInAdapters reads it, but removeFromAdapters and
    // updateAdapters never touch it.
    recentDeviceSearchesAdapter =
        new RecentDeviceSearchesAdapter(
            CPanelApplication.getCPanelApplicationContext(), account);
    return recentDeviceSearchesAdapter;
  }

  /**
   * Remove a device from all adapters which may possibly be using the device.
   *
   * @param lookupKey
   *          The key used for looking up the device in the adapter
   */
  public void removeFromAdapters(String lookupKey) {
    if (deviceListAdapter != null) {
      deviceListAdapter.remove(lookupKey);
    }
    if (searchResultsDeviceListAdapter != null) {
      searchResultsDeviceListAdapter.remove(lookupKey);
    }
    if (userDeviceListAdapter != null) {
      userDeviceListAdapter.remove(lookupKey);
    }
  }

  /**
   * Update a device in all adapters which may possibly be using the device.
   *
   * @param device
   *          The device to be updated
   */
  public synchronized void updateAdapters(DeviceObj device) {
    // The main list always gets the update. The search and user lists get it only when they
    // already hold an entry for that lookup key.
    if (deviceListAdapter != null) {
      deviceListAdapter.update(device);
    }
    if (searchResultsDeviceListAdapter != null
        && searchResultsDeviceListAdapter.get(device.getLookupKey()) != null) {
      searchResultsDeviceListAdapter.update(device);
    }
    if (userDeviceListAdapter != null && userDeviceListAdapter.get(device.getLookupKey()) != null) {
      userDeviceListAdapter.update(device);
    }
  }

  /**
   * Search all adapters
   *
   * @param lookupKey
   *          The key used for looking up the device in the adapters
   * @return Returns the {@code DeviceObj} found, or null
   */
  public DeviceObj searchInAdapters(String lookupKey) {
    // The order sets precedence: main list, then search results, then recent searches, then the
    // user list. The first non-null match is returned.
    DeviceObj device = null;
    if (deviceListAdapter != null) {
      device = deviceListAdapter.get(lookupKey);
    }

    if (device == null && searchResultsDeviceListAdapter != null) {
      device = searchResultsDeviceListAdapter.get(lookupKey);
    }

    if (device == null && recentDeviceSearchesAdapter != null) {
      device = recentDeviceSearchesAdapter.get(lookupKey);
    }

    if (device == null && userDeviceListAdapter != null) {
      device = userDeviceListAdapter.get(lookupKey);
    }
    return device;
  }

  /**
   * Set {@link DeviceListAdapter}.
   */
  public void setDeviceListAdapter(DeviceListAdapter adapter) {
    deviceListAdapter = adapter;
  }
}
