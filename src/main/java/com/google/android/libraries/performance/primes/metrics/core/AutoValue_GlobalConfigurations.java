/*
 * Holds an immutable pair of optional hooks for performance metrics: a supplier of a component
 * name and a provider of a metric extension. Instances are made only through the nested Builder,
 * whose build passes its current fields to the private constructor. toBuilder seeds a new Builder
 * from an existing value so that one field can be changed while the other is kept. Equality and
 * hashing compare both fields by value, with null equal only to null.
 */
package com.google.android.libraries.performance.primes.metrics.core;

import com.google.android.libraries.performance.primes.NoPiiString;
import com.google.common.base.Supplier;

import javax.annotation.Nullable;
import javax.inject.Provider;

import logs.proto.wireless.performance.mobile.ExtensionMetric;

final class AutoValue_GlobalConfigurations extends GlobalConfigurations {

  /**
   * Null means no supplier was set, and the getter returns the field as stored, so callers must
   * check for null.
   */
  private final @Nullable Supplier<NoPiiString> componentNameSupplier;
  private final @Nullable Provider<ExtensionMetric.MetricExtension> extensionProvider;

  private AutoValue_GlobalConfigurations(
      @Nullable Supplier<NoPiiString> componentNameSupplier,
      @Nullable Provider<ExtensionMetric.MetricExtension> extensionProvider) {
    this.componentNameSupplier = componentNameSupplier;
    this.extensionProvider = extensionProvider;
  }

  @Override
  @Nullable Supplier<NoPiiString> getComponentNameSupplier() {
    return componentNameSupplier;
  }

  @Override
  @Nullable Provider<ExtensionMetric.MetricExtension> getExtensionProvider() {
    return extensionProvider;
  }

  @Override
  public String toString() {
    return "GlobalConfigurations{"
        + "componentNameSupplier=" + componentNameSupplier + ", "
        + "extensionProvider=" + extensionProvider
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GlobalConfigurations) {
      GlobalConfigurations that = (GlobalConfigurations) o;
      // Reads the other object's fields through its getters rather than its fields, so another
      // GlobalConfigurations subclass holding equal values also counts as equal.
      return ((this.componentNameSupplier == null)
              ? (that.getComponentNameSupplier() == null)
              : this.componentNameSupplier.equals(that.getComponentNameSupplier()))
          && ((this.extensionProvider == null)
              ? (that.getExtensionProvider() == null)
              : this.extensionProvider.equals(that.getExtensionProvider()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // Each field is folded in by multiplying by the odd constant and then XOR-ing in its hash.
    // With both fields null, the result is 1000003 squared, wrapped to int range.
    h$ *= 1000003;
    h$ ^= (componentNameSupplier == null) ? 0 : componentNameSupplier.hashCode();
    h$ *= 1000003;
    h$ ^= (extensionProvider == null) ? 0 : extensionProvider.hashCode();
    return h$;
  }

  @Override
  GlobalConfigurations.Builder toBuilder() {
    return new AutoValue_GlobalConfigurations.Builder(this);
  }

  static final class Builder extends GlobalConfigurations.Builder {
    private Supplier<NoPiiString> componentNameSupplier;
    private Provider<ExtensionMetric.MetricExtension> extensionProvider;
    Builder() {
    }
    /**
     * Copies only the references, so the new builder shares the same supplier and provider objects
     * as the source.
     */
    private Builder(GlobalConfigurations source) {
      this.componentNameSupplier = source.getComponentNameSupplier();
      this.extensionProvider = source.getExtensionProvider();
    }
    @Override
    public GlobalConfigurations.Builder setComponentNameSupplier(
        Supplier<NoPiiString> componentNameSupplier) {
      this.componentNameSupplier = componentNameSupplier;
      return this;
    }
    @Override
    public GlobalConfigurations.Builder setExtensionProvider(
        Provider<ExtensionMetric.MetricExtension> extensionProvider) {
      this.extensionProvider = extensionProvider;
      return this;
    }
    @Override
    public GlobalConfigurations build() {
      // No field is required, so building from a fresh Builder yields a value with both fields
      // null.
      return new AutoValue_GlobalConfigurations(
          this.componentNameSupplier,
          this.extensionProvider);
    }
  }

}
