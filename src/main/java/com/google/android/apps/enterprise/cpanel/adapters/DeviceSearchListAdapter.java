package com.google.android.apps.enterprise.cpanel.adapters;

import android.content.Context;
import android.os.Bundle;

import com.google.android.apps.enterprise.cpanel.common.AnalyticsUtil;
import com.google.android.apps.enterprise.cpanel.model.DeviceObj;
import com.google.android.apps.enterprise.cpanel.providers.DataProvider;
import com.google.android.apps.enterprise.cpanel.util.FrameworkUtil;
import com.google.common.base.Strings;

import java.util.Locale;

/**
 * List adapter for performing search on mobile devices. It can search the devices by email,
 * by device model, by os and by user name. All these search variants return the devices containing
 * provided query string.
 */
public class DeviceSearchListAdapter extends BaseDeviceListAdapter {

  String searchQuery = "";
  private SearchType searchType = SearchType.ALL;

  /**
   * SearchType is the enum to indicate devices can be searched against
   *         their name, email, OS and Model.
   *
   */
  public enum SearchType {
    /**
     * getSearchType matches on these indices, so each index must stay unique.
     */
    ALL(0),
    NAME(1),
    EMAIL(2),
    MODEL(3),
    OS(4);
    private final int index;

    private SearchType(int index) {
      this.index = index;
    }

    public int getIndex() {
      return index;
    }

    /**
     * Retrieves the SearchType variable provided an index.
     *
     * @param index
     *          The index which provides the SearchType
     * @return Returns SearchType
     */
    public static SearchType getSearchType(int index) {
      for (SearchType searchType : SearchType.values()) {
        if (searchType.getIndex() == index) {
          return searchType;
        }
      }
      // Any unknown index, such as 7, falls back to ALL.
      return ALL;
    }
  }

  public DeviceSearchListAdapter(Context context, DataProvider<DeviceObj> dataProvider) {
    super(context, dataProvider);
  }

  /**
   * Returns the {@link #searchType}
   *
   * @return Returns SearchType variable
   */
  public SearchType getSearchType() {
    return searchType;
  }

  @Override
  protected String getFetchUrl() {
    // An analytics search event is logged every time the URL is built, which includes each page
    // fetch.
    AnalyticsUtil.trackEvent(
        AnalyticsUtil.Categories.DEVICE.getCategory(),
        AnalyticsUtil.Actions.SEARCH.getAction(),
        searchType.name());
    switch(searchType) {
      case NAME:
        return getFetchURL(SearchType.NAME);
      case EMAIL:
        return getFetchURL(SearchType.EMAIL);
      case MODEL:
        return getFetchURL(SearchType.MODEL);
      case OS:
        return getFetchURL(SearchType.OS);
      case ALL:
      default:
        return getFetchURL(SearchType.ALL);
    }
  }

  private String getFetchURL(SearchType searchType) {
    String query = "";
    // For example, MODEL with query "pixel" sends "model: pixel", while ALL sends "pixel"
    // unchanged.
    if (searchType != SearchType.ALL) {
      query = searchType.toString().toLowerCase(Locale.ROOT) + ": ";
    }
    query += searchQuery;

    // The page token comes from the data provider, so repeated calls continue the same result set
    // 50 devices at a time, ordered by name.
    String[] parameters = {
        "devices/mobile",
        "orderBy=name",
        "projection=BASIC",
        String.format("query=%s", query),
        String.format("pageToken=%s", dataProvider.getNextPageToken()),
        "maxResults=50"};
    return FrameworkUtil.makeCloudDirectoryUrl("customer/my_customer", parameters);
  }

  /**
   * Sets the {@link #searchType}.
   *
   * @param searchType
   *          The SearchType {@code Object}
   */
  public void setSearchType(SearchType searchType) {
    this.searchType = searchType;
  }

  /**
   * Set the parameters that would be used for making server calls
   *
   * @param parameters
   *          The parameters to set
   */
  public void setSearchParameters(Bundle parameters) {
    // If the "searchPrefix" key is missing, the query becomes empty rather than null.
    searchQuery = Strings.nullToEmpty(parameters.getString("searchPrefix"));
  }
}
