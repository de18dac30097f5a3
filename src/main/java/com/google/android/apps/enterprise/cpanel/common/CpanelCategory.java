/*
 * Defines the fixed set of top-level destinations the app can switch to. Each constant carries
 * sidebar view and drawable resource ids plus either a Fragment class to show or a click handler
 * that starts an Activity or outside flow; the two kinds come from different constructors, so for
 * each constant one of getFragmentClass and getClickHandler returns null. The two static lookups
 * map a fragment or a class name back to its category by scanning values() in declaration order
 * and returning the first match. isEnabled returns true for every constant except DASHBOARD.
 */
package com.google.android.apps.enterprise.cpanel.common;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.activities.OpenSourceLicenseActivity;
import com.google.android.apps.enterprise.cpanel.activities.PreferenceSettingsActivity;
import com.google.android.apps.enterprise.cpanel.activities.WebViewActivity;
import com.google.android.apps.enterprise.cpanel.fragments.AccountErrorFragment;
import com.google.android.apps.enterprise.cpanel.fragments.AuditLogListFragment;
import com.google.android.apps.enterprise.cpanel.fragments.DashboardFragment;
import com.google.android.apps.enterprise.cpanel.fragments.DeviceListFragment;
import com.google.android.apps.enterprise.cpanel.fragments.EnterPinFragment;
import com.google.android.apps.enterprise.cpanel.fragments.GansNotificationFragment;
import com.google.android.apps.enterprise.cpanel.fragments.GroupListFragment;
import com.google.android.apps.enterprise.cpanel.fragments.InsightsFragment;
import com.google.android.apps.enterprise.cpanel.fragments.UserListFragment;
import com.google.android.apps.enterprise.cpanel.util.CpanelLogger;
import com.google.android.apps.enterprise.cpanel.util.IntentUtil;
import com.google.android.gms.feedback.FeedbackOptions;
import com.google.android.gms.feedback.ThemeSettings;
import com.google.android.gms.googlehelp.GoogleHelp;
import com.google.android.gms.googlehelp.GoogleHelpLauncher;

import java.util.Locale;

import javax.annotation.Nullable;

/**
 * A list of all the top-level views in the app to switch to.
 */
public enum CpanelCategory {
  /**
   * Built with the six-argument constructor, so hasToolbar is false for DASHBOARD.
   */
  DASHBOARD(R.id.sidebar_dashboard,
      R.id.sidebar_logo_dashboard,
      R.drawable.logo_dashboard_grey,
      R.drawable.logo_dashboard_teal,
      R.id.sidebar_text_dashboard,
      DashboardFragment.class) {
    @Override
    public boolean isEnabled(Environment environment) {
      // The environment argument is ignored, so DASHBOARD reports disabled in every environment.
      return false;
    }
  },
  /**
   * The trailing true sets hasToolbar; categories built without it default to false.
   */
  USERS(R.id.sidebar_users,
      R.id.sidebar_logo_users,
      R.drawable.logo_users_grey,
      R.drawable.logo_users_teal,
      R.id.sidebar_text_users,
      UserListFragment.class,
      true),
  GROUPS(R.id.sidebar_groups,
      R.id.sidebar_logo_groups,
      R.drawable.logo_group_grey,
      R.drawable.logo_groups_teal,
      R.id.sidebar_text_groups,
      GroupListFragment.class,
      true),
  DEVICE_MANAGEMENT(R.id.sidebar_dm,
      R.id.sidebar_logo_dm,
      R.drawable.logo_device_grey,
      R.drawable.logo_device_teal,
      R.id.sidebar_text_dm,
      DeviceListFragment.class,
      true),
  /**
   * INSIGHTS reuses the device-management grey and teal drawables for its logo.
   */
  INSIGHTS(R.id.sidebar_insights,
        R.id.sidebar_logo_insights,
        R.drawable.logo_device_grey,
        R.drawable.logo_device_teal,
        R.id.sidebar_text_insights,
        InsightsFragment.class,
        true),
  /**
   * A click-handler category: fragmentClazz is null and hasToolbar is false, and selecting it
   * opens a WebViewActivity instead of swapping a fragment.
   */
  STATUS_DASHBOARD(R.id.sidebar_status_dashboard,
      R.id.sidebar_logo_status_dashboard,
      R.drawable.logo_settings_grey,
      R.drawable.logo_settings_teal,
      R.id.sidebar_text_status_dashboard,
      new CategoryClickHandler() {
        @Override
        public void onClick(Activity currentActivity) {
          Intent statusDashboardIntent = new Intent(currentActivity, WebViewActivity.class);
          statusDashboardIntent.putExtra("url", "https://www.google.com/appsstatus");
          statusDashboardIntent.putExtra("top_margin", -120);
          // FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS keeps the launched activity out of the recent-tasks
          // list.
          statusDashboardIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
          currentActivity.startActivity(statusDashboardIntent);
        }
      }),
  AUDIT(R.id.sidebar_audit_logs,
      R.id.sidebar_logo_audit_logs,
      R.drawable.logo_audit_grey,
      R.drawable.logo_audit_teal,
      R.id.sidebar_text_audit_logs,
      AuditLogListFragment.class,
      true),
  SUPPORT(R.id.sidebar_support,
      R.id.sidebar_logo_support,
      R.drawable.logo_support_grey,
      R.drawable.logo_support_teal,
      R.id.sidebar_text_support,
      new CategoryClickHandler() {
        @Override
        public void onClick(final Activity currentActivity) {
          AccountManager accountManager = AccountManager.get(currentActivity);
          // The active account comes from the environment's auth service, cast to
          // GoogleAuthService; any other auth service type fails here with a ClassCastException.
          Account account = ((GoogleAuthService) CPanelApplication.getEnvironment().getAuthService())
              .getActiveAccount(AccountManager.get(CPanelApplication
                  .getCPanelApplicationContext()));

          String continueUrl = "https://apps.google.com/supportwidget/helphome?"
              + "product_name=Admin+Console"
              + "&trigger_context=ac_android_mobile";
          // The continue URL is embedded in the auth token type, and the callback below treats the
          // returned token string as the URL to open.
          String authPath = "weblogin:service=CPanel&continue=" + continueUrl;
          // Passing the Activity lets AccountManager show any needed prompt itself; the null
          // handler makes the callback run on the main thread.
          accountManager.getAuthToken(account, authPath, null, currentActivity,
              new AccountManagerCallback<Bundle>() {
                @Override
                public void run(AccountManagerFuture<Bundle> future) {
                  try {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(future.getResult().getString("authtoken")));
                    currentActivity.startActivity(browserIntent);
                  } catch (Exception e) {
                    CpanelLogger.loge("Opening browserIntent failed", e);
                  }
                }
              }, null);
        }
      }),
  NOTIFICATIONS(R.id.sidebar_notifications,
      R.id.sidebar_logo_notifications,
      R.drawable.logo_notifications_grey,
      R.drawable.logo_notifications_teal,
      R.id.sidebar_text_notifications,
      GansNotificationFragment.class,
      true),
  /**
   * -1 for every view and drawable id means these categories have no sidebar entry; they carry
   * only a fragment class and hasToolbar true.
   */
  ACCOUNT_ERROR(-1, -1, -1, -1, -1, AccountErrorFragment.class, true),
  ENTER_PIN(-1, -1, -1, -1, -1, EnterPinFragment.class, true),
  SETTINGS( R.id.sidebar_settings,
  R.id.sidebar_logo_settings,
  R.drawable.logo_settings_grey,
  R.drawable.logo_settings_teal,
  R.id.sidebar_text_settings,
  new CategoryClickHandler() {
    @Override
    public void onClick(Activity currentActivity) {
      Intent settingsIntent = new Intent(currentActivity, PreferenceSettingsActivity.class);
      // The caller marker is the hashCode of the CpanelCategory class object, passed under the key
      // param_caller.
      settingsIntent.putExtra("param_caller", CpanelCategory.class.hashCode());
      settingsIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
      currentActivity.startActivity(settingsIntent);
    }
  }),
  HELP(R.id.sidebar_help,
      R.id.sidebar_logo_help,
      R.drawable.logo_help_grey,
      R.drawable.logo_help_teal,
      R.id.sidebar_text_help,
      new CategoryClickHandler() {
        @Override
        public void onClick(final Activity currentActivity) {
          final Environment environment = CPanelApplication.getEnvironment();
          // When the help link is disabled in this environment the click does nothing.
          if (environment.isHelpLinkEnabled()) {
                Handler handler = new Handler();
                // The help screen is built 500 ms after the click on a Handler tied to the calling
                // thread's looper, so the screenshot below is taken when the Runnable runs, not at
                // click time.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                      // The locale's toString is appended as the hl parameter, for example en_US
                      // gives hl=en_US.
                      Locale locale = currentActivity.getResources().getConfiguration().locale;
                      Intent tosIntent = IntentUtil
                              .getIntentToBrowse("https://m.google.com/tos?hl=" + locale);
                      Intent licensesIntent =
                              new Intent(currentActivity, OpenSourceLicenseActivity.class);

                      // The url to redirect when offline.
                      Uri fallback = Uri.parse("https://support.google.com/a/topic/6395389");
                      Account account = ((GoogleAuthService)CPanelApplication.getEnvironment().getAuthService())
                              .getActiveAccount(AccountManager.get(CPanelApplication
                                      .getCPanelApplicationContext()));

                      // Two extra overflow menu items are added with ids 0 and 1, opening the
                      // terms of service in a browser and the open source licenses activity.
                      GoogleHelp help = new GoogleHelp(CPanelApplication.getCPanelApplicationContext().toString())
                              .setThemeSettings(new ThemeSettings().setTheme(1)
                                      .setPrimaryColor(currentActivity.getResources()
                                              .getColor(R.color.app_primary_color)))
                              .setFallbackSupportUri(fallback)
                              .setFeedbackOptions(
                                      new FeedbackOptions.Builder()
                                              .setScreenshot(GoogleHelp.getScreenshot(currentActivity))
                                              .setAccountInUse(account.name)
                                              .build(),
                                      currentActivity.getCacheDir())
                              .setGoogleAccount(account)
                              .addAdditionalOverflowMenuItem(
                                      0,
                                      currentActivity.getString(R.string.terms_of_service),
                                      tosIntent)
                              .addAdditionalOverflowMenuItem(
                                      1,
                                      currentActivity.getString(R.string.software_notices),
                                      licensesIntent);

                      Intent helpIntent = help.buildHelpIntent();
                      // GoogleHelpLauncher is created with the current Activity, which launches
                      // the help intent.
                      new GoogleHelpLauncher(currentActivity).launch(helpIntent);
                    }
                }, 500);
          }
        }
      });

  public final int viewId;
  public final int logoViewId;
  public final int defaultLogoId;
  public final int selectedLogoId;
  public final int titleViewId;
  /**
   * Null for click-handler categories; set only by the fragment constructors.
   */
  private final Class<? extends Fragment> fragmentClazz;
  /**
   * Null for fragment categories; set only by the handler constructor.
   */
  private final CategoryClickHandler clickHandler;
  private final boolean hasToolbar;

  /**
   * Fragment category without toolbar: delegates with hasToolbar false.
   */
  CpanelCategory(int viewId, int logoViewId, int defaultLogoId, int selectedLogoId, int titleViewId,
      Class<? extends Fragment> clazz) {
    this(viewId, logoViewId, defaultLogoId, selectedLogoId, titleViewId, clazz, false);
  }

  CpanelCategory(int viewId, int logoViewId, int defaultLogoId, int selectedLogoId, int titleViewId,
      Class<? extends Fragment> clazz, boolean hasToolbar) {
    this.viewId = viewId;
    this.logoViewId = logoViewId;
    this.defaultLogoId = defaultLogoId;
    this.selectedLogoId = selectedLogoId;
    this.titleViewId = titleViewId;
    this.fragmentClazz = clazz;
    // A fragment category never has a click handler.
    this.clickHandler = null;
    this.hasToolbar = hasToolbar;
  }

  /**
   * Handler category: no fragment class, and hasToolbar is always false.
   */
  CpanelCategory(int viewId, int logoViewId, int defaultLogoId, int selectedLogoId, int titleViewId,
      CategoryClickHandler clickHandler) {
    this.viewId = viewId;
    this.logoViewId = logoViewId;
    this.defaultLogoId = defaultLogoId;
    this.selectedLogoId = selectedLogoId;
    this.titleViewId = titleViewId;
    this.fragmentClazz = null;
    this.clickHandler = clickHandler;
    this.hasToolbar = false;
  }

  @Nullable
  public Class<? extends Fragment> getFragmentClass() {
    return fragmentClazz;
  }

  @Nullable
  public CategoryClickHandler getClickHandler() {
    return clickHandler;
  }

  public boolean hasToolbar() {
    return hasToolbar;
  }

  /**
   * Default for every constant; DASHBOARD is the only one whose body overrides it.
   */
  public boolean isEnabled(Environment environment) {
    return true;
  }

  /**
   * Find the category that the given fragment class would reside in.
   */
  @Nullable
  public static CpanelCategory getCategoryForFragment(Fragment fragment) {
    // A null fragment yields null instead of failing on getClass.
    if (fragment == null) {
      return null;
    }
    for (CpanelCategory item : CpanelCategory.values()) {
      // Exact class equality, so a subclass of a category's fragment does not match; handler
      // categories never match because equals(null) is false.
      if (fragment.getClass().equals(item.getFragmentClass())) {
        return item;
      }
    }
    return null;
  }

  @Nullable public static CpanelCategory getCategoryFromClassName(String className) {
    if (className == null) {
      return null;
    }
    for (CpanelCategory item : CpanelCategory.values()) {
      // The null check skips handler categories, whose fragment class is null; the name compared
      // is the fully qualified name from getName.
      if (item.getFragmentClass() != null && className.equals(item.getFragmentClass().getName())) {
          return item;
      }
    }
    // Returns null for an unknown name as well as for a null one.
    return null;
  }

  /**
   * Implemented inline by the categories that launch something instead of showing a fragment; each
   * receives the Activity that was current when the item was chosen.
   */
  public interface CategoryClickHandler {
    void onClick(Activity currentActivity);
  }
}
