package com.google.android.apps.enterprise.cpanel.activities;

/**
 * Lets fragments control the host's navigation drawer.
 */
public interface DrawerToggleHandler {
  /**
   * Enables or disables toggling of the navigation drawer.
   * 
   * @param enable if {@code true}, the drawer is enabled.
   */
  void showDrawer(boolean enable);

  /**
   * Shows or hides the drawer toggle control.
   */
  void showDrawerToggle(boolean show);
}
