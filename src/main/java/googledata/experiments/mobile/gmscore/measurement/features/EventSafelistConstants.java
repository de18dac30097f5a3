/*
 * Holds the full keys of the event safelist flags as string constants. Each key is the measurement
 * package name, a space, and then the flag's dotted name.
 */
package googledata.experiments.mobile.gmscore.measurement.features;

public final class EventSafelistConstants {
  public static final String ENABLE_EVENT_SAFELISTING = "com.google.android.gms.measurement measurement.collection.event_safelist";
  public static final String ENABLE_STORE_NULL_SAFELIST = "com.google.android.gms.measurement measurement.service.store_null_safelist";
  public static final String ENABLE_STORE_SAFELIST = "com.google.android.gms.measurement measurement.service.store_safelist";
  public static final String EXPERIMENT_ID = "com.google.android.gms.measurement measurement.id.service.store_safelist";

  private EventSafelistConstants() {
  }
}
