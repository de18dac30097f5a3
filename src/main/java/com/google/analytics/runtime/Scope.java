/*
 * Stores named runtime values in a chain of nested scopes, each with its own map and a link to its
 * parent. Lookups and writes walk up the parent chain. Child scopes share their parent's command
 * registrar, so evaluation works the same at every depth. A key marked immutable in a scope
 * ignores later writes in that scope.
 */
package com.google.analytics.runtime;

import com.google.analytics.runtime.entities.ArrayValue;
import com.google.analytics.runtime.entities.ControlValue;
import com.google.analytics.runtime.entities.RuntimeEntityValue;
import com.google.analytics.runtime.evaluators.CommandRegistrar;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class Scope {
  final public Scope parentScope;
  CommandRegistrar registrar;
  Map<String, RuntimeEntityValue> contents;
  Map<String, Boolean> immutableKeys;

  /**
   * Builds a fresh registrar instead of sharing one from the parent.
   */
  public Scope(Scope parentScope) {
    this.contents = new HashMap<String, RuntimeEntityValue>();
    this.immutableKeys = new HashMap<String, Boolean>();
    this.parentScope = parentScope;
    registrar = new CommandRegistrar();
  }

  public Scope(Scope parentScope, CommandRegistrar registrar) {
    this.contents = new HashMap<String, RuntimeEntityValue>();
    this.immutableKeys = new HashMap<String, Boolean>();
    this.parentScope = parentScope;
    this.registrar = registrar;
  }

  /*
   * Public interface
   */

  public RuntimeEntityValue evaluate(RuntimeEntityValue entity) {
    return registrar.evaluate(this, entity);
  }
  
  /**
   * Evaluates assigned elements in the iterator's index order and returns the last result. A
   * ControlValue stops the loop early and is returned. An array with no assigned indices yields
   * UNDEFINED_VALUE.
   */
  public RuntimeEntityValue evaluateArray(ArrayValue array) {
    RuntimeEntityValue evaluatedEntity = RuntimeEntityValue.UNDEFINED_VALUE;
    for(Iterator<Integer> indexIterator = array.assignedIndexIterator();indexIterator.hasNext();) {
      int index = indexIterator.next().intValue();
      evaluatedEntity = registrar.evaluate(this, array.get(index));
      if (evaluatedEntity instanceof ControlValue) {
        break;
      }
    }
    return evaluatedEntity;
  }

  public Scope createChildScope() {
    return new Scope(this, registrar);
  }

  public boolean has(String key) {
    if (contents.containsKey(key)) {
      return true;
    } else if (parentScope != null) {
      return parentScope.has(key);
    } else {
      return false;
    }
  }

  public void set(String key, RuntimeEntityValue entity) {
    // Writes here when the key is already local, there is no parent, or no ancestor has it;
    // otherwise the write goes up to an ancestor. Example: the parent holds x and the child lacks
    // it, so child.set(x, v) updates the parent.
    if (contents.containsKey(key) || parentScope == null ||
        !parentScope.has(key)) {
      // Immutable keys are skipped without error, and a null entity removes the key instead of
      // storing null.
      if (!immutableKeys.containsKey(key)) {
        if (entity == null) {
          contents.remove(key);
        } else {
          contents.put(key, entity);
        }
      }
    } else {
      parentScope.set(key, entity);
    }
  }

  /**
   * Unlike set, this always targets this scope, so it can shadow an ancestor's key.
   */
  public void add(String key, RuntimeEntityValue entity) {
    if (!immutableKeys.containsKey(key)) {
      if (entity == null) {
        contents.remove(key);
      } else {
        contents.put(key, entity);
      }
    }
  }
  
  public void addImmutable(String key, RuntimeEntityValue entity) {
    // The value is stored before the key is marked, because add would refuse it afterward; a
    // repeated call keeps the first value.
    add(key, entity);
    immutableKeys.put(key, true);
  }

  public RuntimeEntityValue get(String key) {
    if (contents.containsKey(key)) {
      return contents.get(key);
    } else {
      if (parentScope == null) {
        // Reaching the root without a match throws rather than returning null.
        throw new IllegalArgumentException(String.format("%s is not defined", key));
      }
      return parentScope.get(key);
    }
  }

  public Map<String, RuntimeEntityValue> getPrefix(String prefix) {
    return getPrefix(prefix, null);
  }

  /*
   * Private interface
   */
  private Map<String, RuntimeEntityValue> getPrefix(
      String prefix, Map<String, RuntimeEntityValue> map) {
    if (map == null) {
      map = new HashMap<String, RuntimeEntityValue>();
    }
    // Keys already in the map came from inner scopes, so the nearest definition wins when outer
    // scopes are merged in.
    for (String key : contents.keySet()) {
      if (key.startsWith(prefix) && !map.containsKey(key)) {
        map.put(key, contents.get(key));
      }
    }
    if (parentScope == null) {
      return map;
    } else {
      return parentScope.getPrefix(prefix, map);
    }
  }

}
