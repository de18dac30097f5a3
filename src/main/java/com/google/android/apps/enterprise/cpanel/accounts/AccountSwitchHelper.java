package com.google.android.apps.enterprise.cpanel.accounts;

import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.activities.BaseActivity;
import com.google.android.apps.enterprise.cpanel.common.AnalyticsUtil;
import com.google.android.apps.enterprise.cpanel.common.AppConstants;
import com.google.android.apps.enterprise.cpanel.common.CPanelApplication;
import com.google.android.apps.enterprise.cpanel.common.CpanelInjector;
import com.google.android.apps.enterprise.cpanel.common.PrivilegesManager;
import com.google.android.apps.enterprise.cpanel.net.ErrorCode;
import com.google.android.apps.enterprise.cpanel.util.AccountUtil;
import com.google.android.apps.enterprise.cpanel.util.CpanelLogger;
import com.google.android.apps.enterprise.cpanel.util.GooglePlayServicesUtilWrapper;
import com.google.android.apps.enterprise.cpanel.util.Preference;
import com.google.android.apps.enterprise.cpanel.util.PreferenceUtil;
import com.google.android.apps.enterprise.cpanel.view.AccountNavigationView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.people.Graph.LoadOwnersOptions;
import com.google.android.gms.people.Graph.LoadOwnersResult;
import com.google.android.gms.people.People;
import com.google.android.gms.people.accountswitcherview.AccountOrderingHelper;
import com.google.android.gms.people.accountswitcherview.AccountOrderingHelper.AccountsOrderedListener;
import com.google.android.gms.people.accountswitcherview.AccountSwitcherView;
import com.google.android.gms.people.accountswitcherview.SelectedAccountNavigationView;
import com.google.android.gms.people.model.Owner;
import com.google.android.gms.people.model.OwnerBuffer;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Joiner;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * Helper class (singleton) which is responsible for taking care of all the
 * functions related to the multiple-account selection.
 *
 */
public class AccountSwitchHelper implements SelectedAccountNavigationView.AccountChangeListener,
    AccountSwitcherView.AccountSelectedListener, AccountSwitcherView.AddAccountListener,
    AccountSwitcherView.ManageAccountsListener, GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener {
  /**
   * Client application id passed to the People API.
   */
  private static final int CPANEL_APPLICATION_ID = 151;

  /**
   * A single shared helper; reset() and setInstanceForTest replace it.
   */
  private static AccountSwitchHelper instance;
  /**
   * Set while a recoverable connection error or the add-account flow is pending; resume()
   * reconnects the client while it is true.
   */
  private static boolean connectOnResume = false;

  /**
   * Flag to indicate if Owners must be refreshed from the people client. If true, then we definitely
   * need to reload Owners from people client. If false, we may or may not need to refresh
   * depending on the condition in populateUserObj method.
   */
  static boolean refreshOwners = true;
  /**
   * Static and non-final so that it can be replaced.
   */
  static GooglePlayServicesUtilWrapper googlePlayServicesUtil = new GooglePlayServicesUtilWrapper();

  /**
   * OnAccountChangedListener interface.
   */
  public interface OnAccountChangedListener {
    /**
     * onAccountChanged callback will be invoked if account is changed.
     */
    void onAccountChanged();
  }

  /**
   * Guards writes to prefOwnersMap.
   */
  private final Object prefOwnersMapUpdateLock = new Object();

  OnAccountChangedListener accountChangedListener;
  private AccountNavigationView accountSwitcher;
  private List<Owner> owners;
  private HashMap<String, AccountInfo> prefOwnersMap;
  private Activity activity;
  /**
   * Owners handled in the current batch, compared against owners.size() to detect when the batch
   * is complete.
   */
  private int processOwnersCount;
  private ProgressDialog progressDialog;

  private final GoogleApiClient client;

  /**
   * Account to sync. This is set only when we finish adding an account via cpanel;
   * otherwise we do not know the account to sync.
   */
  private String accountToSync = null;

  /**
   * Account ordering helper.
   */
  private AccountOrderingHelper accountOrderingHelper = getAccountOrderingHelper();

  /**
   * Reset the static variables of {@link AccountSwitchHelper}. Used only in tests to prevent
   * unexpected behavior because of static instance of the class.
   */
  public static void reset() {
    instance = null;
    refreshOwners = true;
    connectOnResume = false;
  }

  /**
   * Set instance of AccountSwitchHelper. Used only for testing.
   */
  public static void setInstanceForTest(AccountSwitchHelper testInstance) {
    instance = testInstance;
  }

  /**
   * Set accountSwitcher. Used only for testing.
   */
  public static void setAccountSwitcherForTest(AccountNavigationView accountSwitcher) {
    instance.accountSwitcher = accountSwitcher;
  }

  /**
   * client is null when Google accounts are disabled; connect() returns before using it in that
   * case.
   */
  protected AccountSwitchHelper(@NonNull Activity activity,
      @Nullable AccountNavigationView accountSwitcher) {
    if (CPanelApplication.getEnvironment().isGoogleAccountsEnabled()) {
      client = createClient(activity);
    } else {
      client = null;
    }
    updateView(activity, accountSwitcher);
  }

  public static AccountSwitchHelper getInstance(@NonNull Activity activity) {
    return getInstance(activity, null);
  }

  /**
   * The first call creates the singleton. Later calls only rebind it to the given activity and
   * view, so the helper always refers to the last activity passed in.
   */
  public static AccountSwitchHelper getInstance(@NonNull Activity activity,
      @Nullable AccountNavigationView ownersView) {
    if (instance == null) {
      instance = new AccountSwitchHelper(activity, ownersView);
    } else {
      instance.updateView(activity, ownersView);
    }
    return instance;
  }

  /**
   * Returns a new AccountOrderingHelper which passes the ordered owners to onOwnersLoaded.
   */
  @VisibleForTesting
  AccountOrderingHelper getAccountOrderingHelper() {
    return new AccountOrderingHelper(
        CPanelApplication.getCPanelApplicationContext(),
        new AccountsOrderedListener() {
          @Override
          public void onAccountsOrdered(List<Owner> owners) {
            onOwnersLoaded(owners);
          }
        });
  }

  /**
   * A null view keeps the current switcher, and one is inflated only when none exists yet.
   * Listeners and the client are attached again on every call.
   */
  private void updateView(@NonNull Activity activity,
      @Nullable AccountNavigationView newAccountSwitcher) {
    this.activity = activity;
    if (newAccountSwitcher != null) {
      accountSwitcher = newAccountSwitcher;
    } else if (accountSwitcher == null) {
      accountSwitcher = (AccountNavigationView) activity.getLayoutInflater()
          .inflate(R.layout.account_navigation_view, null);
    }
    accountSwitcher.setBackgroundColor(Color.WHITE);
    accountSwitcher.setClient(client);
    accountSwitcher.setAccountSelectedListener(this);
    accountSwitcher.setAddAccountListener(this);
    accountSwitcher.setManageAccountsListener(this);
    accountSwitcher.showAddAccount(true);
    accountSwitcher.showManageAccounts(true);
    accountSwitcher.setScrollingHeaderEnabled(true);
    // The drawer and system-window settings are applied only on API 21 and above.
    if (Build.VERSION.SDK_INT >= 21) {
      accountSwitcher.setFitsSystemWindows(true);
      accountSwitcher.setDrawer(accountSwitcher);
      accountSwitcher.setDrawScrimInTopPadding(true);
    }
  }

  public void collapseView() {
    accountSwitcher.setNavigationMode(0);
  }

  AccountNavigationView getAccountSwicher() {
    return accountSwitcher;
  }

  public void resume() {
    if (connectOnResume) {
      client.connect();
    }
  }

  /**
   * The listener is kept even when Google accounts are disabled. connect() is skipped while a
   * connection is already open or in progress.
   */
  public void connect(OnAccountChangedListener listener) {
    accountChangedListener = listener;

    if (!(CPanelApplication.getEnvironment().isGoogleAccountsEnabled())) {
      return;
    }
    if (!client.isConnected() && !client.isConnecting()) {
      client.connect();
    }
  }

  public void disconnect(OnAccountChangedListener listener) {
    // The listener is cleared only if it is the one being disconnected, so an older activity's
    // disconnect does not drop a newer activity's listener.
    if (accountChangedListener == listener) {
      accountChangedListener = null;
    }
    if (client != null && (client.isConnected() || client.isConnecting())) {
      client.disconnect();
    }
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
      progressDialog = null;
    }
  }

  /**
   * For a recoverable error with a live activity, the resolution dialog is shown and
   * connectOnResume is set so that resume() reconnects afterwards. Cancelling the dialog finishes
   * the activity. Any other case shows a toast and finishes the activity if there is one.
   */
  @Override
  public void onConnectionFailed(ConnectionResult connectionResult) {
    final Activity currentActivity = CpanelInjector.getInstance().getCurrentActivity();
    final int errorCode = connectionResult.getErrorCode();
    // The activity is read once and reused in the cancel listener, so the finish applies to the
    // activity that showed the dialog.
    if (googlePlayServicesUtil.isUserRecoverableError(errorCode) && currentActivity != null
        && !currentActivity.isFinishing()) {
      CpanelLogger.logd("Google Play Services not available.");
      connectOnResume = true;
      Dialog dialog = googlePlayServicesUtil.getErrorDialog(errorCode,
          CpanelInjector.getInstance().getCurrentActivity(), 5001, new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
              connectOnResume = false;
              currentActivity.finish();
            }
          });
      dialog.show();
    } else {
      CpanelLogger.logd("Non-recoverable error from Google Play Services.");
      Toast.makeText(CPanelApplication.getCPanelApplicationContext(),
          R.string.error_google_play_service, Toast.LENGTH_LONG).show();
      if (currentActivity != null) {
        currentActivity.finish();
      }
    }
  }

  @Override
  public void onConnectionSuspended(int cause) { }

  @Override
  public void onConnected(Bundle extras) {
    // A failed load shows a toast and finishes the live activity. On success the owners are passed
    // to the ordering helper, which calls onOwnersLoaded with them in order.
    loadOwners().setResultCallback(new ResultCallback<LoadOwnersResult>() {
      @Override
      public void onResult(LoadOwnersResult result) {
        if (!result.getStatus().isSuccess()) {
          int statusCode = result.getStatus().getStatusCode();
          // 46 is only the initial capacity; longer text still fits.
          CpanelLogger.logd(new StringBuilder(46)
              .append("onOwnersLoaded status not success: ").append(statusCode).toString());

          final Activity currentActivity = CpanelInjector.getInstance().getCurrentActivity();
          if (currentActivity != null && !currentActivity.isFinishing()) {
            Toast.makeText(
                currentActivity, R.string.owners_load_issue, Toast.LENGTH_LONG).show();
            currentActivity.finish();
          }
          return;
        }

        OwnerBuffer ownerBuffer = result.getOwners();
        List<Owner> ownersList = new ArrayList<>();
        // A null buffer yields an empty list, which leads to the add-account prompt.
        if (ownerBuffer != null) {
          for (Owner owner : getOwnerIterator(ownerBuffer)) {
            ownersList.add(owner);
          }
        }
        accountOrderingHelper.getAccountOrder(ownersList);
      }
    });
  }

  protected PendingResult<LoadOwnersResult> loadOwners() {
    LoadOwnersOptions options = new LoadOwnersOptions()
        // Don't include Google+ pages.
        .setIncludePlusPages(false);
    return People.GraphApi.loadOwners(client, options);
  }

  /**
   * Show add account prompt and prepare for handling new accounts added.
   */
  private void showAddAccount() {
    // The client is disconnected before the add-account flow so that a fresh connect afterwards
    // reloads owners, including the new account. connectOnResume stays true while the flow is
    // open, so returning to an activity reconnects even if no callback has arrived yet.
    client.disconnect();
    connectOnResume = true;
    AccountManager accountManager = CpanelInjector.getInstance().getAccountManager();
    final Activity currentActivity = CpanelInjector.getInstance().getCurrentActivity();
    // The scope string is "oauth2:" followed by the API scopes joined with single spaces, for
    // example scopes A and B give "oauth2:A B".
    accountManager.addAccount(
        "com.google",
        "oauth2:" + Joiner.on(" ").join(AppConstants.API_SCOPES),
        null,
        null,
        currentActivity,
        new AccountManagerCallback<Bundle>() {
          @Override
          public void run(AccountManagerFuture<Bundle> future) {
            connectOnResume = false;
            if (future.isCancelled()) {
              handleAddAccountError(currentActivity);
            } else {
              try {
                Bundle result = future.getResult();
                String accountName = result.getString("authAccount");
                // A missing or empty account name in the result counts as a failed add, the same
                // as cancellation or an exception.
                if (Strings.isNullOrEmpty(accountName)) {
                  handleAddAccountError(currentActivity);
                } else {
                  // Remembered so that onOwnersLoaded can confirm the People client already lists
                  // the new account before using the owner list.
                  accountToSync = accountName;
                  client.connect();
                }
              } catch (Exception e) {
                CpanelLogger.logw(e.toString());
                handleAddAccountError(currentActivity);
              }
            }
          }
        },
        // Any plain message arriving at this handler is logged and treated as a failure.
        new Handler(new Handler.Callback() {
          @Override
          public boolean handleMessage(Message msg) {
            CpanelLogger.logw(msg.toString());
            connectOnResume = false;
            handleAddAccountError(currentActivity);
            return true;
          }
        }));
  }

  private void handleAddAccountError(Activity currentActivity) {
    Toast.makeText(CPanelApplication.getCPanelApplicationContext(),
        R.string.no_dasher_accounts_message, Toast.LENGTH_SHORT).show();
    if (currentActivity != null && !currentActivity.isFinishing()) {
      currentActivity.finish();
    }
  }

  /**
   * Check if the account to sync is null or is in the list of owners.
   * Returns false only when we explicitly know that the account is not in the list.
   */
  private boolean checkAccountToSync(List<Owner> owners) {
    if (accountToSync == null || owners == null) {
      return true;
    }

    // A match clears accountToSync, so the check applies only to the first load after an add. On
    // no match the field stays set and the activity is finished.
    for (Owner owner : owners) {
      if (owner.getAccountName().equals(accountToSync)) {
        accountToSync = null;
        return true;
      }
    }

    // People client not finishing the sync account for accountToSync.
    // Show the error message and stop progress.
    final Activity currentActivity = CpanelInjector.getInstance().getCurrentActivity();
    if (currentActivity != null) {
      Toast.makeText(currentActivity, R.string.people_client_sync_issue, Toast.LENGTH_LONG).show();
      currentActivity.finish();
    }
    return false;
  }

  @VisibleForTesting
  void onOwnersLoaded(List<Owner> owners) {
    /*
     * Make sure that the people client has synced the account that was just added.
     */
    if (!checkAccountToSync(owners)) {
      return;
    }

    // Stored before the adapter is loaded because loadOwnersIntoAdapter and checkOwnersProcessed
    // read this field.
    this.owners = owners;

    // A null or empty owner list leads straight to the add-account prompt.
    if (owners == null || owners.isEmpty()) {
      showAddAccount();
    } else {
        // One or more accounts are available
        Owner ownerToSelect = getOwnerToSelect(owners);
        // A stored active account that is no longer among the owners is cleared, so it is not
        // selected later.
        if (ownerToSelect == null) {
          Preference.ACTIVE_ACCOUNT.clear();
        }
        // Owner data is populated before stale accounts are removed. Both steps are skipped when
        // the adapter shows the consumer-only error.
        if (loadOwnersIntoAdapter()) {
          populateUserObj(owners);
          removeStaleOwners(owners);
        }
        // Cleared even when the adapter load fails, so later loads may reuse cached account data.
        refreshOwners = false;
    }
  }

  /**
   * Set all the owner info in Account Switcher View and show error message if owner info is empty.
   *
   * @return whether owners are successfully loaded into adapter or not
   */
  private boolean loadOwnersIntoAdapter() {
    accountSwitcher.setAccounts(owners);
    if (Preference.ACTIVE_ACCOUNT.exists()) {
      accountSwitcher.setSelectedAccount(getSelectedAccountFromPreferences());
    }

    // The error is shown only when there are no accounts and no selection at all.
    if (accountSwitcher.getAccounts().isEmpty() && accountSwitcher.getSelectedAccount() == null) {
      showConsumerOnlyError();
      return false;
    }
    return true;
  }

  /**
   * Returns the currently selected account
   *
   * @return The selected account in the account Switcher View
   */
  public Owner getSelectedAccount() {
    if (accountSwitcher.getSelectedAccount() != null) {
      return accountSwitcher.getSelectedAccount();
    } else {
      return getSelectedAccountFromPreferences();
    }
  }

  /**
   * Returns the previously selected account
   *
   * @return The selected account from preferences, or the first account that is authorized for
   * Cpanel
   */
  @Nullable Owner getSelectedAccountFromPreferences() {
    // Lookup order: the owner whose name equals the stored active account, then the first owner
    // with no stored error that is not an invalid G Suite account, then the first owner. Returns
    // null when there are no accounts.
    @SuppressWarnings("unchecked")
    String accountName = (String) Preference.ACTIVE_ACCOUNT.get();
    if (accountSwitcher.getAccounts() == null) {
      return null;
    }
    List<Owner> accounts = new ArrayList<>(accountSwitcher.getAccounts());
    if (accountSwitcher.getSelectedAccount() != null) {
      // The currently selected owner is placed at index 0, so it wins in each pass and in the
      // final fallback.
      accounts.add(0, accountSwitcher.getSelectedAccount());
    }
    // Prefer the account stored as the active account
    for (Owner owner : accounts) {
      if (owner.getAccountName().equals(accountName)) {
        return owner;
      }
    }
    // Show first account which has no current error and is a google apps account
    for (Owner owner : accounts) {
      String errorCode = (String) Preference.ACTIVE_ACCOUNT_ERROR.get(owner.getAccountName());
      if (Strings.isNullOrEmpty(errorCode) && !AccountUtil
          .isInvalidGAppsAccount(owner.getAccountName())) {
        // Return the first available account if no preference found
        return owner;
      }
    }
    return !accounts.isEmpty() ? accounts.get(0) : null;
  }

  private void removeStaleOwners(Iterable<Owner> owners) {
    // Remove all stale accounts in the SharedPreference
    HashSet<String> accounts = new HashSet<String>();
    for (Owner owner : owners) {
      accounts.add(owner.getAccountName());
    }
    removeStaleAccounts(accounts, CPanelApplication.getCPanelApplicationContext());
  }

  /**
   * Removes all account specific preferences for a set of stale accounts
   * @param accounts The accounts that are valid
   * @param context A valid application context
   */
  public static void removeStaleAccounts(HashSet<String> accounts, Context context) {
    NotificationManager mNotificationManager =
        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    SharedPreferences.Editor editor = PreferenceUtil.getPrefs().edit();
    for (String account : PreferenceUtil.getStoredAccounts()) {
      if (!accounts.contains(account)) {
        mNotificationManager.cancel(account.hashCode());
        // Remove stale gcm info
        AccountUtil.unregisterForGans(account);
        for (Preference pref : Preference.values()) {
          if (pref.isAccountPreference()) {
            editor.remove(PreferenceUtil.getPrefKey(account, pref));
          }
        }
      }
    }
    editor.apply();
  }

  /**
   * Returns one Owner to select in the Account Switcher View.
   *
   * @param owners A valid list of google apps accounts of the user
   * @return The default account for cpanel
   */
  @SuppressWarnings("unchecked")
  private @Nullable Owner getOwnerToSelect(Iterable<Owner> owners) {
    String selectedAccount = (String) Preference.ACTIVE_ACCOUNT.get();
    if (Strings.isNullOrEmpty(selectedAccount)) {
      return null;
    }
    for (Owner owner : owners) {
      if (owner.getAccountName().equals(selectedAccount)) {
        return owner;
      }
    }
    return null;
  }

  /**
   * Populates the account info for a list of owners and stores it
   * in shared preferences once all owners are processed.
   *
   * @param owners An iterable list of owners to fetch data for
   */
  private void populateUserObj(Iterable<Owner> owners) {
    // The map and counter are reset before the loop, because checkOwnersProcessed compares the
    // counter against the size of this owner list.
    prefOwnersMap = new HashMap<String, AccountInfo>();
    processOwnersCount = 0;
    for (Owner owner : owners) {
      populateUserObj(owner, null);
    }
  }

  /**
   * Checks whether the owner data is already present in shared preference
   * and fetch new data or refresh existing data if required.
   *
   * @param owner Owner to fetch the data for
   * @param listener A UserDataListener to be notified of completion, or null
   */
  @VisibleForTesting
  protected void populateUserObj(final Owner owner, final UserDataListener listener) {
    if (owner == null) {
      return;
    }
    AnalyticsUtil.trackEvent(AnalyticsUtil.Categories.AUTH.getCategory(),
            AnalyticsUtil.Actions.GET.getAction(), AnalyticsUtil.Labels.ATTEMPT.getLabel());
    final String accountName = owner.getAccountName();
    // A listener forces a refresh. Otherwise cached data is reused only after the first full load
    // has cleared refreshOwners.
    final boolean refreshData = refreshOwners || listener != null;
    // An existing ACCOUNT_NAME entry marks the account as already cached. The null AccountInfo
    // means nothing is added to the map, but the owner is still counted.
    if (!refreshData && Preference.ACCOUNT_NAME.exists(accountName)) {
          onUserFetched(accountName, null, listener);
    } else {
      if (AccountUtil.isInvalidGAppsAccount(accountName)) {
        onUserFetched(accountName, new AccountInfo(ErrorCode.NON_ENTERPRISE_ACCOUNT), listener);
      } else {
        onUserFetched(accountName, new AccountInfo(), listener);
      }
    }
  }

  private void onUserFetched(
      String accountName, AccountInfo account, UserDataListener listener) {
    // When the activity is gone or finishing nothing happens at all: the counter is not
    // incremented, so the batch is never stored, and the listener is never called.
    if (activity != null && !activity.isFinishing()) {
      if (account != null) {
        if (account.errorCode == null) {
          AnalyticsUtil.trackEvent(AnalyticsUtil.Categories.AUTH.getCategory(),
              AnalyticsUtil.Actions.GET.getAction(), AnalyticsUtil.Labels.SUCCESS.getLabel());
        } else {
          AnalyticsUtil.trackEvent(AnalyticsUtil.Categories.AUTH.getCategory(),
              AnalyticsUtil.Actions.GET.getAction(),
              AnalyticsUtil.Labels.FAILURE.getLabel(account.errorCode));
          // The error is written right away, not only in store(), so selection logic that skips
          // accounts with a stored error sees it immediately.
          SharedPreferences prefs = PreferenceUtil.getPrefs();
          SharedPreferences.Editor editor = prefs.edit();
          // Save the error in shared preference
          editor.putString(PreferenceUtil.getPrefKey(
                          accountName, Preference.ACTIVE_ACCOUNT_ERROR),
                          account.errorCode.toString()).apply();
          if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
          }
          if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).onError(account.errorCode);
          }
        }
      }
      // Without a listener this is one step of a batch started by populateUserObj(Iterable): the
      // result goes into prefOwnersMap and the shared counter decides when the whole batch is
      // stored. With a listener the single result is stored at once. In that case refreshData is
      // always true, so account is never null here, which ImmutableMap.of requires.
      if (listener == null) {
        if (account != null) {
          // set the processing account in preference data map.
          synchronized (prefOwnersMapUpdateLock) {
            prefOwnersMap.put(accountName, account);
          }
        }
        incrementCounter();
        checkOwnersProcessed();
      } else {
        store(ImmutableMap.of(accountName, account));
        listener.onDataFetched();
      }
    }
  }

  /**
   * Synchronized so concurrent results cannot lose an increment.
   */
  private synchronized void incrementCounter() {
    processOwnersCount++;
  }

  /**
   * Runs after every owner. Only the call that brings the count up to owners.size() stores the map
   * and updates the adapter. The selection is picked only when no active account is stored yet.
   */
  private void checkOwnersProcessed() {
    if (processOwnersCount != owners.size()) {
      return;
    }
    store(prefOwnersMap);
    // Update the current selected account or the first account as selected.
    if (loadOwnersIntoAdapter() && !Preference.ACTIVE_ACCOUNT.exists()) {
      setSelectedAccount();
    }
  }

  private void setSelectedAccount() {
    Owner owner = getSelectedAccount();
    setSelectedAccount(owner);
  }

  /**
   * The owner must not be null. The preference is written first so that the privileges sync and
   * the listener see the new account.
   */
  protected void setSelectedAccount(Owner owner) {
    Preference.ACTIVE_ACCOUNT.set(owner.getAccountName());
    accountSwitcher.setSelectedAccount(owner);
    PrivilegesManager.getInstance().sync();
    if (accountChangedListener != null) {
      accountChangedListener.onAccountChanged();
    }
  }

  public void refreshSelectedOwner() {
    refreshOwnerData(getSelectedAccount());
  }

  @Override
  public void onAccountChange(final Owner owner) {
    final String accountName = owner.getAccountName();
    if (Preference.ACCOUNT_NAME.exists(accountName)) {
      setSelectedAccount(owner);
      if (!Preference.ACTIVE_ACCOUNT_ERROR.exists(accountName)) {
        populateUserObj(owner, new UserDataListener() {
          @Override
          public void onDataFetched() {
            if (Preference.ACTIVE_ACCOUNT_ERROR.exists(accountName)) {
              setSelectedAccount(owner);
            }
          }
        });
      } else {
        refreshOwnerData(owner);
      }
    } else {
      refreshOwnerData(owner);
    }
  }

  /**
   * Nothing happens without a live current activity. The callback also ignores results once
   * another activity has become current.
   */
  private void refreshOwnerData(final Owner owner) {
    final Activity currentActivity = CpanelInjector.getInstance().getCurrentActivity();
    if (currentActivity == null || currentActivity.isFinishing()) {
      return;
    }
    progressDialog = ProgressDialog.show(
        currentActivity, "", currentActivity.getString(R.string.msg_signing_in));
    populateUserObj(owner, new UserDataListener() {
      @Override
      public void onDataFetched() {
        if (currentActivity == null || currentActivity.isFinishing()
            || CpanelInjector.getInstance().getCurrentActivity() != currentActivity) {
          return;
        }
        if (progressDialog != null && progressDialog.isShowing()) {
          progressDialog.dismiss();
        }
        setSelectedAccount(owner);
      }
    });
  }
  @Override
  public void onAccountSelected(Owner owner) {
    // Defaults to 1 when the switcher has no account list.
    long numAccounts = 1;
    if (accountSwitcher != null && accountSwitcher.getAccounts() != null) {
      numAccounts = accountSwitcher.getAccounts().size();
    }
    AnalyticsUtil.trackEvent(AnalyticsUtil.Categories.ACCOUNT.getCategory(),
        AnalyticsUtil.Actions.CLICK.getAction(),
        null, Long.valueOf(numAccounts));
    onAccountChange(owner);
  }

  @Override
  public void onAddAccountSelected() {
    final Intent intent = new Intent("android.settings.ADD_ACCOUNT_SETTINGS");
    intent.putExtra("account_types", new String[] {"com.google"});
    activity.startActivity(intent);
  }

  @Override
  public void onManageAccountsSelected() {
    final Intent intent = new Intent(Settings.ACTION_SYNC_SETTINGS);
    intent.putExtra("settings", new String[] {"google"});
    activity.startActivity(intent);
  }

  /**
   * Interface to notify the calling class once userdata has been fetched.
   */
  private interface UserDataListener {
    void onDataFetched();
  }

  /**
   * Small data class to track account-related status information.
   */
  static class AccountInfo {
    /**
     * A null errorCode means the account was fetched without error.
     */
    final ErrorCode errorCode;

    AccountInfo() {
      errorCode = null;
    }

    AccountInfo(ErrorCode errorCode) {
      this.errorCode = errorCode;
    }
  }

  /**
   * Stores all the accounts owner data in the shared preference.
   */
  private void store(Map<String, AccountInfo> accountInfoMap) {
    SharedPreferences prefs = PreferenceUtil.getPrefs();
    SharedPreferences.Editor editor = prefs.edit();

    // Saving the preferences under the accountName namespace.
    for (Map.Entry<String, AccountInfo> entry : accountInfoMap.entrySet()) {
      String accountName = entry.getKey();
      if (entry.getValue().errorCode != null) {
        // Unregister for GCM if we get an error
        // remove any previously stored information.
        // Remove stale gcm info
        AccountUtil.unregisterForGans(accountName);
        for (Preference pref : Preference.values()) {
          if (pref.isAccountPreference()) {
            editor.remove(PreferenceUtil.getPrefKey(accountName, pref));
          }
        }

        // Set the account name in shared preference.
        editor.putString(
            PreferenceUtil.getPrefKey(accountName, Preference.ACCOUNT_NAME), accountName);
        editor.putString(
            PreferenceUtil.getPrefKey(accountName, Preference.ACTIVE_ACCOUNT_ERROR),
            entry.getValue().errorCode.toString());

        CpanelLogger.logAuthError(accountName, entry.getValue().errorCode);
      } else {
        // Clear errors from previously broken state
        editor.remove(PreferenceUtil.getPrefKey(accountName, Preference.ACTIVE_ACCOUNT_ERROR));

        // Mark the account just by the name. This is used to verify whether the account
        // data had already been cached or not in the preference.
        editor.putString(
            PreferenceUtil.getPrefKey(accountName, Preference.ACCOUNT_NAME), accountName);
      }
    }
    editor.apply();
  }

  /**
   * Shows the error dialog when accounts with enterprise/google
   * apps accounts are not found.
   */
  protected void showConsumerOnlyError() {
    final Activity currentActivity = CpanelInjector.getInstance().getCurrentActivity();

    if (currentActivity != null && !currentActivity.isFinishing()) {
      AlertDialog.Builder alertDialog = new AlertDialog.Builder(currentActivity);
      // Cancelling or choosing the negative button finishes the activity. Only the positive button
      // leads to adding an account.
      alertDialog.setMessage(R.string.no_dasher_accounts_message).
          setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
              currentActivity.finish();
            }
          }).
          setNegativeButton(R.string.msg_cancel, new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              currentActivity.finish();
            }
          }).
          setPositiveButton(R.string.msg_ok, new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              SharedPreferences prefs = PreferenceUtil.getPrefs();
              SharedPreferences.Editor editor = prefs.edit();
              // The key used for cleanup is the account name stored under ACCOUNT_NAME. The
              // removal is committed synchronously before the active account is cleared and the
              // add-account prompt opens.
              String accountName = Preference.ACCOUNT_NAME.get().toString();
              // Remove stale account preferences if all the accounts are consumer only
              for (Preference pref : Preference.values()) {
                if (pref.isAccountPreference()) {
                  editor.remove(PreferenceUtil.getPrefKey(accountName, pref));
                }
              }
              editor.commit();
              Preference.ACTIVE_ACCOUNT.clear();
              AccountSwitchHelper.this.showAddAccount();
            }
          }).
          create().show();
    } else {
      // No usable activity: show a toast and prompt to add an account.
      Toast.makeText(CPanelApplication.getCPanelApplicationContext(),
          R.string.no_dasher_accounts_message, Toast.LENGTH_SHORT).show();
      showAddAccount();
    }
  }

  /**
   * Builds the client with this helper as the callback for both connection events.
   */
  protected GoogleApiClient createClient(Context context) {
    People.PeopleOptions1p options = new People.PeopleOptions1p.Builder()
        .setClientApplicationId(CPANEL_APPLICATION_ID).build();

    return new GoogleApiClient.Builder(context)
        .addApi(People.API_1P, options)
        .addConnectionCallbacks(this)
        .addOnConnectionFailedListener(this)
        .build();
  }

  /**
   * Getting an iterator from OwnerBuffer.
   * @param owners OwnerBuffer to iterate starting from the beginning.
   */
  protected Iterable<Owner> getOwnerIterator(OwnerBuffer owners) {
    return owners;
  }
}
