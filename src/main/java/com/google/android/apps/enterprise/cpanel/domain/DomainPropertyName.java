package com.google.android.apps.enterprise.cpanel.domain;

import com.google.android.apps.enterprise.cpanel.model.xml.DomainPropertyValue;
import com.google.android.apps.enterprise.cpanel.net.HttpAsyncTaskResponse;
import com.google.android.apps.enterprise.cpanel.util.CpanelLogger;

import java.util.HashMap;

/**
 * Enumerates domain properties that we perform for the current user domain
 * that we support.
 */
public enum DomainPropertyName {
  /**
   * The first argument is the path appended to the domain feed URL. The second is used only in log
   * output.
   */
  ORG_NAME("general/organizationName", "organization name"),
  CURRENT_COUNT_OF_USERS("general/currentNumberOfUsers", "user count"),
  DOMAIN_EDITION("accountInformation/edition", "edition"),
  DOMAIN_CUSTOMER_PIN("accountInformation/customerPIN", "customer pin"),
  DOMAIN_COUNTRY_CODE("accountInformation/countryCode", "country code");

  private final String value;
  private final String debug;
  private DomainPropertyName(String path, String debug) {
    this.value = path;
    this.debug = debug;
  }

  /**
   * Returns the feed path, not the constant name.
   */
  @Override
  public String toString() {
    return value;
  }

  /**
   * This is the "URL" to retrieve property from atom service
   */
  public String getValue() {
    return value;
  }

  /**
   * A string only used for debugging
   */
  private String getDebugKey() {
    return debug;
  }

  /**
   * We can have special implementation for parsing certain properties.
   */
  public DomainPropertyValue parse(String input) {
    return DomainPropertyValue.parse(input);
  }

  /**
   * For from a map parsed from server responses, we can do some magic here
   * to return the actual value. You can extend the logic here, then the property
   * can have different string extractions.
   */
  public String extractValue(HashMap<DomainPropertyName,Object> result) {
    // Yields null for an error response or a missing entry. Every lookup is logged with its debug
    // key.
    String resultValue  = null;
    Object property = result.get(this);
    if (property instanceof HttpAsyncTaskResponse) {
      // Do nothing on errors
    } else if (property instanceof DomainPropertyValue) {
      resultValue = ((DomainPropertyValue)property).getValue();
    }
    CpanelLogger.logw(getDebugKey() + ": " + resultValue);
    return resultValue;
  }
}
