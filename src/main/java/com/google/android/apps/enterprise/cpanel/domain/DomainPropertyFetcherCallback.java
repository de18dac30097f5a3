package com.google.android.apps.enterprise.cpanel.domain;

import java.util.HashMap;

/**
 * The interface has the 2 callbacks which we need to implement. First one is
 * defining to which properties we need fetched. The second is called when we
 * actually have all the properties.
 */
public interface DomainPropertyFetcherCallback {
  /**
   * Here you should return the properties which you are interested in. The real fetching with be
   * started after the token is received from Google.
   */
  public DomainPropertyName[] getPropertiesToFetch();

  /**
   * At the moment we have the properties fetched, this method will be called.
   * @param properties a mapping between the property name and the fetched properties string
   */
  public void onPropertyReceived(HashMap<DomainPropertyName, Object> properties);

}
