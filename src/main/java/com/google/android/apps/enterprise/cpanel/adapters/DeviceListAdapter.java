/*
 * Lists mobile devices from the cloud directory, either all of them or one status group chosen by
 * setListType. getFetchUrl builds the request from the current type and the provider's next page
 * token, 50 results per page. getView hides the status line whenever a status filter is set.
 */
package com.google.android.apps.enterprise.cpanel.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.model.DeviceObj;
import com.google.android.apps.enterprise.cpanel.providers.DataProvider;
import com.google.android.apps.enterprise.cpanel.util.FrameworkUtil;
import com.google.android.libraries.performance.primes.NoPiiString;
import com.google.common.base.Strings;

public class DeviceListAdapter extends BaseDeviceListAdapter {

  public enum ListType {
    ALL (0),
    APPROVED (1),
    PENDING (2),
    BLOCKED (3),
    UNPROVISIONED (4),
    WIPED (5);

    private final int index;

    ListType(int index) {
      this.index = index;
    }

    public int getIndex() {
      return index;
    }

    /**
     * Maps a stored index back to a type; an unknown index such as 9 falls back to ALL.
     */
    public static ListType getListType(int index) {
      for (ListType type : values()) {
        if (type.getIndex() == index) {
          return type;
        }
      }
      return ALL;
    }
  }

  /**
   * Read on every fetch, so a change applies from the next page request on.
   */
  private ListType listType = ListType.ALL;

  public ListType getListType() {
    return this.listType;
  }

  public DeviceListAdapter(Context context, DataProvider<DeviceObj> dataProvider) {
    super(context, dataProvider);
  }

  @Override
  protected String getFetchUrl() {
    switch (listType) {
    case APPROVED:
      return getFetchURL("status:approved");
    case PENDING:
      return getFetchURL("status:pending");
    case BLOCKED:
      return getFetchURL("status:blocked");
    case UNPROVISIONED:
      return getFetchURL("status:unprovisioned");
    case WIPED:
      return getFetchURL("status:wiped");
    default:
      // ALL uses a URL with no status query, ordered by name.
      return getURLForDevices();
    }
  }

  /**
   * Every caller passes a non-empty status query, so the query parameter is always present here.
   */
  private String getFetchURL(String searchQuery) {
    return FrameworkUtil.makeCloudDirectoryUrl(
        "customer/my_customer",
        "devices/mobile",
        "projection=BASIC",
        (Strings.isNullOrEmpty(searchQuery)) ? "" : "query=" + searchQuery,
        "pageToken=" + dataProvider.getNextPageToken(),
        "maxResults=50");
  }

  private String getURLForDevices() {
    return FrameworkUtil.makeCloudDirectoryUrl(
        "customer/my_customer",
        "devices/mobile",
        "orderBy=name",
        "projection=BASIC",
        "pageToken=" + dataProvider.getNextPageToken(),
        "maxResults=50");
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View view = super.getView(position, convertView, parent);
    TextView txtSecond = (TextView) view.findViewById(R.id.txt_secondLine_status);

    // When a status filter is set, every row shares that status, so the status line is hidden.
    if (listType != ListType.ALL) {
      txtSecond.setVisibility(View.GONE);
    }
    return view;
  }

  public void setListType(ListType listType) {
    this.listType = listType;
  }

  @Override
  protected NoPiiString getNameForPrimesLatencyTracking() {
    // Names the Primes timer that fetchMore starts and that stops once a non-empty page arrives.
    return NoPiiString.fromConstant("DeviceList");
  }
}
