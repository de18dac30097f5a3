/*
 * Uninstantiable holder whose extension-registration method leaves the given registry untouched.
 */
package com.google.apps.jam.shared.proto;

public  final class ConfigurationInfo {
  private ConfigurationInfo() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
}
