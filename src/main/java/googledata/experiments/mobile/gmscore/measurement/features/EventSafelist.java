/*
 * Exposes the event safelist flag values through static accessors backed by one replaceable shared
 * instance. Each accessor asks the current instance for its flags object, which a memoized
 * supplier produces, so the flags object is created once per instance. Calling setFlagsSupplier
 * swaps in a new instance with a fresh cache.
 */
package googledata.experiments.mobile.gmscore.measurement.features;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class EventSafelist implements Supplier<EventSafelistFlags> {
  private static EventSafelist INSTANCE = new EventSafelist();
  
  /**
   * Later static calls read from the new supplier, because every accessor looks up INSTANCE again
   * on each call.
   */
  public static void setFlagsSupplier(Supplier<EventSafelistFlags> supplier) {
    INSTANCE = new EventSafelist(supplier);
  }

  public static EventSafelistFlags getEventSafelistFlags() {
    return INSTANCE.get();
  }

  public static boolean compiled() {
    return INSTANCE.get().compiled();
  }

  public static boolean enableEventSafelisting() {
    return INSTANCE.get().enableEventSafelisting();
  }

  public static boolean enableStoreNullSafelist() {
    return INSTANCE.get().enableStoreNullSafelist();
  }

  public static boolean enableStoreSafelist() {
    return INSTANCE.get().enableStoreSafelist();
  }

  public static long experimentId() {
    return INSTANCE.get().experimentId();
  }
  private final Supplier<EventSafelistFlags> supplier;

  public EventSafelist(Supplier<EventSafelistFlags> supplier) {
    // Guava memoization runs the wrapped supplier only on the first get, and later gets return
    // that same object.
    this.supplier = Suppliers.memoize(supplier);
  }

  public EventSafelist() {
    this(Suppliers.ofInstance(new EventSafelistFlagsImpl()));
  }

  @Override
  public EventSafelistFlags get() {
    return supplier.get();
  }
}
