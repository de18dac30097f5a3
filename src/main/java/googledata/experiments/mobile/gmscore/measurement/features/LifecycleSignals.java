/*
 * Holds a process-wide, replaceable source of lifecycle-signal flag values and forwards each
 * static accessor to it. Each instance memoizes its supplier, so the first successful result is
 * reused, and setFlagsSupplier swaps in a whole new instance that later static calls use.
 */
package googledata.experiments.mobile.gmscore.measurement.features;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class LifecycleSignals implements Supplier<LifecycleSignalsFlags> {
  private static LifecycleSignals INSTANCE = new LifecycleSignals();

  private final Supplier<LifecycleSignalsFlags> supplier;

  public static void setFlagsSupplier(Supplier<LifecycleSignalsFlags> supplier) {
    // Callers that already fetched a flags object keep the old one, and only lookups made after
    // this call see the new supplier.
    INSTANCE = new LifecycleSignals(supplier);
  }

  public static LifecycleSignalsFlags getLifecycleSignalsFlags() {
    return INSTANCE.get();
  }

  public static boolean compiled() {
    return INSTANCE.get().compiled();
  }

  public static long appInBackgroundExperimentId() {
    return INSTANCE.get().appInBackgroundExperimentId();
  }

  public static boolean enableAppBackgroundedTracking() {
    return INSTANCE.get().enableAppBackgroundedTracking();
  }

  public static boolean enableAppInBackgroundParameter() {
    return INSTANCE.get().enableAppInBackgroundParameter();
  }

  public static long experimentId() {
    return INSTANCE.get().experimentId();
  }

  public LifecycleSignals(Supplier<LifecycleSignalsFlags> supplier) {
    this.supplier = Suppliers.memoize(supplier);
  }

  public LifecycleSignals() {
    this(Suppliers.ofInstance(new LifecycleSignalsFlagsImpl()));
  }

  @Override
  public LifecycleSignalsFlags get() {
    return supplier.get();
  }
}
