/*
 * Gives static access to the Crash experiment flags through a replaceable, process-wide instance.
 * Each static accessor reads INSTANCE at call time and forwards to the flags it supplies, so a
 * later setFlagsSupplier changes what every following call returns. The supplier behind each
 * instance is memoized, so its flags object is created only once per instance.
 */
package googledata.experiments.mobile.primes_android.features;

import android.content.Context;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

import logs.proto.wireless.performance.mobile.SystemHealthProto;

/** Experiment flags for Crash. */
public final class CrashFeature implements Supplier<CrashFeatureFlags> {

  /**
   * Not final, so setFlagsSupplier can swap in different flags, for example in tests.
   */
  private static CrashFeature INSTANCE = new CrashFeature();

  private final Supplier<CrashFeatureFlags> supplier;

  /** Overrides the default flag-supplying CrashFeature flavor with |supplier|. */
  public static void setFlagsSupplier(Supplier<CrashFeatureFlags> supplier) {
    INSTANCE = new CrashFeature(supplier);
  }

  public static CrashFeatureFlags getCrashFeatureFlags() {
    return INSTANCE.get();
  }

  public static boolean compiled() {
    return INSTANCE.get().compiled();
  }

  public static SystemHealthProto.SamplingParameters crashSamplingParameters(Context context) {
    return INSTANCE.get().crashSamplingParameters(context);
  }

  public static boolean enableExceptionMessageLogging(Context context) {
    return INSTANCE.get().enableExceptionMessageLogging(context);
  }

  public static boolean enableLifeboat(Context context) {
    return INSTANCE.get().enableLifeboat(context);
  }

  public static boolean enableSuppressedExceptionCollection(Context context) {
    return INSTANCE.get().enableSuppressedExceptionCollection(context);
  }

  public CrashFeature(Supplier<CrashFeatureFlags> supplier) {
    // Memoizing means the wrapped supplier runs at most once; later get calls return that same
    // flags object.
    this.supplier = Suppliers.memoize(supplier);
  }

  public CrashFeature() {
    // By default the flags come from a single CrashFeatureFlagsImpl created when this instance is
    // built.
    this(Suppliers.ofInstance(new CrashFeatureFlagsImpl()));
  }

  @Override
  public CrashFeatureFlags get() {
    return supplier.get();
  }
}
