/*
 * Wraps a Java boolean as a runtime value. It converts to the text "true" or "false", the number
 * 1.0 or 0.0, and itself as a boolean, and a null input becomes false. Only toString can be called
 * on it through apply, and equality and hashing follow the wrapped flag alone.
 */
package com.google.analytics.runtime.entities;

import com.google.analytics.runtime.Scope;

import java.util.Iterator;
import java.util.List;

/**
 * A primitive boolean implementation of {@link RuntimeEntityValue}.
 */
public class BooleanValue implements RuntimeEntityValue {
  private final boolean booleanValue;
  
  public BooleanValue(Boolean booleanValue) {
    // Default to false for a null boolean value input.
    if (booleanValue == null) {
      this.booleanValue = false;
    } else {
      this.booleanValue = booleanValue.booleanValue();
    }
  }

  @Override
  public String getString() {
    return Boolean.toString(booleanValue);
  }

  @Override
  public Double getDouble() {
    // true gives 1.0 and false gives 0.0, so arithmetic on the value treats it as a count.
    return booleanValue ? 1.0 : 0.0;
  }

  @Override
  public Boolean getBoolean() {
    return booleanValue;
  }

  @Override
  public Object getPrimitive() {
    return booleanValue;
  }

  @Override
  public Iterator<RuntimeEntityValue> getEnumerableProperties() {
    // Returns null rather than an empty iterator, so any code iterating the result has to handle
    // null.
    return null;
  }
  
  @Override
  public RuntimeEntityValue apply(String functionName, Scope scope,
      List<RuntimeEntityValue> arguments) {
    if ("toString".equals(functionName)) {
      return new StringValue(getString());
    } else {
      // Any other name throws, e.g. calling "foo" on a true value fails with "true.foo is not a
      // function."
      throw new IllegalArgumentException(String
          .format("%s.%s is not a function.", getString(), functionName));
    }
  }
  
  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof BooleanValue)) {
      return false;
    }
    BooleanValue b = (BooleanValue) obj;
    return this.booleanValue == b.booleanValue;
  }
  
  @Override
  public int hashCode() {
    return Boolean.valueOf(booleanValue).hashCode();
  }
  
  @Override
  public String toString() {
    return String.valueOf(booleanValue);
  }
  
  @Override
  public RuntimeEntityValue copy() {
    // The primitive is autoboxed back to a Boolean, so a copy never reaches the null branch of the
    // constructor.
    return new BooleanValue(this.booleanValue);
  }
}
