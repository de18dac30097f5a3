/*
 * Shows the domain's user list: a filterable list with a count header, a floating button whose
 * sheet offers adding or importing a user, and toolbar actions applied to the selected users.
 * Variants for search results, recent searches and picking users for another screen share the
 * code; the fragment arguments in searchParameters decide which adapter getOrCreateAdapter builds
 * and what isShowingSearchResults reports, and most methods branch on those. The spinner's choice
 * reaches the adapter through setListType, which toggles the header and reloads. The user count is
 * fetched asynchronously, cached in preferences per active account and read back by
 * populateUserCount. Open dialog parameters are copied into static fields in onPause and used in
 * onCreate to show the dialogs again after the fragment is re-created.
 */
package com.google.android.apps.enterprise.cpanel.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import android.support.v4.app.ActivityCompat;

import com.android.messageformat.MessageFormat;
import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.activities.BaseActivity;
import com.google.android.apps.enterprise.cpanel.activities.DrawerToggleHandler;
import com.google.android.apps.enterprise.cpanel.activities.EntitySelectionActivity;
import com.google.android.apps.enterprise.cpanel.activities.HomeActivity;
import com.google.android.apps.enterprise.cpanel.activities.TwoPaneActivity;
import com.google.android.apps.enterprise.cpanel.activities.UserAddActivity;
import com.google.android.apps.enterprise.cpanel.adapters.BaseListAdapter;
import com.google.android.apps.enterprise.cpanel.adapters.FabListAdapter;
import com.google.android.apps.enterprise.cpanel.adapters.UserListAdapter;
import com.google.android.apps.enterprise.cpanel.adapters.UserListAdapter.ListType;
import com.google.android.apps.enterprise.cpanel.common.AnalyticsUtil;
import com.google.android.apps.enterprise.cpanel.common.CPanelApplication;
import com.google.android.apps.enterprise.cpanel.common.CpanelInjector;
import com.google.android.apps.enterprise.cpanel.common.PrivilegesManager;
import com.google.android.apps.enterprise.cpanel.dialogs.BaseActionDialog.Callback;
import com.google.android.apps.enterprise.cpanel.dialogs.ResetPasswordDialog;
import com.google.android.apps.enterprise.cpanel.dialogs.UserActionDialog;
import com.google.android.apps.enterprise.cpanel.dialogs.UserActionDialog.Action;
import com.google.android.apps.enterprise.cpanel.domain.DomainPropertyFetcher;
import com.google.android.apps.enterprise.cpanel.domain.DomainPropertyFetcherCallback;
import com.google.android.apps.enterprise.cpanel.domain.DomainPropertyName;
import com.google.android.apps.enterprise.cpanel.model.ActionDialogParameters;
import com.google.android.apps.enterprise.cpanel.model.FabItem;
import com.google.android.apps.enterprise.cpanel.model.MemberObj;
import com.google.android.apps.enterprise.cpanel.model.ResetPasswordDialogParameters;
import com.google.android.apps.enterprise.cpanel.model.TransferDialogParameters;
import com.google.android.apps.enterprise.cpanel.model.UserObj;
import com.google.android.apps.enterprise.cpanel.util.AccessibilityUtil;
import com.google.android.apps.enterprise.cpanel.util.CpanelLogger;
import com.google.android.apps.enterprise.cpanel.util.FrameworkUtil;
import com.google.android.apps.enterprise.cpanel.util.IntentUtil;
import com.google.android.apps.enterprise.cpanel.util.PermissionsUtil;
import com.google.android.apps.enterprise.cpanel.util.Preference;
import com.google.android.apps.enterprise.cpanel.util.PreferenceUtil;
import com.google.android.apps.enterprise.cpanel.view.AutoHideSnackbar;
import com.google.android.apps.enterprise.cpanel.view.FrameLayoutWithTouchIntercept;
import com.google.common.base.Strings;
import com.google.common.collect.Iterables;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/** User list screen fragment. */
public class UserListFragment extends BaseListFragment<UserObj>
    implements ActivityCompat.OnRequestPermissionsResultCallback, PermissionsUtil.CallBack {

  /**
   * Request code given to PermissionsUtil; onRequestPermissionsResult hands results with this code
   * back to it and passes every other code to the base class.
   */
  private static final int REQUEST_READ_CONTACTS = 1;
  /**
   * Bundle key under which onSaveInstanceState stores the adapter's list type name; onCreate turns
   * it back into a ListType with valueOf.
   */
  private static final String USER_LIST_TYPE = "userListType";
  /**
   * Created by initSpinner and inserted at index 0 of the toolbar, so it exists only when the
   * fragment is not in selection mode.
   */
  Spinner userFilterSpinner;
  /**
   * The fragment arguments; null for the plain user list. The keys read are "searchPage",
   * "searchPrefix" and "selectionMode".
   */
  private Bundle searchParameters;
  /**
   * Taken from the "searchPage" argument; picks the recent-searches adapter and fixes the
   * highlighted row at 1 in onListItemClick.
   */
  private boolean isShowingSearchEmptyPage;
  /**
   * Spinner labels from R.array.user_list_types, trimmed by updateUiBasedOnPrivileges before they
   * are copied into the spinner's adapter; null until initSpinner runs.
   */
  private List<String> filters;
  /**
   * Static so it outlives the fragment instance and is shared by all instances; written in onPause
   * and read in onCreate to show the same action dialog again.
   */
  private static ActionDialogParameters<UserObj> actionParams;
  /**
   * onPause keeps at most one of this and actionParams non-null, because it sets the other to null
   * in each branch.
   */
  private static TransferDialogParameters transferParams;
  /**
   * Filled from the reset password dialog in onPause, or cleared when no such dialog was created.
   */
  private static ResetPasswordDialogParameters resetPasswordParameters;
  /**
   * Set when the add-user screen starts; onResume then fetches the count once and clears the flag.
   */
  private boolean updateUserCount;
  /**
   * Suffix that getUserCountPrefKey joins with the active account, so each account caches its own
   * count.
   */
  private static final String PREF_USER_COUNT_KEY = "user_count";
  private PermissionsUtil permissionsUtil;
  /**
   * Overlay placed behind the floating sheet; a tap on it collapses the sheet.
   */
  private View glassPanel;

  /**
   * Last action dialog opened here; onPause reads its parameters and a request 400 result passes
   * the chosen receiver to it.
   */
  UserActionDialog userActionDialog;
  ResetPasswordDialog resetPasswordDialog;
  /**
   * Header added to listView, so it is row 0 and every user row sits one position lower, as
   * highLightItemAtPosition accounts for.
   */
  LinearLayout listCountHeader;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Read before getOrCreateAdapter below, which needs isShowingSearchEmptyPage to pick the
    // adapter.
    searchParameters = getArguments();
    if (searchParameters != null) {
      isShowingSearchEmptyPage = searchParameters.getBoolean("searchPage");
    }
    // Runs before super.onCreate. A first start, with no saved state, or a prefix differing from
    // the saved one drops the old rows; saved "ann" with argument "ann" keeps them.
    if (searchParameters != null && hasSearchParametersChanged(savedInstanceState)) {
      getOrCreateAdapter().clear();
    }
    super.onCreate(savedInstanceState);

    // Restores the filter chosen before re-creation; the stored string came from ListType.name, so
    // valueOf maps it back to the same constant.
    if (savedInstanceState != null
        && !Strings.isNullOrEmpty(savedInstanceState.getString(USER_LIST_TYPE))) {
      ((UserListAdapter) adapter)
          .setListType(ListType.valueOf(savedInstanceState.getString(USER_LIST_TYPE)));
    }

    // Shows the saved action dialog again, but not while the fragment is picking users.
    if (actionParams != null && !isSelectionMode) {
      userActionDialog = new UserActionDialog(this, actionParams);
      userActionDialog.initAndShow();
    }

    // Transfer dialogs are rebuilt from their own parameters and shown through the overload that
    // takes them.
    if (transferParams != null && !isSelectionMode) {
      userActionDialog = new UserActionDialog(this, transferParams);
      userActionDialog.initAndShow(transferParams);
    }

    // The reset password dialog is restored independently of the action dialogs, so both kinds can
    // come back together.
    if (resetPasswordParameters != null && !isSelectionMode) {
      resetPasswordDialog = new ResetPasswordDialog(getActivity(), resetPasswordParameters);
      resetPasswordDialog.showDialog(resetPasswordParameters);
    }
    // This fragment is both host and callback, so a granted permission ends in onRequestAccepted.
    permissionsUtil = new PermissionsUtil(this, REQUEST_READ_CONTACTS, this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, final ViewGroup container,
      Bundle savedInstanceState) {
    View v = super.onCreateView(inflater, container, savedInstanceState);
    // Inflated with listView as parent for layout parameters but not attached; addHeaderView then
    // attaches it as row 0.
    listCountHeader =
        (LinearLayout) inflater.inflate(R.layout.list_count_header, listView, false);
    listView.addHeaderView(listCountHeader);
    TextView userListType = (TextView) v.findViewById(R.id.count_title);
    glassPanel = v.findViewById(R.id.glass_panel);
    // Collapses the sheet and announces it. With accessibility enabled it also undoes what the
    // floating button's click did: shows the list and toolbar again and rebuilds the menu it
    // cleared.
    glassPanel.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        fabController.collapse();
        AccessibilityUtil.makeAnnouncement(fab,
            getString(R.string.cd_fab_closed));
        if (AccessibilityUtil.isAccessibilityEnabled(fab)) {
          listView.setVisibility(View.VISIBLE);
          toolbar.setVisibility(View.VISIBLE);
          getActivity().invalidateOptionsMenu();
        }
      }
    });
    // The floating button appears only on the full list, outside search results and selection
    // mode, and only when the account may add users.
    if (!isSelectionMode) {
      if (!isShowingSearchResults() && PrivilegesManager.getInstance().canAddUsers()) {
        initFab(v, R.string.cd_add_user, new OnClickListener() {
          @Override
          public void onClick(View v) {
            AccessibilityUtil.makeAnnouncement(fab,
                getString(R.string.cd_fab_open));
            // With accessibility enabled, the list and toolbar are hidden and the toolbar menu
            // emptied while the sheet is open; the glass panel and onResume make them visible
            // again.
            if (AccessibilityUtil.isAccessibilityEnabled(fab)) {
              listView.setVisibility(View.GONE);
              toolbar.setVisibility(View.GONE);
              toolbar.getMenu().clear();
            }
            fabController.expandToFloatingSheet(floatingSheet, glassPanel);
          }
        });
        initSubFabs(v);
      }
      // An adapter still typed SELECTION_MODE is reset to ALL here, before initSpinner reads the
      // adapter's type to choose the spinner position.
      if (((UserListAdapter) adapter).listType == ListType.SELECTION_MODE) {
        ((UserListAdapter) adapter).setListType(ListType.ALL);
      }
      initSpinner();
      userListType.setText(getActivity().getResources().getString(R.string.all_users));
      // The fetch is asynchronous, so populateUserCount first shows any count cached earlier for
      // this account; the callback replaces it once the fetch returns.
      fetchUserCount();
      populateUserCount();
    } else {
      // Going from ALL to SELECTION_MODE does not reload, so the rows already loaded are reused
      // for picking.
      setListType(ListType.SELECTION_MODE);
      userListType.setText(getActivity().getResources().getString(R.string.select_users));
    }

    ((FrameLayoutWithTouchIntercept) v).setInterceptTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View view, MotionEvent motionEvent) {
        AutoHideSnackbar snackbar = ((HomeActivity) getActivity()).getSnackbar();
        if (!snackbar.isAutoHideEnabled() && !snackbar.isHidden()) {
          snackbar.hide();
        }
        return false;
      }
    });

    // Pull-to-refresh is switched off for search results.
    if (isShowingSearchResults()) {
      swipeRefreshLayout.setEnabled(false);
    }
    // Clears any selection when the inherited disableCurrentSelection flag is set.
    if (disableCurrentSelection) {
      unselectUsers();
    }
    return v;
  }

  /**
   * Builds the two sheet entries, import from contacts and add; the click listener tells them
   * apart by title.
   */
  private void initSubFabs(View view) {
    List<FabItem> items = Arrays.asList(
        new FabItem(getString(R.string.fab_import),
            R.drawable.quantum_ic_contact_phone_grey600_24, false),
        new FabItem(getFabColor(fab),
            getString(R.string.fab_add),
            R.drawable.quantum_ic_edit_grey600_24, true));
    floatingSheet.setAdapter(new FabListAdapter(view, items, createOnClickListener()));
  }

  /**
   * Gets the tapped FabItem through the view holder stored in the view's tag. Only the entry
   * titled fab_add opens the add screen directly; any other entry is treated as import, logs an
   * event and asks for READ_CONTACTS, whose grant leads to startUserAddActivity(true). The sheet
   * collapses after either choice.
   */
  @Override
  protected OnClickListener createOnClickListener() {
    return new OnClickListener() {
      @Override
      public void onClick(View view) {
        RecyclerView.ViewHolder viewHolder =
            (RecyclerView.ViewHolder) view.getTag(R.id.speed_dial_view_holder_tag);
        FabItem item = (FabItem) viewHolder.itemView.getTag(R.id.speed_dial_item_tag);
        if (item.title.equals(getString(R.string.fab_add))) {
          startUserAddActivity(false);
        } else {
          AnalyticsUtil.trackEvent(AnalyticsUtil.Categories.USER.getCategory(),
              AnalyticsUtil.Actions.CLICK.getAction(),
              AnalyticsUtil.Labels.FAB_ADD_USER_FROM_CONTACT.getLabel());
          permissionsUtil.requestPermissions(Arrays.asList(Manifest.permission.READ_CONTACTS),
              Arrays.asList(R.string.read_contacts));
        }
        fabController.collapse();
      }
    };
  }

  /**
   * Only REQUEST_READ_CONTACTS goes to permissionsUtil, created with this fragment as its
   * callback; any other code is left to the base class.
   */
  @Override
  public void onRequestPermissionsResult(int requestCode,
                                         String[] permissions,
                                         int[] grantResults) {
    switch (requestCode) {
      case REQUEST_READ_CONTACTS:
        permissionsUtil.checkPermissionStatus(permissions, grantResults);
        break;
      default:
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
  }

  @Override
  public void onRequestAccepted() {
    startUserAddActivity(true);
  }

  @Override
  public void onRequestDeclined() {
  }

  /**
   * Builds a new fetcher on each call; its result comes back through getDomainPropertyCallback.
   */
  private void fetchUserCount() {
    DomainPropertyFetcher domainPropertyFetcher = CpanelInjector.getInstance()
        .getDomainPropertyFetcher(
            getActivity(),
            getDomainPropertyCallback(),
            false);
    domainPropertyFetcher.execute();
  }

  @Override
  public boolean handleBackPress() {
    if (isUserSelected()) {
      unselectUsers();
      return true;
    }
    return false;
  }

  /**
   * The filter list is built and trimmed by updateUiBasedOnPrivileges before addAll, because the
   * ArrayAdapter copies the items it receives and later changes to filters would not reach the
   * spinner.
   */
  private void initSpinner() {
    HomeActivity activity = (HomeActivity) getActivity();
    userFilterSpinner = new Spinner(activity);
    ArrayAdapter<String> userFilterArray = new ArrayAdapter<>(getActivity(),
        R.layout.spinner_item_selected, R.id.txt_spinner_item);
    userFilterArray.setDropDownViewResource(R.layout.spinner_dropdown_item);
    String[] filterOptions = getResources().getStringArray(R.array.user_list_types);
    filters = new ArrayList<>(Arrays.asList(filterOptions));
    updateUiBasedOnPrivileges();
    userFilterArray.addAll(filters);
    userFilterSpinner.setAdapter(userFilterArray);
    // The spinner background tint depends on whether the activity uses the two-pane layout.
    userFilterSpinner.getBackground().setColorFilter(getResources().getColor(
        activity.isTwoPaneLayout() ? R.color.app_primary_color :
                R.color.quantum_white_100), PorterDuff.Mode.SRC_ATOP);
    userFilterSpinner.setPadding(0, 0,
        getResources().getDimensionPixelOffset(R.dimen.padding_spinner_arrow), 0);
    int padding = getResources().getDimensionPixelSize(R.dimen.margin_nav_icon);
    // Shifts the count header's start edge to the navigation icon margin, keeping the other
    // paddings.
    listCountHeader.setPadding(padding, listCountHeader.getPaddingTop(),
        listCountHeader.getPaddingRight(), listCountHeader.getPaddingBottom());
    toolbar.addView(userFilterSpinner, 0);
    // Maps the spinner position to a ListType; only a type that differs from the adapter's current
    // one reloads and is logged, so a repeated event for the current filter does nothing.
    userFilterSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        UserListAdapter userListAdapter = (UserListAdapter) adapter;
        ListType newListType = ListType.getListType(position);
        if (userListAdapter.listType != newListType) {
          setListType(newListType);
          AnalyticsUtil.trackEvent(AnalyticsUtil.Categories.USER.getCategory(),
               AnalyticsUtil.Actions.FILTER.getAction(), newListType.name());
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> adapterView) { }
    });
    // The saved type's index may exceed the spinner's entries once privileges have removed
    // filters; such an index falls back to 0, while setListType still receives the adapter's type.
    ListType userListType = ((UserListAdapter) adapter).listType;
    int filterSelectionIndex = userListType.getIndex();
    if (filterSelectionIndex >= userFilterSpinner.getAdapter().getCount()) {
      filterSelectionIndex = 0;
    }
    userFilterSpinner.setSelection(filterSelectionIndex);
    setListType(userListType);
  }

  private void setListType(ListType listType) {
    // Show the list count header only for the unfiltered list.
    if (listCountHeader != null) {
      // For every case but the unfiltered list, the header is set GONE and given a top padding of
      // -1000; the unfiltered list gets the small padding instead.
      listCountHeader.setVisibility(
          isShowingSearchResults() || listType != ListType.ALL ? View.GONE : View.VISIBLE);
      if (!isShowingSearchResults() && listType == ListType.ALL) {
        listCountHeader.setPadding(listCountHeader.getPaddingLeft(),
            getResources().getDimensionPixelOffset(R.dimen.padding_small),
            listCountHeader.getPaddingRight(), listCountHeader.getPaddingBottom());
      } else {
        listCountHeader.setPadding(listCountHeader.getPaddingLeft(), -1000,
            listCountHeader.getPaddingRight(), listCountHeader.getPaddingBottom());
      }
    }
    UserListAdapter userListAdapter = (UserListAdapter) adapter;
    // Switching from ALL to SELECTION_MODE sets the type (rows then offer a role) but skips the
    // refresh, so the loaded list is reused for picking users. Any other real change clears the
    // highlighted row and reloads.
    if (userListAdapter.listType == ListType.ALL && listType == ListType.SELECTION_MODE) {
      userListAdapter.setListType(listType);
    } else if (userListAdapter.listType != listType) {
      userListAdapter.setListType(listType);
      selectedItemPosition = -1;
      performRefresh();
    }
  }

  @Override
  public void notifyFilled() {
    selectedItemPosition = -1;
    if (!isShowingSearchResults()) {
      getParentActivity().hideRightFrame();
    }
    super.notifyFilled();
    fetchUserCount();
  }

  @Override
  public void setupToolbar(final boolean isTopLevel) {
    super.setupToolbar(isTopLevel);
    if (TwoPaneActivity.isTwoPaneLayout(getActivity())
        && isShowingSearchResults()) {
      getToolbar().setVisibility(View.GONE);
    }
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (isShowingSearchResults()) {
          getActivity().finish();
        } else if (isUserSelected()) {
          unselectUsers();
        } else if (isSelectionMode) {
          getActivity().finish();
        } else {
          ((DrawerToggleHandler) getActivity()).showDrawer(true);
        }
      }
    });
  }

  /**
   * Drops the result when the activity is gone or finishing. The count is stored only if it parses
   * as an int: "1234" is cached and shown, while null or "abc" throws NumberFormatException and
   * leaves the cached value as it was.
   */
  private DomainPropertyFetcherCallback getDomainPropertyCallback() {
    return new DomainPropertyFetcherCallback() {
      @Override
      public void onPropertyReceived(HashMap<DomainPropertyName, Object> result) {
        if (getActivity() == null || getActivity().isFinishing()) {
          // No valid activity to show the user count.
          return;
        }
        String count = DomainPropertyName.CURRENT_COUNT_OF_USERS.extractValue(result);
        try {
          Integer.parseInt(count);
        } catch (NumberFormatException e) {
          return;
        }
        PreferenceUtil.getPrefs().edit()
            .putString(getUserCountPrefKey(), count)
            .apply();
        populateUserCount();
      }

      @Override
      public DomainPropertyName[] getPropertiesToFetch() {
        // The user count is the only property asked for.
        DomainPropertyName[] properties = {
          DomainPropertyName.CURRENT_COUNT_OF_USERS };
        return properties;
      }
    };
  }

  private void populateUserCount() {
    // A null value means no count has been cached for this account, and the header text is left as
    // it is.
    String count = PreferenceUtil.getPrefs().getString(getUserCountPrefKey(), null);
    if (count != null) {
      // Track that we have an updated user count
      try {
        // A value that does not parse as a long is only logged; the header text is still set.
        AnalyticsUtil.trackEvent(AnalyticsUtil.Categories.DOMAIN.getCategory(),
            AnalyticsUtil.Actions.COUNT.getAction(),
            AnalyticsUtil.Labels.USER.getLabel(),
            Long.parseLong(count));
      } catch (NumberFormatException e) {
        CpanelLogger.loge("Failed to parse user count", e);
      }

      TextView userCount = (TextView) listCountHeader.findViewById(R.id.count_value);
      // The count string is placed into the unescaped domain_user_count resource with
      // String.format.
      userCount.setText(String.format(
          FrameworkUtil.unescapeHtml(getActivity().getResources().getString(
              R.string.domain_user_count)),count));
    }
  }

  private String getUserCountPrefKey() {
    // Joins the active account with PREF_USER_COUNT_KEY, so switching accounts reads a different
    // cached count.
    return PreferenceUtil.getPrefKey((String) Preference.ACTIVE_ACCOUNT.get(), PREF_USER_COUNT_KEY);
  }

  void startUserAddActivity(boolean importContact) {
    // Makes onResume fetch the count again after returning from the add screen.
    updateUserCount = true;
    Intent addUserIntent = new Intent(getActivity(), UserAddActivity.class);
    addUserIntent.putExtra("importContact", importContact);
    // Passes this class's hash code as the caller id; request code 100 is matched in
    // onActivityResult.
    addUserIntent.putExtra("param_caller", UserListFragment.class.hashCode());
    startActivityForResult(addUserIntent, 100);
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.entity_list;
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    if (searchParameters != null) {
      // An absent prefix is saved as "", matching the nullToEmpty comparison in
      // hasSearchParametersChanged.
      String searchPrefix = Strings.nullToEmpty(searchParameters.getString("searchPrefix"));
      outState.putString("searchPrefix", searchPrefix);
    }
    outState.putString(USER_LIST_TYPE, ((UserListAdapter) adapter).listType.name());
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onPause() {
    // Copies the open dialog's state into the static fields so onCreate can show it again; a
    // transfer request fills transferParams, any other action fills actionParams, and no dialog
    // clears both.
    if (userActionDialog != null) {
      if (userActionDialog.isTransferRequest()) {
        transferParams = userActionDialog.getTransferParameters();
        actionParams = null;
      } else {
        actionParams = userActionDialog.getParameters();
        transferParams = null;
      }
    } else {
      actionParams = null;
      transferParams = null;
    }
    // The reset password dialog's parameters are kept the same way, or cleared when none was
    // created.
    if (resetPasswordDialog != null) {
      resetPasswordParameters = resetPasswordDialog.getParameters();
    } else {
      resetPasswordParameters = null;
    }
    getActivity().invalidateOptionsMenu();
    super.onPause();
  }

  /**
   * No saved state counts as a change. Otherwise both prefixes are compared with null read as "",
   * so null and "" are equal.
   */
  private boolean hasSearchParametersChanged(Bundle savedInstanceState) {
    if (savedInstanceState == null) {
      return true;
    }

    String searchPrefix = Strings.nullToEmpty(searchParameters.getString("searchPrefix"));
    String searchPrefixSaved = Strings.nullToEmpty(savedInstanceState.getString("searchPrefix"));

    return !searchPrefix.equals(searchPrefixSaved);
  }

  @Override
  protected BaseListAdapter<UserObj> getOrCreateAdapter() {
    // The adapter is built only once. The empty search page is tested first because it also counts
    // as search results; then search results, then selection mode, and the full list otherwise.
    Bundle bundle = getArguments();
    if (adapter == null) {
      if (isShowingSearchEmptyPage) {
        adapter = injector.getUserListAdapterUtil().createRecentUserSearchesListAdapter(
            (String) Preference.ACTIVE_ACCOUNT.get());
      } else if (isShowingSearchResults()) {
        adapter = injector.getUserListAdapterUtil().getSearchResultsListAdapter(searchParameters);
      } else if (bundle != null && bundle.getBoolean("selectionMode")) {
        adapter = injector.getUserListAdapterUtil().createUserSelectionListAdapter(getActivity());
      } else {
        adapter = injector.getUserListAdapterUtil().getUserListAdapter(getActivity());
      }
    }
    // Runs on every call: search results never allow multiple selection, selection mode follows
    // isMultiSelect, and the full list keeps whatever the adapter has.
    if (isShowingSearchResults()) {
      adapter.setMultiselection(false);
    } else if (bundle != null && bundle.getBoolean("selectionMode")) {
      adapter.setMultiselection(isMultiSelect);
    }
    return adapter;
  }

  @Override
  public String getTitle() {
    // With a selection the title is the count, "3" for three users, or a spoken sentence when
    // accessibility is on. Search results show the prefix, "ann" giving title_search_results, or a
    // filtered title when there is no prefix.
    if (isUserSelected()) {
      if (AccessibilityUtil.isAccessibilityEnabled(toolbar)) {
        return MessageFormat.formatNamedArgs(getActivity(), R.string.cd_n_items_selected,
          "ENTITY_TYPE", "USERS",
          "SELECTED_COUNT", getOrCreateAdapter().getSelectedObjectCount());
      }
      return Integer.toString(getOrCreateAdapter().getSelectedObjectCount());
    } else if (isShowingSearchResults()) {
      if (searchParameters != null
          && searchParameters.getString("searchPrefix") != null) {
        return getString(R.string.title_search_results,
            searchParameters.getString("searchPrefix"));
      }
      return getString(R.string.title_search_results_filtered);
    } else if (isSelectionMode) {
      if (isMultiSelect) {
        return getString(R.string.select_users);
      } else {
        return getString(R.string.select_user);
      }
    }
    return getString(R.string.title_users);
  }

  private boolean isUserSelected() {
    // True while the adapter holds any selected object.
    return getOrCreateAdapter().isObjectSelected();
  }

  private List<UserObj> getSelectedUsers() {
    // selectedObjects holds emails; an email whose user is no longer in the adapter is skipped, so
    // the list can be shorter than the selection count.
    List<UserObj> userList = new ArrayList<>();
    for (String email : getOrCreateAdapter().selectedObjects) {
      if (getOrCreateAdapter().get(email) != null) {
        userList.add(getOrCreateAdapter().get(email));
      }
    }
    return userList;
  }

  @Override
  protected int getEmptyMessageId() {
    // A search without a prefix, such as the empty search page, shows R.string.empty; a search
    // with one shows the search empty message.
    if (isShowingSearchResults()) {
      if (Strings.isNullOrEmpty(
          searchParameters.getString("searchPrefix"))) {
        return R.string.empty;
      } else {
        return R.string.user_search_empty;
      }
    }
    // Otherwise the message follows the filter, and ALL and any unlisted type use the general user
    // empty message.
    switch (((UserListAdapter) adapter).listType) {
      case ACTIVE:
        return R.string.active_user_empty;
      case SUSPENDED:
        return R.string.suspended_user_empty;
      case ADMINISTRATORS:
        return R.string.admin_user_empty;
      case TRANSFER_PROGRESS:
        return R.string.data_transfer_progress_empty;
      case TRANSFER_FAILED:
        return R.string.data_transfer_failed_empty;
      default:
        return R.string.user_empty;
    }
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    // Nothing is built once the activity is gone or finishing.
    HomeActivity activity = (HomeActivity) getActivity();
    if (activity == null || activity.isFinishing()) {
      return;
    }
    // Clear the old menu options
    toolbar.getMenu().clear();
    // Both the toolbar menu and the passed menu are emptied, since either may have been filled
    // before.
    menu.clear();
    // Search results get no menu items and an up arrow in place of the drawer toggle.
    if (isShowingSearchResults()) {
      activity.showDrawerToggle(false);
      ((BaseActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      return;
    }

    Menu menuToBePopulated;
    // At top level the items go into the toolbar's own menu, otherwise into the menu the system
    // passes in.
    if (isTopLevel) {
      menuToBePopulated = toolbar.getMenu();
    } else {
      menuToBePopulated = menu;
    }

    if (isSelectionMode) {
      // The selection menu is inflated into the toolbar; done is removed until a user is picked,
      // and search is removed once one is.
      toolbar.inflateMenu(R.menu.menu_user_list_selection);
      if (!isUserSelected()) {
        menuToBePopulated.removeItem(R.id.menu_user_selection_done);
      } else {
        menuToBePopulated.removeItem(R.id.menu_user_search);
      }
      activity.showDrawerToggle(false);
    } else if (isUserSelected()) {
      if (isTopLevel) {
        inflater.inflate(R.menu.menu_user_list_selected, menuToBePopulated);
      } else {
        inflater.inflate(R.menu.menu_user_list_selected_landscape, menuToBePopulated);
      }
      // If multiple users are selected, reset password cannot be allowed.
      if (getSelectedUsers().size() > 1) {
        menuToBePopulated.removeItem(R.id.menu_reset_password);
      }
      // If a suspended user is selected, 'Suspend' option should not be shown.
      if (isAnySuspendedUserSelected()) {
        menuToBePopulated.removeItem(R.id.menu_user_suspend);
      }
      // If a non suspended user is selected, 'Restore' option should not be shown.
      if (isAnyActiveUserSelected()) {
        menuToBePopulated.removeItem(R.id.menu_user_restore);
      }
      // Privilege checks run after the state checks, so an item survives only if both allow it.
      removeUnavailableToolbarOptionsBasedOnPrivileges(menuToBePopulated);
      activity.showDrawerToggle(false);
      ((BaseActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      // While users are selected, the right pane is hidden.
      activity.setRightFrameVisibility(View.GONE);
    } else {
      if (isTopLevel) {
        inflater.inflate(R.menu.menu_user_list, menuToBePopulated);
      } else {
        inflater.inflate(R.menu.menu_user_list_landscape, menuToBePopulated);
      }
      if (activity.isTwoPaneLayout()) {
        activity.setRightFrameVisibility(View.VISIBLE);
      }
      activity.showDrawerToggle(true);
    }
    setTitle();
    // The base class adds its items only outside selection mode.
    if (!isSelectionMode) {
      super.onCreateOptionsMenu(menu, inflater);
    }
  }

  /**
   * Removes all actions when the current account is not a super admin and an
   * admin user is selected; otherwise removes the actions the current
   * privileges do not allow.
   */
  private void removeUnavailableToolbarOptionsBasedOnPrivileges(Menu menu) {
    String accountName = (String) Preference.ACTIVE_ACCOUNT.get();
    // The stored super-admin flag of the active account decides whether a selected administrator
    // blocks every action.
    Boolean superAdmin = (Boolean) Preference.IS_SUPER_ADMIN.get(accountName);
    if (!superAdmin && isAnyUserAdmin()) {
      removeAllToolbarOptions(menu);
    } else {
      if (!PrivilegesManager.getInstance().canDeleteUsers()
          && menu.findItem(R.id.menu_user_delete) != null) {
        menu.removeItem(R.id.menu_user_delete);
      }
      if (!PrivilegesManager.getInstance().canSuspendOrRestoreUsers()) {
        if (menu.findItem(R.id.menu_user_restore) != null) {
          menu.removeItem(R.id.menu_user_restore);
        }
        if (menu.findItem(R.id.menu_user_suspend) != null) {
          menu.removeItem(R.id.menu_user_suspend);
        }
      }
      if (!PrivilegesManager.getInstance().canChangeUserPassword()
          && menu.findItem(R.id.menu_reset_password) != null) {
        menu.removeItem(R.id.menu_reset_password);
      }
      // Transfer needs both the environment switch and the transfer privilege; lacking either
      // removes it.
      if ((!CPanelApplication.getEnvironment().isDeleteAndTransferEnabled()
          || !PrivilegesManager.getInstance().canPerformDataTransfer())
          && menu.findItem(R.id.menu_user_transfer_data) != null) {
        menu.removeItem(R.id.menu_user_transfer_data);
      }
    }
  }

  private Boolean isAnyUserAdmin() {
    // True as soon as one selected user is an administrator.
    List<UserObj> users = getSelectedUsers();
    for (UserObj user : users) {
      if (user.isAdmin()) {
        return true;
      }
    }
    return false;
  }

  /**
   * Removes six actions, including edit, which the privilege path never removes.
   */
  private void removeAllToolbarOptions(Menu menu) {
    if (menu.findItem(R.id.menu_user_delete) != null) {
      menu.removeItem(R.id.menu_user_delete);
    }
    if (menu.findItem(R.id.menu_user_restore) != null) {
      menu.removeItem(R.id.menu_user_restore);
    }
    if (menu.findItem(R.id.menu_user_suspend) != null) {
      menu.removeItem(R.id.menu_user_suspend);
    }
    if (menu.findItem(R.id.menu_reset_password) != null) {
      menu.removeItem(R.id.menu_reset_password);
    }
    if (menu.findItem(R.id.menu_user_edit) != null) {
      menu.removeItem(R.id.menu_user_edit);
    }
    if (menu.findItem(R.id.menu_user_transfer_data) != null) {
      menu.removeItem(R.id.menu_user_transfer_data);
    }
  }

  /**
   * This and isAnyActiveUserSelected can both be true: one suspended and one active user selected
   * remove both Suspend and Restore.
   */
  private boolean isAnySuspendedUserSelected() {
    for (UserObj user : getSelectedUsers()) {
      if (user.isSuspended()) {
        return true;
      }
    }
    return false;
  }

  private boolean isAnyActiveUserSelected() {
    for (UserObj user : getSelectedUsers()) {
      if (!user.isSuspended()) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setTitle() {
    super.setTitle();
    if (isSelectionMode) {
      toolbar.setTitle(getTitle());
      return;
    }
    // Starts from the navigation icon margin. With a selection the count title replaces the
    // spinner; without one the title is emptied, the spinner shown and the inset reduced by
    // margin_small.
    float padding = getResources().getDimension(R.dimen.margin_nav_icon);
    if (isUserSelected()) {
      userFilterSpinner.setVisibility(View.GONE);
    } else {
      toolbar.setTitle("");
      userFilterSpinner.setVisibility(View.VISIBLE);

      padding -= getResources().getDimension(R.dimen.margin_small);
    }
    // Add more padding for avatar
    HomeActivity activity = (HomeActivity) getActivity();
    if (activity != null && !activity.isFinishing() && activity.isTwoPaneLayout()) {
      toolbar.setContentInsetsRelative((int) padding, 0);
    } else {
      // Outside the two-pane layout the inset grows by the list icon size plus margin_medium.
      padding += (getResources().getDimension(R.dimen.entity_list_icon_size)
          + getResources().getDimension(R.dimen.margin_medium));
      toolbar.setContentInsetsRelative((int) padding, 0);
    }
  }

  @Override
  public void onPrepareOptionsMenu(Menu menu) {
    if (menu != null) {
      // The search item is hidden on search results; an item already hidden stays hidden, since
      // its current visibility is kept in the test.
      int[] menuIdsToHideForSearch = new int[] {
        R.id.menu_user_search
      };
      for (int menuId : menuIdsToHideForSearch) {
        MenuItem item = menu.findItem(menuId);
        if (item != null) {
          item.setVisible(item.isVisible() && !isShowingSearchResults());
        }
      }
    }

    super.onPrepareOptionsMenu(menu);
  }

  @Override
  public void onDestroy() {
    // Dismisses the action dialog's progress dialog when the fragment is destroyed.
    if (userActionDialog != null) {
      userActionDialog.dismissProgressDialog();
    }
    super.onDestroy();
  }

  @Override
  public boolean onMenuItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.menu_user_search) {
      // Opens the search screen, telling it whether the fragment is picking users.
      IntentUtil.startUserSearchFilterActivity(getActivity(), isSelectionMode);
      return true;
    } else if (item.getItemId() == R.id.menu_user_selection_done) {
      EntitySelectionActivity activity = (EntitySelectionActivity) getActivity();
      // Roles and emails are read before unselectAll, which empties selectedObjects that both
      // depend on.
      ArrayList<String> roles = getRolesOfSelectedUsers();
      ArrayList<String>selectedUsers = new ArrayList<>();
      selectedUsers.addAll(getOrCreateAdapter().selectedObjects);
      getOrCreateAdapter().unselectAll();
      activity.finishActivity(selectedUsers, roles);
    } else if (item.getItemId() == R.id.menu_user_delete) {
      // Delete, suspend and restore share one dialog class and the callback that clears the
      // selection and reloads.
      userActionDialog =
          new UserActionDialog(this, getSelectedUsers(),
          Action.DELETE, getActionsCallback(), fab);
      userActionDialog.initAndShow();
      return true;
    } else if (item.getItemId() == R.id.menu_user_suspend) {
      userActionDialog =
          new UserActionDialog(this, getSelectedUsers(),
          Action.SUSPEND, getActionsCallback(), fab);
      userActionDialog.initAndShow();
      return true;
    } else if (item.getItemId() == R.id.menu_user_restore) {
      userActionDialog =
          new UserActionDialog(this, getSelectedUsers(),
          Action.RESTORE, getActionsCallback(), fab);
      userActionDialog.initAndShow();
      return true;
    } else if (item.getItemId() == R.id.menu_reset_password) {
      // getOnlyElement needs exactly one selected email; onCreateOptionsMenu removes this item
      // when more than one user is selected.
      AnalyticsUtil.trackEvent(AnalyticsUtil.Categories.USER.getCategory(),
              AnalyticsUtil.Actions.RESET_PASSWORD.getAction(),
              AnalyticsUtil.Labels.BULK_OPERATION.getLabel());
      UserObj user = getOrCreateAdapter().get(
          Iterables.getOnlyElement(getOrCreateAdapter().selectedObjects));
      resetPasswordDialog = new ResetPasswordDialog(getActivity(), user,
          new Callback() {
            @Override
            public void onActionSuccessfullyCompleted() {
              unselectUsers();
            }
          });
      resetPasswordDialog.showDialog();
      return true;
    } else if (item.getItemId() == R.id.menu_user_transfer_data) {
      // Transfer uses a callback that clears the selection without reloading.
      userActionDialog =
          new UserActionDialog(this, getSelectedUsers(),
              Action.TRANSFER, getTransferActionCallback(), fab);
      userActionDialog.initAndShow();
      return true;
    }
    return super.onMenuItemSelected(item);
  }

  private ArrayList<String> getRolesOfSelectedUsers() {
    // The roles follow the order of selectedObjects, matching the email list built from it in
    // onMenuItemSelected; a user with no role gets MEMBER's display name.
    ArrayList<String> selectedUserRoles = new ArrayList<>();
    for (String userEmail : ((UserListAdapter) (getOrCreateAdapter())).selectedObjects) {
      MemberObj.Role role =
          ((UserListAdapter) (getOrCreateAdapter())).usersToRoleMap.get(userEmail);
      selectedUserRoles.add(role == null ? MemberObj.Role.MEMBER.getDisplayName() :
          role.getDisplayName());
    }
    return selectedUserRoles;
  }

  private Callback getActionsCallback() {
    return new Callback() {
      @Override
      public void onActionSuccessfullyCompleted() {
        // Clears the selection, shows the refresh spinner at once, and reloads 1000 ms later
        // through a runnable posted on the list view.
        unselectUsers();
        swipeRefreshLayout.setRefreshing(true);
        listView.postDelayed(new Runnable() {
          @Override
          public void run() {
            performRefresh();
          }
        }, 1000);
      }
    };
  }

  private Callback getTransferActionCallback() {
    return new Callback() {
      @Override
      public void onActionSuccessfullyCompleted() {
        // Only clears the selection after a transfer; the list is not reloaded.
        unselectUsers();
      }
    };
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // While users are selected, the home button clears the selection instead of navigating.
    if (isUserSelected() && item.getItemId() == android.R.id.home) {
      unselectUsers();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  private void unselectUsers() {
    getOrCreateAdapter().unselectAll();
    // The menu is rebuilt only while attached, since getActivity needs an attached fragment.
    if (isAdded()) {
      getActivity().invalidateOptionsMenu();
    }
  }

  @Override
  protected boolean isShowingSearchResults() {
    // Search results are shown when the "searchPage" flag is set or the prefix is non-empty; null
    // arguments mean the plain list.
    return searchParameters == null ? false :
        (searchParameters.getBoolean("searchPage")
        || !Strings.isNullOrEmpty(
            searchParameters.getString("searchPrefix")));
  }

  @Override
  protected String getCategory() {
    return AnalyticsUtil.Categories.USER.getCategory();
  }

  @Override
  public void onListItemClick(ListView l, View v, int position, long id) {
    super.onListItemClick(l, v, position, id);

    if (isShowingSearchResults()) {
      // Hides the keyboard before updating recent searches with the clicked user.
      hideKeyboard();

      UserObj object = (UserObj) listView.getItemAtPosition(position);
      // Record the clicked user in the recent searches.
      injector.getUserListAdapterUtil().createRecentUserSearchesListAdapter(
          (String) Preference.ACTIVE_ACCOUNT.get()).update(object);
      if (isShowingSearchEmptyPage) {
        AnalyticsUtil.trackEvent(
            AnalyticsUtil.Categories.RECENT_SEARCH.getCategory(),
            AnalyticsUtil.Actions.CLICK.getAction(),
            AnalyticsUtil.Labels.USER.getLabel());
      }
      // Row 0 is the count header. The recent searches put the clicked user first, at row 1;
      // search results keep it at the clicked row.
      selectedItemPosition = isShowingSearchEmptyPage ? 1 : position;

      listView.setItemChecked(selectedItemPosition, true);
    }
  }

  private void hideKeyboard() {
    // Nothing is hidden unless a view has focus, since its window token is needed.
    if (getActivity() != null && getActivity().getCurrentFocus() != null) {
      InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
          Context.INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Request 100 is the add-user screen; on success the spinner returns to its first entry.
    if (requestCode == 100 && resultCode == Activity.RESULT_OK
        && data != null) {
      userFilterSpinner.setSelection(0);
      // The add screen's problem, if any, is shown as the details screen shows the edit screen's.
      String errorMessage = data.getStringExtra("error_message_key");
      if (errorMessage != null) {
        FrameworkUtil.showSnackbar(getParentActivity().getSnackbar(), errorMessage, null, null,
            null);
      }
    } else if (requestCode == 400
        && resultCode == Activity.RESULT_OK && data != null) {
      ArrayList<String> entityEmails = data.getStringArrayListExtra("selectedEntities");
      if (!entityEmails.isEmpty()) {
        UserObj user = CpanelInjector.getInstance().getUserListAdapterUtil()
            .searchInAdapters(entityEmails.get(0));
        userActionDialog.setReceiverUserDetails(user);
      }
    }
    // The base class sees every result, including the two handled here.
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Shows the list and toolbar again in case the floating button's accessibility path hid them.
    listView.setVisibility(View.VISIBLE);
    toolbar.setVisibility(View.VISIBLE);

    if (updateUserCount) {
      fetchUserCount();
      updateUserCount = false;
    }
  }

  @Override
  public void notifyEmpty() {
    super.notifyEmpty();
    // An empty list hides the right pane, but not for search results, while resuming or when
    // detached.
    if (!isShowingSearchResults() && !isResuming() && isAdded()) {
      getParentActivity().hideRightFrame();
    }
  }

  /**
   * For example, item 0 is highlighted at row 1 below the header, while a restored position of 1
   * is passed on unchanged.
   */
  @Override
  public void highLightItemAtPosition(int position, boolean scrollToPosition,
      boolean showItem) {
    // Adding 1 to the position since the list has a header. While resuming, the base class passes
    // the restored list position, which already counts the header.
    super.highLightItemAtPosition(isResuming() ? position : position + 1, scrollToPosition,
        showItem);
  }

  /**
   * Adds the search box only for search results and only if the toolbar holds none yet, so
   * repeated calls add a single box prefilled with the prefix.
   */
  public void setupSearchView(int searchViewResId) {
    // Add search text box to toolbar when the user searches from this screen
    if (!isShowingSearchResults()) {
      return;
    }

    HomeActivity activity = (HomeActivity) getActivity();

    if (activity == null || activity.getToolbar() == null) {
      return;
    }

    if (activity.getToolbar().findViewById(R.id.search_box) != null) {
      return;
    }

    View actionbarView = getActivity().getLayoutInflater().inflate(searchViewResId, null);

    EditText editText = (EditText) actionbarView.findViewById(R.id.search_box);
    editText.setText(searchParameters.getString("searchPrefix"));

    activity.getToolbar().addView(actionbarView, 0);
  }

  /**
   * Hides the box rather than removing it, so a later setupSearchView still finds it and adds no
   * second box.
   */
  public void hideSearchView() {
    HomeActivity activity = (HomeActivity) getActivity();
    if (activity == null || activity.getToolbar() == null) {
      return;
    }

    activity.getToolbar().findViewById(R.id.search_box).setVisibility(View.GONE);
  }

  @Override
  public void updateUiBasedOnPrivileges() {
    // Removes the two transfer filters only when a super-admin flag is stored, the account is not
    // a super admin and filters exists; before initSpinner builds filters this does nothing.
    if (Preference.IS_SUPER_ADMIN.exists()
        && !PrivilegesManager.getInstance().isSuperAdmin()
        && filters != null) {
      filters.remove(getResources().getString(R.string.data_transfer_progress));
      filters.remove(getResources().getString(R.string.data_transfer_failed));
    }
  }
}
