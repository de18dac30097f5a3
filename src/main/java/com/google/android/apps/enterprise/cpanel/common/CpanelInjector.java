/*
 * Hands out the app's collaborators through one process-wide instance that tests can swap with
 * setInstance and restore with resetInstance. Some getters build a new object on every call, while
 * others create one lazily and keep it for later calls: list adapters, the image cache, helper
 * utilities, and member list adapters cached per group email. It also remembers the most recently
 * created details dialog of each kind, so a caller can find whichever one is showing, dismiss it
 * and read back the member email or device resource id. It holds one user-group listener tied to
 * one user email.
 */
package com.google.android.apps.enterprise.cpanel.common;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.InputFilter;
import android.text.LoginFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.adapters.AuditLogListAdapter;
import com.google.android.apps.enterprise.cpanel.adapters.BaseListAdapter;
import com.google.android.apps.enterprise.cpanel.adapters.DeviceListAdapter;
import com.google.android.apps.enterprise.cpanel.adapters.DeviceListAdapterUtil;
import com.google.android.apps.enterprise.cpanel.adapters.GansNotificationAdapter;
import com.google.android.apps.enterprise.cpanel.adapters.GroupListAdapter;
import com.google.android.apps.enterprise.cpanel.adapters.JamboardListAdapter;
import com.google.android.apps.enterprise.cpanel.adapters.MemberListAdapter;
import com.google.android.apps.enterprise.cpanel.adapters.SpinnerDomainListAdapter;
import com.google.android.apps.enterprise.cpanel.adapters.UserListAdapterUtil;
import com.google.android.apps.enterprise.cpanel.adapters.UsersGroupListAdapter;
import com.google.android.apps.enterprise.cpanel.dialogs.BaseDetailsDialog;
import com.google.android.apps.enterprise.cpanel.dialogs.DeviceDetailsDialog;
import com.google.android.apps.enterprise.cpanel.dialogs.GroupDetailsDialog;
import com.google.android.apps.enterprise.cpanel.dialogs.MemberNotInDomainDialog;
import com.google.android.apps.enterprise.cpanel.dialogs.UserDetailsDialog;
import com.google.android.apps.enterprise.cpanel.domain.DomainPropertyFetcher;
import com.google.android.apps.enterprise.cpanel.domain.DomainPropertyFetcherCallback;
import com.google.android.apps.enterprise.cpanel.image.AuthenticatedImageLoader;
import com.google.android.apps.enterprise.cpanel.image.BitmapImageCache;
import com.google.android.apps.enterprise.cpanel.image.CustomImageLoader;
import com.google.android.apps.enterprise.cpanel.jamboardapi.JamboardAdminApi;
import com.google.android.apps.enterprise.cpanel.jamboardapi.legacy.JamboardLegacyAdminApi;
import com.google.android.apps.enterprise.cpanel.model.DeviceObj;
import com.google.android.apps.enterprise.cpanel.model.GansNotification;
import com.google.android.apps.enterprise.cpanel.model.GroupObj;
import com.google.android.apps.enterprise.cpanel.model.JamboardObj;
import com.google.android.apps.enterprise.cpanel.model.MemberObj;
import com.google.android.apps.enterprise.cpanel.model.UserGroupObj;
import com.google.android.apps.enterprise.cpanel.model.UserObj;
import com.google.android.apps.enterprise.cpanel.model.audit.AuditLogObj;
import com.google.android.apps.enterprise.cpanel.net.AuthTokenUtil;
import com.google.android.apps.enterprise.cpanel.net.AuthenticatedHttpClient;
import com.google.android.apps.enterprise.cpanel.net.HttpAsyncTask;
import com.google.android.apps.enterprise.cpanel.net.HttpCallback;
import com.google.android.apps.enterprise.cpanel.net.ScopedAuthenticatedHttpClient;
import com.google.android.apps.enterprise.cpanel.providers.InMemoryAuditLogDataProvider;
import com.google.android.apps.enterprise.cpanel.providers.InMemoryDataProvider;
import com.google.android.apps.enterprise.cpanel.providers.InMemoryDeviceDataProvider;
import com.google.android.apps.enterprise.cpanel.providers.InMemoryGansNotificationDataProvider;
import com.google.android.apps.enterprise.cpanel.providers.InMemoryGroupDataProvider;
import com.google.android.apps.enterprise.cpanel.providers.InMemoryJamboardDataProvider;
import com.google.android.apps.enterprise.cpanel.providers.InMemoryMemberDataProvider;
import com.google.android.apps.enterprise.cpanel.providers.RecentDeviceSearchesDataProvider;
import com.google.android.apps.enterprise.cpanel.providers.RecentUserSearchesDataProvider;
import com.google.android.apps.enterprise.cpanel.user.SendPasswordAction;
import com.google.android.apps.enterprise.cpanel.util.BatchRequestProcessor;
import com.google.android.apps.enterprise.cpanel.util.BoqApiaryUtil;
import com.google.android.apps.enterprise.cpanel.util.HttpClientFactory;
import com.google.android.apps.enterprise.cpanel.util.Preference;
import com.google.android.apps.enterprise.cpanel.util.SdkUtils;
import com.google.common.base.Strings;
import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;

import javax.annotation.Nullable;

import org.apache.http.client.methods.HttpRequestBase;

/**
 * Factory class to inject objects on demand. For testing, tests can create own
 * factory that extends this and returns mock instances.
 */
public class CpanelInjector {

  /**
   * Upper bound on how many per-group member adapters memberListAdapterCache keeps; the Guava
   * cache may evict older groups beyond this, and a later request for an evicted group builds a
   * new adapter with a new data provider.
   */
  private static final int MAX_GROUPS_TO_CACHE = 100;

  /**
   * Created eagerly when the class loads, so getInstance returns a usable injector from the start;
   * all static access goes through this field.
   */
  private static CpanelInjector instance = new CpanelInjector();

  protected CpanelInjector() {}

  /*
   * Creates a new instance on every call.
   */
  public HttpClientFactory getHttpcClientFactory() {
    return new HttpClientFactory();
  }

  private BitmapImageCache imageCache;

  /**
   * Synchronized so that concurrent first calls still produce a single cache shared by every
   * caller.
   */
  public synchronized BitmapImageCache getBitmapImageCache() {
    if (imageCache == null) {
      imageCache = new BitmapImageCache();
    }
    return imageCache;
  }

  /**
   * Only one listener is held at a time; a second registration replaces both this field and the
   * email it is tied to.
   */
  private UserObj.UserGroupListener userGroupListener;
  private String userEmailForUserGroupListener;

  public void registerUserGroupListener(String email, UserObj.UserGroupListener listener) {
    userEmailForUserGroupListener = email;
    userGroupListener = listener;
  }

  @Nullable
  public UserObj.UserGroupListener getUserGroupListener(String userEmail) {
    // Returns the listener only when the registered email equals userEmail exactly, case included;
    // before any registration or after unregisterUserGroupListener the stored email is null or
    // empty, so every lookup returns null.
    UserObj.UserGroupListener returnListener = null;
    if (!Strings.isNullOrEmpty(userEmailForUserGroupListener)
        && userEmailForUserGroupListener.equals(userEmail)) {
      returnListener = userGroupListener;
    }

    return returnListener;
  }

  public void unregisterUserGroupListener() {
    // Cleared to an empty string rather than null; getUserGroupListener treats both the same way.
    userEmailForUserGroupListener = "";
    userGroupListener = null;
  }

  private UserListAdapterUtil userListAdapterUtil;

  /**
   * Built from whatever activity is current at the first call, which may be null; later calls
   * return that same instance even after the current activity changes.
   */
  public synchronized UserListAdapterUtil getUserListAdapterUtil() {
    if (userListAdapterUtil == null) {
      userListAdapterUtil = new UserListAdapterUtil(getCurrentActivity());
    }
    return userListAdapterUtil;
  }

  /**
   * Same lazy, once-only construction as getUserListAdapterUtil, bound to the activity current at
   * the first call.
   */
  public synchronized DeviceListAdapterUtil getDeviceListAdapterUtil() {
    if (deviceListAdapterUtil == null) {
      deviceListAdapterUtil = new DeviceListAdapterUtil(getCurrentActivity());
    }
    return deviceListAdapterUtil;
  }

  private DeviceListAdapterUtil deviceListAdapterUtil;

  /**
   * Not cached: each call builds an adapter for the given user's groups over the supplied data
   * provider.
   */
  public UsersGroupListAdapter getUsersGroupListAdapter(
      Context context, InMemoryDataProvider<UserGroupObj> data, String userEmail) {
    return new UsersGroupListAdapter(context, data, userEmail);
  }

  private GroupListAdapter groupListAdapter;

  /**
   * The adapter and its new InMemoryGroupDataProvider are created on the first call only; later
   * calls ignore their context argument and return the same adapter, which is built on the
   * application context rather than the passed one.
   */
  public synchronized BaseListAdapter<GroupObj> getGroupListAdapter(Context context) {
    if (groupListAdapter == null) {
      groupListAdapter = new GroupListAdapter(
          context.getApplicationContext(), new InMemoryGroupDataProvider());
    }
    return groupListAdapter;
  }

  private DeviceListAdapter deviceListAdapter;

  public synchronized BaseListAdapter<DeviceObj> getDeviceListAdapter(Context context) {
    if (deviceListAdapter == null) {
      deviceListAdapter = new DeviceListAdapter(
          context.getApplicationContext(), new InMemoryDeviceDataProvider());
    }
    return deviceListAdapter;
  }

  private SpinnerDomainListAdapter spinnerDomainListAdapter;

  public synchronized SpinnerDomainListAdapter getSpinnerDomainListAdapter(Context context) {
    if (spinnerDomainListAdapter == null) {
      // The default domain from Preference.DOMAIN and the add-domain label are read only when the
      // adapter is first built; later calls reuse that adapter without reading them again.
      spinnerDomainListAdapter = new SpinnerDomainListAdapter(context.getApplicationContext(),
          (String) Preference.DOMAIN.get(), context.getString(R.string.msg_add_domain_to_list));
    }
    return spinnerDomainListAdapter;
  }

  private AuditLogListAdapter auditLogListAdapter;

  public synchronized BaseListAdapter<AuditLogObj> getAuditLogListAdapter(Context context) {
    if (auditLogListAdapter == null) {
      auditLogListAdapter =
          new AuditLogListAdapter(context.getApplicationContext(), new InMemoryAuditLogDataProvider());
    }
    return auditLogListAdapter;
  }

  /**
   * Unlike getAuditLogListAdapter, builds a new uncached adapter with its own provider for each
   * search, carrying the query parameters bundle.
   */
  public BaseListAdapter<AuditLogObj> getAuditLogListAdapterForSearch(Context context, Bundle queryDataParams) {
    return new AuditLogListAdapter(
        context.getApplicationContext(), new InMemoryAuditLogDataProvider(), queryDataParams);
  }

  private JamboardListAdapter jamboardListAdapter;

  /**
   * Built once with the application context, like the other cached list adapters.
   */
  public synchronized BaseListAdapter<JamboardObj> getJamboardListAdapter(Context context) {
    if (jamboardListAdapter == null) {
      jamboardListAdapter = new JamboardListAdapter(
          context.getApplicationContext(), new InMemoryJamboardDataProvider());
    }
    return jamboardListAdapter;
  }

  public JamboardAdminApi getJamboardAdminApi() {
    // Each call returns a new legacy implementation behind the JamboardAdminApi interface.
    return new JamboardLegacyAdminApi();
  }

  private GansNotificationAdapter gansNotificationAdapter;

  public synchronized BaseListAdapter<GansNotification> getGansNotificationAdapter(Context context) {
    if (gansNotificationAdapter == null) {
      // Unlike the other cached adapters, this one keeps the context passed on the first call
      // rather than its application context.
      gansNotificationAdapter =
          new GansNotificationAdapter(context, new InMemoryGansNotificationDataProvider());
    }
    return gansNotificationAdapter;
  }

  /**
   * Keyed by group email and bounded to MAX_GROUPS_TO_CACHE entries.
   */
  private final Cache<String, MemberListAdapter> memberListAdapterCache =
      CacheBuilder.newBuilder().maximumSize(MAX_GROUPS_TO_CACHE).build();

  public synchronized BaseListAdapter<MemberObj> getMemberListAdapter(
      Context context, GroupObj groupObj, BaseDetailsDialog.CallBack callback) {
    // A group already seen, matched by its email, gets back the same adapter and data provider;
    // only a cache miss builds a new one.
    MemberListAdapter ret = memberListAdapterCache.getIfPresent(groupObj.getEmail());
    if (ret == null) {
      ret = new MemberListAdapter(context, groupObj,  new InMemoryMemberDataProvider());
      memberListAdapterCache.put(groupObj.getEmail(), ret);
    }
    // Set on every call, hit or miss, so a cached adapter reports to the latest caller's callback
    // rather than the one it was first created with.
    ret.setCallback(callback);
    return ret;
  }

  public BoqApiaryUtil getBoqApiaryUtil() {
    return new BoqApiaryUtil();
  }

  /*
   * Use this to create a AsnycTask for this Callback in CPanel environment.
   */
  public HttpAsyncTask getHttpAsyncTask(HttpRequestBase request, HttpCallback<?> callback) {
    // Takes the factory through getHttpcClientFactory, so a test injector overriding that method
    // also controls the client this task uses.
    return new HttpAsyncTask(request, callback, getHttpcClientFactory());
  }

  public AuthenticatedHttpClient getAuthenticatedHttpClient(
      HttpRequestBase request, HttpCallback<?> callback, Context context) {
    return new AuthenticatedHttpClient(request, callback, context);
  }

  public AuthenticatedHttpClient getAuthenticatedHttpClient(
      HttpRequestBase request, HttpCallback<?> callback, Context context, String scope) {
    // Supplying a scope selects the scoped client subclass; the three-argument overload builds the
    // plain client.
    return new ScopedAuthenticatedHttpClient(request, callback, context, scope);
  }

  public SendPasswordAction getEmailPasswordAction(Context context) {
    return new SendPasswordAction(context);
  }

  /**
   * Generic batched request processor utils.
   */
  public <T> BatchRequestProcessor getBatchRequestProcessor(Context context) {
    // The type parameter only types the new processor; the declared return type is raw, so callers
    // get no checked element type.
    return new BatchRequestProcessor<T>(context);
  }

  /**
   * Gets a common layout for accepting email addresses from the User.
   */
  public View getEmailInputView(Context context) {
    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // Inflated with no parent, so the caller must attach it, as EmailInputDialogBuilder does
    // through setView.
    View v = inflater.inflate(R.layout.email_input_item, null);
    setHostsInEmailInputView(v);

    return v;
  }

  public void setHostsInEmailInputView(View v) {
    // The view must contain both spinner_email_host_names and edit_user_name; if either is
    // missing, findViewById returns null and the following call throws NullPointerException.
    Spinner domainSpinner = (Spinner) v.findViewById(R.id.spinner_email_host_names);
    ((EditText) v.findViewById(R.id.edit_user_name))
        .setFilters(new InputFilter[] {new LoginFilter.UsernameFilterGeneric()});
    // Every email input view gets the single cached domain adapter, so all of them show the same
    // domain list.
    domainSpinner.setAdapter(getSpinnerDomainListAdapter(v.getContext()));
  }

  public AlertDialog getOkCancelAlertDialog(
      Context context, String messageToDisplay, DialogInterface.OnClickListener okClickListener) {
    // Delegates with a null cancel listener, so Cancel and a back press only dismiss the dialog.
    return getOkCancelAlertDialog(context, messageToDisplay, okClickListener, null);
  }

  public AlertDialog getOkCancelAlertDialog(
      Context context, String messageToDisplay, DialogInterface.OnClickListener okClickListener,
      final DialogInterface.OnClickListener cancelClickListener) {

    AlertDialog dialog = (new AlertDialog.Builder(context))
        .setMessage(messageToDisplay)
        .setNegativeButton(R.string.msg_cancel, cancelClickListener)
        .setPositiveButton(R.string.msg_ok, okClickListener)
        .create();
    // Routes a cancel such as a back press to the same listener as the Cancel button, passing
    // BUTTON_NEGATIVE, so callers handle both paths in one place.
    dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
      @Override
      public void onCancel(DialogInterface dialog) {
        if (cancelClickListener != null) {
          cancelClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        }
      }
    });

    return dialog;
  }

  public AlertDialog getDeclineAcceptAlertDialog(
      Context context, String messageToDisplay, DialogInterface.OnClickListener declineClickListener,
      DialogInterface.OnClickListener acceptClickListener) {

    // No cancel listener is installed here, so cancelling with a back press calls neither
    // listener.
    AlertDialog dialog = (new AlertDialog.Builder(context))
        .setMessage(messageToDisplay)
        .setNegativeButton(R.string.msg_decline, declineClickListener)
        .setPositiveButton(R.string.msg_accept, acceptClickListener)
        .create();

    return dialog;
  }

  public DomainPropertyFetcher getDomainPropertyFetcher(
      Activity activity, DomainPropertyFetcherCallback callback, boolean showProgressDialog) {
    return new DomainPropertyFetcher(activity, callback, showProgressDialog);
  }

  public AuthenticatedImageLoader getAuthenticatedImageLoader(
      AuthenticatedImageLoader.ImageResourceType type) {
    return new AuthenticatedImageLoader(type);
  }

  public Resources getCurrentResources() {
    // Reads resources from the application context, not from an activity.
    return CPanelApplication.getCPanelApplicationContext().getResources();
  }

  public WebView getWebView(Context context) {
    return new WebView(context);
  }

  /**
   * Replaces the shared injector for every later getInstance call; objects cached by the previous
   * instance are not carried over.
   */
  public static void setInstance(CpanelInjector newInstance) {
    instance = newInstance;
  }

  public static void resetInstance() {
    // Installs a new default injector, dropping every cached adapter, remembered dialog and
    // listener held by the old one.
    instance = new CpanelInjector();
  }

  public static CpanelInjector getInstance() {
    return instance;
  }

  public CustomImageLoader getCustomImageLoader() {
    return new CustomImageLoader();
  }

  @Nullable
  public Activity getCurrentActivity() {
    // Returns null when the application context is not set yet or is not a CPanelApplication.
    if (CPanelApplication.getCPanelApplicationContext() != null &&
        (CPanelApplication.getCPanelApplicationContext()
              instanceof CPanelApplication)) {
      return (((CPanelApplication)
          CPanelApplication.getCPanelApplicationContext()).getCurrentActivity());
     }
    return null;
  }

  private GroupDetailsDialog groupDetailsDialog;

  public MemberNotInDomainDialog createMemberNotInDomainDialog(String email, BaseDetailsDialog.CallBack callback) {
    // Each create call replaces the remembered dialog of its kind, so getMemberEmailForOpenDialog
    // only ever checks the most recently created one.
    memberNotInDomainDialog = new MemberNotInDomainDialog(getCurrentActivity(), email, callback);
    return memberNotInDomainDialog;
  }

  private MemberNotInDomainDialog memberNotInDomainDialog;

  public GroupDetailsDialog createGroupDetailsDialog(GroupObj group, BaseDetailsDialog.CallBack callback) {
    groupDetailsDialog = new GroupDetailsDialog(getCurrentActivity(), group, callback);
    return groupDetailsDialog;
  }

  private UserDetailsDialog userDetailsDialog;

  public UserDetailsDialog createUserDetailsDialog(UserObj user, BaseDetailsDialog.CallBack callback) {
    userDetailsDialog = new UserDetailsDialog(getCurrentActivity(), user, callback);
    return userDetailsDialog;
  }

  private DeviceDetailsDialog deviceDetailsDialog;

  public DeviceDetailsDialog createDeviceDetailsDialog(DeviceObj device) {
    deviceDetailsDialog = new DeviceDetailsDialog(getCurrentActivity(), device);
    return deviceDetailsDialog;
  }

  /**
   * Find which member dialog was open and dismiss it.
   * @return the email Id of the member displayed on the shown dialog.
   */
  @Nullable
  public String getMemberEmailForOpenDialog() {
    // Checks the not-in-domain, group and user dialogs in that order and handles only the first
    // one found showing; returns null when none is showing.
    String emailId = null;
    if (memberNotInDomainDialog != null && memberNotInDomainDialog.isShowing()) {
      memberNotInDomainDialog.dismiss();
      emailId = memberNotInDomainDialog.getMemberEmail();
    } else if (groupDetailsDialog != null && groupDetailsDialog.isShowing()) { 
      groupDetailsDialog.dismiss();
      emailId = groupDetailsDialog.getMemberEmail();
    } else if (userDetailsDialog != null && userDetailsDialog.isShowing()) {
      userDetailsDialog.dismiss();
      emailId = userDetailsDialog.getMemberEmail();
    }
    return emailId;
  }

  @Nullable
  public String getResourceIdForOpenDialog() {
    // Only the device dialog is checked; returns null when it was never created or is not showing.
    String resourceId = null;
    if (deviceDetailsDialog != null && deviceDetailsDialog.isShowing()) {
      deviceDetailsDialog.dismiss();
      resourceId = deviceDetailsDialog.getResourceId();
    }
    return resourceId;
  }

  public AccountManager getAccountManager() {
    // Bound to the application context rather than an activity.
    return AccountManager.get(CPanelApplication.getCPanelApplicationContext());
  }

  private AuthTokenUtil authTokenUtil;
  /**
   * Created on first use and returned again on later calls.
   */
  public AuthTokenUtil getAuthTokenUtil() {
    if (authTokenUtil == null) {
      authTokenUtil = new AuthTokenUtil();
    }
    return authTokenUtil;
  }

  private SdkUtils sdkUtils;
  public SdkUtils getSdkUtils() {
    if (sdkUtils == null) {
      sdkUtils = new SdkUtils();
    }
    return sdkUtils;
  }

  /**
   * Each call builds a new provider for the given context and account, as does the device variant
   * below.
   */
  public RecentUserSearchesDataProvider createRecentUserSearchesDataProvider(Context context, String account) {
    return new RecentUserSearchesDataProvider(context, account);
  }

  public RecentDeviceSearchesDataProvider createRecentDeviceSearchesDataProvider(Context context, String account) {
    return new RecentDeviceSearchesDataProvider(context, account);
  }
}
