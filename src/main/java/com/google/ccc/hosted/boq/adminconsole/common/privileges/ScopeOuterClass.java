/*
 * Holds the Scope file's extension registration, which adds nothing.
 */
package com.google.ccc.hosted.boq.adminconsole.common.privileges;

import com.google.protobuf.ExtensionRegistryLite;

public final class ScopeOuterClass {
  private ScopeOuterClass() {}

  /**
   * The body is empty, so the registry is left unchanged.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
}
