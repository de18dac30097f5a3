package googledata.experiments.mobile.gmscore.measurement.features;

import com.google.errorprone.annotations.RestrictedInheritance;

import javax.annotation.Generated;

@RestrictedInheritance(
  allowedOnPath = ".*java/com/google/android/apps/miphone/aiai/.*|.*third_party/java_src/android_app/live_channels/.*|.*javatests/com/google/android/apps/tasks/features/backup/.*",
  explanation = "Generated Phenotype Flags interface must only be implemented by the Phenotype Code Generator",
  link = "go/phenotype-android-codegen",
  allowlistAnnotations = {Generated.class})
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
