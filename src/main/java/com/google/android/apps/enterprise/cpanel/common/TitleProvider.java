package com.google.android.apps.enterprise.cpanel.common;

/**
 * An interface to be implemented by the fragments that wish to display title in the Action bar
 */
public interface TitleProvider {
  /**
   * Should return a non null title string
   */
  String getTitle();
}
