/*
 * Read-only accessors shared by a Scope message and its builder, so callers can inspect either one
 * the same way.
 */
package com.google.ccc.hosted.boq.adminconsole.common.privileges;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ScopeOrBuilder
    extends
    MessageLiteOrBuilder {

  /**
   * Each has method reports whether its field was set, which tells an unset field from one holding
   * a default.
   */
  boolean hasRoleAssignmentId();

  String getRoleAssignmentId();

  /**
   * Gives the role assignment id as raw bytes instead of a String.
   */
  ByteString getRoleAssignmentIdBytes();

  boolean hasScopeType();

  Scope.ScopeType getScopeType();

  boolean hasOrgunitScope();

  Scope.OrgUnitScope getOrgunitScope();

  boolean hasCustomerScope();

  Scope.CustomerScope getCustomerScope();

  boolean hasError();

  com.google.ccc.hosted.boq.adminconsole.rolesdatakeys.Error getError();

  /**
   * Tells which scope-data variant is currently populated.
   */
  public Scope.ScopeDataCase getScopeDataCase();
}
