/*
 * Declares the lifecycle-signal flag values: one compiled marker, two toggles and two experiment
 * ids.
 */
package googledata.experiments.mobile.gmscore.measurement.features;

public interface LifecycleSignalsFlags {
  boolean compiled();

  long appInBackgroundExperimentId();

  boolean enableAppBackgroundedTracking();

  boolean enableAppInBackgroundParameter();

  long experimentId();
}
