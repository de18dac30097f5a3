/*
 * Adds the transfer-and-delete-user request, response and error extensions to a caller's registry
 * so parsing can recognize them.
 */
package com.google.ccc.hosted.boq.adminconsole.datatransferdatakeys;

import com.google.protobuf.ExtensionRegistryLite;

public final class TransferAndDeleteUser {
  /**
   * The private constructor blocks instantiation; only the static method is used.
   */
  private TransferAndDeleteUser() {}
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
    registry.add(TransferAndDeleteUserRequest.transferAndDeleteUserRequest);
    registry.add(TransferAndDeleteUserResponse.transferAndDeleteUserResponse);
    registry.add(TransferAndDeleteUserError.transferAndDeleteUserError);
  }
}
