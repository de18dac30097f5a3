/*
 * Declares the event safelist values that EventSafelist's static accessors hand back.
 */
package googledata.experiments.mobile.gmscore.measurement.features;

public interface EventSafelistFlags {
  boolean compiled();

  boolean enableEventSafelisting();

  boolean enableStoreNullSafelist();

  boolean enableStoreSafelist();

  long experimentId();
}
