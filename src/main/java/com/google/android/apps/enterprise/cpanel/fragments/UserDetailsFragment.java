/*
 * Shows one directory user's detail screen in a collapsing header layout, with a toolbar menu of
 * admin actions: suspend, restore, delete, edit, reset password and transfer data. The user is
 * looked up by email in the shared user list adapters in onCreate and again in each
 * onCheckedResume, so the email field, not the object, is the lasting key. Open action and
 * reset-password dialogs survive recreation through static parameter fields written in onPause and
 * read back in onCreate. Open group or device dialogs are reopened in onCheckedResume from keys
 * saved in the instance state. Completed actions update the shared adapters and refresh the
 * header, status bar, toolbar color and options menu.
 */
package com.google.android.apps.enterprise.cpanel.fragments;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.activities.HomeActivity;
import com.google.android.apps.enterprise.cpanel.activities.NovitasWebViewActivity;
import com.google.android.apps.enterprise.cpanel.common.CPanelApplication;
import com.google.android.apps.enterprise.cpanel.common.CpanelInjector;
import com.google.android.apps.enterprise.cpanel.common.PopulateCollapsibleUserDetailsView;
import com.google.android.apps.enterprise.cpanel.common.PopulateUserDetailsView;
import com.google.android.apps.enterprise.cpanel.common.PrivilegesManager;
import com.google.android.apps.enterprise.cpanel.dialogs.BaseActionDialog;
import com.google.android.apps.enterprise.cpanel.dialogs.ResetPasswordDialog;
import com.google.android.apps.enterprise.cpanel.dialogs.UserActionDialog;
import com.google.android.apps.enterprise.cpanel.model.ActionDialogParameters;
import com.google.android.apps.enterprise.cpanel.model.ResetPasswordDialogParameters;
import com.google.android.apps.enterprise.cpanel.model.TransferDialogParameters;
import com.google.android.apps.enterprise.cpanel.model.UserGroupObj;
import com.google.android.apps.enterprise.cpanel.model.UserObj;
import com.google.android.apps.enterprise.cpanel.util.AccessibilityUtil;
import com.google.android.apps.enterprise.cpanel.util.CpanelLogger;
import com.google.android.apps.enterprise.cpanel.util.CustomScrollView;
import com.google.android.apps.enterprise.cpanel.util.FrameworkUtil;
import com.google.android.apps.enterprise.cpanel.util.IntentUtil;
import com.google.android.apps.enterprise.cpanel.util.Preference;
import com.google.android.apps.enterprise.cpanel.view.AutoHideSnackbar;
import com.google.android.apps.enterprise.cpanel.view.FrameLayoutWithTouchIntercept;
import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment representing a single User detail screen.
 */
public class UserDetailsFragment extends BaseFragment implements ToolbarProvider {

  /**
   * Bundle keys for the member email and resource id of a group or device dialog that was open
   * when state was saved.
   */
  private static final String PARAM_GROUP_KEY = "param_group_key";
  private static final String PARAM_DEVICE_KEY = "param_device_key";
  /**
   * Argument key carrying the email of the user to display; onCreate reads it.
   */
  public static final String PARAM_USER_EMAIL = "param_user_email";
  /**
   * Prefix of the web view path; the user id is appended, so id 123 gives "ac/users/123".
   */
  private static final String USERS_PATH = "ac/users/";
  /**
   * Passed unchanged as the "top_margin" extra to the web view activity.
   */
  private static final int USER_DETAILS_TOP_MARGIN = -96;

  /**
   * Lookup key for the user in the shared adapters; onActivityResult replaces it when the user's
   * email changes.
   */
  private String userEmail;
  /**
   * Null when the email is not found in the adapters; setupToolbar, setTitle and onCreateView then
   * skip their user work.
   */
  private UserObj user;
  /**
   * Set only from saved state; when non-null, onCheckedResume reopens the matching dialog, with
   * the group taking precedence over the device.
   */
  private String groupKey;
  private String deviceKey;
  private Toolbar toolbar;
  private LinearLayout userInfo;
  /**
   * Set by the scroll listener once the header has fully collapsed; setTitle reads it to decide
   * whether the toolbar shows the name.
   */
  private boolean showTitleInToolbar;
  /**
   * Color resource last applied to the toolbar background; the scroll listener sets it to
   * transparent while the header is expanded.
   */
  private int currentToolbarColorId;
  private PopulateUserDetailsView populateUserDetailsView;
  /**
   * Static so the values outlive this fragment instance when it is recreated; onPause leaves at
   * most one of the action and transfer parameters non-null.
   */
  private static ResetPasswordDialogParameters resetPasswordParameters;
  private static ActionDialogParameters<UserObj> actionParameters;
  private static TransferDialogParameters transferParams;
  /**
   * Package-private; onPause snapshots their state and onDestroy dismisses them.
   */
  ResetPasswordDialog resetPasswordDialog;
  UserActionDialog userActionDialog;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The user object comes from the adapters, not the arguments, so a user missing from the
    // adapters leaves user null.
    if (getArguments() != null && getArguments().getString(PARAM_USER_EMAIL) != null) {
      userEmail = getArguments().getString(PARAM_USER_EMAIL);
      Preconditions.checkNotNull(userEmail, "user to be displayed shouldn't be bull");
      user = injector.getUserListAdapterUtil().searchInAdapters(userEmail);
    }
    // Only the keys are restored here; the dialogs themselves are reopened later in
    // onCheckedResume.
    if (savedInstanceState != null) {
      groupKey = savedInstanceState.getString(PARAM_GROUP_KEY);
      deviceKey = savedInstanceState.getString(PARAM_DEVICE_KEY);
    }
    // Recreates a dialog left open before recreation. Because onPause clears one of the two
    // parameter fields, only one of these first two branches runs.
    if (actionParameters != null) {
      userActionDialog = new UserActionDialog(this, actionParameters);
      userActionDialog.initAndShow();
    }
    if (transferParams != null) {
      userActionDialog = new UserActionDialog(this, transferParams);
      userActionDialog.initAndShow(transferParams);
    }
    // The reset-password dialog is restored independently and can come back alongside an action
    // dialog.
    if (resetPasswordParameters != null) {
      resetPasswordDialog = new ResetPasswordDialog(getActivity(), resetPasswordParameters);
      resetPasswordDialog.showDialog(resetPasswordParameters);
    }
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onDestroy() {
    // close the reset password dialog if it is open
    if (resetPasswordDialog != null) {
      resetPasswordDialog.dismiss();
    }
    if (userActionDialog != null) {
      userActionDialog.dismissProgressDialog();
    }
    super.onDestroy();
  }

  @Override
  public Toolbar getToolbar() {
    return toolbar;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
    // Inflated with no parent; the root is later cast to FrameLayoutWithTouchIntercept, so the
    // layout must use that type at its top.
    View userDetailsView = inflater.inflate(R.layout.user_details, null);
    toolbar = (Toolbar) userDetailsView.findViewById(R.id.toolbar);
    toolbar.setTitleTextAppearance(getActivity(), R.style.UserDetailsTitle);
    userInfo = (LinearLayout) userDetailsView.findViewById(R.id.user_details_header);

    /*  parallax scrolling views  */
    final TextView userName = (TextView) userInfo.findViewById(R.id.user_name);
    final LinearLayout userStatusSection = (LinearLayout) userInfo.findViewById(R.id.user_status_section);
    final ImageView userImage = (ImageView) userInfo.findViewById(R.id.user_image);
    View seeMoreDetails = userDetailsView.findViewById(R.id.see_more_details);

    // Without the enhanced-details flag the "see more" entry is hidden and gets no click handler.
    if (CPanelApplication.getEnvironment().isEnhancedUserDetailsEnabled()) {
      seeMoreDetails.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Opens the web view on the user's page, built from USERS_PATH and the numeric user id.
          Intent novitasWebViewIntent = new Intent(getActivity(), NovitasWebViewActivity.class);
          String userId = String.valueOf(user.getId());
          novitasWebViewIntent.putExtra("url", USERS_PATH.concat(userId));
          novitasWebViewIntent.putExtra("top_margin", USER_DETAILS_TOP_MARGIN);
          UserDetailsFragment.this.startActivity(novitasWebViewIntent);
        }
      });
    } else {
      seeMoreDetails.setVisibility(View.GONE);
    }
    // The populator is bound to this view tree and also owns the group list adapter that
    // onCheckedResume reads.
    this.populateUserDetailsView = new PopulateCollapsibleUserDetailsView(userDetailsView, this);
    final CustomScrollView scroll = (CustomScrollView) userDetailsView.findViewById(R.id.scroll);
    scroll.requestDisallowInterceptTouchEvent(true);
    scroll.setScrollListener(new CustomScrollView.ScrollListener() {
      @Override
      public void onScroll(int currentY) {
        // The listener can fire after the fragment is detached, and the theme and resources below
        // need a live activity.
        if (getActivity() == null || getActivity().isFinishing()) {
          return;
        }
        // calculate the new values for the scrolling effect
        Resources.Theme theme = getActivity().getTheme();
        // Calculate ActionBar height
        TypedArray actionBarAttr = theme.obtainStyledAttributes(new int[] {
          android.R.attr.actionBarSize
        });
        // minY is the collapsed header height: action bar height plus three fixed margins, all in
        // pixels.
        float minY = (int) actionBarAttr.getDimension(0, 0);
        minY += getResources().getDimension(R.dimen.margin_70);
        minY += getResources().getDimension(R.dimen.margin_28);
        minY += getResources().getDimension(R.dimen.margin_40);
        float maxY = getResources().getDimension(R.dimen.user_details_initial_height);
        // Header shrink range. With minY 300 and maxY 700 it is 400; at currentY 100, yBufferNew
        // is max(300, 600) - 300 = 300, so k = 0.75.
        float yBufferOriginal = maxY - minY;
        float yBufferNew = (int) Math.max(minY, maxY - currentY) - minY;
        // k runs from 1 when unscrolled down to 0 once the scroll reaches yBufferOriginal, and
        // stays 0 beyond that because of the max clamp.
        float k = yBufferNew / yBufferOriginal;
        float minTextSize = getResources().getDimension(R.dimen.text_size_title);
        float maxTextSize = getResources().getDimension(R.dimen.user_details_title_text_size);
        // Text size is interpolated linearly, so at k 0.75 it sits three quarters of the way from
        // the title size to the large header size.
        Float textSize = minTextSize + (k * (maxTextSize - minTextSize));

        // Pixel units because the sizes were read with getDimension, which returns pixels.
        userName.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        userStatusSection.setAlpha(k);
        userImage.setAlpha(k);
        // At full collapse the name in the header is hidden and moves into the toolbar title; the
        // toolbar background switches from transparent to grey for suspended users or the primary
        // color otherwise.
        userName.setVisibility(currentY >= yBufferOriginal ? View.INVISIBLE : View.VISIBLE);
        toolbar.setTitle(currentY >= yBufferOriginal ? user.getName().getFullName() : "");
        int mainColorId = user.isSuspended() ? R.color.quantum_grey600 : R.color.app_primary_color;
        currentToolbarColorId = currentY >= yBufferOriginal ? mainColorId : R.color.transparent;
        showTitleInToolbar = currentY >= yBufferOriginal ? true : false;
        toolbar.setBackgroundColor(getResources().getColor(currentToolbarColorId));
      }
    });

    ((FrameLayoutWithTouchIntercept) userDetailsView).setInterceptTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View view, MotionEvent motionEvent) {
        // Requires the host to be HomeActivity. Any touch anywhere on the screen hides a snackbar
        // that is visible and not set to auto-hide.
        AutoHideSnackbar snackbar = ((HomeActivity) getActivity()).getSnackbar();
        if (!snackbar.isAutoHideEnabled() && !snackbar.isHidden()) {
          snackbar.hide();
        }
        // Returning false lets the touch go on to the child views.
        return false;
      }
    });

    // Posted so the reset to the top runs after layout, leaving the header expanded on first
    // display.
    scroll.post(new Runnable() {

      @Override
      public void run() {
        scroll.scrollTo(0, 0);
      }
    });

    // The second argument is true only on a fresh creation, not when restoring from saved state.
    if (user != null) {
      populateUserDetailsView.populateHeaderView(user, userInfo);
      populateUserDetailsView.populateView(user, savedInstanceState == null);
    }
    return userDetailsView;
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // The saved keys come from the injector's record of the open dialog, not from this fragment's
    // fields; onCreate reads them back into groupKey and deviceKey.
    outState.putString(PARAM_GROUP_KEY, CpanelInjector.getInstance().getMemberEmailForOpenDialog());
    outState.putString(PARAM_DEVICE_KEY, CpanelInjector.getInstance().getResourceIdForOpenDialog());
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onPause() {
    // Snapshots dialog state into the static fields so onCreate of the next instance can reopen
    // it; a transfer request and an ordinary action exclude each other.
    if (userActionDialog != null) {
      if (userActionDialog.isTransferRequest()) {
        transferParams = userActionDialog.getTransferParameters();
        actionParameters = null;
      } else {
        actionParameters = userActionDialog.getParameters();
        transferParams = null;
      }
    } else {
      actionParameters = null;
      transferParams = null;
    }

    // Null clears any stale parameters, so no dialog is reopened.
    if (resetPasswordDialog != null) {
      resetPasswordParameters = resetPasswordDialog.getParameters();
    } else {
      resetPasswordParameters = null;
    }
    super.onPause();
  }

  @Override
  public void setupToolbar(boolean isTopLevel) {
    // With no user there is nothing to act on, so no menu or navigation handlers are installed.
    if (user == null) {
      return;
    }
    toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
      @Override
      public boolean onMenuItemClick(MenuItem menuItem) {
        return onMenuItemSelected(menuItem);
      }
    });
    // At top level the status bar matches the header color and navigation shows a close icon; in
    // every case navigation acts as a back press.
    if (isTopLevel) {
      getParentActivity().setStatusBarColor(
          user.isSuspended() ? R.color.quantum_grey600 : R.color.app_primary_color);
      toolbar.setNavigationIcon(R.drawable.quantum_ic_close_white_24);
      toolbar.setNavigationContentDescription(R.string.msg_close);
    }
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        getActivity().onBackPressed();
      }
    });
  }

  @Override
  public void onCheckedResume() {
    super.onCheckedResume();
    // Update reference to user
    user = injector.getUserListAdapterUtil().searchInAdapters(userEmail);
    // The user is no longer in the adapters, for example after a delete, so the detail frame is
    // hidden.
    if (user == null) {
      getParentActivity().hideRightFrame();
    } else if (groupKey != null) {
      // The group is resolved through the populator's adapter, so onCreateView must have run
      // before this.
      UserGroupObj groupToDisplay = populateUserDetailsView.getUsersGroupListAdapter().get(groupKey);
      CpanelInjector.getInstance().createGroupDetailsDialog(groupToDisplay, null).initAndShow();
    } else if (deviceKey != null) {
      // open the dialog of the device that had been clicked
      CpanelInjector.getInstance().getDeviceListAdapterUtil().searchInAdapters(deviceKey)
          .showDeviceDetailsDialog();
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, final Intent data) {
    // Request 200 returns the updated entity key and an optional error message; the work is posted
    // to the toolbar as the existing comment explains.
    if (requestCode == 200 && resultCode == Activity.RESULT_OK && data != null) {
      toolbar.post(new Runnable() {
        @Override
        public void run() {
          // userEmail is replaced with the returned key so later lookups in onCheckedResume find
          // the updated user. This is posted to the toolbar so it runs on the UI thread after the
          // view is attached. When the email changed, the entry under the old one is dropped
          // first, so the highlight of the new one comes last.
          String updatedEmail = data.getStringExtra("updated_entity_key");
          if (!updatedEmail.equals(userEmail)) {
            // email id changed - dereference the old id
            CpanelInjector.getInstance().getUserListAdapterUtil().removeFromAdapters(userEmail);
          }
          userEmail = updatedEmail;
          getParentActivity().highlightItem(userEmail);
          String errorMessage = data.getStringExtra("error_message_key");
          // The snackbar is shown only when the result carries an error message.
          if (errorMessage != null) {
            FrameworkUtil
                .showSnackbar(getParentActivity().getSnackbar(), errorMessage, null,
                    null, null);
          }
        }
      });
    } else if (requestCode == 400 &&
               resultCode == Activity.RESULT_OK &&
               data != null) {
      // Request 400 returns the chosen entities; only the first is used, as the receiver for the
      // open transfer dialog.
      ArrayList<String> entityEmails =
          data.getStringArrayListExtra("selectedEntities");
      if (!entityEmails.isEmpty()) {
        UserObj user =
            CpanelInjector.getInstance().getUserListAdapterUtil().searchInAdapters(
                entityEmails.get(0));
        userActionDialog.setReceiverUserDetails(user);
      }
    }
  }

  @Override
  public boolean onMenuItemSelected(MenuItem item) {
    // The action dialogs take a list, so the single displayed user is wrapped in one.
    List<UserObj> selectedUsers = new ArrayList<UserObj>();
    selectedUsers.add(user);
    // Suspend, restore and delete each open an action dialog whose callback is built for the same
    // action.
    if (item.getItemId() == R.id.menu_user_suspend) {
      userActionDialog = new UserActionDialog(this,
                                            selectedUsers,
                                            UserActionDialog.Action.SUSPEND,
                                            getCallback(UserActionDialog.Action.SUSPEND),
                                            null);
      userActionDialog.initAndShow();
      return true;
    } else if (item.getItemId() == R.id.menu_user_restore) {
      userActionDialog = new UserActionDialog(this,
                                            selectedUsers,
                                            UserActionDialog.Action.RESTORE,
                                            getCallback(UserActionDialog.Action.RESTORE),
                                            null);
      userActionDialog.initAndShow();
      return true;
    } else if (item.getItemId() == R.id.menu_user_delete) {
      userActionDialog = new UserActionDialog(this,
                                            selectedUsers,
                                            UserActionDialog.Action.DELETE,
                                            getCallback(UserActionDialog.Action.DELETE),
                                            null);
      userActionDialog.initAndShow();
      return true;
    } else if (item.getItemId() == R.id.menu_user_edit) {
      CpanelLogger.logd("Edit user called");
      // Edit starts a separate activity keyed by the user's email.
      IntentUtil.startUserEditActivity(this, user.getEmail());
      return true;
    } else if (item.getItemId() == R.id.menu_reset_password) {
      // Reset password uses its own dialog rather than UserActionDialog.
      resetPasswordDialog = new ResetPasswordDialog(getActivity(), user, null);
      resetPasswordDialog.showDialog();
      return true;
    } else if (item.getItemId() == R.id.menu_user_transfer_data) {
      // Transfer uses its own one-element list and the TRANSFER callback.
      List<UserObj> users = new ArrayList<UserObj>();
      users.add(user);
      userActionDialog = new UserActionDialog(this, users,
          UserActionDialog.Action.TRANSFER,getCallback(UserActionDialog.Action.TRANSFER), null);
      userActionDialog.initAndShow();
      return true;
    }
    // Returns false for any item id not handled above.
    return false;
  }

  /**
   * Builds the completion callback for an action; the action is captured so one callback type
   * serves every menu entry.
   */
  BaseActionDialog.Callback getCallback(final UserActionDialog.Action action) {
    return new BaseActionDialog.Callback() {
      @Override
      public void onActionSuccessfullyCompleted() {
        // Checked once, up front, because the delete branch must not touch a finishing or missing
        // activity.
        boolean noActivity = getActivity() == null || getActivity().isFinishing();
        switch (action) {
          // Suspend and restore only flip the flag in place; the user stays on screen.
          case SUSPEND:
            // pass true to update adapter entity with "suspended" flag
            suspendUserInAdapter(true);
            break;
          case RESTORE:
            // pass false to update adapter entity with "suspended" flag
            suspendUserInAdapter(false);
            break;
          case DELETE:
            // A DELETE completion for a transfer request means the data transfer finished, and the
            // user is then marked suspended rather than removed.
            if (userActionDialog.isTransferRequest()) {
              // "Transfer data" action is complete.
              // Pass true to update user object to "suspended" state.
              suspendUserInAdapter(true);
            } else {
              HomeActivity activity = (HomeActivity) getActivity();
              // In single-pane layout the detail frame is closed; in two-pane layout it stays and
              // the removal from the adapters updates the list.
              if (!noActivity && !activity.isTwoPaneLayout()) {
                activity.hideRightFrame();
              }
              CpanelInjector.getInstance().getUserListAdapterUtil()
                  .removeFromAdapters(user.getEmail());
            }
            break;
        }
      }
    };
  }

  /**
   * Updates user adapter and screen views based on new value of "suspended"
   * flag
   * 
   * @param suspended new value of the "suspended" flag
   */
  private void suspendUserInAdapter(boolean suspended) {
    // Order matters: the flag is set first so the adapter update, header, status bar and toolbar
    // all read the new state.
    boolean noActivity = getActivity() == null || getActivity().isFinishing();
    user.setSuspended(suspended);
    CpanelInjector.getInstance().getUserListAdapterUtil().updateAdapters(user);
    populateUserDetailsView.populateHeaderView(user, userInfo);
    if (!noActivity) {
      getParentActivity().setStatusBarColor(
          suspended ? R.color.quantum_grey600 : R.color.app_primary_color);
    }
    // The toolbar is recolored only when it is not transparent, that is, when the header is
    // collapsed.
    updateToolbarColor();
    // Invalidating the menu reruns onCreateOptionsMenu, which swaps the suspend and restore items
    // to match the new flag.
    if (!noActivity && isAdded()) {
      getActivity().invalidateOptionsMenu();
    }
  }

  /*
   * Updates color of toolbar based on "suspended" flag of user
   */
  private void updateToolbarColor() {
    if (getActivity() == null || getActivity().isFinishing()) {
      return;
    }
    // A transparent toolbar means the header is expanded, so it stays clear until the scroll
    // listener colors it.
    if (currentToolbarColorId != R.color.transparent) {
      currentToolbarColorId =
          user.isSuspended() ? R.color.quantum_grey600 : R.color.app_primary_color;
      toolbar.setBackgroundColor(getResources().getColor(currentToolbarColorId));
    }
  }

  @Override
  public String getTitle() {
    return getString(R.string.title_fragment_user_details);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    // The menu lives on the toolbar, not in the passed menu; clearing first keeps items from
    // doubling on each invalidation.
    toolbar.getMenu().clear();
    toolbar.inflateMenu(R.menu.menu_user_details);

    // Exactly one of suspend or restore stays visible, chosen by the current flag; the header
    // color follows the same flag.
    if (user.isSuspended()) {
      userInfo.setBackgroundColor(getResources().getColor(R.color.quantum_grey600));
      // hide suspend option if the user is already suspended
      toolbar.getMenu().removeItem(R.id.menu_user_suspend);
    } else {
      userInfo.setBackgroundColor(getResources().getColor(R.color.app_primary_color));
      // hide restore option if the user is already active
      toolbar.getMenu().removeItem(R.id.menu_user_restore);
    }
    // The transfer item is removed when delete and transfer are disabled, before the privilege
    // checks run.
    if (!CPanelApplication.getEnvironment().isDeleteAndTransferEnabled()) {
      toolbar.getMenu().removeItem(R.id.menu_user_transfer_data);
    }
    // Runs last so it only prunes the items left by the steps above.
    removeUnavailableToolbarOptionsBasedOnPrivileges(toolbar.getMenu());
    super.onCreateOptionsMenu(menu, inflater);
  }

  private void removeUnavailableToolbarOptionsBasedOnPrivileges(Menu menu) {
    // The super-admin flag is stored per account under the active account name.
    String accountName = (String) Preference.ACTIVE_ACCOUNT.get();
    Boolean superAdmin = (Boolean) Preference.IS_SUPER_ADMIN.get(accountName);
    // An admin who is not a super admin gets no actions on another admin; otherwise each action is
    // removed only when its privilege is missing.
    if (!superAdmin && user.isAdmin()) {
      removeAllToolbarOptions(menu);
    } else {
      if (!PrivilegesManager.getInstance().canDeleteUsers() &&
          menu.findItem(R.id.menu_user_delete) != null) {
        menu.removeItem(R.id.menu_user_delete);
      }
      // A single privilege governs both suspend and restore, so both items go together.
      if (!PrivilegesManager.getInstance().canSuspendOrRestoreUsers()) {
        if (menu.findItem(R.id.menu_user_restore) != null) {
          menu.removeItem(R.id.menu_user_restore);
        }
        if (menu.findItem(R.id.menu_user_suspend) != null) {
          menu.removeItem(R.id.menu_user_suspend);
        }
      }
      if (!PrivilegesManager.getInstance().canChangeUserPassword() &&
          menu.findItem(R.id.menu_reset_password) != null) {
        menu.removeItem(R.id.menu_reset_password);
      }
      if (!PrivilegesManager.getInstance().canEditUsers() &&
          menu.findItem(R.id.menu_user_edit) != null) {
        menu.removeItem(R.id.menu_user_edit);
      }
      if (!PrivilegesManager.getInstance().canPerformDataTransfer() &&
        menu.findItem(R.id.menu_user_transfer_data) != null) {
      menu.removeItem(R.id.menu_user_transfer_data);
      }
    }
  }

  /**
   * Removes every action item; each one is checked first because earlier steps may already have
   * removed it.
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

  @Override
  public void setTitle() {
    // Only when this fragment supplies the title and a user is loaded.
    if (contributeToTitle() && user != null) {
      String name = user.getName().getFullName();
      // The activity title is cleared because the name is shown in the header or toolbar instead.
      getActivity().setTitle("");
      // The name appears in the toolbar only while the header is collapsed, matching the scroll
      // listener.
      toolbar.setTitle(showTitleInToolbar ? user.getName().getFullName() : "");
      // The full name is announced for accessibility whether or not it is visible in the toolbar.
      AccessibilityUtil.makeAnnouncement(getView(), name);
    }
  }

  /**
   * Lets other code install the current action dialog, so onPause, onDestroy and the DELETE
   * callback act on it.
   */
  public void setUserActionDialog(UserActionDialog userActionDialog) {
    this.userActionDialog = userActionDialog;
  }
}
