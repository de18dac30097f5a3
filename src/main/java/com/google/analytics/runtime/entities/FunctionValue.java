/*
 * Abstract base for callable runtime values that carry a name and a mutable map of named
 * properties, with subclasses supplying invoke. As a value it converts to its name, to NaN and to
 * true, and it has no primitive form. get and set treat the map like object properties, where an
 * absent key reads as undefined and a null value deletes the key. apply answers toString itself
 * and passes other names to JavascriptValue.apply. Equality goes by name, and copy returns the
 * same instance.
 */
package com.google.analytics.runtime.entities;

import com.google.analytics.runtime.Scope;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * This class represents a function object. A FunctionValue always resolves to
 * true, unlike other objects, like Null and Undefined which are falsy.
 */
public abstract class FunctionValue implements RuntimeEntityValue, JavascriptValue {
  /**
   * Since copy returns this, every holder of a function shares this one property map.
   */
  protected final Map<String, RuntimeEntityValue> properties = new HashMap<String, RuntimeEntityValue>();

  protected final String name;

  public FunctionValue(String name) {
    this.name = name;
  }

  @Override
  public String getString() {
    return name;
  }

  @Override
  public Double getDouble() {
    return Double.NaN;
  }

  @Override
  public Boolean getBoolean() {
    return true;
  }

  @Override
  public Object getPrimitive() {
    return null;
  }

  public String getName() {
    return name;
  }

  @Override
  public Iterator<RuntimeEntityValue> getEnumerableProperties() {
    return JavascriptValue.getEnumerablePropertiesFromObjectPropertyMap(properties);
  }

  public abstract RuntimeEntityValue invoke(Scope scope, List<RuntimeEntityValue> args);

  @Override
  public RuntimeEntityValue get(String name) {
    // Absent keys read as UNDEFINED_VALUE rather than null, and set never stores null, so a
    // present key never maps to null.
    if (properties.containsKey(name)) {
      return properties.get(name);
    } else {
      return RuntimeEntityValue.UNDEFINED_VALUE;
    }
  }

  @Override
  public void set(String name, RuntimeEntityValue value) {
    // Deleting on null leaves has returning false afterwards.
    if (value == null) {
      properties.remove(name);
    } else {
      properties.put(name, value);
    }
  }

  @Override
  public boolean has(String name) {
    return properties.containsKey(name);
  }
  
  @Override
  public RuntimeEntityValue apply(String functionName, Scope scope,
      List<RuntimeEntityValue> arguments) {
    if ("toString".equals(functionName)) {
      return new StringValue(getName());
    } else {
      // The name is wrapped as a StringValue and resolved against this function by
      // JavascriptValue.apply.
      return JavascriptValue.apply(this, new StringValue(functionName), scope,
          arguments);
    }
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof FunctionValue)) {
      return false;
    }
    FunctionValue f = (FunctionValue) obj;
    // Two functions with the same non-null name are equal whatever their code or properties. A
    // function with a null name equals only itself, through the identity check above.
    if (name != null) {
      return name.equals(f.name);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return name != null ? name.hashCode() : 0;
  }

  @Override
  public RuntimeEntityValue copy() {
    // Functions are shared by reference rather than copied.
    return this;
  }
}
