/*
 * Uninstantiable holder; registerAllExtensions adds nothing to the registry it receives.
 */
package com.google.apps.jam.shared.proto;

public  final class JamboardProto {
  private JamboardProto() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
}
