/*
 * Collects a single string from parsed feed elements: each set call with a non-null value
 * overwrites the one before, so after parsing getValue holds the last value attribute seen.
 */
package com.google.android.apps.enterprise.cpanel.model.xml;

import javax.annotation.Nullable;

/**
 * The value of a domain settings feed entry, read from its property element, such as
 * {@code <apps:property name="organizationName" value="Example"/>}.
 */
public class DomainProperty {

  /**
   * Null until an element with a value has been set.
   */
  private String value;

  /**
   * Keeps the value attribute of the element tagName. The feed of one property has one such
   * element, so the name is not needed. An element without a value attribute (null) leaves the
   * stored value unchanged.
   */
  public void set(String tagName, @Nullable String value) {
    if (value != null) {
      this.value = value;
    }
  }

  /**
   * @return the value attribute of the last element set, or null if there was none.
   */
  @Nullable
  public String getValue() {
    return value;
  }
}
