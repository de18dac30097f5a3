package com.google.android.apps.enterprise.cpanel.common;

import android.app.Activity;

import com.google.android.apps.enterprise.cpanel.activities.HomeActivity;
import com.google.android.apps.enterprise.cpanel.activities.TwoPaneActivity;
import com.google.android.apps.enterprise.cpanel.net.ErrorCode;
import com.google.android.apps.enterprise.cpanel.util.BoqFetchCallback;
import com.google.android.apps.enterprise.cpanel.util.CpanelLogger;
import com.google.android.apps.enterprise.cpanel.util.Preference;
import com.google.ccc.hosted.boq.adminconsole.rolesdatakeys.ListPrivilegesRequest;
import com.google.ccc.hosted.boq.adminconsole.rolesdatakeys.ListPrivilegesResponse;
import com.google.ccc.hosted.boq.adminconsole.rolesdatakeys.Privilege;

import java.util.HashSet;

/**
 * Class to manage privileges for the user in context.
 */
public class PrivilegesManager {
  private static final String APP_ADMIN = "APP_ADMIN";
  private static final String AUDIT_LOGS = "ADMIN_REPORTING";
  private static final String DATA_TRANSFER = "DATATRANSFER_API_PRIVILEGE_GROUP";
  private static final String DRIVE_NAME = "DRIVE";
  private static final String GMAIL_ACCOUNT_SUFFIX = "@gmail.com";
  private static final String GROUPS_ALL = "GROUPS_API_PRIVILEGE_GROUP";
  private static final String SUPER_USER = "SUPER_USER";
  private static final String SUPPORT = "ADMIN_SUPPORT";
  private static final String USER_ADD = "USERS_CREATE_PRIVILEGE_GROUP";
  private static final String USER_ADD_REMOVE_ALIAS =
      "USERS_ADD_NICKNAME_USER_PRIVILEGE_GROUP";
  private static final String USER_ALL = "USERS_API_PRIVILEGE_GROUP";
  private static final String USER_DELETE = "USERS_DELETE_PRIVILEGE_GROUP";
  private static final String USER_FORCE_PASSWORD_CHANGE =
      "USERS_FORCE_PASSWORD_CHANGE_USER_PRIVILEGE_GROUP";
  private static final String USER_MOVE = "USERS_MOVE_USER_PRIVILEGE_GROUP";
  private static final String USER_RENAME = "USERS_RENAME_USER_PRIVILEGE_GROUP";
  private static final String USER_RESET_PASSWORD =
      "USERS_RESET_PASSWORD_USER_PRIVILEGE_GROUP";
  private static final String USER_RETRIEVE = "USERS_RETRIEVE_PRIVILEGE_GROUP";
  private static final String USER_SUSPEND = "USERS_SUSPEND_USER_PRIVILEGE_GROUP";
  private static final String USER_UPDATE = "USERS_UPDATE_PRIVILEGE_GROUP";

  /**
   * The serviceId of the Apps DeviceManagement service.
   */
  private static final Long DEVICE_MANAGEMENT_SERVICE_ID = 724141353720L;
  /**
   * The serviceId of the Google Drive.
   */
  private static final Long DRIVE_SERVICE_ID = 55656082996L;

  private static PrivilegesManager instance;

  /**
   * A string denoting the admin user for the privileges currently
   * being fetched. If this is different from the active account, then
   * the response for the privilege fetch request can be discarded.
   */
  String fetchingPrivilegesForUser = null;

  /**
   * Whether the privilege discovery is in progress or not.
   */
  private boolean syncInProgress;

  /**
   * Whether the active account is treated as a super admin.
   */
  private boolean superAdmin;

  /**
   * A Set to hold privileges assigned to the admin user logged in.
   */
  private HashSet<String> privilegesAssigned;

  /**
   * A private default constructor to ensure that the class is not instantiated anywhere outside
   * this class.
   */
  private PrivilegesManager() {
    sync();
  }

  /**
   * A method to sync the privileges for the active account.
   */
  public void sync() {
    // Set before any check so that accounts returning early below keep full access; every other
    // path overwrites it.
    superAdmin = true;
    String activeAccount = (String) Preference.ACTIVE_ACCOUNT.get();

    // Accounts with this suffix skip the stored flag and the privilege fetch entirely.
    if (activeAccount.endsWith(GMAIL_ACCOUNT_SUFFIX)) {
      // gmail accounts are treated as super admins
      return;
    }

    // The stored per-account flag decides whether a privilege fetch is needed at all.
    superAdmin = (Boolean) Preference.IS_SUPER_ADMIN.get(activeAccount);

    // Super admins need no privilege list, so only the visible two-pane screen is refreshed to
    // reflect full access.
    if (superAdmin) {
      Activity activity = CpanelInjector.getInstance().getCurrentActivity();
      if ((activity != null) && !activity.isFinishing()
          && (activity instanceof TwoPaneActivity)) {
        ((TwoPaneActivity) activity).updateUiBasedOnPrivileges();
      }
      return;
    }

    // Prevents duplicate fetches. A second sync for the same account while one is in flight
    // returns here. A sync for a different account starts a new fetch even if one is running.
    synchronized (this) {
      if (syncInProgress && activeAccount.equals(fetchingPrivilegesForUser)) {
        return;
      }
      syncInProgress = true;
    }
    // A fresh set is made before each fetch, so getAssignedPrivileges returns an empty set until
    // the reply arrives. References handed out earlier keep the old set.
    privilegesAssigned = new HashSet<String>();

    // Recorded before the request goes out so that the callback can drop replies for an account
    // that is no longer the one being fetched.
    fetchingPrivilegesForUser = activeAccount;
    ListPrivilegesRequest request = ListPrivilegesRequest.getDefaultInstance();
    CpanelInjector.getInstance().getBoqApiaryUtil().fetch(
        ListPrivilegesRequest.listPrivilegesRequest, request,
        createCallbackForListPrivileges(activeAccount));
  }

  /**
   * Returns the singleton instance of PrivilegesManager class.
   *
   * @return the singleton instance.
   */
  public static PrivilegesManager getInstance() {
    // Creating the instance also runs sync() for the active account.
    if (instance == null) {
      instance = new PrivilegesManager();
    }
    return instance;
  }

  /**
   * Replaces the singleton instance. Not thread safe.
   */
  public static void setInstance(PrivilegesManager mgr) {
    instance = mgr;
  }

  /**
   * The next getInstance call builds a new instance, which syncs again.
   */
  static void reset() {
    instance = null;
  }

  /**
   * The callback is bound to the account the fetch was issued for, not to whatever account is
   * active when the reply arrives.
   */
  private BoqFetchCallback<ListPrivilegesResponse> createCallbackForListPrivileges(
      final String account) {
    return new BoqFetchCallback<ListPrivilegesResponse>(
        null, ListPrivilegesResponse.listPrivilegesResponse) {

          private String currentAccount = account;

          @Override
          protected boolean showProgressDialog() {
            // The fetch runs without a progress dialog.
            return false;
          }

          @Override
          public void onPostExecute() {
            // Clears the in-progress flag so that a later sync for the same account can fetch
            // again.
            synchronized (this) {
              syncInProgress = false;
            }
          }

          @Override
          public void onSuccess() {
            // Drops a reply for any account other than the one most recently fetched, so a slow
            // response cannot overwrite a newer account's privileges.
            if (!currentAccount.equals(fetchingPrivilegesForUser)) {
              return;
            }

            // Clears existing privileges
            privilegesAssigned.clear();

            // Look through the response for any privileges assigned to the admin user
            for (Privilege privilege : getResponse().getPrivilegesList()) {
              // APP_ADMIN is kept only for the device management service. For Drive it is recorded
              // as DRIVE_NAME instead, and for any other service it is dropped. For example,
              // APP_ADMIN with serviceId 55656082996 adds "DRIVE", not "APP_ADMIN".
              if (privilege.getPrivilegeName().equals(APP_ADMIN)) {
                if (privilege.getServiceId() != DEVICE_MANAGEMENT_SERVICE_ID.longValue()) {
                  if (privilege.getPrivilegeName().equals(APP_ADMIN)
                      && (privilege.getServiceId() == DRIVE_SERVICE_ID.longValue())) {
                    privilegesAssigned.add(DRIVE_NAME);
                  }
                  // ignore non-drive & non-deviceManagement APP_ADMIN privileges
                  continue;
                }
              }
              privilegesAssigned.add(privilege.getPrivilegeName());
            }

            // Preferences are written before the UI is touched, so the screens refreshed below
            // read the new values.
            storeToPreferences();

            Activity activity = CpanelInjector.getInstance().getCurrentActivity();

            // An empty privilege list on the home screen means the account is not an admin. The
            // error is stored and the account error category is shown.
            if (privilegesAssigned.isEmpty() && (activity != null)
                && (!activity.isFinishing())
                && (activity instanceof HomeActivity)) {
              Preference.ACTIVE_ACCOUNT_ERROR.set(
                  ErrorCode.INVALID_ADMIN_ID.toString());
              ((HomeActivity) activity).showCategory(CpanelCategory.ACCOUNT_ERROR);
            } else {
              if ((activity != null) && !(activity.isFinishing())) {
                if (activity instanceof TwoPaneActivity) {
                  ((TwoPaneActivity) activity).updateUiBasedOnPrivileges();
                }
              }
            }
          }

          @Override
          public void onError(ErrorCode errorCode) {
            // Errors are only logged. The stored flags and superAdmin keep their previous values.
            CpanelLogger.logw(
                "Error parsing response for account " + currentAccount
                    + " with error " + errorCode.getErrorMessage());
          }
        };
  }

  /**
   * Returns whether the user can view user accounts or not.
   *
   * @return true, if the user is allowed to access, else false.
   */
  public boolean canViewUsers() {
    String activeAccount = (String) Preference.ACTIVE_ACCOUNT.get();
    // superAdmin short-circuits, so the stored preference is read only for delegated admins.
    return superAdmin || (Boolean) Preference.CAN_VIEW_USERS.get(activeAccount);
  }

  /**
   * Returns whether the user can add user accounts or not.
   *
   * @return true, if the user is allowed to access, else false.
   */
  public boolean canAddUsers() {
    String activeAccount = (String) Preference.ACTIVE_ACCOUNT.get();
    return superAdmin || (Boolean) Preference.CAN_ADD_USERS.get(activeAccount);
  }

  /**
   * Returns whether the user can delete user accounts or not.
   *
   * @return true, if the user is allowed to access, else false.
   */
  public boolean canDeleteUsers() {
    String activeAccount = (String) Preference.ACTIVE_ACCOUNT.get();
    return superAdmin ||
        (Boolean) Preference.CAN_DELETE_USERS.get(activeAccount);
  }

  /**
   * Returns whether the user can edit user accounts or not.
   *
   * @return true, if the user is allowed to access, else false.
   */
  public boolean canEditUsers() {
    String activeAccount = (String) Preference.ACTIVE_ACCOUNT.get();
    return superAdmin || (Boolean) Preference.CAN_UPDATE_USERS.get(activeAccount);
  }

  /**
   * Returns whether the user can suspend and restore user accounts or not.
   *
   * @return true, if the user is allowed to access, else false.
   */
  public boolean canSuspendOrRestoreUsers() {
    String activeAccount = (String) Preference.ACTIVE_ACCOUNT.get();
    // Edit rights imply suspend and restore. The specific flag is read only when canEditUsers is
    // false. The password and alias checks below follow the same pattern.
    return canEditUsers()
        || (Boolean) Preference.CAN_SUSPEND_USERS.get(activeAccount);
  }

  /**
   * Returns whether the user can change user password or not.
   *
   * @return true, if the user is allowed to access, else false.
   */
  public boolean canChangeUserPassword() {
    String activeAccount = (String) Preference.ACTIVE_ACCOUNT.get();
    return canEditUsers()
        || (Boolean) Preference.CAN_RESET_PASSWORD_USERS.get(activeAccount);
  }

  /**
   * Returns whether the user can add alias for a user or not.
   *
   * @return true, if the user is allowed to access, else false.
   */
  public boolean canAddUserAliases() {
    String activeAccount = (String) Preference.ACTIVE_ACCOUNT.get();
    return canEditUsers()
        || (Boolean) Preference.CAN_ADD_REMOVE_ALIAS_USERS.get(activeAccount);
  }

  /**
   * Returns whether the user can view groups or not.
   *
   * @return true, if the user is allowed to access, else false.
   */
  public boolean canViewGroups() {
    String activeAccount = (String) Preference.ACTIVE_ACCOUNT.get();
    return superAdmin || (Boolean) Preference.CAN_VIEW_GROUPS.get(activeAccount);
  }

  /**
   * Returns whether the user can view and modify device details or not.
   *
   * @return true, if the user is allowed to access, else false.
   */
  public boolean canModifyDevices() {
    String activeAccount = (String) Preference.ACTIVE_ACCOUNT.get();
    return superAdmin || (Boolean) Preference.CAN_MODIFY_DEVICES.get(activeAccount);
  }

  /**
   * Returns whether the user can view audit logs or not.
   *
   * @return true, if the user is allowed to access, else false.
   */
  public boolean canViewAuditLogs() {
    String activeAccount = (String) Preference.ACTIVE_ACCOUNT.get();
    return superAdmin || (Boolean) Preference.CAN_VIEW_AUDIT_LOGS.get(activeAccount);
  }

  /**
   * Returns whether the user can contact google support or not
   *
   * @return true if the user has privileges to contact support. false otherwise
   */
  public boolean canContactSupport() {
    // Only super admins, including accounts with the gmail suffix, pass. The stored
    // CAN_CONTACT_SUPPORT flag is not read here.
    return superAdmin;
  }

  /**
   * Returns whether the user is super admin or not
   *
   * @return true if the user is a super admin. false otherwise
   */
  public boolean isSuperAdmin() {
    return superAdmin;
  }

  /**
   * Returns whether the user can force password change
   *
   * @return true if the user is allowed to perform force password change. false, otherwise
   */
  public boolean canForcePasswordChange() {
    String activeAccount = (String) Preference.ACTIVE_ACCOUNT.get();
    return superAdmin
        || (Boolean) Preference.CAN_FORCE_PASSWORD_CHANGE_USERS.get(activeAccount);
  }

  /**
   * Returns whether the user can perform data transfer(Google drive)
   *
   * @return true if the user is allowed to perform data transfer. false, otherwise
   */
  public boolean canPerformDataTransfer() {
    String activeAccount = (String) Preference.ACTIVE_ACCOUNT.get();
    return superAdmin
        || (Boolean) Preference.CAN_PERFORM_DATA_TRANSFER.get(activeAccount);
  }

  /**
   * Returns whether the user can perform data transfer and delete at the same time
   *
   * @return true if the user is allowed to perform transfer and delete. false, otherwise
   */
  public boolean canPerformTransferAndDelete() {
    // Requires delete, suspend or restore, and data transfer all together.
    return canDeleteUsers() && canPerformSuspendAndTransfer();
  }

  /**
   * Returns whether the user can suspend and perform data transfer
   *
   * @return true if the user is allowed to perform suspend and transfer. false, otherwise
   */
  public boolean canPerformSuspendAndTransfer() {
    return canSuspendOrRestoreUsers() && canPerformDataTransfer();
  }

  /**
   * Stores the privileges assigned to the admin user logged in to the Shared Preferences.
   */
  private void storeToPreferences() {

    String currentAdminUser = (String) Preference.ACTIVE_ACCOUNT.get();

    // SUPER_USER sets every flag and skips the per-privilege mapping.
    if (privilegesAssigned.contains(SUPER_USER)) {
      grantAllPrivileges(currentAdminUser);
      // no restrictions for super user
      return;
    }
    // All flags are cleared first so that privileges removed since the last sync do not linger.
    // The checks below only ever set flags to true.
    revokeAllPrivileges(currentAdminUser);

    // USER_ALL grants every user flag. USER_UPDATE also implies rename, move, password reset,
    // forced change, alias and suspend.
    if (privilegesAssigned.contains(USER_ALL) || privilegesAssigned.contains(USER_RETRIEVE)) {
      Preference.CAN_VIEW_USERS.set(currentAdminUser, true);
    }
    if (privilegesAssigned.contains(USER_ALL) || privilegesAssigned.contains(USER_DELETE)) {
      Preference.CAN_DELETE_USERS.set(currentAdminUser, true);
    }
    if (privilegesAssigned.contains(USER_ALL) || privilegesAssigned.contains(USER_UPDATE)) {
      Preference.CAN_UPDATE_USERS.set(currentAdminUser, true);
    }
    if (privilegesAssigned.contains(USER_ALL) || privilegesAssigned.contains(USER_ADD)) {
      Preference.CAN_ADD_USERS.set(currentAdminUser, true);
    }
    if (privilegesAssigned.contains(USER_ALL)
        || privilegesAssigned.contains(USER_UPDATE) || privilegesAssigned.contains(USER_RENAME)) {
      Preference.CAN_RENAME_USERS.set(currentAdminUser, true);
    }
    if (privilegesAssigned.contains(USER_ALL)
        || privilegesAssigned.contains(USER_UPDATE) || privilegesAssigned.contains(USER_MOVE)) {
      Preference.CAN_MOVE_USERS.set(currentAdminUser, true);
    }
    if (privilegesAssigned.contains(USER_ALL)
        || privilegesAssigned.contains(USER_UPDATE)
        || privilegesAssigned.contains(USER_RESET_PASSWORD)) {
      Preference.CAN_RESET_PASSWORD_USERS.set(currentAdminUser, true);
    }
    if (privilegesAssigned.contains(USER_ALL)
        || privilegesAssigned.contains(USER_UPDATE)
        || privilegesAssigned.contains(USER_FORCE_PASSWORD_CHANGE)) {
      Preference.CAN_FORCE_PASSWORD_CHANGE_USERS.set(currentAdminUser, true);
    }
    if (privilegesAssigned.contains(USER_ALL)
        || privilegesAssigned.contains(USER_UPDATE)
        || privilegesAssigned.contains(USER_ADD_REMOVE_ALIAS)) {
      Preference.CAN_ADD_REMOVE_ALIAS_USERS.set(currentAdminUser, true);
    }
    if (privilegesAssigned.contains(USER_ALL)
        || privilegesAssigned.contains(USER_UPDATE) || privilegesAssigned.contains(USER_SUSPEND)) {
      Preference.CAN_SUSPEND_USERS.set(currentAdminUser, true);
    }
    if (privilegesAssigned.contains(GROUPS_ALL)) {
      Preference.CAN_VIEW_GROUPS.set(currentAdminUser, true);
    }
    // APP_ADMIN reaches the set only for the device management service, as filtered in onSuccess.
    if (privilegesAssigned.contains(APP_ADMIN)) {
      Preference.CAN_MODIFY_DEVICES.set(currentAdminUser, true);
    }
    if (privilegesAssigned.contains(AUDIT_LOGS)) {
      Preference.CAN_VIEW_AUDIT_LOGS.set(currentAdminUser, true);
    }
    if (privilegesAssigned.contains(SUPPORT)) {
      Preference.CAN_CONTACT_SUPPORT.set(currentAdminUser, true);
    }
    // Needs both the data transfer group and the Drive app admin privilege, which onSuccess
    // records as DRIVE_NAME.
    if ((privilegesAssigned.contains(DATA_TRANSFER)) && privilegesAssigned.contains(DRIVE_NAME)) {
      Preference.CAN_PERFORM_DATA_TRANSFER.set(currentAdminUser, true);
    }
  }

  /**
   * Clears all privileges for the specified admin user.
   *
   * @param adminUser whose privileges are to be cleared.
   */
  public static void revokeAllPrivileges(String adminUser) {
    // Writes false to every stored flag for the account. It leaves superAdmin and the in-memory
    // set unchanged.
    setPrivileges(adminUser, false);
  }

  /**
   * Grants all privileges to the specified admin user
   *
   * @param adminUser, the user for whom the privileges are set
   */
  private static void grantAllPrivileges(String adminUser) {
    setPrivileges(adminUser, true);
  }

  /**
   * Writes the same value to every stored flag for one account. A new flag must be added here, or
   * grant and revoke will miss it.
   */
  private static void setPrivileges(String adminUser, boolean set) {
    Preference.CAN_VIEW_USERS.set(adminUser, set);
    Preference.CAN_ADD_USERS.set(adminUser, set);
    Preference.CAN_UPDATE_USERS.set(adminUser, set);
    Preference.CAN_DELETE_USERS.set(adminUser, set);
    Preference.CAN_RENAME_USERS.set(adminUser, set);
    Preference.CAN_MOVE_USERS.set(adminUser, set);
    Preference.CAN_RESET_PASSWORD_USERS.set(adminUser, set);
    Preference.CAN_FORCE_PASSWORD_CHANGE_USERS.set(adminUser, set);
    Preference.CAN_ADD_REMOVE_ALIAS_USERS.set(adminUser, set);
    Preference.CAN_SUSPEND_USERS.set(adminUser, set);
    Preference.CAN_VIEW_GROUPS.set(adminUser, set);
    Preference.CAN_MODIFY_DEVICES.set(adminUser, set);
    Preference.CAN_VIEW_AUDIT_LOGS.set(adminUser, set);
    Preference.CAN_CONTACT_SUPPORT.set(adminUser, set);
    Preference.CAN_PERFORM_DATA_TRANSFER.set(adminUser, set);
  }

  /**
   * @return the assigned privileges for the current admin set.
   */
  public HashSet<String> getAssignedPrivileges() {
    // Returns the field itself, not a copy. It is replaced on each sync and cleared and refilled
    // when a reply arrives.
    return privilegesAssigned;
  }
}
