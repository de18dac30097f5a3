/*
 * Returns typed flag values by key, checking test overrides first and otherwise reading a
 * PhenotypeFlag from a cache. Each getValue overload takes the same path: an override in
 * overrideValues wins; otherwise the flag cached in mappedValues is used, or the factory makes one
 * with the caller's default and caches it. overrideValue and resetAllOverrides manage the override
 * map, which exists only while overrides are set.
 */
package com.google.android.libraries.phenotype.codegen.flags;

import com.google.android.libraries.phenotype.client.PhenotypeFlag;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Class that stores and accesses all Phenotype flag values. */
public final class PhenotypeFlagNamedAccess implements NamedAccess {
  private final PhenotypeFlag.Factory factory;
  private final Map<String, PhenotypeFlag<?>> mappedValues;
  /**
   * Null until the first overrideValue call and again after resetAllOverrides; a plain HashMap,
   * unlike mappedValues.
   */
  private Map<String, Object> overrideValues;

  public PhenotypeFlagNamedAccess(
      PhenotypeFlag.Factory factory, Map<String, PhenotypeFlag<?>> mappedValues) {
    // Copies the given map, so flags created later go into this copy and not into the caller's
    // map.
    this.mappedValues = new ConcurrentHashMap<>(mappedValues);
    this.factory = factory;
  }
  
  @Override
  public long getValue(String key, long defValue) {
    if (overrideValues != null && overrideValues.containsKey(key)) {
      // The stored override must be a Long: overrideValue("x", 5) stores an Integer, which fails
      // this cast with ClassCastException, and a null override throws NullPointerException on
      // unboxing.
      return (long) overrideValues.get(key);
    }

    PhenotypeFlag<Long> flag = (PhenotypeFlag<Long>) mappedValues.get(key);
    if (flag == null) {
      // The first call for a key fixes the flag's default; a later call with another defValue gets
      // the cached flag with its original default.
      flag = factory.createFlag(key, defValue);
      mappedValues.put(key, flag);
    }
    return flag.get();
  }

  @Override
  public boolean getValue(String key, boolean defValue) {
    if (overrideValues != null && overrideValues.containsKey(key)) {
      return (Boolean) overrideValues.get(key);
    }

    PhenotypeFlag<Boolean> flag = (PhenotypeFlag<Boolean>) mappedValues.get(key);
    if (flag == null) {
      flag = factory.createFlag(key, defValue);
      mappedValues.put(key, flag);
    }
    return flag.get();
  }

  @Override
  public int getValue(String key, int defValue) {
    if (overrideValues != null && overrideValues.containsKey(key)) {
      return (int) overrideValues.get(key);
    }

    PhenotypeFlag<Integer> flag = (PhenotypeFlag<Integer>) mappedValues.get(key);
    if (flag == null) {
      flag = factory.createFlag(key, defValue);
      mappedValues.put(key, flag);
    }
    return flag.get();
  }

  @Override
  public double getValue(String key, double defValue) {
    if (overrideValues != null && overrideValues.containsKey(key)) {
      return (double) overrideValues.get(key);
    }

    PhenotypeFlag<Double> flag = (PhenotypeFlag<Double>) mappedValues.get(key);
    if (flag == null) {
      flag = factory.createFlag(key, defValue);
      mappedValues.put(key, flag);
    }
    return flag.get();
  }

  @Override
  public String getValue(String key, String defValue) {
    if (overrideValues != null && overrideValues.containsKey(key)) {
      // Unlike the primitive overloads, a null override is returned as null here.
      return (String) overrideValues.get(key);
    }

    PhenotypeFlag<String> flag = (PhenotypeFlag<String>) mappedValues.get(key);
    if (flag == null) {
      flag = factory.createFlag(key, defValue);
      mappedValues.put(key, flag);
    }
    return flag.get();
  }

  @Override
  public byte[] getValue(String key, byte[] defValue) {
    if (overrideValues != null && overrideValues.containsKey(key)) {
      return (byte[]) overrideValues.get(key);
    }

    PhenotypeFlag<byte[]> flag = (PhenotypeFlag<byte[]>) mappedValues.get(key);
    if (flag == null) {
      flag = factory.createFlag(key, defValue);
      mappedValues.put(key, flag);
    }
    return flag.get();
  }

  @Override
  public <T> T getValue(String key, T defaultValue, PhenotypeFlag.BytesConverter<T> loader) {
    if (overrideValues != null && overrideValues.containsKey(key)) {
      return (T) overrideValues.get(key);
    }

    PhenotypeFlag<T> flag = (PhenotypeFlag<T>) mappedValues.get(key);
    if (flag == null) {
      // The loader is used only when the flag is first created; later calls reuse the cached flag
      // and ignore their loader.
      flag = factory.createFlag(key, defaultValue, loader);
      mappedValues.put(key, flag);
    }
    return flag.get();
  }
  
  /**
   * Saves an override for the indicated key, that will be returned for future calls of {@link
   * #getValue} with that key.
   *
   * @param key The key to override
   * @param value The value to override
   */
  public void overrideValue(String key, Object value) {
    if (overrideValues == null) {
      overrideValues = new HashMap<>();
    }
    // A later override for the same key replaces the earlier one.
    overrideValues.put(key, value);
  }

  /**
   * Clears all override values that have been set by {@link #overrideValue}.
   */
  public void resetAllOverrides() {
    // Dropping the map instead of clearing it makes getValue skip override lookups through its
    // null check.
    overrideValues = null;
  }
}
