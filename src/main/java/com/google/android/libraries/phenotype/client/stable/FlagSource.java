package com.google.android.libraries.phenotype.client.stable;

import com.google.android.libraries.phenotype.client.PhenotypeContext;

import javax.annotation.Nullable;

/** A source of a typed flag value. */
public interface FlagSource<T> {
  /**
   * Implementations may return null, so callers must handle that case.
   */
  @Nullable
  T get(
      PhenotypeContext phenotypeContext, String packageName, String flagName, String valueIfAbsent);
}
