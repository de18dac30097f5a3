/*
 * Shows the members of one group below a header describing that group, and lets the user add
 * members from a floating action menu, remove members or change their roles on a selection, and
 * edit, delete or describe the group. The group arrives as JSON in the arguments, is swapped for
 * the group list adapter's copy when it holds one, and is fetched again on each refresh so the
 * header stays current. Adding members opens a picker for a result, turns the chosen addresses
 * into one POST per member, and sends them through a batch processor whose callback reports
 * failures or success and then refreshes. Open action dialogs outlive a fragment instance through
 * static parameter fields that onPause captures and the next onCreate replays.
 */
package com.google.android.apps.enterprise.cpanel.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.Toast;

import com.android.messageformat.MessageFormat;
import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.activities.EntitySelectionActivity;
import com.google.android.apps.enterprise.cpanel.activities.GroupAddMemberActivity;
import com.google.android.apps.enterprise.cpanel.activities.HomeActivity;
import com.google.android.apps.enterprise.cpanel.adapters.BaseListAdapter;
import com.google.android.apps.enterprise.cpanel.adapters.FabListAdapter;
import com.google.android.apps.enterprise.cpanel.common.Action;
import com.google.android.apps.enterprise.cpanel.common.AnalyticsUtil;
import com.google.android.apps.enterprise.cpanel.common.CPanelApplication;
import com.google.android.apps.enterprise.cpanel.common.CpanelInjector;
import com.google.android.apps.enterprise.cpanel.common.PopulateGroupHeaderView;
import com.google.android.apps.enterprise.cpanel.common.PrivilegesManager;
import com.google.android.apps.enterprise.cpanel.dialogs.BaseActionDialog;
import com.google.android.apps.enterprise.cpanel.dialogs.BaseDetailsDialog;
import com.google.android.apps.enterprise.cpanel.dialogs.ChangeMembershipDialog;
import com.google.android.apps.enterprise.cpanel.dialogs.GroupActionDialog;
import com.google.android.apps.enterprise.cpanel.dialogs.MemberActionDialog;
import com.google.android.apps.enterprise.cpanel.group.GroupAction;
import com.google.android.apps.enterprise.cpanel.model.ActionDialogParameters;
import com.google.android.apps.enterprise.cpanel.model.ChangeMembershipDialogParameters;
import com.google.android.apps.enterprise.cpanel.model.FabItem;
import com.google.android.apps.enterprise.cpanel.model.GroupObj;
import com.google.android.apps.enterprise.cpanel.model.MemberObj;
import com.google.android.apps.enterprise.cpanel.net.ErrorCode;
import com.google.android.apps.enterprise.cpanel.net.HttpCallback;
import com.google.android.apps.enterprise.cpanel.util.AccessibilityUtil;
import com.google.android.apps.enterprise.cpanel.util.BatchRequestProcessor;
import com.google.android.apps.enterprise.cpanel.util.ClearcutManager;
import com.google.android.apps.enterprise.cpanel.util.FrameworkUtil;
import com.google.android.apps.enterprise.cpanel.util.IntentUtil;
import com.google.api.client.util.Lists;
import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.json.JSONObject;

/**
 * A fragment for displaying the member list of a particular group
 */
public class MemberListFragment extends BaseListFragment<MemberObj>
    implements BaseDetailsDialog.CallBack {

  /**
   * Argument key holding the group's JSON string, which onCreate parses; the class name prefix
   * keeps it apart from other fragments' keys.
   */
  public static final String GROUP_JSON_KEY =
      MemberListFragment.class.getName() + "GroupJsonKey";
  /**
   * Named argument that the count-based message patterns (adding members, user and group add
   * success) are formatted with.
   */
  private static final String ICU_COUNT = "COUNT";
  /**
   * Saved-state key for the email of the member whose dialog was open, restored into
   * emailForDialog.
   */
  private static final String GROUP_DIALOG_EMAIL = "groupDialogEmail";

  /**
   * Email restored from saved state; onResume reopens that member's dialog when the adapter still
   * holds an entry for it.
   */
  private String emailForDialog;

  /**
   * Parsed from the arguments in onCreate, then replaced by the group list adapter's copy and by
   * every successful fetch in performRefresh.
   */
  private GroupObj group;
  private View headerView;
  private PopulateGroupHeaderView populateGroupHeaderView;
  /**
   * Small margin in pixels, used by updateTitle as part of the threshold for showing the toolbar
   * title.
   */
  private int headerTitleTopMargin;
  /**
   * Zero until updateTitle first measures the toolbar; a zero measurement is taken again on the
   * next scroll.
   */
  private int toolbarHeight;

  /**
   * Set when a batch starts so the completion callback can log the total latency of all add
   * requests.
   */
  private long clearCutStartTime;
  /**
   * Kept so onDestroy can dismiss its progress dialog if the fragment goes away while requests
   * run.
   */
  private BatchRequestProcessor<MemberObj> processor;
  /** The snackbar message for members chosen in a picker, shown once all of them were added. */
  private String addedMessage;

  /**
   * Static, so it is shared by every instance of this class and survives recreation; onPause
   * writes it and onCreate rebuilds the dialog from it.
   */
  private static ActionDialogParameters<GroupObj> groupActionParams;
  GroupActionDialog groupActionDialog;

  /**
   * Same save-and-replay scheme as groupActionParams, for the remove-member dialog.
   */
  private static ActionDialogParameters<MemberObj> memberActionParams;
  MemberActionDialog memberActionDialog;
  /**
   * The change-role dialog; rebuilt in onCreate from saved parameters, otherwise created once in
   * onCreateView.
   */
  ChangeMembershipDialog dialog;

  private static ChangeMembershipDialogParameters changeMembershipParams;
  /**
   * Built on first use and reused, so later calls show the name and description taken at that
   * time.
   */
  AlertDialog groupDescriptionDialog;
  /**
   * Overlay shown behind the expanded FAB menu; tapping it collapses the menu.
   */
  View glassPanel;

  @Override
  protected int getLayoutResId() {
    return R.layout.member_list_fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Without arguments the group stays null, and the steps below that dereference it would throw.
    if (getArguments() != null) {
      group = GroupObj.parse(getArguments().getString(GROUP_JSON_KEY));
    }
    if (savedInstanceState != null) {
      emailForDialog = savedInstanceState.getString(GROUP_DIALOG_EMAIL);
    }
    // Each non-null parameter set was captured by onPause of the previous instance, so the dialog
    // is rebuilt and shown again here.
    if (groupActionParams != null) {
      groupActionDialog = new GroupActionDialog(MemberListFragment.this, groupActionParams);
      groupActionDialog.initAndShow();
    }
    if (memberActionParams != null) {
      // The member dialog also needs the group, so the group parsed just above has to be set
      // before this point.
      memberActionDialog =
          new MemberActionDialog(MemberListFragment.this, memberActionParams, group);
      memberActionDialog.initAndShow();
    }
    if (changeMembershipParams != null) {
      dialog = new ChangeMembershipDialog(MemberListFragment.this, changeMembershipParams);
      // The restored dialog is reopened with the member list stored in its parameters rather than
      // the current selection.
      dialog.initAndShow(changeMembershipParams.memberList);
    }
    // Replaces the parsed group with the adapter's current copy, when the group list holds it.
    fetchAndPopulateGroupData();
    // All the dialog initialization has to happen before this call, otherwise the dialog might
    // pop-up before the list is initially populated.
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedState) {
    View v = super.onCreateView(inflater, container, savedState);

    // Inflated against the list so it gets list layout parameters, but not attached; it becomes
    // the list's single header row below, at position 0.
    headerView = inflater.inflate(R.layout.group_details_header, listView, false);
    populateGroupHeaderView = new PopulateGroupHeaderView(headerView);
    populateGroupHeaderView.populateHeaderView(group, getActivity());

    headerTitleTopMargin = getResources().getDimensionPixelSize(R.dimen.margin_small);

    listView.addHeaderView(headerView);
    // Every scroll recomputes the toolbar title and elevation from the header's position.
    listView.setOnScrollListener(new AbsListView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(AbsListView absListView, int i) {}

      @Override
      public void onScroll(AbsListView absListView, int i, int i1, int i2) {
        updateTitle();
      }
    });

    glassPanel = v.findViewById(R.id.glass_panel);
    // Collapsing restores the list and menu that the FAB click hid for accessibility.
    glassPanel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Collapse FAB menu.
        fabController.collapse();
        AccessibilityUtil.makeAnnouncement(fab, getString(R.string.cd_fab_closed));

        if (AccessibilityUtil.isAccessibilityEnabled(fab)) {
          // Re-enable list accessibility.
          listView.setVisibility(View.VISIBLE);

          // Invalidate the activity so that the menu contents update.
          getActivity().invalidateOptionsMenu();
        }
      }
    });

    // The FAB click expands the sub-action sheet; under accessibility it first hides the list and
    // clears the toolbar menu so only the sheet is reachable.
    initFab(v, R.string.cd_group_add_members, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        AccessibilityUtil.makeAnnouncement(fab, getString(R.string.cd_fab_open));

        // Expand FAB menu.
        if (AccessibilityUtil.isAccessibilityEnabled(fab)) {
          // Suppress the list from accessibility while the menu is expanded.
          listView.setVisibility(View.GONE);

          // Let the menu to be re-populated for a11y.
          toolbar.getMenu().clear();
        }

        fabController.expandToFloatingSheet(floatingSheet, glassPanel);
      }
    });
    // Replaces the FAB's default background with the add-to-groups drawable.
    fab.setBackgroundDrawable(getResources().getDrawable(R.drawable.logo_addtogroups_teal48));
    initSubFabs(v);

    HomeActivity activity = (HomeActivity) getActivity();

    // Null only when onCreate found no saved change-role parameters; on success the callback
    // clears the selection and reloads the members and the group.
    if (dialog == null) {
      dialog = new ChangeMembershipDialog(MemberListFragment.this, group,
          new BaseActionDialog.Callback() {
        @Override
        public void onActionSuccessfullyCompleted() {
          unselectAll();
          performRefresh();
        }
      }, activity.isTwoPaneLayout() ? null : fab);
    }

    return v;
  }

  /**
   * Update the title of the toolbar based on scroll state.
   */
  private void updateTitle() {
    // While members are selected, setTitle shows the selection count, so the scroll-based title is
    // left alone.
    if (!isMemberSelected()) {
      if (toolbarHeight == 0) {
        // A fixed toolbar height is used in the test environment.
        toolbarHeight = CPanelApplication.getEnvironment().isTestGaia()
            ? 20 : toolbar.getMeasuredHeight();
      }
      // Shows the group name once the header has scrolled away: either the first visible row is
      // past the header, or the header top has moved up enough. Example: margin 8, toolbar 56,
      // header top -50 gives 8 + 50 = 58 > 56, so the title is shown.
      if ((listView.getFirstVisiblePosition() > 0)
          || (headerTitleTopMargin - headerView.getTop()) > toolbarHeight) {
        // Show the title here only if you've scrolled beyond a certain point.
        toolbar.setTitle(group.getName());
        float margin = getResources().getDimension(R.dimen.user_details_title_margin);
        toolbar.setContentInsetsRelative((int) margin, 0);

      } else {
        // The header title is still visible, hide the toolbar title.
        toolbar.setTitle("");
      }

      // setElevation needs API 21, so older devices skip the shadow change.
      if (Build.VERSION.SDK_INT >= 21) {
        // Any scroll away from the very top, even a few pixels into the header, adds the shadow.
        if ((listView.getFirstVisiblePosition() > 0 || headerView.getTop() < 0)) {
          // Show elevation for screens other than the top of the list.
          toolbar.setElevation(getResources().getDimension(R.dimen.toolbar_elevation));
        } else {
          // Remove elevation from the toolbar on top of the list.
          toolbar.setElevation(0);
        }
      }
    }
  }

  @Override
  public boolean handleBackPress() {
    // Without a group there is nothing to go back from inside this screen, so the press is left to
    // the caller.
    if (group == null) {
      return false;
    }
    // Back consumes the press only to leave selection mode; otherwise the caller handles it.
    if (isMemberSelected()) {
      // Go back to non-selection mode.
      unselectAll();
      return true;
    }

    return false;
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // Saves the email the injector reports for the currently open dialog, not the emailForDialog
    // field, so a dialog opened after onCreate is also kept.
    outState.putString(GROUP_DIALOG_EMAIL,
        CpanelInjector.getInstance().getMemberEmailForOpenDialog());
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onDestroy() {
    // Dismiss any dialog since the data is about to be unloaded.
    getActivity().invalidateOptionsMenu();
    if (groupActionDialog != null) {
      groupActionDialog.dismissProgressDialog();
    }
    if (memberActionDialog != null) {
      memberActionDialog.dismissProgressDialog();
    }
    if (dialog != null) {
      dialog.dismissProgressDialog();
    }
    if (processor != null) {
      processor.dismissProgressDialog();
    }
    super.onDestroy();
  }

  @Override
  public void onPause() {
    // Each slot is either filled from its live dialog or cleared, so a dialog this instance never
    // created is not rebuilt by the next onCreate.
    if (groupActionDialog != null) {
      groupActionParams = groupActionDialog.getParameters();

    } else {
      groupActionParams = null;
    }

    if (memberActionDialog != null) {
      memberActionParams = memberActionDialog.getParameters();

    } else {
      memberActionParams = null;
    }

    if (dialog != null) {
      changeMembershipParams = dialog.getParameters();

    } else {
      changeMembershipParams = null;
    }
    super.onPause();
  }

  /**
   * Initializes the sub fabs: external email address, existing group and, if the user list can be
   * viewed, existing user.
   */
  private void initSubFabs(View view) {
    // Order of items is the order shown; the click listener matches items by title, not by
    // position.
    List<FabItem> items = Lists.newArrayList();
    items.add(
        new FabItem(
            getString(R.string.fab_external),
            R.drawable.quantum_ic_perm_identity_grey600_24,
            false));
    items.add(
        new FabItem(
            getString(R.string.fab_group),
            R.drawable.quantum_ic_group_grey600_24,
            false));
    PrivilegesManager privilegesManager = PrivilegesManager.getInstance();
    // The existing-user item is added only when the admin may view users, and the click listener
    // checks the same privilege again.
    if (privilegesManager.canViewUsers()) {
      items.add(
          new FabItem(
              getFabColor(fab),
              getString(R.string.fab_existing),
              R.drawable.quantum_ic_person_grey600_24,
              true));
    }

    // All three items share the listener from createOnClickListener.
    floatingSheet.setAdapter(
        new FabListAdapter(
            view,
            items,
            createOnClickListener()));
  }

  @Override
  protected View.OnClickListener createOnClickListener() {
    // Finds the tapped item through the view holder stored as a tag on the clicked view, then the
    // FabItem tagged on the holder's item view.
    return new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        RecyclerView.ViewHolder viewHolder =
            (RecyclerView.ViewHolder) view.getTag(R.id.speed_dial_view_holder_tag);
        FabItem fabItem = (FabItem) viewHolder.itemView.getTag(R.id.speed_dial_item_tag);

        // Dispatch compares the item title with the string resources, so titles must stay unique.
        // Request codes are 500 for an external address, 300 for the group picker and 400 for the
        // user picker; onActivityResult branches on them.
        if (fabItem.title.equals(getString(R.string.fab_external))) {
          AnalyticsUtil.trackEvent(
              AnalyticsUtil.Categories.MEMBER.getCategory(),
              AnalyticsUtil.Actions.CLICK.getAction(),
              AnalyticsUtil.Labels.FAB_EXTERNAL.getLabel());
          Intent addMemberIntent = new Intent(getActivity(),
              GroupAddMemberActivity.class);
          // The add-member screen receives the group as JSON under the groupJsonKey extra.
          addMemberIntent.putExtra("groupJsonKey", group.getJsonString());
          startActivityForResult(addMemberIntent, 500);
        } else if (fabItem.title.equals(getString(R.string.fab_group))) {
          AnalyticsUtil.trackEvent(
              AnalyticsUtil.Categories.MEMBER.getCategory(),
              AnalyticsUtil.Actions.CLICK.getAction(),
              AnalyticsUtil.Labels.FAB_GROUPS.getLabel());
          startGroupSelectionActivity();
        } else if (PrivilegesManager.getInstance().canViewUsers()) {
          AnalyticsUtil.trackEvent(
              AnalyticsUtil.Categories.MEMBER.getCategory(),
              AnalyticsUtil.Actions.CLICK.getAction(),
              AnalyticsUtil.Labels.FAB_USERS.getLabel());
          startUserSelectionActivity();
        }

        // Runs after every branch, so the sheet closes whichever item was tapped.
        fabController.collapse();
      }
    };
  }

  /**
   * Post onActivityResult, make requests to add the passed in entities the current group.
   *
   * @param entities email IDs of entities to add to the current group
   */
  private void onEntitiesSelected(ArrayList<String> entities,
      ArrayList<String> memberRoles) {
    List<BatchRequestProcessor.RequestWrapper<?>> requestList = getRequestList(entities,
        memberRoles);
    makeBatchCalls(requestList);
  }

  private void onEntitiesSelected(ArrayList<String> entities) {
    List<BatchRequestProcessor.RequestWrapper<?>> requestList = getRequestList(entities);
    makeBatchCalls(requestList);
  }

  /**
   * Builds a progress message with the request count and hands all requests to one batch
   * processor; its callback runs once, after every request has finished.
   */
  private void makeBatchCalls(final List<BatchRequestProcessor.RequestWrapper<?>> requestList) {
    // Taken before execute so the logged latency covers the whole batch.
    clearCutStartTime = System.currentTimeMillis();
    processor = CpanelInjector.getInstance().getBatchRequestProcessor(getActivity());
    String progressDialogText = MessageFormat.formatNamedArgs(getActivity(),
        R.string.adding_members, ICU_COUNT, requestList.size());
    // The fragment class is passed to the processor along with the message and requests.
    processor.execute(progressDialogText, getClass(),
        requestList, new BatchRequestProcessor.Callback<MemberObj>() {
          @Override
          public void onActionsComplete(Map<MemberObj, ErrorCode> failedMembers) {
            // Failed addresses are shown with their errors, else the success snackbar. Refresh
            // runs either way.
            StringBuilder failures = new StringBuilder();
            // Joins the failures one per line as "email: error". Example: two failed addresses
            // give "a@x: msgA\nb@x: msgB", shown as one long toast.
            for (Map.Entry<MemberObj, ErrorCode> failure : failedMembers.entrySet()) {
              failures.append(failures.length() > 0 ? "\n" : "").append(failure.getKey().getEmail())
                  .append(": ").append(failure.getValue().getErrorMessage());
            }
            if (failures.length() > 0) {
              Toast.makeText(getActivity(), failures, Toast.LENGTH_LONG).show();
            } else {
              // addedMessage was formatted in onActivityResult before the batch started, with the
              // number of picked entities.
              FrameworkUtil.showSnackbar(getParentActivity().getSnackbar(), addedMessage, null,
                  getParentActivity().isTwoPaneLayout() ? null : fab, null);
            }
            // Refresh runs on both outcomes, since part of a batch may have succeeded.
            performRefresh();
            // Log Clearcut metrics
            ClearcutManager.getInstance(CPanelApplication.getCPanelApplicationContext())
                .logAddMemberToGroupLatencyMetrics(
                    (System.currentTimeMillis() - clearCutStartTime),
                    requestList.size());
          }
        }
        );

  }

  @Override
  public void performRefresh() {
    // After the base class reloads the members, the group itself is fetched again by email, so
    // member counts and header details match the new state.
    super.performRefresh();
    HttpGet request = new HttpGet(GroupObj.getGroupSearchUrl(group.getEmail()));
    new GroupAction(MemberListFragment.this, request, Action.ActionType.FETCH, false) {
      @Override
      public void actionSuccessful(GroupObj group) {
        MemberListFragment.this.group = group;
        populateGroupHeaderView.populateHeaderView(group, MemberListFragment.this.getActivity());
      }
    }.performAction();
  }

  /**
   * Post onActivityResult, creates a list of onGroup add member requests to make.
   *
   * @param entities email IDs of entities to add to the current group
   */
  private List<BatchRequestProcessor.RequestWrapper<?>> getRequestList(ArrayList<String> entities) {
    List<BatchRequestProcessor.RequestWrapper<?>> requestList =
        new ArrayList<BatchRequestProcessor.RequestWrapper<?>>();
    for (String entityEmail : entities) {
      String apiUrl = group.getMemberAddUrl();
      HttpPost request = new HttpPost(apiUrl);
      // The same JSON object is the request body and, parsed back below, the wrapper's entity, so
      // a failure is reported under the address that was sent.
      JSONObject member = FrameworkUtil.getNewMemberAsJson(entityEmail, MemberObj.Role.MEMBER);
      FrameworkUtil.addJsonPayload(request, member);
      // The member is the request's entity, so a failed request is counted with its address.
      requestList.add(
          new BatchRequestProcessor.RequestWrapper<MemberObj>(
              AnalyticsUtil.Categories.MEMBER, Action.ActionType.CREATE, request,
              MemberObj.parse(member.toString())) {
            @Override
            public MemberObj parseResponse(String httpResponse)
                throws HttpCallback.ParseException {
              return MemberObj.parse(httpResponse);
            }
          });
    }
    return requestList;
  }

  /**
   * Post onActivityResult, creates a list of onGroup add member requests to make.
   *
   * @param entities email IDs of entities to add to the current group
   */
  private List<BatchRequestProcessor.RequestWrapper<?>> getRequestList(ArrayList<String> entities,
      ArrayList<String> roles) {
    // If the roles are null or their length doesn't match, return a request list with member role.
    if (roles == null || entities.size() != roles.size()) {
      return getRequestList(entities);
    }

    List<BatchRequestProcessor.RequestWrapper<?>> requestList =
        new ArrayList<BatchRequestProcessor.RequestWrapper<?>>();
    for (int requestIndex = 0; requestIndex < entities.size(); requestIndex++) {
      String apiUrl = group.getMemberAddUrl();
      HttpPost request = new HttpPost(apiUrl);
      JSONObject member = FrameworkUtil.getNewMemberAsJson(entities.get(requestIndex),
          getRole(roles.get(requestIndex)));
      FrameworkUtil.addJsonPayload(request, member);
      requestList.add(
          new BatchRequestProcessor.RequestWrapper<MemberObj>(
              AnalyticsUtil.Categories.MEMBER, Action.ActionType.CREATE, request,
              MemberObj.parse(member.toString())) {
            @Override
            public MemberObj parseResponse(String httpResponse)
                throws HttpCallback.ParseException {
              return MemberObj.parse(httpResponse);
            }
          });
    }
    return requestList;
  }

  /**
   * Matches the role by its display name exactly, including case; any string that matches none,
   * such as an empty one, yields MEMBER. A null entry would throw on the equals call.
   */
  private MemberObj.Role getRole(String strRole) {
    for (MemberObj.Role role : MemberObj.Role.values()) {
      if (strRole.equals(role.getDisplayName())) {
        return role;
      }
    }
    return MemberObj.Role.MEMBER;
  }

  private void startGroupSelectionActivity() {
    // Request code 300 marks the group picker result in onActivityResult.
    startEntitySelectionActivity(GroupListFragment.class.getName(), 300);
  }

  private void startUserSelectionActivity() {
    // Request code 400 marks the user picker result, whose data also carries the chosen roles.
    startEntitySelectionActivity(UserListFragment.class.getName(), 400);
  }

  private void startEntitySelectionActivity(String fragmentName, int requestCode) {
    // The picker hosts the named list fragment in selection mode through a nested bundle, and gets
    // the group JSON so it knows which group the picks are for.
    Intent entitySelectionIntent = new Intent(getActivity(), EntitySelectionActivity.class);
    Bundle parameters = new Bundle();
    Bundle params = new Bundle();
    params.putBoolean("selectionMode", true);
    parameters.putString("main_fragment_name_key", fragmentName);
    parameters.putString("groupJsonKey", group.getJsonString());
    parameters.putBundle("main_fragment_bundle_key", params);
    entitySelectionIntent.putExtras(parameters);
    entitySelectionIntent.putExtra("groupJsonKey", group.getJsonString());
    startActivityForResult(entitySelectionIntent, requestCode);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // These checks are separate ifs rather than else branches, so each request code is tested and
    // super is always called at the end.
    if (requestCode == 500 && resultCode == Activity.RESULT_OK) {
      // Responses from Add Member Activity
      performRefresh();
    }
    // Needs data holding updated_entity_key; a missing value would throw when compared below.
    if (requestCode == 200 &&
        resultCode == Activity.RESULT_OK && data != null) {
      String updatedGroupEmail = data.getStringExtra("updated_entity_key");
      // A new address drops the entry under the old one first, so the highlight comes last.
      if (!updatedGroupEmail.equals(group.getEmail())) {
        CpanelInjector.getInstance().getGroupListAdapter(getActivity())
            .remove(group.getLookupKey());
      }
      getParentActivity().highlightItem(updatedGroupEmail);
    }
    // Responses from Group / Users selection activities
    if (requestCode == 300
        || requestCode == 400) {
      // A picker result that is not OK, or carries no data, still triggers a refresh.
      if (resultCode == Activity.RESULT_OK && data != null) {
        // The picker must return the selectedEntities list; its size drives the success message
        // count.
        ArrayList<String> entityEmails =
            data.getStringArrayListExtra("selectedEntities");
        // The success snackbar is shown once the requests have completed without a failure.
        addedMessage =
            MessageFormat.formatNamedArgs(
                getActivity(),
                requestCode == 400
                    ? R.string.user_add_success : R.string.group_add_success,
                    ICU_COUNT,
                    entityEmails.size());
        if (requestCode == 400) {
          // Only the user picker sends roles; group picks are always added as plain members.
          ArrayList<String> memberRoles =
              data.getStringArrayListExtra("selectedEntityRoles");
          onEntitiesSelected(entityEmails, memberRoles);
        } else {
          onEntitiesSelected(entityEmails);
        }
      } else {
        performRefresh();
      }
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onResume() {
    super.onResume();
    // The list may have been hidden by an accessibility FAB expansion, so it is shown again
    // whenever the fragment resumes.
    listView.setVisibility(View.VISIBLE);
    // Reopens the dialog of the member saved in onSaveInstanceState, but only if that member is
    // still in the adapter.
    if (!Strings.isNullOrEmpty(emailForDialog)) {
      if (adapter.get(emailForDialog) != null) {
        adapter.get(emailForDialog).onClick((HomeActivity) getActivity());
      }
    }
  }

  @Override
  public String getTitle() {
    // With a selection, the title is the selected count, spelled out as a phrase when
    // accessibility is on; with none it is empty.
    if (isMemberSelected()) {
      if (AccessibilityUtil.isAccessibilityEnabled(toolbar)) {
        return MessageFormat.formatNamedArgs(
            getActivity(),
            R.string.cd_n_items_selected,
            "ENTITY_TYPE",
            "MEMBERS",
            "SELECTED_COUNT",
            getOrCreateAdapter().getSelectedObjectCount());
      } else {
        return Integer.toString(getOrCreateAdapter().getSelectedObjectCount());
      }
    } else {
      return "";
    }
  }

  private boolean isMemberSelected() {
    return getOrCreateAdapter().isObjectSelected();
  }

  @Override
  protected int getEmptyMessageId() {
    return R.string.member_empty;
  }

  @Override
  protected boolean isTopLevelFragment() {
    // Marks this list as a nested screen, not a top-level one.
    return false;
  }

  @Override
  public void changeMembership() {
    // If lastSelectedItem has a valid value, add that item to the selected item list as well.
    if (lastSelectedItem != -1) {
      MemberObj member = (MemberObj)
          getOrCreateAdapter().getItem(lastSelectedItem - 1);
      getOrCreateAdapter().selectedObjects.add(member.getLookupKey());

    }
    showChangeRoleDialog();
  }

  @Override
  public void removeMember() {
    // If lastSelectedItem has a valid value, add that item to the selected item list as well.
    if (lastSelectedItem != -1) {
      MemberObj member = (MemberObj)
          getOrCreateAdapter().getItem(lastSelectedItem - 1);
      getOrCreateAdapter().selectedObjects.add(member.getLookupKey());
    }

    showRemoveDialog();
  }

  private void showChangeRoleDialog() {
    // Uses the change-role dialog from onCreateView or onCreate, so it must run after the view is
    // created.
    dialog.initAndShow(getMemberList());
  }

  private void showRemoveDialog() {
    // A new remove dialog is created for each call and replaces the field, so onPause saves the
    // most recent one.
    HomeActivity activity = (HomeActivity) getActivity();

    memberActionDialog = new MemberActionDialog(this, getMemberList(),
        new BaseActionDialog.Callback() {
      @Override
      public void onActionSuccessfullyCompleted() {
        unselectAll();
        performRefresh();
      }
    }, group, activity.isTwoPaneLayout() ? null : fab);
    memberActionDialog.initAndShow();
  }

  @Override
  public void dialogDismissed() {
    // Once the dialog is dismissed without any action, clear the selection.
    getOrCreateAdapter().selectedObjects.clear();
  }

  @Override
  public boolean onMenuItemSelected(MenuItem item) {
    // Delete is consumed even without a group, so the base class never sees it.
    if (item.getItemId() == R.id.menu_group_delete) {
      if (group != null) {
        deleteGroup();
      }
      return true;
    } else if (item.getItemId() == R.id.menu_group_edit) {
      // The edit screen is opened with the group's email.
      IntentUtil.startGroupEditActivity(this, group.getEmail());
      return true;
    } else if (item.getItemId() == R.id.remove_member) {
      showRemoveDialog();
      return true;
    } else if (item.getItemId() == R.id.change_membership) {
      showChangeRoleDialog();
      return true;
    } else if (item.getItemId() == R.id.menu_group_info) {
      // Show the dialog with group description.
      showGroupDescriptionDialog(group, getActivity());
      return true;
    }
    return super.onMenuItemSelected(item);
  }

  private void showGroupDescriptionDialog(GroupObj group, Activity activity) {
    // Created only once per fragment, so the name and description come from the group held at the
    // first call.
    if (groupDescriptionDialog == null) {
      AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
      dialogBuilder.setTitle(group.getName());
      dialogBuilder.setMessage(group.getDescription());
      dialogBuilder.setNegativeButton(
          R.string.msg_close,
          new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
              // Dismiss the dialog.
              dialogInterface.dismiss();
            }
          });
      groupDescriptionDialog = dialogBuilder.create();
    }
    groupDescriptionDialog.show();
  }

  /**
   * Turns the selected lookup keys into adapter objects, in the selection's own iteration order.
   */
  private List<MemberObj> getMemberList() {
    List<MemberObj> memberList = new ArrayList<MemberObj>();
    for (String lookupKey : getOrCreateAdapter().selectedObjects) {
      memberList.add(getOrCreateAdapter().get(lookupKey));
    }
    return memberList;
  }

  private void unselectAll() {
    getOrCreateAdapter().unselectAll();
    // The callbacks that call this may run after the fragment is detached, when getActivity could
    // be null, so the menu is refreshed only while attached.
    if (isAdded()) {
      getActivity().invalidateOptionsMenu();
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The home button leaves selection mode instead of navigating while members are selected.
    if (isMemberSelected() && item.getItemId() == android.R.id.home) {
      unselectAll();
      return true;
    }

    return super.onOptionsItemSelected(item);
  }

  @Override
  public void setupToolbar(final boolean isTopLevel) {
    super.setupToolbar(isTopLevel);
    // The navigation icon does double duty: it clears a selection when there is one, otherwise it
    // acts as back.
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (isMemberSelected()) {
          unselectAll();

        } else {
          getActivity().onBackPressed();
        }
      }
    });

    // On top-level screens the icon and its description are switched to close.
    if (isTopLevel) {
      toolbar.setNavigationIcon(R.drawable.quantum_ic_close_white_24);
      toolbar.setNavigationContentDescription(R.string.msg_close);
    }
  }

  private void deleteGroup() {
    // The group action dialog works on a list, so the single group is wrapped in one.
    List<GroupObj> groupList = new ArrayList<GroupObj>();
    groupList.add(group);
    HomeActivity activity = (HomeActivity) getActivity();
    groupActionDialog = new GroupActionDialog(this, groupList, new BaseActionDialog.Callback() {
      @Override
      public void onActionSuccessfullyCompleted() {
        onGroupDeleted();
      }
    }, activity.isTwoPaneLayout() ? null : fab);
    groupActionDialog.initAndShow();
  }

  /**
   * Runs after a successful delete; the activity may already be gone or finishing by then, so it
   * is checked before the right frame is hidden.
   */
  void onGroupDeleted() {
    // In single-pane layout, hide the right frame showing this group.
    HomeActivity activity = (HomeActivity) getActivity();
    if (activity != null && !activity.isFinishing() && !activity.isTwoPaneLayout()) {
      activity.hideRightFrame();
    }
    // Remove the group from the group list.
    CpanelInjector.getInstance().getGroupListAdapter(getActivity()).remove(group.getLookupKey());
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    // Populate menu items.
    setTitle();
    toolbar.getMenu().clear();
    if (isMemberSelected()) {
      // In selection mode the icon is close, or back when this fragment contributes to the title;
      // outside selection it is none, or close.
      if (!contributeToTitle()) {
        toolbar.setNavigationIcon(R.drawable.quantum_ic_close_white_24);
      } else {
        toolbar.setNavigationIcon(R.drawable.quantum_ic_arrow_back_white_24);
      }
      toolbar.inflateMenu(R.menu.menu_group_details_selected);
      // If any of the member selected is a group, then remove change membership item.
      if (isAnyGroupSelected()) {
        toolbar.getMenu().removeItem(R.id.change_membership);
      }
    } else {
      if (!contributeToTitle()) {
        toolbar.setNavigationIcon(null);
      } else {
        toolbar.setNavigationIcon(R.drawable.quantum_ic_close_white_24);
      }
      toolbar.inflateMenu(R.menu.menu_group_details);
      // The info item is hidden when the group has no description to show.
      if (Strings.isNullOrEmpty(group.getDescription())) {
        toolbar.getMenu().removeItem(R.id.menu_group_info);
      }
    }
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override
  protected void setToolbarToLandscapeMode() {
    // Grey toolbar and header while a selection exists, primary color otherwise, so the two always
    // match.
    if (!getOrCreateAdapter().selectedObjects.isEmpty()) {
      // Set the toolbar primary color to dark grey.
      toolbar.setBackgroundColor(getResources().getColor(R.color.quantum_grey600));
      headerView.setBackgroundColor(getResources().getColor(R.color.quantum_grey600));
    } else {
      // Set the toolbar to primary color.
      toolbar.setBackgroundColor(getResources().getColor(R.color.app_primary_color));
      headerView.setBackgroundColor(getResources().getColor(R.color.app_primary_color));
    }
  }

  @Override
  protected void setToolbarToNormal() {
    super.setToolbarToNormal();
    // The header keeps the same color as the toolbar when selection mode ends.
    headerView.setBackgroundColor(getResources().getColor(R.color.app_primary_color));
  }

  @Override
  protected void setToolbarToSelectionMode() {
    super.setToolbarToSelectionMode();
    // Selection mode turns the header grey to match the toolbar.
    headerView.setBackgroundColor(getResources().getColor(R.color.quantum_grey600));
  }

  private boolean isAnyGroupSelected() {
    // Uses the adapter field directly; keys the adapter no longer holds are skipped.
    for (String key : adapter.selectedObjects) {
      MemberObj member = adapter.get(key);
      if (member != null && member.getType() == MemberObj.MemberType.GROUP) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean isLeftFragment() {
    return false;
  }

  @Override
  protected BaseListAdapter<MemberObj> getOrCreateAdapter() {
    // Every call asks the injector for the adapter of this activity, group and fragment.
    return injector.getMemberListAdapter(getActivity(), group, this);
  }

  @Override
  public void setTitle() {
    // With a selection the title is the count; otherwise the group name is announced and
    // updateTitle decides from scroll position whether to show it.
    if (isMemberSelected()) {
      String title;
      if (AccessibilityUtil.isAccessibilityEnabled(toolbar)) {
        title = MessageFormat.formatNamedArgs(
            getActivity(),
            R.string.cd_n_items_selected,
            "ENTITY_TYPE",
            "MEMBERS",
            "SELECTED_COUNT",
            getOrCreateAdapter().getSelectedObjectCount());
      } else {
        title = Integer.toString(getOrCreateAdapter().getSelectedObjectCount());
      }

      toolbar.setTitle(title);
    } else {
      AccessibilityUtil.makeAnnouncement(getView(), group.getName());
      // The title here is dynamically updated based on scroll position.
      updateTitle();
    }
    // Set the special toolbar margin now.
    float margin = getResources().getDimension(R.dimen.margin_12) +
        getResources().getDimension(R.dimen.entity_list_icon_size) +
        getResources().getDimension(R.dimen.margin_medium);
    toolbar.setContentInsetsRelative((int) margin, 0);
  }

  @Override
  protected int getDefaultItemPosition() {
    return -1;
  }

  private void fetchAndPopulateGroupData() {
    // The group list adapter is the source of truth for the group's current state once it holds
    // the group. Before the list has loaded it (e.g. in a new process) the parsed group stays.
    GroupObj listed =
        injector.getGroupListAdapter((Context) getParentActivity()).get(group.getLookupKey());
    if (listed != null) {
      group = listed;
    }
  }

  @Override
  protected String getCategory() {
    // Analytics events from the base class are filed under the member category.
    return AnalyticsUtil.Categories.MEMBER.getCategory();
  }

  @Override
  protected boolean isShowingSearchResults() {
    return false;
  }

  @Override
  public void onListItemClick(ListView l, View v, int position, long id) {
    // The base class handles the click first, so the check below sees the selection state after
    // that click.
    super.onListItemClick(l ,v, position, id);
    if (!getOrCreateAdapter().isObjectSelected()) {
      // This is preventing the group from being considered as selected when an item is opened
      // and another member in the list is long clicked (i.e. selected).
      clearSelection();
    }
  }
}
