/*
 * Registers the set-preference request and response extensions with a protobuf extension registry
 * for parsers that use it.
 */
package com.google.ccc.hosted.boq.adminconsole.securitydatakeys;

import com.google.protobuf.ExtensionRegistryLite;

/**
 * Utility class for generated extension registration.
 */
public final class SetCloudPinPreference {

  private SetCloudPinPreference() {}

  /**
   * The registry must receive these additions before it is passed to a parse call; otherwise the
   * extensions are read as unknown fields.
   */
  public static void registerAllExtensions(ExtensionRegistryLite registry) {
    registry.add(SetCloudPinPreferenceRequest.setCloudPinPreferenceRequest);
    registry.add(SetCloudPinPreferenceResponse.setCloudPinPreferenceResponse);
  }
}
