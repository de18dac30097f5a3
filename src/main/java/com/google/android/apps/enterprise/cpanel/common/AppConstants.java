/*
 * Supplies the default OAuth scope list and reads three debug properties: a sandbox name, an
 * overriding server and a fixed token. Every getter goes through getSystemProperty, which checks
 * the Java runtime properties first and falls back to the device properties. A value passed to the
 * process therefore wins over one set on the device, and callers always get a string, never null.
 */
package com.google.android.apps.enterprise.cpanel.common;

import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;

/**
 * Constants of the app and the system properties that change its environment.
 */
public final class AppConstants {

  /**
   * The OAuth scopes of the default token: users, groups, mobile devices, admin notifications,
   * the audit log, data transfers and the domain settings feed. GoogleAuthService joins them with
   * spaces after "oauth2:". The PIN and privilege requests ask for their own scopes.
   */
  public static final ImmutableList<String> API_SCOPES = ImmutableList.of(
      "https://www.googleapis.com/auth/admin.directory.user",
      "https://www.googleapis.com/auth/admin.directory.group",
      "https://www.googleapis.com/auth/admin.directory.device.mobile",
      "https://www.googleapis.com/auth/admin.directory.notifications",
      "https://www.googleapis.com/auth/admin.reports.audit.readonly",
      "https://www.googleapis.com/auth/admin.datatransfer",
      "https://apps-apis.google.com/a/feeds/domain/");

  /** Token that sandbox builds send to the BOQ endpoint instead of an OAuth token. */
  private static final String APIARY_TOKEN_PROPERTY = "debug.cpanel.apiary_token";

  /** Name of the sandbox a debug build talks to; empty or "prod" means production. */
  private static final String SANDBOX_PROPERTY = "debug.cpanel.sandbox";

  /**
   * Scheme, host and port, such as "https://127.0.0.1:8443", that replace the host of every URL
   * the app builds. Unset, the production hosts are used.
   */
  private static final String SERVER_PROPERTY = "debug.cpanel.server";

  /**
   * Not instantiable: every member is static.
   */
  private AppConstants() {}

  public static String getAuthTokenFromSystemProperty() {
    return getSystemProperty(APIARY_TOKEN_PROPERTY);
  }

  /**
   * Returns the sandbox name exactly as set, or "" when it is unset; this method does not map
   * "prod" or "" to anything, the caller compares them.
   */
  public static String getSandboxEnvironment() {
    return getSystemProperty(SANDBOX_PROPERTY);
  }

  /**
   * @return the server that replaces every production host, or "" when the property is unset.
   */
  public static String getServerFromSystemProperty() {
    return getSystemProperty(SERVER_PROPERTY);
  }

  /**
   * Reads a property of the Java runtime, else the device property of the same name (as set with
   * "adb shell setprop"). Returns "" when neither is set.
   */
  private static String getSystemProperty(String name) {
    String value = System.getProperty(name);
    // An empty runtime property counts as unset, so the device property is consulted instead of
    // returning the empty value.
    if (Strings.isNullOrEmpty(value)) {
      value = android.os.SystemProperties.get(name);
    }
    // Guards against a null from either source, so callers can compare the result without null
    // checks.
    return Strings.nullToEmpty(value);
  }
}
