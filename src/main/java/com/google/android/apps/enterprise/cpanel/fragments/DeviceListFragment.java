/*
 * Shows managed devices in one of three modes, chosen from the arguments bundle. With no search
 * arguments it is a filterable device list, with a filter spinner added to the home toolbar. A
 * searchPage flag gives a recent-searches page, and a non-empty searchPrefix gives search results
 * with a search-type spinner taken from the search activity's toolbar. getOrCreateAdapter picks
 * the adapter for the mode, and many methods cast `adapter` to the matching type. Selecting
 * devices changes the menu, title, navigation and back behaviour. Menu actions open a
 * DeviceActionDialog over the selected devices; its parameters pass through a static field from
 * onPause to the next onCreate.
 */
package com.google.android.apps.enterprise.cpanel.fragments;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.android.messageformat.MessageFormat;
import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.activities.BaseActivity;
import com.google.android.apps.enterprise.cpanel.activities.DeviceSearchFilterActivity;
import com.google.android.apps.enterprise.cpanel.activities.DrawerToggleHandler;
import com.google.android.apps.enterprise.cpanel.activities.HomeActivity;
import com.google.android.apps.enterprise.cpanel.activities.TwoPaneActivity;
import com.google.android.apps.enterprise.cpanel.adapters.BaseListAdapter;
import com.google.android.apps.enterprise.cpanel.adapters.DeviceListAdapter;
import com.google.android.apps.enterprise.cpanel.adapters.DeviceSearchListAdapter;
import com.google.android.apps.enterprise.cpanel.common.Action;
import com.google.android.apps.enterprise.cpanel.common.AnalyticsUtil;
import com.google.android.apps.enterprise.cpanel.dialogs.BaseActionDialog;
import com.google.android.apps.enterprise.cpanel.dialogs.DeviceActionDialog;
import com.google.android.apps.enterprise.cpanel.model.ActionDialogParameters;
import com.google.android.apps.enterprise.cpanel.model.DeviceObj;
import com.google.android.apps.enterprise.cpanel.util.AccessibilityUtil;
import com.google.android.apps.enterprise.cpanel.util.IntentUtil;
import com.google.android.apps.enterprise.cpanel.util.Preference;
import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment class showing a list of devices and providing search functionality.
 */
public class DeviceListFragment extends BaseListFragment<DeviceObj> {

  /**
   * Saved-state key holding the DeviceListAdapter.ListType name, written only when the adapter is
   * a DeviceListAdapter.
   */
  private static final String DEVICE_LIST_TYPE = "deviceListType";
  /**
   * Saved-state key holding the DeviceSearchListAdapter.SearchType name, written only when the
   * adapter is a DeviceSearchListAdapter.
   */
  private static final String DEVICE_SEARCH_TYPE = "deviceSearchType";
  /**
   * Static, so it is shared by every instance and outlives a recreated fragment. onPause writes it
   * from the open dialog, or null when there is none, and onCreate reshows a dialog whenever it is
   * non-null.
   */
  private static ActionDialogParameters<DeviceObj> actionDialogParameters;
  /**
   * Most recent action dialog opened from the menu. onPause persists its parameters and onDestroy
   * dismisses its progress dialog.
   */
  DeviceActionDialog deviceActionDialog;
  Spinner deviceFilterSpinner;
  private Spinner deviceSearchSpinner;
  /**
   * True when the arguments set searchPage. It makes getOrCreateAdapter return the recent-searches
   * adapter even though isShowingSearchResults is also true.
   */
  private boolean isShowingSearchEmptyPage;
  /**
   * The fragment arguments; null means plain list mode, and isShowingSearchResults reads its keys.
   */
  private Bundle searchParameters;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    searchParameters = getArguments();
    if (searchParameters != null) {
      isShowingSearchEmptyPage = searchParameters.getBoolean("searchPage");
    }

    // Clears the adapter on a fresh start or when the prefix differs from the saved one. For
    // example, saved "abc" with new "abd" clears it, while a rotation keeping "abc" keeps the
    // loaded results.
    if (searchParameters != null && hasSearchParametersChanged(savedInstanceState)) {
      getOrCreateAdapter().clear();
    }

    // From here on the code relies on the `adapter` field. The casts below assume the mode matches
    // the key that was saved.
    super.onCreate(savedInstanceState);
    // Restores the list filter by enum name; valueOf throws if the stored string names no
    // ListType.
    if (savedInstanceState != null
      && !Strings.isNullOrEmpty(savedInstanceState.getString(DEVICE_LIST_TYPE))) {
      ((DeviceListAdapter) adapter)
        .setListType(DeviceListAdapter.ListType.valueOf(savedInstanceState.getString(DEVICE_LIST_TYPE)));
    }

    // Only search mode saves this key, so the host is assumed to be a DeviceSearchFilterActivity.
    if (savedInstanceState != null
      && !Strings.isNullOrEmpty(savedInstanceState.getString(DEVICE_SEARCH_TYPE))) {
      DeviceSearchListAdapter.SearchType type =
        DeviceSearchListAdapter.SearchType.valueOf(savedInstanceState.getString(DEVICE_SEARCH_TYPE));
      ((DeviceSearchListAdapter) adapter).setSearchType(type);
      // For handling rotation.
      DeviceSearchFilterActivity activity = (DeviceSearchFilterActivity) getActivity();
      // The activity gets the same type as the adapter, so both agree after a rotation.
      activity.setSearchType(type);
    }
    // The dialog parameters are kept in a static field on onPause,
    // and the dialog is restored here.
    if (DeviceListFragment.actionDialogParameters != null) {
      // Rebuilds the dialog from the persisted parameters rather than from the current selection.
      deviceActionDialog = new DeviceActionDialog(this, DeviceListFragment.actionDialogParameters);
      deviceActionDialog.initAndShow();
    }
  }

  @Override
  protected BaseListAdapter<DeviceObj> getOrCreateAdapter() {
    // The recent-searches check comes first because isShowingSearchResults is also true when
    // searchPage is set. That adapter is keyed by the active account.
    if (isShowingSearchEmptyPage) {
      return injector.getDeviceListAdapterUtil()
              .createRecentDeviceSearchesListAdapter((String) Preference.ACTIVE_ACCOUNT.get());
    } else if(isShowingSearchResults()){
      return injector.getDeviceListAdapterUtil()
              .getSearchResultsListAdapter(searchParameters);
    } else {
      return injector.getDeviceListAdapterUtil().getDeviceListAdapter(getActivity());
    }
  }

  @Override
  public void setupToolbar(final boolean isTopLevel) {
    super.setupToolbar(isTopLevel);
    
    // In a two-pane layout the search results hide this fragment's toolbar entirely.
    if(TwoPaneActivity.isTwoPaneLayout(getActivity()) && isShowingSearchResults()){
      getToolbar().setVisibility(View.GONE);
    }    
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Order matters: in search mode the navigation button closes the search activity even with
        // items selected. Otherwise it clears a selection before it falls back to opening the
        // drawer.
        if (isShowingSearchResults()) {
          getActivity().finish();
        } else if (isDeviceSelected()) {
          unselectDevices();
        } else {
          ((DrawerToggleHandler)getActivity()).showDrawer(true);
        }
      }
    });
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View v = super.onCreateView(inflater, container, savedInstanceState);

    // Search results turn off pull-to-refresh. The search spinner is wired only when the activity
    // toolbar holds spinner_search; otherwise deviceSearchSpinner stays null.
    if (isShowingSearchResults()) {
      swipeRefreshLayout.setEnabled(false);

      DeviceSearchFilterActivity activity = (DeviceSearchFilterActivity) getActivity();
      if (activity.getToolbar() != null
          && activity.getToolbar().findViewById(R.id.spinner_search) != null) {
        initSpinnerForSearch(activity, activity.getSearchType());
      }
    } else {
      initSpinner();
    }

    return v;
  }

  /**
   * Builds the list-mode filter spinner in code and inserts it at toolbar index 0, before the
   * toolbar's other children. The arrow tint follows the two-pane layout, and right padding leaves
   * room for the arrow.
   */
  private void initSpinner() {
    HomeActivity activity = (HomeActivity) getActivity();
    deviceFilterSpinner = new Spinner(activity);
    ArrayAdapter<String> deviceFilterArray =
        new ArrayAdapter<>(getActivity(), R.layout.spinner_item_selected,
            R.id.txt_spinner_item);
    deviceFilterArray.setDropDownViewResource(R.layout.spinner_dropdown_item);
    deviceFilterArray.addAll(getResources().getStringArray(R.array.device_list_types));
    deviceFilterSpinner.setAdapter(deviceFilterArray);
    deviceFilterSpinner.getBackground()
        .setColorFilter(
            getResources().getColor(
                activity.isTwoPaneLayout()
                    ? R.color.app_primary_color : R.color.quantum_white_100),
            PorterDuff.Mode.SRC_ATOP);
    deviceFilterSpinner.setPadding(0, 0, getResources().getDimensionPixelOffset(R.dimen
                                                                                    .padding_spinner_arrow), 0);

    toolbar.addView(deviceFilterSpinner, 0);

    deviceFilterSpinner.setOnItemSelectedListener(
        new AdapterView.OnItemSelectedListener() {
          @Override
          public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            // Maps the spinner position to a ListType. The type changes only when it differs, but
            // the analytics event is sent on every selection callback.
            if (!isShowingSearchResults()) {
              DeviceListAdapter listAdapter = (DeviceListAdapter) adapter;
              DeviceListAdapter.ListType newListType = DeviceListAdapter.ListType.getListType
                  (position);
              if (listAdapter.getListType() != newListType) {
                setListType(newListType);
              }
              AnalyticsUtil.trackEvent(AnalyticsUtil.Categories.DEVICE.getCategory(),
                  AnalyticsUtil.Actions.FILTER.getAction(), newListType.name());
            }
          }

          @Override
          public void onNothingSelected(AdapterView<?> adapterView) {

          }
        });

    // Starts the spinner on the adapter's current type. setListType then returns early because the
    // type is unchanged, so this does not refresh.
    if (!isShowingSearchResults()) {
      DeviceListAdapter.ListType deviceListType = ((DeviceListAdapter) adapter).getListType();
      deviceFilterSpinner.setSelection(deviceListType.getIndex());
      setListType(deviceListType);
    }
  }

  /**
   * A no-op for the current type. Otherwise it clears the highlighted row (-1) and refreshes,
   * because the new filter lists different devices.
   */
  private void setListType(DeviceListAdapter.ListType listType) {
    if (((DeviceListAdapter) adapter).getListType() == listType) {
      return;
    }
    DeviceListAdapter deviceListAdapter = (DeviceListAdapter) adapter;
    deviceListAdapter.setListType(listType);
    selectedItemPosition = -1;
    performRefresh();
  }

  /**
   * Only records the type on the adapter; the search spinner listener re-runs the query itself.
   */
  private void setDeviceSearchType(DeviceSearchListAdapter.SearchType searchType) {
    if (((DeviceSearchListAdapter) adapter).getSearchType() == searchType) {
      return;
    }
    ((DeviceSearchListAdapter) adapter).setSearchType(searchType);
  }

  @Override
  public void onPause() {
    // Copying the parameters lets onCreate reshow the dialog after recreation. Clearing them to
    // null stops a later instance from reshowing a dialog that is already closed.
    if (deviceActionDialog != null) {
      DeviceListFragment.actionDialogParameters = deviceActionDialog.getParameters();
    } else {
      DeviceListFragment.actionDialogParameters = null;
    }
    super.onPause();
  }

  @Override
  public void notifyEmpty() {
    super.notifyEmpty();
    // An empty list in list mode hides the parent's detail frame. This is skipped while resuming
    // or when detached.
    if (!isShowingSearchResults() && !isResuming() && isAdded()) {
      getParentActivity().hideRightFrame();
    }
  }

  @Override
  public String getTitle() {

    // Should not get title if current fragment is not added to an
    // activity, for example if back is pressed while we are resuming.
    if(!isAdded()) {
      return "";
    }

    // With a selection the title is the count. Under accessibility it is a named-argument
    // sentence; otherwise it is the bare number, such as "3" for three devices.
    if (isDeviceSelected()) {
      if (AccessibilityUtil.isAccessibilityEnabled(toolbar)) {
        return MessageFormat.formatNamedArgs(getActivity(), R.string.cd_n_items_selected,
            "ENTITY_TYPE",
            "DEVICES", "SELECTED_COUNT", getOrCreateAdapter().getSelectedObjectCount());
      } else {
        return Integer.toString(getOrCreateAdapter().getSelectedObjectCount());
      }
    } else if (isShowingSearchResults()) {
      // A search with a prefix shows it in the title; without one, the filtered-results title is
      // used.
      if (searchParameters != null &&
          searchParameters.getString("searchPrefix") != null) {
        return getString(R.string.title_search_results, searchParameters
            .getString("searchPrefix"));
      } else {
        return getString(R.string.title_search_results_filtered);
      }
    } else {
      return getString(R.string.title_devices);
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // The prefix is stored as empty when null, so hasSearchParametersChanged compares like with
    // like on recreation.
    if (searchParameters != null) {
      String searchPrefix = Strings.nullToEmpty(searchParameters.getString("searchPrefix"));
      outState.putString("searchPrefix", searchPrefix);
    }
    // Enum names are stored so onCreate can rebuild the type with valueOf.
    if (adapter instanceof DeviceListAdapter) {
      outState.putString(DEVICE_LIST_TYPE, ((DeviceListAdapter) adapter).getListType().name());
    }

    if (adapter instanceof DeviceSearchListAdapter) {
      outState.putString(DEVICE_SEARCH_TYPE, ((DeviceSearchListAdapter) adapter).getSearchType()
          .name());
    }
    super.onSaveInstanceState(outState);
  }

  @Override
  protected int getEmptyMessageId() {
    if (isShowingSearchResults()) {
      // isShowingSearchResults guarantees searchParameters is non-null here. With an empty prefix
      // (the searchPage case) the generic empty text is used.
      if (Strings.isNullOrEmpty(searchParameters.getString("searchPrefix"))) {
        return R.string.empty;
      } else {
        return R.string.device_search_empty;
      }
    } else {
      DeviceListAdapter.ListType listType = ((DeviceListAdapter) adapter).getListType();
      // Each filter has its own empty message, and any other type falls back to device_empty.
      switch (listType) {
        case APPROVED:
          return R.string.device_approved_empty;
        case PENDING:
          return R.string.device_pending_empty;
        case BLOCKED:
          return R.string.device_blocked_empty;
        case UNPROVISIONED:
          return R.string.device_unprovisioned_empty;
        case WIPED:
          return R.string.device_wiped_empty;
        default:
          return R.string.device_empty;
      }
    }
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    HomeActivity activity = (HomeActivity) getActivity();
    // Nothing is built when the activity is gone or finishing. The cast assumes the host is a
    // HomeActivity.
    if (activity == null || activity.isFinishing()) {
      return;
    }
    // Clearing first drops items left from the previous state, because the menu is rebuilt
    // whenever the selection changes.
    menu.clear();
    // Search mode shows no items, only the up arrow. Its early return also skips setTitle and the
    // super call.
    if (isShowingSearchResults()) {
      activity.showDrawerToggle(false);
      ((BaseActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      return;
    } else {
      // A top-level fragment fills the toolbar's own menu; otherwise it fills the menu passed in,
      // with the grey item variant.
      final Menu menuToBePopulated = isTopLevel ? toolbar.getMenu() : menu;

      if (isDeviceSelected()) {
        activity.showDrawerToggle(false);
        if (isTopLevel) {
          inflater.inflate(R.menu.menu_device_list_selected, menuToBePopulated);
        } else {
          inflater.inflate(R.menu.menu_device_list_selected_grey, menuToBePopulated);
        }

        // Actions are removed by the statuses present. A device outside approved, blocked and
        // pending removes approve, block and both wipes. Mixing one approved and one pending
        // device removes approve and both wipes but keeps block.
        if (isAnyUserWithNoActionStatusSelected()) {
          menuToBePopulated.removeItem(R.id.menu_device_approve);
          menuToBePopulated.removeItem(R.id.menu_device_account_wipe);
          menuToBePopulated.removeItem(R.id.menu_device_full_wipe);
          menuToBePopulated.removeItem(R.id.menu_device_block);
        } else {
          if (isAnyApprovedUserSelected()) {
            menuToBePopulated.removeItem(R.id.menu_device_approve);
          }
          if (isAnyBlockedUserSelected()) {
            menuToBePopulated.removeItem(R.id.menu_device_block);
          }
          if (isAnyPendingUserSelected()) {
            menuToBePopulated.removeItem(R.id.menu_device_account_wipe);
            menuToBePopulated.removeItem(R.id.menu_device_full_wipe);
          }
        }

        ((BaseActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The detail frame is hidden while a selection is active.
        activity.setRightFrameVisibility(View.GONE);
      } else {
        activity.showDrawerToggle(true);
        if (isTopLevel) {
          inflater.inflate(R.menu.menu_device_list, menu);
        } else {
          inflater.inflate(R.menu.menu_device_list_landscape, menu);
        }
        // With no selection, a two-pane layout shows the detail frame again.
        if (activity.isTwoPaneLayout()) {
          activity.setRightFrameVisibility(View.VISIBLE);
        }
      }
    }
    setTitle();
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // With a selection the home button clears it instead of navigating.
    if (isDeviceSelected() && item.getItemId() == android.R.id.home) {
      unselectDevices();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  protected boolean isShowingSearchResults() {
    // A bundle with neither the flag nor a non-empty prefix counts as list mode.
    return searchParameters != null && (searchParameters.getBoolean("searchPage")
                                            || !Strings.isNullOrEmpty
        (searchParameters.getString("searchPrefix")));
  }

  @Override
  public boolean onMenuItemSelected(MenuItem item) {
    // Search opens the filter activity. Each action item builds a dialog over the current
    // selection and shows it, and the dialog is kept in the field so onPause can persist it.
    if (item.getItemId() == R.id.menu_device_search) {
      IntentUtil.startDeviceSearchFilterActivity(getActivity());
      return true;
    } else if (item.getItemId() == R.id.menu_device_approve) {
      deviceActionDialog = getDeviceActionDialog(Action.ActionType.APPROVE);
    } else if (item.getItemId() == R.id.menu_device_block) {
      deviceActionDialog = getDeviceActionDialog(Action.ActionType.BLOCK);
    } else if (item.getItemId() == R.id.menu_device_delete) {
      deviceActionDialog = getDeviceActionDialog(Action.ActionType.DELETE);
    } else if (item.getItemId() == R.id.menu_device_account_wipe) {
      deviceActionDialog = getDeviceActionDialog(Action.ActionType.ACCOUNT_WIPE);
    } else if (item.getItemId() == R.id.menu_device_full_wipe) {
      deviceActionDialog = getDeviceActionDialog(Action.ActionType.DEVICE_WIPE);
    } else {
      return super.onMenuItemSelected(item);
    }
    deviceActionDialog.initAndShow();
    return true;
  }

  private DeviceActionDialog getDeviceActionDialog(Action.ActionType actionType) {
    // After a successful action the selection is cleared and the list reloaded, so it shows the
    // devices' new statuses.
    BaseActionDialog.Callback callback = new BaseActionDialog.Callback() {
      @Override
      public void onActionSuccessfullyCompleted() {
        unselectDevices();
        performRefresh();
      }
    };
    return new DeviceActionDialog(this, getDeviceList(), actionType, callback);
  }

  private List<DeviceObj> getDeviceList() {
    List<DeviceObj> deviceList = new ArrayList<>();
    // Builds the list by looking up each selected key in the adapter, in the order selectedObjects
    // yields the keys.
    for (String key : getOrCreateAdapter().selectedObjects) {
      deviceList.add((DeviceObj) getOrCreateAdapter().get(key));
    }
    return deviceList;
  }
  
  /**
   * Each of these checks rebuilds the selected list and scans it, returning true at the first
   * device with that status.
   */
  private boolean isAnyApprovedUserSelected() {
    for (DeviceObj device : getDeviceList()) {
      if (device.getStatusType() == DeviceObj.Status.APPROVED) {
        return true;
      }
    }
    return false;
  }

  private boolean isAnyPendingUserSelected() {
    for (DeviceObj device : getDeviceList()) {
      if (device.getStatusType() == DeviceObj.Status.PENDING) {
        return true;
      }
    }
    return false;
  }

  private boolean isAnyBlockedUserSelected() {
    for (DeviceObj device : getDeviceList()) {
      if (device.getStatusType() == DeviceObj.Status.BLOCKED) {
        return true;
      }
    }
    return false;
  }
  
  /**
   * Matches a device whose status is none of the three with menu actions.
   */
  private boolean isAnyUserWithNoActionStatusSelected() {
    for (DeviceObj device : getDeviceList()) {
      if (device.getStatusType() != DeviceObj.Status.APPROVED &&
          device.getStatusType() != DeviceObj.Status.BLOCKED &&
          device.getStatusType() != DeviceObj.Status.PENDING) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setTitle() {
    super.setTitle();

    // The start inset starts from the nav-icon margin. With no selection the title text is
    // cleared, since the spinner shows the filter, and a small margin is subtracted.
    float padding = getResources().getDimension(R.dimen.margin_nav_icon);

    if (!isDeviceSelected()) {
      toolbar.setTitle("");
      padding -= getResources().getDimension(R.dimen.margin_small);
    }
    // In search mode deviceFilterSpinner was never created, so it is touched only in list mode.
    if (!isShowingSearchResults()) {
      if (isDeviceSelected()) {
        deviceFilterSpinner.setVisibility(View.GONE);
      } else {
        deviceFilterSpinner.setVisibility(View.VISIBLE);
      }
    }

    HomeActivity activity = (HomeActivity) getActivity();
    // Single-pane layouts, or a missing or finishing activity, add an icon width plus a medium
    // margin to the inset.
    if (activity == null || activity.isFinishing() || !activity.isTwoPaneLayout()) {
      padding += (getResources().getDimension(R.dimen.entity_list_icon_size) +
          getResources().getDimension(R.dimen.margin_medium));
    }
    toolbar.setContentInsetsRelative((int)padding, 0);
  }

  @Override
  public boolean handleBackPress() {
    // Back is consumed only to clear a selection; returning false lets the host handle it.
    if (isDeviceSelected()) {
      unselectDevices();
      return true;
    } else {
      return false;
    }
  }

  @Override
  public void onListItemClick(ListView l, View v, int position, long id) {
    super.onListItemClick(l, v, position, id);
    // A search hit is recorded in the active account's recent searches. The analytics label tells
    // a recent-search click from a result click, and the row stays checked.
    if (isShowingSearchResults()) {
      hideKeyboard();

      DeviceObj object = (DeviceObj) listView.getItemAtPosition(position);
      injector.getDeviceListAdapterUtil().createRecentDeviceSearchesListAdapter((String) Preference
          .ACTIVE_ACCOUNT.get()).update(object);

      if (isShowingSearchEmptyPage) {
        AnalyticsUtil.trackEvent(AnalyticsUtil.Categories.RECENT_SEARCH.getCategory(),
            AnalyticsUtil.Actions.CLICK.getAction(), AnalyticsUtil.Labels.DEVICE.getLabel());
      } else {
        AnalyticsUtil.trackEvent(AnalyticsUtil.Categories.DEVICE.getCategory(),
            AnalyticsUtil.Actions.CLICK.getAction(), AnalyticsUtil.Labels.SEARCH_DEVICE.getLabel());
      }
      selectedItemPosition = position;
      listView.setItemChecked(selectedItemPosition, true);
    } else {
      AnalyticsUtil.trackEvent(AnalyticsUtil.Categories.DEVICE.getCategory(),
          AnalyticsUtil.Actions.CLICK.getAction(), AnalyticsUtil.Labels.DEVICE.getLabel());
    }
  }

  private void hideKeyboard() {
    // The window token comes from the focused view, so nothing happens when no view has focus.
    if (getActivity() != null && getActivity().getCurrentFocus() != null) {
      InputMethodManager imm =
          (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
    }
  }

  @Override
  protected String getCategory() {
    return AnalyticsUtil.Categories.DEVICE.getCategory();
  }

  private boolean isDeviceSelected() {
    // The adapter holds the selection, so every selection check goes through it.
    return getOrCreateAdapter().isObjectSelected();
  }

  @Override
  public void onDestroy() {
    // Asks the host to rebuild its menu and drop this fragment's items, then ends any progress
    // shown by the action dialog.
    getActivity().invalidateOptionsMenu();
    if (deviceActionDialog != null) {
      deviceActionDialog.dismissProgressDialog();
    }
    super.onDestroy();
  }

  private void unselectDevices() {
    getOrCreateAdapter().unselectAll();
    // The menu is refreshed only while attached, because getActivity may be null after detaching.
    if (isAdded()) {
      getActivity().invalidateOptionsMenu();
    }
  }

  private boolean hasSearchParametersChanged(Bundle savedInstanceState) {
    // No saved state counts as changed, so a new fragment always clears its adapter. Null and
    // empty prefixes count as equal.
    if (savedInstanceState == null) {
      return true;
    }

    String searchPrefix = Strings.nullToEmpty(searchParameters.getString("searchPrefix"));
    String searchPrefixSaved = Strings.nullToEmpty(savedInstanceState.getString("searchPrefix"));
    return !(searchPrefix.equals(searchPrefixSaved));
  }

  public void setupSearchView(int searchViewResId) {
    // Only search mode gets a search box. It is skipped if the toolbar already has one, so
    // repeated calls don't stack views. The new box is filled with the prefix and placed first.
    if (!isShowingSearchResults()) {
      return;
    }
    HomeActivity activity = (HomeActivity) getActivity();
    if (activity != null && activity.getToolbar() != null) {
      if(activity.getToolbar().findViewById(R.id.search_box) != null) {
        return;
      }
      View actionbarView = activity.getLayoutInflater().inflate(searchViewResId, null);
      ((EditText) actionbarView.findViewById(R.id.search_box))
          .setText(searchParameters.getString("searchPrefix"));
      activity.getToolbar().addView(actionbarView, 0);
    }
  }

  public void hideSearchView() {
    HomeActivity activity = (HomeActivity) getActivity();
    if (activity != null && activity.getToolbar() != null) {
      // Hides the search box found in the host toolbar.
      activity.getToolbar().findViewById(R.id.search_box).setVisibility(View.GONE);
    }
  }

  public void initSpinnerForSearch(final DeviceSearchFilterActivity activity,
                                    final DeviceSearchListAdapter.SearchType type) {

    // Unlike list mode, this spinner comes from the toolbar layout and is not created here.
    deviceSearchSpinner = (Spinner) activity.getToolbar().findViewById(R.id.spinner_search);
    ArrayAdapter<String> deviceFilterArray =
        new ArrayAdapter<>(activity, R.layout.spinner_item_selected, R.id.txt_spinner_item);
    deviceFilterArray.setDropDownViewResource(R.layout.spinner_dropdown_item);
    deviceFilterArray.addAll(getResources().getStringArray(R.array.device_search_types));
    deviceSearchSpinner.setAdapter(deviceFilterArray);
    deviceSearchSpinner.getBackground()
        .setColorFilter(
            getResources().getColor(
                activity.isTwoPaneLayout() ? R.color.app_primary_color : R.color.quantum_white_100),
            PorterDuff.Mode.SRC_ATOP);
    // The adapter type is set before the listener is attached. The posted selection below then
    // finds no change, so it does not re-run the query.
    setDeviceSearchType(type);

    deviceSearchSpinner.setOnItemSelectedListener(
        new AdapterView.OnItemSelectedListener() {
          @Override
          public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

            DeviceSearchListAdapter listAdapter = (DeviceSearchListAdapter) adapter;
            DeviceSearchListAdapter.SearchType newSearchType =
                DeviceSearchListAdapter.SearchType.getSearchType(position);
            // A change updates the adapter, the activity and the hint. The query runs again only
            // when the box already has text.
            if (listAdapter.getSearchType() != newSearchType) {
              setDeviceSearchType(newSearchType);
              activity.setSearchType(newSearchType);
              setDeviceSearchHint(activity, newSearchType);

              // Re-run the current query with the new search type.
              if (!Strings.isNullOrEmpty(activity.getSearchQuery())) {
                activity.onDoneClicked();
              }
            }
          }

          @Override
          public void onNothingSelected(AdapterView<?> adapterView) {

          }
        });
    setDeviceSpinner(type);
  }

  private void setDeviceSpinner(final DeviceSearchListAdapter.SearchType type) {
    // Posting defers the selection until the spinner processes its queued work. Because the
    // adapter already has this type, the listener sees no change.
    deviceSearchSpinner.post(new Runnable() {
      @Override
      public void run() {
        deviceSearchSpinner.setSelection(type.getIndex());
      }
    });
  }

  private void setDeviceSearchHint(final DeviceSearchFilterActivity activity,
                                    DeviceSearchListAdapter.SearchType type) {
    EditText searchBox = (EditText) activity.getToolbar().findViewById(R.id.search_box);
    // Each search type has its own hint, and any other type gets the generic hint.
    switch (type) {
      case NAME:
        searchBox.setHint(activity.getString(R.string.device_search_name_hint));
        break;
      case EMAIL:
        searchBox.setHint(activity.getString(R.string.device_search_email_hint));
        break;
      case MODEL:
        searchBox.setHint(activity.getString(R.string.device_search_model_hint));
        break;
      case OS:
        searchBox.setHint(activity.getString(R.string.device_search_os_hint));
        break;
      default:
        searchBox.setHint(activity.getString(R.string.device_search_hint));
        break;
    }
  }
}
