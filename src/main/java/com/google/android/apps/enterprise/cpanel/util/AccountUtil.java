package com.google.android.apps.enterprise.cpanel.util;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.apps.enterprise.cpanel.activities.AccountPickerErrorActivity;
import com.google.android.apps.enterprise.cpanel.activities.ApiAccessActivity;
import com.google.android.apps.enterprise.cpanel.activities.HomeActivity;
import com.google.android.apps.enterprise.cpanel.common.AnalyticsUtil;
import com.google.android.apps.enterprise.cpanel.common.CPanelApplication;
import com.google.android.apps.enterprise.cpanel.common.CpanelInjector;
import com.google.android.apps.enterprise.cpanel.common.GoogleAuthService;
import com.google.android.apps.enterprise.cpanel.model.UserObj;
import com.google.android.apps.enterprise.cpanel.net.ErrorCode;
import com.google.android.apps.enterprise.cpanel.net.HttpCallback;
import com.google.common.base.Strings;

import javax.annotation.Nullable;

import org.apache.http.client.methods.HttpPost;

/**
 * Helper class for account management related tasks.
 *
 */
public class AccountUtil {

  /**
   * Operation name used as the last segment of the GANS URL.
   */
  public static final String GANS_UNREGISTER_CPANEL = "unregisterCpanelApp";
  /**
   * Request codes for startActivityForResult below; result handlers must compare against these
   * same values.
   */
  public static final int SHOW_LOGIN_ERROR_PAGE = 5002;
  public static final int SHOW_API_ACCESS_ERROR_PAGE = 5003;

  private AccountUtil() {
    // Private constructor, prevents this class from being instantiated.
  }

  /**
   * When Google accounts are enabled, returns the active account from the auth service.
   * Otherwise returns the active account only as long as it's not a non-GApps account.
   */
  @Nullable public static Account getActiveAccount(Context context) {
    final GoogleAuthService authService = (GoogleAuthService) CPanelApplication
        .getEnvironment().getAuthService();
    Account account = authService.getActiveAccount(AccountManager.get(context));
    // With Google accounts disabled, a missing account or one with a listed consumer suffix
    // becomes null, so callers must handle null.
    if (!CPanelApplication.getEnvironment().isGoogleAccountsEnabled()) {
      if (account == null || isInvalidGAppsAccount(account.name)) {
        // block accounts that are missing or not hosted.
        account = null;
      }
    }
    return account;
  }

  /**
   * Suffixes treated as non-hosted accounts, matched against the end of the account name.
   */
  private static final String[] NON_HOSTED_ACCOUNT_SUFFIXES = {
      "@gmail.com", "@googlemail.com"
  };

  /**
   * checks account names to see if they are empty or match a non-hosted suffix.
   *
   * @param accountName account name.
   */
  public static boolean isInvalidGAppsAccount(String accountName) {
    boolean valid = true;
    if (!Strings.isNullOrEmpty(accountName)) {
      valid = false;
      for (String invalidAccountSuffix : NON_HOSTED_ACCOUNT_SUFFIXES) {
        if (accountName.endsWith(invalidAccountSuffix)) {
          valid = true;
          break;
        }
      }
    }
    return valid;
  }

  /**
   * This method is invoked when the chosen account can't be used.
   * It invokes the {@link ApiAccessActivity} if the APIs are not enabled, and
   * the {@link AccountPickerErrorActivity} otherwise.
   *
   * @param parent {@link Activity} which invokes this method.
   * @param email Email id of the account.
   * @param errorCode {@link ErrorCode}.
   */
  public static void invokeAccountErrorIntent(
      Activity parent, String email, ErrorCode errorCode) {
    // Preferences are cleared first on both branches. The domain is taken from the email argument,
    // not from stored preferences.
    PreferenceUtil.clearPreferences();
    final String domain = FrameworkUtil.getDomainName(email);
    String errorMsg = null;
    if (errorCode == ErrorCode.APIS_NOT_ENABLED) {
      AnalyticsUtil.trackEvent(AnalyticsUtil.Categories.LOGIN.getCategory(),
          AnalyticsUtil.Actions.GET.getAction(),
          AnalyticsUtil.Labels.FAILURE.getLabel(ErrorCode.APIS_NOT_ENABLED),
          Long.valueOf(1));
      // APIS_NOT_ENABLED goes to the API access page with the domain. Every other code goes to the
      // sign-in error page with its message.
      final Intent i = new Intent(parent, ApiAccessActivity.class);
      i.putExtra("login_user_domain_name_key", domain);
      parent.startActivityForResult(i, SHOW_API_ACCESS_ERROR_PAGE);
    } else {
      errorMsg = errorCode.getErrorMessage();
      AnalyticsUtil.trackEvent(AnalyticsUtil.Categories.LOGIN.getCategory(),
          AnalyticsUtil.Actions.GET.getAction(),
          AnalyticsUtil.Labels.FAILURE.getLabel(errorCode), Long.valueOf(1));
      CpanelLogger.logd("Invalid account information provided");
      // Screen rotation is unlocked only on the sign-in error branch.
      FrameworkUtil.unlockScreenRotation();
      final Intent i = new Intent(parent, AccountPickerErrorActivity.class);
      i.putExtra(
          "signin_error_message_key", errorMsg);
      parent.startActivityForResult(i, SHOW_LOGIN_ERROR_PAGE);
    }
  }

  /**
   * This method is invoked on successful retrieval of user details when the
   * user logs into CloudPanel.
   *
   * @param parent The {@link Activity} which invokes this method.
   * @param user a valid {@link UserObj} that represents the user who logged
   *        into CloudPanel.
   */
  public static void invokeHomeActivityOnSuccess(
          Activity parent, UserObj user) {
    // Account details are stored before HomeActivity starts, so they are already in place when it
    // runs.
    AnalyticsUtil.trackEvent(AnalyticsUtil.Categories.LOGIN.getCategory(),
        AnalyticsUtil.Actions.GET.getAction(), AnalyticsUtil.Labels.SUCCESS.getLabel(), null);
    Preference.ACTIVE_ACCOUNT.set(user.getEmail());
    Preference.CUSTOMER_ID.set(user.getCustomer());
    Preference.ACTIVE_ACCOUNT_ID.set(user.getId());
    Preference.DOMAIN.set(user.getDomain());
    final Intent i = new Intent(parent, HomeActivity.class);
    i.putExtra("FIRST_APP_LAUNCH", true);
    // CLEAR_TOP together with finish leaves HomeActivity on top and removes the caller.
    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    parent.startActivity(i);
    parent.finish();
  }

  /**
   * Marks the account as registered with GANS.
   *
   * will only register if account is not registered already
   * @param parent
   * @param email
   */
  public static void registerForGans(final Activity parent,
      final String email) {
    // Only sets the per-email flag; no request is made. A second call returns here.
    if ((Boolean) Preference.IS_ACCOUNT_REGISTERED_WITH_GANS.get(email)) {
      return; // already registered
    }
    Preference.IS_ACCOUNT_REGISTERED_WITH_GANS.set(email, true);
  }

  // Fire and forget; the callback only records the result.
  public static void unregisterForGans(final String email) {
    // No request is sent when the flag is already false for this email.
    if (!(Boolean) Preference.IS_ACCOUNT_REGISTERED_WITH_GANS.get(email)) {
      return; // already not registered
    }
    final String url = buildGansUrlForDevice(email, GANS_UNREGISTER_CPANEL);
    CpanelLogger.logw(url);
    final HttpPost httpRequest = new HttpPost(url);
    final HttpCallback<String> callback = new HttpCallback<String>() {
      @Override
      protected String parseResponse(String httpResponse) {
        return httpResponse;
      }

      @Override
      public void onSuccess() {
        // The flag is cleared only on success. After a failure it stays set, so a later call sends
        // the request again.
        Preference.IS_ACCOUNT_REGISTERED_WITH_GANS.set(email, false);
        CpanelLogger.logw("Unregistration with GANS successful");
      }

      @Override
      public void onError(ErrorCode errorCode) {
        CpanelLogger.logw("Unregistration with GANS failed:" + errorCode.getErrorMessage());
      }
    };
    CpanelInjector.getInstance().getAuthenticatedHttpClient(httpRequest, callback,
            CPanelApplication.getCPanelApplicationContext()).execute(email, false);
  }


  /**
   * Helper method: Construct an URL appropriately for the required Gans operation
   */
  private static String buildGansUrlForDevice(String email, String operation) {
    // The URL combines the customer ID and account name stored for this email, this device's
    // identifier and the operation name.
    return (FrameworkUtil.makeCloudDirectoryUrl("customer", (String) Preference.CUSTOMER_ID.get(email),
                                               "user", (String) Preference.ACCOUNT_NAME.get(email),
                                               "device", FrameworkUtil.getDeviceIdentifier(),
                                               operation));
  }
}
