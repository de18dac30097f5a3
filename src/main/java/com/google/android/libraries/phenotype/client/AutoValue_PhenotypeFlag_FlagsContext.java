/*
 * Holds a flag context as an immutable value: a required Context plus an optional supplier of
 * hermetic file overrides, with equality and hashing defined over both fields.
 */
package com.google.android.libraries.phenotype.client;

import android.content.Context;

import com.google.common.base.Optional;
import com.google.common.base.Supplier;

import javax.annotation.Nullable;

final class AutoValue_PhenotypeFlag_FlagsContext extends PhenotypeFlag.FlagsContext {

  private final Context context;
  private final Supplier<Optional<HermeticFileOverrides>> hermeticFileOverrides;

  AutoValue_PhenotypeFlag_FlagsContext(
      Context context,
      @Nullable Supplier<Optional<HermeticFileOverrides>> hermeticFileOverrides) {
    // Rejecting a null context lets equals and hashCode dereference it without checks; only the
    // overrides supplier may be null.
    if (context == null) {
      throw new NullPointerException("Null context");
    }
    this.context = context;
    this.hermeticFileOverrides = hermeticFileOverrides;
  }

  @Override
  Context context() {
    return context;
  }

  @Nullable
  @Override
  Supplier<Optional<HermeticFileOverrides>> hermeticFileOverrides() {
    return hermeticFileOverrides;
  }

  @Override
  public String toString() {
    return "FlagsContext{"
        + "context=" + context
        + ", hermeticFileOverrides=" + hermeticFileOverrides
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any FlagsContext and compares through its accessors, so equal values from other
    // subclasses match; two null suppliers count as equal.
    if (o instanceof PhenotypeFlag.FlagsContext) {
      PhenotypeFlag.FlagsContext that = (PhenotypeFlag.FlagsContext) o;
      return (this.context.equals(that.context()))
           && ((this.hermeticFileOverrides == null) ? (that.hermeticFileOverrides() == null) : this.hermeticFileOverrides.equals(that.hermeticFileOverrides()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes both fields using the multiplier 1000003 and XOR, letting int overflow wrap. A null
    // supplier contributes 0, so the result is then (1000003 XOR context hash) times 1000003,
    // which keeps hashCode consistent with equals.
    int h = 1;
    h *= 1000003;
    h ^= this.context.hashCode();
    h *= 1000003;
    h ^= (hermeticFileOverrides == null) ? 0 : this.hermeticFileOverrides.hashCode();
    return h;
  }

}
