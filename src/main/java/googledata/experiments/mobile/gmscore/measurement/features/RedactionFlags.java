/*
 * Declares the redaction flag values read by Redaction: a compiled marker plus eleven booleans
 * whose names follow the eleven keys in RedactionConstants.
 */
package googledata.experiments.mobile.gmscore.measurement.features;

public interface RedactionFlags {
  boolean compiled();

  boolean enableAppInstanceIdRedaction();

  boolean enableConfigRedactedFields();

  boolean enableDeviceInfoRedaction();

  boolean enableETag();

  boolean enableEnhancedUidRedaction();

  boolean enableEphemeralAppInstanceId();

  boolean enableGoogleSignalsRedaction();

  boolean enableNoAiidInConfigRequest();

  boolean enableUploadRedactedFields();

  boolean enableUploadSubdomainOverride();

  boolean enableUserIdRedaction();
}
