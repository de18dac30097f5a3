/*
 * Lets an object handle a selected menu item and report a boolean result.
 */
package com.google.android.apps.enterprise.cpanel.common;

import android.view.MenuItem;

public interface MenuProvider {
  boolean onMenuItemSelected(MenuItem item);
}
