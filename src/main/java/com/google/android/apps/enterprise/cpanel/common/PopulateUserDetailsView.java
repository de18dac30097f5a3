/*
 * Fills a user detail view with sections for emails and aliases, phones, addresses, groups and
 * devices, and handles the actions chosen from each device's popup menu. populateView builds the
 * sections in order. The address section appears at once when the user has addresses. The group
 * and device sections start hidden and are shown through an OnLoadCallback when their list adapter
 * reports filled data. The two adapters are static, so they outlive any one instance and are
 * reused unless refreshData is set or they are null or not loaded. After groups load, one request
 * per group fetches the user's membership role; a shared counter tracks the replies so the user
 * list adapters are updated once every reply has arrived. Device entries are kept by lookup key so
 * that, after a device action succeeds, the entry can be removed (delete) or its status refreshed
 * from the server.
 */
package com.google.android.apps.enterprise.cpanel.common;

import android.support.v4.app.Fragment;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.adapters.UserDeviceListAdapter;
import com.google.android.apps.enterprise.cpanel.adapters.UserListAdapterUtil;
import com.google.android.apps.enterprise.cpanel.adapters.UsersGroupListAdapter;
import com.google.android.apps.enterprise.cpanel.dialogs.BaseActionDialog;
import com.google.android.apps.enterprise.cpanel.dialogs.DeviceActionDialog;
import com.google.android.apps.enterprise.cpanel.model.Address;
import com.google.android.apps.enterprise.cpanel.model.DeviceObj;
import com.google.android.apps.enterprise.cpanel.model.MemberObj;
import com.google.android.apps.enterprise.cpanel.model.UserGroupObj;
import com.google.android.apps.enterprise.cpanel.model.UserObj;
import com.google.android.apps.enterprise.cpanel.net.AuthenticatedHttpClient;
import com.google.android.apps.enterprise.cpanel.net.ErrorCode;
import com.google.android.apps.enterprise.cpanel.net.HttpCallback;
import com.google.android.apps.enterprise.cpanel.providers.InMemoryUserGroupDataProvider;
import com.google.android.apps.enterprise.cpanel.util.CpanelLogger;
import com.google.android.apps.enterprise.cpanel.util.DateUtils;
import com.google.android.apps.enterprise.cpanel.util.FrameworkUtil;
import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.client.methods.HttpGet;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helper class to populate and handle updates for View containing user card
 * details.
 *
 */
public class PopulateUserDetailsView extends PopulateUserDetailsDialog {

  /**
   * Static, so every instance shares it; addDeviceEntries replaces it when refreshData is set or
   * it is null or not loaded, and otherwise reuses its existing items without a fetch.
   */
  private static UserDeviceListAdapter deviceAdapter;
  /**
   * Static group adapter, replaced and reused under the same conditions as deviceAdapter;
   * getUsersGroupListAdapter exposes it to callers.
   */
  private static UsersGroupListAdapter groupAdapter;

  // Dialog opened from the device popup menu.
  private DeviceActionDialog deviceActionDialog;

  /**
   * Keep a counter for the number of responses we get for member fetches
   */
  private int membersFetched;

  protected final View view;

  private final Fragment fragment;
  /**
   * Group email to the group's row, filled by showAllGroups so membership replies can find the
   * row's member_type label.
   */
  private final Map<String, LinearLayout> groupIdToEntryMap;
  /**
   * Device lookup key to the device's row; cleared each time device entries are rebuilt, and read
   * after a dialog action to remove or restyle the row.
   */
  private final Map<String, LinearLayout> deviceIdToEntryMap;

  /**
   * The activity taken from the fragment goes to the superclass; the fragment itself is kept
   * because DeviceActionDialog is built from it.
   */
  public PopulateUserDetailsView(View userDetailsView, Fragment fragment) {
    super(userDetailsView, fragment.getActivity());
    view = userDetailsView;
    this.fragment = fragment;
    groupIdToEntryMap = new HashMap<>();
    deviceIdToEntryMap = new HashMap<>();
  }

  public UsersGroupListAdapter getUsersGroupListAdapter() {
    return groupAdapter;
  }

  /**
   * A null user leaves the view untouched. Emails, phones and addresses are added straight from
   * the user object, while groups and devices load through adapters and may finish later, so
   * refreshData only affects those two.
   */
  public void populateView(final UserObj user, boolean refreshData) {
    if (user == null) {
      return;
    }

    addEmailsAndAliases(user, false);
    addPhones(user, false);
    addAddresses(user);
    addGroups(user, refreshData);
    addDevices(user, refreshData);
  }

  /**
   * The returned callback is only invoked from notifyFilled, so a section whose list is empty or
   * fails to load stays hidden.
   */
  private OnLoadCallback createCallback(final ViewGroup sectionLayout) {
    return new OnLoadCallback() {
      @Override
      public void onLoaded() {
        sectionLayout.setVisibility(View.VISIBLE);
      }
    };
  }

  private void addDevices(UserObj user, boolean refreshData) {
    final ViewGroup deviceSection =
        addSectionToPrimaryView(
            R.drawable.quantum_ic_devices_grey600_48, R.string.cd_user_device);
    // Kept gone until the device list reports filled data, so a user with no devices shows no
    // empty device section.
    deviceSection.setVisibility(View.GONE);
    deviceSection.setClickable(false);
    addDeviceEntries(deviceSection, user, createCallback(deviceSection), refreshData);
  }

  /**
   * Clears the row map and decides whether to fetch. For example, with refreshData false and a
   * loaded adapter, no request is made and the callback is invoked directly with notifyFilled or
   * notifyEmpty depending on the adapter's contents.
   */
  protected void addDeviceEntries(final ViewGroup deviceSection, final UserObj user,
      final OnLoadCallback onLoadCallback, boolean refreshData) {
    deviceSection.findViewById(R.id.divider).setVisibility(View.GONE);
    deviceIdToEntryMap.clear();

    // After a new adapter is created, refreshData is forced true because the new adapter has no
    // data until fetchMore runs.
    if (refreshData || deviceAdapter == null || !deviceAdapter.isLoaded()) {
      deviceAdapter =
          CpanelInjector.getInstance().getDeviceListAdapterUtil().createUserDeviceListAdapter(
              user.getEmail());
      refreshData = true;
    }

    // The progress bar is looked up in the whole view, so the group and device loads show and hide
    // the same bar.
    final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
    ListCallback listCallback = new ListCallback() {
      @Override
      public void onFetchStarted() {
        progressBar.setVisibility(View.VISIBLE);
      }

      @Override
      public void onFetchStopped() {
        progressBar.setVisibility(View.GONE);
      }

      @Override
      public void notifyFilled() {
        progressBar.setVisibility(View.GONE);
        showAllDevices(deviceSection);
        if (onLoadCallback != null) {
          onLoadCallback.onLoaded();
        }
      }

      @Override
      public void notifyEmpty() {
        progressBar.setVisibility(View.GONE);
      }

      @Override
      public void notifyInitialError(String errorMessage, ErrorCode code) {
        progressBar.setVisibility(View.GONE);
      }

      @Override
      public void notifyContinuousError(String errorMessage, ErrorCode code) {
        progressBar.setVisibility(View.GONE);
      }
    };

    // Registered before fetchMore so that the fetch's start, fill, empty and error notifications
    // reach this listener.
    deviceAdapter.registerListCallback(listCallback);

    if (refreshData) {
      deviceAdapter.fetchMore();
    } else {
      if (deviceAdapter.isEmpty()) {
        listCallback.notifyEmpty();
      } else {
        listCallback.notifyFilled();
      }
    }
  }

  /**
   * Adds one row per adapter item, titled by the device model. The subtitle is formatted from the
   * last sync text and the OS; a device with no OS gets an empty second value. Example: a null OS
   * and an empty formatted sync date give the format string filled with the unknown-sync text and
   * "".
   */
  private void showAllDevices(final ViewGroup deviceSection) {
    int count = deviceAdapter.getCount();
    for (int i = 0; i < count; ++i) {
      final DeviceObj device = deviceAdapter.getItem(i);
      String lastSync =  DateUtils.formatShortDateLikeGmail(device.getLastSync()).toString();
      // An empty formatted sync time is replaced by the unknown-sync text, so the subtitle never
      // shows an empty date.
      if (Strings.isNullOrEmpty(lastSync)) {
        lastSync = activity.getString(R.string.sync_time_unknown);
      }
      String secondaryLine = "";
      if (!Strings.isNullOrEmpty(device.getOS())) {
        secondaryLine = device.getOS();
      }
      // The more-options icon carries the click listener that opens the device popup menu.
      LinearLayout entry =
          addEntryToSection(deviceSection, device.getModel(),
              String.format(activity.getString(R.string.user_device_details_subtitle), lastSync,
                  secondaryLine), R.drawable.quantum_ic_more_vert_grey600_48,
              R.string.cd_more_options, null,
              createDeviceClickListener(device), true);

      // A second device with the same lookup key overwrites the earlier row in the map, so later
      // updates reach only the last row added.
      deviceIdToEntryMap.put(device.getLookupKey(), entry);
      TextView deviceType = (TextView) entry.findViewById(R.id.device_status);
      deviceType.setVisibility(View.VISIBLE);
      // The label is made visible first because setDeviceStatus hides it again for APPROVED
      // devices.
      setDeviceStatus(deviceType, device);
    }
  }

  private void addGroups(final UserObj user, boolean refreshData) {
    final ViewGroup groupSection =
        addSectionToPrimaryView(R.drawable.logo_group_grey, R.string.cd_icon_group);
    groupSection.setVisibility(View.GONE);
    addGroupEntries(groupSection, user, refreshData, createCallback(groupSection));
  }

  /**
   * Works like addDeviceEntries, but a filled list also starts the per-group membership requests;
   * onFetchStarted does not show the progress bar here.
   */
  protected void addGroupEntries(final ViewGroup groupSection, final UserObj user,
      boolean refreshData, final OnLoadCallback onLoadCallback) {
    groupSection.findViewById(R.id.divider).setVisibility(View.GONE);
    groupIdToEntryMap.clear();

    if (groupAdapter == null || refreshData || !groupAdapter.isLoaded()) {
      groupAdapter = CpanelInjector.getInstance().getUsersGroupListAdapter(activity,
          new InMemoryUserGroupDataProvider(), user.getEmail());
      refreshData = true;
    }


    final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
    ListCallback listCallback = new ListCallback() {
      @Override
      public void onFetchStarted() {
      }

      @Override
      public void onFetchStopped() {
        progressBar.setVisibility(View.GONE);
      }

      @Override
      public void notifyFilled() {
        // The user's groups are cleared before the membership replies arrive; only groups whose
        // reply succeeds are added back, so a failed reply leaves that group off the user.
        user.clearGroups();
        progressBar.setVisibility(View.GONE);
        showAllGroups(groupSection);
        if (onLoadCallback != null) {
          onLoadCallback.onLoaded();
        }
        // Runs after showAllGroups so the group rows already exist in groupIdToEntryMap when role
        // replies come back.
        fetchMembershipForEachGroup(user);
      }

      @Override
      public void notifyEmpty() {
        progressBar.setVisibility(View.GONE);
        user.clearGroups();
      }

      @Override
      public void notifyInitialError(String errorMessage, ErrorCode code) {
        progressBar.setVisibility(View.GONE);
      }

      @Override
      public void notifyContinuousError(String errorMessage, ErrorCode code) {
        progressBar.setVisibility(View.GONE);
      }
    };

    groupAdapter.registerListCallback(listCallback);

    if (refreshData) {
      groupAdapter.fetchMore();
    } else {
      if (groupAdapter.isEmpty()) {
        listCallback.notifyEmpty();
      } else {
        listCallback.notifyFilled();
      }
    }
  }

  /**
   * Each row shows the group name and email with no icon (-1) and opens the group details dialog
   * when clicked.
   */
  private void showAllGroups(final ViewGroup groupSection) {
    int totalGroups = groupAdapter.getCount();
    for (int i = 0; i < totalGroups; ++i) {
      final UserGroupObj group = groupAdapter.getItem(i);
      LinearLayout entry =
          addEntryToSection(groupSection, group.getName(), group.getEmail(),
              -1, -1, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  CpanelInjector.getInstance().createGroupDetailsDialog(group, null)
                      .initAndShow();
                }
              }, null, false);
      groupIdToEntryMap.put(group.getEmail(), entry);
    }
  }

  /**
   * Fetches the member info for each group to which the current user belongs
   * in order to update various group-related attributes of the user object.
   */
  private void fetchMembershipForEachGroup(final UserObj user) {
    // The total is captured once and the counter reset. Every reply, success or error, increments
    // the counter, and the user list adapters are updated only when it reaches the total. Example:
    // with 3 groups, where 2 succeed and 1 fails, the update happens on the third reply, whatever
    // its order.
    final int totalGroups = groupAdapter.getCount();
    membersFetched = 0;
    for (int i = 0; i < totalGroups; i++) {
      final UserGroupObj group = groupAdapter.getItem(i);
      // The URL is built from the group's email and the user's email, asking for that user's
      // membership in that group.
      String url = FrameworkUtil.makeCloudDirectoryUrl("groups", group.getEmail(),
          "members", user.getEmail());
      HttpGet request = new HttpGet(url);
      HttpCallback<MemberObj> httpCallback = new HttpCallback<MemberObj>() {
        @Override
        protected MemberObj parseResponse(String httpResponse) throws ParseException {
          return MemberObj.parse(httpResponse);
        }

        @Override
        public synchronized void onSuccess() {
          // The role name is stored on the group before the group is added to the user, so the
          // user's group list carries the role.
          group.setRole(getResponse().getRole().name());
          LinearLayout entry = groupIdToEntryMap.get(group.getEmail());
          if (entry != null) {
            TextView memberType = (TextView) entry.findViewById(R.id.member_type);
            setMemberTypeText(memberType, getResponse().getRole());
          }

          user.addGroup(group, false);
          membersFetched++;

          UserListAdapterUtil util = CpanelInjector.getInstance().getUserListAdapterUtil();
          // The update only happens when the user list adapter holds this user under its lookup
          // key.
          if (membersFetched == totalGroups && (util.
              getUserListAdapter(activity).get(user.getLookupKey())) != null) {
            util.updateAdapters(user);
          }
        }

        @Override
        public void onError(ErrorCode errorCode) {
          // Counted even on failure so that one bad reply does not stop the final adapter update.
          membersFetched++;

          // This means there was a server side error, but should still refresh the list items
          UserListAdapterUtil util = CpanelInjector.getInstance().getUserListAdapterUtil();
          if (membersFetched == totalGroups && (util.getUserListAdapter(activity).
              get(user.getLookupKey())) != null) {
            util.updateAdapters(user);
          }
        }
      };

      CpanelInjector.getInstance().getAuthenticatedHttpClient(request, httpCallback,
          activity).execute();
    }
  }

  /**
   * Only MANAGER and OWNER get a label and the accent colour; any other role leaves the
   * member_type text as it was.
   */
  private void setMemberTypeText(TextView text, MemberObj.Role role) {
    switch (role) {
      case MANAGER:
        text.setText(activity.getString(R.string.role_manager));
        text.setTextColor(activity.getResources().getColor(R.color.app_fab_color));
        break;

      case OWNER:
        text.setText(activity.getString(R.string.role_owner));
        text.setTextColor(activity.getResources().getColor(R.color.app_fab_color));
        break;

      default:
        // Other roles show no member type.
        break;
    }
  }

  /**
   * APPROVED hides the label; each other known status gets its own text, and any status outside
   * the listed cases shows the unknown text. The accent colour is set in every case, even when the
   * label is hidden.
   */
  private void setDeviceStatus(TextView text, DeviceObj device) {
    switch (device.getStatusType()) {
      case APPROVED:
        text.setVisibility(View.GONE);
        break;

      case BLOCKED:
        text.setText(activity.getString(R.string.status_blocked));
        break;

      case PENDING:
        text.setText(activity.getString(R.string.status_pending));
        break;

      case WIPED:
        text.setText(activity.getString(R.string.status_wiped));
        break;

      case WIPING:
        text.setText(activity.getString(R.string.status_wiping));
        break;

      case UNPROVISIONED:
        text.setText(activity.getString(R.string.status_unprovisioned));
        break;

      default:
        text.setText(activity.getString(R.string.status_unknown));
        break;
    }
    text.setTextColor(activity.getResources().getColor(R.color.app_fab_color));
  }

  /**
   * The address section is created only when the user has at least one address, and unlike the
   * group and device sections it is visible at once.
   */
  private void addAddresses(UserObj user) {
    List<Address> addresses = user.getAddresses();
    if (!addresses.isEmpty()) {
      ViewGroup addressSection =
          addSectionToPrimaryView(R.drawable.quantum_ic_location_on_grey600_48,
              R.string.cd_user_address);
      addAddressEntries(addressSection, user);
    }
  }

  protected void addAddressEntries(ViewGroup addressSection, UserObj user) {
    List<Address> addresses = user.getAddresses();
    for (int i = 0; i < addresses.size(); ++i) {
      // Each address row shows the display text with its type label, without an icon or a click
      // action.
      addEntryToSection(addressSection, addresses.get(i).getInfoToDisplay(),
          Address.AddressType.getDisplayAddressType(addresses.get(i).getType()),
          -1, -1, null, null, false);
    }
  }

  private View.OnClickListener createDeviceClickListener(final DeviceObj device) {
    return new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showPopup(v, device);
      }
    };
  }

  /**
   * Trims the inflated menu by device status. Example: a PENDING device loses both wipe items but
   * keeps approve and block. Statuses outside the listed cases lose approve, block and both wipes,
   * leaving only the other items of the menu.
   */
  private void showPopup(View v, final DeviceObj device) {
    PopupMenu popup = new PopupMenu(activity, v);
    popup.inflate(R.menu.menu_device_overflow);

    switch (device.getStatusType()) {
      case APPROVED:
        popup.getMenu().removeItem(R.id.menu_device_approve);
        break;

      case BLOCKED:
        popup.getMenu().removeItem(R.id.menu_device_block);
        break;

      case PENDING:
        popup.getMenu().removeItem(R.id.menu_device_account_wipe);
        popup.getMenu().removeItem(R.id.menu_device_full_wipe);
        break;

      default:
        popup.getMenu().removeItem(R.id.menu_device_approve);
        popup.getMenu().removeItem(R.id.menu_device_block);
        popup.getMenu().removeItem(R.id.menu_device_account_wipe);
        popup.getMenu().removeItem(R.id.menu_device_full_wipe);
    }

    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
      @Override
      public boolean onMenuItemClick(final MenuItem item) {
        // Each recognised item builds a dialog for this device, stores it in deviceActionDialog
        // and records an analytics event labelled as coming from the popup.
        final Action.ActionType action;
        if (item.getItemId() == R.id.menu_device_approve) {
          action = Action.ActionType.APPROVE;
          deviceActionDialog = getDeviceActionDialog(device, action);
          AnalyticsUtil.trackEvent(AnalyticsUtil.Categories.DEVICE.getCategory(),
              AnalyticsUtil.Actions.APPROVE.getAction(),
              AnalyticsUtil.Labels.POPUP.getLabel());
        } else if (item.getItemId() == R.id.menu_device_block) {
          action = Action.ActionType.BLOCK;
          deviceActionDialog = getDeviceActionDialog(device, action);
          AnalyticsUtil.trackEvent(AnalyticsUtil.Categories.DEVICE.getCategory(),
              AnalyticsUtil.Actions.BLOCK.getAction(),
              AnalyticsUtil.Labels.POPUP.getLabel());
        } else if (item.getItemId() == R.id.menu_device_account_wipe) {
          action = Action.ActionType.ACCOUNT_WIPE;
          deviceActionDialog = getDeviceActionDialog(device, action);
          AnalyticsUtil.trackEvent(AnalyticsUtil.Categories.DEVICE.getCategory(),
              AnalyticsUtil.Actions.ACCOUNT_WIPE.getAction(),
              AnalyticsUtil.Labels.POPUP.getLabel());
        } else if (item.getItemId() == R.id.menu_device_full_wipe) {
          action = Action.ActionType.DEVICE_WIPE;
          deviceActionDialog = getDeviceActionDialog(device, action);
          AnalyticsUtil.trackEvent(AnalyticsUtil.Categories.DEVICE.getCategory(),
              AnalyticsUtil.Actions.DEVICE_WIPE.getAction(),
              AnalyticsUtil.Labels.POPUP.getLabel());
        } else if (item.getItemId() == R.id.menu_device_delete) {
          action = Action.ActionType.DELETE;
          deviceActionDialog = getDeviceActionDialog(device, action);
          AnalyticsUtil.trackEvent(AnalyticsUtil.Categories.DEVICE.getCategory(),
              AnalyticsUtil.Actions.DELETE.getAction(),
              AnalyticsUtil.Labels.POPUP.getLabel());
        }

        deviceActionDialog.initAndShow();
        // Returning false reports the click as not consumed, after the dialog has already been
        // shown.
        return false;
      }
    });
    popup.show();
  }

  /**
   * Wraps the single device in a list for the dialog. On success, a delete removes the device's
   * row, and any other action refreshes the device's status from the server.
   */
  private DeviceActionDialog getDeviceActionDialog(final DeviceObj device,
      final Action.ActionType action) {
    List<DeviceObj> deviceList = new ArrayList<>();
    deviceList.add(device);
    BaseActionDialog.Callback callback = new BaseActionDialog.Callback() {
      @Override
      public void onActionSuccessfullyCompleted() {
        if (action == Action.ActionType.DELETE) {
          LinearLayout entry = deviceIdToEntryMap.get(device.getLookupKey());
          // The parent check skips rows that are no longer attached to a layout.
          if (entry != null && entry.getParent() != null) {
            ViewGroup parent = (ViewGroup) entry.getParent();
            parent.removeView(entry);
          }
        } else {
          updateStatus(device);
        }
      }
    };
    return new DeviceActionDialog(fragment, deviceList, action, callback);
  }

  /**
   * Refreshes the status of a single device.
   */
  private void updateStatus(final DeviceObj device) {
    // Fetches the device again with its own refresh request. A response that is not valid JSON is
    // logged and parsed as an empty JSONObject, so onSuccess still builds a DeviceObj from it.
    HttpCallback<JSONObject> callback = new HttpCallback<JSONObject>() {
      @Override
      protected JSONObject parseResponse(String httpResponse) throws ParseException {
        try {
          return new JSONObject(httpResponse);
        } catch (JSONException e) {
          CpanelLogger.logw("Error parsing response " + httpResponse);
          CpanelLogger.logw(e.toString());
          return new JSONObject();
        }
      }

      @Override
      public void onSuccess() {
        JSONObject jsonObject = getResponse();
        DeviceObj refreshedDevice = new DeviceObj(jsonObject);

        // The row is found with the old device's lookup key, since the map was filled from the
        // original objects.
        LinearLayout entry = deviceIdToEntryMap.get(device.getLookupKey());

        TextView deviceType = (TextView) entry.findViewById(R.id.device_status);
        deviceType.setVisibility(View.VISIBLE);
        setDeviceStatus(deviceType, refreshedDevice);

        ImageView imageView = (ImageView) entry.findViewById(R.id.entry_image);
        // The click listener is replaced so the next popup trims its menu by the refreshed status
        // rather than the old one.
        imageView.setOnClickListener(createDeviceClickListener(refreshedDevice));

        // Both the shared device adapters and this view's deviceAdapter receive the refreshed
        // device, so reuse without refreshData shows the new status.
        CpanelInjector.getInstance().getDeviceListAdapterUtil().
            updateAdapters(refreshedDevice);
        deviceAdapter.update(refreshedDevice);
      }

      @Override
      public void onError(ErrorCode errorCode) {
        CpanelLogger.logw(errorCode.getErrorMessage());
      }
    };

    // Built with the application context instead of the activity, and executed once per call.
    AuthenticatedHttpClient client = new AuthenticatedHttpClient(device.getRefreshRequest(),
        callback, CPanelApplication.getCPanelApplicationContext());
    client.execute();
  }

  /**
   * Listener for cases when a section has finished loading.
   */
  interface OnLoadCallback {

    /**
     * Invoked from a section's notifyFilled, after its entries have been added; the callback from
     * createCallback makes the section visible.
     */
    void onLoaded();
  }
}
