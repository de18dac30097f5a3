/*
 * Registers the request and response message extensions with a protobuf extension registry so that
 * parsers using that registry can decode them.
 */
package com.google.ccc.hosted.boq.adminconsole.securitydatakeys;

import com.google.protobuf.ExtensionRegistryLite;

/**
 * Utility class for generated extension registration.
 */
public final class CloudPinPreference {

  private CloudPinPreference() {}

  public static void registerAllExtensions(ExtensionRegistryLite registry) {
    // Both extensions use field number 122132992 but extend different containers: DataRequest
    // here, DataResponse below.
    registry.add(CloudPinPreferenceRequest.cloudPinPreferenceRequest);
    registry.add(CloudPinPreferenceResponse.cloudPinPreferenceResponse);
  }
}
