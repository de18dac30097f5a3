/*
 * Exposes a fixed name-to-flag map as a static flag set whose lookups and iteration read each
 * flag's current value, either with no context or, through with(context), with the context-taking
 * getter. Both kinds of access go through getFlagHelper and iteratorHelper, which check a shared
 * mutable override map before asking the flag. Calling override or resetOverrides changes what
 * every view sees, including views already returned by with. Iteration walks only the keys of the
 * flag map, so an override for an unknown name is returned by getFlag but never appears in the
 * iterator.
 */
package com.google.android.libraries.phenotype.client.flagset;

import android.content.Context;

import com.google.android.libraries.phenotype.client.SafeHashMap;
import com.google.android.libraries.phenotype.client.stable.ProcessStablePhenotypeFlag;
import com.google.common.base.Function;
import com.google.common.base.Optional;
import com.google.common.base.Pair;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Iterators;
import com.google.protobuf.MessageLite;

import java.util.Iterator;
import java.util.Map;

/**
 * An implementation of FlagSet backed by a set of ProcessStablePhenotypeFlag objects.
 */
public final class ProcessStablePhenotypeFlagStaticFlagSet<T>
    implements FlagSet.Static<T>, ContextualFlagSet.Static<T> {
  private final ImmutableMap<String, ProcessStablePhenotypeFlag<T>> mappedValues;
  /**
   * Shared by this object and every view made by with, so an override set later is seen by all of
   * them.
   */
  private final Map<String, T> overrides;

  public static ProcessStablePhenotypeFlagStaticFlagSet<Long> createLong(
      ImmutableMap<String, ProcessStablePhenotypeFlag<Long>> mappedValues) {
    return new ProcessStablePhenotypeFlagStaticFlagSet<>(mappedValues);
  }

  public static ProcessStablePhenotypeFlagStaticFlagSet<Double> createDouble(
      ImmutableMap<String, ProcessStablePhenotypeFlag<Double>> mappedValues) {
    return new ProcessStablePhenotypeFlagStaticFlagSet<>(mappedValues);
  }

  public static ProcessStablePhenotypeFlagStaticFlagSet<Boolean> createBoolean(
      ImmutableMap<String, ProcessStablePhenotypeFlag<Boolean>> mappedValues) {
    return new ProcessStablePhenotypeFlagStaticFlagSet<>(mappedValues);
  }

  public static ProcessStablePhenotypeFlagStaticFlagSet<String> createString(
      ImmutableMap<String, ProcessStablePhenotypeFlag<String>> mappedValues) {
    return new ProcessStablePhenotypeFlagStaticFlagSet<>(mappedValues);
  }

  /**
   * The proto class argument is not used here; it only fixes the type parameter T.
   */
  public static <T extends MessageLite>
      ProcessStablePhenotypeFlagStaticFlagSet<T> createProto(
          Class<T> proto,
          ImmutableMap<String, ProcessStablePhenotypeFlag<T>> mappedValues) {
    return new ProcessStablePhenotypeFlagStaticFlagSet<>(mappedValues);
  }

  public ProcessStablePhenotypeFlagStaticFlagSet(
      ImmutableMap<String, ProcessStablePhenotypeFlag<T>> mappedValues) {
    this.mappedValues = mappedValues;
    this.overrides = SafeHashMap.newSafeHashMap();
  }

  @Override
  public Optional<T> getFlag(String flagName) {
    return getFlagHelper(flagName, flag -> flag.get());
  }

  @Override
  public Iterator<Pair<String, T>> iterator() {
    return iteratorHelper(flag -> flag.get());
  }

  @Override
  public FlagSet.Static<T> with(Context context) {
    // The view holds no state of its own and reads this object's flags and overrides each time it
    // is called.
    return new FlagSet.Static<T>() {
      @Override
      public Optional<T> getFlag(String flagName) {
        return getFlagHelper(flagName, flag -> flag.get(context));
      }

      @Override
      public Iterator<Pair<String, T>> iterator() {
        return iteratorHelper(flag -> flag.get(context));
      }
    };
  }

  private Optional<T> getFlagHelper(
      String flagName, Function<ProcessStablePhenotypeFlag<T>, T> flagValueGetter) {
    // An override wins even when the name is also in the flag map.
    if (overrides.containsKey(flagName)) {
      return Optional.of(overrides.get(flagName));
    }
    // Absent is returned only when the name has neither an override nor a mapped flag.
    ProcessStablePhenotypeFlag<T> flag = mappedValues.get(flagName);
    if (flag == null) {
      return Optional.absent();
    }

    return Optional.of(flagValueGetter.apply(flag));
  }

  private Iterator<Pair<String, T>> iteratorHelper(
      Function<ProcessStablePhenotypeFlag<T>, T> flagValueGetter) {
    // Values are read as each element is reached rather than up front, so an override set during
    // iteration affects the elements not yet visited.
    return Iterators.transform(
        mappedValues.entrySet().iterator(),
        new Function<Map.Entry<String, ProcessStablePhenotypeFlag<T>>, Pair<String, T>>() {
          @Override
          public Pair<String, T> apply(Map.Entry<String, ProcessStablePhenotypeFlag<T>> entry) {
            String key = entry.getKey();
            T value;
            if (overrides.containsKey(key)) {
              value = overrides.get(key);
            } else {
              value = flagValueGetter.apply(entry.getValue());
            }
            return Pair.of(key, value);
          }
        });
  }

  public void override(String flagName, T newValue) {
    // A second call for the same name replaces the first value.
    overrides.put(flagName, newValue);
  }

  public void resetOverrides() {
    overrides.clear();
  }
}
