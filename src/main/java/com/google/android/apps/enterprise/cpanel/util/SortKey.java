package com.google.android.apps.enterprise.cpanel.util;

/**
 * Fields a list can be sorted by.
 */
public enum SortKey {
  /**
   * Declaration order fixes ordinal() values and values() order.
   */
  FIRSTNAME, EMAIL, LASTNAME
}
