package com.google.android.apps.enterprise.cpanel.common;

import com.google.android.apps.enterprise.cpanel.activities.AccountPickerActivity;

/**
 * This class allows overriding behaviours based on the build type.
 */
public class Environment {
  /**
   * These are the production defaults. Build-specific subclasses such as DebugEnvironment override
   * individual methods.
   */
  public boolean isHelpLinkEnabled() { return true; }

  /**
   * Determines whether delete and transfer permissions are granted on the device,
   * which allows Admin to delete and transfer user data prior to the user being
   * deleted.
   */
  public boolean isDeleteAndTransferEnabled() { return true; }

  /**
   * Determines whether users are asked for password in lieu of PIN when using
   * embedded login.
   */
  public boolean usePasswordInsteadOfPin() { return false; }

  /**
   * Whether to contact the test AuthorizationEnforcer service to avoid access denied errors
   * @return false for production environments to contact the real server by default
   */
  public boolean isTestAuthServiceUsed() { return false; }

  /**
   * @return false for test environments that do not need analytics.
   */
  public boolean isAnalyticsEnabled() { return true; }

  /**
   * @return false if debug logging is disabled
   */
  public boolean isLoggingEnabled() { return false; }


  /**
   * @return false if clearcutlogging is disabled
   */
  public boolean isClearcutLoggingEnabled() { return true; }

  /**
   * @return true instead to use test GAIA
   */
  public boolean isTestGaia() { return false; }

  /**
   * Returns the AuthService that the environment uses to return the OAuth AccessToken.
   */
  public AuthService getAuthService() { return new GoogleAuthService(); }

  /**
   * The AccountPickerActivity represents a gateway to the application, where the user is offered
   * to select their desired account before proceeding further to login to the app.
   *
   * It is allowed to return a Class subtype here so that, for example, classes that gate
   * access in all of the cpanel environment can extend the normal picker.
   */
  public Class getAccountPickerClass() {
    return AccountPickerActivity.class;
  }

  /**
   * Returns true if this is a google accounts build.
   */
  public boolean isGoogleAccountsEnabled() {
    return true;
  }

  /**
   * Returns true if this is a build where cloud pin is enabled.
   */
  public boolean isCloudPinEnabled() {
      return true;
  }

  /**
   * Returns the base path to the API.
   * @return the path
   */
  public String getApiBasePath() {
      // The host choice goes through isSandboxEnvironment, so a subclass that overrides only that
      // method also switches the API host.
      return isSandboxEnvironment()
          ? "https://test-www.sandbox.googleapis.com" : "https://www.googleapis.com";
  }

  /**
   * False here. DebugEnvironment reads a sandbox property instead, and any value other than "prod"
   * switches getApiBasePath to the sandbox host.
   */
  public boolean isSandboxEnvironment() {
    return false;
  }

  public boolean isDeviceTestEnvironment() {
    return false;
  }

  public boolean isTestEnvironment() {
    return false;
  }

  /**
   * Off in the base environment. DebugEnvironment turns this and the next two features on.
   */
  public boolean isInsightsEnabled() {
    return false;
  }

  public boolean isEnhancedUserDetailsEnabled() {
    return false;
  }

  public boolean isAppsStatusDashboardEnabled() {
    return false;
  }
}
