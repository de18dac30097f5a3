/*
 * Holds a process-wide, replaceable source of redaction flag values and forwards each static
 * accessor to the flags object it supplies. Each instance memoizes its supplier, so the first
 * successful get() fixes the flags object for that instance. setFlagsSupplier replaces the shared
 * instance, and static calls after it use the new source.
 */
package googledata.experiments.mobile.gmscore.measurement.features;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class Redaction implements Supplier<RedactionFlags> {
  private static Redaction INSTANCE = new Redaction();

  private final Supplier<RedactionFlags> supplier;

  public static void setFlagsSupplier(Supplier<RedactionFlags> supplier) {
    // Replacing INSTANCE rather than the supplier inside it drops the old memoized value along
    // with the old instance.
    INSTANCE = new Redaction(supplier);
  }

  public static RedactionFlags getRedactionFlags() {
    return INSTANCE.get();
  }

  public static boolean compiled() {
    return INSTANCE.get().compiled();
  }

  public static boolean enableAppInstanceIdRedaction() {
    return INSTANCE.get().enableAppInstanceIdRedaction();
  }

  public static boolean enableConfigRedactedFields() {
    return INSTANCE.get().enableConfigRedactedFields();
  }

  public static boolean enableDeviceInfoRedaction() {
    return INSTANCE.get().enableDeviceInfoRedaction();
  }

  public static boolean enableETag() {
    return INSTANCE.get().enableETag();
  }

  public static boolean enableEnhancedUidRedaction() {
    return INSTANCE.get().enableEnhancedUidRedaction();
  }

  public static boolean enableEphemeralAppInstanceId() {
    return INSTANCE.get().enableEphemeralAppInstanceId();
  }

  public static boolean enableGoogleSignalsRedaction() {
    return INSTANCE.get().enableGoogleSignalsRedaction();
  }

  public static boolean enableNoAiidInConfigRequest() {
    return INSTANCE.get().enableNoAiidInConfigRequest();
  }

  public static boolean enableUploadRedactedFields() {
    return INSTANCE.get().enableUploadRedactedFields();
  }

  public static boolean enableUploadSubdomainOverride() {
    return INSTANCE.get().enableUploadSubdomainOverride();
  }

  public static boolean enableUserIdRedaction() {
    return INSTANCE.get().enableUserIdRedaction();
  }

  public Redaction(Supplier<RedactionFlags> supplier) {
    // Guava's memoize caches the delegate's first result, so even a supplier that returns fresh
    // objects yields one object per Redaction.
    this.supplier = Suppliers.memoize(supplier);
  }

  public Redaction() {
    // The default source is one RedactionFlagsImpl, created when this constructor runs, which for
    // the static INSTANCE is class initialization.
    this(Suppliers.ofInstance(new RedactionFlagsImpl()));
  }

  @Override
  public RedactionFlags get() {
    return supplier.get();
  }
}
