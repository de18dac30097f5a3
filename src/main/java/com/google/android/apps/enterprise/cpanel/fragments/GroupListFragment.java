/*
 * Shows the domain's groups as a selectable list, either as the regular groups screen or, in
 * selection mode, as a picker that hands chosen group emails back to EntitySelectionActivity.
 * Selection state lives in the adapter, and the toolbar menu, title, navigation button and back
 * press all branch on whether any group is selected and on isSelectionMode. unselectGroups
 * invalidates the options menu so onCreateOptionsMenu rebuilds it for the new state. Deleting
 * selected groups goes through GroupActionDialog, whose parameters are saved in a static field in
 * onPause and used in onCreateView to show the dialog again. Search either jumps to a group
 * already in the adapter or asks the server for it by email.
 */
package com.google.android.apps.enterprise.cpanel.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.android.messageformat.MessageFormat;
import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.activities.BaseActivity;
import com.google.android.apps.enterprise.cpanel.activities.DrawerToggleHandler;
import com.google.android.apps.enterprise.cpanel.activities.EntitySelectionActivity;
import com.google.android.apps.enterprise.cpanel.activities.GroupAddActivity;
import com.google.android.apps.enterprise.cpanel.activities.HomeActivity;
import com.google.android.apps.enterprise.cpanel.adapters.BaseListAdapter;
import com.google.android.apps.enterprise.cpanel.common.Action;
import com.google.android.apps.enterprise.cpanel.common.AnalyticsUtil;
import com.google.android.apps.enterprise.cpanel.common.EmailInputDialogBuilder;
import com.google.android.apps.enterprise.cpanel.dialogs.BaseActionDialog;
import com.google.android.apps.enterprise.cpanel.dialogs.GroupActionDialog;
import com.google.android.apps.enterprise.cpanel.group.GroupAction;
import com.google.android.apps.enterprise.cpanel.model.ActionDialogParameters;
import com.google.android.apps.enterprise.cpanel.model.GroupObj;
import com.google.android.apps.enterprise.cpanel.util.AccessibilityUtil;
import com.google.android.apps.enterprise.cpanel.util.CpanelLogger;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpRequestBase;

public class GroupListFragment extends BaseListFragment<GroupObj> {
  /**
   * Dialog for deleting the selected groups; kept so onPause can capture its parameters and
   * onDestroy can dismiss its progress dialog.
   */
  GroupActionDialog groupActionDialog;

  /**
   * Static so it outlives a recreated fragment and is shared by every instance: onPause writes it,
   * null when no dialog exists, and onCreateView reads it to show the dialog again.
   */
  private static ActionDialogParameters<GroupObj> actionDialogParameters;

  @Override
  protected BaseListAdapter<GroupObj> getOrCreateAdapter() {
    return injector.getGroupListAdapter(getActivity());
  }

  @Override
  public void setupToolbar(final boolean isTopLevel) {
    super.setupToolbar(isTopLevel);
    // The navigation button first clears any selection; with nothing selected it closes the picker
    // activity in selection mode, or opens the drawer, which requires the host activity to
    // implement DrawerToggleHandler.
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (isGroupSelected()) {
          unselectGroups();
        } else {
          if (isSelectionMode) {
            getActivity().finish();
          } else {
            ((DrawerToggleHandler) getActivity()).showDrawer(true);
          }
        }
      }
    });
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = super.onCreateView(inflater, container, savedInstanceState);
    // The add button and the dialog restore apply only to the regular group list, not the picker.
    if (!isSelectionMode) {
      initFab(v, R.string.cd_add_group, new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          Intent addGroup = new Intent(getActivity(), GroupAddActivity.class);
          addGroup.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
          // GroupAddActivity is told which screen launched it through this class's hash code, and
          // the result comes back under request code 100.
          addGroup.putExtra("param_caller", GroupListFragment.class.hashCode());
          startActivityForResult(addGroup, 100);
        }
      });
      if (actionDialogParameters != null) {
        groupActionDialog = new GroupActionDialog(this, actionDialogParameters);
        groupActionDialog.initAndShow();
      }
    }
    return v;
  }

  @Override
  public String getTitle() {
    // With groups selected the title is the count; for example, three selected gives "3", or under
    // accessibility a spoken phrase built from the cd_n_items_selected pattern with GROUPS and the
    // count.
    if (isGroupSelected()) {
      if (AccessibilityUtil.isAccessibilityEnabled(toolbar)) {
        return MessageFormat.formatNamedArgs(getActivity(), R.string.cd_n_items_selected, "ENTITY_TYPE", "GROUPS",
            "SELECTED_COUNT", getOrCreateAdapter().getSelectedObjectCount());
      } else {
        return Integer.toString(getOrCreateAdapter().getSelectedObjectCount());
      }
    }
    // getString needs an attached fragment, so an empty title is returned until the fragment is
    // added.
    if (!isAdded()) {
      return "";
    }
    if (isSelectionMode) {
      return getString(R.string.title_add_group_as_member);
    }
    return getString(R.string.title_groups);
  }

  @Override
  protected int getEmptyMessageId() {
    return R.string.group_empty;
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    // inflateMenu adds items to whatever is there, so the toolbar menu is cleared first to avoid
    // duplicates on each rebuild.
    toolbar.getMenu().clear();
    HomeActivity activity = (HomeActivity) getActivity();

    if (activity == null || activity.isFinishing()) {
      // Reduces crash of "IllegalStateException: Fragment
      // GroupListFragment{41e0f818 #1 id=0x7f0b0051
      // android:switcher:2131558481:1} not attached to Activity"
      // We just return as we don't want to add menu if Fragment is -
      // 1. Not added to activity
      // 2. Finishing OR
      // 3. Destroyed already
      return;
    }

    // If a group is selected, show the menu for the selected groups.
    if (isGroupSelected()) {
      activity.showDrawerToggle(false);
      if (isSelectionMode) {
        // When selection mode is enable e.g. integrate group within this
        // fragment. e.g. during selection of member in the group
        toolbar.inflateMenu(R.menu.menu_group_list_selection);
        // While groups are picked, the selection menu keeps its done item but loses search.
        toolbar.getMenu().removeItem(R.id.menu_group_search);
      } else {
        // When selection mode is disable e.g. regular group work within cPanel.
        if (isTopLevel) {
          // A top-level list uses its own toolbar; otherwise the grey variant goes into the menu
          // passed in by the host.
          toolbar.inflateMenu(R.menu.menu_group_list_selected);
        } else {
          inflater.inflate(R.menu.menu_group_list_selected_grey, menu);
        }
        ((BaseActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The right detail frame is hidden while a selection is active.
        activity.setRightFrameVisibility(View.GONE);
      }
    } else {
      // If no group is selected, show the menu for the group list
      if (!isSelectionMode) {
        // When selection mode is disable e.g. regular group work within cPanel.
        if (isTopLevel) {
          toolbar.inflateMenu(R.menu.menu_group_list);
        } else {
          inflater.inflate(R.menu.menu_group_list_grey, menu);
        }
        activity.showDrawerToggle(true);
        // The right frame is shown again only in a two-pane layout.
        if (activity.isTwoPaneLayout()) {
          activity.setRightFrameVisibility(View.VISIBLE);
        }
      } else {
        // When selection mode is enable e.g. integrate group within this
        // fragment. e.g. during selection of member in the group
        if (activity instanceof EntitySelectionActivity) {
          toolbar.inflateMenu(R.menu.menu_group_list_selection);
          // With nothing picked yet, the picker keeps search and drops the done item.
          toolbar.getMenu().removeItem(R.id.menu_group_selection_done);
        }
        activity.showDrawerToggle(false);
      }
    }

    // The title depends on the selection count, so it is refreshed every time the menu is rebuilt.
    setTitle();
    // The picker skips the base menu items.
    if (!isSelectionMode) {
      super.onCreateOptionsMenu(menu, inflater);
    }
  }

  @Override
  public void setTitle() {
    super.setTitle();

    if (toolbar != null) {
      // The title's start inset is the sum of the nav icon margin, list icon size and medium
      // margin, applied only in single-pane layouts.
      float padding = getResources().getDimension(R.dimen.margin_nav_icon)
          + getResources().getDimension(R.dimen.entity_list_icon_size)
          + getResources().getDimension(R.dimen.margin_medium);
      HomeActivity activity = (HomeActivity) getActivity();
      if (activity == null || activity.isFinishing()) {
        // Nothing to adjust if the Fragment is not attached or the activity is finishing.
        return;
      }

      if (!activity.isTwoPaneLayout()) {
        toolbar.setContentInsetsRelative((int) padding, 0);
      }
    }
  }

  @Override
  public boolean handleBackPress() {
    // Back is consumed only to clear a selection; with nothing selected it falls through to the
    // caller.
    if (isGroupSelected()) {
      unselectGroups();
      return true;
    }
    return false;
  }

  @Override
  public boolean onMenuItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.menu_group_search) {
      showSearchDialog();
      return true;
    }
    if (item.getItemId() == R.id.menu_group_selection_done) {
      EntitySelectionActivity activity = (EntitySelectionActivity) getActivity();
      // The selected keys are copied before unselectAll runs, so the list returned to
      // EntitySelectionActivity does not depend on what unselectAll does to the adapter's set.
      ArrayList<String> selectedObjects = new ArrayList<>();
      selectedObjects.addAll(getOrCreateAdapter().selectedObjects);
      getOrCreateAdapter().unselectAll();
      activity.finishActivity(selectedObjects);
      return true;
    }
    if (item.getItemId() == R.id.menu_group_delete) {
      HomeActivity activity = (HomeActivity) getActivity();

      // On success the selection is cleared and the list reloaded; the fab is passed to the dialog
      // only in single-pane layouts.
      groupActionDialog = new GroupActionDialog(this, getGroupList(), new BaseActionDialog.Callback() {
        @Override
        public void onActionSuccessfullyCompleted() {
          unselectGroups();
          performRefresh();
        }
      }, activity.isTwoPaneLayout() ? null : fab);
      groupActionDialog.initAndShow();
      return true;
    }

    return super.onMenuItemSelected(item);
  }

  private List<GroupObj> getGroupList() {
    List<GroupObj> groupList = new ArrayList<GroupObj>();
    // Adapter keys are group emails, mapped back to their GroupObj entries.
    for (String key : getOrCreateAdapter().selectedObjects) {
      groupList.add(getOrCreateAdapter().get(key));
    }

    return groupList;
  }

  @Override
  public void onPause() {
    // Captured here so a recreated fragment can restore the open dialog in onCreateView.
    if (groupActionDialog != null) {
      actionDialogParameters = groupActionDialog.getParameters();
    } else {
      actionDialogParameters = null;
    }
    super.onPause();
  }


  void deleteGroup(final GroupObj group) {
    Activity activity = getActivity();
    HttpRequestBase request = new HttpDelete(group.getDeleteUrl());
    // The DELETE request is sent only once the user confirms; on success the group is removed from
    // the adapter by email, its key.
    injector.getOkCancelAlertDialog(activity, activity.getString(R.string.group_delete_confirmation),
        new GroupAction(this, request, Action.ActionType.DELETE) {
          @Override
          public void actionSuccessful() {
            GroupListFragment.this.adapter.remove(group.getEmail());
            GroupListFragment.this.showMsg(R.string.group_deleted_confirmation);
          }
        }).show();
  }

  /**
   * Creates and displays the search dialog.
   */
  private void showSearchDialog() {
    new EmailInputDialogBuilder(getActivity()) {
      @Override
      public boolean onOkClicked() {
        // An attempt is tracked before the email is used; searchGroup later tracks success or
        // failure.
        AnalyticsUtil.trackEvent(getCategory(), AnalyticsUtil.Actions.SEARCH.getAction(),
            AnalyticsUtil.Labels.ATTEMPT.getLabel(), null);
        String email = getEmail();
        CpanelLogger.logv("email:" + email);
        HomeActivity activity = (HomeActivity) getActivity();
        // Returns false when the activity is gone or finishing; otherwise the email is handled and
        // true is returned.
        if (activity == null || activity.isFinishing()) {
          return false;
        }
        // In the picker the typed email is returned as a member; otherwise it is searched.
        if (activity instanceof EntitySelectionActivity) {
          addMemberToGroup(email);
        } else {
          searchGroup(email);
        }
        return true;
      }
    }.create().show();
  }

  /**
   * Returns the typed email as a one-item list and closes the picker.
   */
  private void addMemberToGroup(String email) {
    ArrayList<String> emails = new ArrayList<String>();
    emails.add(email);
    EntitySelectionActivity activity = (EntitySelectionActivity) getActivity();
    activity.finishActivity(emails);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Home is always consumed here, even with nothing selected.
    if (item.getItemId() == android.R.id.home) {
      if (isGroupSelected()) {
        unselectGroups();
      }
      return true;
    }

    return super.onOptionsItemSelected(item);
  }

  private void unselectGroups() {
    getOrCreateAdapter().unselectAll();
    // invalidateOptionsMenu needs the activity, so it runs only while attached.
    if (isAdded()) {
      getActivity().invalidateOptionsMenu();
    }
  }

  private boolean isGroupSelected() {
    return getOrCreateAdapter().isObjectSelected();
  }

  @Override
  public void onDestroy() {
    getActivity().invalidateOptionsMenu();
    if (groupActionDialog != null) {
      // Dismissing the progress dialog keeps it from outliving the fragment.
      groupActionDialog.dismissProgressDialog();
    }
    super.onDestroy();
  }

  void searchGroup(String email) {
    // Looks for the group among loaded entries first, keyed by email.
    GroupObj group = adapter.get(email);
    if (group != null) {
      Bundle bundle = new Bundle();
      bundle.putString(MemberListFragment.GROUP_JSON_KEY, group.getJsonString());
      getParentActivity().showFragment(MemberListFragment.class, bundle);
      // Highlighted the matched group
      listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
      listView.setItemChecked(adapter.indexOf(group), true);
      // Scroll to the row
      listView.smoothScrollToPosition(adapter.indexOf(group));
    } else {
      // On a local miss the server is queried; success opens the group's details and both outcomes
      // are tracked.
      String url = GroupObj.getGroupSearchUrl(email);
      HttpGet request = new HttpGet(url);
      new GroupAction(this, request, Action.ActionType.SEARCH) {
        @Override
        public void actionSuccessful(GroupObj group) {
          AnalyticsUtil.trackEvent(GroupListFragment.this.getCategory(), AnalyticsUtil.Actions.SEARCH.getAction(),
              AnalyticsUtil.Labels.SUCCESS.getLabel(), null);
          group.showDetailsFragment(GroupListFragment.this.getParentActivity());
        }

        @Override
        public void actionFailed(String error) {
          AnalyticsUtil.trackEvent(GroupListFragment.this.getCategory(), AnalyticsUtil.Actions.SEARCH.getAction(),
              AnalyticsUtil.Labels.FAILURE.getLabel(), null);
          // Keeps the base failure handling after tracking.
          super.actionFailed(error);
        }
      }.performAction();
    }
  }

  @Override
  protected String getCategory() {
    return AnalyticsUtil.Categories.GROUP.getCategory();
  }

  @Override
  protected boolean isShowingSearchResults() {
    return false;
  }
  @Override
  public void notifyEmpty() {
    super.notifyEmpty();
    // An empty list hides the right frame unless the fragment is resuming or detached.
    if ( !isResuming() && isAdded()) {
      getParentActivity().hideRightFrame() ;
    }
  }
}
