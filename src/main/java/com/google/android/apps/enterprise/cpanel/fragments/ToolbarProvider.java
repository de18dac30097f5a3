package com.google.android.apps.enterprise.cpanel.fragments;

import android.support.v7.widget.Toolbar;

/**
 * Implemented by fragments that own a toolbar and set it up.
 */
public interface ToolbarProvider {
  /**
   * Sets up the toolbar of the provider fragment.
   */
  void setupToolbar(boolean isFirstToolbar);

  /**
   * Returns the toolbar of the provider fragment.
   */
  Toolbar getToolbar();
}
