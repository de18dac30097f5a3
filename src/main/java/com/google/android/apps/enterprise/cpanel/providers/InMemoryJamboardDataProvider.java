/*
 * Supplies InMemoryDataProvider with one CustomList of JamboardObj owned by this instance; getObjs
 * returns that same list on every call.
 */
package com.google.android.apps.enterprise.cpanel.providers;

import com.google.android.apps.enterprise.cpanel.common.CustomList;
import com.google.android.apps.enterprise.cpanel.model.JamboardObj;

public class InMemoryJamboardDataProvider extends InMemoryDataProvider<JamboardObj> {
  private final CustomList<JamboardObj> jamboards = new CustomList<JamboardObj>();

  @Override
  protected CustomList<JamboardObj> getObjs() {
    return jamboards;
  }
}
