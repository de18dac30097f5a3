package com.google.android.apps.enterprise.cpanel.common;

import com.google.common.base.Strings;

/**
 * Debug build specific constants.
 */
public class DebugEnvironment extends Environment {
  /**
   * Null until the first isSandboxEnvironment call, which computes the result once and keeps it.
   */
  private Boolean sandboxEnvironment = null;

  public DebugEnvironment() { }

  /**
   * @return true if debug logging is enabled
   */
  @Override
  public boolean isLoggingEnabled() {
    return true;
  }

  /**
   * @return true instead to use test GAIA
   */
  @Override
  public boolean isTestGaia() {
    return false;
  }

  /**
   * @return true if a sandbox environment other than prod is configured
   */
  @Override
  public boolean isSandboxEnvironment() {
    if (sandboxEnvironment == null) {
      String sandboxPropertyValue = AppConstants.getSandboxEnvironment();
      // Any non-empty value other than "prod" selects the sandbox. Null, empty or "prod" means
      // production.
      sandboxEnvironment = !Strings.isNullOrEmpty(sandboxPropertyValue)
          && !sandboxPropertyValue.equals("prod");
    }
    return sandboxEnvironment;
  }

  @Override
  public boolean isInsightsEnabled() {
    return true;
  }

  @Override
  public boolean isEnhancedUserDetailsEnabled() {
    return true;
  }

  @Override
  public boolean isAppsStatusDashboardEnabled() {
    return true;
  }
}
