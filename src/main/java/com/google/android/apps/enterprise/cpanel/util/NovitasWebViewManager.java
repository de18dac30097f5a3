/*
 * Turns a path relative to the admin console into a full URL and hands it to the WebViewManager's
 * loadWebView.
 */
package com.google.android.apps.enterprise.cpanel.util;

import android.app.Activity;

/**
 * A {@link WebViewManager} for admin console pages: callers pass a path relative to the admin
 * console, such as "ac/insights", and the page is loaded from the admin console host.
 */
public class NovitasWebViewManager extends WebViewManager {

  /** Base that relative admin console paths are resolved against. */
  private static final String ADMIN_CONSOLE_URL = "https://admin.google.com/";

  public NovitasWebViewManager(Activity activity) {
    super(activity);
  }

  /**
   * Loads the admin console page at the given relative path, e.g. "ac/users/42" loads
   * "https://admin.google.com/ac/users/42".
   */
  @Override
  public void loadWebView(String path) {
    super.loadWebView(ADMIN_CONSOLE_URL + path);
  }
}
