/*
 * Resolves typed flag values by name, checking a per-instance override map first and otherwise a
 * cache of ProcessStablePhenotypeFlag objects. The cache starts with the entries handed to the
 * constructor. On a miss, a flag is built from the factory with the caller's default and cached,
 * then its get() supplies the value. Overrides can be set or dropped at any time and apply from
 * the next read. Names share one namespace across all value types.
 */
package com.google.android.libraries.phenotype.codegen.flags;

import com.google.android.libraries.phenotype.client.PhenotypeFlag;
import com.google.android.libraries.phenotype.client.SafeHashMap;
import com.google.android.libraries.phenotype.client.stable.ProcessStablePhenotypeFlag;
import com.google.android.libraries.phenotype.client.stable.ProcessStablePhenotypeFlagFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * NamedAccess for ProcessStablePhenotypeFlags.
 *
 * <p>It gets and caches values for each individual flag lazily. Overridden values take
 * precedence over flag values.
 */

public final class ProcessStablePhenotypeFlagNamedAccess implements NamedAccess {
  private final ProcessStablePhenotypeFlagFactory factory;
  /**
   * Cache keyed by flag name, holding flags of mixed value types, so each read casts without a
   * check.
   */
  private final Map<String, ProcessStablePhenotypeFlag<?>> mappedValues =
      SafeHashMap.newSafeHashMap();
  /**
   * Stays null until the first override, so reads with no overrides skip the map lookup.
   */
  private Map<String, Object> overrideValues;

  public ProcessStablePhenotypeFlagNamedAccess(
      ProcessStablePhenotypeFlagFactory factory,
      Map<String, ProcessStablePhenotypeFlag<?>> mappedValues) {
    // Entries are copied in, so later changes to the caller's map do not reach this cache.
    this.mappedValues.putAll(mappedValues);
    this.factory = factory;
  }

  @SuppressWarnings("unchecked")
  @Override
  public long getValue(String name, long def) {
    // The override must be boxed as a Long; overrideValue(name, 5) stores an Integer, and this
    // cast then throws ClassCastException.
    if ((overrideValues != null) && overrideValues.containsKey(name)) {
      return (long) overrideValues.get(name);
    }

    // A name cached with another value type passes this unchecked cast and fails only when
    // flag.get() is unboxed.
    ProcessStablePhenotypeFlag<Long> flag =
        (ProcessStablePhenotypeFlag<Long>) mappedValues.get(name);
    // The default only matters when the flag is first created; later calls with a different def
    // get the cached flag and its first default.
    if (flag == null) {
      flag = factory.createFlag(name, def);
      mappedValues.put(name, flag);
    }

    return flag.get();
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean getValue(String name, boolean def) {
    if ((overrideValues != null) && overrideValues.containsKey(name)) {
      return (boolean) overrideValues.get(name);
    }

    ProcessStablePhenotypeFlag<Boolean> flag =
        (ProcessStablePhenotypeFlag<Boolean>) mappedValues.get(name);
    if (flag == null) {
      flag = factory.createFlag(name, def);
      mappedValues.put(name, flag);
    }

    return flag.get();
  }

  @SuppressWarnings("unchecked")
  @Override
  public int getValue(String name, int def) {
    if ((overrideValues != null) && overrideValues.containsKey(name)) {
      return (int) overrideValues.get(name);
    }

    ProcessStablePhenotypeFlag<Integer> flag =
        (ProcessStablePhenotypeFlag<Integer>) mappedValues.get(name);
    if (flag == null) {
      flag = factory.createFlag(name, def);
      mappedValues.put(name, flag);
    }

    return flag.get();
  }

  @SuppressWarnings("unchecked")
  @Override
  public double getValue(String name, double def) {
    if ((overrideValues != null) && overrideValues.containsKey(name)) {
      return (double) overrideValues.get(name);
    }

    ProcessStablePhenotypeFlag<Double> flag =
        (ProcessStablePhenotypeFlag<Double>) mappedValues.get(name);
    if (flag == null) {
      flag = factory.createFlag(name, def);
      mappedValues.put(name, flag);
    }

    return flag.get();
  }

  @SuppressWarnings("unchecked")
  @Override
  public String getValue(String name, String def) {
    // containsKey rather than a null check lets a null override be returned as null instead of
    // falling through to the flag.
    if ((overrideValues != null) && overrideValues.containsKey(name)) {
      return (String) overrideValues.get(name);
    }

    ProcessStablePhenotypeFlag<String> flag =
        (ProcessStablePhenotypeFlag<String>) mappedValues.get(name);
    if (flag == null) {
      flag = factory.createFlag(name, def);
      mappedValues.put(name, flag);
    }

    return flag.get();
  }

  @SuppressWarnings("unchecked")
  @Override
  public byte[] getValue(String name, byte[] def) {
    if ((overrideValues != null) && overrideValues.containsKey(name)) {
      return (byte[]) overrideValues.get(name);
    }

    ProcessStablePhenotypeFlag<byte[]> flag =
        (ProcessStablePhenotypeFlag<byte[]>) mappedValues.get(name);
    if (flag == null) {
      flag = factory.createFlag(name, def);
      mappedValues.put(name, flag);
    }

    return flag.get();
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T> T getValue(String name, T def, final PhenotypeFlag.BytesConverter<T> converter) {
    if ((overrideValues != null) && overrideValues.containsKey(name)) {
      return (T) overrideValues.get(name);
    }

    ProcessStablePhenotypeFlag<T> flag = (ProcessStablePhenotypeFlag<T>) mappedValues.get(name);
    if (flag == null) {
      // The bytes converter is adapted to the factory through its fromBytes method.
      flag = factory.createFlag(name, def, converter::fromBytes);
      mappedValues.put(name, flag);
    }

    return flag.get();
  }

  /**
   * The value is stored untyped; its boxed type must match the getValue overload used to read it.
   */
  public void overrideValue(String name, Object value) {
    if (overrideValues == null) {
      overrideValues = new HashMap<>();
    }
    overrideValues.put(name, value);
  }

  public void resetAllOverrides() {
    // Only overrides are dropped; cached flags stay, so reads return to the flag values.
    this.overrideValues = null;
  }
}
