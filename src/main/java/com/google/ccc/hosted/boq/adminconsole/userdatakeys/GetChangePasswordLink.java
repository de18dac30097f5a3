package com.google.ccc.hosted.boq.adminconsole.userdatakeys;

import com.google.protobuf.ExtensionRegistryLite;

public final class GetChangePasswordLink {

  private GetChangePasswordLink() {}

  /**
   * Call this method to register extensions in a {@link ExtensionRegistryLite}. The clients of the
   * proto extensions should include the registration process in their own code before parsing
   * serialized messages containing extension information.
   */
  public static void registerAllExtensions(ExtensionRegistryLite registry) {
    // Both extensions share field number 162216779 but extend different messages, DataRequest and
    // DataResponse, so they do not collide.
    registry.add(GetChangePasswordLinkRequest.getChangePasswordLinkRequest);
    registry.add(GetChangePasswordLinkResponse.getChangePasswordLinkResponse);
  }
}
